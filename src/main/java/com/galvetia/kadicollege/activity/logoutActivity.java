/*
 * Logs the user out without showing a screen of its own. It clears the logged-in flag and the
 * stored user row, then opens LoginActivity on a fresh task and finishes.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.kadicollege.helper.SQLiteHandler;
import com.galvetia.kadicollege.helper.SessionManager;

/**
 * Ends the session as StaffActivity.logoutUser() does, then shows the login screen on a new task.
 */
public class logoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionManager(this).setLogin(false);
        new SQLiteHandler(this).deleteUsers();

        Intent intent = new Intent(logoutActivity.this, LoginActivity.class);
        // CLEAR_TASK, used together with NEW_TASK, removes the earlier activities, so Back from
        // the login screen cannot reach a signed-in page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
