package com.galvetia.kadicollege.model;

/** A syllabus unit of one of the staff member's subjects. */
public class ModelStaffSyllabus {

    private String subject;
    private String className;
    private String unit;
    /**
     * topics is one string as sent; any list structure inside it is not parsed here.
     */
    private String topics;

    public String getSubject() {
        return subject;
    }

    public String getClassName() {
        return className;
    }

    public String getUnit() {
        return unit;
    }

    public String getTopics() {
        return topics;
    }
}
