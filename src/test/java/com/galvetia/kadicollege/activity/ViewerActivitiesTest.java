/*
 * Opens PostImageActivity and Document_view with the extra each one reads, doc_url or fileurl, set
 * to a file URL on the test server, and checks that the viewer uses that URL.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.galvetia.kadicollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * PostImageActivity and Document_view, opened with the extras PostActivity sends.
 */
public class ViewerActivitiesTest extends ScreenTest {

    @Test
    public void postImageShowsTheImageAtDocUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostImageActivity.class)
                .putExtra("doc_url", server.fileUrl("annual-day.png"));
        PostImageActivity a = Robolectric.buildActivity(PostImageActivity.class, intent).setup().get();
        ImageView image = a.findViewById(R.id.img_post_image);
        // The image is loaded after setup, so the test passes once the ImageView has a drawable.
        waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void documentViewLoadsTheFileUrl() {
        String url = server.fileUrl("c-unit1-notes.pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Document_view.class).putExtra("fileurl", url);
        Document_view a = Robolectric.buildActivity(Document_view.class, intent).setup().get();
        // Robolectric's WebView shadow only records the URL passed to loadUrl, so this checks that
        // the fileurl extra reaches it unchanged.
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webview_document)).getLastLoadedUrl());
    }
}
