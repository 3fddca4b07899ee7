/*
 * Status code and message reused by both the leave-save reply and the video-upload reply.
 */
package com.galvetia.kadicollege.model;

/** Reply to getsaveLeave and getUploadVideolacture. */
public class ModelResponceUpdateProfile {

    private Integer statusCode;
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
