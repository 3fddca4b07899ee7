/*
 * Builds a bonafide-certificate request form, fills its dropdowns from the college server and
 * submits everything in one request. During onCreate, init binds the views and starts seven
 * independent Retrofit requests, one for each Spinner, and then onCreate starts an eighth that
 * prefills the name and subject fields. Each request shows its own loading dialog and, on success,
 * fills a display list, a model list, an adapter and a selection listener that writes the chosen
 * label into a shared string field. Tapping submit runs a fixed chain of checks that stops at the
 * first empty field. Only when every check passes are the stored selections and all text fields
 * sent. Every request identifies the user by the "userid" entry in the "cabme" preferences, and a
 * successful reply returns to HomeActivity and closes this screen.
 */
package com.galvetia.kadicollege.activity;

import android.app.DatePickerDialog;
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

import androidx.annotation.NonNull;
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
 * The activity is its own click listener, but its onClick only reacts to the date field. The
 * submit button gets a separate anonymous listener inside init, so submit logic and date logic
 * never share a handler.
 */
public class BonafideCertificateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * There are seven dropdowns, and each is filled by its own loader: abc_spn_classsem by
     * getBonafideClass, abc_spn_duringyear by getyearrangeClass, abc_spn_passedsem by
     * getBonafidepassedClass, abc_spn_selectyear by getyearClass, abc_spn_month by getmonthClass,
     * abc_spn_totalatamp by getatempClass and abc_spn_passedclass by getpassedClass. Until its
     * loader succeeds a spinner has no adapter, so getSelectedItem returns null and validation
     * refuses the form at that spinner.
     */
    Spinner abc_spn_classsem,abc_spn_duringyear,abc_spn_passedsem,abc_spn_selectyear,abc_spn_month,abc_spn_totalatamp,abc_spn_passedclass;
    /**
     * These are the free-text inputs. The year, class, first-term and second-term fields repeat as
     * three rows with the suffixes 1, 2 and 3. Validation requires every one of these fields, and
     * getbonafide sends each as typed, without trimming or format checks. et_abc_datepicker gets
     * its text from the date picker in onClick.
     */
    EditText et_abc_datepicker,et_bona_fullname,et_bona_subjects,year1_bonafide,class1bonafide,
            f_term1bonafide,s_term1bonafide,year2bonafide,class2bonafide,f_term2bonafide,s_term2bonafide,year3bonafide,
            class3bonafide,f_term3bonafide,s_term3bonafide,participatedbonafide,universitybonafide,teambonafide;
    /**
     * Starts validation and, when every check passes, the submission request in getbonafide.
     */
    Button btn_Bonafide_submit;

    /**
     * These hold the display strings for the spinners, one list per dropdown. The loaders only
     * append to them and nothing in this class clears them, so each list is meant to be filled
     * once. Entry i must be the label of the model at index i in the matching model list, because
     * the selection listeners look up the model by spinner position.
     */
    List<String>bonafideclasslist = new ArrayList<>();
    List<String>bonafideclasspassedlist = new ArrayList<>();
    List<String>yearrangelist = new ArrayList<>();
    List<String>yearlist = new ArrayList<>();
    List<String>monthlist = new ArrayList<>();
    List<String>atemplist = new ArrayList<>();
    List<String>passedgradelist = new ArrayList<>();



    /**
     * These hold the parsed server rows behind each spinner. init creates the first four as empty
     * lists, and the loaders then replace them with the server's lists. The month, attempt and
     * passed-grade lists stay null until their responses arrive, but their selection listeners are
     * only registered after the assignment, so those listeners never read a null list.
     */
    List<ModelbonafideStartClas> getbonafideclass;
    List<ModelbonafideStartClas> getbonafidepassedclass;
    List<ModelbonafideYearRange> getyearrangeclass;
    List<ModelbonafideYear> getyearclass;
    List<ModelMonth> getmonthclass;
    List<modelAtemp> getatempclass;
    List<ModelPassedgrade> getpassedgradeclass;


    /**
     * onCreate opens this before any request is made. Every network call reads its "userid" entry
     * and sends an empty string when the entry is absent. Nothing in this class writes to it.
     */
    SharedPreferences prefManager;

    /**
     * Each field holds the current selection of one spinner and is written only by that spinner's
     * onItemSelected listener. Despite the id suffix, each holds the same text the dropdown shows
     * (for example the month label), not a separate key. They stay null until the first selection
     * event, and only getbonafide reads them.
     */
    String bonafideclassid,bonafidepassedclassid,yearrangeclassid,monthclassid,yearclassid,atempclassid,passedgradeclassid;

    // date
    private int mYear, mMonth, mDay;//for date picker start

    /**
     * The order here matters. prefManager must exist before init, because init already starts
     * requests that read the user id from it. The prefill request in getbonadata goes out after
     * all seven list loaders, so its loading dialog is the last one shown. With no connection,
     * GeneralCode.showDialog is called once here in addition to the seven calls made inside init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonafide_certificate);
        // The private preferences file "cabme" is only read in this class, always through the
        // "userid" key with an empty-string default.
        prefManager = this.getSharedPreferences("cabme", MODE_PRIVATE);

        init();

        // The prefill runs after init has bound et_bona_fullname and et_bona_subjects, which its
        // callback writes into.
        if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
            getbonadata();
        }else {
            GeneralCode.showDialog(BonafideCertificateActivity.this);
        }
    }

    /**
     * Binds every view, starts the seven dropdown loaders and installs the submit listener. Each
     * loader is enqueued at once and nothing waits for another, so the responses, dialog
     * dismissals and adapter installs can arrive in any order. Each loader has its own
     * connectivity check, so a connection that drops part way through skips only the later loaders
     * and leaves their spinners without adapters.
     */
    private void init() {


        // getSupportActionBar is used without a null check, so the activity theme must supply an
        // action bar. The up arrow enabled here reaches onOptionsItemSelected as
        // android.R.id.home, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

         // None of the findViewById results is checked for null, so every id used below must exist
         // in activity_bonafide_certificate. Otherwise the first listener or setText call on that
         // view throws.
         abc_spn_classsem = findViewById(R.id.abc_spn_classsem);
         abc_spn_month = findViewById(R.id.abc_spn_month);
        abc_spn_passedsem = findViewById(R.id.abc_spn_passedsem);
        abc_spn_selectyear = findViewById(R.id.abc_spn_selectyear);
         abc_spn_duringyear = findViewById(R.id.abc_spn_duringyear);
        abc_spn_totalatamp = findViewById(R.id.abc_spn_totalatamp);
        abc_spn_passedclass = findViewById(R.id.abc_spn_passedclass);

         et_abc_datepicker = findViewById(R.id.et_abc_datepicker);
         et_bona_fullname = findViewById(R.id.et_bona_fullname);
         et_bona_subjects = findViewById(R.id.et_bona_subjects);
         btn_Bonafide_submit = findViewById(R.id.btn_Bonafide_submit);

         // These are the three repeated rows, each with year, class, first term and second term.
         // They are all mandatory in validation and are passed to the server row by row in the
         // same order.
         year1_bonafide = findViewById(R.id.year1_bonafide);
         class1bonafide = findViewById(R.id.class1bonafide);
         f_term1bonafide = findViewById(R.id.f_term1bonafide);
         s_term1bonafide = findViewById(R.id.s_term1bonafide);
         year2bonafide = findViewById(R.id.year2bonafide);
         class2bonafide = findViewById(R.id.class2bonafide);
         f_term2bonafide = findViewById(R.id.f_term2bonafide);
         s_term2bonafide = findViewById(R.id.s_term2bonafide);
         year3bonafide = findViewById(R.id.year3bonafide);
         class3bonafide = findViewById(R.id.class3bonafide);
         f_term3bonafide = findViewById(R.id.f_term3bonafide);
         s_term3bonafide = findViewById(R.id.s_term3bonafide);
         participatedbonafide = findViewById(R.id.participatedbonafide);
         universitybonafide = findViewById(R.id.universitybonafide);
         teambonafide = findViewById(R.id.teambonafide);

        // Only the date field is routed to this activity's onClick, which opens the picker. The
        // other text fields are plain typed input.
        et_abc_datepicker.setOnClickListener(this);

        // Four of the seven model lists get empty placeholders. getBonafideClass,
        // getyearrangeClass, getyearClass and getBonafidepassedClass each clear their placeholder
        // and then swap in the server's list. The other three model lists are left unassigned
        // until their responses arrive.
        getbonafideclass = new ArrayList<>();
        getyearrangeclass = new ArrayList<>();
        getyearclass = new ArrayList<>();
        getbonafidepassedclass = new ArrayList<>();
        // The connectivity check is repeated before every loader instead of once for all seven.
        // Offline, each failed check shows the connection dialog again.
        if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
         getBonafideClass();
        }else {
            GeneralCode.showDialog(BonafideCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
            getyearrangeClass();
        }else {
            GeneralCode.showDialog(BonafideCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
            getyearClass();
        }else {
            GeneralCode.showDialog(BonafideCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
            getBonafidepassedClass();
        }else {
            GeneralCode.showDialog(BonafideCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
         getmonthClass();
        }else {
            GeneralCode.showDialog(BonafideCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
           getatempClass();
        }else {
            GeneralCode.showDialog(BonafideCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
            // getpassedClass is the last loader started. Its dialog is shown after the six before
            // it, and the prefill dialog from onCreate follows right after.
            getpassedClass();
        }else {
            GeneralCode.showDialog(BonafideCertificateActivity.this);
        }

        // The submit path runs onClick, then validation, then getbonafide. Each tap re-runs every
        // check against the current contents of the fields and the current spinner selections.
        btn_Bonafide_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Checks the form in a fixed order and reports only the first problem, with a Snackbar
            // anchored to the view at fault. No request is made until every check passes. The
            // order is: name; the spinners classsem, duringyear, passedsem, month, selectyear,
            // totalatamp and passedclass; subjects; the three year, class and term rows; date of
            // birth; participated; university; team. Reordering the branches changes which message
            // appears first, not what is accepted.
            private void validation() {
                // Connectivity is checked before any field, so a user who is offline sees the
                // connection dialog even when the form is incomplete, and no field message
                // appears.
                if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
                    // Text fields go to GeneralCode.isEmptyString untrimmed, whereas the spinner
                    // labels below are trimmed first. The black-background, white-text Snackbar
                    // block is repeated at every message site in this class, so a change to its
                    // look has to be made in each copy.
                    if (GeneralCode.isEmptyString(et_bona_fullname.getText().toString())){
                        Snackbar snackbar = Snackbar.make(et_bona_fullname,"Please Enter Your Full Name",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (abc_spn_classsem.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_classsem.getSelectedItem().toString().trim())){
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem,"Please Select is / was bonafied student of this college in",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (abc_spn_duringyear.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_duringyear.getSelectedItem().toString().trim())){
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear,"Please Select class during the year",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (abc_spn_passedsem.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedsem.getSelectedItem().toString().trim())){
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem,"Please Select He / She passed",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (abc_spn_month.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_month.getSelectedItem().toString().trim())){
                        Snackbar snackbar = Snackbar.make(abc_spn_month,"Please Select month",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (abc_spn_selectyear.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_selectyear.getSelectedItem().toString().trim())){
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear,"Please Select year",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (abc_spn_totalatamp.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_totalatamp.getSelectedItem().toString().trim())){
                        // abc_spn_totalatamp holds the attempt list loaded by getatempClass. The
                        // Snackbar shows its message text exactly as written.
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp,"Please Select at the",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (abc_spn_passedclass.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedclass.getSelectedItem().toString().trim())){
                        // abc_spn_passedclass holds the passed-grade list from getpassedClass.
                        // This is the last spinner check; every remaining check is on a text
                        // field.
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass,"Please Select attempt and secured",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(et_bona_subjects.getText().toString())){
                        Snackbar snackbar = Snackbar.make(et_bona_subjects,"Please Enter Your Subject...!!",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(year1_bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year1_bonafide,"Please Enter Year",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(class1bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(class1bonafide,"Please Enter Class",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(f_term1bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(f_term1bonafide,"Please Enter First Term",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(s_term1bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term1bonafide,"Please Enter Second Term",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(year2bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(year2bonafide,"Please Enter Year",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(class2bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(class2bonafide,"Please Enter Class",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(f_term2bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(f_term2bonafide,"Please Enter First Term",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(s_term2bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(s_term2bonafide,"Please Enter Second Term",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(year3bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year3bonafide,"Please Enter Year",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(class3bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(class3bonafide,"Please Enter Class",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(f_term3bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(f_term3bonafide,"Please Enter First Term",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(s_term3bonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(s_term3bonafide,"Please Enter Second Term",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(et_abc_datepicker.getText().toString())){
                        Snackbar snackbar = Snackbar.make(et_abc_datepicker,"Please Enter His / Her date of birth as entered in the college register is",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(participatedbonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(participatedbonafide,"Please Enter He / She participated in",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(universitybonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(universitybonafide,"Please Enter as a member of college / University",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (GeneralCode.isEmptyString(teambonafide.getText().toString())){
                        Snackbar snackbar = Snackbar.make(teambonafide,"Please Enter Team In",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else {
                        getbonafide();
                    }
                }else {
                    GeneralCode.showDialog(BonafideCertificateActivity.this);
                }
            }

            // Sends the whole form in one request and handles the reply. A new loading dialog is
            // created for each submission and dismissed on every outcome path of both callbacks.
            // The text fields are read at the moment of the call, and the spinner values come from
            // the fields the selection listeners last wrote.
            private void getbonafide() {
                // The dialog is shown before enqueueing so progress is visible at once. Each
                // branch of onResponse and onFailure dismisses this same instance, which it
                // captures from the enclosing method.
                CustomLoadingDialog loadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
                loadingDialog.show();
                // A new service proxy is created from NetworkClient's client on every submission,
                // as each loader below also does.
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // The arguments are positional and must stay in the exact order
                // NetworkService.getbonafidecerty declares. Swapping two string arguments still
                // compiles but sends values under the wrong names. The user id comes from the
                // "userid" preference, with an empty string when it is absent. The seven selection
                // values are whatever the spinner listeners last stored; validation has already
                // refused a list that never loaded.
                Call<ModelResponcebonafidecerty> certificateCall = networkService.getbonafidecerty(prefManager.getString("userid",""),
                        et_bona_fullname.getText().toString(),bonafideclassid,yearrangeclassid,bonafidepassedclassid,
                        monthclassid,yearclassid,atempclassid,passedgradeclassid,et_bona_subjects.getText().toString(),year1_bonafide.getText().toString(),class1bonafide.getText().toString(),
                        f_term1bonafide.getText().toString(),s_term1bonafide.getText().toString(),year2bonafide.getText().toString(),class2bonafide.getText().toString(),
                        f_term2bonafide.getText().toString(),s_term2bonafide.getText().toString(),year3bonafide.getText().toString(),
                        class3bonafide.getText().toString(),f_term3bonafide.getText().toString(),s_term3bonafide.getText().toString(),
                        et_abc_datepicker.getText().toString(),participatedbonafide.getText().toString(),universitybonafide.getText().toString(),
                        teambonafide.getText().toString());
                // enqueue sends the request off the main thread. On Android, Retrofit delivers
                // onResponse and onFailure on the main thread, which is why these callbacks can
                // touch views, show Toasts and start activities directly.
                certificateCall.enqueue(new Callback<ModelResponcebonafidecerty>() {
                    @Override
                    public void onResponse(@NonNull Call<ModelResponcebonafidecerty> call, @NonNull Response<ModelResponcebonafidecerty> response) {

                        // Retrofit leaves the body null for non-2xx HTTP replies and for replies
                        // without content. That case falls to the generic message at the end of
                        // this callback.
                        if (response.body() != null) {
                            // Success is decided by the status code inside the parsed body, not by
                            // the HTTP status. For example, an HTTP 200 reply whose body reports
                            // 400 goes to the else branch and shows the server's own message on
                            // the name field.
                            if (response.body().getStatusCode().equals(200)) {
                                // A full success also needs a server message. The message is shown
                                // as a Toast, HomeActivity is started and this activity finishes,
                                // so the filled form is discarded after a successful submission
                                // and back does not return to it.
                                if (response.body().getMessage() != null) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(BonafideCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(BonafideCertificateActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    loadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_bona_fullname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                loadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_bona_fullname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }

                        } else {
                            // There is no parsed body here, so a fixed generic text replaces the
                            // server message.
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    // Transport problems end here: no connection, timeouts and bodies the
                    // converter cannot parse. The form is left untouched, so a retry resubmits the
                    // same values.
                    @Override
                    public void onFailure(@NonNull Call<ModelResponcebonafidecerty> call, @NonNull Throwable t) {
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }

    /**
     * Loads the passed-grade options into abc_spn_passedclass. Like the other loaders, it is
     * asynchronous and independent of them. Until it succeeds the spinner has no adapter, and
     * validation stops the form at the "attempt and secured" message. Every outcome path dismisses
     * this loader's own dialog, and every error message is anchored to this spinner.
     */
    private void getpassedClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The request carries only the user id, which is read from preferences at call time.
        Call<ModelResponsebonafidecertificate> getbonafidedataCall = networkService.getbonafpassedgradeeeecerty(prefManager.getString("userid",""));
        getbonafidedataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null){

                    // The body's own status code decides the branch. HTTP success alone does not
                    // fill the spinner.
                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData() != null){

                            // getpassedgradeclass is null before this line. It is assigned here,
                            // before the listener that reads it is registered, so the listener
                            // never sees null.
                            getpassedgradeclass = response.body().getData().getPassedgrade();

                            // Labels are appended in server order, so display position i matches
                            // model index i. The loop requires getPassedgrade() to return a list,
                            // because size() is called on it directly.
                            for (int i = 0 ; i < getpassedgradeclass.size() ; i++){

                                passedgradelist.add(getpassedgradeclass.get(i).getPassedgrade());

                            }
                            // The dialog is dismissed before the adapter is attached. The spinner
                            // shows the labels as soon as setAdapter runs.
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(BonafideCertificateActivity.this,
                                    android.R.layout.simple_spinner_item, passedgradelist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting a non-empty adapter makes the Spinner select position 0 and,
                            // after layout, call onItemSelected. As a result, passedgradeclassid
                            // receives the first label even if the user never touches the
                            // dropdown. With an empty list nothing is selected, the field stays
                            // null and validation refuses the form.
                            abc_spn_passedclass.setAdapter(dataAdapter);
                            abc_spn_passedclass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The stored value is read from the model list at the same
                                    // position. It is the same text as item, which was built from
                                    // that model in the loop above.
                                    String item = (String) parent.getItemAtPosition(position);
                                    passedgradeclassid = getpassedgradeclass.get(position).getPassedgrade();
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }else {
                            // The status is 200 but there is no data object. The server's message
                            // is shown and the spinner is left without an adapter.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedclass, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A non-200 body status shows the server's message on this spinner. No
                        // adapter is set, so the form cannot pass validation until the screen is
                        // reopened.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // There is no parsed body, either because of a non-2xx HTTP reply or because
                    // the reply had no content, so the generic message is used.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedclass, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Throwable t) {
                // Network or parse failure. The dropdown stays empty for the life of this screen,
                // because nothing here retries the request.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedclass, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the attempt options into abc_spn_totalatamp in the same pattern as getpassedClass. Its
     * model list is only assigned when the reply succeeds, and atempclassid holds the chosen label
     * text rather than a separate identifier.
     */
    private void getatempClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The endpoint differs from the other loaders, but the reply type is the same shared
        // ModelResponsebonafidecertificate. Only the list read from getData() changes.
        Call<ModelResponsebonafidecertificate> getbonafidedataCall = networkService.getbonafideattempcerty(prefManager.getString("userid",""));
        getbonafidedataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null){

                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData() != null){

                            // getAtemp() must return a list, because the loop below calls size()
                            // on it. The field is assigned before the listener that reads it is
                            // registered.
                            getatempclass = response.body().getData().getAtemp();

                            for (int i = 0 ; i < getatempclass.size() ; i++){

                                // Appends to atemplist without clearing it. Indexes line up with
                                // getatempclass only because this list starts empty and is filled
                                // in one pass.
                                atemplist.add(getatempclass.get(i).getAtemp());

                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(BonafideCertificateActivity.this,
                                    android.R.layout.simple_spinner_item, atemplist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Attaching the adapter triggers the initial selection of position 0,
                            // so atempclassid is set to the first attempt label without user
                            // action.
                            abc_spn_totalatamp.setAdapter(dataAdapter);
                            abc_spn_totalatamp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // For example, with rows P, Q and R, choosing the third entry
                                    // gives position 2, and atempclassid becomes R's getAtemp()
                                    // text.
                                    atempclassid = getatempclass.get(position).getAtemp();
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }else {
                            // Status 200 without data. The spinner is left without an adapter, so
                            // its null selection blocks submission.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A non-200 body status: the server's message is anchored to the attempt
                        // spinner, which is left without an adapter.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // Null body: the generic text is shown on the attempt spinner.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Throwable t) {
                // The request did not complete. The dialog is still dismissed, so the screen does
                // not stay blocked behind it.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the month labels into abc_spn_month. Because getmonthclass is only created here, any
     * read of it before a successful reply would hit null. The listener that uses it is registered
     * after it is set.
     */
    private void getmonthClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The request is keyed on the user id only, so the month list comes from the server rather
        // than from the device calendar.
        Call<ModelResponsebonafidecertificate> getbonafidedataCall = networkService.getbonafidemonthcerty(prefManager.getString("userid",""));
        getbonafidedataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null){

                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData() != null){

                            // getMonth() on the data object returns the row list. Each row's
                            // getMonth() gives the label shown in the dropdown.
                            getmonthclass = response.body().getData().getMonth();

                            // Builds monthlist in server order. Position i in the spinner
                            // therefore maps to getmonthclass.get(i).
                            for (int i = 0 ; i < getmonthclass.size() ; i++){

                                monthlist.add(getmonthclass.get(i).getMonth());

                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(BonafideCertificateActivity.this,
                                    android.R.layout.simple_spinner_item, monthlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The first month in the server's list becomes the initial selection
                            // and is written to monthclassid as soon as the spinner reports it.
                            abc_spn_month.setAdapter(dataAdapter);
                            abc_spn_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // monthclassid holds the month label text itself, and that
                                    // string is what getbonafide sends.
                                    monthclassid = getmonthclass.get(position).getMonth();
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }else {
                            // Status 200 without data: the server's message is shown anchored to
                            // the month spinner.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_month, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A non-200 body status leaves the month spinner without an adapter.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_month, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // There is no parsed body, so only the fixed text can be shown.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_month, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Throwable t) {
                // Failure path. The dismissal comes first so the dialog never outlives the error
                // message.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_month, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the class list behind abc_spn_classsem, whose stored value becomes the first class
     * argument (bonafideclassid) of the submission. Rows use ModelbonafideStartClas, whose
     * get_class() supplies both the label and the stored value.
     */
    private void getBonafideClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // This service method shares its name with the submission's getbonafidecerty but takes
        // only the user id and returns the list reply type, so the compiler tells the two apart by
        // their parameters.
        Call<ModelResponsebonafidecertificate> getbonafidedataCall = networkService.getbonafidecerty(prefManager.getString("userid",""));
        getbonafidedataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null){

                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData() != null){

                            // clear() empties only the placeholder created in init. The next line
                            // points the field at the server's list, so all later reads go to that
                            // list rather than the cleared one.
                            getbonafideclass.clear();
                            getbonafideclass = response.body().getData().getStartClass();

                            // Every row's get_class() is appended to bonafideclasslist. A row
                            // whose value is null is added as null, and validation would refuse
                            // that selection because getSelectedItem returns it.
                            for (int i = 0 ; i < getbonafideclass.size() ; i++){

                                bonafideclasslist.add(getbonafideclass.get(i).get_class());

                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(BonafideCertificateActivity.this,
                                    android.R.layout.simple_spinner_item, bonafideclasslist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Attaching the adapter selects position 0 automatically, so
                            // bonafideclassid is set to the first class without the user choosing
                            // it.
                            abc_spn_classsem.setAdapter(dataAdapter);
                            abc_spn_classsem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // This lookup by index into the model list requires the
                                    // display list to have been filled from this same list, in
                                    // order and from empty. For example, with rows P, Q and R,
                                    // choosing the second entry stores Q's get_class() text.
                                    bonafideclassid = getbonafideclass.get(position).get_class();
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }else {
                            // Status 200 without data: the message appears on the class spinner
                            // and no adapter is installed.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_classsem, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A non-200 body status: the message from the server is anchored to
                        // abc_spn_classsem.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // There is no parsed body, so the generic text is used.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_classsem, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Throwable t) {
                // On a network or conversion failure the dropdown stays without an adapter until
                // the activity is recreated.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_classsem, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the year-range labels for abc_spn_duringyear. The value stored in yearrangeclassid is
     * the third argument of the submission, placed between the two class values.
     */
    private void getyearrangeClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The request is keyed only on the user id.
        Call<ModelResponsebonafidecertificate> getbonafidedataCall = networkService.getbonafideyearrange(prefManager.getString("userid",""));
        getbonafidedataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null){

                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData() != null){

                            // This empties the init placeholder before the field is pointed at the
                            // server's list, the same swap that getBonafideClass performs.
                            getyearrangeclass.clear();
                            getyearrangeclass = response.body().getData().getYearRange();

                            for (int i = 0 ; i < getyearrangeclass.size() ; i++){

                                // getYearRanges() gives each row's label. The display list and
                                // model list stay index-aligned because both are built in one pass
                                // over the same rows.
                                yearrangelist.add(getyearrangeclass.get(i).getYearRanges());

                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(BonafideCertificateActivity.this,
                                    android.R.layout.simple_spinner_item, yearrangelist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The initial automatic selection of position 0 fills yearrangeclassid
                            // with the first range.
                            abc_spn_duringyear.setAdapter(dataAdapter);
                            abc_spn_duringyear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // The model text at the chosen position is stored, which is
                                    // the same string the spinner displays.
                                    yearrangeclassid =getyearrangeclass.get(position).getYearRanges();

                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }else {
                            // Status 200 without data: the message is anchored to the year-range
                            // spinner.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_duringyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A non-200 body status: the server's text is shown and the dropdown stays
                        // without an adapter.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // There is no parsed body, so the fixed message is used.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_duringyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Throwable t) {
                // The request failed. The spinner keeps no adapter and submission is blocked at
                // the "class during the year" check.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_duringyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the year labels for abc_spn_selectyear, which is separate from the year-range
     * dropdown. Validation checks this spinner right after the month spinner.
     */
    private void getyearClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Single-argument request carrying the user id.
        Call<ModelResponsebonafidecertificate> getbonafidedataCall = networkService.getbonafideyear(prefManager.getString("userid",""));
        getbonafidedataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null){

                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData() != null){

                            // The placeholder from init is cleared, and the field then takes the
                            // server's list.
                            getyearclass.clear();
                            getyearclass = response.body().getData().getYear();

                            for (int i = 0 ; i < getyearclass.size() ; i++){

                                // getYears() supplies the label. It is appended in order, so
                                // spinner position and model index agree.
                                yearlist.add(getyearclass.get(i).getYears());

                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(BonafideCertificateActivity.this,
                                    android.R.layout.simple_spinner_item, yearlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Once attached, the adapter causes position 0 to be selected and
                            // reported, so yearclassid has a value even without user interaction.
                            abc_spn_selectyear.setAdapter(dataAdapter);
                            abc_spn_selectyear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // yearclassid receives the year text at the chosen index.
                                    yearclassid = getyearclass.get(position).getYears();
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }else {
                            // Status 200 without data: the message is shown on the year spinner.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_selectyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A non-200 body status: the server's message is shown and the year
                        // spinner stays without an adapter.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // There is no parsed body, so the generic message is used.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_selectyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Throwable t) {
                // Failure: dismiss, then show the generic text on the year spinner.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_selectyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the passed-class dropdown, abc_spn_passedsem. It reuses the start-class row type: its
     * rows come from getStartClass() of this endpoint's reply, so the two class dropdowns share a
     * structure but are filled by separate requests and stored in separate fields.
     */
    private void getBonafidepassedClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // A separate endpoint from getBonafideClass, though both replies are read through
        // getStartClass().
        Call<ModelResponsebonafidecertificate> getbonafidedataCall = networkService.getbonafidecertypassed(prefManager.getString("userid",""));
        getbonafidedataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null){

                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData() != null){

                            // The init placeholder is cleared, and the field then takes this
                            // reply's start-class list.
                            getbonafidepassedclass.clear();
                            getbonafidepassedclass = response.body().getData().getStartClass();

                            for (int i = 0 ; i < getbonafidepassedclass.size() ; i++){

                                // get_class() labels are appended in order, so a position in
                                // abc_spn_passedsem maps to the same index in
                                // getbonafidepassedclass.
                                bonafideclasspassedlist.add(getbonafidepassedclass.get(i).get_class());

                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(BonafideCertificateActivity.this,
                                    android.R.layout.simple_spinner_item, bonafideclasspassedlist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The automatic selection of position 0 sets bonafidepassedclassid to
                            // the first passed class.
                            abc_spn_passedsem.setAdapter(dataAdapter);
                            abc_spn_passedsem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // bonafidepassedclassid holds the class text, and getbonafide
                                    // sends it as the fifth argument, after yearrangeclassid.
                                    bonafidepassedclassid = getbonafidepassedclass.get(position).get_class();
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }else {
                            // Status 200 without data: the message is anchored to the passed-class
                            // spinner.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedsem, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A non-200 body status: the server's message is shown and no adapter is
                        // set.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // There is no parsed body, so the fixed text is used.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedsem, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Throwable t) {
                // The request failed. This spinner stays without an adapter, and validation stops
                // at "He / She passed".
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedsem, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Prefills the name and subject fields from the user's record. onCreate starts it after init's
     * seven loaders, so its dialog is shown last. If the reply arrives after the user has started
     * typing, setText replaces what they typed in both fields. Its errors are anchored to the name
     * field.
     */
    private void getbonadata() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The reply uses the same ModelResponsebonafidecertificate type as the list loaders, but
        // only getName() and getSubject() are read from its data.
        Call<ModelResponsebonafidecertificate> getbonafidedataCall = networkService.getbonafideadddata(prefManager.getString("userid",""));
        getbonafidedataCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null){

                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData() != null){
                            customLoadingDialog.dismiss();
                            // A null value from the server leaves the field blank, and validation
                            // then asks the user to fill it. Both fields stay editable, so the
                            // user can change the prefilled text before submitting.
                            et_bona_fullname.setText(response.body().getData().getName());
                            et_bona_subjects.setText(response.body().getData().getSubject());

                        }else {
                            // Status 200 without data: the server's message is shown and both
                            // fields keep whatever they held.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A non-200 body status: the fields are left for manual entry.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // There is no parsed body, so the generic text is shown on the name field.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(et_bona_fullname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponsebonafidecertificate> call, @NonNull Throwable t) {
                // If the prefill fails, the form still works, and the user must type the name and
                // subject.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_bona_fullname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }


    /**
     * Returning true lets the options menu be displayed. This method adds no items of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public void onResume() {
        // Both lifecycle overrides only defer to the superclass. Nothing here re-runs the loaders
        // when the screen returns to the foreground.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles the up arrow and four menu actions. The home branch calls finish but does not
     * return, so the remaining id checks still run and the call ends in
     * super.onOptionsItemSelected. The other branches start their screen and return true without
     * finishing this one, so this activity stays on the back stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(BonafideCertificateActivity.this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(BonafideCertificateActivity.this, MessageActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(BonafideCertificateActivity.this, EventActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            // Logout is handed to logoutActivity. This screen does not clear the "userid"
            // preference itself.
            Intent intent = new Intent(BonafideCertificateActivity.this, logoutActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet whose OK button opens logoutActivity and shows a toast, while
     * Cancel is given no listener. The OK action does not finish this activity.
     */
    private void createAndShowDialog() {
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // startActivity returns at once, so the toast is shown while the new
                        // screen is being started.
                        Intent intent = new Intent(BonafideCertificateActivity.this, logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(BonafideCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null)
                .show();


    }




    /**
     * Activity-level click handler that ignores every view except the date field. The comparison
     * is by reference against the view bound in init.
     */
    @Override
    public void onClick(View v) {
        if (v == et_abc_datepicker) {

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            // These fields are refilled from a new Calendar on every tap, so the picker always
            // opens on today's date rather than on the date already shown in the field.
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mMonth = c.get(Calendar.MONTH);
            mYear = c.get(Calendar.YEAR);


            // Passing this activity as context ties the dialog's lifetime to the screen. The
            // listener below runs only when the user confirms a date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // DatePicker months are zero-based, so 1 is added. For example, year
                            // Y, monthOfYear 2 (March) and dayOfMonth 5 give the text "Y-3-5". No
                            // zero padding is added, so single-digit months and days stay one
                            // digit, and the field is sent to the server in exactly this form.
                            et_abc_datepicker.setText(year + "-"
                                    + (monthOfYear + 1) + "-" + dayOfMonth);

                        }
                    }, mYear, mMonth, mDay);
            // No minimum or maximum date is set, so any past or future date can be picked.
            datePickerDialog.show();
        }
    }
}
