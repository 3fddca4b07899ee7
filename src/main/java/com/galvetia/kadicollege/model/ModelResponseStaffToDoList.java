/*
 * Gson reads statusCode, message and data by field name. Renaming a field changes which JSON key
 * it reads, so the names must stay matched to the reply.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getToDoList. */
public class ModelResponseStaffToDoList {

    private Integer statusCode;
    private String message;
    private List<ModelStaffTodoListList> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStaffTodoListList> getData() {
        return data;
    }
}
