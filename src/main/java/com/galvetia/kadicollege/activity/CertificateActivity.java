/*
 * Serves as a menu screen for certificate requests, where each of five buttons opens its own
 * certificate activity. onCreate sets the layout before init, because init looks up the buttons in
 * that layout and attaches their click listeners. onOptionsItemSelected handles the up arrow and
 * the profile, message, event and logout item ids. The screen keeps no data of its own: each
 * target starts from an explicit Intent with no extras.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.kadicollege.R;

public class CertificateActivity extends AppCompatActivity {
    /**
     * Filled once by init from the layout; each field is used only to attach its click listener.
     */
    Button btn_Bonafide, btn_Character, btn_No_Object, btn_Trial, btn_CGPA_Percentage;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);

        // Must follow setContentView, since the findViewById lookups in init search the layout
        // that was just set.
        init();
    }

    private void init() {

        // Requires the theme to supply an action bar; the up arrow it shows arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_Bonafide = findViewById(R.id.btn_Bonafide);
        btn_Character = findViewById(R.id.btn_Character);
        btn_No_Object = findViewById(R.id.btn_No_Object);
        btn_Trial = findViewById(R.id.btn_Trial);
        btn_CGPA_Percentage = findViewById(R.id.btn_CGPA_Percentage);

        //Onlick Listener
        btn_Bonafide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The target screen receives nothing from here because the Intent carries no
                // extras; the other four listeners follow the same pattern with their own target
                // classes.
                Intent intent = new Intent(getApplicationContext(), BonafideCertificateActivity.class);
                startActivity(intent);
            }
        });

        btn_Character.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), CharacterCertificateActivity.class);
                startActivity(intent);
            }
        });

        btn_No_Object.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), NoObjectCertificateActivity.class);
                startActivity(intent);
            }
        });


        btn_Trial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), TrialCertificateActivity.class);
                startActivity(intent);
            }
        });


        btn_CGPA_Percentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), CGPAPercentageCertificateActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home branch finishes the activity but does not return, so the id is still checked
        // against the four menu ids below and, matching none, reaches the superclass call.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Each matched menu item opens its screen on top of this one and returns true to mark the
        // event as consumed.
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
            return true;

        } else if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(this, EventActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            Intent intent = new Intent(this, logoutActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet whose OK button opens the logout screen and then shows a short
     * toast; Cancel is given no listener.
     */
    private void createAndShowDialog() {
        new DialogSheet(CertificateActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CertificateActivity.this, logoutActivity.class));

                        Toast.makeText(CertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }
}
