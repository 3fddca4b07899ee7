/*
 * Holds one notification's author, timestamp, title, content and thumbnail as read-only strings.
 * ModelNotificatiolist extends it without adding members, so both lists read exactly these fields.
 */
package com.galvetia.kadicollege.model;

/** One notification, in the staff and the student notification lists. */
public class ModelNotificationList {

    private String createdBy;
    private String timestamp;
    private String title;
    private String content;
    private String thumbnail;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
