package com.galvetia.kadicollege.model;

/** One to-do of the staff member. */
public class ModelStaffTodoListList {

    private String content;
    /**
     * createdDate is kept as the server's string, unparsed.
     */
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
