package com.galvetia.kadicollege.model;

/** One study material in the material list; fileUrl is its file. */
public class ModelMateriallist {

    private String title;
    private String subject;
    private String date;
    private String fileName;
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

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
