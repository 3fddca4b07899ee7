/*
 * Logs in through the real login screen and checks the staff home that it opens. The leave
 * approval tile is visible for the principal and hidden for another staff member. Every tile and
 * bottom navigation tab starts its own screen. loginAndOpenHome waits for the latest dialog to
 * close, which means the approver check has been answered, before any visibility is read.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.galvetia.kadicollege.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The staff home: reached by a staff login, the approval card, and where each tile leads.
 */
public class StaffHomeTest extends ServerTest {

    /** Logs in through LoginActivity and opens the screen it starts, once the approver check is answered. */
    private Activity loginAndOpenHome(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The home is built from the intent the login started, as it would be opened after a real
        // login.
        StaffActivity home = Robolectric.buildActivity(StaffActivity.class, nextStarted(login)).setup().get();
        // Expects the home to have shown a dialog; the loop ends only once that dialog is
        // dismissed, so the card's visibility is read after the approver check is answered.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return home;
    }

    @Test
    public void staffLoginOpensStaffHomeWithTheApprovalCardForTheApprover() {
        // principal is the approving staff member, so the card must be visible.
        Activity home = loginAndOpenHome("principal", "principal@2001");
        assertEquals(View.VISIBLE, home.findViewById(R.id.staff_btn_leave_approv).getVisibility());
    }

    @Test
    public void approvalCardIsHiddenForOtherStaff() {
        Activity home = loginAndOpenHome("nisha.mehta", "nisha@2002");
        assertEquals(View.GONE, home.findViewById(R.id.staff_btn_leave_approv).getVisibility());
    }

    @Test
    public void eachTileAndTabOpensItsScreen() {
        Activity home = loginAndOpenHome("principal", "principal@2001");
        // Each pair holds a clickable view id and the activity class it must start.
        Object[][] tiles = {
                {R.id.staffpost, PostActivity.class},
                {R.id.staff_message, MessageActivity.class},
                {R.id.staff_attendance, StaffAttendanceActivity.class},
                {R.id.staff_student_message, StaffStudentMessageActivity.class},
                {R.id.staff_assignment, AssignmentActivity.class},
                {R.id.staff_study_material, StaffStudyMaterialActivity.class},
                {R.id.staff_gallery, StaffGalleryActivity.class},
                {R.id.staff_video_lacture, StaffVideoLactureActivity.class},
                {R.id.staff_syllabus, StaffSyllabusActivity.class},
                {R.id.staff_daily_diary, StaffDailyDiaryTimesheetActivity.class},
                {R.id.staff_todo_list, StaffToDoListActivity.class},
                {R.id.staff_leave, StaffLeaveActivity.class},
                {R.id.staff_personal_message, StaffPersonalMessageActivity.class},
                {R.id.staff_btn_timetable, StaffTimeTableActivity.class},
                {R.id.staff_btn_events, EventActivity.class},
                {R.id.staff_btn_leave_approv, StaffLeaveApproveActivity.class},
        };
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            // nextStarted takes the intent off the queue, so each click is checked against its own
            // start and not an earlier one.
            assertEquals(((Class<?>) tile[1]).getName(), nextStarted(home).getComponent().getClassName());
        }

        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        Object[][] tabs = {
                {R.id.navigation_notifications, StaffNotificationActivity.class},
                {R.id.navigation_person, MyProfileActivity.class},
                {R.id.navigation_home, HomeActivity.class},
        };
        for (Object[] tab : tabs) {
            // setSelectedItemId runs the navigation listener as a tap would, so each tab's start
            // can be read the same way as a tile's.
            navigation.setSelectedItemId((Integer) tab[0]);
            assertEquals(((Class<?>) tab[1]).getName(), nextStarted(home).getComponent().getClassName());
        }
    }
}
