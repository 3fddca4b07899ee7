/*
 * Status code, message and the list of events. Any field left unset reads as null, including the
 * list.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getEventList. */
public class ModelResponseEventList {

    private Integer statusCode;
    private String message;
    private List<ModelEventlist> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelEventlist> getData() {
        return data;
    }
}
