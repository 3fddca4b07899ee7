/*
 * Signs S1001 in, builds EventActivity and checks the two listed events against the server's data.
 * It then checks the server's message for an empty list and the generic message when the server is
 * stopped.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EventActivityTest extends ScreenTest {

    private EventActivity open() {
        signIn("S1001");
        return Robolectric.buildActivity(EventActivity.class).setup().get();
    }

    @Test
    public void showsTheServersEvents() {
        RecyclerView rv = open().findViewById(R.id.rvEvent);
        assertEquals(2, rowCount(rv));
        View first = row(rv, 0);
        assertEquals("Annual day", text(first, R.id.tv_event_title));
        assertEquals("Cultural programme and prize distribution in the college auditorium.", text(first, R.id.tv_event_description));
        assertEquals("2026-12-20", text(first, R.id.tv_event_date));
        assertEquals("Sports week", text(row(rv, 1), R.id.tv_event_title));
    }

    @Test
    public void emptyListShowsTheServersMessageAndServerDownSomethingWentWrong() {
        // The events section is emptied before the screen opens, so the list comes back empty.
        emptySection("events");
        assertEquals("No event found", snackbarText(open()));

        // With the server stopped the request fails, and the screen shows its generic message.
        server.stop();
        assertEquals("Something went wrong...!!", snackbarText(open()));
    }
}
