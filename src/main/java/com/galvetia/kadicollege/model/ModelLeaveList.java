/*
 * One leave application held as read-only strings: id, applicant, type, the from and to dates, day
 * count, reason, approver and status. Dates and the day count are text, so sorting or doing
 * arithmetic on them needs parsing first.
 */
package com.galvetia.kadicollege.model;

/** A leave application: name is the applicant, requestTo the approver's name. */
public class ModelLeaveList {

    private String leaveId;
    private String name;
    private String leaveType;
    private String fromDate;
    private String toDate;
    /**
     * Kept as given, for example "3", and not computed from fromDate and toDate.
     */
    private String leaveDays;
    private String reason;
    private String requestTo;
    private String status;

    public String getLeaveId() {
        return leaveId;
    }

    public String getName() {
        return name;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getLeaveDays() {
        return leaveDays;
    }

    public String getReason() {
        return reason;
    }

    public String getRequestTo() {
        return requestTo;
    }

    public String getStatus() {
        return status;
    }
}
