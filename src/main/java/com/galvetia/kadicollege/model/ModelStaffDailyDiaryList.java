/*
 * Holds one timesheet entry as six strings, which Gson reads from keys named like the fields. None
 * of the dates or times are parsed.
 */
package com.galvetia.kadicollege.model;

/** One daily-diary (timesheet) entry. */
public class ModelStaffDailyDiaryList {

    private String workTitle;
    private String description;
    /**
     * date, fromTime and toTime stay as raw strings in whatever format the server sends.
     */
    private String date;
    private String fromTime;
    private String toTime;
    private String empTimesheetId;

    public String getWorkTitle() {
        return workTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getEmpTimesheetId() {
        return empTimesheetId;
    }
}
