/*
 * Status code, message and a list of leave balances, each held as text. Any field left unset reads
 * as null.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getAvailableleavebalance. */
public class ModelResponseAvailableLeaveBalance {

    private Integer statusCode;
    private String message;
    private List<ModelAvailableLeaveBalance> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelAvailableLeaveBalance> getData() {
        return data;
    }
}
