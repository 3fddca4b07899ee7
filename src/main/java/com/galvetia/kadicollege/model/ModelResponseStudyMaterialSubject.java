/*
 * Gson fills statusCode, message and data by key name. data lists the subject items and stays null
 * when the reply omits it.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getStudyMaterialSubject. */
public class ModelResponseStudyMaterialSubject {

    private Integer statusCode;
    private String message;
    private List<ModelStudyMaterialGetSubject> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public List<ModelStudyMaterialGetSubject> getData() {
        return data;
    }
}
