/*
 * Status code, message and the people a leave can be sent to. An unset list reads as null.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getleaveReuestTo. */
public class ModelResponseLeaveRequestTo {

    private Integer statusCode;
    private String message;
    private List<ModelLeaveRequestTo> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelLeaveRequestTo> getData() {
        return data;
    }
}
