package com.galvetia.kadicollege.model;

import java.util.List;

/** Reply to getMaterialList. */
public class ModelResponseMaterialList {

    private Integer statusCode;
    private String message;
    private List<ModelMateriallist> data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelMateriallist> getData() {
        return data;
    }
}
