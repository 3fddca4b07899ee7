/*
 * Lets a logged-in staff member fill in and submit a leave application. On creation the activity
 * starts five asynchronous Retrofit requests, each keyed by the user id held in shared
 * preferences. They fill spinners for leave type, available balance, leave days, the person
 * covering during leave and the approver, and choosing a leave type refetches the balance and day
 * lists for that type. Each spinner's item listener copies a value from its model list into a
 * String field, and the submit button checks the four text fields before sending those String
 * fields along with the typed dates, reason and contact number. Date fields open pickers through
 * the activity's own click handler, and the options menu opens other screens or a logout
 * confirmation.
 */
package com.galvetia.kadicollege.activity;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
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
import com.galvetia.kadicollege.model.ModelAvailableLeaveBalance;
import com.galvetia.kadicollege.model.ModelDuringLeaveList;
import com.galvetia.kadicollege.model.ModelLeaveDays;
import com.galvetia.kadicollege.model.ModelLeaveRequestTo;
import com.galvetia.kadicollege.model.ModelLeaveType;
import com.galvetia.kadicollege.model.ModelResponceUpdateProfile;
import com.galvetia.kadicollege.model.ModelResponseAvailableLeaveBalance;
import com.galvetia.kadicollege.model.ModelResponseDuringLeaveList;
import com.galvetia.kadicollege.model.ModelResponseLeaveDays;
import com.galvetia.kadicollege.model.ModelResponseLeaveRequestTo;
import com.galvetia.kadicollege.model.ModelResponseLeaveType;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that both date fields can share the single onClick at the end
 * of the class; the two buttons get their own anonymous listeners in init instead.
 */
