/*
 * Hands the launching intent's "doc_url" extra straight to Glide. The up arrow enabled in init
 * finishes the activity.
 */
package com.galvetia.kadicollege.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galvetia.kadicollege.R;

/**
 * Shows a post's image, the URL in extra "doc_url", full screen.
 */
public class PostImageActivity extends AppCompatActivity {
    ImageView img_post_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_image);
        init();
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        img_post_image = findViewById(R.id.img_post_image);
        // Glide.with on the view's context ties the load to this activity's lifecycle, so a load
        // still running is cancelled when the screen is destroyed.
        Glide.with(img_post_image.getContext())
                .load(getIntent().getStringExtra("doc_url"))
                .into(img_post_image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
