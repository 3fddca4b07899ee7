/*
 * Checks the post feed: rows with their like and view counts, search by author, liking and
 * unliking, opening an image or a document, and the snackbars for an empty section and a stopped
 * server. The like test taps the heart on row 1 and then rebinds that holder to other positions.
 * This covers both the heart state each bind sets and what the server stores. Toast counts mark
 * when each like request has been handled, and the server's likes array is read under the data
 * lock at the end.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PostActivityTest extends ScreenTest {

    private PostActivity open(String userid) {
        signIn(userid);
        return Robolectric.buildActivity(PostActivity.class).setup().get();
    }

    @Test
    public void listsTheFeedWithItsCounts() {
        RecyclerView rv = open("S1001").findViewById(R.id.recycler_view_post);
        assertEquals(2, rowCount(rv));
        View first = row(rv, 0);
        assertEquals("Dr. Hemant Trivedi", text(first, R.id.tv_post_username));
        assertEquals("Annual day", text(first, R.id.tv_post_tile));
        assertEquals("Rehearsals for the annual day start on Monday.", text(first, R.id.tv_post_decription));
        assertEquals("2026-12-08 10:00", text(first, R.id.tv_post_timestamp));
        // The first post has one like in the seed.
        assertEquals("1", text(first, R.id.tv_post_totalikes));
        // The seed's viewer and this one.
        assertEquals("2", text(first, R.id.tv_post_totalviews));
    }

    @Test
    public void searchNarrowsByAuthorAndEmptyTextRestores() {
        PostActivity a = open("S1001");
        RecyclerView rv = a.findViewById(R.id.recycler_view_post);
        rowCount(rv);
        // Lower case with a trailing space still matches one author, whose post is Sports week.
        search(a, rv, "joshi ", 1);
        assertEquals("Sports week", text(row(rv, 0), R.id.tv_post_tile));
        search(a, rv, "", 2);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLikeIsStoredOncePerUserAndCounted() {
        RecyclerView rv = open("S1001").findViewById(R.id.recycler_view_post);
        rowCount(rv);
        ImageView heart = row(rv, 1).findViewById(R.id.heart_button);
        // getCreatedFromResId shows which drawable resource the heart currently displays.
        assertEquals(R.drawable.heart_off, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        // Waiting on the toast count lets the like request be handled before the heart and the
        // message are checked.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Liked!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart_on, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // The holder shown for another post starts with the heart off; then it shows this one again.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row(rv, 1));
        // Binding position 0 into the same holder checks that a bind sets the heart for its own
        // post rather than keeping the last one's.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(R.drawable.heart_off, shadowOf(heart.getDrawable()).getCreatedFromResId());
        adapter.onBindViewHolder(holder, 1);
        // This tap sends a second like for the same post. A toast count of 2 marks it as handled.
        heart.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        // Unlike sends nothing; liking again is sent and changes nothing on the server.
        heart.performClick();
        heart.performClick();
        // Only one of the two taps shows a toast, so the count moves from 2 to 3.
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        synchronized (server.data()) {
            JsonArray likes = server.list("posts").get(1).getAsJsonObject().getAsJsonArray("likes");
            // Three like taps by the same user leave a single stored entry.
            assertEquals(1, likes.size());
            assertEquals("S1001", likes.get(0).getAsString());
        }

        // A fresh screen reads the count from the server, so "1" here shows the repeated likes
        // were not counted.
        RecyclerView again = open("S1001").findViewById(R.id.recycler_view_post);
        rowCount(again);
        assertEquals("1", text(row(again, 1), R.id.tv_post_totalikes));
    }

    @Test
    public void imageOpensPostImageAndDocumentIconOpensTheViewer() {
        PostActivity a = open("S1001");
        RecyclerView rv = a.findViewById(R.id.recycler_view_post);
        rowCount(rv);
        // Post 0 uses one file for both its image and its document link, so both intents are
        // checked against this URL.
        String url = server.fileUrl("annual-day.png");

        row(rv, 0).findViewById(R.id.img_post_img).performClick();
        Intent image = nextStarted(a);
        assertEquals(PostImageActivity.class.getName(), image.getComponent().getClassName());
        // PostImageActivity gets the URL in "doc_url", while Document_view gets it in "fileurl".
        assertEquals(url, image.getStringExtra("doc_url"));

        row(rv, 0).findViewById(R.id.img_post_pdf).performClick();
        Intent document = nextStarted(a);
        assertEquals(Document_view.class.getName(), document.getComponent().getClassName());
        assertEquals(url, document.getStringExtra("fileurl"));
    }

    @Test
    public void emptyListShowsTheServersMessageAndServerDownSomethingWentWrong() {
        emptySection("posts");
        assertEquals("No post found", snackbarText(open("S1001")));

        server.stop();
        // With the server stopped, the request fails outright and the screen shows its generic
        // message.
        assertEquals("Something went wrong...!!", snackbarText(open("S1001")));
    }
}
