/*
 * Gson matches statusCode, message and data to JSON keys by exact field name. data holds the
 * subject items, or is null when the key is absent.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getsubject and getsubjectsyll. */
public class ModelResponseQuizSubjectList {

    private Integer statusCode;
    private String message;
    private List<ModelQuizSubjectList> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelQuizSubjectList> getData() {
        return data;
    }
}
