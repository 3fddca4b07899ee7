/*
 * Follows a staff leave from the form to its approval against the stub server. T2002 submits the
 * form, and the stored application holds the names and ids of the choices made.
 * MyLeaveListActivity shows it as pending, T2001 approves it in StaffLeaveApproveActivity, and the
 * applicant then sees it approved. Other tests check that the form's validation messages come in
 * order and that the server refuses two applications. The form fills its spinners from several
 * replies that can arrive in any order, so openForm waits for the expected counts and settles
 * before anything is touched.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Leave: the form stores an application, MyLeaveListActivity lists it, StaffLeaveApproveActivity approves it.
 */
public class StaffLeaveTest extends ServerTest {

    /**
     * types, during and requestTo are the item counts the leave type, cover and approver spinners
     * must reach; the available leave spinner must hold exactly one item.
     */
    private StaffLeaveActivity openForm(String userid, int types, int during, int requestTo) {
        signIn(userid);
        StaffLeaveActivity form = Robolectric.buildActivity(StaffLeaveActivity.class).setup().get();
        waitUntil(() -> spinner(form, R.id.spn_sl_leavetype).getCount() == types
                && spinner(form, R.id.spn_sl_availableleave).getCount() == 1
                && spinner(form, R.id.spn_sl_duringleave).getCount() == during
                && spinner(form, R.id.spn_sl_requestto).getCount() == requestTo);
        // Settling after the counts match keeps a late reply from refilling a spinner in the
        // middle of a test.
        settle();
        // The form also asks for the leave days of no type; when that empty reply comes last, the
        // first type is picked again, as a user would.
        if (spinner(form, R.id.spn_sl_leavedays).getCount() == 0) {
            spinner(form, R.id.spn_sl_leavetype).setSelection(1);
            settle();
            spinner(form, R.id.spn_sl_leavetype).setSelection(0);
            settle();
        }
        return form;
    }

