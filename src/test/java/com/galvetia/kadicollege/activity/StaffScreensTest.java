/*
 * Opens the staff gallery, syllabus and timetable screens under Robolectric and checks the text
 * they show. For the syllabus and timetable, the test signs in as T2002, and row waits for the
 * list's adapter, checks the row count and lays the list out so that one row's view can be
 * searched.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The gallery, syllabus and timetable screens show what they hold.
 */
public class StaffScreensTest extends ServerTest {

    /** The list's rows once the reply has filled it, laid out. */
    private View row(RecyclerView list, int count, int position) {
        // The row count is asserted before layout, so a wrong count fails here and not later on a
        // null row. position must be below count.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(count, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void galleryShowsTheViewModelsText() {
        // Needs no sign-in, because the text comes from the screen's own view model and not from
        // the server.
        StaffGalleryActivity gallery = Robolectric.buildActivity(StaffGalleryActivity.class).setup().get();
        assertEquals("This is gallery fragment", ((TextView) gallery.findViewById(R.id.tv_gallery_text)).getText().toString());
    }

    @Test
    public void syllabusListsTheUnitsOfTheStaffMembersSubjects() {
        signIn("T2002");
        StaffSyllabusActivity syllabus = Robolectric.buildActivity(StaffSyllabusActivity.class).setup().get();
        // T2002's subjects give three units, and position 2 is the last one.
        View last = row(syllabus.findViewById(R.id.rv_staff_syllabus), 3, 2);
        assertNotNull(viewWithText(last, "Object Oriented Programming with Java"));
        assertNotNull(viewWithText(last, "BCA Sem 3"));
        assertNotNull(viewWithText(last, "Classes, objects, inheritance and interfaces"));
    }

    @Test
    public void timetableListsTheStaffMembersLectures() {
        signIn("T2002");
        StaffTimeTableActivity timetable = Robolectric.buildActivity(StaffTimeTableActivity.class).setup().get();
        View first = row(timetable.findViewById(R.id.rv_staff_timetable), 2, 0);
        assertNotNull(viewWithText(first, "Monday"));
        assertNotNull(viewWithText(first, "09:00 - 10:00"));
        // The subject and the class are shown in one TextView, joined by a comma and a space.
        assertNotNull(viewWithText(first, "Programming in C, BCA Sem 1"));
        assertNotNull(viewWithText(first, "Lab 2"));
    }
}
