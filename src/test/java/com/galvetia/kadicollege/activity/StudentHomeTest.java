/*
 * Checks the student home and the options menu shared by the student screens. homeAfterLogin signs
 * in through LoginActivity with a username and password, then builds HomeActivity from the intent
 * that login starts, so it gets whatever extras login passes on. The menu test builds each screen
 * with a menu in turn and clicks every item and then logout, checking which activity each click
 * starts.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The student home's buttons and the options menu of the home and the student screens.
 */
public class StudentHomeTest extends ScreenTest {

    private HomeActivity homeAfterLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("aarav.patel");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("aarav@1001");
        login.findViewById(R.id.btn_login).performClick();
        return Robolectric.buildActivity(HomeActivity.class, nextStarted(login)).setup().get();
    }

    /**
     * Each call takes the next started intent from the queue, so calls must follow the clicks one
     * for one.
     */
    private String opened(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void fromLoginEachButtonOpensItsScreen() {
        HomeActivity home = homeAfterLogin();
        home.findViewById(R.id.btn_notification).performClick();
        Intent notifications = nextStarted(home);
        assertEquals(NotificationActivity.class.getName(), notifications.getComponent().getClassName());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, notifications).setup().get();
        // The notifications screen built from the home's intent shows the two notifications for
        // this student.
        assertEquals(2, rowCount(screen.findViewById(R.id.rvNotification)));

        assertEquals(MessageActivity.class.getName(), opened(home, R.id.btn_message));
        assertEquals(PostActivity.class.getName(), opened(home, R.id.btn_post));
        assertEquals(MyProfileActivity.class.getName(), opened(home, R.id.btn_profile));
    }

    @Test
    public void everyMenuItemOpensItsScreen() {
        signIn("S1001");
        // items and screens are parallel arrays, so items[i] must open screens[i], and the two
        // must keep the same length and order.
        int[] items = {R.id.action_profile, R.id.action_message, R.id.action_event, R.id.action_settings,
                R.id.action_posts, R.id.action_assignment, R.id.action_material};
        Class<?>[] screens = {MyProfileActivity.class, MessageActivity.class, EventActivity.class, SettingsActivity.class,
                PostActivity.class, AssignmentActivity.class, MaterialActivity.class};
        Class<?>[] withMenu = {HomeActivity.class, NotificationActivity.class, MessageActivity.class, PostActivity.class};
        for (Class<?> c : withMenu) {
            // buildActivity needs a Class of an Activity type, so the wildcard class is cast. Each
            // entry of withMenu must be an Activity.
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) c).setup().get();
            for (int i = 0; i < items.length; i++) {
                shadowOf(a).clickMenuItem(items[i]);
                // The screen's simple name is the failure message, so a failure names the screen
                // whose menu went wrong.
                assertEquals(c.getSimpleName(), screens[i].getName(), nextStarted(a).getComponent().getClassName());
            }
            shadowOf(a).clickMenuItem(R.id.action_logout);
            // button1 is the dialog's positive button, and logout starts logoutActivity only after
            // it is pressed.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            assertEquals(c.getSimpleName(), logoutActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        }
    }
}
