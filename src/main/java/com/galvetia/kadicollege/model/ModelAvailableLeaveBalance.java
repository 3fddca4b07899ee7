package com.galvetia.kadicollege.model;

/** An available leave balance for a leave type. */
public class ModelAvailableLeaveBalance {

    /**
     * Text, not a number; parse it before comparing with leave days.
     */
    private String leaveBalance;

    public String getLeaveBalance() {
        return leaveBalance;
    }
}
