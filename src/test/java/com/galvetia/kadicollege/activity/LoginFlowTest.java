/*
 * Drives the entry screens against the stub server: the intro's SKIP and DONE buttons, login with
 * a good pair, a wrong pair and an empty password, and logout from the home menu. The login helper
 * fills both fields on a freshly set up LoginActivity and taps the button. Each test then checks
 * the started intent, the snackbar text or the stored session. A good login is checked in three
 * stores: the "cabme" shared preferences, SessionManager and SQLiteHandler. Logout must clear the
 * last two.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.helper.SQLiteHandler;
import com.galvetia.kadicollege.helper.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: intro, login, student home and logout.
 */
public class LoginFlowTest extends ServerTest {

    @Test
    public void introSkipAndDoneOpenLogin() {
        MyIntro intro = Robolectric.buildActivity(MyIntro.class).setup().get();
        // SKIP is tapped first, so the intent checked is the one SKIP started.
        viewWithText(intro.getWindow().getDecorView(), "SKIP").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(intro).getComponent().getClassName());

        // The same intro activity is reused after SKIP, and two NEXT taps bring up the page where
        // DONE can be tapped.
        viewWithText(intro.getWindow().getDecorView(), "NEXT").performClick();
        viewWithText(intro.getWindow().getDecorView(), "NEXT").performClick();
        viewWithText(intro.getWindow().getDecorView(), "DONE").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
    }

    private LoginActivity login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void goodPairOpensHomeAndKeepsTheUser() {
        // This pair belongs to user S1001 in the seed, and each assertion below expects that id.
        LoginActivity login = login("aarav.patel", "aarav@1001");
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("S1001", login.getSharedPreferences("cabme", Context.MODE_PRIVATE).getString("userid", ""));
        assertTrue(new SessionManager(login).isLoggedIn());
        assertEquals("S1001", new SQLiteHandler(login).getUserDetails().get("uid"));
    }

    @Test
    public void wrongPairShowsTheServersMessage() {
        LoginActivity login = login("aarav.patel", "wrong");
        assertEquals("Invalid username or password", snackbarText(login));
        // Because no activity was started, a failed login leaves the user on the form.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeTheCall() {
        // The empty password is refused before any request is made, so the message comes from the
        // screen itself.
        LoginActivity login = login("aarav.patel", "");
        assertEquals("Please Enter Password", snackbarText(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        LoginActivity login = login("aarav.patel", "aarav@1001");
        // Home is built from the intent the login started, as after a real sign-in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted(login)).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_logout);
        // button1 is the dialog's positive button, and tapping it confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent logout = nextStarted(home);
        assertEquals(logoutActivity.class.getName(), logout.getComponent().getClassName());

        logoutActivity out = Robolectric.buildActivity(logoutActivity.class, logout).setup().get();
        Intent next = nextStarted(out);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the back stack, so pressing back on login cannot return
        // to the signed-in screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new SessionManager(out).isLoggedIn());
        assertTrue(new SQLiteHandler(out).getUserDetails().isEmpty());
    }
}
