/*
 * Lets a signed-in user pick a professor and then start an exam or be sent to the quiz-over
 * screen. On create it checks connectivity and fetches the professor list for the stored user id.
 * It fills the spinner with their names and keeps the id of the selected entry in duringleaves_id.
 * Pressing the start button rechecks connectivity and the selection, then sends the user id and
 * that professor id to the feedback endpoint. A reply status of 1 stores a flag and the returned
 * id in prefManagerbajaj and opens the question screen, while status 0 opens the quiz-over screen;
 * both finish this activity.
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

public class testActivity extends AppCompatActivity {
    Button btn_main_start;
    Spinner spn_professor;
    /**
     * Spinner labels with one name per entry of getduringLeaves, in the same order, so one spinner
     * position indexes both lists.
     */
    List<String> duringleaveslist = new ArrayList<>();
    /**
     * Holds the user's id under "userid"; it is read with an empty-string default, so a missing id
     * is sent as "" to both server calls.
     */
    SharedPreferences prefManager;
    /**
     * Written only after a status-1 reply, with isMembership set to true and the returned exam id
     * under "id".
     */
    SharedPreferences prefManagerbajaj;
    /**
     * Id of the selected professor; it stays null until the spinner reports a selection, and it is
     * sent as the second argument of the feedback call.
     */
    String  duringleaves_id;
    SharedPreferences.Editor editor;
    /**
     * Professors from the last successful list reply; position lookups in the selection listener
     * read from this list.
     */
    List<ModelDuringLeaveList> getduringLeaves;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal has to run before setContentView, because the framework rejects window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_test);
        prefManager = this.getSharedPreferences("cabme", Context.MODE_PRIVATE);
        prefManagerbajaj = this.getSharedPreferences("cabmeexamstart", Context.MODE_PRIVATE);
        btn_main_start=findViewById(R.id.btn_main_start);
        spn_professor=findViewById(R.id.spn_professor);

        // Starts as an empty list so that the reply handler can call clear on it before replacing
        // it.
        getduringLeaves=new ArrayList<>();
        // Without a connection no fetch is made and the spinner has no adapter, so a later press
        // on start shows the select-professor prompt.
        if (GeneralCode.isConnectingToInternet(this)) {
            getduringLeavesList();
        } else {
            GeneralCode.showDialog(this);
        }
        btn_main_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }

            // Guards the exam request: connectivity is checked first, then that a non-blank
            // professor name is selected.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(testActivity.this)) {
                    // getSelectedItem returns null when no adapter is set or the list is empty; a
                    // name that trims to blank is rejected too.
                    if (spn_professor.getSelectedItem() == null || GeneralCode.isEmptyString(spn_professor.getSelectedItem()
                            .toString().trim())) {
                        Snackbar snackbar = Snackbar.make(spn_professor, "Please select professor", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        getcollg();
                    }
                } else {
                    GeneralCode.showDialog(testActivity.this);
                }
            }

            // Shows a loading dialog and asks the server whether this user may start the exam with
            // the chosen professor; every reply and failure branch dismisses the dialog.
            private void getcollg() {
                CustomLoadingDialog coustomloding = new CustomLoadingDialog(testActivity.this);
                coustomloding.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                Call<ModelResponsecollegefeedback> usercall = service.getcollgfeedback(prefManager.getString("userid",""),duringleaves_id );
                usercall.enqueue(new Callback<ModelResponsecollegefeedback>() {
                    @Override
                    public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                        // Retrofit gives a null body for non-2xx HTTP replies, which are shown as
                        // a generic error.
                        if (response.body() != null) {
                            // The application status code is checked apart from HTTP success;
                            // equals compares the returned object by value with 200.
                            if (response.body().getStatusCode().equals(200)) {
                                if (response.body().getData() != null) {
                                    coustomloding.dismiss();
                                    // Status 1 starts the exam and status 0 goes to the quiz-over
                                    // screen; any other value only dismisses the dialog and leaves
                                    // the user here.
                                    if(response.body().getData().getStatus()==1) {
                                        Toast.makeText(testActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        // The flag and id are stored before the next screen
                                        // starts; apply updates the in-memory values at once and
                                        // writes to disk in the background.
                                        editor = prefManagerbajaj.edit();
                                        editor.putBoolean("isMembership",true);
                                        editor.putString("id", response.body().getData().getId());
                                        editor.apply();
                                        Intent intent = new Intent(testActivity.this, ExamquestionsActivity.class);
                                        startActivity(intent);
                                        // finish removes this screen from the back stack, so Back
                                        // does not return to the professor choice.
                                        finish();
                                    }
                                    else if(response.body().getData().getStatus()==0){
                                        Intent intent = new Intent(testActivity.this, QuizOverActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // Status 200 without data: the server's message is shown and
                                    // the user stays on this screen.
                                    coustomloding.dismiss();
                                    Snackbar snackbar = Snackbar.make(spn_professor, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // Any status other than 200 shows the server's message from the
                                // body.
                                coustomloding.dismiss();
                                Snackbar snackbar = Snackbar.make(spn_professor, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            coustomloding.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_professor, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                        // Network errors and failures to convert the reply land here and show the
                        // generic message.
                        coustomloding.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_professor, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }

    /**
     * Fetches the professors for the stored user id, binds their names to the spinner and attaches
     * the listener that keeps duringleaves_id in step with the chosen row.
     */
    private void getduringLeavesList() {
        CustomLoadingDialog coustomloding = new CustomLoadingDialog(this);
        coustomloding.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseDuringLeaveList> usercall = service.getprofessor(prefManager.getString("userid",""));

        usercall.enqueue(new Callback<ModelResponseDuringLeaveList>() {
            @Override
            public void onResponse(Call<ModelResponseDuringLeaveList> call, Response<ModelResponseDuringLeaveList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() !=null) {
                            // The old list is cleared, then the field is pointed at the list from
                            // the response, which later position lookups read.
                            getduringLeaves.clear();
                            getduringLeaves=response.body().getData();
                            // Names are appended in response order; for example entries [A with id
                            // 7, B with id 9] give labels [A, B], so picking position 1 yields id
                            // 9.
                            for(int i=0;i<getduringLeaves.size();i++){
                                duringleaveslist.add(getduringLeaves.get(i).getName());
                            }
                            coustomloding.dismiss();
                            // The adapter is built after all names are collected, so the spinner
                            // shows the full list at once.
                            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(testActivity.this, android.R.layout.simple_spinner_item, duringleaveslist);
                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_professor.setAdapter(spinnerAdapter);
                            // After an adapter is set the spinner selects position 0 and reports
                            // it, so duringleaves_id normally holds the first professor's id
                            // without a tap.
                            spn_professor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    String Cast = (String) adapterView.getItemAtPosition(i);
                                    // Position i is valid for getduringLeaves because the labels
                                    // were built from that list in the same order.
                                    duringleaves_id=getduringLeaves.get(i).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            // Status 200 with no data leaves the spinner without an adapter, so
                            // the start button is blocked by the selection check.
                            coustomloding.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_professor,  response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            // These list-loading errors use the primary color as background,
                            // unlike the black snackbars of the start flow.
                            sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.colorPrimary));
                            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        coustomloding.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_professor,  response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    coustomloding.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_professor, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.colorPrimary));
                    TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseDuringLeaveList> call, Throwable t) {
                // On a network or conversion failure the spinner stays empty and only the generic
                // message is shown.
                coustomloding.dismiss();
                Snackbar snackbar = Snackbar.make(spn_professor, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.colorPrimary));
                TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

}
