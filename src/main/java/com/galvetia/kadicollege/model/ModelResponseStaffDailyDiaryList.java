/*
 * Wraps the diary list reply. statusCode is a boxed Integer, so a reply without that key leaves it
 * null rather than 0, and unboxing it needs a null check first.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getStaffDailyDiaryList. */
public class ModelResponseStaffDailyDiaryList {

    private Integer statusCode;
    private String message;
    private List<ModelStaffDailyDiaryList> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStaffDailyDiaryList> getData() {
        return data;
    }
}
