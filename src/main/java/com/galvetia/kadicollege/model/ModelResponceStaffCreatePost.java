/*
 * Status code and message reused by both the to-do reply and the student-message reply.
 */
package com.galvetia.kadicollege.model;

/** Reply to getAddToDo and getAddStudentMessage. */
public class ModelResponceStaffCreatePost {

    private Integer statusCode;
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
