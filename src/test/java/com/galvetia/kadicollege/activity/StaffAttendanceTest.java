/*
 * Drives the staff attendance screens against the stub server while signed in as T2002. Submitting
 * the form stores a record with the user, subject, class id and present count, and the view screen
 * then lists it. A missing count is stopped before any request is sent. The view screen's update
 * and delete buttons change the server's attendance array, and the message menu item opens
 * messages. Server state is read through records(), which copies the entries under the lock on
 * server.data(). The tests expect the seed to hold three attendance records, two of them shown for
 * T2002.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Staff attendance: adding a record, and viewing, updating and deleting the records.
 */
public class StaffAttendanceTest extends ServerTest {

    @Test
    public void addedRecordIsStoredWithTheValuesEnteredAndListed() {
        signIn("T2002");
        StaffAttendanceActivity add = Robolectric.buildActivity(StaffAttendanceActivity.class).setup().get();
        Spinner classes = add.findViewById(R.id.et_atten_class);
        // The class spinner is filled from a server reply, so it has an adapter only after the
        // main looper delivers that reply.
        waitUntil(() -> classes.getAdapter() != null);
        // Position 1 is BCA Sem 3, and the classId C3 checked below shows that the form sends the
        // class's id rather than its name.
        assertEquals("BCA Sem 3", classes.getItemAtPosition(1));
        classes.setSelection(1);
        // A spinner reports a new selection only when it is laid out, so without this step the
        // activity would still hold position 0.
        layOut(classes);
        ((EditText) add.findViewById(R.id.et_atten_subject)).setText("Data Structures");
        ((EditText) add.findViewById(R.id.et_atten_totalpresent)).setText("44");
        add.findViewById(R.id.btn_atten_submit).performClick();

        // On success the screen starts HomeActivity and shows a toast, and the new record is the
        // last one in the array.
        assertEquals(HomeActivity.class.getName(), nextStarted(add).getComponent().getClassName());
        assertEquals("Attendance added successfully", ShadowToast.getTextOfLatestToast());
        JsonObject stored = records().get(records().size() - 1);
        assertEquals("T2002", stored.get("userid").getAsString());
        assertEquals("Data Structures", stored.get("subject").getAsString());
        assertEquals("C3", stored.get("classId").getAsString());
        assertEquals("44", stored.get("presentStud").getAsString());

        add.findViewById(R.id.btn_view_attendance).performClick();
        // The button's intent is used to build the list screen, so it opens as the app would open
        // it.
        StaffViewAttendanceActivity view = Robolectric.buildActivity(StaffViewAttendanceActivity.class, nextStarted(add)).setup().get();
        // T2002 now has three records, and the one just added is expected at position 2.
        View row = row(view, 3, 2);
        assertEquals("Data Structures", ((EditText) row.findViewById(R.id.et_ai_subject)).getText().toString());
        assertEquals("44", ((EditText) row.findViewById(R.id.tv_ai_prestudent)).getText().toString());
        assertEquals("BCA Sem 3", ((TextView) row.findViewById(R.id.tv_ai_class)).getText().toString());
        assertEquals(LocalDate.now().toString(), ((TextView) row.findViewById(R.id.tv_ai_date)).getText().toString());
    }

    @Test
    public void emptyCountShowsTheFormsMessageAndSendsNothing() {
        signIn("T2002");
        StaffAttendanceActivity add = Robolectric.buildActivity(StaffAttendanceActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_atten_subject)).setText("Data Structures");
        add.findViewById(R.id.btn_atten_submit).performClick();

        assertEquals("Please Enter Total Present Student...!!", snackbarText(add));
        assertNull(shadowOf(add).getNextStartedActivity());
        // The server still holds only its three seed records, so no request went out.
        assertEquals(3, records().size());
    }

    @Test
    public void updateAndDeleteChangeTheServersRecords() {
        signIn("T2002");
        StaffViewAttendanceActivity view = Robolectric.buildActivity(StaffViewAttendanceActivity.class).setup().get();
        // The screen opens with T2002's two seed records, and the first one is Programming in C.
        View first = row(view, 2, 0);
        assertEquals("Programming in C", ((EditText) first.findViewById(R.id.et_ai_subject)).getText().toString());
        ((EditText) first.findViewById(R.id.tv_ai_prestudent)).setText("50");
        first.findViewById(R.id.btn_ai_update).performClick();
        waitUntil(() -> "Update Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The first row is the first record of the whole array, so the edited count arrives there
        // as "50".
        assertEquals("50", records().get(0).get("presentStud").getAsString());

        // A tap while the list is laid out again, when the row has no position, sends nothing.
        ((RecyclerView) view.findViewById(R.id.rvAttendance)).getAdapter().notifyDataSetChanged();
        first.findViewById(R.id.btn_ai_delete).performClick();
        // settle waits until no call is running and the looper is idle, so a request sent by
        // mistake would already have reached the server before the count is checked.
        settle();
        assertEquals(3, records().size());

        // Deleting the second row leaves A1 and A3, so that row held record A2.
        row(view, 2, 1).findViewById(R.id.btn_ai_delete).performClick();
        waitUntil(() -> "Delete Successfully".equals(ShadowToast.getTextOfLatestToast()));
        List<String> ids = new ArrayList<>();
        for (JsonObject r : records()) {
            ids.add(r.get("id").getAsString());
        }
        assertEquals("[A1, A3]", ids.toString());
    }

    @Test
    public void messageItemOpensMessages() {
        signIn("T2002");
        StaffViewAttendanceActivity view = Robolectric.buildActivity(StaffViewAttendanceActivity.class).setup().get();
        // clickMenuItem calls the activity's item handler directly, with no menu on screen.
        shadowOf(view).clickMenuItem(R.id.action_message);
        assertEquals(MessageActivity.class.getName(), nextStarted(view).getComponent().getClassName());
    }

    /** Row i of the attendance list once it holds count rows. */
    private View row(StaffViewAttendanceActivity view, int count, int i) {
        RecyclerView rv = view.findViewById(R.id.rvAttendance);
        // The list is filled from a server reply, so this waits for the adapter to exist and to
        // hold exactly count rows.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // A RecyclerView creates its row views only during layout, and findViewByPosition returns
        // null for any position that has not been laid out.
        layOut(rv);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** Lays the view out (a spinner reports its selection on layout). */
    private void layOut(View v) {
        // Exact 1080 by 1920 specs give the view a definite size without any window.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        // A condition that is always true makes waitUntil idle the main looper once, which runs
        // the work the layout posted, such as the spinner's selection callback.
        waitUntil(() -> true);
    }

    private List<JsonObject> records() {
        List<JsonObject> out = new ArrayList<>();
        // Reads the array under the lock that the tests hold whenever they touch server.data(),
        // and deep copies each entry so later server changes leave the returned list as it was.
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("attendance")) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }
}
