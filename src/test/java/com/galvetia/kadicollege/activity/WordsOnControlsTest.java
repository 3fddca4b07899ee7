/*
 * Some controls here show only a shape, and a sibling TextView in the same parent draws a word
 * over them. tapWord checks that the word is not clickable, is drawn above the control and lies
 * inside the control's bounds. It then sends a finger-style down and up at the word's centre to
 * the parent, so the touch has to pass the label and reach the control. Each test then checks what
 * that control did: a started activity, a snackbar or a toast.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The controls that show a plain shape carry a word, and a tap on the word reaches the control. */
public class WordsOnControlsTest extends ScreenTest {

    /** Checks that the word is drawn on the control, then taps the word's centre as a finger does. */
    private void tapWord(View control, String word) {
        ViewGroup frame = (ViewGroup) control.getParent();
        TextView label = (TextView) viewWithText(frame, word);
        // A label that is not clickable does not consume the touch, so the parent offers it to the
        // control beneath.
        assertFalse(label.isClickable());
        // Drawn above the control: later in the frame, and at least as high (a button's elevation).
        assertTrue(frame.indexOfChild(label) > frame.indexOfChild(control) && label.getZ() >= control.getZ());
        assertTrue(label.getWidth() > 0 && label.getHeight() > 0);
        assertTrue(label.getLeft() >= control.getLeft() && label.getRight() <= control.getRight()
                && label.getTop() >= control.getTop() && label.getBottom() <= control.getBottom());

        // The centre in the parent's coordinates, for example a label from left 100 to right 300
        // gives x = 200.
        float x = (label.getLeft() + label.getRight()) / 2f;
        float y = (label.getTop() + label.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // The events go to the parent, not the control, so the parent's own hit testing decides
        // which child gets them. The up comes 50 ms after the down at the same point.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void toDoAddAndSubmitWordsReachTheirControls() {
        signIn("T2002");
        StaffToDoListActivity list = Robolectric.buildActivity(StaffToDoListActivity.class).setup().get();
        tapWord(list.findViewById(R.id.todofabbutton), "Add");
        assertEquals(CreateToDoListActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        CreateToDoListActivity create = Robolectric.buildActivity(CreateToDoListActivity.class).setup().get();
        tapWord(create.findViewById(R.id.img_staff_todo_submit), "Submit");
        // Tapping Submit on the empty form is refused with the date message, which shows the tap
        // reached the submit control.
        assertEquals("Please Enter Date", snackbarText(create));
    }

    @Test
    public void studentMessageAddWordOpensTheForm() {
        signIn("T2002");
        StaffStudentMessageActivity list = Robolectric.buildActivity(StaffStudentMessageActivity.class).setup().get();
        tapWord(list.findViewById(R.id.floatingActionstudentButton), "Add");
        assertEquals(CreateStudentMessage.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void postDocumentAndLikeWordsReachTheirControls() {
        signIn("S1001");
        PostActivity posts = Robolectric.buildActivity(PostActivity.class).setup().get();
        RecyclerView rv = posts.findViewById(R.id.recycler_view_post);
        rowCount(rv);
        // The first post has a document, and tapping its word starts Document_view.
        tapWord(row(rv, 0).findViewById(R.id.img_post_pdf), "Document");
        assertEquals(Document_view.class.getName(), nextStarted(posts).getComponent().getClassName());

        tapWord(row(rv, 1).findViewById(R.id.heart_button), "Like");
        // The Liked! toast must be the only toast in this test, so the count is exactly 1.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Liked!", ShadowToast.getTextOfLatestToast());
    }
}
