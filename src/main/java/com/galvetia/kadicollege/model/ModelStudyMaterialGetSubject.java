package com.galvetia.kadicollege.model;

/** A subject of a class. */
public class ModelStudyMaterialGetSubject {

    /**
     * Only the name arrives; no subject id is carried.
     */
    private String subject;

    public String getSubject() {
        return subject;
    }
}
