/*
 * Checks the message list for student S1001, a search by sender name, and the snackbar shown for
 * an empty list and for a stopped server. Rows are read only after rowCount has waited for the
 * adapter to fill.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageActivityTest extends ScreenTest {

    private MessageActivity open(String userid) {
        signIn(userid);
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    @Test
    public void listsTheMessagesToTheStudentAndToTheClass() {
        RecyclerView rv = open("S1001").findViewById(R.id.rvMessage);
        assertEquals(2, rowCount(rv));
        View first = row(rv, 0);
        assertEquals("Prof. Nisha Mehta", text(first, R.id.fromname));
        assertEquals("Bring your lab journals on Monday.", text(first, R.id.name));
        assertEquals("2026-12-09 10:30", text(first, R.id.timestamp));
        assertEquals("Please see me about your maths assignment.", text(row(rv, 1), R.id.name));
    }

    @Test
    public void searchNarrowsBySenderAndEmptyTextRestores() {
        MessageActivity a = open("S1001");
        RecyclerView rv = a.findViewById(R.id.rvMessage);
        // rowCount is called only for its wait, so the search runs after the list has loaded.
        rowCount(rv);
        // The query keeps its leading space. The single expected row shows that surrounding
        // whitespace does not stop the match.
        search(a, rv, " Kiran", 1);
        assertEquals("Prof. Kiran Joshi", text(row(rv, 0), R.id.fromname));
        // An empty query must restore both rows.
        search(a, rv, "", 2);
    }

    @Test
    public void emptyListShowsTheServersMessageAndServerDownSomethingWentWrong() {
        // S1003 has no messages in the seed, so no section needs emptying here.
        assertEquals("No message found", snackbarText(open("S1003")));

        server.stop();
        assertEquals("Something went wrong...!!", snackbarText(open("S1001")));
    }
}
