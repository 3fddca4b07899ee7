/*
 * Status code, message and the leave-day options. Any field left unset reads as null, including
 * the list.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getLeavedays. */
public class ModelResponseLeaveDays {

    private Integer statusCode;
    private String message;
    private List<ModelLeaveDays> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelLeaveDays> getData() {
        return data;
    }
}
