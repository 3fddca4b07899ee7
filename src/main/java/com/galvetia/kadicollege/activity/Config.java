package com.galvetia.kadicollege.activity;

/**
 * Config class to maintain constants used in the project
 */
public class Config {
    /**
     * YouTube developer key.
     */
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    // To prevent someone from accidentally instantiating the Config class,
    // give it a private constructor
    private Config() {
    }
}
