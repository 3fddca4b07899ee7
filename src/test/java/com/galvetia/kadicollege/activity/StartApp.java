package com.galvetia.kadicollege.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvetia.kadicollege.retrofit.NetworkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's way to start the app. It plays the host's part, starting the launcher
 * activity under Robolectric against the server at -Dserver, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // -Dserver replaces the default base URL. It must be set before the activity is built so
        // the first request goes there.
        NetworkClient.setBaseUrl(System.getProperty("server", NetworkClient.DEFAULT_BASE_URL));
        MyIntro intro = Robolectric.buildActivity(MyIntro.class).setup().visible().get();
        print(intro.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
