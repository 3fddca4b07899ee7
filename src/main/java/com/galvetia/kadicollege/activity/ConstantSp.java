/*
 * Groups four public string constants: a preference name and three key names.
 */
package com.galvetia.kadicollege.activity;

public class ConstantSp {
    public static final String PREFERENCE = "pref";
    public static final String USERNAME = "username";
    public static final String EMAIL = "email";
    public static final String ID = "id";
}
