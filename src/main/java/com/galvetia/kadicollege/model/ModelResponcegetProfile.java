package com.galvetia.kadicollege.model;

/** Reply to the professor, syllabus, quiz and exam answer saves. */
public class ModelResponcegetProfile {

    /**
     * Boxed Integer: it stays null if never set, and unboxing it then throws.
     */
    private Integer statusCode;
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
