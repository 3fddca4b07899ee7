/*
 * Checks the settings screen against the stub server. It shows the address the app uses now, a
 * saved change takes effect at once and is still there after the application is created again, and
 * an entry that is not an address is refused with a Snackbar while the app's address stays as it
 * was.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.KadiCollegeApp;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.retrofit.NetworkClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsActivityTest extends ScreenTest {

    /**
     * Opens a fresh settings screen, types the address and presses save, then returns the screen
     * so a caller can read its Snackbar.
     */
    private SettingsActivity save(String address) {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_settings_baseurl)).setText(address);
        a.findViewById(R.id.btn_settings_save).performClick();
        return a;
    }

    @Test
    public void showsTheServerAddressAndAChangeLastsAcrossARestart() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("http://localhost:" + server.port() + "/", ((EditText) a.findViewById(R.id.et_settings_baseurl)).getText().toString());

        String changed = "http://127.0.0.1:" + server.port() + "/";
        // The typed text has spaces around it and no trailing slash, yet the expected address is
        // changed, so saving must trim the input and append the slash.
        save(" http://127.0.0.1:" + server.port() + " ");
        assertEquals(changed, NetworkClient.getBaseUrl());

        // A restart: the address is the default until the app applies the saved one.
        NetworkClient.setBaseUrl(null);
        ((KadiCollegeApp) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(changed, NetworkClient.getBaseUrl());
        // The saved address reaches the same stub server under another host name, so the event
        // list loading two rows shows the app really talks to the server through it.
        signIn("S1001");
        EventActivity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        assertEquals(2, rowCount((RecyclerView) events.findViewById(R.id.rvEvent)));
    }

    @Test
    public void anInvalidAddressIsRefused() {
        String before = NetworkClient.getBaseUrl();
        assertEquals("Please Enter a valid server address", snackbarText(save("not an address")));
        // A refused entry must leave the address the app uses unchanged.
        assertEquals(before, NetworkClient.getBaseUrl());
    }
}
