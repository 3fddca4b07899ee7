/*
 * Lets the signed-in user pick an entry from a server-supplied list and start a feedback session
 * for it. On creation, if the device is online, it requests the list using the user id stored in
 * the "cabme" preferences. It fills the spinner with the entry names and records the id of
 * whichever entry the spinner reports as selected. The submit button checks connectivity and the
 * selection, then sends the user id and that selected id. A returned status of 1 stores a flag and
 * the returned id in the "cabmeeprofess" preferences and opens the quiz screen, a status of 0
 * opens the quiz-over screen, and every other outcome shows a Snackbar.
 */
package com.galvetia.kadicollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelDuringLeaveList;
import com.galvetia.kadicollege.model.ModelResponseDuringLeaveList;
import com.galvetia.kadicollege.model.ModelResponsecollegefeedback;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfessorFeedbackActivity extends AppCompatActivity {

    Spinner spn_professor_feedback;
    /**
     * Display names shown by the spinner, built in the same order as getduringLeavesprof so that
     * spinner position i always refers to entry i of that list.
     */
    List<String> duringleaveslistprof = new ArrayList<>();
    Button btn_main_start_professor;
    /**
     * Entries from the last successful list response; the spinner listener reads ids from it by
     * position.
     */
    List<ModelDuringLeaveList> getduringLeavesprof;
    /**
     * Id of the entry last reported by the spinner listener; it stays null until a selection is
     * reported and is sent as the second argument of the submit request.
     */
    String duringleaves_id_prof;
    /**
     * prefManager is only read here, for "userid" with "" as the default; prefManagerprofesss is
     * only written, and only when submission returns status 1.
     */
    SharedPreferences prefManager,prefManagerprofesss;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_professor_feedback);
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        prefManagerprofesss = getSharedPreferences("cabmeeprofess", Context.MODE_PRIVATE);

        // init looks views up with findViewById, so it has to run after setContentView has
        // inflated the layout.
        init();
    }

    private void init() {
        spn_professor_feedback=findViewById(R.id.spn_professor_feedback);
        btn_main_start_professor=findViewById(R.id.btn_main_start_professor);

        getduringLeavesprof=new ArrayList<>();
        // When offline, only the dialog is shown and no adapter is ever set, so the spinner has no
        // selected item and a later tap on submit stops at the "Please select professor" Snackbar.
        if (GeneralCode.isConnectingToInternet(ProfessorFeedbackActivity.this)) {
            getduringLeavesListprof();
        } else {
            GeneralCode.showDialog(ProfessorFeedbackActivity.this);
        }
        btn_main_start_professor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }

            // Runs on every button tap. It re-checks connectivity, because the network may have
            // dropped since the list was loaded, and only submits when the spinner holds a
            // non-blank selection.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(ProfessorFeedbackActivity.this)) {
                    // getSelectedItem returns null when the spinner has no adapter or an empty
                    // list. The short-circuit check prevents toString from being called on null,
                    // and blank names are rejected after trimming.
                    if (spn_professor_feedback.getSelectedItem() == null
                            || GeneralCode.isEmptyString(spn_professor_feedback.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Please select professor", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_black_1000));
                        TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));
                        snackbar.show();
                    }  else {

                        getcollgprof();

                    }
                } else {
                    GeneralCode.showDialog(ProfessorFeedbackActivity.this);
                }
            }


            // Sends the feedback request and routes on the result. Each branch dismisses the
            // loading dialog it created, so the dialog never stays up once the callback returns.
            private void getcollgprof() {
                CustomLoadingDialog customLoadingDialog=new CustomLoadingDialog(ProfessorFeedbackActivity.this);
                customLoadingDialog.show();
                NetworkService networkService= NetworkClient.getClient().create(NetworkService.class);
                // The user id falls back to "" if none was saved, and the entry id comes from the
                // spinner listener, so the request reflects whatever position was last reported.
                Call<ModelResponsecollegefeedback> call=networkService.getcollgproffeedback(prefManager.getString("userid",""),duringleaves_id_prof);
                call.enqueue(new Callback<ModelResponsecollegefeedback>() {
                    @Override
                    public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                        // Retrofit leaves body() null for non-2xx HTTP responses and for empty
                        // bodies, so this branch also covers server errors.
                        if (response.body() != null) {
                            // This is the status code carried inside the response body, checked
                            // separately from the HTTP status. Any value other than 200 falls
                            // through to the branch that shows the server's message.
                            if (response.body().getStatusCode().equals(200)) {
                                if (response.body().getData() != null) {
                                    // The dialog is dismissed before the status check, so it is
                                    // also hidden when the status is neither 1 nor 0. In that case
                                    // the user simply stays on this screen.
                                    customLoadingDialog.dismiss();
                                    if (response.body().getData().getStatus() == 1) {
                                        Toast.makeText(ProfessorFeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        // apply updates the in-memory preferences at once and
                                        // writes to disk in the background. Code that reads this
                                        // file after this point, including the next screen, sees
                                        // the new flag and id.
                                        editor = prefManagerprofesss.edit();
                                        editor.putBoolean("isMembership", true);
                                        editor.putString("id", response.body().getData().getId());
                                        editor.apply();
                                        Intent intent = new Intent(ProfessorFeedbackActivity.this, ProfessorFeedbackQuizActivity.class);
                                        startActivity(intent);
                                        // finish removes this screen from the back stack, so
                                        // pressing back on the quiz screen does not return to the
                                        // selection.
                                        finish();
                                    }else if(response.body().getData().getStatus()==0){
                                        Intent intent=new Intent(ProfessorFeedbackActivity.this,QuizOverActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // A 200 status with no data still dismisses the dialog and
                                    // shows the server's message instead of navigating.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(spn_professor_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));
                                    View snackBarView = snackbar.getView();
                                    snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_black_1000));
                                    TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(spn_professor_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_black_1000));
                                TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));

                                snackbar.show();
                            }
                        } else {
                            // A null body has no message to show, so a fixed text is used.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_black_1000));
                            TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));

                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                        // Reached when the call could not complete, for example on a network
                        // error, or when the body could not be converted. The dialog is dismissed
                        // here too.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_black_1000));
                        TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this,R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }

        });

    }

    /**
     * Loads the selectable entries for the stored user id and wires the spinner to them. It runs
     * once from init, and only when the device is online.
     */
    private void getduringLeavesListprof() {

        CustomLoadingDialog customLoadingDialog=new CustomLoadingDialog(ProfessorFeedbackActivity.this);
        customLoadingDialog.show();
        NetworkService networkService= NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseDuringLeaveList> call=networkService.getprofessorfeedback(prefManager.getString("userid",""));
        call.enqueue(new Callback<ModelResponseDuringLeaveList>() {
            @Override
            public void onResponse(Call<ModelResponseDuringLeaveList> call, Response<ModelResponseDuringLeaveList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // The field is cleared and then pointed at the list from the response.
                            // From here on, spinner positions index into the response's list.
                            getduringLeavesprof.clear();
                            getduringLeavesprof=response.body().getData();
                            // Names are appended in list order. For example, entries [X(id "7"),
                            // Y(id "9")] give names [X, Y], and a spinner selection at position 1
                            // maps back to id "9".
                            for(int i=0;i<getduringLeavesprof.size();i++){
                                duringleaveslistprof.add(getduringLeavesprof.get(i).getName());
                            }
                            // The dialog is dismissed before the adapter is built, so it does not
                            // stay up while the spinner is populated.
                            customLoadingDialog.dismiss();
                            // The adapter wraps duringleaveslistprof directly, so its positions
                            // match getduringLeavesprof as long as both lists are built together,
                            // as the loop above does.
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ProfessorFeedbackActivity.this,
                                    android.R.layout.simple_spinner_item,duringleaveslistprof);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_professor_feedback.setAdapter(dataAdapter);
                            // The spinner normally reports its initial selection (position 0) once
                            // its adapter is set. The first entry's id is therefore recorded
                            // without the user touching the spinner.
                            spn_professor_feedback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);

                                    // The position reported by the spinner indexes the entry list
                                    // directly. This relies on the one-to-one ordering built by
                                    // the loop above.
                                    duringleaves_id_prof=getduringLeavesprof.get(position).getId();

                                }

                                // When nothing is selected, the previously recorded id is kept
                                // unchanged.
                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        } else {
                            // The error Snackbars in this loader use colorPrimary as their
                            // background, whereas the submit path uses black.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_professor_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.colorPrimary));
                            TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // A non-200 status in the body shows the message the server sent alongside
                        // it.
                        Snackbar snackbar = Snackbar.make(spn_professor_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.colorPrimary));
                        TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.colorPrimary));
                    TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }
            @Override
            public void onFailure(Call<ModelResponseDuringLeaveList> call, Throwable t) {
                // On a failed list request, the spinner keeps no adapter. Submitting afterwards
                // then reaches the "Please select professor" Snackbar.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.colorPrimary));
                TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }
}
