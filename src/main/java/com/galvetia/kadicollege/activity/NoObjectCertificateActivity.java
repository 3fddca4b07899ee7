/*
 * Builds a certificate request form, loads its choice lists and a prefill from the server, and
 * posts the completed form back. onCreate binds the views in init, which starts seven list
 * requests, and then starts an eighth request that fills the name and subject fields. All eight
 * run at once, and their replies can arrive in any order. Each list reply stores the server
 * models, builds a parallel string list for a spinner adapter and installs a listener that copies
 * the chosen value into a String field. On submit, a fixed chain of checks runs; only when all
 * pass are the texts and stored spinner values sent, and a 200 reply with a message returns to
 * HomeActivity.
 */
package com.galvetia.kadicollege.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the date field, which init registers with this
 * activity. The submit button gets its own anonymous listener in init instead, so this class's
 * onClick never sees it.
 */
public class NoObjectCertificateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * There are seven spinners, and each is filled by exactly one loader: classsem by
     * getBonafideClass, duringyear by getyearrangeClass, selectyear by getyearClass, passedsem by
     * getBonafidepassedClass, month by getmonthClass, totalatamp by getatempClass and passedclass
     * by getpassedClass. Until its loader's reply arrives a spinner has no adapter, so
     * getSelectedItem() returns null and validation refuses it with that spinner's message.
     */
    Spinner abc_spn_classsem_noobject, abc_spn_month_noobject, abc_spn_passedsem_noobject,
            abc_spn_selectyear_noobject, abc_spn_duringyear_noobject, abc_spn_totalatamp_noobject, abc_spn_passedclass_noobject;
    /**
     * Free-text inputs that are read only when the form is submitted. The date field is filled by
     * the DatePickerDialog opened from onClick. The year, class, first-term and second-term fields
     * come in three numbered rows, and validation requires all twelve as well as the name,
     * subject, date and the last three text fields.
     */
    EditText et_abc_datepicker_noobject, et_bona_fullname_noobject, et_bona_subjects_noobject, f_term1bonafide_noobject
            , s_term1bonafide_noobject, f_term2bonafide_noobject,
            s_term2bonafide_noobject, f_term3bonafide_noobject, s_term3bonafide_noobject, year1_bonafide_noobject, class1bonafide_noobject, year2bonafide_noobject,
            class2bonafide_noobject, year3bonafide_noobject, class3bonafide_noobject,
            participatedbonafide_noobject, universitybonafide_noobject, teambonafide_noobject;
    /**
     * Bound in init and given an anonymous click listener there, separate from this activity's
     * onClick.
     */
    Button btn_Bonafide_submit_noobject;
    /**
     * Server models behind the class spinner. init gives this field an empty list, and the
     * getBonafideClass callback calls clear() on it before pointing the field at the list from the
     * reply. The onItemSelected listener reads get(position) from whatever list the field holds at
     * that moment.
     */
    List<ModelbonafideStartClas> getbonafideclass;
    /**
     * Unlike the class, year-range, year and passed-class model lists, this one, the passed-grade
     * list and the month list get no instance in init. They stay null until their callbacks assign
     * the lists from the replies.
     */
    List<modelAtemp> getatempclass;
    List<ModelPassedgrade>getpassedgradeclass;
    /**
     * Models behind the during-year spinner. init creates this list empty so that
     * getyearrangeClass can clear() it before the field takes the list from the reply.
     */
    List<ModelbonafideYearRange> getyearrangeclass;
    List<ModelbonafideYear> getyearclass;
    /**
     * Models behind the passed-semester spinner. It has the same model type as the class list, but
     * it is filled from a separate request and kept apart so that the two spinners' positions
     * index their own data.
     */
    List<ModelbonafideStartClas> getbonafidepassedclass;
    /**
     * Display strings for the spinner adapters. Each list is appended to in the order of its model
     * list, so one spinner position indexes both lists. The onItemSelected handlers rely on that
     * alignment when they take get(position) from the model list.
     */
    List<String> bonafideclasslist = new ArrayList<>();
    List<String> bonafideclasspassedlist = new ArrayList<>();
    List<String> yearrangelist = new ArrayList<>();
    List<String> yearlist = new ArrayList<>();
    List<ModelMonth> getmonthclass;
    List<String> monthlist = new ArrayList<>();
    List<String> atemplist = new ArrayList<>();
    List<String> passedgradelist = new ArrayList<>();
    /**
     * Opened on the private preferences file "cabme". Only the "userid" key is read from it, and
     * every request sends an empty string when that key is absent.
     */
    SharedPreferences prefManager;
    /**
     * Values chosen in the seven spinners. The onItemSelected listeners write them, and getnoobje
     * reads them. Each holds the same text the spinner shows, such as the class name, year range,
     * year, month, attempt or grade, not a separate key. They start null. A Spinner given a
     * non-empty adapter selects position 0 and reports it to its listener once laid out, so each
     * one normally gets the first entry when its list loads.
     */
    String bonafideclassid, bonafidepassedclassid, yearrangeclassid, monthclassid, yearclassid, atempclassid,passedgradeclassid;
    /**
     * Today's date, captured on every click of the date field and used only as the picker's
     * starting date.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_object_certificate);
        // Must be opened before init, because every loader that init starts reads "userid" from
        // these preferences when it builds its request.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        // Binds all views and starts the seven list requests. The prefill request below starts
        // after them, and because each request is enqueued, none of them waits for another.
        init();
        // Prefill name and subject

        if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
            // Fills the name and subject fields from the server. The fields stay editable, so the
            // user can change the values before submitting.
            getbonadata();
        } else {
            // Offline at start-up, this is the eighth showDialog call. init has already made one
            // for each of its seven guarded loaders before this check runs.
            GeneralCode.showDialog(NoObjectCertificateActivity.this);
        }
    }
    /**
     * Binds every view, routes the date field to onClick, creates four of the model lists, starts
     * the seven spinner loaders and installs the submit handler. The views must be bound before
     * any callback runs, because the callbacks set adapters on the spinners and anchor Snackbars
     * on them.
     */
    private void init() {
        // The up arrow enabled here is handled by the android.R.id.home branch of
        // onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        abc_spn_classsem_noobject = findViewById(R.id.abc_spn_classsem_noobject);
        abc_spn_month_noobject = findViewById(R.id.abc_spn_month_noobject);
        abc_spn_passedsem_noobject = findViewById(R.id.abc_spn_passedsem_noobject);
        abc_spn_selectyear_noobject = findViewById(R.id.abc_spn_selectyear_noobject);
        abc_spn_duringyear_noobject = findViewById(R.id.abc_spn_duringyear_noobject);
        abc_spn_totalatamp_noobject = findViewById(R.id.abc_spn_totalatamp_noobject);
        abc_spn_passedclass_noobject = findViewById(R.id.abc_spn_passedclass_noobject);
        et_abc_datepicker_noobject = findViewById(R.id.et_abc_datepicker_noobject);
        et_bona_fullname_noobject = findViewById(R.id.et_bona_fullname_noobject);
        et_bona_subjects_noobject = findViewById(R.id.et_bona_subjects_noobject);
        btn_Bonafide_submit_noobject = findViewById(R.id.btn_Bonafide_submit_noobject);
        year1_bonafide_noobject = findViewById(R.id.year1_bonafide_noobject);
        class1bonafide_noobject = findViewById(R.id.class1bonafide_noobject);
        f_term1bonafide_noobject = findViewById(R.id.f_term1bonafide_noobject);
        s_term1bonafide_noobject = findViewById(R.id.s_term1bonafide_noobject);

        year2bonafide_noobject = findViewById(R.id.year2bonafide_noobject);
        class2bonafide_noobject = findViewById(R.id.class2bonafide_noobject);
        f_term2bonafide_noobject = findViewById(R.id.f_term2bonafide_noobject);
        s_term2bonafide_noobject = findViewById(R.id.s_term2bonafide_noobject);

        year3bonafide_noobject = findViewById(R.id.year3bonafide_noobject);
        class3bonafide_noobject = findViewById(R.id.class3bonafide_noobject);
        f_term3bonafide_noobject = findViewById(R.id.f_term3bonafide_noobject);
        s_term3bonafide_noobject = findViewById(R.id.s_term3bonafide_noobject);

        participatedbonafide_noobject = findViewById(R.id.participatedbonafide_noobject);
        universitybonafide_noobject = findViewById(R.id.universitybonafide_noobject);
        teambonafide_noobject = findViewById(R.id.teambonafide_noobject);


        // Only the date field is sent to this activity's onClick. There it opens a
        // DatePickerDialog instead of accepting typed text.
        et_abc_datepicker_noobject.setOnClickListener(this);

        // Only these four model lists exist before their replies arrive. Their callbacks call
        // clear() on the current list before replacing the reference, while the attempt, month and
        // passed-grade callbacks simply assign.
        getbonafideclass = new ArrayList<>();
        getyearrangeclass = new ArrayList<>();
        getyearclass = new ArrayList<>();
        getbonafidepassedclass = new ArrayList<>();



        // Each of the seven loaders is guarded by its own connectivity check. If the connection
        // drops partway through, some loaders can start while the rest show the offline dialog.
        // Each loader shows its own CustomLoadingDialog, so with getbonadata up to eight can be
        // open at once, and each is dismissed only by its own callback.
        if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
            getBonafideClass();
        } else {
            GeneralCode.showDialog(NoObjectCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
            // Fills abc_spn_duringyear_noobject. It is independent of the class request above, and
            // either reply may arrive first.
            getyearrangeClass();
        } else {
            GeneralCode.showDialog(NoObjectCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
            getyearClass();
        } else {
            GeneralCode.showDialog(NoObjectCertificateActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
            // Fills abc_spn_passedsem_noobject from a separate endpoint, even though it shares the
            // class spinner's model type.
            getBonafidepassedClass();
        } else {
            GeneralCode.showDialog(NoObjectCertificateActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
            getmonthClass();
        } else {
            GeneralCode.showDialog(NoObjectCertificateActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
            getatempClass();
        } else {
            GeneralCode.showDialog(NoObjectCertificateActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
            // Last loader started. It fills abc_spn_passedclass_noobject with the passed-grade
            // strings.
            getpassedClass();
        } else {
            GeneralCode.showDialog(NoObjectCertificateActivity.this);
        }

        // The submit click runs validation. validation and getnoobje are private methods of this
        // anonymous listener, so they can only be reached through this button.
        btn_Bonafide_submit_noobject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation
                validation();
            }

            // Checks run in a fixed order and stop at the first failure, which shows a long
            // Snackbar anchored on the offending view. getnoobje runs only in the final else, when
            // every check has passed. For example, with a name typed but the class list not yet
            // loaded, getSelectedItem() is null and only the class message appears, even if later
            // fields are empty too. Connectivity is tested before any field, so when offline the
            // dialog replaces all field messages.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
                    // Text fields go to GeneralCode.isEmptyString on their raw text. Unlike the
                    // spinner checks below, no trim() is applied first, so isEmptyString alone
                    // decides what counts as empty.
                    if (GeneralCode.isEmptyString(et_bona_fullname_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Please Enter Your Full Name", Snackbar.LENGTH_LONG);
                        // Every Snackbar in this class is styled the same way: white action text,
                        // a black background, and white message text set on the Material library's
                        // R.id.snackbar_text view.
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                    else if (abc_spn_classsem_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_classsem_noobject.getSelectedItem().toString().trim())) {
                        // Fails when the class spinner has no selected item, which happens while
                        // its loader has not set an adapter or when the reply's list was empty. A
                        // non-null item is trimmed before the test, so a label of only spaces also
                        // fails.
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, "Please Select is / was bonafied student of this college in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_duringyear_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_duringyear_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, "Please Select class during the year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_passedsem_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedsem_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, "Please Select He / She passed", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_month_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_month_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, "Please Select month", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_selectyear_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_selectyear_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, "Please Select year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_totalatamp_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_totalatamp_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, "Please Select at the", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_passedclass_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedclass_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, "Please Select attempt and secured", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(et_bona_subjects_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_bona_subjects_noobject, "Please Enter Your Subject...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(year1_bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year1_bonafide_noobject, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(class1bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class1bonafide_noobject, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(f_term1bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term1bonafide_noobject, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(s_term1bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term1bonafide_noobject, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                    else if (GeneralCode.isEmptyString(year2bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year2bonafide_noobject, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(class2bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class2bonafide_noobject, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(f_term2bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term2bonafide_noobject, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(s_term2bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term2bonafide_noobject, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                    else if (GeneralCode.isEmptyString(year3bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year3bonafide_noobject, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(class3bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class3bonafide_noobject, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(f_term3bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term3bonafide_noobject, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(s_term3bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term3bonafide_noobject, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(et_abc_datepicker_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_abc_datepicker_noobject, "Please Enter His / Her date of birth as entered in the college register is", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(participatedbonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(participatedbonafide_noobject, "Please Enter He / She participated in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(universitybonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(universitybonafide_noobject, "Please Enter as a member of college / University", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(teambonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(teambonafide_noobject, "Please Enter Team In", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else {
                        // Every check passed, so the request is built and sent.
                        getnoobje();
                    }
                } else {
                    // Offline at submit time, no field is checked and nothing is sent.
                    GeneralCode.showDialog(NoObjectCertificateActivity.this);
                }
            }

            // Shows a loading dialog, builds the request from the current field texts and the
            // seven stored spinner values, and enqueues it. Retrofit on Android delivers
            // onResponse or onFailure on the main thread. Every branch dismisses the dialog before
            // it shows a message or navigates away.
            private void getnoobje() {
                final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
                loading.show();
                // A NetworkService proxy is created for this request from
                // NetworkClient.getClient(). Every loader in this class builds its own in the same
                // way.
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // The seven spinner values come from the fields set by the selection listeners,
                // not from getSelectedItem(). Validation has already refused a spinner with nothing
                // selected.
                Call<ModelResponcebonafidecerty> call = networkService.getnoobjectcerty(prefManager.getString("userid", ""), et_bona_fullname_noobject.getText().toString(), bonafideclassid
                        , yearrangeclassid, bonafidepassedclassid, monthclassid, yearclassid, atempclassid,passedgradeclassid,
                        et_bona_subjects_noobject.getText().toString(),
                        year1_bonafide_noobject.getText().toString(),class1bonafide_noobject.getText().toString(),f_term1bonafide_noobject.getText().toString(),s_term1bonafide_noobject.getText().toString(),
                        year2bonafide_noobject.getText().toString(),class2bonafide_noobject.getText().toString(),f_term2bonafide_noobject.getText().toString(),s_term2bonafide_noobject.getText().toString(),
                        year3bonafide_noobject.getText().toString(),class3bonafide_noobject.getText().toString(),f_term3bonafide_noobject.getText().toString(),s_term3bonafide_noobject.getText().toString(),
                        et_abc_datepicker_noobject.getText().toString(),
                        participatedbonafide_noobject.getText().toString(),
                        universitybonafide_noobject.getText().toString(),
                        teambonafide_noobject.getText().toString());
                // Enqueued, so this method returns at once. The form stays on screen behind the
                // loading dialog until a callback runs.
                call.enqueue(new Callback<ModelResponcebonafidecerty>() {
                    @Override
                    public void onResponse(Call<ModelResponcebonafidecerty> call, Response<ModelResponcebonafidecerty> response) {
                        // Retrofit's body() is null when the HTTP status is not 2xx or no body
                        // could be read, so this branch handles only parsed bodies. The code
                        // tested next is the status field inside the body, not the HTTP status.
                        if (response.body() != null) {
                            // getStatusCode() is compared with equals(200). A boxed 200 takes the
                            // success path, and any other value, such as 400, goes to the else
                            // branch that shows the server's message.
                            if (response.body().getStatusCode().equals(200)) {
                                // Success needs both a 200 code and a non-null message. The
                                // message is toasted, HomeActivity is started, and finish()
                                // removes this form so pressing back does not return to it.
                                if (response.body().getMessage() != null) {
                                    loading.dismiss();
                                    Toast.makeText(NoObjectCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(NoObjectCertificateActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // A 200 reply without a message keeps the user on the filled
                                    // form.
                                    loading.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // Any other status code leaves every field as entered, so the user
                                // can change them and submit again.
                                loading.dismiss();
                                Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            // No parsed body: a generic message is shown and the form is kept.
                            loading.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponcebonafidecerty> call, Throwable t) {
                        // Network errors and conversion failures end here. The form keeps its
                        // contents and the button can be pressed again.
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }

    /**
     * Loads the passed-grade options into abc_spn_passedclass_noobject. Like the other six
     * loaders, it shows its own loading dialog and enqueues one request carrying the stored
     * userid. On a 200 reply with data it stores the models, fills the string list, binds an
     * ArrayAdapter and sets the listener. Every other outcome dismisses the dialog and shows a
     * Snackbar on the same spinner.
     */
    private void getpassedClass() {
        final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
        loading.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The request carries only the stored userid, and an absent key sends an empty string.
        Call<ModelResponsebonafidecertificate> call = networkService.getbonafpassedgradeeeecerty(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    // The status inside the body must equal 200. Otherwise the server's message is
                    // shown on the spinner, and the spinner keeps no adapter.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // This model list has no earlier instance, so nothing is cleared. The
                            // field simply takes the list from the reply.
                            getpassedgradeclass = response.body().getData().getPassedgrade();
                            // Appends in model order, so index i means the same entry in
                            // passedgradelist and in getpassedgradeclass. A reply with three
                            // grades gives spinner positions 0, 1 and 2, matching model indexes 0,
                            // 1 and 2.
                            for (int i = 0; i < getpassedgradeclass.size(); i++) {
                                passedgradelist.add(getpassedgradeclass.get(i).getPassedgrade());

                            }
                            // Dismissed before the adapter is bound. Building the adapter does not
                            // wait on anything else.
                            loading.dismiss();
                            // A raw ArrayAdapter over the string list. simple_spinner_item draws
                            // the closed spinner and simple_spinner_dropdown_item draws the open
                            // list, and both are built-in Android layouts.
                            ArrayAdapter adapter = new ArrayAdapter(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, passedgradelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_passedclass_noobject.setAdapter(adapter);
                            // Set right after the adapter, so the spinner's initial selection of
                            // position 0 reaches this listener once the spinner lays out.
                            // passedgradeclassid then holds the first grade without the user
                            // touching the spinner.
                            abc_spn_passedclass_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String name = (String) parent.getItemAtPosition(position);
                                    // The position indexes the model list, and the stored value is
                                    // the grade text itself, the same string the spinner shows at
                                    // that position.
                                    passedgradeclassid = getpassedgradeclass.get(position).getPassedgrade();
                                }

                                // Nothing is reset when the selection goes away, so the last
                                // chosen value stays in the field.
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            // A 200 reply without data leaves this spinner without an adapter, so
                            // validation will report it as unselected.
                            loading.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loading.dismiss();
                    // No parsed body, so a generic message is anchored on this spinner.
                    Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                // On failure the dialog is dismissed and a generic message is shown. The spinner
                // stays empty, and nothing in this class retries the request.
                loading.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Loads the attempt options into abc_spn_totalatamp_noobject, following the same steps as
     * getpassedClass, with its own endpoint and lists.
     */
    private void getatempClass() {
        final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
        loading.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> call = networkService.getbonafideattempcerty(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Assigned directly, since this model list was never created in init.
                            // Before this line it is null.
                            getatempclass = response.body().getData().getAtemp();
                            for (int i = 0; i < getatempclass.size(); i++) {
                                // Built in model order, so a spinner position maps to the same
                                // index in getatempclass.
                                atemplist.add(getatempclass.get(i).getAtemp());
                            }
                            loading.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, atemplist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_totalatamp_noobject.setAdapter(adapter);
                            abc_spn_totalatamp_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String name = (String) parent.getItemAtPosition(position);
                                    // Stores the attempt text at the chosen position. This value
                                    // is sent as atempclassid in getnoobje.
                                    atempclassid = getatempclass.get(position).getAtemp();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            // No data in a 200 reply, so the spinner gets no adapter and
                            // validation will stop on it.
                            loading.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loading.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                // A failed request leaves the attempt spinner empty, and submission cannot pass
                // validation until the activity is opened again.
                loading.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Loads the month options into abc_spn_month_noobject, following the same steps as the other
     * loaders.
     */
    private void getmonthClass() {
        final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
        loading.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> call = networkService.getbonafidemonthcerty(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Assigned directly, as this model list has no instance before the
                            // reply.
                            getmonthclass = response.body().getData().getMonth();
                            for (int i = 0; i < getmonthclass.size(); i++) {
                                // Month strings are added in reply order. The spinner lists them
                                // exactly as the server sent them, with no sorting here.
                                monthlist.add(getmonthclass.get(i).getMonth());
                            }
                            loading.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, monthlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_month_noobject.setAdapter(adapter);
                            abc_spn_month_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String name = (String) parent.getItemAtPosition(position);
                                    // Stores the month text at the chosen position. getnoobje
                                    // sends it as monthclassid.
                                    monthclassid = getmonthclass.get(position).getMonth();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            // With no data, the month spinner remains without an adapter.
                            loading.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loading.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loading.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the class options into abc_spn_classsem_noobject, following the same steps as the
     * other loaders.
     */
    private void getBonafideClass() {
        final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
        loading.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> call = networkService.getbonafidecerty(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // clear() empties the list the field holds at this moment, which is
                            // the empty one from init on the first reply, before the field is
                            // pointed at the list from the reply.
                            getbonafideclass.clear();
                            getbonafideclass = response.body().getData().getStartClass();
                            for (int i = 0; i < getbonafideclass.size(); i++) {
                                // get_class() gives the display text. The same getter later
                                // provides the value stored on selection, so shown and sent values
                                // match.
                                bonafideclasslist.add(getbonafideclass.get(i).get_class());
                            }
                            loading.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_classsem_noobject.setAdapter(adapter);
                            abc_spn_classsem_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String name = (String) parent.getItemAtPosition(position);
                                    // Stores the class text at the chosen position. The
                                    // passed-semester spinner uses the same model type and getter,
                                    // but its own list from a different request.
                                    bonafideclassid = getbonafideclass.get(position).get_class();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            // A 200 reply without data leaves the class spinner without an
                            // adapter, so validation stops at the class message.
                            loading.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loading.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loading.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the year-range options into abc_spn_duringyear_noobject, following the same steps as
     * the other loaders.
     */
    private void getyearrangeClass() {
        final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
        loading.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> call = networkService.getbonafideyearrange(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Empties the placeholder list created in init before the field takes
                            // the list from the reply.
                            getyearrangeclass.clear();
                            getyearrangeclass = response.body().getData().getYearRange();
                            for (int i = 0; i < getyearrangeclass.size(); i++) {
                                // getYearRanges() is used both for the display list here and for
                                // the stored value in the listener.
                                yearrangelist.add(getyearrangeclass.get(i).getYearRanges());
                            }
                            loading.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, yearrangelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_duringyear_noobject.setAdapter(adapter);
                            abc_spn_duringyear_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String name = (String) parent.getItemAtPosition(position);
                                    // Stores the range text at the chosen position. getnoobje
                                    // sends it as yearrangeclassid, and it comes before
                                    // bonafidepassedclassid in the call's argument order.
                                    yearrangeclassid = getyearrangeclass.get(position).getYearRanges();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            loading.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loading.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loading.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }


    /**
     * Loads the single-year options into abc_spn_selectyear_noobject, following the same steps as
     * the other loaders.
     */
    private void getyearClass() {
        final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
        loading.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> call = networkService.getbonafideyear(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Clears the list created in init, then switches the field to the list
                            // from the reply.
                            getyearclass.clear();
                            getyearclass = response.body().getData().getYear();
                            for (int i = 0; i < getyearclass.size(); i++) {
                                // Index-aligned with getyearclass, which the listener below relies
                                // on.
                                yearlist.add(getyearclass.get(i).getYears());
                            }
                            loading.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, yearlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_selectyear_noobject.setAdapter(adapter);
                            abc_spn_selectyear_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String name = (String) parent.getItemAtPosition(position);
                                    // Stores the year text at the chosen position. getnoobje sends
                                    // it as yearclassid.
                                    yearclassid = getyearclass.get(position).getYears();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            loading.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loading.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loading.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Uses the same reply shape as getBonafideClass, getStartClass with get_class, but a different
     * endpoint. It keeps its own model and string lists so the two class spinners never share
     * positions.
     */
    private void getBonafidepassedClass() {
        final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
        loading.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> call = networkService.getbonafidecertypassed(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Clears the instance created in init before the field is replaced by
                            // the list from the reply.
                            getbonafidepassedclass.clear();
                            getbonafidepassedclass = response.body().getData().getStartClass();
                            for (int i = 0; i < getbonafidepassedclass.size(); i++) {
                                bonafideclasspassedlist.add(getbonafidepassedclass.get(i).get_class());
                            }
                            loading.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasspassedlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_passedsem_noobject.setAdapter(adapter);
                            abc_spn_passedsem_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String name = (String) parent.getItemAtPosition(position);
                                    // Stores the class text for the passed semester. getnoobje
                                    // sends it as bonafidepassedclassid.
                                    bonafidepassedclassid = getbonafidepassedclass.get(position).get_class();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            loading.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loading.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loading.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Prefill request. On a 200 reply with data it writes the server's name and subject into their
     * fields, replacing anything typed before the reply arrived. It fills no spinner and sets no
     * selection field.
     */
    private void getbonadata() {
        final CustomLoadingDialog loading = new CustomLoadingDialog(NoObjectCertificateActivity.this);
        loading.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> call = networkService.getbonafideadddata(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Dismissed before writing, so the fields appear filled as soon as the
                            // dialog closes.
                            loading.dismiss();
                            // The name and subject are written as returned by the server. The user
                            // can edit them, and validation reads whatever text is present at
                            // submit time.
                            et_bona_fullname_noobject.setText(response.body().getData().getName());
                            et_bona_subjects_noobject.setText(response.body().getData().getSubject());

                        } else {
                            loading.dismiss();
                            // Without data the two fields stay as they are, and the user must type
                            // the name and subject for validation to pass.
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loading.dismiss();
                    Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loading.dismiss();
                Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Only delegates to the superclass. Returning to the activity does not reload the spinner
     * lists or the prefill.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only delegates to the superclass. Requests already enqueued keep running while the activity
     * is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home branch calls finish() but does not return, so the comparisons below still run.
        // The app's own ids cannot equal android.R.id.home, so the method ends in
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The profile, message, event and logout items each start their activity and return true
        // without finishing this one, so pressing back returns to the form with its entries.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(NoObjectCertificateActivity.this, MyProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(NoObjectCertificateActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(NoObjectCertificateActivity.this, EventActivity.class));
            return true;
        }
        // Goes straight to logoutActivity with no confirmation step.
        if (item.getItemId() == R.id.action_logout) {
            startActivity(new Intent(NoObjectCertificateActivity.this, logoutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet titled with the app name. OK starts logoutActivity and shows a
     * short toast, and the cancel button is given a null listener.
     */
    private void createAndShowDialog() {
        new DialogSheet(NoObjectCertificateActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(NoObjectCertificateActivity.this, logoutActivity.class));
                        Toast.makeText(NoObjectCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so this method adds no items of its
        // own. The home arrow enabled in init is still handled by onOptionsItemSelected.
        return true;
    }

    @Override
    public void onClick(View view) {

        // Only the date field is registered with this listener, so any other view that reaches
        // here is ignored.
        if (view == et_abc_datepicker_noobject) {

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date on every click, not on a date chosen earlier,
            // because these fields are overwritten before the dialog is built.
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mMonth = c.get(Calendar.MONTH);
            mYear = c.get(Calendar.YEAR);

            // Created with this activity as context and shown at once. The field text changes only
            // when the user confirms a date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // DatePicker months are zero-based, hence the +1. Parts are not
                            // zero-padded: 5 March 2001 arrives as 2001, 2, 5 and is written as
                            // 2001-3-5, while 25 December 2001 becomes 2001-12-25. getnoobje sends
                            // this text as it is.
                            et_abc_datepicker_noobject.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                        }
                    }, mYear, mMonth, mDay);
            // Shown without a minimum or maximum date, so any date the picker offers can be
            // chosen.
            datePickerDialog.show();
        }
    }

}
