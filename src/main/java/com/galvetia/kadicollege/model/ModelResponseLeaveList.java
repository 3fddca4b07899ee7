/*
 * Shared by the own-leave and to-approve replies: status code, message and ModelLeaveList rows. An
 * unset list reads as null.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getMyLeaveList and getLeaveApproveList. */
public class ModelResponseLeaveList {

    private Integer statusCode;
    private String message;
    private List<ModelLeaveList> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelLeaveList> getData() {
        return data;
    }
}
