/*
 * Status code and message of an attendance save; a missing code reads as null, not 0.
 */
package com.galvetia.kadicollege.model;

/** Reply to getAddattendance. */
public class ModelResponceAddAttendance {

    private Integer statusCode;
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
