/*
 * Checks that every list screen with pull to refresh stops its spinner in three conditions: the
 * list route answering with a 500 failure, the stub server stopped, and no active network. The
 * SCREENS table drives all three loops, and each row gives the activity class, the id of its
 * SwipeRefreshLayout and the route its list is fetched from. openAndPull waits for the first load
 * to hide the shimmer before pulling, so the final wait is on the refresh alone.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Every list screen with pull to refresh: the spinner and the shimmer placeholder end whatever the
 * reply, and a refresh with no connection ends too.
 */
public class ListRefreshTest extends ScreenTest {

    /** Each screen, its refresh layout and the route of its list. */
    private static final Object[][] SCREENS = {
            {MessageActivity.class, R.id.swipe_rvMessage, "getMessageList"},
            {NotificationActivity.class, R.id.swipe_rv_Notifi, "getNotificationlist"},
            {PostActivity.class, R.id.swipe_rvPost, "getpostList"},
            {StaffDailyDiaryTimesheetActivity.class, R.id.swipe_rv_staff_DailyDiarylist, "getStaffDailyDiaryList"},
            {StaffNotificationActivity.class, R.id.swipe_rvNotification, "getStaffNotificationlist"},
            {StaffPersonalMessageActivity.class, R.id.swipe_rv_staff_personalmessage, "getStaffPersonalMessageList"},
            {StaffStudentMessageActivity.class, R.id.swipe_rv_student_message, "getStudentMessageList"},
            {StaffToDoListActivity.class, R.id.swipe_rvTodoList, "getToDoList"},
            {StaffViewAttendanceActivity.class, R.id.swipe_rvAttendance, "getattendanceview"}};

    /**
     * The cast is unchecked because SCREENS holds plain Objects; the first column of every row is
     * an Activity subclass.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Object[] screen) {
        return Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
    }

    /** Opens the screen, waits for the placeholder to go once the first reply is in, and pulls to refresh. */
    private void openAndPull(Object[] screen) {
        Activity activity = open(screen);
        View shimmer = activity.findViewById(R.id.shimmer_view_container);
        // The pull waits until the first load has hidden the shimmer, so the spinner checked
        // afterwards belongs to the refresh and not to the first load.
        waitUntil(() -> shimmer.getVisibility() == View.GONE);
        SwipeRefreshLayout swipe = activity.findViewById((int) screen[1]);
        pullToRefresh(swipe);
        // This wait is the check the test exists for: a screen that never clears isRefreshing
        // fails here.
        waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void refreshEndsOnARefusalAFailureAndWithNoConnection() {
        signIn("T2002");
        for (Object[] screen : SCREENS) {
            // The route fails before its screen opens, so both the first load and the refresh get
            // the 500 reply.
            server.route((String) screen[2], r -> StubServer.Reply.fail(500, "Try again later"));
            openAndPull(screen);
        }
        // With the server stopped, the same loop covers a request that gets no reply at all.
        server.stop();
        for (Object[] screen : SCREENS) {
            openAndPull(screen);
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screens see no connection. This loop has no waitUntil,
        // so the spinner must already be off when pullToRefresh returns.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Object[] screen : SCREENS) {
            SwipeRefreshLayout swipe = open(screen).findViewById((int) screen[1]);
            pullToRefresh(swipe);
            assertFalse(screen[0] + " still refreshing", swipe.isRefreshing());
        }
    }
}
