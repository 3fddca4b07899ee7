/*
 * Fills the field from NetworkClient's current base URL. On save, it checks the text with OkHttp's
 * HttpUrl.parse before passing it to NetworkClient.setBaseUrl. The value stored under
 * KadiCollegeApp.KEY_BASE_URL in the KadiCollegeApp.PREFS_SETTINGS file is what NetworkClient
 * reports afterwards, not the raw text.
 */
package com.galvetia.kadicollege.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.kadicollege.KadiCollegeApp;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.retrofit.NetworkClient;

import okhttp3.HttpUrl;

/**
 * Shows the server address the app uses and lets the user change it. The new address is used at
 * once and saved, and KadiCollegeApp applies it again at the next start; an empty one restores
 * the default.
 */
public class SettingsActivity extends AppCompatActivity {
    EditText et_settings_baseurl;
    Button btn_settings_save;
    SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        settings = getSharedPreferences(KadiCollegeApp.PREFS_SETTINGS, MODE_PRIVATE);
        init();
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_settings_baseurl = findViewById(R.id.et_settings_baseurl);
        btn_settings_save = findViewById(R.id.btn_settings_save);
        et_settings_baseurl.setText(NetworkClient.getBaseUrl());

        btn_settings_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String baseUrl = et_settings_baseurl.getText().toString().trim();
                if (!baseUrl.isEmpty() && HttpUrl.parse(baseUrl) == null) {
                    showSnackbar("Please Enter a valid server address");
                    return;
                }
                NetworkClient.setBaseUrl(baseUrl);
                // The address is read back from NetworkClient rather than saving baseUrl. The
                // saved and shown values are therefore whatever setBaseUrl settled on, such as the
                // default after an empty entry.
                settings.edit().putString(KadiCollegeApp.KEY_BASE_URL, NetworkClient.getBaseUrl()).apply();
                et_settings_baseurl.setText(NetworkClient.getBaseUrl());
                Toast.makeText(SettingsActivity.this, "Server address saved", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSnackbar(String message) {
        GeneralCode.showSnackbar(et_settings_baseurl, message);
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
