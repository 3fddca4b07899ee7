/*
 * Collects the answers for a character-certificate request and submits them to the server through
 * Retrofit. When the activity is created it binds the views and starts eight requests. Seven of
 * them each fill one spinner with options, and one prefills the name and subject boxes. Every
 * request is keyed by the "userid" string from the "cabme" preferences. Each spinner's selection
 * listener copies the chosen entry's text into a string field, and the submit button checks every
 * input in a fixed order before sending those strings with the typed text. A successful submit
 * shows the server's message, opens HomeActivity and closes this screen.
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
 * Implements View.OnClickListener for the date-of-birth box, which is the one view registered with
 * this activity as its listener. The submit button gets its own anonymous listener in init, so
 * this class's onClick only has to recognise that one box.
 */
public class CharacterCertificateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Text of the entry picked in the attempt spinner, written by that spinner's listener in
     * getatempClass. It stays null until the options have loaded and a selection has been
     * reported. It is sent unchanged as the eighth argument of the submit request.
     */
    String atempclassid;
    Button btn_Bonafide_submit_character;
    /**
     * Text of the chosen entry in the class/semester spinner, written by the listener installed in
     * getBonafideClass. It is passed third in the submit call, right after the user id and the
     * full name.
     */
    String bonafideclassid;
    /**
     * Each of these four spinners, and each of the three declared below, is filled by exactly one
     * fetch method. A spinner that has no adapter yet reports a null selected item, and submit
     * validation treats that as a missing answer.
     */
    Spinner abc_spn_classsem_character, abc_spn_month_character, abc_spn_passedsem_character, abc_spn_selectyear_character;
    EditText class1bonafide_character;
    EditText class2bonafide_character;
    EditText class3bonafide_character;
    /**
     * Text of the selected month, set by the listener in getmonthClass and sent sixth in the
     * submit request.
     */
    String monthclassid;
    /**
     * Date box, full name, subjects and the first year-row box. getbonadata prefills the name and
     * subject boxes from the server. The date box gets its text from the picker opened in onClick.
     */
    EditText et_abc_datepicker_character, et_bona_fullname_character, et_bona_subjects_character, year1_bonafide_character, year2bonafide_character, year3bonafide_character;
    Spinner abc_spn_totalatamp_character;
    Spinner abc_spn_passedclass_character;
    Spinner abc_spn_duringyear_character;
    /**
     * The three year rows each have a year, a class, a first-term and a second-term box. All
     * twelve boxes are required by validation, and they are sent row by row in the order year,
     * class, first term, second term.
     */
    EditText f_term1bonafide_character;
    EditText f_term2bonafide_character;
    EditText f_term3bonafide_character;
    EditText s_term1bonafide_character;
    EditText s_term2bonafide_character;
    /**
     * The participated, university and team boxes are the last three checks in validation and the
     * last three arguments of the submit call.
     */
    EditText participatedbonafide_character;
    EditText universitybonafide_character;
    EditText teambonafide_character;
    EditText s_term3bonafide_character;

    /**
     * Today's date, captured again every time the date box is tapped. It is used only to open the
     * picker on the current day and is not read anywhere else.
     */
    private int mDay, mMonth, mYear;

    /**
     * Handle to the "cabme" preferences file. Only its "userid" entry is read, with an empty
     * string used when the key is absent, and that value is the first argument of every request
     * made here.
     */
    SharedPreferences prefManager;

    /**
     * Display strings for the class/semester spinner. The ArrayAdapter is built directly over this
     * list, so the dropdown shows its entries in the order they were appended, which matches the
     * order of the models in getbonafideclass.
     */
    List<String> bonafideclasslist=new ArrayList<>();
    /**
     * Models behind the class/semester spinner. A spinner position is used as a direct index into
     * this list, so it must hold the same entries in the same order as bonafideclasslist.
     */
    List<ModelbonafideStartClas> getbonafideclass;
    /**
     * Display strings and models for the "passed" class spinner. They are read from the
     * start-class part of a separate endpoint's response, which is why they share a model type
     * with the class/semester spinner.
     */
    List<String> bonafideclasspassedlist=new ArrayList<>();
    List<ModelbonafideStartClas> getbonafidepassedclass;
    /**
     * Text of the chosen passed class, set in getBonafidepassedClass and sent fifth in the submit
     * request.
     */
    String bonafidepassedclassid;
    /**
     * Year-range strings and models for the "class during the year" spinner. The chosen text is
     * kept in yearrangeclassid and sent fourth.
     */
    List<String> yearrangelist=new ArrayList<>();
    List<ModelbonafideYearRange> getyearrangeclass;
    String yearrangeclassid;
    /**
     * Single-year strings and models for the year spinner. The chosen text goes into yearclassid
     * and is sent seventh.
     */
    List<String> yearlist=new ArrayList<>();
    List<ModelbonafideYear> getyearclass;
    String yearclassid;
    /**
     * Month strings and models. Unlike the four model lists above, getmonthclass, getatempclass
     * and getpassedgradeclass are not created in init. They stay null until their responses are
     * assigned, and their listeners are installed only after that assignment.
     */
    List<String> monthlist=new ArrayList<>();
    List<ModelMonth> getmonthclass;
    List<String> atemplist=new ArrayList<>();
    List<modelAtemp> getatempclass;
    /**
     * Grade strings and models for the last spinner. The selected text is kept in
     * passedgradeclassid and is the ninth submit argument.
     */
    List<String> passedgradelist=new ArrayList<>();
    List<ModelPassedgrade> getpassedgradeclass;
    String passedgradeclassid;

    /**
     * The layout must be set before init, because init looks up every view with findViewById. The
     * preferences must be read before init too, because init immediately starts requests that read
     * the user id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_certificate);

        // Assigned before init runs, because each fetch started there reads prefManager
        // synchronously while it builds its call.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();

        // The prefill request is started after init, so it is enqueued after the seven option
        // requests. With no connection the shared dialog helper is shown instead, and the name and
        // subject boxes stay as the layout left them.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
            getbonadata();
        } else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }

    }

    /**
     * Binds the views, starts the seven option requests and wires up the submit button. Each
     * request is guarded by its own connectivity check, so when the device is offline the
     * no-connection dialog is shown up to seven times here and once more in onCreate. The requests
     * run asynchronously and may finish in any order. Each one owns its own loading dialog, so
     * several dialogs can be stacked until every request has answered.
     */
    private void init()
    {
        // getSupportActionBar returns null when the theme supplies no action bar, so this line
        // depends on the activity's theme having one. The up arrow enabled here arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Seven spinners, each given an adapter later by its own fetch method. Until then a
        // spinner has no items, and validation rejects it.
        abc_spn_classsem_character = findViewById(R.id.abc_spn_classsem_character);
        abc_spn_month_character = findViewById(R.id.abc_spn_month_character);
        abc_spn_passedsem_character = findViewById(R.id.abc_spn_passedsem_character);
        abc_spn_selectyear_character = findViewById(R.id.abc_spn_selectyear_character);
        abc_spn_duringyear_character = findViewById(R.id.abc_spn_duringyear_character);
        abc_spn_totalatamp_character = findViewById(R.id.abc_spn_totalatamp_character);
        abc_spn_passedclass_character = findViewById(R.id.abc_spn_passedclass_character);


        // Date, full-name and subject boxes. The subject box is validated after all the spinners,
        // not next to the name.
        et_abc_datepicker_character = findViewById(R.id.et_abc_datepicker_character);
        et_bona_fullname_character = findViewById(R.id.et_bona_fullname_character);
        et_bona_subjects_character = findViewById(R.id.et_bona_subjects_character);


        // The submit button. Its listener is attached at the end of init, after every option
        // request has been started.
        btn_Bonafide_submit_character = findViewById(R.id.btn_Bonafide_submit_character);

        // First year row. Its four boxes are checked in this order and sent in this order right
        // after the subject text.
        year1_bonafide_character = findViewById(R.id.year1_bonafide_character);
        class1bonafide_character = findViewById(R.id.class1bonafide_character);
        f_term1bonafide_character = findViewById(R.id.f_term1bonafide_character);
        s_term1bonafide_character = findViewById(R.id.s_term1bonafide_character);


        // Second year row, checked and sent after the first.
        year2bonafide_character = findViewById(R.id.year2bonafide_character);
        class2bonafide_character = findViewById(R.id.class2bonafide_character);
        f_term2bonafide_character = findViewById(R.id.f_term2bonafide_character);
        s_term2bonafide_character = findViewById(R.id.s_term2bonafide_character);


        // Third year row. Its second-term box is the last row value sent before the date.
        year3bonafide_character = findViewById(R.id.year3bonafide_character);
        class3bonafide_character = findViewById(R.id.class3bonafide_character);
        f_term3bonafide_character = findViewById(R.id.f_term3bonafide_character);
        s_term3bonafide_character = findViewById(R.id.s_term3bonafide_character);

        // Free-text boxes with no prefill. Validation checks them after the date box.
        participatedbonafide_character = findViewById(R.id.participatedbonafide_character);
        universitybonafide_character = findViewById(R.id.universitybonafide_character);
        teambonafide_character = findViewById(R.id.teambonafide_character);



        // Registers the activity itself as the listener. onClick compares the clicked view with
        // this box, and when they match it opens a date picker set to today.
        et_abc_datepicker_character.setOnClickListener(this);



        // The four lists created here are the ones their fetch methods clear before replacing. The
        // other three model lists are simply assigned when their responses arrive.
        getbonafideclass=new ArrayList<>();
        getyearrangeclass=new ArrayList<>();
        getyearclass=new ArrayList<>();
        getbonafidepassedclass=new ArrayList<>();


        // Each of the seven fetches repeats the connectivity check just before its own request,
        // instead of one check guarding all of them. A connection lost partway through makes only
        // the later ones show the dialog.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)){
            getBonafideClass();
        }
        else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }

        // Fills the "class during the year" spinner from the year-range endpoint.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)){
            getyearrangeClass();
        }
        else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }
        // Fills the year spinner from the single-year endpoint.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)){
            getyearClass();
        }
        else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }
        // Fills the "passed" class spinner from its own start-class endpoint.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)){
            getBonafidepassedClass();
        }
        else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }

        // Fills the month spinner.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)){
            getmonthClass();
        }
        else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }
        // Fills the attempt spinner.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)){
            getatempClass();
        }
        else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }
        // Fills the grade spinner, the last one validation checks.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)){
            getpassedClass();
        }
        else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }



        // An anonymous listener that keeps the validation and submit helpers private to the
        // button. Both helpers read the activity's fields directly.
        btn_Bonafide_submit_character.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap runs the whole check again from the top. After fixing one field and
                // tapping again, the user is shown the next field that is still empty.
                validation();
            }

            // Checks connectivity first, then each input in a fixed order: the name, the seven
            // spinners, the subject, the three year rows, the date, and the last three boxes. It
            // stops at the first empty one and anchors a snackbar to that view. It submits only
            // when every check passes. For example, if the name is filled but the class options
            // never loaded, the class/semester spinner's null selection stops the chain there.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
                    // GeneralCode.isEmptyString decides what counts as empty. The name text is
                    // passed to it untrimmed, while the spinner texts below are trimmed first.
                    if (GeneralCode.isEmptyString(et_bona_fullname_character.getText().toString())) {

                        // This styling block is repeated for every message in the class. It sets a
                        // black background and white text, reaching the text through the Material
                        // snackbar_text view, and sets a white action colour even though no action
                        // is added.
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Please Enter Your Full Name", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (abc_spn_classsem_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_classsem_character.getSelectedItem().toString().trim())) {

                        // A spinner fails the check when it has no selection, which happens when
                        // it has no adapter or the adapter is empty, or when the selected text
                        // trims to empty. The spinner checks run in the same order the selected
                        // values are passed to the submit call, from class through grade.
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, "Please Select is / was bonafied student of this college in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }


                    else if (abc_spn_duringyear_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_duringyear_character.getSelectedItem().toString().trim())) {

                        // The "class during the year" spinner, whose chosen text is sent as
                        // yearrangeclassid.
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, "Please Select class during the year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (abc_spn_passedsem_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedsem_character.getSelectedItem().toString().trim())) {

                        // The "passed" class spinner, filled by getBonafidepassedClass.
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, "Please Select He / She passed", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (abc_spn_month_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_month_character.getSelectedItem().toString().trim())) {

                        // The month spinner. An empty month list from the server leaves it with no
                        // selection, so the form cannot be submitted.
                        Snackbar snackbar = Snackbar.make(abc_spn_month_character, "Please Select month", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (abc_spn_selectyear_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_selectyear_character.getSelectedItem().toString().trim())) {

                        // The single-year spinner, filled by getyearClass.
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, "Please Select year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (abc_spn_totalatamp_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_totalatamp_character.getSelectedItem().toString().trim())) {

                        // The attempt spinner, whose chosen text is held in atempclassid.
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, "Please Select at the", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (abc_spn_passedclass_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedclass_character.getSelectedItem().toString().trim())) {

                        // The grade spinner, whose chosen text is held in passedgradeclassid. It
                        // is the last spinner checked.
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, "Please Select attempt and secured", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }

                    else if (GeneralCode.isEmptyString(et_bona_subjects_character.getText().toString())) {

                        // The subject box is checked only after every spinner has passed, even
                        // though it sits with the name among the text boxes.
                        Snackbar snackbar = Snackbar.make(et_bona_subjects_character, "Please Enter Your Subject...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(year1_bonafide_character.getText().toString())) {

                        // Year row one. Its text is not parsed, so any non-empty text is accepted
                        // as a year. The same holds for the class and term boxes.
                        Snackbar snackbar = Snackbar.make(year1_bonafide_character, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(class1bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(class1bonafide_character, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(f_term1bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(f_term1bonafide_character, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(s_term1bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(s_term1bonafide_character, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(year2bonafide_character.getText().toString())) {

                        // Year row two follows the same emptiness-only rule as row one.
                        Snackbar snackbar = Snackbar.make(year2bonafide_character, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(class2bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(class2bonafide_character, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(f_term2bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(f_term2bonafide_character, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(s_term2bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(s_term2bonafide_character, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(year3bonafide_character.getText().toString())) {

                        // Year row three. Once its four boxes pass, only the date and the last
                        // three text boxes remain to be checked.
                        Snackbar snackbar = Snackbar.make(year3bonafide_character, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(class3bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(class3bonafide_character, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(f_term3bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(f_term3bonafide_character, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(s_term3bonafide_character.getText().toString())) {

                        Snackbar snackbar = Snackbar.make(s_term3bonafide_character, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(et_abc_datepicker_character.getText().toString())) {

                        // The date box is empty only until a date has been picked. After that it
                        // holds the year-month-day text written by the picker, for example
                        // "2001-3-5".
                        Snackbar snackbar = Snackbar.make(et_abc_datepicker_character, "Please Enter His / Her date of birth as entered in the college register is", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(participatedbonafide_character.getText().toString())) {

                        // The participated box, the first of the last three free-text checks.
                        Snackbar snackbar = Snackbar.make(participatedbonafide_character, "Please Enter He / She participated in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(universitybonafide_character.getText().toString())) {

                        // The university-membership box.
                        Snackbar snackbar = Snackbar.make(universitybonafide_character, "Please Enter as a member of college / University", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else if (GeneralCode.isEmptyString(teambonafide_character.getText().toString())) {

                        // The team box, the last check before submitting.
                        Snackbar snackbar = Snackbar.make(teambonafide_character, "Please Enter Team In", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                    else {
                        // Reached only when every check above has passed.
                        getcharacter();
                    }
                }
                else
                {
                    // Offline when the button is tapped: nothing is validated or sent, and only
                    // the no-connection dialog appears.
                    GeneralCode.showDialog(CharacterCertificateActivity.this);
                }
            }

            // Shows a loading dialog, builds the call through the shared NetworkClient and
            // enqueues it. Every branch of both callbacks dismisses the dialog. On success the
            // activity is replaced by HomeActivity; otherwise the form stays as the user typed it.
            private void getcharacter() {
                // The dialog is created per submit, so a second tap while a request is pending
                // would create a second dialog and a second request.
                final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
                loader.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // The arguments are positional and must match the parameter order of
                // NetworkService.getCharactercerty. The order is: user id, name, the seven spinner
                // texts, subject, the twelve year-row boxes, date, then participated, university
                // and team, twenty-six in all. The spinner values come from the fields set by the
                // selection listeners, not from getSelectedItem, so they reflect the last
                // selection each listener reported.
                Call<ModelResponcebonafidecerty> certificateCall = service.getCharactercerty(prefManager.getString("userid","")
                        ,et_bona_fullname_character.getText().toString()
                        ,bonafideclassid
                        ,yearrangeclassid
                        ,bonafidepassedclassid
                        ,monthclassid
                        ,yearclassid
                        ,atempclassid
                        ,passedgradeclassid
                        ,et_bona_subjects_character.getText().toString()
                        ,year1_bonafide_character.getText().toString()
                        ,class1bonafide_character.getText().toString()
                        ,f_term1bonafide_character.getText().toString()
                        ,s_term1bonafide_character.getText().toString()

                        ,year2bonafide_character.getText().toString()
                        ,class2bonafide_character.getText().toString()
                        ,f_term2bonafide_character.getText().toString()
                        ,s_term2bonafide_character.getText().toString()

                        ,year3bonafide_character.getText().toString()
                        ,class3bonafide_character.getText().toString()
                        ,f_term3bonafide_character.getText().toString()

                        ,s_term3bonafide_character.getText().toString()
                        ,et_abc_datepicker_character.getText().toString()
                        ,participatedbonafide_character.getText().toString()
                        ,universitybonafide_character.getText().toString()
                        ,teambonafide_character.getText().toString());

                // On Android, Retrofit delivers these callbacks on the main thread, which is why
                // they can touch views and start activities directly.
                certificateCall.enqueue(new Callback<ModelResponcebonafidecerty>() {
                    @Override
                    public void onResponse(Call<ModelResponcebonafidecerty> call, Response<ModelResponcebonafidecerty> response) {
                        // Retrofit leaves body null for non-2xx HTTP replies and for empty bodies,
                        // so those cases fall through to the generic message below. A body that is
                        // present is then judged by the status code it carries.
                        if (response.body()!=null)
                        {
                            // equals(200) compares the boxed status code with the Integer 200, so
                            // any other code in the body takes the branch that shows the server's
                            // message.
                            if (response.body().getStatusCode().equals(200))
                            {
                                // A non-null message is read as confirmation, and the same message
                                // is shown to the user in a long toast.
                                if (response.body().getMessage()!=null) {
                                    loader.dismiss();
                                    Toast.makeText(CharacterCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    // HomeActivity is started, and then finish removes this form
                                    // from the back stack, so pressing Back does not return to the
                                    // submitted form.
                                    Intent intent = new Intent(CharacterCertificateActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                                else{
                                    loader.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_bona_fullname_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }
                            else{
                                // The body carried a status other than 200. The server's message
                                // is shown next to the name box and the typed values stay, so the
                                // user can correct them and resubmit.
                                loader.dismiss();
                                Snackbar snackbar = Snackbar.make(et_bona_fullname_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        }
                        else{
                            // No body was received. A fixed message is shown instead of a server
                            // message.
                            loader.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponcebonafidecerty> call, Throwable t) {
                        // Covers network errors and failures to build or read the request or
                        // reply. The dialog is dismissed and the form is kept, so tapping submit
                        // again retries with the same values.
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }

    /**
     * Loads the grade options into the last spinner. It follows the same chain as the other option
     * fetches: body present, status 200, data present, then the display list is filled, an adapter
     * is set and a listener is attached. Each failure point dismisses the loader and shows a
     * snackbar anchored to the grade spinner.
     */
    private void getpassedClass() {
        // Each fetch shows its own loader, so this one can sit over or under the others started in
        // init, depending on the order in which they were created.
        final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
        loader.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Only the user id is sent. The response type is shared with the other option endpoints,
        // and this method reads only its grade list.
        Call<ModelResponsebonafidecertificate> bonagetpasse = service.getbonafpassedgradeeeecerty(prefManager.getString("userid",""));
        bonagetpasse.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body()!=null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData()!=null)
                        {
                            // The model list is taken from the response object as returned. It is
                            // assigned before the listener is installed, so the listener never
                            // indexes a null list.
                            getpassedgradeclass = response.body().getData().getPassedgrade();
                            // Appends one display string per model, in order. Spinner position i
                            // then names getpassedgradeclass.get(i), but only because
                            // passedgradelist starts empty and is filled only here.
                            for (int i = 0; i < getpassedgradeclass.size(); i++) {
                                passedgradelist.add(getpassedgradeclass.get(i).getPassedgrade());
                            }
                            // The loader is dismissed before the adapter is set. The spinner is
                            // populated right after, on the same main-thread callback.
                            loader.dismiss();
                            // The adapter wraps passedgradelist directly, so later changes to the
                            // list would show in the dropdown only after notifyDataSetChanged.
                            ArrayAdapter adapter = new ArrayAdapter(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, passedgradelist);
                            // Separate layouts are used for the closed spinner and for its open
                            // dropdown rows.
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting the adapter gives the spinner a selected item, so the
                            // validation check for this spinner can pass from this point on.
                            abc_spn_passedclass_character.setAdapter(adapter);
                            // Spinner also reports its initial selection once the adapter is set,
                            // so passedgradeclassid normally holds the first entry's text even if
                            // the user never opens the dropdown.
                            abc_spn_passedclass_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                    String item = (String) arg0.getItemAtPosition(position);
                                    // Stores the grade text itself, not a numeric id. For example,
                                    // with models whose grades are "A" and "B", choosing position
                                    // 1 stores "B".
                                    passedgradeclassid= getpassedgradeclass.get(position).getPassedgrade();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                        else
                            {
                                // Status 200 but no data. The server's message is shown, and the
                                // spinner keeps no adapter, so validation will block submission.
                                loader.dismiss();
                                Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        }
                    else{
                        // A status other than 200 shows the server's message anchored to the grade
                        // spinner.
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else{
                    // A null body, such as from an HTTP error, gets the fixed message instead.
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                // A network or parsing failure leaves the grade spinner empty. Nothing here
                // retries, so the screen must be opened again to load the options.
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the attempt options into abc_spn_totalatamp_character using the same response chain as
     * getpassedClass. Its failure snackbars are anchored to the attempt spinner.
     */
    private void getatempClass() {
        final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
        loader.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The attempt list comes from its own endpoint but is decoded into the same response model
        // as the other option lists.
        Call<ModelResponsebonafidecertificate> bonaget = service.getbonafideattempcerty(prefManager.getString("userid",""));
        bonaget.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body()!=null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData()!=null)
                        {
                            // Assigned from the response before the listener is set, so the
                            // position lookup below always reads a list that exists.
                            getatempclass = response.body().getData().getAtemp();
                            for (int i = 0; i < getatempclass.size(); i++) {
                                atemplist.add(getatempclass.get(i).getAtemp());
                            }
                            loader.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, atemplist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_totalatamp_character.setAdapter(adapter);
                            abc_spn_totalatamp_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                    String item = (String) arg0.getItemAtPosition(position);
                                    // Stores the attempt text shown at that position. The index
                                    // matches because atemplist was filled from getatempclass in
                                    // the same order.
                                    atempclassid= getatempclass.get(position).getAtemp();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                        else
                        {
                            // Status 200 with no data leaves the attempt spinner without options,
                            // which blocks submission at that check.
                            loader.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else{
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else{
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads month options into abc_spn_month_character. It has the same structure and failure
     * handling as the other option fetches, with snackbars anchored to the month spinner.
     */
    private void getmonthClass() {
        final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
        loader.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> bonagetmonth = service.getbonafidemonthcerty(prefManager.getString("userid",""));
        bonagetmonth.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body()!=null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData()!=null)
                        {
                            // The month models are assigned straight from the response.
                            // getmonthclass is null before this point, which is safe only because
                            // the listener is attached afterwards.
                            getmonthclass = response.body().getData().getMonth();
                            for (int i = 0; i < getmonthclass.size(); i++) {
                                monthlist.add(getmonthclass.get(i).getMonth());
                            }
                            loader.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, monthlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_month_character.setAdapter(adapter);
                            abc_spn_month_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                    String item = (String) arg0.getItemAtPosition(position);
                                    // Stores the month text, not a month number. Whatever the
                                    // server lists as the chosen month's text is what gets sent
                                    // sixth.
                                    monthclassid= getmonthclass.get(position).getMonth();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                        else
                        {
                            loader.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_month_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else{
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_month_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else{
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_month_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_month_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the class/semester options that answer the first spinner question. Unlike the grade,
     * attempt and month fetches, it clears its model list before replacing it.
     */
    private void getBonafideClass() {
        final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
        loader.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> bonaclass = service.getbonafidecerty(prefManager.getString("userid",""));
        bonaclass.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response){
                if (response.body()!=null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData()!=null)
                        {
                            // clear empties the list object the field currently holds, which on
                            // first load is the empty one created in init. The next line then
                            // points the field at the response's list, and that is the list the
                            // listener indexes.
                            getbonafideclass.clear();
                            // After this assignment, getbonafideclass and the display list
                            // describe the same items in the same order.
                            getbonafideclass = response.body().getData().getStartClass();
                            for (int i = 0; i < getbonafideclass.size(); i++) {
                                // Uses get_class for the display text. The listener stores that
                                // same text, so the value sent is exactly what the user sees.
                                bonafideclasslist.add(getbonafideclass.get(i).get_class());
                            }
                            loader.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_classsem_character.setAdapter(adapter);
                            abc_spn_classsem_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                    String item = (String) arg0.getItemAtPosition(position);
                                    // Position-to-model lookup. For a response listing two
                                    // classes, choosing the second sets bonafideclassid to the
                                    // second model's get_class text.
                                    bonafideclassid= getbonafideclass.get(position).get_class();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                        else
                        {
                            loader.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else{
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else{
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Loads the year-range options for the "class during the year" spinner, following the
     * clear-then-replace pattern used by getBonafideClass.
     */
    private void getyearrangeClass() {
        final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
        loader.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> bonayearrange = service.getbonafideyearrange(prefManager.getString("userid",""));
        bonayearrange.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response){
                if (response.body()!=null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData()!=null)
                        {
                            // Empties the list created in init before the field is switched to the
                            // response's list.
                            getyearrangeclass.clear();
                            getyearrangeclass = response.body().getData().getYearRange();
                            for (int i = 0; i < getyearrangeclass.size(); i++) {
                                // getYearRanges provides both the displayed text and the value
                                // later stored, so display and submission always agree.
                                yearrangelist.add(getyearrangeclass.get(i).getYearRanges());
                            }
                            loader.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, yearrangelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_duringyear_character.setAdapter(adapter);
                            abc_spn_duringyear_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                    String item = (String) arg0.getItemAtPosition(position);
                                    // yearrangeclassid takes the displayed range text and is the
                                    // fourth submit argument.
                                    yearrangeclassid= getyearrangeclass.get(position).getYearRanges();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                        else
                        {
                            loader.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else{
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else{
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Loads the single-year options for abc_spn_selectyear_character, with the same
     * clear-then-replace handling of its model list.
     */
    private void getyearClass() {
        final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
        loader.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> bonayear = service.getbonafideyear(prefManager.getString("userid",""));
        bonayear.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response){
                if (response.body()!=null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData()!=null)
                        {
                            // Clears the list allocated in init, and the next line replaces the
                            // field with the list from the response.
                            getyearclass.clear();
                            getyearclass = response.body().getData().getYear();
                            for (int i = 0; i < getyearclass.size(); i++) {
                                yearlist.add(getyearclass.get(i).getYears());
                            }
                            loader.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, yearlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_selectyear_character.setAdapter(adapter);
                            abc_spn_selectyear_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                    String item = (String) arg0.getItemAtPosition(position);
                                    // Stores the year text for the chosen position. It is sent as
                                    // yearclassid, the seventh argument.
                                    yearclassid= getyearclass.get(position).getYears();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                        else
                        {
                            loader.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else{
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else{
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Loads the "passed" class options from a separate endpoint. The response is read through
     * getStartClass, the same accessor the class/semester fetch uses on its own endpoint.
     */
    private void getBonafidepassedClass() {
        final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
        loader.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> bonagetpassed = service.getbonafidecertypassed(prefManager.getString("userid",""));
        bonagetpassed.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response){
                if (response.body()!=null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData()!=null)
                        {
                            // Clears the list created in init before the field is reassigned to
                            // the response's list.
                            getbonafidepassedclass.clear();
                            // Reads the start-class list of this endpoint's data, so the models
                            // share ModelbonafideStartClas with getbonafideclass while coming from
                            // a different request.
                            getbonafidepassedclass = response.body().getData().getStartClass();
                            for (int i = 0; i < getbonafidepassedclass.size(); i++) {
                                bonafideclasspassedlist.add(getbonafidepassedclass.get(i).get_class());
                            }
                            loader.dismiss();
                            ArrayAdapter adapter = new ArrayAdapter(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasspassedlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_passedsem_character.setAdapter(adapter);
                            abc_spn_passedsem_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                    String item = (String) arg0.getItemAtPosition(position);
                                    // Stores the passed class text as bonafidepassedclassid, which
                                    // is the fifth submit argument.
                                    bonafidepassedclassid= getbonafidepassedclass.get(position).get_class();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                        else
                        {
                            loader.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else{
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else{
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Fetches data already held for this user and copies the name and subject into their boxes.
     * The boxes stay editable, and validation later checks whatever they contain when submit is
     * tapped.
     */
    private void getbonadata() {
        final CustomLoadingDialog loader = new CustomLoadingDialog(CharacterCertificateActivity.this);
        loader.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The same user id is the only parameter, and the reply is read through the shared
        // response model's name and subject accessors.
        Call<ModelResponsebonafidecertificate> addata = service.getbonafideadddata(prefManager.getString("userid",""));
        addata.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body()!=null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData()!=null)
                        {
                            // Dismisses the loader before writing the text. Both writes happen on
                            // the main thread inside this callback.
                            loader.dismiss();
                            // Replaces whatever the boxes contain. If the user has typed a name
                            // before this reply arrives, that text is overwritten by the server's
                            // value.
                            et_bona_fullname_character.setText(response.body().getData().getName());
                            et_bona_subjects_character.setText(response.body().getData().getSubject());
                        }
                        else
                        {
                            // Status 200 without data leaves the boxes empty and shows the
                            // server's message anchored to the name box.
                            loader.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else{
                        loader.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else{
                    // A null body leaves the name and subject blank. The user must then type them,
                    // or the first validation check stops the submit.
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                // A network failure here does not block the form. The spinners load independently,
                // and the name and subject can still be entered by hand.
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }


    /**
     * Only delegates to the superclass. Returning to the screen does not reload the option lists,
     * which are fetched once in init.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Returning true lets the options menu be displayed. No items are added in this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Each matched id starts the corresponding screen and returns true to consume the event.
     * Unmatched ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in init arrives with this id. It finishes the activity but has no
        // return, so execution continues through the remaining id checks.
        if (item.getItemId()==android.R.id.home)
        {
            // After finish, none of the later ids match, so the call ends at the superclass
            // handler.
            finish();
        }
        // Profile, message and event items each open their activity on top of this form, leaving
        // it in the back stack with its typed values.
        if (item.getItemId()==R.id.action_profile)
        {
            startActivity(new Intent(CharacterCertificateActivity.this, MyProfileActivity.class));
            return true;
        }
        if (item.getItemId()==R.id.action_message)
        {
            startActivity(new Intent(CharacterCertificateActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId()==R.id.action_event)
        {
            startActivity(new Intent(CharacterCertificateActivity.this, EventActivity.class));
            return true;
        }
        // The logout item starts logoutActivity directly. The confirmation sheet in
        // createAndShowDialog is not part of this path.
        if (item.getItemId()==R.id.action_logout)
        {
                startActivity(new Intent(CharacterCertificateActivity.this,logoutActivity.class));
            return true;
        }
        // Lets the superclass handle ids this method does not recognise.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a DialogSheet asking for confirmation. OK starts logoutActivity and shows a short
     * toast; cancel passes a null listener.
     */
    private void createAndShowDialog() {
        // The sheet's title is the app name string resource, and its message is a fixed text.
        new DialogSheet(CharacterCertificateActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    // Starts the logout screen first and then shows the toast. This activity is
                    // not finished here.
                    @Override public void onClick(View v) {
                        startActivity(new Intent(CharacterCertificateActivity.this,logoutActivity.class));
                        Toast.makeText(CharacterCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }



    /**
     * Handles clicks for the views registered with the activity itself, which in the code shown is
     * the date box alone.
     */
    @Override
    public void onClick(View v) {
        // Identity comparison with the bound field, so only that exact view instance opens the
        // picker.
        if (v == et_abc_datepicker_character) {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            // Calendar.MONTH is zero-based, and the picker expects that same zero-based month, so
            // the values can be passed through unchanged.
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mMonth = c.get(Calendar.MONTH);
            mYear = c.get(Calendar.YEAR);

            // The picker opens on today's date each time, not on a date already written in the
            // box.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // Adds one to the zero-based month and writes the parts without zero
                            // padding. Choosing 5 March 2001 gives year 2001, monthOfYear 2 and
                            // dayOfMonth 5, which becomes "2001-3-5". That string is sent as the
                            // date-of-birth argument.
                            et_abc_datepicker_character.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }

                    }, mYear, mMonth, mDay);
            // The dialog only writes to the box when a date is set. Dismissing it leaves the
            // previous text, or an empty box that validation rejects.
            datePickerDialog.show();
        }
    }

}
