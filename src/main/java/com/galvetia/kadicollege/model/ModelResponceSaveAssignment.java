/*
 * Status code and message of a study-material save; a missing code reads as null.
 */
package com.galvetia.kadicollege.model;

/** Reply to getSaveStudyMaterial. */
public class ModelResponceSaveAssignment {

    private Integer statusCode;
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
