/*
 * Timetable reply as Gson parses it: the field names are the JSON keys, and data holds one entry
 * per timetable row.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getStaffTimeTable. */
public class ModelResponseStaffTimeTable {

    private Integer statusCode;
    private String message;
    private List<ModelStaffTimeTable> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStaffTimeTable> getData() {
        return data;
    }
}
