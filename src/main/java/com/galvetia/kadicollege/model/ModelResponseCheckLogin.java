package com.galvetia.kadicollege.model;

/** Reply to getStatusCheckprincipal; data is 1 for a leave approver, else 0. */
public class ModelResponseCheckLogin {

    private Integer statusCode;
    private String message;
    /**
     * An int, not an Integer: if never set it reads 0, the non-approver value.
     */
    private int data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public int getData() {
        return data;
    }
}
