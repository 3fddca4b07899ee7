package com.galvetia.kadicollege.model;

/** A person (staff member or professor) offered in a spinner. */
public class ModelDuringLeaveList {

    private String name;
    /**
     * id is text beside the name; nothing here parses it.
     */
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
