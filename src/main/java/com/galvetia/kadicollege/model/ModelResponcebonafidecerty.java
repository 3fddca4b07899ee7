package com.galvetia.kadicollege.model;

/** Reply to the bonafide, character, no-objection and trial certificate requests. */
public class ModelResponcebonafidecerty {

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
