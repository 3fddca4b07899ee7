/*
 * Runs the screen where a staff user records class attendance: picking a class, typing a subject
 * and a head count, and sending them to the server through Retrofit. onCreate opens the "cabme"
 * preferences and then calls init, which binds the views, wires both buttons and, when online,
 * loads the class list into the spinner. Picking a spinner entry stores that class's id in
 * attendclassid, and the submit path later sends it with the stored "userid". The two class lists
 * are matched by position, so spinner position N maps to server record N. The options menu opens
 * other screens, confirms logout, and passes search input on to the SearchView's default handling.
 */
package com.galvetia.kadicollege.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelResponceAddAttendance;
import com.galvetia.kadicollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.kadicollege.model.ModelStudyMaterialGetClass;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the SearchView's query listener in onCreateOptionsMenu. Both callbacks return
 * false, so queries go to the SearchView's default handling.
 */
public class StaffAttendanceActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = StaffAttendanceActivity.class.getSimpleName();
    EditText et_atten_subject, et_atten_totalpresent;
    Spinner et_atten_class;
    Button btn_view_attendance, btn_atten_submit;
    /**
     * Class id taken from the server record at the spinner's selected position. It is written only
     * by the spinner listener and read only when the submission is built.
     */
    String attendclassid;
    /**
     * Server class records, replaced by the response list in getattenClass. The spinner listener
     * indexes into it with the selected position, so its order must match attendclasslist.
     */
    List<ModelStudyMaterialGetClass> getattendclass;
    /**
     * Private preferences file "cabme". Both requests read "userid" from it, and an empty string
     * is sent when the key is absent.
     */
    SharedPreferences prefManager;
    private SearchView searchView;
    /**
     * Display names for the spinner adapter, built from getattendclass in the same order. It is
     * only appended to, never cleared, and getattenClass runs once per init, so each position
     * lines up with getattendclass.
     */
    List<String> attendclasslist = new ArrayList<>();

    /**
     * On API 23 and above, ORs the light-status-bar flag into the view's current flags, so
     * existing flags are kept and the icons turn dark. It then paints the bar white. Older
     * versions are left unchanged.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_attendance);
        // The preferences must be opened before init, because init may start the class request,
        // which reads "userid" from prefManager straight away.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);

        init();
    }

    private void init() {
        // Turns on the up arrow; onOptionsItemSelected handles its android.R.id.home press by
        // finishing this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_atten_subject = findViewById(R.id.et_atten_subject);
        et_atten_totalpresent = findViewById(R.id.et_atten_totalpresent);
        et_atten_class = findViewById(R.id.et_atten_class);
        btn_view_attendance = findViewById(R.id.btn_view_attendance);
        btn_atten_submit = findViewById(R.id.btn_atten_submit);
        // Starts as an empty list, so the spinner listener and the clear() in getattenClass have a
        // list to work on before any response arrives.
        getattendclass = new ArrayList<>();

        btn_view_attendance.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the attendance listing screen with no extras. This screen stays on
                        // the back stack underneath it.
                        Intent i=new Intent(StaffAttendanceActivity.this,StaffViewAttendanceActivity.class);
                        startActivity(i);

                    }
                }

        );

        btn_atten_submit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        validation();
                    }

                    // Checks run in a fixed order: connectivity first, then subject, then total
                    // present. Only the first failure is reported. For example, subject "Maths"
                    // with an empty count shows only the second message. The class choice is not
                    // checked here.
                    private void validation() {
                        if (GeneralCode.isConnectingToInternet(StaffAttendanceActivity.this)) {
                            if (GeneralCode.isEmptyString(et_atten_subject.getText().toString())) {
                                // The snackbar is anchored to the field that failed and restyled
                                // to a black background with white text. Every message on this
                                // screen uses the same styling.
                                Snackbar snackbar = Snackbar.make(et_atten_subject, "Please Enter Subject", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            } else if (GeneralCode.isEmptyString(et_atten_totalpresent.getText().toString())) {
                                Snackbar snackbar = Snackbar.make(et_atten_totalpresent, "Please Enter Total Present Student...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            } else {
                                getattendance();
                            }
                        } else {
                            // Offline, no field is checked; the GeneralCode dialog is shown
                            // instead.
                            GeneralCode.showDialog(StaffAttendanceActivity.this);
                        }
                    }

                    // A loading dialog is shown before the asynchronous call, and every callback
                    // path dismisses it. The count is sent as the raw text typed, without parsing,
                    // together with the stored user id, the subject and the selected class id.
                    private void getattendance() {
                        final CustomLoadingDialog pd = new CustomLoadingDialog(StaffAttendanceActivity.this);
                        pd.show();
                        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                        Call<ModelResponceAddAttendance> call = service.getAddattendance(prefManager.getString("userid", ""),
                                et_atten_subject.getText().toString(),
                                attendclassid,
                                et_atten_totalpresent.getText().toString());
                        call.enqueue(new Callback<ModelResponceAddAttendance>() {
                            @Override
                            public void onResponse(Call<ModelResponceAddAttendance> call, Response<ModelResponceAddAttendance> response) {
                                if (response.body() != null) {
                                    // Success needs a body, a status code equal to 200, and a
                                    // non-null message.
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {
                                            pd.dismiss();
                                            // The server's message is shown as a toast and
                                            // HomeActivity is started. This activity is not
                                            // finished, so it stays on the back stack behind the
                                            // home screen.
                                            Toast.makeText(StaffAttendanceActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                            Intent n = new Intent(StaffAttendanceActivity.this, HomeActivity.class);
                                            startActivity(n);
                                        } else {
                                            // A 200 reply without a message ends here. The
                                            // snackbar is passed the same message value that was
                                            // just found to be null.
                                            pd.dismiss();
                                            Snackbar snackbar = Snackbar.make(et_atten_subject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                            View snackBarView = snackbar.getView();
                                            snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                                            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        // Any status other than 200 shows the server's own
                                        // message, so the user sees the server's wording for the
                                        // rejection.
                                        pd.dismiss();
                                        Snackbar snackbar = Snackbar.make(et_atten_subject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    // Retrofit leaves the body null when the reply cannot produce
                                    // one, for example on a non-2xx HTTP status. A fixed generic
                                    // message is shown instead.
                                    pd.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_atten_subject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                    View snackBarView = snackbar.getView();
                                    snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                                    TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceAddAttendance> call, Throwable t) {
                                // Retrofit calls this for network errors or a reply it could not
                                // convert. The dialog is dismissed and the generic message is
                                // shown.
                                pd.dismiss();
                                Snackbar snackbar = Snackbar.make(et_atten_subject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }
                }

        );

        // The class list is requested only once, from init. If the device is offline here, the
        // spinner stays empty until the screen is opened again.
        if (GeneralCode.isConnectingToInternet(this)) {
            getattenClass();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    /**
     * Fetches the classes for the stored user id. On a 200 reply with data, it fills the spinner
     * and attaches the listener that sets attendclassid. Every other outcome dismisses the dialog
     * and shows a snackbar anchored to the spinner.
     */
    private void getattenClass() {
        final CustomLoadingDialog pd = new CustomLoadingDialog(this);
        pd.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStudyMaterialClass> call = service.getattendanceClass(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseStudyMaterialClass>() {
            @Override
            public void onResponse(Call<ModelResponseStudyMaterialClass> call, Response<ModelResponseStudyMaterialClass> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // clear() empties the old list object, then the field is pointed at
                            // the response's list, which holds the records from then on.
                            getattendclass.clear();
                            getattendclass = response.body().getData();
                            // Copies names in server order. For example, records {classid "7",
                            // classname "FY"} and {classid "9", classname "SY"} give names ["FY",
                            // "SY"]. Choosing position 1 then sets attendclassid to "9".
                            for (int i = 0; i < getattendclass.size(); i++) {
                                attendclasslist.add(getattendclass.get(i).getClassname());
                            }
                            pd.dismiss();
                            // The adapter wraps attendclasslist itself. simple_spinner_item draws
                            // the closed spinner and the dropdown resource set next draws the open
                            // list.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                    (StaffAttendanceActivity.this, android.R.layout.simple_spinner_item, attendclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            et_atten_class.setAdapter(adapter);
                            // The listener is attached only after the adapter is set, so every
                            // position it receives indexes into the freshly loaded getattendclass.
                            et_atten_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // Looks up the id by position rather than by the displayed
                                    // name, so two classes with the same name still map to
                                    // different ids.
                                    attendclassid = getattendclass.get(position).getClassid();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            // A 200 reply with no data list shows the server message, and the
                            // spinner keeps no adapter.
                            pd.dismiss();
                            Snackbar snackbar = Snackbar.make(et_atten_class, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A status other than 200 shows the server's message, and no adapter or
                        // listener is attached.
                        pd.dismiss();
                        Snackbar snackbar = Snackbar.make(et_atten_class, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    pd.dismiss();
                    Snackbar snackbar = Snackbar.make(et_atten_class, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                    TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStudyMaterialClass> call, Throwable t) {
                pd.dismiss();
                Snackbar snackbar = Snackbar.make(et_atten_class, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Default back handling. The typed subject, count and class choice are not saved anywhere, so
     * they are lost when the screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu. The cast below needs menu_main's action_search item to
        // use the framework SearchView as its action view.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // Binds the SearchView to this activity's searchable configuration and shows a submit
        // button. Query events then come back to the two callbacks at the end of this class.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen but does not return here. Control falls through the
        // other id checks, none of which match, and ends in the super call.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }

        // Each matched menu item starts its screen with no extras and returns true to mark the
        // event handled. This activity is not finished, so back returns here.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, MyProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;
        }
        // Logout only opens a confirmation sheet here; leaving the session happens if the user
        // confirms there.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();

            return true;
        }
        // Ids not matched above, including home after its finish(), go to the framework's default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows a confirmation sheet titled with the app name. OK starts logoutActivity and
     * shows a toast; cancel is given no listener. This activity is not finished on either choice.
     */
    private void createAndShowDialog() {

        new DialogSheet(StaffAttendanceActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent n = new Intent(StaffAttendanceActivity.this, logoutActivity.class);
                        startActivity(n);
                        Toast.makeText(StaffAttendanceActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();

    }
    /**
     * Returning false on each text change reports the change as unhandled, so nothing is filtered
     * on this screen.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    /**
     * Returning false lets the SearchView carry out its default submit, which uses the searchable
     * configuration set in onCreateOptionsMenu.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }
}
