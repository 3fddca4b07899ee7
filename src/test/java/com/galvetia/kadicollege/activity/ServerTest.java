package com.galvetia.kadicollege.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.retrofit.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.Supplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

/**
 * Starts the stub server on a free port for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() {
        // Port 0 lets the stub server take any free port, and the seed is loaded for every test,
        // so the record counts the tests check always start from the seed.
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        // The trailing slash is needed because Retrofit only accepts a base URL that ends in "/".
        NetworkClient.setBaseUrl("http://localhost:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the given user in as LoginActivity does, for screens tested on their own. */
    protected void signIn(String userid) {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes the value before it returns, so the screen built next already reads the
        // signed-in user.
        context.getSharedPreferences("cabme", Context.MODE_PRIVATE).edit().putString("userid", userid).commit();
    }

    /** Runs the main looper until the condition holds (replies arrive on it), for at most 5 s. */
    protected void waitUntil(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Replies are posted to the main looper, which Robolectric does not run on its own;
            // idle() runs everything queued so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.get()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds on the last
            // pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Gives OkHttp's own threads time to finish calls and post their replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no request is on its way and every reply has been handled. */
    protected void settle() {
        Dispatcher dispatcher = ((OkHttpClient) NetworkClient.getClient().callFactory()).dispatcher();
        // Both checks are needed: the dispatcher can be empty while a reply still waits on the
        // looper.
        waitUntil(() -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next activity the given one started, waiting for it. */
    protected Intent nextStarted(Activity activity) {
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the Snackbar the activity shows, waiting for it. */
    protected String snackbarText(Activity activity) {
        waitUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /** The first view under root whose text is the given one. */
    protected static View viewWithText(View root, String text) {
        // contentEquals also matches styled text, which equals() on a String would not. Children
        // are searched depth-first, in order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