public class StaffLeaveActivity  extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = StaffLeaveActivity.class.getSimpleName();
    /**
     * Assigned in onCreate before init runs, which matters because every loader and the submit
     * call read the "userid" entry from it as soon as they are invoked.
     */
    SharedPreferences prefManager;
    /**
     * Free-text inputs. The two date fields are filled by the pickers in onClick, and all four
     * fields are checked for emptiness, in this order, before anything is submitted.
     */
    EditText et_sl_fromdate, et_sl_todate, et_sl_leavereason, et_sl_contactno;
    /**
     * Each spinner gets its adapter from its own loader; the balance and days spinners get a new
     * adapter every time a leave type is selected.
     */
    Spinner spn_sl_leavetype, spn_sl_leavedays, spn_sl_duringleave, spn_sl_requestto, spn_sl_availableleave;
    Button btn_sl_submit, btn_sl_leavelist;
    /**
     * Labels for the leave type spinner. The item listener reads getLeavetype at the spinner
     * position, so entry i here has to describe entry i there.
     */
    List<String> leavelist = new ArrayList<>();
    /**
     * Holds the leave type models from the last successful response; the loader replaces this
     * reference with the response list rather than copying items into it.
     */
    List<ModelLeaveType> getLeavetype;
    /**
     * The remaining label and model pairs follow one pattern: the loader clears the label list,
     * swaps in the response list as the model list and rebuilds the labels in the same order.
     * Spinner positions can therefore index both lists.
     */
    List<String> leavedayslist = new ArrayList<>();
    List<ModelLeaveDays> getLeavedays;
    List<String> duringleaveslist = new ArrayList<>();
    List<ModelDuringLeaveList> getduringLeaves;
    List<String> leaverequesttolist = new ArrayList<>();
    List<ModelLeaveRequestTo> getLeaverequestto;
    List<String> availableleavelist = new ArrayList<>();
    List<ModelAvailableLeaveBalance> getAvailableleave;
    /**
     * Scratch values for the date pickers. Each click overwrites them with today's date, so a
     * picker always opens on the current day, not on a date already typed into the field.
     */
    private int mYear, mMonth, mDay;
    private SearchView searchView;
    /**
     * These are set by the spinner listeners and sent with the application. leave_id is also
     * passed to the dependent loaders.
     */
    String leave_id, availableleave_id, leavedays_id, duringleaves_id, leaverequestto_id;

    /**
     * Switches the status bar to white with dark icons. The light status bar flag and
     * setStatusBarColor need API 23 or later, so older devices are left unchanged.
     */
    private void whiteNotificationBar(View view) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current visibility flags are read and OR-ed with the new one so that other
            // system UI settings already on the view are kept.
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be inflated before init, because init looks up every view by id and
        // keeps the references.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_leave);
        // Named preferences file opened with MODE_PRIVATE; the only entry read in this class is
        // "userid", with an empty-string default.
        prefManager = getSharedPreferences("cabme",
                Context.MODE_PRIVATE);
        init();
    }
    /**
     * Binds the views, creates empty model lists, wires the date fields and buttons, and starts
     * the five list loads. Each load has its own connectivity check, so when offline
     * GeneralCode.showDialog is called once per load, five times in all. Each loader also shows
     * its own CustomLoadingDialog, so several can be open while the requests are pending, each
     * dismissed only by its own callback.
     */
    private void init() {
        // Shows the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home,
        // which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_sl_fromdate = findViewById(R.id.et_sl_fromdate);
        et_sl_todate = findViewById(R.id.et_sl_todate);
        et_sl_leavereason = findViewById(R.id.et_sl_leavereason);
        et_sl_contactno = findViewById(R.id.et_sl_contactno);
        btn_sl_submit = findViewById(R.id.btn_sl_submit);
        btn_sl_leavelist = findViewById(R.id.btn_sl_leavelist);
        spn_sl_leavetype = findViewById(R.id.spn_sl_leavetype);
        spn_sl_leavedays = findViewById(R.id.spn_sl_leavedays);
        spn_sl_duringleave = findViewById(R.id.spn_sl_duringleave);
        spn_sl_requestto = findViewById(R.id.spn_sl_requestto);
        spn_sl_availableleave = findViewById(R.id.spn_sl_availableleave);
        // The model lists start empty and non-null, so the loaders' clear() calls have a list to
        // work on before the first response replaces it.
        getLeavetype = new ArrayList<>();
        getLeavedays = new ArrayList<>();
        getduringLeaves = new ArrayList<>();
        getLeaverequestto = new ArrayList<>();
        getAvailableleave = new ArrayList<>();


        // Both date fields report to this activity's onClick, which tells them apart by comparing
        // the view reference.
        et_sl_fromdate.setOnClickListener(this);
        et_sl_todate.setOnClickListener(this);

        // Loads the leave types; the listener that loader installs on the type spinner later
        // drives the balance and days loads with a real leave type id.
        if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
            getLeaveTypeList();
        } else {
            GeneralCode.showDialog(StaffLeaveActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
            // No leave type has been chosen yet, so leave_id still holds its default null and that
            // is what this first request sends. Once the type spinner reports a selection, its
            // listener requests this list again with the chosen type's id.
            getLeaveDaysList(leave_id);
        } else {
            GeneralCode.showDialog(StaffLeaveActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
            getduringLeavesList();
        } else {
            GeneralCode.showDialog(StaffLeaveActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
            // The approver list is likewise independent of the leave type and loaded once.
            getLeaverequesttoList();
        } else {
            GeneralCode.showDialog(StaffLeaveActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
            // Same as the days load: the balance list is requested now with the unset id and again
            // whenever a leave type is selected.
            getAvailableleaveList(leave_id);
        } else {
            GeneralCode.showDialog(StaffLeaveActivity.this);
        }


        // Opens the list of the user's submitted leaves; this form stays underneath on the back
        // stack.
        btn_sl_leavelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StaffLeaveActivity.this, MyLeaveListActivity.class);
                startActivity(intent);
            }
        });

        // A tap runs validation first; the network request in getSaveLeave is made only when
        // validation reaches its final branch.
        btn_sl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Checks connectivity, then the text fields in screen order, stopping at the first
            // empty one and showing a Snackbar anchored to that field. For example, with a from
            // date filled but the to date empty, only the to date message appears and no request
            // is sent. Spinner-backed values are not checked here; the submit call sends whatever
            // the item listeners last stored.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
                    if (GeneralCode.isEmptyString(et_sl_fromdate.getText().toString())) {
                        // Every Snackbar in this class is styled the same way: primary-colour
                        // background, white action text and white message text, the message view
                        // being found through the Material library's snackbar_text id.
                        Snackbar snackbar = Snackbar.make(et_sl_fromdate, "Please Enter From Date", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_sl_todate.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_sl_todate, "Please Enter To Date", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_sl_leavereason.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_sl_leavereason, "Please Enter Leave Reason", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_sl_contactno.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_sl_contactno, "Please Enter All contact no. on leave", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();


                    } else {
                        // All four text fields are non-empty at this point, so the application is
                        // sent.
                        getSaveLeave();
                    }

                } else {
                    GeneralCode.showDialog(StaffLeaveActivity.this);
                }
            }

            // Sends the application and reports the outcome. The loading dialog is shown before
            // the request, and every branch of both callbacks dismisses it, so it never stays open
            // after a reply or a failure.
            private void getSaveLeave() {

                CustomLoadingDialog customDialog = new CustomLoadingDialog(StaffLeaveActivity.this);
                customDialog.show();
                // A new service proxy is built from NetworkClient.getClient() for each request;
                // every loader in this class follows the same pattern.
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // The server receives the values that the item listeners store for each spinner:
                // the leave type id, the balance, the days, and the names of the stand-in and the
                // approver. The final argument is always the fixed string "second_half".
                Call<ModelResponceUpdateProfile> call = service.getsaveLeave(prefManager.getString("userid", ""), leave_id,
                        availableleave_id, leavedays_id, et_sl_fromdate.getText().toString(),
                        et_sl_todate.getText().toString(), et_sl_leavereason.getText().toString(),
                        et_sl_contactno.getText().toString(),
                        duringleaves_id, leaverequestto_id, "second_half");
                // enqueue runs the request asynchronously, and Retrofit on Android delivers both
                // callbacks on the main thread, so the views can be updated directly inside them.
                call.enqueue(new Callback<ModelResponceUpdateProfile>() {
                    @Override
                    public void onResponse(Call<ModelResponceUpdateProfile> call, Response<ModelResponceUpdateProfile> response) {
                        // Retrofit leaves body() null for responses with a non-2xx HTTP status;
                        // that case falls through to the generic message at the end.
                        if (response.body() != null) {
                            // The server also reports a status code inside the body, and only 200
                            // counts as accepted; its message is then shown in a Toast.
                            if (response.body().getStatusCode().equals(200)) {
                                customDialog.dismiss();
                                Toast.makeText(StaffLeaveActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // StaffActivity is started without calling finish, so this form
                                // remains on the back stack beneath it.
                                startActivity(new Intent(StaffLeaveActivity.this, StaffActivity.class));
                            } else {
                                customDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_sl_fromdate, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                        R.color.md_white_1000));
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                        R.color.colorPrimary));
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                        R.color.md_white_1000));
                                snackbar.show();
                            }

                        } else {
                            // No body: the dialog is closed and a generic message appears under
                            // the from date field.
                            customDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_sl_fromdate, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.colorPrimary));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    // Called when the request could not be completed or its body could not be
                    // converted; the user sees the same generic message as for a missing body.
                    @Override
                    public void onFailure(Call<ModelResponceUpdateProfile> call, Throwable t) {
                        customDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_sl_fromdate, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    }
                });

            }

        });

    }

    /**
     * Fetches the leave types for the user, fills the type spinner with their component names and
     * installs the listener that keeps leave_id current and refetches the type-dependent lists.
     */
    private void getLeaveTypeList() {
        CustomLoadingDialog customDialog = new CustomLoadingDialog(StaffLeaveActivity.this);
        customDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Only the user id is sent, because the available types do not depend on any other
        // selection on the form.
        Call<ModelResponseLeaveType> call = service.getLeaveType(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseLeaveType>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveType> call, Response<ModelResponseLeaveType> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getLeavetype.clear();
                            // The model list reference is replaced by the response list, so every
                            // later lookup by spinner position reads this response.
                            getLeavetype = response.body().getData();
                            // Labels are appended in response order, which keeps each label at the
                            // same position as its model for the listener's lookup.
                            for (int i = 0; i < getLeavetype.size(); i++) {
                                leavelist.add(getLeavetype.get(i).getLeaveComponent());
                            }
                            // The dialog is closed as soon as the data is in; building the adapter
                            // below needs no network access.
                            customDialog.dismiss();
                            // A new adapter over the label list, using the platform's stock
                            // spinner row and dropdown layouts.
                            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(StaffLeaveActivity.this, android.R.layout.simple_spinner_item, leavelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_sl_leavetype.setAdapter(adapter);

                            // A Spinner reports its current selection after an adapter is set, so
                            // this listener normally runs once for position 0 without the user
                            // touching it, which gives leave_id its first real value.
                            spn_sl_leavetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // The spinner position indexes the model list; the component
                                    // id, not the displayed component name, becomes leave_id and
                                    // is later sent on submit.
                                    leave_id = getLeavetype.get(position).getLeaveComponentId();
                                    // Every type change refetches the balance and the day options
                                    // for that type, each with its own connectivity check and
                                    // loading dialog. For example, moving from the first type to
                                    // the second sends the second type's id to both endpoints, and
                                    // both spinners are rebuilt from the two replies, which may
                                    // arrive in either order.
                                    if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
                                        getAvailableleaveList(leave_id);
                                    } else {
                                        GeneralCode.showDialog(StaffLeaveActivity.this);
                                    }

                                    if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
                                        getLeaveDaysList(leave_id);
                                    } else {
                                        GeneralCode.showDialog(StaffLeaveActivity.this);
                                    }
                                }

                                // Nothing is reset when the selection goes away; leave_id keeps
                                // its previous value.
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            // Status 200 but no data: the server's message is shown and the
                            // spinner keeps whatever adapter it already had.
                            customDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_sl_leavetype, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.colorPrimary));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A status other than 200 shows the server's message anchored to the type
                        // spinner.
                        customDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_sl_leavetype, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    // No body at all, so the generic message is used.
                    customDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_sl_leavetype, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.colorPrimary));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Request or conversion failure; same generic message and dialog dismissal as the
            // no-body case.
            @Override
            public void onFailure(Call<ModelResponseLeaveType> call, Throwable t) {
                customDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_sl_leavetype, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.colorPrimary));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Fetches the balance entries for one leave type. The parameter shadows the field of the same
     * name, so the id sent is the argument: null from init, or the chosen type's id from the type
     * listener.
     */
    private void getAvailableleaveList(String leave_id) {
        CustomLoadingDialog customDialog = new CustomLoadingDialog(StaffLeaveActivity.this);
        customDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Both the user id and the leave type id go to the server, so the reply is specific to
        // that pair.
        Call<ModelResponseAvailableLeaveBalance> call = service.getAvailableleavebalance(prefManager.getString("userid", ""), leave_id);
        call.enqueue(new Callback<ModelResponseAvailableLeaveBalance>() {
            @Override
            public void onResponse(Call<ModelResponseAvailableLeaveBalance> call, Response<ModelResponseAvailableLeaveBalance> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Both lists are emptied before refilling, so after a type change the
                            // spinner shows only the new type's balances and its positions line up
                            // with getAvailableleave.
                            getAvailableleave.clear();
                            availableleavelist.clear();
                            getAvailableleave = response.body().getData();
                            for (int i = 0; i < getAvailableleave.size(); i++) {
                                availableleavelist.add(getAvailableleave.get(i).getLeaveBalance());
                            }
                            customDialog.dismiss();
                            // Each reply gets a new adapter, and the listener below is set again,
                            // replacing the one from the previous reply.
                            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(StaffLeaveActivity.this, android.R.layout.simple_spinner_item, availableleavelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_sl_availableleave.setAdapter(adapter);

                            spn_sl_availableleave.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // The stored value is the balance text itself, the same string
                                    // the spinner shows, and it is sent on submit.
                                    availableleave_id = getAvailableleave.get(position).getLeaveBalance();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            customDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_sl_availableleave, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.colorPrimary));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_sl_availableleave, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    customDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_sl_availableleave, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.colorPrimary));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAvailableLeaveBalance> call, Throwable t) {
                customDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_sl_availableleave, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.colorPrimary));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as the balance loader, for the day options of the given leave type; the parameter
     * again shadows the field, so the argument is what gets sent.
     */
    private void getLeaveDaysList(String leave_id) {
        CustomLoadingDialog customDialog = new CustomLoadingDialog(StaffLeaveActivity.this);
        customDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Sends the user id together with the leave type id, so the day options can differ by
        // type.
        Call<ModelResponseLeaveDays> call = service.getLeavedays(prefManager.getString("userid", ""), leave_id);
        call.enqueue(new Callback<ModelResponseLeaveDays>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveDays> call, Response<ModelResponseLeaveDays> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Clearing both lists keeps the spinner labels and the model list the
                            // same length and order after every type change.
                            getLeavedays.clear();
                            leavedayslist.clear();
                            getLeavedays = response.body().getData();
                            for (int i = 0; i < getLeavedays.size(); i++) {
                                leavedayslist.add(getLeavedays.get(i).getLeaveDays());
                            }
                            customDialog.dismiss();
                            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(StaffLeaveActivity.this, android.R.layout.simple_spinner_item, leavedayslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The new adapter replaces the previous one; the listener installed
                            // below is set again, replacing the earlier one.
                            spn_sl_leavedays.setAdapter(adapter);

                            spn_sl_leavedays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // This keeps the shown day text, which the submit call sends.
                                    leavedays_id = getLeavedays.get(position).getLeaveDays();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            customDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_sl_leavedays, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.colorPrimary));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_sl_leavedays, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    customDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_sl_leavedays, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.colorPrimary));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseLeaveDays> call, Throwable t) {
                customDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_sl_leavedays, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.colorPrimary));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Loads the people who can cover during the leave; called only from init because the list
     * depends on the user alone.
     */
    private void getduringLeavesList() {
        CustomLoadingDialog customDialog = new CustomLoadingDialog(StaffLeaveActivity.this);
        customDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseDuringLeaveList> call = service.getduringleave(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseDuringLeaveList>() {
            @Override
            public void onResponse(Call<ModelResponseDuringLeaveList> call, Response<ModelResponseDuringLeaveList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Both lists are cleared before the refill, keeping labels and models
                            // aligned by position.
                            getduringLeaves.clear();
                            duringleaveslist.clear();
                            getduringLeaves = response.body().getData();
                            for (int i = 0; i < getduringLeaves.size(); i++) {
                                // The label is each entry's name, and the listener below stores
                                // that same name, so the shown text and the submitted value are
                                // identical.
                                duringleaveslist.add(getduringLeaves.get(i).getName());
                            }
                            customDialog.dismiss();
                            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(StaffLeaveActivity.this, android.R.layout.simple_spinner_item, duringleaveslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_sl_duringleave.setAdapter(adapter);

                            spn_sl_duringleave.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // Looked up by spinner position in the model list, which
                                    // matches the label list because both were built from the same
                                    // response in the same order.
                                    duringleaves_id = getduringLeaves.get(position).getName();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            customDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_sl_duringleave, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.colorPrimary));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_sl_duringleave, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    customDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_sl_duringleave, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.colorPrimary));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseDuringLeaveList> call, Throwable t) {
                customDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_sl_duringleave, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.colorPrimary));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    private void getLeaverequesttoList() {
        CustomLoadingDialog customDialog = new CustomLoadingDialog(StaffLeaveActivity.this);
        customDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseLeaveRequestTo> call = service.getleaveReuestTo(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseLeaveRequestTo>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveRequestTo> call, Response<ModelResponseLeaveRequestTo> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Clearing both lists before the refill keeps spinner positions valid
                            // for getLeaverequestto.
                            getLeaverequestto.clear();
                            leaverequesttolist.clear();
                            getLeaverequestto = response.body().getData();
                            for (int i = 0; i < getLeaverequestto.size(); i++) {
                                // Only first names are shown, so two approvers sharing a first
                                // name appear identical in the spinner, and selecting either
                                // stores the same text.
                                leaverequesttolist.add(getLeaverequestto.get(i).getFirstName());
                            }
                            customDialog.dismiss();
                            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(StaffLeaveActivity.this, android.R.layout.simple_spinner_item, leaverequesttolist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_sl_requestto.setAdapter(adapter);

                            spn_sl_requestto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // Position lookup into the model list; the stored first name
                                    // is what the submit call sends.
                                    leaverequestto_id = getLeaverequestto.get(position).getFirstName();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            customDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_sl_requestto, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.colorPrimary));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                    R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_sl_requestto, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.colorPrimary));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                                R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    customDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_sl_requestto, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.colorPrimary));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                            R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseLeaveRequestTo> call, Throwable t) {
                customDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_sl_requestto, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.colorPrimary));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this,
                        R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Pass-through overrides that add nothing beyond the framework behaviour.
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
        getMenuInflater();
        return true;
    }

    /**
     * Returns true for each menu id it handles. The home case calls finish but has no return, so
     * it continues through the remaining checks, matches none of them, and ends in the superclass
     * call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        // Each of these ids opens its screen on top of this one; none of them finishes this
        // activity.
        if (menuItem.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        }
        if (menuItem.getItemId() == R.id.action_message) {
            Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
            return true;
        }
        if (menuItem.getItemId() == R.id.action_event) {
            Intent intent = new Intent(this, EventActivity.class);
            startActivity(intent);
            return true;
        }

        if (menuItem.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        if (menuItem.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(this, PostActivity.class);
            startActivity(intent);
            return true;
        }

        if (menuItem.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }

        if (menuItem.getItemId() == R.id.action_material) {
            Intent intent = new Intent(this, MaterialActivity.class);
            startActivity(intent);
            return true;
        }
        // Logout asks for confirmation instead of acting at once.
        if (menuItem.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        // Ids not handled above, including home after finish, go to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Builds a confirmation sheet titled with the app name. OK starts logoutActivity and shows a
     * short notice; Cancel is given no listener.
     */
    private void createAndShowDialog() {
        new DialogSheet(StaffLeaveActivity.this).setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View button) {
                        // This activity is not finished here; it stays on the back stack under
                        // logoutActivity.
                        Intent intent = new Intent(StaffLeaveActivity.this, logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(StaffLeaveActivity.this, "You Session are logged out ..!!",
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Single handler for both date fields, compared by reference with the two EditTexts; any other
     * view reaching it does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == et_sl_fromdate) {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            // Today's year, month and day, read fresh on each click so the picker opens on the
            // current date.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // The picker writes the chosen date back into the field only when the user confirms;
            // cancelling leaves the field unchanged.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based, hence the +1. No zero padding is added:
                    // month index 2 with day 5 gives text ending in -3-5, with year, month and day
                    // joined by hyphens in that order.
                    et_sl_fromdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);


                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
        // Same flow as the from-date branch, but it writes to the to-date field; both branches
        // share mYear, mMonth and mDay.
        if (v == et_sl_todate) {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // Same year-month-day text with the +1 month correction and no padding, so
                    // both dates reach the submit call in one format.
                    et_sl_todate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);


                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
    }
}