    private static Spinner spinner(Activity activity, int id) {
        return (Spinner) activity.findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the date in the picker the field opens; the dialog hands the click on through the main looper. */
    private void pickDate(Activity activity, int id, int year, int month, int day) {
        EditText field = activity.findViewById(id);
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero based as in DatePicker, so (2026, 11, 21) is stored as "2026-12-21".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click reaches the field through the main looper, so the date appears only after the
        // looper runs.
        waitUntil(() -> field.getText().length() > 0);
    }

    private void submitAndSee(Activity form, String message) {
        form.findViewById(R.id.btn_sl_submit).performClick();
        // Searches every view in the window for the message, which finds Snackbar text without
        // knowing its view id.
        waitUntil(() -> viewWithText(form.getWindow().getDecorView(), message) != null);
    }

    /** The first row of the list once a new adapter (not the given one) is filled, laid out. */
    private View firstRow(RecyclerView list, RecyclerView.Adapter<?> old) {
        // old is the adapter from before an action; waiting for a different one makes sure the
        // list has been loaded again and does not just still hold its earlier rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter() != old && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(0);
    }

    private View firstLeave(Intent intent) {
        MyLeaveListActivity mine = Robolectric.buildActivity(MyLeaveListActivity.class, intent).setup().get();
        // Passing null as old accepts the first filled adapter.
        return firstRow(mine.findViewById(R.id.rv_my_leave_list), null);
    }

    @Test
    public void leaveIsStoredListedAndApproved() {
        signIn("T2002");
        // Before any application, T2002's list reports that no leave was found.
        assertEquals("No leave found", snackbarText(Robolectric.buildActivity(MyLeaveListActivity.class).setup().get()));

        // For T2002 the form offers three leave types, two staff to cover the leave and one
        // approver.
        StaffLeaveActivity form = openForm("T2002", 3, 2, 1);
        spinner(form, R.id.spn_sl_leavetype).setSelection(1);
        // Choosing type 1 loads its two leave day options and a balance of 9.
        waitUntil(() -> spinner(form, R.id.spn_sl_leavedays).getCount() == 2
                && "9".equals(spinner(form, R.id.spn_sl_availableleave).getItemAtPosition(0)));
        settle();
        spinner(form, R.id.spn_sl_leavedays).setSelection(1);
        spinner(form, R.id.spn_sl_duringleave).setSelection(1);
        pickDate(form, R.id.et_sl_fromdate, 2026, 11, 21);
        pickDate(form, R.id.et_sl_todate, 2026, 11, 22);
        type(form, R.id.et_sl_leavereason, "Fever");
        type(form, R.id.et_sl_contactno, "9825022002");
        // A type the server adds meanwhile at the top of its list; the application keeps the picked one.
        synchronized (server.data()) {
            JsonArray types = new JsonArray();
            JsonObject added = new JsonObject();
            added.addProperty("id", "LT9");
            added.addProperty("name", "Duty Leave");
            types.add(added);
            types.addAll(server.data().getAsJsonArray("leaveTypes"));
            server.data().add("leaveTypes", types);
        }
        form.findViewById(R.id.btn_sl_submit).performClick();

        assertEquals(StaffActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        assertEquals("Leave applied successfully", ShadowToast.getTextOfLatestToast());
        synchronized (server.data()) {
            JsonObject leave = server.data().getAsJsonArray("leaves").get(0).getAsJsonObject();
            assertEquals("T2002", leave.get("userid").getAsString());
            // The stored type is the one picked at position 1, even though the server now lists a
            // new type first.
            assertEquals("Sick Leave", leave.get("leaveType").getAsString());
            assertEquals("9", leave.get("leaveBalance").getAsString());
            assertEquals("Half Day", leave.get("leaveDays").getAsString());
            assertEquals("2026-12-21", leave.get("fromDate").getAsString());
            assertEquals("2026-12-22", leave.get("toDate").getAsString());
            // Cover and approver are stored as user ids: T2003 for the second cover choice and
            // T2001 for the approver.
            assertEquals("T2003", leave.get("duringLeave").getAsString());
            assertEquals("T2001", leave.get("requestTo").getAsString());
        }
        form.findViewById(R.id.btn_sl_leavelist).performClick();
        Intent myLeaves = nextStarted(form);
        assertEquals(MyLeaveListActivity.class.getName(), myLeaves.getComponent().getClassName());
        assertNotNull(viewWithText(firstLeave(myLeaves), "Pending"));

        signIn("T2001");
        StaffLeaveApproveActivity approve = Robolectric.buildActivity(StaffLeaveApproveActivity.class).setup().get();
        RecyclerView requests = approve.findViewById(R.id.rv_leave_approve);
        View row = firstRow(requests, null);
        assertNotNull(viewWithText(row, "Prof. Nisha Mehta"));
        row.findViewById(R.id.btn_leaveapprove_approve).performClick();
        // Approving reloads the list, so the row is read again from the new adapter.
        row = firstRow(requests, requests.getAdapter());
        assertEquals("Leave approved", ShadowToast.getTextOfLatestToast());
        assertNotNull(viewWithText(row, "Approved"));
        // Once a leave is approved its approve button is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.btn_leaveapprove_approve).getVisibility());

        signIn("T2002");
        // Signed in as the applicant again, the application now shows as approved.
        assertNotNull(viewWithText(firstLeave(null), "Approved"));
    }

    @Test
    public void emptyFieldsShowTheFormsMessagesInOrder() {
        StaffLeaveActivity form = openForm("T2002", 3, 2, 1);
        // Each submit shows only the first missing field, so the fields are filled one at a time
        // in the order the form checks them.
        submitAndSee(form, "Please Enter From Date");
        type(form, R.id.et_sl_fromdate, "2026-12-21");
        submitAndSee(form, "Please Enter To Date");
        type(form, R.id.et_sl_todate, "2026-12-22");
        submitAndSee(form, "Please Enter Leave Reason");
        type(form, R.id.et_sl_leavereason, "Fever");
        submitAndSee(form, "Please Enter All contact no. on leave");
        synchronized (server.data()) {
            // None of the refused submissions stored a leave.
            assertEquals(0, server.data().getAsJsonArray("leaves").size());
        }
    }

    @Test
    public void applicationsTheServerCannotPlaceAreRefused() {
        // The approver has no one else to send the request to.
        StaffLeaveActivity principal = openForm("T2001", 3, 2, 0);
        type(principal, R.id.et_sl_fromdate, "2026-12-21");
        type(principal, R.id.et_sl_todate, "2026-12-22");
        type(principal, R.id.et_sl_leavereason, "Conference");
        type(principal, R.id.et_sl_contactno, "9825022001");
        submitAndSee(principal, "No approver to send the request to");

        // A to date before the from date.
        StaffLeaveActivity form = openForm("T2002", 3, 2, 1);
        type(form, R.id.et_sl_fromdate, "2026-12-22");
        type(form, R.id.et_sl_todate, "2026-12-21");
        type(form, R.id.et_sl_leavereason, "Fever");
        type(form, R.id.et_sl_contactno, "9825022002");
        // The dates are typed straight into the fields, skipping the picker, to put the to date a
        // day before the from date.
        submitAndSee(form, "The to date is before the from date");
        synchronized (server.data()) {
            // Neither refused application was stored.
            assertEquals(0, server.data().getAsJsonArray("leaves").size());
        }
    }
}
