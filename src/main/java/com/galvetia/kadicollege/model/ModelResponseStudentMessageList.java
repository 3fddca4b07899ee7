/*
 * Student message reply, read by Gson field name. Its item type matches the staff personal message
 * item field for field.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getStudentMessageList. */
public class ModelResponseStudentMessageList {

    private Integer statusCode;
    private String message;
    private List<ModelStudentMessageList> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStudentMessageList> getData() {
        return data;
    }
}
