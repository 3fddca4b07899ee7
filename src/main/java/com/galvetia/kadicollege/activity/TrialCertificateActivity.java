/*
 * Collects the fields of a trial-certificate request from seven server-filled spinners and two
 * text boxes, then posts them as one request. On creation it starts seven independent lookups,
 * each of which fills one spinner and records the picked label in a matching String field. One
 * more lookup prefills the name and subject boxes. The submit button runs validation, which on
 * success passes the recorded labels and both text boxes to submitCall. A 200 reply that carries a
 * message sends the user to HomeActivity. Every request is keyed by the userid saved in the
 * "cabme" preferences, and every callback branch dismisses the loading dialog its own method
 * opened.
 */
package com.galvetia.kadicollege.activity;

import static com.galvetia.kadicollege.custem.GeneralCode.isConnectingToInternet;
import static com.galvetia.kadicollege.custem.GeneralCode.isEmptyString;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelMonth;
import com.galvetia.kadicollege.model.ModelPassedgrade;
import com.galvetia.kadicollege.model.ModelResponcebonafidecerty;
import com.galvetia.kadicollege.model.ModelResponsebonafidecertificate;
import com.galvetia.kadicollege.model.ModelbonafideStartClas;
import com.galvetia.kadicollege.model.ModelbonafideYear;
import com.galvetia.kadicollege.model.ModelbonafideYearRange;
import com.galvetia.kadicollege.model.modelAtemp;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the form state shared between the asynchronous lookups and the submit handler. It is all
 * instance state, so onCreate builds it again each time the activity is created.
 */
public class TrialCertificateActivity extends AppCompatActivity {
    /**
     * One spinner per lookup: abc_spn_classsem_trial is filled by getBonafideClass,
     * abc_spn_duringyear_trial by getyearrangeClass, abc_spn_selectyear_trial by getyearClass,
     * abc_spn_passedsem_trial by getBonafidepassedClass, abc_spn_month_trial by getmonthClass,
     * abc_spn_totalatamp_trial by getatempClass and abc_spn_passedclass_trial by getpassedClass. A
     * spinner has no adapter, and so no selected item, until its lookup succeeds.
     */
    Spinner abc_spn_classsem_trial, abc_spn_month_trial, abc_spn_passedsem_trial, abc_spn_selectyear_trial,abc_spn_duringyear_trial,
            abc_spn_totalatamp_trial,abc_spn_passedclass_trial;

    /**
     * Wired in init to run validation and, if every check passes, gettra.
     */
    Button btn_Bonafide_submit_trial;
    /**
     * Both boxes are read at submit time. getbonadata may overwrite both when its reply arrives.
     */
    EditText et_bona_subjects_trial, et_bona_fullname_trial;


    /**
     * Row lists as returned by the server. Each is replaced by the list object in a successful
     * reply. A spinner position is used directly as an index into it, so each row list must stay
     * index-aligned with its label list below.
     */
    List<ModelbonafideStartClas> getbonafideclass;
    /**
     * Uses the same row type and the same getStartClass accessor as getbonafideclass, but it is
     * filled from a different endpoint, getbonafidecertypassed.
     */
    List<ModelbonafideStartClas> getbonafidepassedclass;
    List<ModelbonafideYearRange> getyearrangeclass;
    List<ModelbonafideYear> getyearclass;
    /**
     * These three are not created in init, so they stay null until their lookup succeeds. Their
     * selection listeners are attached only after the assignment, so the listeners never see null.
     */
    List <ModelMonth> getmonthclass;
    List<modelAtemp> getatempclass;
    List<ModelPassedgrade> getpassedgradeclass;

    /**
     * Label lists handed to the spinner adapters. Each starts empty and is only appended to, in
     * the same order as its row list. With that order, label i is the text of row i, and a spinner
     * position doubles as a row index.
     */
    List<String> bonafideclasslist = new ArrayList<>();
    List<String> bonafideclasspassedlist = new ArrayList<>();
    List<String> yearrangelist = new ArrayList<>();
    List<String> yearlist = new ArrayList<>();
    List<String> monthlist = new ArrayList<>();
    List<String> atemplist = new ArrayList<>();
    List<String> passedgradelist = new ArrayList<>();


    private int mYear, mMonth, mDay;
    /**
     * Opened in onCreate before init, because every request in this activity reads the stored
     * userid through it.
     */
    SharedPreferences prefManager;

    /**
     * Values sent on submit, one per spinner. Each holds the text of the row at the selected
     * position, which is the same text the spinner shows, not a separate key. Each stays null
     * until its spinner's listener first fires.
     */
    String atempclassid,passedgradeclassid,bonafideclassid,bonafidepassedclassid,yearrangeclassid,monthclassid,yearclassid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, because init's findViewById calls and the later
        // callbacks that set adapters depend on these views.
        setContentView(R.layout.activity_trial_certificate);

