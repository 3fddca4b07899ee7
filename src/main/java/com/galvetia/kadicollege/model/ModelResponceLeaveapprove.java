/*
 * Status code and message shared by the approve, delete and diary-delete replies, with no data.
 */
package com.galvetia.kadicollege.model;

/** Reply to getattenapprove, getattenadelete and getdeletemydairy. */
public class ModelResponceLeaveapprove {

    private Integer statusCode;
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
