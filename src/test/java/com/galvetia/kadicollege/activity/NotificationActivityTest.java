/*
 * Checks the notification list: which entries a student sees, search by sender, reloading through
 * pull to refresh, and the snackbars for an empty section and a stopped server. S1001 sees two
 * notifications and S1003 sees one, so an entry for one class reaches only that class's students.
 * The refresh test adds an entry to the server's data while the screen is open and then expects it
 * as the third row.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationActivityTest extends ScreenTest {

    private NotificationActivity open(String userid) {
        signIn(userid);
        return Robolectric.buildActivity(NotificationActivity.class).setup().get();
    }

    @Test
    public void listsTheNotificationsForAllAndForTheStudentsClass() {
        NotificationActivity a = open("S1001");
        RecyclerView rv = a.findViewById(R.id.rvNotification);
        assertEquals(2, rowCount(rv));
        View first = row(rv, 0);
        assertEquals("Dr. Hemant Trivedi", text(first, R.id.notification_tv_username));
        assertEquals("Winter vacation", text(first, R.id.notification_tv_title));
        assertEquals("The college stays closed from 25 December to 1 January.", text(first, R.id.notification_tv_description));
        assertEquals("2026-12-10 09:00", text(first, R.id.notification_tv_timestamp));
        assertEquals("Unit test", text(row(rv, 1), R.id.notification_tv_title));
        // Once rows are shown, the shimmer placeholder must be gone.
        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view_container).getVisibility());

        RecyclerView other = open("S1003").findViewById(R.id.rvNotification);
        assertEquals(1, rowCount(other));
        assertEquals("Winter vacation", text(row(other, 0), R.id.notification_tv_title));
    }

    @Test
    public void searchNarrowsBySenderAndEmptyTextRestores() {
        NotificationActivity a = open("S1001");
        RecyclerView rv = a.findViewById(R.id.rvNotification);
        rowCount(rv);
        // Upper case and surrounding spaces still match the one sender, so the search ignores case
        // and that whitespace.
        search(a, rv, "  NISHA ", 1);
        assertEquals("Prof. Nisha Mehta", text(row(rv, 0), R.id.notification_tv_username));
        search(a, rv, "", 2);
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        NotificationActivity a = open("S1001");
        RecyclerView rv = a.findViewById(R.id.rvNotification);
        // The first load must finish before the entry is added. Otherwise the entry would already
        // be in the first list and the refresh would prove nothing.
        assertEquals(2, rowCount(rv));
        // Holding the data object's lock keeps this edit from interleaving with any code that
        // reads the section under the same lock.
        synchronized (server.data()) {
            JsonObject n = new JsonObject();
            n.addProperty("id", "N9");
            n.addProperty("createdBy", "T2003");
            n.addProperty("to", "student");
            n.addProperty("toClass", "");
            n.addProperty("title", "Library week");
            n.addProperty("content", "Return your library books.");
            n.addProperty("timestamp", "2026-12-13 10:00");
            n.addProperty("thumbnail", "");
            // The new entry is appended after the two seeded ones, and the test expects it at
            // position 2.
            server.list("notifications").add(n);
        }
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_rv_Notifi);
        pullToRefresh(swipe);
        // The test waits on the row count, not the spinner, because only the new row proves the
        // list was fetched again.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("Library week", text(row(rv, 2), R.id.notification_tv_title));
        // The spinner must be off once the reloaded list is shown.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void emptyListShowsTheServersMessageAndServerDownSomethingWentWrong() {
        emptySection("notifications");
        assertEquals("No notification found", snackbarText(open("S1001")));

        server.stop();
        assertEquals("Something went wrong...!!", snackbarText(open("S1001")));
    }
}
