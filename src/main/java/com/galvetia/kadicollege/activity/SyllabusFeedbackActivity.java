/*
 * Lets the user pick a subject and start syllabus feedback for it. On open, it fetches the subject
 * list for the stored user id and fills the spinner. The spinner's name list is kept in the same
 * order as the model list, so a selected position maps straight to a subject id. The start button
 * checks connectivity and the selection, then sends the user id and subject id. A data status of 1
 * saves a flag and the returned id to a second preferences file and opens the quiz screen, and a
 * status of 0 opens the quiz-over screen; every error branch dismisses the loading dialog and
 * shows a snackbar.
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
import com.galvetia.kadicollege.model.ModelQuizSubjectList;
import com.galvetia.kadicollege.model.ModelResponseQuizSubjectList;
import com.galvetia.kadicollege.model.ModelResponsecollegefeedback;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class SyllabusFeedbackActivity extends AppCompatActivity {

    /**
     * Shows the subject names from the list request; its selected position indexes both lists
     * below.
     */
    Spinner spn_syllabus_feedback;
    /**
     * Id of the selected subject, written only by the spinner's selection listener and sent as the
     * second argument of the feedback request; it stays null until a selection event fires.
     */
    String duringsubject_id_syllabus;
    Button btn_main_start_syllabus;
    /**
     * Names handed to the spinner adapter; entry i is the name of entry i in
     * getduringsubjectsyllabus.
     */
    List<String> duringsubjectlist_syllabus = new ArrayList<>();
    /**
     * Subject models from the list response, used to turn a spinner position back into an id.
     */
    List<ModelQuizSubjectList> getduringsubjectsyllabus;
    /**
     * prefManager supplies the "userid" for both requests, and prefManagersyllabus receives the
     * flag and id written after a status-1 feedback response.
     */
    SharedPreferences prefManager, prefManagersyllabus;
    /**
     * Assigned only in the status-1 branch, just before the two values are written.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws, so
        // this step and the fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_syllabus_feedback);

        // The two preference file names are kept as they stand, because other screens read the
        // same files by name.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        prefManagersyllabus = getSharedPreferences("cabmesyllabus", Context.MODE_PRIVATE);

        // Runs after setContentView, so the findViewById calls in init can find the layout's
        // views.
        init();
    }

    /**
     * Binds the views, loads the subjects once if online and attaches the start handler; when
     * offline, only the dialog is shown and the spinner stays empty.
     */
    private void init() {

        spn_syllabus_feedback = findViewById(R.id.spn_syllabus_feedback);
        btn_main_start_syllabus = findViewById(R.id.btn_main_start_syllabus);

        // Without a connection the request is skipped entirely, so no loading dialog is shown and
        // nothing is retried here.
        if (GeneralCode.isConnectingToInternet(SyllabusFeedbackActivity.this)) {
            getduringsubjectListsyll();
        } else {
            GeneralCode.showDialog(SyllabusFeedbackActivity.this);
        }

        btn_main_start_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }


            // Checks connectivity first, then the selection, and only then sends the feedback
            // request.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(SyllabusFeedbackActivity.this)) {
                    // getSelectedItem is null when the spinner has no adapter or no items, for
                    // example while the list is still loading or after it failed, so this check
                    // stops the request from going out with no subject chosen.
                    if (spn_syllabus_feedback.getSelectedItem() == null
                            || GeneralCode.isEmptyString(spn_syllabus_feedback.getSelectedItem().toString().trim())) {
                        Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, "Please select subject", Snackbar.LENGTH_LONG);
                        snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                        View snackbarView1 = snackbar1.getView();
                        snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_black_1000));
                        TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                        textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                        snackbar1.show();

                    } else {
                        getcollgsyll();
                    }

                } else {
                    GeneralCode.showDialog(SyllabusFeedbackActivity.this);
                }
            }

            // Sends the user id and the chosen subject id, then picks the next screen from the
            // data status in the reply.
            private void getcollgsyll() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackActivity.this);
                customLoadingDialog.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // A missing "userid" is sent as an empty string, not null.
                Call<ModelResponsecollegefeedback> call =
                        service.getcollgsyllafeedback(prefManager.getString("userid", ""),
                                duringsubject_id_syllabus);
                call.enqueue(new Callback<ModelResponsecollegefeedback>() {
                    @Override
                    public void onResponse(Call<ModelResponsecollegefeedback> call, retrofit2.Response<ModelResponsecollegefeedback> response) {
                        // The checks run in order: body present, then status code 200, then data
                        // present; each failed level shows its own snackbar.
                        if (response.body() != null) {
                            // getStatusCode is compared with equals, so the literal 200 is
                            // autoboxed and compared by value rather than by reference.
                            if (response.body().getStatusCode().equals(200)) {
                                if (response.body().getData() != null) {
                                    // The dialog is dismissed before the status branches, because
                                    // both of them leave this screen.
                                    customLoadingDialog.dismiss();
                                    if (response.body().getData().getStatus() == 1) {
                                        Toast.makeText(SyllabusFeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        // Saves a true "isMembership" flag and the returned id,
                                        // which the next screen can read from the same preferences
                                        // file.
                                        editor = prefManagersyllabus.edit();
                                        editor.putBoolean("isMembership", true);
                                        editor.putString("id", response.body().getData().getId());
                                        // apply writes to disk asynchronously, but the in-memory
                                        // values are visible at once to the activity started next.
                                        editor.apply();
                                        Intent intent = new Intent(SyllabusFeedbackActivity.this, SyllabusFeedbackQuizActivity.class);
                                        startActivity(intent);
                                        // Finishing removes this screen from the back stack, so
                                        // Back from the quiz does not return here.
                                        finish();
                                    } else if (response.body().getData().getStatus() == 0) {
                                        Intent intent = new Intent(SyllabusFeedbackActivity.this, QuizOverActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    customLoadingDialog.dismiss();
                                    // A 200 reply with no data still carries a server message,
                                    // which is shown as is.
                                    Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                                    View snackbarView1 = snackbar1.getView();
                                    snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_black_1000));
                                    TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                                    textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                                    snackbar1.show();
                                }
                            } else {
                                customLoadingDialog.dismiss();
                                // For any status code other than 200, the server's own message is
                                // shown.
                                Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                                View snackbarView1 = snackbar1.getView();
                                snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_black_1000));
                                TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                                textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                                snackbar1.show();
                            }
                        } else {
                            // Retrofit leaves body null for non-2xx HTTP replies, so those end up
                            // here with a generic message.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                            View snackbarView1 = snackbar1.getView();
                            snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_black_1000));
                            TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                            textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                            snackbar1.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                        // Called for network or conversion errors, where no response exists; it
                        // uses the same generic message.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                        View snackbarView1 = snackbar1.getView();
                        snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_black_1000));
                        TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                        textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                        snackbar1.show();
                    }
                });

            }
        });

    }

    /**
     * Fetches the subjects for the stored user and builds the spinner from them, so the start
     * button has something to validate.
     */
    private void getduringsubjectListsyll() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseQuizSubjectList> call =
                service.getsubjectsyll(prefManager.getString("userid", ""));

        call.enqueue(new Callback<ModelResponseQuizSubjectList>() {
            @Override
            public void onResponse(Call<ModelResponseQuizSubjectList> call, retrofit2.Response<ModelResponseQuizSubjectList> response) {
                // The response checks use the same nesting as the feedback request, but these
                // snackbars use the primary color as their background.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Kept as a field, because the selection listener later turns
                            // positions into ids with it.
                            getduringsubjectsyllabus = response.body().getData();
                            // Names are appended in response order, keeping index i aligned with
                            // getduringsubjectsyllabus; with three subjects, positions 0 to 2 line
                            // up with models 0 to 2.
                            for (int i = 0; i < getduringsubjectsyllabus.size(); i++) {
                                duringsubjectlist_syllabus.add(getduringsubjectsyllabus.get(i).getSubject());
                            }
                            customLoadingDialog.dismiss();
                            // The adapter wraps duringsubjectlist_syllabus directly, so the
                            // spinner lists exactly the names added above.
                            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(SyllabusFeedbackActivity.this,
                                    android.R.layout.simple_spinner_item, duringsubjectlist_syllabus);
                            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_syllabus_feedback.setAdapter(dataAdapter1);
                            // A Spinner normally reports its initial selection after layout, so
                            // duringsubject_id_syllabus usually holds the first subject's id even
                            // if the user never opens the dropdown.
                            spn_syllabus_feedback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    String SubjectsName2 = (String) adapterView.getItemAtPosition(i);
                                    // The position comes from the spinner, so choosing the third
                                    // name (i = 2) stores the id of the third model in the list.
                                    duringsubject_id_syllabus = getduringsubjectsyllabus.get(i).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        } else {
                            // Data was null on a 200 reply, so the spinner keeps no adapter and
                            // validation will later ask the user to select a subject.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                            View snackbarView1 = snackbar1.getView();
                            snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.colorPrimary));
                            TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                            textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                            snackbar1.show();
                        }
                    } else {
                        // A non-200 status code shows the server's message and leaves the spinner
                        // empty.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                        View snackbarView1 = snackbar1.getView();
                        snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.colorPrimary));
                        TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                        textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                        snackbar1.show();
                    }
                } else {
                    // A null body leaves the spinner empty as well and shows the generic message.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                    View snackbarView1 = snackbar1.getView();
                    snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.colorPrimary));
                    TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                    textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                    snackbar1.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseQuizSubjectList> call, Throwable t) {
                // A transport failure also leaves the spinner without items, and the dialog is
                // dismissed before the snackbar appears.
                customLoadingDialog.dismiss();
                Snackbar snackbar1 = Snackbar.make(spn_syllabus_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar1.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                View snackbarView1 = snackbar1.getView();
                snackbarView1.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.colorPrimary));
                TextView textView1 = snackbarView1.findViewById(R.id.snackbar_text);
                textView1.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this,R.color.md_white_1000));
                snackbar1.show();
            }
        });


    }
}
