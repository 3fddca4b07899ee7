package com.galvetia.kadicollege.model;

/** A grade offered in the certificate forms. */
public class ModelPassedgrade {

    /**
     * One text value; nothing here orders or ranks grades.
     */
    private String passedgrade;

    public String getPassedgrade() {
        return passedgrade;
    }
}