        // Opened before init because every request enqueued from init reads "userid" from these
        // preferences.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);

        // Binds the views, starts the seven spinner lookups and attaches the submit handler.
        init();

        // Enqueued after init, so this call starts last but may still finish first; all eight
        // requests run concurrently. With no connection at start, showDialog is called once per
        // check, eight times in all.
        if (isConnectingToInternet(this)) {
            getbonadata();
        } else {
            GeneralCode.showDialog(this);
        }


    }


    private void init() {

        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These lookups must come before any request is enqueued, because the callbacks set
        // adapters and listeners on these fields.
        abc_spn_classsem_trial = findViewById(R.id.abc_spn_classsem_trial);
        abc_spn_month_trial = findViewById(R.id.abc_spn_month_trial);
        abc_spn_passedsem_trial = findViewById(R.id.abc_spn_passedsem_trial);
        abc_spn_selectyear_trial = findViewById(R.id.abc_spn_selectyear_trial);
        abc_spn_duringyear_trial = findViewById(R.id.abc_spn_duringyear_trial);
        abc_spn_totalatamp_trial = findViewById(R.id.abc_spn_totalatamp_trial);
        abc_spn_passedclass_trial = findViewById(R.id.abc_spn_passedclass_trial);
        et_bona_fullname_trial = findViewById(R.id.et_bona_fullname_trial);
        et_bona_subjects_trial = findViewById(R.id.et_bona_subjects_trial);
        btn_Bonafide_submit_trial = findViewById(R.id.btn_Bonafide_submit_trial);

        // Only four of the seven row lists are created here. Their load methods call clear() on
        // the current list before replacing it, and that needs a non-null list. The month, attempt
        // and grade lists are assigned straight from the reply.
        getbonafideclass=new ArrayList<>();
        getyearrangeclass=new ArrayList<>();
        getyearclass=new ArrayList<>();
        getbonafidepassedclass=new ArrayList<>();


        // Each lookup checks connectivity on its own and is enqueued independently. The replies
        // may land in any order. This does not matter, because each callback touches only its own
        // spinner, row list, label list and selected field.
        if (isConnectingToInternet(this)) {
            getBonafideClass();
        } else {
            GeneralCode.showDialog(this);
        }

        if (isConnectingToInternet(this)) {
            getyearrangeClass();
        } else {
            GeneralCode.showDialog(this);
        }

        if (isConnectingToInternet(this)) {
            getyearClass();
        } else {
            GeneralCode.showDialog(this);
        }

        if (isConnectingToInternet(this)) {
            getBonafidepassedClass();
        } else {
            GeneralCode.showDialog(this);
        }

        if (isConnectingToInternet(this)) {
            getmonthClass();
        } else {
            GeneralCode.showDialog(this);
        }

        if (isConnectingToInternet(this)) {
            getatempClass();
        } else {
            GeneralCode.showDialog(this);
        }

        if (isConnectingToInternet(this)) {
            getpassedClass();
        } else {
            GeneralCode.showDialog(this);
        }



        // The anonymous listener also holds validation and gettra, so both read the activity's
        // fields through the enclosing instance.
        btn_Bonafide_submit_trial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // All checks and the network call are delegated, so a click with invalid input
                // sends nothing.
                validation();
            }

            // The checks run in screen order: full name, class, during-year range, passed class,
            // month, year, attempt, passed grade, subject. Only the first failure is reported, as
            // a snackbar anchored to the view at fault, and nothing is sent. Spinner checks test
            // the displayed label after trimming, so a list that did not load, or a server entry
            // that is blank or only spaces, counts as not selected.
            private void validation() {
                // Connectivity is checked first. Offline, no field message appears; only the
                // general dialog is shown.
                if (isConnectingToInternet(TrialCertificateActivity.this)) {
                    // The name and subject checks pass the raw text to isEmptyString without
                    // trimming, unlike the spinner checks below.
                    if (isEmptyString(et_bona_fullname_trial.getText().toString())) {

                        // Each failure snackbar is anchored to the view being checked and restyled
                        // the same way: black background and white text. The text colour is set
                        // through the Material snackbar_text view inside it.
                        final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, "Please Enter Your Full Name", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();
                    } else if (abc_spn_classsem_trial.getSelectedItem() == null || isEmptyString(abc_spn_classsem_trial.getSelectedItem().toString().trim())) {

                        // Class is checked second, on the spinner filled by getBonafideClass. A
                        // spinner whose lookup failed has a null selected item and stops here.
                        final Snackbar snackBar = Snackbar.make(abc_spn_classsem_trial, "Please Select is / was bonafied student of this college in", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    } else if (abc_spn_duringyear_trial.getSelectedItem() == null || isEmptyString(abc_spn_duringyear_trial.getSelectedItem().toString().trim())) {

                        // Checks the during-year spinner, which getyearrangeClass fills with
                        // year-range labels.
                        final Snackbar snackBar = Snackbar.make(abc_spn_duringyear_trial, "Please Select class during the year", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    } else if (abc_spn_passedsem_trial.getSelectedItem() == null || isEmptyString(abc_spn_passedsem_trial.getSelectedItem().toString().trim())) {

                        // The "He / She passed" prompt belongs to abc_spn_passedsem_trial, the
                        // spinner filled by getBonafidepassedClass.
                        final Snackbar snackBar = Snackbar.make(abc_spn_passedsem_trial, "Please Select He / She passed", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }else if (abc_spn_month_trial.getSelectedItem() == null || isEmptyString(abc_spn_month_trial.getSelectedItem().toString().trim())) {

                        // The month spinner is filled by getmonthClass; its selection becomes
                        // monthclassid.
                        final Snackbar snackBar = Snackbar.make(abc_spn_month_trial, "Please Select month", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }else if (abc_spn_selectyear_trial.getSelectedItem() == null || isEmptyString(abc_spn_selectyear_trial.getSelectedItem().toString().trim())) {

                        // The year spinner is filled by getyearClass; its selection becomes
                        // yearclassid.
                        final Snackbar snackBar = Snackbar.make(abc_spn_selectyear_trial, "Please Select year", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }else if (abc_spn_totalatamp_trial.getSelectedItem() == null || isEmptyString(abc_spn_totalatamp_trial.getSelectedItem().toString().trim())) {

                        // The "Please Select at the" prompt is tied to abc_spn_totalatamp_trial,
                        // whose rows come from getatempClass and whose selection becomes
                        // atempclassid.
                        final Snackbar snackBar = Snackbar.make(abc_spn_totalatamp_trial, "Please Select at the", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }else if (abc_spn_passedclass_trial.getSelectedItem() == null || isEmptyString(abc_spn_passedclass_trial.getSelectedItem().toString().trim())) {

                        // The "attempt and secured" prompt is tied to abc_spn_passedclass_trial,
                        // whose rows come from getpassedClass and whose selection becomes
                        // passedgradeclassid.
                        final Snackbar snackBar = Snackbar.make(abc_spn_passedclass_trial, "Please Select attempt and secured", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }else if (isEmptyString(et_bona_subjects_trial.getText().toString())) {

                        // Subject is checked last, after every spinner, even though getbonadata
                        // prefills it together with the name.
                        final Snackbar snackBar = Snackbar.make(et_bona_subjects_trial, "Please Enter Your Subject...!!", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                    else {
                        // Reached only when all nine checks pass. Each checked spinner then has a
                        // selected item, and its listener has recorded that item in the matching
                        // String field.
                        gettra();
                    }
                } else {
                    // Offline at submit time, the same general dialog as at start is shown and
                    // nothing is validated.
                    GeneralCode.showDialog(TrialCertificateActivity.this);

                }
            }


            // Sends the request using the String fields written by the spinner listeners, not by
            // reading the spinners again. The two agree because each listener runs on every
            // selection, including the automatic first one. The loading dialog opened here is
            // dismissed in every callback branch before any message appears.
            private void gettra() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
                customLoadingDialog.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // The arguments map as follows: className from bonafideclassid, yearRange from
                // yearrangeclassid, passedClass from bonafidepassedclassid, then month, year,
                // attempt from atempclassid and grade from passedgradeclassid. For example, if the
                // user leaves month on its first entry and picks the third year, monthclassid is
                // getmonthclass.get(0).getMonth() and yearclassid is
                // getyearclass.get(2).getYears().
                Call<ModelResponcebonafidecerty> certificateCall = submitCall(service, prefManager.getString("userid", ""),
                        et_bona_fullname_trial.getText().toString(), bonafideclassid,yearrangeclassid, bonafidepassedclassid,
                        monthclassid,yearclassid,atempclassid,passedgradeclassid,et_bona_subjects_trial.getText().toString());

                // The call runs asynchronously, so gettra returns at once. The outcome arrives in
                // exactly one of the two callbacks below.
                certificateCall.enqueue(new Callback<ModelResponcebonafidecerty>() {
                    @Override
                    public void onResponse(Call<ModelResponcebonafidecerty> call, Response<ModelResponcebonafidecerty> response) {

                        // Retrofit gives a null body for an unsuccessful HTTP status, so that case
                        // goes to the generic message at the end.
                        if (response.body() != null) {
                            // This status is the one carried inside the reply body, separate from
                            // the HTTP status, and it is compared with 200 by value.
                            if (response.body().getStatusCode().equals(200)) {

                                // Success needs both a 200 status and a non-null message; the
                                // message is shown as a toast.
                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(TrialCertificateActivity.this,response.body().getMessage(), Toast.LENGTH_LONG).show();

                                    // HomeActivity is opened and this screen finishes, so going
                                    // back does not return to the submitted form.
                                    startActivity(new Intent(TrialCertificateActivity.this, HomeActivity.class));
                                    finish();
                                } else {


                                    // With a 200 status but no message, the user stays on the form
                                    // and the loading dialog is closed.
                                    customLoadingDialog.dismiss();
                                    final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackBar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                    snackBar.show();
                                }
                            } else {

                                // A non-200 status keeps the form open and shows the server's
                                // message under the name field, so the user can correct fields and
                                // submit again.
                                customLoadingDialog.dismiss();

                                final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackBar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackBar.show();
                            }
                        } else {

                            // A missing body ends with the fixed "Something went wrong" text
                            // instead of a server message.
                            customLoadingDialog.dismiss();

                            final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponcebonafidecerty> call, Throwable t) {

                        // Retrofit calls onFailure when the request cannot be completed or the
                        // reply cannot be converted. The dialog is closed and the form stays
                        // filled for another try.
                        customLoadingDialog.dismiss();
                        final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();
                    }
                });
            }

        });

    }

    /**
     * The submit call, with the values in gettrailcerty's order. CGPAPercentageCertificateActivity
     * sends the same values to its own call.
     */
    Call<ModelResponcebonafidecerty> submitCall(NetworkService service, String userid, String fullName, String className,
            String yearRange, String passedClass, String month, String year, String attempt, String grade, String subject) {
        // Only builds the Call; nothing goes over the network until the caller enqueues it.
        return service.gettrailcerty(userid, fullName, className, yearRange, passedClass, month, year, attempt, grade, subject);
    }


    /**
     * Loads the grade rows for abc_spn_passedclass_trial. The same sequence repeats in each
     * lookup: open a loading dialog, build the service, enqueue a call keyed by userid, and on a
     * 200 reply with data, fill the labels, set the adapter and attach the selection listener.
     */
    private void getpassedClass() {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Only the stored userid is sent. Which grades come back is decided entirely by the
        // server.
        Call<ModelResponsebonafidecertificate> getpassedgradeCall = service.getbonafpassedgradeeeecerty(prefManager.getString("userid", ""));
        getpassedgradeCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                // Three nested checks: body present, status 200, data present. Each failing level
                // closes the dialog and shows a snackbar on this spinner.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {

                            // Replaces the row list with the one in the reply. The loop then
                            // copies each row's text into passedgradelist in the same order, which
                            // keeps position i on both lists pointing to the same row.
                            getpassedgradeclass = response.body().getData().getPassedgrade();
                            for (int i = 0; i < getpassedgradeclass.size(); i++) {
                                passedgradelist.add(getpassedgradeclass.get(i).getPassedgrade());
                            }

                            // Closed before the adapter is built. The other lookups keep their own
                            // dialogs open until they answer.
                            customLoadingDialog.dismiss();


                            // The adapter wraps passedgradelist itself; the dropdown resource sets
                            // the look of the opened list.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item,
                                    passedgradelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting a non-empty adapter selects position 0. Android reports that
                            // selection to the listener during the next layout, so the listener
                            // set on the next line still receives it, and passedgradeclassid gets
                            // filled without user action.
                            abc_spn_passedclass_trial.setAdapter(adapter);
                            abc_spn_passedclass_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view,
                                                           int position, long id) {
                                    // On selecting a spinner item
                                    String item = (String) parent.getItemAtPosition(position);


                                    // The spinner position indexes the row list directly. Picking
                                    // the third entry gives position 2, and this stores
                                    // getpassedgradeclass.get(2).getPassedgrade(), the same text
                                    // as the third label.
                                    passedgradeclassid = getpassedgradeclass.get(position).getPassedgrade();

                                }

                                // Left empty, so passedgradeclassid keeps its last value when the
                                // spinner reports no selection.
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });


                        } else {
                            // A 200 reply without data leaves the spinner without an adapter, so
                            // validation stops at this field.
                            customLoadingDialog.dismiss();
                            final Snackbar snackBar = Snackbar.make(abc_spn_passedclass_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }

                    } else {

                        // A non-200 status shows the server's message, anchored to the grade
                        // spinner.
                        customLoadingDialog.dismiss();

                        final Snackbar snackBar = Snackbar.make(abc_spn_passedclass_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                } else {

                    // A missing body, as for an HTTP error status, shows the fixed generic text.
                    customLoadingDialog.dismiss();

                    final Snackbar snackBar = Snackbar.make(abc_spn_passedclass_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackBar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackBar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {

                // A transport or conversion failure leaves this spinner without an adapter; the
                // other lookups are unaffected.
                customLoadingDialog.dismiss();

                final Snackbar snackBar = Snackbar.make(abc_spn_passedclass_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackBar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackBar.show();
            }
        });
    }

    /**
     * Loads the attempt rows for abc_spn_totalatamp_trial, following the same dialog, enqueue and
     * adapter sequence as getpassedClass.
     */
    private void getatempClass() {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Endpoint getbonafideattempcerty, keyed by the same stored userid as every other request
        // here.
        Call<ModelResponsebonafidecertificate> getattempclassCall = service.getbonafideattempcerty(prefManager.getString("userid", ""));
        getattempclassCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                // Same three-level check as the other lookups: a body, a 200 status, then data.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {

                            // The row list comes from getAtemp() on the reply data, and each row's
                            // getAtemp() text becomes a label in the same order.
                            getatempclass = response.body().getData().getAtemp();
                            for (int i = 0; i < getatempclass.size(); i++) {
                                atemplist.add(getatempclass.get(i).getAtemp());
                            }

                            // Only this lookup's dialog is closed here.
                            customLoadingDialog.dismiss();


                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item,
                                    atemplist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The initial selection of position 0 is reported after layout, so
                            // atempclassid is set to the first row's text even if the user never
                            // opens this spinner.
                            abc_spn_totalatamp_trial.setAdapter(adapter);
                            abc_spn_totalatamp_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view,
                                                           int position, long id) {
                                    // On selecting a spinner item
                                    String item = (String) parent.getItemAtPosition(position);


                                    // Example: with three attempt rows, choosing the last one
                                    // gives position 2 and stores getatempclass.get(2).getAtemp().
                                    atempclassid = getatempclass.get(position).getAtemp();

                                }

                                // No action, so atempclassid keeps its previous value.
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });


                        } else {
                            // With no data the spinner keeps no adapter and validation reports it
                            // as not selected.
                            customLoadingDialog.dismiss();
                            final Snackbar snackBar = Snackbar.make(abc_spn_totalatamp_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }

                    } else {

                        // Non-200 status: the server's message is shown on the attempt spinner.
                        customLoadingDialog.dismiss();

                        final Snackbar snackBar = Snackbar.make(abc_spn_totalatamp_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                } else {

                    // A null body uses the fixed message, since there is no server text to show.
                    customLoadingDialog.dismiss();

                    final Snackbar snackBar = Snackbar.make(abc_spn_totalatamp_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackBar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackBar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {

                // A failure closes this lookup's dialog only; other lookups may still be loading.
                customLoadingDialog.dismiss();

                final Snackbar snackBar = Snackbar.make(abc_spn_totalatamp_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackBar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackBar.show();
            }
        });
    }

    /**
     * Loads month rows for abc_spn_month_trial, using the same pattern as the other lookups.
     */
    private void getmonthClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Endpoint getbonafidemonthcerty; the month list is supplied by the server, not built on
        // the device.
        Call<ModelResponsebonafidecertificate> getmonthClasslistCall = service.getbonafidemonthcerty(prefManager.getString("userid", ""));
        getmonthClasslistCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                // Only a non-null body with status 200 and non-null data fills the spinner.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {

                            // getmonthclass is created only here, from getMonth() on the reply
                            // data, and each row's getMonth() text is appended to monthlist.
                            getmonthclass = response.body().getData().getMonth();
                            for (int i = 0; i < getmonthclass.size(); i++) {
                                monthlist.add(getmonthclass.get(i).getMonth());
                            }

                            // Dismissed before the adapter is set, so the spinner appears filled
                            // as the dialog closes.
                            customLoadingDialog.dismiss();


                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item,
                                    monthlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Attaching the adapter selects the first month, and that selection
                            // reaches the listener below after layout.
                            abc_spn_month_trial.setAdapter(adapter);
                            abc_spn_month_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view,
                                                           int position, long id) {
                                    // On selecting a spinner item
                                    String item = (String) parent.getItemAtPosition(position);


                                    // Example: if the fifth month label is chosen, position is 4
                                    // and monthclassid becomes getmonthclass.get(4).getMonth(),
                                    // the text shown in that spinner row.
                                    monthclassid = getmonthclass.get(position).getMonth();

                                }

                                // Empty, so monthclassid is kept as it was.
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });


                        } else {
                            // Data missing: the month spinner stays empty and the server message
                            // is shown.
                            customLoadingDialog.dismiss();
                            final Snackbar snackBar = Snackbar.make(abc_spn_month_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }

                    } else {

                        // Non-200 status shows the server message on the month spinner.
                        customLoadingDialog.dismiss();

                        final Snackbar snackBar = Snackbar.make(abc_spn_month_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                } else {

                    // Null body: fixed message.
                    customLoadingDialog.dismiss();

                    final Snackbar snackBar = Snackbar.make(abc_spn_month_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackBar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackBar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {

                // Network or conversion failure: fixed message; the month spinner stays without an
                // adapter.
                customLoadingDialog.dismiss();

                final Snackbar snackBar = Snackbar.make(abc_spn_month_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackBar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackBar.show();
            }
        });
    }

    /**
     * Loads the class rows for abc_spn_classsem_trial, using the same sequence as the other
     * lookups.
     */
    private void getBonafideClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Endpoint getbonafidecerty; this is the first lookup init enqueues, but it may finish
        // after the others.
        Call<ModelResponsebonafidecertificate> getbonafideclasslistCall = service.getbonafidecerty(prefManager.getString("userid", ""));
        getbonafideclasslistCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                // Same body, status and data checks as the other lookups.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Empties the list object created in init; the next line then points
                            // getbonafideclass at the list from the reply.
                            getbonafideclass.clear();
                            // Rows come from getStartClass(), and each row's get_class() text
                            // becomes the label at the same index.
                            getbonafideclass = response.body().getData().getStartClass();
                            for (int i = 0; i < getbonafideclass.size(); i++) {
                                bonafideclasslist.add(getbonafideclass.get(i).get_class());
                            }

                            // This lookup's dialog closes before the adapter is set.
                            customLoadingDialog.dismiss();


                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item,
                                    bonafideclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting the adapter picks position 0, and that selection reaches the
                            // listener below after layout, so bonafideclassid is filled even
                            // without user interaction.
                            abc_spn_classsem_trial.setAdapter(adapter);
                            abc_spn_classsem_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view,
                                                           int position, long id) {
                                    // On selecting a spinner item
                                    String item = (String) parent.getItemAtPosition(position);


                                    // Stores the same get_class() text the label shows. For
                                    // example, position 1 gives
                                    // getbonafideclass.get(1).get_class().
                                    bonafideclassid = getbonafideclass.get(position).get_class();

                                }

                                // Does nothing, so the last recorded class stays in
                                // bonafideclassid.
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });


                        } else {
                            // With no data the class spinner stays empty, and validation reports
                            // the class as not selected.
                            customLoadingDialog.dismiss();
                            final Snackbar snackBar = Snackbar.make(abc_spn_classsem_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }

                    } else {

                        // Non-200 status: the server's message is shown on the class spinner.
                        customLoadingDialog.dismiss();

                        final Snackbar snackBar = Snackbar.make(abc_spn_classsem_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                } else {

                    // Null body: fixed message on the class spinner.
                    customLoadingDialog.dismiss();

                    final Snackbar snackBar = Snackbar.make(abc_spn_classsem_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackBar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackBar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {

                // Request failure: fixed message; the class spinner has no entries.
                customLoadingDialog.dismiss();

                final Snackbar snackBar = Snackbar.make(abc_spn_classsem_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackBar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackBar.show();
            }
        });
    }

    /**
     * Loads the year-range rows for abc_spn_duringyear_trial, using the same sequence as the other
     * lookups.
     */
    private void getyearrangeClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Endpoint getbonafideyearrange, keyed by the stored userid.
        Call<ModelResponsebonafidecertificate> getbonafiderangeclasslistCall = service.getbonafideyearrange(prefManager.getString("userid", ""));
        getbonafiderangeclasslistCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                // Same three-level check before the range spinner is filled.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Empties the list created in init before getyearrangeclass is pointed
                            // at the reply's list.
                            getyearrangeclass.clear();
                            // Rows come from getYearRange(), and each row's getYearRanges() text
                            // becomes the label at the same position.
                            getyearrangeclass = response.body().getData().getYearRange();
                            for (int i = 0; i < getyearrangeclass.size(); i++) {
                                yearrangelist.add(getyearrangeclass.get(i).getYearRanges());
                            }

                            // Closes only the range lookup's dialog.
                            customLoadingDialog.dismiss();


                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item,
                                    yearrangelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting the adapter selects the first range, and the listener below
                            // receives that after layout.
                            abc_spn_duringyear_trial.setAdapter(adapter);
                            abc_spn_duringyear_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view,
                                                           int position, long id) {
                                    // On selecting a spinner item
                                    String item = (String) parent.getItemAtPosition(position);


                                    // Position indexes the row list. Picking the second range
                                    // stores getyearrangeclass.get(1).getYearRanges(), the text
                                    // shown for that row.
                                    yearrangeclassid = getyearrangeclass.get(position).getYearRanges();

                                }

                                // Empty, so yearrangeclassid is kept.
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });


                        } else {
                            // Missing data leaves the range spinner empty and shows the server
                            // message.
                            customLoadingDialog.dismiss();
                            final Snackbar snackBar = Snackbar.make(abc_spn_duringyear_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }

                    } else {

                        // Non-200 status: server message on the range spinner.
                        customLoadingDialog.dismiss();

                        final Snackbar snackBar = Snackbar.make(abc_spn_duringyear_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                } else {

                    // Null body: fixed message.
                    customLoadingDialog.dismiss();

                    final Snackbar snackBar = Snackbar.make(abc_spn_duringyear_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackBar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackBar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {

                // Request failure: fixed message on the range spinner.
                customLoadingDialog.dismiss();

                final Snackbar snackBar = Snackbar.make(abc_spn_duringyear_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackBar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackBar.show();
            }
        });
    }


    /**
     * Loads the year rows for abc_spn_selectyear_trial, using the same sequence as the other
     * lookups.
     */
    private void getyearClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Endpoint getbonafideyear, separate from the year-range endpoint used by
        // getyearrangeClass.
        Call<ModelResponsebonafidecertificate> getbonafideyearclasslistCall = service.getbonafideyear(prefManager.getString("userid", ""));
        getbonafideyearclasslistCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                // Same checks: body, status 200, data.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Empties the list created in init before the reference is replaced
                            // with the reply's list.
                            getyearclass.clear();
                            // Rows come from getYear(), and their getYears() text fills yearlist
                            // in the same order.
                            getyearclass = response.body().getData().getYear();
                            for (int i = 0; i < getyearclass.size(); i++) {
                                yearlist.add(getyearclass.get(i).getYears());
                            }

                            // Closes only this lookup's dialog.
                            customLoadingDialog.dismiss();


                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item,
                                    yearlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The first year is selected when the adapter is set, and the listener
                            // below records it after layout.
                            abc_spn_selectyear_trial.setAdapter(adapter);
                            abc_spn_selectyear_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view,
                                                           int position, long id) {
                                    // On selecting a spinner item
                                    String item = (String) parent.getItemAtPosition(position);


                                    // For example, position 3 stores
                                    // getyearclass.get(3).getYears(), the fourth year shown.
                                    yearclassid = getyearclass.get(position).getYears();

                                }

                                // Empty, so yearclassid stays as it was.
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });


                        } else {
                            // No data: the year spinner stays empty and the server message is
                            // shown.
                            customLoadingDialog.dismiss();
                            final Snackbar snackBar = Snackbar.make(abc_spn_selectyear_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }

                    } else {

                        // Non-200 status: server message on the year spinner.
                        customLoadingDialog.dismiss();

                        final Snackbar snackBar = Snackbar.make(abc_spn_selectyear_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                } else {

                    // Null body: fixed message on the year spinner.
                    customLoadingDialog.dismiss();

                    final Snackbar snackBar = Snackbar.make(abc_spn_selectyear_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackBar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackBar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {

                // Failure: fixed message; the year spinner has no entries.
                customLoadingDialog.dismiss();

                final Snackbar snackBar = Snackbar.make(abc_spn_selectyear_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackBar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackBar.show();
            }
        });
    }



    /**
     * Loads the passed-class rows for abc_spn_passedsem_trial. It parses the same row type as
     * getBonafideClass, but from its own endpoint.
     */
    private void getBonafidepassedClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Endpoint getbonafidecertypassed, keyed by the stored userid.
        Call<ModelResponsebonafidecertificate> getbonafideclasspasslistCall = service.getbonafidecertypassed(prefManager.getString("userid", ""));
        getbonafideclasspasslistCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                // Same three-level check before the passed-class spinner is filled.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Empties the list created in init before getbonafidepassedclass is
                            // pointed at the reply's list.
                            getbonafidepassedclass.clear();
                            // The reply uses the same getStartClass() accessor as the class
                            // lookup. Each row's get_class() text is appended to
                            // bonafideclasspassedlist.
                            getbonafidepassedclass = response.body().getData().getStartClass();
                            for (int i = 0; i < getbonafidepassedclass.size(); i++) {
                                bonafideclasspassedlist.add(getbonafidepassedclass.get(i).get_class());
                            }

                            // Closes only this lookup's dialog.
                            customLoadingDialog.dismiss();


                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item,
                                    bonafideclasspassedlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The first entry is selected when the adapter is attached, and the
                            // listener records it after layout.
                            abc_spn_passedsem_trial.setAdapter(adapter);
                            abc_spn_passedsem_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view,
                                                           int position, long id) {
                                    // On selecting a spinner item
                                    String item = (String) parent.getItemAtPosition(position);


                                    // The value is taken from getbonafidepassedclass, not from
                                    // getbonafideclass, so the two class spinners stay
                                    // independent. Position 2, for example, stores
                                    // getbonafidepassedclass.get(2).get_class().
                                    bonafidepassedclassid = getbonafidepassedclass.get(position).get_class();

                                }

                                // Empty, so bonafidepassedclassid keeps its last value.
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });


                        } else {
                            // Without data the passed-class spinner stays empty and validation
                            // stops there.
                            customLoadingDialog.dismiss();
                            final Snackbar snackBar = Snackbar.make(abc_spn_passedsem_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }

                    } else {

                        // Non-200 status: server message on the passed-class spinner.
                        customLoadingDialog.dismiss();

                        final Snackbar snackBar = Snackbar.make(abc_spn_passedsem_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                } else {

                    // Null body: fixed message on the passed-class spinner.
                    customLoadingDialog.dismiss();

                    final Snackbar snackBar = Snackbar.make(abc_spn_passedsem_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackBar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackBar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {

                // Failure: fixed message; the spinner stays without an adapter.
                customLoadingDialog.dismiss();

                final Snackbar snackBar = Snackbar.make(abc_spn_passedsem_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackBar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackBar.show();
            }
        });
    }

    /**
     * Fetches the user's stored details and copies the name and subject into the two text boxes.
     * It touches no spinner and no selected field.
     */
    private void getbonadata() {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Endpoint getbonafideadddata, keyed by the same stored userid.
        Call<ModelResponsebonafidecertificate> getbonadataCall = service.getbonafideadddata(prefManager.getString("userid", ""));
        getbonadataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                // Same nested checks as the spinner lookups. Only the full success path writes to
                // the text boxes.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();
                            // setText replaces whatever is in the box, so text the user typed
                            // before this reply arrived is overwritten.
                            et_bona_fullname_trial.setText(response.body().getData().getName());
                            // The subject is filled from the same reply, so a single success fills
                            // both validated text fields.
                            et_bona_subjects_trial.setText(response.body().getData().getSubject());

                        } else {
                            // With no data both boxes keep their current text, and the server
                            // message is shown on the name field.
                            customLoadingDialog.dismiss();
                            final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackBar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }

                    } else {

                        // Non-200 status: server message on the name field; the boxes are left as
                        // they are.
                        customLoadingDialog.dismiss();

                        final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackBar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackBar.show();

                    }
                } else {

                    // Null body: fixed message; the user can still type both fields by hand.
                    customLoadingDialog.dismiss();

                    final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackBar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackBar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {

                // Failure: fixed message; nothing is prefilled.
                customLoadingDialog.dismiss();

                final Snackbar snackBar = Snackbar.make(et_bona_fullname_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackBar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackBar.show();
            }
        });
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; no lookups are repeated when the screen returns to the
        // foreground.
        super.onResume();

    }


    @Override
    public void onPause() {
        // Only defers to the superclass; requests already enqueued keep running.
        super.onPause();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Returns true so the options menu is shown; no items are added here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Finishes on the up arrow but does not return. Control continues through the checks below
        // and reaches the superclass call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Opens the profile screen on top of this one; the form stays in place with its values.
        if (item.getItemId() == R.id.action_profile) {

            startActivity(new Intent(this, MyProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {

            // Opens MessageActivity on top of the form and consumes the event.
            startActivity(new Intent(this, MessageActivity.class));

            return true;
        }

        if (item.getItemId() == R.id.action_event) {

            // Opens EventActivity on top of the form and consumes the event.
            startActivity(new Intent(this, EventActivity.class));

            return true;
        }


        if (item.getItemId() == R.id.action_logout) {

            // Starts logoutActivity straight from the menu, without the confirmation sheet built
            // in createAndShowDialog.
            startActivity(new Intent(this, logoutActivity.class));

            return true;
        }
        // Any other item, including home after finish(), goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet. OK starts logoutActivity and shows a short toast; cancel is
     * given no listener.
     */
    private void createAndShowDialog() {
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast is shown after logoutActivity is started.
                        startActivity(new Intent(TrialCertificateActivity.this, logoutActivity.class));
                        Toast.makeText(TrialCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }


}
