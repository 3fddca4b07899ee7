/*
 * Tests AssignmentActivity against the stub server's data through ScreenTest's helpers. For each
 * user, it signs in and builds the screen, then checks the listed assignment rows and that tapping
 * a file starts Document_view with that file's URL. It also checks the snackbar for an empty list
 * and for a stopped server.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AssignmentActivityTest extends ScreenTest {

    /**
     * signIn runs before the activity is built, so the screen starts as that user.
     */
    private AssignmentActivity open(String userid) {
        signIn(userid);
        return Robolectric.buildActivity(AssignmentActivity.class).setup().get();
    }

    @Test
    public void showsTheClasssAssignmentsAndTheFileOpensInTheViewer() {
        AssignmentActivity a = open("S1001");
        RecyclerView rv = a.findViewById(R.id.rvAssignment);
        assertEquals(1, rowCount(rv));
        View first = row(rv, 0);
        assertEquals("Loops and arrays", text(first, R.id.tv_assignment_title));
        assertEquals("Programming in C", text(first, R.id.tv_assignment_subject));
        assertEquals("2026-12-14", text(first, R.id.tv_assignment_date));
        // Tapping the file field must start Document_view and pass the server's URL for that file
        // in the "fileurl" extra.
        first.findViewById(R.id.tv_assignment_file).performClick();
        Intent document = nextStarted(a);
        assertEquals(Document_view.class.getName(), document.getComponent().getClassName());
        assertEquals(server.fileUrl("c-assignment-1.pdf"), document.getStringExtra("fileurl"));

        // A staff member sees the assignments they set, for every class.
        assertEquals(2, rowCount(open("T2002").findViewById(R.id.rvAssignment)));
    }

    @Test
    public void emptyListShowsTheServersMessageAndServerDownSomethingWentWrong() {
        // T2001 gets no assignments, so the snackbar shows the server's own message.
        assertEquals("No assignment found", snackbarText(open("T2001")));

        // Once the server is stopped the request fails, and the screen falls back to its generic
        // message.
        server.stop();
        assertEquals("Something went wrong...!!", snackbarText(open("S1001")));
    }
}
