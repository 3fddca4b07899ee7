/*
 * Status code and message of a college-feedback save, with no data attached.
 */
package com.galvetia.kadicollege.model;

/** Reply to getSaveCollegeFeedback. */
public class ModelResponceSaveCollegeFeedback {

    private Integer statusCode;
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
