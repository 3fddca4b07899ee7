/*
 * Tests three staff screens against the stub server while signed in as T2002. The daily diary
 * lists three entries, deletes one and narrows the list by a search query. A new to-do is added
 * through the create screen and shows up after the list is reopened, and an empty to-do content is
 * stopped with a Snackbar. The video lecture screen asks for both storage permissions through
 * Dexter, then stores a lecture with the chosen department's id. Rows are reached by waiting for
 * an adapter to hold an expected count and then laying the list out, and server state is read by
 * ids() under the lock on server.data().
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Staff daily diary, to-do list and video lectures.
 */
public class StaffDiaryToDoVideoTest extends ServerTest {

    /**
     * The test compares these two permissions as sets, so the order in which Dexter asks for them
     * does not matter.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void diaryListsTheServersEntriesAndDeleteRemovesOne() {
        signIn("T2002");
        StaffDailyDiaryTimesheetActivity diary = Robolectric.buildActivity(StaffDailyDiaryTimesheetActivity.class).setup().get();
        RecyclerView rv = diary.findViewById(R.id.rv_staff_DailyDiarylist);
        // The three diary rows come from the server's seed, and the first row's fields are checked
        // one by one.
        View first = row(rv, 3, 0);
        assertEquals("C programming lab", text(first, R.id.tv_Diary_worktitle));
        assertEquals("Pointers practical with BCA Sem 1, batch A.", text(first, R.id.tv_Diary_description));
        assertEquals("2026-12-09", text(first, R.id.tv_Diary_date));
        assertEquals("10:00", text(first, R.id.tv_Diary_from_time));
        assertEquals("12:00", text(first, R.id.tv_Diary_to_time));

        // The server's diary array keeps D1, D3 and D4 afterwards, so the second row on screen
        // held D2.
        row(rv, 3, 1).findViewById(R.id.btn_delete_diary).performClick();
        waitUntil(() -> "Daily-Diary Delete".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[D1, D3, D4]", ids("diary").toString());
    }

    @Test
    public void diarySearchNarrowsTheListByWorkTitle() {
        signIn("T2002");
        StaffDailyDiaryTimesheetActivity diary = Robolectric.buildActivity(StaffDailyDiaryTimesheetActivity.class).setup().get();
        RecyclerView rv = diary.findViewById(R.id.rv_staff_DailyDiarylist);
        row(rv, 3, 0);
        // The query has spaces and capitals, yet the assertion expects only the one row titled "C
        // programming lab", so matching must trim the query and ignore case.
        searchView(diary).setQuery(" LAB ", false);
        assertEquals("C programming lab", text(row(rv, 1, 0), R.id.tv_Diary_worktitle));
        // Clearing the query must bring back all three rows.
        searchView(diary).setQuery("", false);
        row(rv, 3, 0);
    }

    @Test
    public void toDoIsStoredAndListed() {
        signIn("T2002");
        StaffToDoListActivity list = Robolectric.buildActivity(StaffToDoListActivity.class).setup().get();
        // Waits for the two existing to-dos first, so the later count of three can only come from
        // the new one.
        row(list.findViewById(R.id.rvTodoList), 2, 0);
        list.findViewById(R.id.todofabbutton).performClick();
        CreateToDoListActivity create = Robolectric.buildActivity(CreateToDoListActivity.class, nextStarted(list)).setup().get();
        ((EditText) create.findViewById(R.id.et_staff_todo_date)).setText("2026-12-20");
        ((EditText) create.findViewById(R.id.et_staff_todo_content)).setText("Collect the lab journals");
        create.findViewById(R.id.img_staff_todo_submit).performClick();

        // On success the create screen starts the list again and finishes itself.
        Intent again = nextStarted(create);
        assertEquals(StaffToDoListActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(create.isFinishing());
        assertEquals("To-do added successfully", ShadowToast.getTextOfLatestToast());
        // The list is built from that intent, so it loads again from the server, and the new to-do
        // is expected as the third row.
        StaffToDoListActivity shown = Robolectric.buildActivity(StaffToDoListActivity.class, again).setup().get();
        View added = row(shown.findViewById(R.id.rvTodoList), 3, 2);
        assertEquals("Collect the lab journals", text(added, R.id.tv_todolist_content));
        assertEquals("2026-12-20", text(added, R.id.tv_todolist_date));
    }

    @Test
    public void emptyToDoContentShowsTheFormsMessageAndSendsNothing() {
        signIn("T2002");
        CreateToDoListActivity create = Robolectric.buildActivity(CreateToDoListActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_staff_todo_date)).setText("2026-12-20");
        create.findViewById(R.id.img_staff_todo_submit).performClick();

        assertEquals("Please Enter Post Content", snackbarText(create));
        assertNull(shadowOf(create).getNextStartedActivity());
        // The server's to-do array still holds its three seed entries, so nothing was sent.
        assertEquals(3, ids("todos").size());
    }

    @Test
    public void videoLectureAsksForStoragePermissionsAndIsStoredWithTheValuesEntered() {
        signIn("T2002");
        StaffVideoLactureActivity video = Robolectric.buildActivity(StaffVideoLactureActivity.class).setup().get();
        // Opening the screen starts Dexter's own activity to ask for permissions, and building it
        // lets the test see the request that activity makes.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextStarted(video)).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(new TreeSet<>(Arrays.asList(STORAGE)), new TreeSet<>(Arrays.asList(asked.requestedPermissions)));
        // Robolectric shows no permission dialog, so the test grants both permissions on the
        // application and calls the result handler itself with two granted codes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> "All permissions are granted by user!".equals(ShadowToast.getTextOfLatestToast()));

        Spinner departments = video.findViewById(R.id.spn_staffvideo_department);
        // The department spinner is filled from a server reply.
        waitUntil(() -> departments.getAdapter() != null);
        assertEquals("Mathematics", departments.getItemAtPosition(1));
        departments.setSelection(1);
        // The spinner reports a selection only when laid out; a height of 200 is enough to give it
        // a definite size.
        departments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        departments.layout(0, 0, 1080, 200);
        ((EditText) video.findViewById(R.id.et_video_title)).setText("Determinants");
        ((EditText) video.findViewById(R.id.embedcodetitle)).setText("https://video.example/determinants");
        video.findViewById(R.id.btn_video_uploadButton).performClick();

        // On success the screen starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), nextStarted(video).getComponent().getClassName());
        assertEquals("Video lecture uploaded successfully", ShadowToast.getTextOfLatestToast());
        synchronized (server.data()) {
            // The new lecture is expected at index 1, after the single seed entry.
            JsonObject stored = server.data().getAsJsonArray("videoLectures").get(1).getAsJsonObject();
            assertEquals("T2002", stored.get("userid").getAsString());
            assertEquals("Determinants", stored.get("title").getAsString());
            assertEquals("https://video.example/determinants", stored.get("videoLink").getAsString());
            // DEP2 is the id sent for Mathematics, the item picked at position 1.
            assertEquals("DEP2", stored.get("departmentId").getAsString());
        }
    }

    /** Row i of the list once it holds count rows. */
    private View row(RecyclerView rv, int count, int i) {
        // Waits for a filled adapter holding exactly count rows, then lays the list out so that
        // row i has a view.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The search view of the screen's options menu. */
    private static SearchView searchView(Activity activity) {
        // Builds a fresh menu and fills it through the activity's own onCreateOptionsMenu, so no
        // toolbar is needed; each call returns the SearchView of its own new menu.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return (SearchView) menu.findItem(R.id.action_search).getActionView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Collects the id of each entry in one array of the server data, in stored order, under the
     * server data lock.
     */
    private List<String> ids(String section) {
        List<String> out = new ArrayList<>();
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray(section)) {
                out.add(e.getAsJsonObject().get("id").getAsString());
            }
        }
        return out;
    }
}
