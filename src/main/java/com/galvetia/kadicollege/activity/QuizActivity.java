/*
 * Lets the user pick a subject from a list fetched from the server and then start a quiz for it.
 * On creation it opens two preferences files, checks connectivity and requests the subject list
 * for the stored "userid". The response fills the spinner, and each selection copies that
 * subject's id into duringsubject_id. The start button checks connectivity and the selection
 * again, then sends the user id and subject id to the start call. Status 1 saves the returned id
 * in the quiz preferences and opens the question screen, status 0 opens the quiz-over screen, and
 * every error path dismisses the loading dialog and shows a snackbar.
 */
package com.galvetia.kadicollege.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.galvetia.kadicollege.model.ModelResponseQuizQuestions;
import com.galvetia.kadicollege.model.ModelResponseQuizSubjectList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuizActivity extends AppCompatActivity {

    Spinner spn_subject_quiz;
    /**
     * Display names in the same order as getduringsubject, so one spinner position indexes both
     * lists.
     */
    List<String> duringsubjectlist = new ArrayList<>();
    Button btn_quiz_start;
    /**
     * Subject models from the last successful list response; the spinner listener reads the id at
     * the selected position from here.
     */
    List<ModelQuizSubjectList> getduringsubject;
    /**
     * Preferences read for "userid", which is sent with both requests; a missing key sends an
     * empty string.
     */
    SharedPreferences prefManager;
    /**
     * Id of the subject last reported by the spinner listener; it stays null until a selection is
     * reported and is what the start request sends.
     */
    String duringsubject_id;
   /**
    * Second preferences file, written only when the start response has status 1.
    */
   SharedPreferences prefManagerquiz;
    /**
     * Created only in the status-1 branch of the start response, just before the two values are
     * put and applied.
     */
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, otherwise the framework
        // throws; the fullscreen flags hide the status bar for this screen.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quiz);
        // Both preferences files are opened before init because init can start the subject
        // request, which reads "userid" at once.
        prefManager = QuizActivity.this.getSharedPreferences("cabme", MODE_PRIVATE);
        prefManagerquiz = QuizActivity.this.getSharedPreferences("cabmeequiz", MODE_PRIVATE);
        init();
    }

    private void init() {
        spn_subject_quiz=findViewById(R.id.spn_subject_quiz);
        btn_quiz_start=findViewById(R.id.btn_quiz_start);

        // Gives the field an empty list before the async response arrives, so the later clear()
        // call never runs on null.
        getduringsubject=new ArrayList<>();
        // Without a connection no request is made, the spinner gets no adapter, and a later tap on
        // start shows "Please select subject".
        if(GeneralCode.isConnectingToInternet(this)){
            getduringsubjectList();
        }else {
           GeneralCode.showDialog(this);
        }
        btn_quiz_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
validation();
            }
            // Connectivity is checked again at tap time because it may have changed since
            // onCreate. A spinner with no adapter or no items returns null from getSelectedItem,
            // which counts as no selection, as does a label that is empty after trimming.
            private void validation() {
                if(GeneralCode.isConnectingToInternet(QuizActivity.this)){
                    if(spn_subject_quiz.getSelectedItem() == null || GeneralCode.isEmptyString(spn_subject_quiz.getSelectedItem().toString().trim())){
                        Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Please select subject", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        View sbView1 = snackbar.getView();
                        sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                        TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                        textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else {
                       getstartquiz();
                    }
                }else {
                    GeneralCode.showDialog(QuizActivity.this);
                }
            }

            // Shows a loading dialog that each branch of the callback dismisses, then sends the
            // stored user id and duringsubject_id to the start call.
            private void getstartquiz() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(QuizActivity.this);
                customLoadingDialog.show();
                Retrofit retrofit = NetworkClient.getClient();
                NetworkService userService = retrofit.create(NetworkService.class);
                Call <ModelResponseQuizQuestions> call = userService.getstartquiz(prefManager.getString("userid", ""),duringsubject_id);
                call.enqueue(new Callback<ModelResponseQuizQuestions>() {
                    @Override
                    public void onResponse(Call<ModelResponseQuizQuestions> call, Response<ModelResponseQuizQuestions> response) {
                        // Retrofit gives a null body for a non-2xx response or an empty one, which
                        // falls to the generic message at the end.
                        if (response.body() != null) {
                            if (response.body().getStatusCode().equals(200)) {
                                if (response.body().getData() != null) {
                                    // The dialog is closed before the status check, so a status
                                    // other than 1 or 0 leaves this screen open with no message.
                                    customLoadingDialog.dismiss();
                                    if (response.body().getData().getStatus() == 1){
                                        Toast.makeText(QuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                                        // "isMembership" is stored as true and the returned quiz
                                        // id is stored under "id"; apply() writes to disk
                                        // asynchronously, but the values are already visible to
                                        // later reads in this process.
                                        editor = prefManagerquiz.edit();
                                        editor.putBoolean("isMembership", true);

                                        editor.putString("id", response.body().getData().getId());
                                        editor.apply();

                                        Intent main = new Intent(QuizActivity.this,QuizquesansActivity.class);
                                        startActivity(main);
                                        // finish() removes this screen from the back stack, so
                                        // leaving the question screen does not return here.
                                        finish();
                                    }else if(response.body().getData().getStatus() == 0){
                                        Intent main = new Intent(QuizActivity.this,QuizOverActivity.class);
                                        startActivity(main);
                                        finish();
                                    }



                                }else {
                                    customLoadingDialog.dismiss();
                                    final Snackbar snackbar = Snackbar.make(spn_subject_quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                                    View sbView1 = snackbar.getView();
                                    sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                                    TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                                    textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }else {
                                // Any status code other than 200 also shows the server's message,
                                // read from the same body.
                                customLoadingDialog.dismiss();
                                final Snackbar snackbar = Snackbar.make(spn_subject_quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                                View sbView1 = snackbar.getView();
                                sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                                TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                                textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        }else {
                            customLoadingDialog.dismiss();
                            final Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                            View sbView1 = snackbar.getView();
                            sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                            TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                            textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {
                        // Called for transport errors such as no network or a body that cannot be
                        // parsed; the dialog is closed so the screen is usable again.
                        customLoadingDialog.dismiss();
                        final Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        View sbView1 = snackbar.getView();
                        sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                        TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                        textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }

    /**
     * Fetches the subjects for the stored user and binds them to the spinner; any error leaves the
     * spinner without an adapter.
     */
    private void getduringsubjectList() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        Retrofit retrofit = NetworkClient.getClient();
        NetworkService userService = retrofit.create(NetworkService.class);
        Call<ModelResponseQuizSubjectList> call = userService.getsubject(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseQuizSubjectList>() {
            @Override
            public void onResponse(Call<ModelResponseQuizSubjectList> call, Response<ModelResponseQuizSubjectList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // clear() empties the old list, and the next line then points the
                            // field at the list from the response.
                            getduringsubject.clear();
                            getduringsubject = response.body().getData();
                            // Example: a response with subjects A (id "5") and B (id "9") gives
                            // names ["A", "B"], and choosing position 1 later sets
                            // duringsubject_id to "9".
                            for (int i = 0; i < getduringsubject.size(); i++) {
                                duringsubjectlist.add(getduringsubject.get(i).getSubject());
                            }
                            // The dialog is dismissed only after the names are copied and before
                            // the adapter is bound.
                            customLoadingDialog.dismiss();
                            //creating an array adapter to show the spinner items
                            ArrayAdapter<String> branchAdapter = new ArrayAdapter<>(QuizActivity.this, android.R.layout.simple_spinner_item, duringsubjectlist);
                            branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_subject_quiz.setAdapter(branchAdapter);

                            // A spinner usually reports its initial position 0 to this listener
                            // once it has items, so the first subject's id can be set without a
                            // user touch.
                            spn_subject_quiz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                                    String text = (String) adapterView.getItemAtPosition(pos);
                                    // pos is valid for getduringsubject because the adapter's
                                    // names were built from that list in the same order.
                                    duringsubject_id = getduringsubject.get(pos).getId();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });

                        } else {
                            // A 200 status with null data shows the server message on a
                            // primary-colored snackbar; the start flow's snackbars use a black
                            // background.
                            customLoadingDialog.dismiss();
                            final Snackbar snackbar = Snackbar.make(spn_subject_quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                            View sbView1 = snackbar.getView();
                            sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.colorPrimary));
                            TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                            textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Non-200 status: the server message is shown and the spinner keeps no
                        // adapter.
                        customLoadingDialog.dismiss();
                        final Snackbar snackbar = Snackbar.make(spn_subject_quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        View sbView1 = snackbar.getView();
                        sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.colorPrimary));
                        TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                        textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // A null body means an unsuccessful or empty response, so a fixed message is
                    // shown.
                    customLoadingDialog.dismiss();
                    final Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                    View sbView1 = snackbar.getView();
                    sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.colorPrimary));
                    TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                    textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseQuizSubjectList> call, Throwable t) {
                // Transport or parsing failure: the dialog is closed and the spinner stays empty.
                customLoadingDialog.dismiss();
                final Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                View sbView1 = snackbar.getView();
                sbView1.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.colorPrimary));
                TextView textView1 = sbView1.findViewById(R.id.snackbar_text);
                textView1.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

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


    /**
     * Looks up the search item on the menu passed in and returns true, which lets the options menu
     * be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity but does not return, so control falls through to the chain
        // below and then to super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }


        // Each recognized item opens its screen and returns true to mark the event as handled;
        // items that are not recognized go to the superclass.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, MyProfileActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(this, MessageActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(this, EventActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(this, PostActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(this, AssignmentActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }



    /**
     * Asks for confirmation before logging out; the cancel button has no listener.
     */
    private void createAndShowDialog() {


        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logout screen is started on top without finishing this activity, and
                        // the toast is shown right after the start call.
                        startActivity(new Intent(QuizActivity.this, logoutActivity.class));
                        Toast.makeText(QuizActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();

    }
}
