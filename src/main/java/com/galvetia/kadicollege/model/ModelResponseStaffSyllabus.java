/*
 * Holds the staff syllabus reply as Gson parses it. Each syllabus row lands in data, which stays
 * null if the key is missing.
 */
package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getStaffSyllabus. */
public class ModelResponseStaffSyllabus {

    private Integer statusCode;
    private String message;
    private List<ModelStaffSyllabus> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStaffSyllabus> getData() {
        return data;
    }
}
