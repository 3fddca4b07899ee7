/*
 * Status code, message and message entries. Any field left unset reads as null, including the
 * list.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getMessageList. */
public class ModelResponseMessageList {

    private Integer statusCode;
    private String message;
    private List<ModelMessagelist> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelMessagelist> getData() {
        return data;
    }
}
