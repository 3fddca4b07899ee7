/*
 * Reads "base_url" from the private "settings" preferences when the process starts and, if it is
 * set, passes it to NetworkClient before any activity is created.
 */
package com.galvetia.kadicollege;

import android.app.Application;
import android.content.SharedPreferences;

import com.galvetia.kadicollege.retrofit.NetworkClient;

/**
 * Applies the server address saved by SettingsActivity, if any, when the app starts.
 */
public class KadiCollegeApp extends Application {
    public static final String PREFS_SETTINGS = "settings";
    public static final String KEY_BASE_URL = "base_url";

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences settings = getSharedPreferences(PREFS_SETTINGS, MODE_PRIVATE);
        // The null default separates "never saved" from any stored string, so only a saved value
        // reaches NetworkClient.
        String baseUrl = settings.getString(KEY_BASE_URL, null);
        if (baseUrl != null) {
            NetworkClient.setBaseUrl(baseUrl);
        }
    }
}
