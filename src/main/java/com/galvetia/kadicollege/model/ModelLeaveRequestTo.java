package com.galvetia.kadicollege.model;

/** A person a leave request can be sent to. */
public class ModelLeaveRequestTo {

    /**
     * This is the only field, so a person is known here by first name alone, with no id.
     */
    private String firstName;

    public String getFirstName() {
        return firstName;
    }
}
