/*
 * Staff dashboard screen that sends the user to other screens through a grid of tiles, a bottom
 * navigation bar and an options menu. On creation it binds every tile, starts an animated
 * background and, when online, asks the server whether the user id stored in shared preferences
 * may see the leave approval card, then shows or hides that card. It also requests storage
 * permission if it is missing. If the session is not logged in, it clears local user rows and
 * moves to the login screen. Logging out from the menu first asks for confirmation in a dialog
 * sheet.
 */
package com.galvetia.kadicollege.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.helper.SQLiteHandler;
import com.galvetia.kadicollege.helper.SessionManager;
import com.galvetia.kadicollege.model.ModelResponseCheckLogin;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.lang.reflect.Field;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffActivity extends Activity{


    /**
     * Opened in onCreate before getprincipal runs, which depends on that order; getprincipal reads
     * its "userid" key, falling back to an empty string when the key is absent.
     */
    SharedPreferences prefManager;
    private SQLiteHandler db;
    /**
     * Holds the logged-in flag that onCreate checks and logoutUser clears.
     */
    private SessionManager session;
    private Context context;
    private RecyclerView recyclerView;
    private TextView mTextMessage;
    private TextView UserName;
    private TextView created_At;
    private ImageView user_profile_image;
    /**
     * Tile layouts bound in onCreate, each given a click listener that opens one screen;
     * staff_btn_timetable and staff_btn_events are layouts here despite their button-style names.
     */
    LinearLayout staff_assignment    ,staff_attendance    ,staff_syllabus, staff_daily_diary, staff_todo_list, staff_leave, staff_student_message, staff_gallery, staff_video_lacture, staff_study_material,
    staffpost , staff_message ,staff_btn_timetable ,staff_btn_events ;
    /**
     * Leave approval card whose visibility is set by the server reply in getprincipal; until a
     * reply arrives it keeps the visibility given in the layout.
     */
    CardView staff_btn_leave_approv;
    Button staff_personal_message;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to tell
     * this storage request apart from any other.
     */
    private static final int STORAGE_PERMISSION_CODE = 123;

    /**
     * Bottom navigation handler: each of the three known item ids starts its screen and returns
     * true so the item is drawn as selected; any other id returns false and the selection is not
     * shown.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(i);
                    return true;
                case R.id.navigation_notifications:
                    Intent in = new Intent(getApplicationContext(), StaffNotificationActivity.class);
                    startActivity(in);
                    return true;
                case R.id.navigation_person:
                    Intent j = new Intent(getApplicationContext(), MyProfileActivity.class);
                    startActivity(j);
                    return true;
            }
            return false;
        }
    };



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }


    /**
     * Menu ids are checked one after another and each match opens a screen and returns true;
     * unmatched ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // finish() does not return here, so the home id still runs through the remaining checks
        // and ends at the super call.
        if (id == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_profile) {
            Intent i = new Intent(this,MyProfileActivity.class);
            startActivity(i);
            return true;
        }



        if (item.getItemId() == R.id.action_message) {
            Intent i = new Intent(this, MessageActivity.class);

            startActivity(i);

            return true;
        }

        if (item.getItemId() == R.id.action_event) {
            Intent i = new Intent(this, EventActivity.class);

            startActivity(i);

            return true;
        }

        if (item.getItemId() == R.id.action_settings) {
            Intent i = new Intent(this, SettingsActivity.class);
            startActivity(i);
            return true;
        }

        if (item.getItemId() == R.id.action_posts) {
            Intent i = new Intent(this, PostActivity.class);
            startActivity(i);
            return true;
        }

        if (item.getItemId() == R.id.action_assignment) {
            Intent i = new Intent(this, AssignmentActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            Intent i = new Intent(this, MaterialActivity.class);
            startActivity(i);
            return true;
        }
        // Logout is not done directly; createAndShowDialog asks for confirmation first.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns true only when write-external-storage permission is granted; onCreate uses this to
     * decide whether to call requestStoragePermission.
     */
    private boolean isReadStorageAllowed() {

        //Getting the permission status

        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);



        //If permission is granted returning true

        if (result == PackageManager.PERMISSION_GRANTED)

            return true;



        //If permission is not granted returning false

        return false;

    }

    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results for STORAGE_PERMISSION_CODE are read but cause no further action; any other
        // request code starts a new storage permission request.
        switch (requestCode) {
            case STORAGE_PERMISSION_CODE:

                // The grant array can be empty when the permission dialog is dismissed without an
                // answer, so index 0 is read only after this length check.
                if (grantResults.length > 0) {

                    int permissionGranted = grantResults[0];

                }

                break;

            default:

                requestStoragePermission();

                break;

        }

    }



    /**
     * Returns at once if read-external-storage is already granted; otherwise it shows the system
     * dialog, and the answer comes back through onRequestPermissionsResult with
     * STORAGE_PERMISSION_CODE.
     */
    private void requestStoragePermission() {

        if (ContextCompat.checkSelfPermission(this,

                Manifest.permission.READ_EXTERNAL_STORAGE)

                == PackageManager.PERMISSION_GRANTED)

            return;



        ActivityCompat.shouldShowRequestPermissionRationale(this,

                Manifest.permission.READ_EXTERNAL_STORAGE);

        ActivityCompat.requestPermissions(this,

                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},

                STORAGE_PERMISSION_CODE);



    }


    /**
     * Order matters: the layout must be set before views are bound, the navigation view must be
     * looked up before the listener is attached at the end, and db and session must exist before
     * logoutUser can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);

        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        staffpost = findViewById(R.id.staffpost);
        staff_message = findViewById(R.id.staff_message);
        staff_attendance = findViewById(R.id.staff_attendance);
        staff_student_message = findViewById(R.id.staff_student_message);
        staff_assignment = findViewById(R.id.staff_assignment);
        staff_study_material = findViewById(R.id.staff_study_material);
        staff_gallery = findViewById(R.id.staff_gallery);
        staff_video_lacture = findViewById(R.id.staff_video_lacture);
        staff_syllabus = findViewById(R.id.staff_syllabus);
        staff_daily_diary = findViewById(R.id.staff_daily_diary);
        staff_todo_list = findViewById(R.id.staff_todo_list);
        staff_leave = findViewById(R.id.staff_leave);
        staff_personal_message = findViewById(R.id.staff_personal_message);
        staff_btn_timetable = findViewById(R.id.staff_btn_timetable);
        staff_btn_events = findViewById(R.id.staff_btn_events);
        staff_btn_leave_approv = findViewById(R.id.staff_btn_leave_approv);

        ConstraintLayout layout;
        layout=findViewById(R.id.layout);
        // The cast assumes the background of R.id.layout is an AnimationDrawable; any other
        // drawable type would throw a ClassCastException here.
        AnimationDrawable animationDrawable=(AnimationDrawable)layout.getBackground();

        // Durations are in milliseconds: each frame fades in over 2000 ms and fades out over 4000
        // ms, so consecutive frames cross-fade.
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

        Button logout = findViewById(R.id.logoutbtn);

        // The principal check only runs with a connection; offline, a dialog is shown and the
        // leave approval card keeps its layout visibility.
        if(GeneralCode.isConnectingToInternet(StaffActivity.this)){
            getprincipal();
        }else{
            GeneralCode.showDialog(StaffActivity.this);
        }


        if (!isReadStorageAllowed()) {

            requestStoragePermission();

        }

            BottomNavigationView navigationView = findViewById(R.id.navigation);
            // Applied before the listener is attached so the bar is drawn in its final mode from
            // the start.
            disableShiftMode(navigationView);
            View personItem = navigationView.findViewById(R.id.navigation_person);
            // Forces the profile item visible whatever its state in the menu resource.
            personItem.setVisibility(View.VISIBLE);


        db = new SQLiteHandler(getApplicationContext());


        // session manager
        session = new SessionManager(getApplicationContext());

        // logoutUser calls finish(), but onCreate still runs to the end, so the listeners below
        // are attached even on the way to the login screen.
        if (!session.isLoggedIn()) {
            logoutUser();
        }

        // Fetching user details from sqlite
        db.getUserDetails();

        // The navigation view was looked up above; attaching here wires the three bottom items to
        // mOnNavigationItemSelectedListener.
        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        //.......................................Posts...............................................

        staffpost.setOnClickListener(new View.OnClickListener() {
            // Each tile click builds an explicit intent for one screen; the application context is
            // enough because the intent only names the target class.
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), PostActivity.class);
                startActivity(startNewActivity);
            }
        });

        //........................................Staff..............................................

        staff_message.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This opens the same screen as the action_message menu item.
                Intent startNewActivity = new Intent(getApplicationContext(), MessageActivity.class);
                startActivity(startNewActivity);
            }
        });

        //........................................Student Attendance..............................................

        staff_attendance.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffAttendanceActivity.class);
                startActivity(startNewActivity);
            }
        });

        //.........................................Student messages............................................

        staff_student_message.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffStudentMessageActivity.class);
                startActivity(startNewActivity);
            }
        });

        //.........................................Student assignment...........................................

        staff_assignment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This opens the same screen as the action_assignment menu item.
                Intent startNewActivity = new Intent(getApplicationContext(), AssignmentActivity.class);
                startActivity(startNewActivity);
            }
        });


        //...........................................Student study material.........................................

        staff_study_material.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffStudyMaterialActivity.class);
                startActivity(startNewActivity);
            }
        });

        //.............................................Student Gallery.............................................

        staff_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffGalleryActivity.class);
                startActivity(startNewActivity);
            }
        });

        //...............................................Student Video Lacture........................................

        staff_video_lacture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffVideoLactureActivity.class);
                startActivity(startNewActivity);
            }
        });
        //........................................Student Syllabus.................................................

        staff_syllabus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffSyllabusActivity.class);
                startActivity(startNewActivity);
            }
        });
        //..........................................Daily Diary.....................................................

        staff_daily_diary.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffDailyDiaryTimesheetActivity.class);
                startActivity(startNewActivity);
            }
        });

        //....................................To-Do-List......................................................................

        staff_todo_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffToDoListActivity.class);
                startActivity(startNewActivity);
            }
        });

        //......................................................Staff-Leave.....................................................

        staff_leave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffLeaveActivity.class);
                startActivity(startNewActivity);
            }
        });

        //.................................................Staff-Personal Message...............................................

        staff_personal_message.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffPersonalMessageActivity.class);
                startActivity(startNewActivity);
            }
        });

        //.......................................................TimeTable.................................................

        staff_btn_timetable.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffTimeTableActivity.class);
                startActivity(startNewActivity);
            }
        });

        //.....................................................Events...........................................................

        staff_btn_events.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This opens the same screen as the action_event menu item.
                Intent startNewActivity = new Intent(getApplicationContext(), EventActivity.class);
                startActivity(startNewActivity);
            }
        });

        //................................................Staff-Leave-Approve..................................................

        staff_btn_leave_approv.setOnClickListener(new View.OnClickListener() {
            // Reachable only while getprincipal has left the card visible, since a GONE view
            // receives no clicks.
            public void onClick(View v) {
                Intent startNewActivity = new Intent(getApplicationContext(), StaffLeaveApproveActivity.class);
                startActivity(startNewActivity);
            }
        });


    }

    /**
     * Shows a loading dialog, sends the stored user id to the principal status endpoint, and on a
     * 200 status sets the leave approval card from the returned data flag; every branch of both
     * callbacks dismisses the dialog.
     */
    private void getprincipal() {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        // A service instance is created per call from the shared Retrofit client.
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseCheckLogin> typeCall = networkService.getStatusCheckprincipal(prefManager.getString("userid", ""));
        // enqueue runs the request in the background; Retrofit on Android delivers these callbacks
        // on the main thread, so the card's visibility can be changed directly inside them.
        typeCall.enqueue(new Callback<ModelResponseCheckLogin>() {
            @Override
            public void onResponse(Call<ModelResponseCheckLogin> call, Response<ModelResponseCheckLogin> response) {
                // A null body (for example a non-success HTTP reply) only dismisses the dialog and
                // leaves the card unchanged.
                if (response.body() != null) {
                    // getStatusCode() is compared with equals against a boxed 200; any other
                    // status only dismisses the dialog.
                    if (response.body().getStatusCode().equals(200)) {
                        customLoadingDialog.dismiss();

                        // 1 shows the leave approval card, 0 hides it
                        if (response.body().getData() == 1) {
                            // findViewById on a view also matches the view itself, so this returns
                            // the card staff_btn_leave_approv.
                            View leaveApproveCard = staff_btn_leave_approv.findViewById(R.id.staff_btn_leave_approv);
                            leaveApproveCard.setVisibility(View.VISIBLE);

                        } else if (response.body().getData() == 0) {
                            View leaveApproveCard = staff_btn_leave_approv.findViewById(R.id.staff_btn_leave_approv);
                            leaveApproveCard.setVisibility(View.GONE);
                        }
                    } else {

                        customLoadingDialog.dismiss();

                    }
                } else {

                    customLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseCheckLogin> call, Throwable t) {
                // On a network or parsing failure the dialog is dismissed and the card keeps its
                // current visibility.
                customLoadingDialog.dismiss();

            }
        });
    }

    /**
     * Clears the logged-in flag and the local user rows before opening the login screen, and
     * finishes this screen so Back does not return to it.
     */
    private void logoutUser() {
        session.setLogin(false);

        db.deleteUsers();

        // Launching the login activity
        Intent intent = new Intent(StaffActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Uses reflection to set the private mShiftingMode field of the bar's first child to false,
     * then re-applies each item's checked state so the items redraw. If the Material library has
     * no such field, the exception is caught and the bar keeps its default mode.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        // Casts the bar's first child, which is assumed to be its BottomNavigationMenuView.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is switched off again once the field is written.
            shiftingMode.setAccessible(false);
            // Setting each item's checked value to its current state makes the view rebuild its
            // layout under the changed mode.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Shows a confirmation sheet. OK opens logoutActivity and shows a toast, but this screen is
     * not finished here. Cancel has no listener attached.
     */
    private void createAndShowDialog() {
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(StaffActivity.this, logoutActivity.class);

                        startActivity(i);
                        Toast.makeText(StaffActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

}
