package com.galvetia.kadicollege.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.kadicollege.R;

/**
 * Shows the file at the URL in extra "fileurl" in a WebView.
 */
public class Document_view extends AppCompatActivity {
    WebView webview_document;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_view);
        init();
    }

    /**
     * JavaScript stays at the WebView default, which is off.
     */
    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webview_document = findViewById(R.id.webview_document);
        // Links inside the document open here too, not in another app.
        webview_document.setWebViewClient(new WebViewClient());
        // The URL is loaded as given. AssignmentActivity rows put it in the "fileurl" extra.
        webview_document.loadUrl(getIntent().getStringExtra("fileurl"));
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
