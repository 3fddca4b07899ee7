package com.galvetia.kadicollege.model;

/** A year offered in the certificate forms. */
public class ModelbonafideYear {

    /**
     * The plural key years must match the JSON; there is one value per element.
     */
    private String years;

    public String getYears() {
        return years;
    }
}
