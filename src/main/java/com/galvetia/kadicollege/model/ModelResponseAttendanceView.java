/*
 * Status code, message and attendance rows. Any field left unset reads as null, including the
 * list.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getattendanceview. */
public class ModelResponseAttendanceView {

    private Integer statusCode;
    private String message;
    private List<ModelAttendanceView> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelAttendanceView> getData() {
        return data;
    }
}
