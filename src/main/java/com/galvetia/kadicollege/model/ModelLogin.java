/*
 * Read-only holder of a user's id, name, email and role, all strings. The class never checks role
 * against any particular value.
 */
package com.galvetia.kadicollege.model;

/** The logged-in user; role is "student" or "staff". */
public class ModelLogin {

    private String userid;
    private String name;
    private String email;
    private String role;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }
}
