/*
 * Holds a message's sender, name, timestamp and thumbnail as read-only strings; the timestamp
 * stays text and is never parsed.
 */
package com.galvetia.kadicollege.model;

/** One message in the student message list. */
public class ModelMessagelist {

    private String fromuser;
    private String name;
    private String timestamp;
    private String thumbnail;

    public String getFromuser() {
        return fromuser;
    }

    public String getName() {
        return name;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
