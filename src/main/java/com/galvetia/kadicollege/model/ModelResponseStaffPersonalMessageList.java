/*
 * Gson builds this from the reply body, reading each field from the key of the same name. Absent
 * keys stay null, and that includes statusCode.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getStaffPersonalMessageList. */
public class ModelResponseStaffPersonalMessageList {

    private Integer statusCode;
    private String message;
    private List<ModelStaffPersonalMessageList> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStaffPersonalMessageList> getData() {
        return data;
    }
}
