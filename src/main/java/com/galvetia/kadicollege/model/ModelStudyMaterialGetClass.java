package com.galvetia.kadicollege.model;

/** A class of the staff member. */
public class ModelStudyMaterialGetClass {

    private String classname;
    /**
     * Lower-case keys classname and classid must match the JSON exactly.
     */
    private String classid;

    public String getClassname() {
        return classname;
    }

    public String getClassid() {
        return classid;
    }
}
