/*
 * Checks each profile field for a student and for a staff member, and the snackbar shown for an
 * unknown user id and for a stopped server. shown waits until the name field has text before
 * reading any field, because the profile is filled in after the screen is set up.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyProfileActivityTest extends ScreenTest {

    private MyProfileActivity open(String userid) {
        signIn(userid);
        return Robolectric.buildActivity(MyProfileActivity.class).setup().get();
    }

    private String shown(MyProfileActivity a, int id) {
        // The name field serves as the signal that the reply has been shown. Later reads pass this
        // wait at once.
        waitUntil(() -> !text(a.findViewById(android.R.id.content), R.id.tv_prof_name).isEmpty());
        return text(a.findViewById(android.R.id.content), id);
    }

    @Test
    public void showsTheSignedInStudentsOrStaffMembersProfile() {
        MyProfileActivity student = open("S1001");
        assertEquals("Aarav Patel", shown(student, R.id.tv_prof_name));
        // The name appears in two views, and both must show it.
        assertEquals("Aarav Patel", shown(student, R.id.tv_prof_name11));
        assertEquals("1", shown(student, R.id.tv_prof_rollno));
        assertEquals("2401050101001", shown(student, R.id.tv_prof_enrollno));
        assertEquals("9825011001", shown(student, R.id.tv_prof_mobile));
        assertEquals("aarav.patel@students.kadicollege.example", shown(student, R.id.tv_prof_email));
        assertEquals("12, Shanti Nagar Society, Station Road", shown(student, R.id.tv_prof_address));
        assertEquals("Kadi", shown(student, R.id.tv_prof_city));
        assertEquals("Kadi", shown(student, R.id.tv_prof_taluko));
        assertEquals("Mehsana", shown(student, R.id.tv_prof_dist));

        MyProfileActivity staff = open("T2002");
        assertEquals("Prof. Nisha Mehta", shown(staff, R.id.tv_prof_name));
        // The staff member's subjects are shown in one field, joined by a comma and a space.
        assertEquals("Programming in C, Object Oriented Programming with Java", shown(staff, R.id.tv_prof_subject));
        // Staff have no roll number, so this field must show an empty string.
        assertEquals("", shown(staff, R.id.tv_prof_rollno));
    }

    @Test
    public void unknownUserShowsTheServersMessageAndServerDownSomethingWentWrong() {
        // X0000 is not in the seed, so the server's not-found message is shown.
        assertEquals("User not found", snackbarText(open("X0000")));

        server.stop();
        assertEquals("Something went wrong...!!", snackbarText(open("S1001")));
    }
}
