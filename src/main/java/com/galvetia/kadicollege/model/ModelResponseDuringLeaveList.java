/*
 * Status code, message and a list of people shared by three replies. Each item is only a name and
 * an id, and an unset list reads as null.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getduringleave, getprofessorfeedback and getprofessor. */
public class ModelResponseDuringLeaveList {

    private Integer statusCode;
    private String message;
    private List<ModelDuringLeaveList> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelDuringLeaveList> getData() {
        return data;
    }
}
