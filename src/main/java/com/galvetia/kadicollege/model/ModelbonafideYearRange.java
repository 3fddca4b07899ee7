package com.galvetia.kadicollege.model;

/** An academic year range offered in the certificate forms. */
public class ModelbonafideYearRange {

    /**
     * The key yearRanges, plural, must match the JSON field name.
     */
    private String yearRanges;

    public String getYearRanges() {
        return yearRanges;
    }
}
