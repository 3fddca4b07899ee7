package com.galvetia.kadicollege.model;

/** One assignment in the assignment list; fileUrl is the assignment's file. */
public class ModelAssignmentlist {

    private String title;
    private String subject;
    /**
     * date stays text; no format is parsed or checked here.
     */
    private String date;
    private String fileUrl;

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
