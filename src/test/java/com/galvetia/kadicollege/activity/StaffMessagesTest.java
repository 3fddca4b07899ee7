/*
 * Drives the staff message screens under Robolectric against the test server that ServerTest
 * provides, and checks what each list shows for the signed-in user. Each test calls signIn before
 * building a screen, because the screens load their rows for whoever is signed in at that point.
 * The lists are read through loaded and text, which wait for the reply and then lay the
 * RecyclerView out. The class-message tests fill CreateStudentMessage through form, then check the
 * server's JSON data, always inside a block synchronized on server.data().
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Staff notifications, personal messages, student messages and the form that writes to a class.
 */
public class StaffMessagesTest extends ServerTest {

    /**
     * The adapter is only set once the reply has filled the list, so it waits for that first.
     * RecyclerView creates row views only during layout, and findViewByPosition returns null until
     * then, so the list gets an exact 1080 by 1920 pass before any row is read.
     */
    private RecyclerView loaded(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * The row at position must already be laid out: for a row that is off screen or past the end,
     * findViewByPosition gives null and this throws a NullPointerException.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /**
     * Looks through the window's whole view tree rather than one list, so it finds the text
     * wherever the screen puts it.
     */
    private void shows(Activity activity, String text) {
        waitUntil(() -> viewWithText(activity.getWindow().getDecorView(), text) != null);
    }

    /**
     * Takes the lock on the same data object that the other tests hold whenever they read or
     * change the server data.
     */
    private int messageCount() {
        synchronized (server.data()) {
            return server.data().getAsJsonArray("messages").size();
        }
    }

    /** Opens the form as the signed-in staff member, waits for the classes, picks one and types the text. */
    private CreateStudentMessage form(int classPosition, String message) {
        // The classes spinner gets its adapter only after the class list arrives, so classPosition
        // is applied after that wait. With the two classes used here it must be 0 or 1.
        CreateStudentMessage form = Robolectric.buildActivity(CreateStudentMessage.class).setup().get();
        Spinner classes = form.findViewById(R.id.spn_student_message_class);
        waitUntil(() -> classes.getAdapter() != null);
        classes.setSelection(classPosition);
        ((EditText) form.findViewById(R.id.et_student_message_text)).setText(message);
        return form;
    }

    @Test
    public void notificationsListThoseForStaffWithTheAuthorsName() {
        signIn("T2002");
        StaffNotificationActivity screen = Robolectric.buildActivity(StaffNotificationActivity.class).setup().get();
        RecyclerView rv = loaded(screen, R.id.rvNotification);
        // Staff meeting and Winter vacation are the two rows for T2002, and position 0 also
        // carries the author's display name.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Staff meeting", text(rv, 0, R.id.staff_notification_tv_title));
        assertEquals("Dr. Hemant Trivedi", text(rv, 0, R.id.staff_notification_tv_username));
        assertEquals("Winter vacation", text(rv, 1, R.id.staff_notification_tv_title));
        // A notification titled Unit test must appear in no row, so a notification outside this
        // audience stays out of the list.
        assertNull(viewWithText(rv, "Unit test"));
    }

    @Test
    public void personalMessagesListThoseToTheUserAndSearchBySenderNarrowsAndRestores() {
        signIn("T2002");
        StaffPersonalMessageActivity screen = Robolectric.buildActivity(StaffPersonalMessageActivity.class).setup().get();
        RecyclerView rv = loaded(screen, R.id.rv_staff_personalmessage);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Can we swap Tuesday's lectures?", text(rv, 0, R.id.personal_name));
        assertEquals("Prof. Kiran Joshi", text(rv, 0, R.id.personal_fromusername));

        // Inflating the screen's own menu into a MenuBuilder gives the SearchView behind
        // R.id.action_search, and its query drives the list filter.
        MenuBuilder menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The query " TRIVEDI " has padding and capitals and still leaves exactly the one message
        // from Dr. Hemant Trivedi, so the filter matches the sender's name after trimming and
        // without regard to case.
        search.setQuery(" TRIVEDI ", false);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The filtered adapter has new rows, and these get views only after another layout pass.
        rv.layout(0, 0, 1080, 1920);
        assertEquals("Please send the internal marks by Friday.", text(rv, 0, R.id.personal_name));
        // Clearing the query restores both rows.
        search.setQuery("", false);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void studentMessagesListOnlyThoseTheUserSentToStudents() {
        signIn("T2003"); // also wrote M4 to a staff member
        StaffStudentMessageActivity screen = Robolectric.buildActivity(StaffStudentMessageActivity.class).setup().get();
        RecyclerView rv = loaded(screen, R.id.rv_student_message);
        // Only one row, although T2003 is also the sender of M4, because M4 went to a staff member
        // and not to a class.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Please see me about your maths assignment.", text(rv, 0, R.id.student_name));
        assertEquals("Prof. Kiran Joshi", text(rv, 0, R.id.student_fromusername));
    }

    @Test
    public void emptyListAndUnknownUserShowTheServersMessage() {
        signIn("T2003");
        StaffPersonalMessageActivity empty = Robolectric.buildActivity(StaffPersonalMessageActivity.class).setup().get();
        // T2003 has no personal messages, so the screen shows the server's reply text in a
        // snackbar instead of rows.
        assertEquals("No message found", snackbarText(empty));

        signIn("T9999");
        StaffNotificationActivity unknown = Robolectric.buildActivity(StaffNotificationActivity.class).setup().get();
        // An id the server does not know gets the server's User not found text, here on the
        // notifications screen.
        assertEquals("User not found", snackbarText(unknown));
    }

    @Test
    public void messageWrittenInTheFormIsStoredForTheClassAndListedForTheStaffMember() {
        signIn("T2002");
        StaffStudentMessageActivity list = Robolectric.buildActivity(StaffStudentMessageActivity.class).setup().get();
        list.findViewById(R.id.floatingActionstudentButton).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // Only the started intent is checked. The form itself is built separately below, because
        // Robolectric does not launch the started activity.
        assertEquals(CreateStudentMessage.class.getName(), open.getComponent().getClassName());

        CreateStudentMessage form = form(1, "Seminar on cloud computing on Friday.");
        Spinner classes = form.findViewById(R.id.spn_student_message_class);
        // The spinner holds two classes, and position 1, the one picked above, is BCA Sem 3.
        assertEquals(2, classes.getAdapter().getCount());
        assertEquals("BCA Sem 3", classes.getAdapter().getItem(1));
        form.findViewById(R.id.btn_student_message_submit).performClick();
        Intent back = nextStarted(form);
        assertEquals(StaffStudentMessageActivity.class.getName(), back.getComponent().getClassName());
        // After a stored message the form starts the list screen again and shows a toast.
        assertEquals("Message sent successfully", ShadowToast.getTextOfLatestToast());
        synchronized (server.data()) {
            JsonArray messages = server.data().getAsJsonArray("messages");
            // The newest message is the last element of the array.
            JsonObject stored = messages.get(messages.size() - 1).getAsJsonObject();
            assertEquals("T2002", stored.get("from").getAsString());
            // A class message has an empty to field and the class id in toClass, so spinner
            // position 1 maps to C3.
            assertEquals("", stored.get("to").getAsString());
            assertEquals("C3", stored.get("toClass").getAsString());
            assertEquals("Seminar on cloud computing on Friday.", stored.get("text").getAsString());
        }

        // Building from the intent the form started gives the list screen the same extras the app
        // would pass.
        StaffStudentMessageActivity again = Robolectric.buildActivity(StaffStudentMessageActivity.class, back).setup().get();
        RecyclerView rv = loaded(again, R.id.rv_student_message);
        // The list now has two rows, and the message just written comes first.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Seminar on cloud computing on Friday.", text(rv, 0, R.id.student_name));
    }

    /** A message sent to a class shows in MessageActivity for a student of that class. */
    @Test
    public void messageWrittenInTheFormReachesAStudentOfTheClass() {
        signIn("T2002");
        CreateStudentMessage form = form(1, "Seminar on cloud computing on Friday.");
        form.findViewById(R.id.btn_student_message_submit).performClick();
        nextStarted(form);

        // S1003 is signed in as a student, and the message must show in that student's
        // MessageActivity list.
        signIn("S1003");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = loaded(messages, R.id.rvMessage);
        assertNotNull(viewWithText(rv, "Seminar on cloud computing on Friday."));
    }

    @Test
    public void emptyFieldsShowTheFormsOwnMessage() {
        signIn("T2002");
        // Text made only of spaces counts as empty.
        CreateStudentMessage form = form(0, "  ");
        form.findViewById(R.id.btn_student_message_submit).performClick();
        assertEquals("Please Enter Message", snackbarText(form));

        synchronized (server.data()) {
            // Replacing T2002's subjects with an empty array leaves the form with no class to
            // offer.
            server.userById("T2002").add("subjects", new JsonArray());
        }
        CreateStudentMessage noClass = Robolectric.buildActivity(CreateStudentMessage.class).setup().get();
        shows(noClass, "No class found");
        ((EditText) noClass.findViewById(R.id.et_student_message_text)).setText("Hello");
        noClass.findViewById(R.id.btn_student_message_submit).performClick();
        shows(noClass, "Please Select Class");
        // The stored messages still number 4, so neither refused submit reached the server.
        assertEquals(4, messageCount());
    }
}
