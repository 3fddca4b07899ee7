package com.galvetia.kadicollege.model;

/** A department offered for a video lecture. */
public class ModelStaffVideolacture {

    private String name;
    /**
     * id is kept as a string exactly as the reply gives it.
     */
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
