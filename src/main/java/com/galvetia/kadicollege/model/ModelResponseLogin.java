package com.galvetia.kadicollege.model;

/** Reply to getLogin; data is the logged-in user. */
public class ModelResponseLogin {

    private Integer statusCode;
    private String message;
    /**
     * A single object, not a list; it stays null if never set.
     */
    private ModelLogin data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ModelLogin getData() {
        return data;
    }
}
