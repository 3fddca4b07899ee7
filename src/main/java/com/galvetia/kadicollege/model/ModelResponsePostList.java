/*
 * The Gson converter parses this from the JSON reply. A reply with no data key leaves getData()
 * null rather than an empty list.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getpostList. */
public class ModelResponsePostList {

    private Integer statusCode;
    private String message;
    private List<ModelPostlist> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelPostlist> getData() {
        return data;
    }
}
