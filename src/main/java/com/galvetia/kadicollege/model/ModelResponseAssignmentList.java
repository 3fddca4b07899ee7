/*
 * Status code, message and the list of assignments. Any field left unset reads as null, including
 * the list.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getAssignmentList. */
public class ModelResponseAssignmentList {

    private Integer statusCode;
    private String message;
    private List<ModelAssignmentlist> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelAssignmentlist> getData() {
        return data;
    }
}
