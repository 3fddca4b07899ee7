/*
 * Binds one TextView to the LiveData text of GalleryViewModel; the activity holds no text of its
 * own and makes no request.
 */
package com.galvetia.kadicollege.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.activity.ui.gallery.GalleryViewModel;

/**
 * The staff gallery: shows the text that GalleryViewModel holds. Reached from the staff home.
 */
public class StaffGalleryActivity extends AppCompatActivity {

    TextView tv_gallery_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_gallery);
        init();
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_gallery_text = findViewById(R.id.tv_gallery_text);

        // ViewModelProvider(this) scopes the model to this activity, so the same instance is
        // returned after a rotation and the text is not rebuilt.
        GalleryViewModel galleryViewModel = new ViewModelProvider(this).get(GalleryViewModel.class);
        // Observing with this activity as owner delivers updates only while it is started and
        // drops the observer when it is destroyed. A value already set arrives right away.
        galleryViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                tv_gallery_text.setText(text);
            }
        });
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
