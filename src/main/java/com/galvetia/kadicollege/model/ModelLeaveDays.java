package com.galvetia.kadicollege.model;

/** A leave-days option for a leave type. */
public class ModelLeaveDays {

    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String leaveDays;

    public String getLeaveDays() {
        return leaveDays;
    }
}
