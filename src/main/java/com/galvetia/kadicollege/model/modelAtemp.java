package com.galvetia.kadicollege.model;

/** An attempt offered in the certificate forms. */
public class modelAtemp {

    /**
     * The field name atemp is the JSON key Gson matches.
     */
    private String atemp;

    public String getAtemp() {
        return atemp;
    }
}
