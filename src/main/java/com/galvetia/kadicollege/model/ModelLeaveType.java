/*
 * Pairs a leave type's display name, leaveComponent, with its id, leaveComponentId; both are
 * read-only strings.
 */
package com.galvetia.kadicollege.model;

/** A leave type (leave component). */
public class ModelLeaveType {

    private String leaveComponent;
    private String leaveComponentId;

    public String getLeaveComponent() {
        return leaveComponent;
    }

    public String getLeaveComponentId() {
        return leaveComponentId;
    }
}
