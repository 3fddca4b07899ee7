/*
 * One class shape serves three class-list calls, so a field change here affects all of them. Gson
 * fills it by field name.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getattendanceClass, getStudyMaterialClass and getStudentMessageClass. */
public class ModelResponseStudyMaterialClass {

    private Integer statusCode;
    private String message;
    private List<ModelStudyMaterialGetClass> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStudyMaterialGetClass> getData() {
        return data;
    }
}
