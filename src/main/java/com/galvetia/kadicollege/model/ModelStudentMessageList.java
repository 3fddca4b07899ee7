/*
 * Student message item with the same four string fields as ModelStaffPersonalMessageList, each
 * filled by Gson from a key of that name.
 */
package com.galvetia.kadicollege.model;

/** One staff-student message. */
public class ModelStudentMessageList {

    private String title;
    private String timestamp;
    private String fromuser;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
