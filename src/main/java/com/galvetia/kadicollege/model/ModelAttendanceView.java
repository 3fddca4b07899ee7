/*
 * Read-only holder of one attendance row as strings: id, subject, present students, class, date
 * and a first name. Nothing in the class assigns its fields, so any value it was not given reads
 * as null.
 */
package com.galvetia.kadicollege.model;

/** One attendance record entered by the staff member. */
public class ModelAttendanceView {

    private String id;
    private String subject;
    private String presentStud;
    /**
     * The underscore keeps the name from clashing with the Java keyword class; it is read through
     * get_class.
     */
    private String _class;
    private String attDate;
    private String firstName;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getPresentStud() {
        return presentStud;
    }

    public String get_class() {
        return _class;
    }

    public String getAttDate() {
        return attDate;
    }

    public String getFirstName() {
        return firstName;
    }
}
