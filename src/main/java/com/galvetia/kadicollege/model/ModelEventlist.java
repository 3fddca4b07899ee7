/*
 * Read-only strings for an event's title, description and date; the date is kept as text and never
 * parsed.
 */
package com.galvetia.kadicollege.model;

/** One college event in the event list. */
public class ModelEventlist {

    private String title;
    private String description;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
