/*
 * Checks the study material list for a student and for a staff member, and the snackbar shown when
 * the materials section is empty or the server is stopped. open signs in as the given user before
 * building the activity, so each call shows that user's list.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MaterialActivityTest extends ScreenTest {

    private MaterialActivity open(String userid) {
        signIn(userid);
        return Robolectric.buildActivity(MaterialActivity.class).setup().get();
    }

    @Test
    public void showsTheClasssMaterialAndEachLinkOpensItsFile() {
        MaterialActivity a = open("S1001");
        RecyclerView rv = a.findViewById(R.id.rvAssignment);
        // S1001 sees exactly two items from the seed.
        assertEquals(2, rowCount(rv));
        View first = row(rv, 0);
        assertEquals("Unit 1 notes", text(first, R.id.tv_assignment_title));
        assertEquals("Programming in C", text(first, R.id.tv_assignment_subject));
        assertEquals("2026-12-01", text(first, R.id.tv_assignment_date));
        assertEquals("Sets and relations", text(row(rv, 1), R.id.tv_assignment_title));
        // Tapping the file link must start Document_view with the file's URL in the "fileurl"
        // extra.
        first.findViewById(R.id.tv_assignment_file).performClick();
        Intent document = nextStarted(a);
        assertEquals(Document_view.class.getName(), document.getComponent().getClassName());
        assertEquals(server.fileUrl("c-unit1-notes.pdf"), document.getStringExtra("fileurl"));

        // A staff member sees what they uploaded.
        RecyclerView staff = open("T2001").findViewById(R.id.rvAssignment);
        assertEquals(1, rowCount(staff));
        assertEquals("The OSI model", text(row(staff, 0), R.id.tv_assignment_title));
    }

    @Test
    public void emptyListShowsTheServersMessageAndServerDownSomethingWentWrong() {
        // emptySection replaces the whole section with an empty array, so every user gets the
        // empty reply.
        emptySection("materials");
        assertEquals("No study material found", snackbarText(open("S1001")));

        // With the server stopped the request fails outright, and the screen shows its generic
        // message.
        server.stop();
        assertEquals("Something went wrong...!!", snackbarText(open("S1001")));
    }
}
