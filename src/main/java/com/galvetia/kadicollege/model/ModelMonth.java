package com.galvetia.kadicollege.model;

/** A month offered in the certificate forms. */
public class ModelMonth {

    /**
     * One text value; no month number is kept.
     */
    private String month;

    public String getMonth() {
        return month;
    }
}
