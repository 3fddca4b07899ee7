/*
 * Timetable row of six strings that Gson fills from keys of the same names. The day and the times
 * are not parsed into date or clock values.
 */
package com.galvetia.kadicollege.model;

/** A lecture in the staff member's timetable. */
public class ModelStaffTimeTable {

    private String day;
    /**
     * fromTime and toTime keep the server's text format, so sorting or comparing them needs
     * parsing first.
     */
    private String fromTime;
    private String toTime;
    private String subject;
    private String className;
    private String room;

    public String getDay() {
        return day;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getClassName() {
        return className;
    }

    public String getRoom() {
        return room;
    }
}
