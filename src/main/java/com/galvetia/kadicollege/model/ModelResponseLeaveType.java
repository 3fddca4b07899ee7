/*
 * Status code, message and the leave types, each a name paired with an id. An unset list reads as
 * null.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getLeaveType. */
public class ModelResponseLeaveType {

    private Integer statusCode;
    private String message;
    private List<ModelLeaveType> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelLeaveType> getData() {
        return data;
    }
}
