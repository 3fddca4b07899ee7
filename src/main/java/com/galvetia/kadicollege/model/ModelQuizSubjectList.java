package com.galvetia.kadicollege.model;

/** A subject offered for a quiz or for syllabus feedback. */
public class ModelQuizSubjectList {

    private String subject;
    /**
     * id is text beside the subject; nothing here parses it.
     */
    private String id;

    public String getSubject() {
        return subject;
    }

    public String getId() {
        return id;
    }
}
