/*
 * Parsed video-lecture reply. data holds the listed items or null, and the boxed statusCode is
 * null whenever its key is missing.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getStaffvideoLacture. */
public class ModelResponseStaffVideolacture {

    private Integer statusCode;
    private String message;
    private List<ModelStaffVideolacture> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStaffVideolacture> getData() {
        return data;
    }
}
