/*
 * The student's home screen. init looks up each button and sets a click listener that starts one
 * activity. The options menu is a second way to reach screens, some also on buttons and some only
 * there (events, settings, assignments, material). Logout does not act at once but goes through a
 * confirmation sheet. Nothing here loads data; every screen it opens fetches its own.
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

/**
 * The student home: one button for each student screen.
 */
public class HomeActivity extends AppCompatActivity {
    // Student screens
    Button btn_notification, btn_message, btn_post, btn_profile;

    // Certificates
    Button btn_certificates;

    // Feedback
    Button btn_college_feedback, btn_professor_feedback, btn_syllabus_feedback;

    // Quiz and test
    Button btn_quiz;
    /**
     * The test button opens testActivity, a screen apart from the quiz.
     */
    Button btn_test;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // All wiring happens in init, after setContentView, because findViewById needs the
        // inflated layout.
        init();
    }

    private void init() {
        // Student screens
        btn_notification = findViewById(R.id.btn_notification);
        btn_message = findViewById(R.id.btn_message);
        btn_post = findViewById(R.id.btn_post);
        btn_profile = findViewById(R.id.btn_profile);
        // Each listener builds an explicit intent for one screen; no extras are passed, so each
        // target reads what it needs from preferences or the server.
        btn_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                startActivity(intent);
            }
        });
        btn_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                startActivity(intent);
            }
        });
        btn_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), PostActivity.class);
                startActivity(intent);
            }
        });
        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MyProfileActivity.class);
                startActivity(intent);
            }
        });

        // Certificates
        btn_certificates = findViewById(R.id.btn_certificates);
        // One entry point for all certificates; CertificateActivity leads on to the separate
        // forms.
        btn_certificates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CertificateActivity.class);
                startActivity(intent);
            }
        });

        // Feedback
        btn_college_feedback = findViewById(R.id.btn_college_feedback);
        // The three feedback screens each have their own button and activity.
        btn_college_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), CollegeFeedbackActivity.class));
            }
        });
        btn_professor_feedback = findViewById(R.id.btn_professor_feedback);
        btn_professor_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ProfessorFeedbackActivity.class));
            }
        });
        btn_syllabus_feedback = findViewById(R.id.btn_syllabus_feedback);
        btn_syllabus_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SyllabusFeedbackActivity.class));
            }
        });

        // Quiz and test
        btn_quiz = findViewById(R.id.btn_quiz);
        btn_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
                startActivity(intent);
            }
        });
        btn_test = findViewById(R.id.btn_test);
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), testActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main, whose item ids are matched in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each known item starts its screen and returns true to mark the event handled; any other id,
     * such as home, falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(HomeActivity.this, MyProfileActivity.class));
            return true;
        }
        // Profile, messages and posts are reachable both from buttons and from this menu.
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(HomeActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(HomeActivity.this, EventActivity.class));
            return true;
        }
        // Settings is reached only from this menu.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(HomeActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(HomeActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(HomeActivity.this, MaterialActivity.class));
            return true;
        }
        // Logout only opens the confirmation sheet; the logout itself starts from its OK button.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the logout confirmation. OK starts logoutActivity and shows a toast; Cancel passes no
     * listener, so it only closes the sheet.
     */
    private void createAndShowDialog() {
        new DialogSheet(HomeActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This activity is not finished here, so it stays below logoutActivity in
                        // the back stack.
                        startActivity(new Intent(HomeActivity.this, logoutActivity.class));
                        Toast.makeText(HomeActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
