/*
 * Status code, message and the list of feedback questions. An unset list reads as null, so check
 * it before taking its size.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getCollegeFeedbackList. */
public class ModelResponceCollegeFeedback {

    private Integer statusCode;
    private String message;
    private List<ModelCollegeFeedback> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelCollegeFeedback> getData() {
        return data;
    }
}
