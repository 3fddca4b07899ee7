/*
 * Status code and message of a like reply, which carries no data field.
 */
package com.galvetia.kadicollege.model;

/** Reply to getpostlikes. */
public class ModelResponceLikepost {

    private Integer statusCode;
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
