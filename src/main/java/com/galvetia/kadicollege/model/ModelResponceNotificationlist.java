/*
 * Status code, message and notification items. Each item is a ModelNotificatiolist and so has
 * every field of ModelNotificationList.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getNotificationlist. */
public class ModelResponceNotificationlist {

    private Integer statusCode;
    private String message;
    private List<ModelNotificatiolist> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelNotificatiolist> getData() {
        return data;
    }
}
