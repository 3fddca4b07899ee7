/*
 * Gson fills statusCode, message and data from JSON keys spelled exactly like the fields. The
 * class has no setters, so callers only read it once it is parsed.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getStaffNotificationlist. */
public class ModelResponseNotificationList {

    private Integer statusCode;
    private String message;
    private List<ModelNotificationList> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelNotificationList> getData() {
        return data;
    }
}
