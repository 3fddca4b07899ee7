/*
 * Shows one server-supplied exam question at a time, saves the option the user taps, and moves on
 * by relaunching itself. On creation it reads the user id and exam session id from preferences,
 * requests the current question, fills the question text, four option buttons and counter, and
 * keeps the returned question id in a field. Tapping an option locks the options, enables the next
 * button and sends that option's letter with the stored question id. Tapping next asks the server
 * to advance, then either restarts this activity for the next question or opens the quiz-over
 * screen, depending on the returned status.
 */
package com.galvetia.kadicollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.model.ModelQuizSubjectList;
import com.galvetia.kadicollege.model.ModelResponcegetProfile;
import com.galvetia.kadicollege.model.ModelResponseQuizQuestions;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;
import com.scwang.wave.MultiWaveHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamquestionsActivity extends AppCompatActivity {

    /**
     * Preference files opened in onCreate: "cabme" supplies the user id under "userid", and
     * "cabmeexamstart" supplies the exam session id under "id". Both are read with an empty-string
     * default, so a missing value is sent as "" in every request this class makes.
     */
    SharedPreferences prefManager,prefManagerexam,prefManagerexamstart;
    TextView questionViewexam, examcounterView;
    LinearLayout optionsContainer,writboxContainer;
    /**
     * The four option buttons and the next button. enableOption toggles the options through
     * optionsContainer's first four children by index, not through these fields, so the layout has
     * to keep the option buttons as those children.
     */
    Button nextexam,  answer1exam, answer2exam, answer3exam, answer4exam;
    EditText answerTextexam;
    /**
     * Id of the question currently on screen, passed to whichever save method matches the tapped
     * option. It is set only when a question with status 1 arrives, so it is still null if an
     * option is tapped before the first load completes.
     */
    String exam_ques_id;

    List<ModelQuizSubjectList> examlist;



    MultiWaveHeader waveHeader;
    Toolbar toolbar;
    Random random = new Random();
    /**
     * Every entry holds the same colour string, so the random pick in implementingWaveHeader
     * produces the same header colour on every launch whatever index comes up.
     */
    private String[] bgList = {"#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD"};
    /**
     * Index into bgList, chosen once per launch in implementingWaveHeader and shared by the wave
     * header and the toolbar colour calls.
     */
    private int randIntBG = 0;
    private int randIntBtn = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_examquestions);

        // The preferences are opened before init because init starts the question request, which
        // reads the user id and session id from them.
        this.prefManager = this.getSharedPreferences("cabme", Context.MODE_PRIVATE);
        this.prefManagerexam = this.getSharedPreferences("cabmeexam", Context.MODE_PRIVATE);
        this.prefManagerexamstart = this.getSharedPreferences("cabmeexamstart", Context.MODE_PRIVATE);

        init();

    }

    /**
     * Order matters here: the views are looked up in initializingAll before the question request
     * and the listeners are set up. The request callback and every listener write to those fields,
     * and they would be null otherwise.
     */
    private void init() {
        implementingWaveHeader();

        initializingAll();


        examlist = new ArrayList<>();

        addingQuestionsexam();



        // The tint is applied as soon as the tap happens, before the advance request returns. If
        // the request fails, the button keeps the new tint and stays enabled, so the user can tap
        // it again.
        nextexam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getexamnext();
                nextexam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2b0171")));

            }
        });


        // All four option handlers follow the same pattern. They lock the options so no second
        // answer can be sent while the save is pending, then enable and fully show the next
        // button. Next is enabled here and nowhere else in this class, so its starting state comes
        // from the layout. The tapped option turns grey and the other three turn red.
        answer1exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableOption(false);
                nextexam.setEnabled(true);
                nextexam.setAlpha(1);
                getexamsaveansA(exam_ques_id);
                answer1exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        // This handler calls the save before enableOption(false), unlike option A. Both calls run
        // on the main thread before any Retrofit callback can be delivered there, so the order
        // does not change the result.
        answer2exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getexamsaveansB(exam_ques_id);
                enableOption(false);
                nextexam.setEnabled(true);
                nextexam.setAlpha(1);

                answer1exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        answer3exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getexamsaveansC(exam_ques_id);
                enableOption(false);
                nextexam.setEnabled(true);
                nextexam.setAlpha(1);

                answer1exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        answer4exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getexamsaveansD(exam_ques_id);
                enableOption(false);
                nextexam.setEnabled(true);
                nextexam.setAlpha(1);

                answer1exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
            }
        });
    }

    /**
     * Sets the enabled state of children 0 to 3 of optionsContainer. It requires at least four
     * children, because getChildAt returns null for a missing index and the next call on it would
     * throw.
     */
    private void enableOption(boolean enable) {

        for (int i = 0; i < 4; i++) {
            optionsContainer.getChildAt(i).setEnabled(enable);

        }

    }
    /**
     * Saves option A for the current question by sending the user id, the question id, the session
     * id and the literal "answerA". A new loading dialog is created per call and dismissed in
     * every branch. A 200 status with a message shows that message as a toast and leaves the
     * options locked, so the answer can't be changed. Every other branch unlocks the options and
     * shows a snackbar, so the user can pick again.
     */
    private void getexamsaveansA(String exam_ques_id) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkClient.getClient().create(NetworkService.class).

                getexamsaveansA(prefManager.getString("userid", ""),
                        exam_ques_id,
                        prefManagerexamstart.getString("id", ""),
                        "answerA") .enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {

                    // equals(200) boxes the literal to an Integer. The test is true only when
                    // getStatusCode returns an Integer object equal to 200; a different numeric
                    // type or null would not match.
                    if (response.body().getStatusCode() .equals( 200)) {
                        // A message present on success is the only path that keeps the options
                        // locked. From here the user can continue only with the next button.
                        if(response.body().getMessage() !=  null){
                            customLoadingDialog.dismiss();
                            Toast.makeText(ExamquestionsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        }
                        else {

                            customLoadingDialog.dismiss();
                            enableOption(true);
                            // All snackbars in this class are styled the same way. The background
                            // is black, and the text colour is set by looking up the material
                            // library's snackbar_text view inside the snackbar's own view.
                            final Snackbar snackbar = Snackbar.make(answer1exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();



                        }


                    } else {
                        // Reached when the server answers with a body whose status code is not
                        // 200. Its message is shown and the options are unlocked for another try.
                        customLoadingDialog.dismiss();
                        enableOption(true);
                        final Snackbar snackbar = Snackbar.make(answer1exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();





                    }


                } else {
                    // Retrofit leaves body() null for non-2xx HTTP responses, because it puts that
                    // content in errorBody, and also for empty bodies. Both cases get the generic
                    // message here.
                    customLoadingDialog.dismiss();
                    enableOption(true);
                    final Snackbar snackbar = Snackbar.make(answer1exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // onFailure covers network errors and responses that could not be parsed. The
                // options are unlocked again, so the user can choose again after a failed save.
                customLoadingDialog.dismiss();
                enableOption(true);
                final Snackbar snackbar = Snackbar.make(answer1exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }
    /**
     * Same flow as getexamsaveansA, but it sends "answerB" and anchors its snackbars to the second
     * option button. A successful save with a message keeps the options locked; every other
     * outcome unlocks them.
     */
    private void getexamsaveansB(String exam_ques_id) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkClient.getClient().create(NetworkService.class).

                getexamsaveansB(prefManager.getString("userid", ""),
                        exam_ques_id,
                        prefManagerexamstart.getString("id", ""),
                        "answerB") .enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {

                    // Only a 200 status reaches the success path; any other code falls to the
                    // branch that unlocks the options and shows the server message.
                    if (response.body().getStatusCode() .equals( 200)) {
                        if(response.body().getMessage() !=  null){
                            customLoadingDialog.dismiss();
                            Toast.makeText(ExamquestionsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        }
                        else {

                            customLoadingDialog.dismiss();
                            enableOption(true);
                            final Snackbar snackbar = Snackbar.make(answer2exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();



                        }


                    } else {
                        // A non-200 status means the answer wasn't accepted, so the options are
                        // unlocked to allow a new choice.
                        customLoadingDialog.dismiss();
                        enableOption(true);
                        final Snackbar snackbar = Snackbar.make(answer2exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();





                    }


                } else {
                    // A null body, for example from a non-2xx HTTP code, is reported with the
                    // generic message and the options unlocked.
                    customLoadingDialog.dismiss();
                    enableOption(true);
                    final Snackbar snackbar = Snackbar.make(answer2exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Network or parse failure: the dialog closes and the options unlock so the answer can
            // be sent again.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                customLoadingDialog.dismiss();
                enableOption(true);
                final Snackbar snackbar = Snackbar.make(answer2exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }
    /**
     * Same flow as the other save methods with the literal "answerC"; snackbars are anchored to
     * the third option button.
     */
    private void getexamsaveansC(String exam_ques_id) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkClient.getClient().create(NetworkService.class).

                getexamsaveansC(prefManager.getString("userid", ""),
                        exam_ques_id,
                        prefManagerexamstart.getString("id", ""),
                        "answerC") .enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {

                    // Success requires a status code equal to the boxed Integer 200; a message on
                    // success produces a toast and leaves the options locked.
                    if (response.body().getStatusCode() .equals( 200)) {
                        if(response.body().getMessage() !=  null){
                            customLoadingDialog.dismiss();
                            Toast.makeText(ExamquestionsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        }
                        else {

                            customLoadingDialog.dismiss();
                            enableOption(true);
                            final Snackbar snackbar = Snackbar.make(answer3exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();



                        }


                    } else {
                        // Rejected save: the server's message is shown and the options become
                        // tappable again.
                        customLoadingDialog.dismiss();
                        enableOption(true);
                        final Snackbar snackbar = Snackbar.make(answer3exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();





                    }


                } else {
                    // No parsed body: the generic message is shown and the options are unlocked.
                    customLoadingDialog.dismiss();
                    enableOption(true);
                    final Snackbar snackbar = Snackbar.make(answer3exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // On failure the dialog is dismissed first so it doesn't stay over the screen, then
            // the options are unlocked.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                customLoadingDialog.dismiss();
                enableOption(true);
                final Snackbar snackbar = Snackbar.make(answer3exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }
    /**
     * Same flow as the other save methods with the literal "answerD"; snackbars are anchored to
     * the fourth option button.
     */
    private void getexamsaveansD(String exam_ques_id) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkClient.getClient().create(NetworkService.class).

                getexamsaveansD(prefManager.getString("userid", ""),
                        exam_ques_id,
                        prefManagerexamstart.getString("id", ""),
                        "answerD") .enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {

                    // As in the other save callbacks, only status 200 with a message keeps the
                    // options locked after the save.
                    if (response.body().getStatusCode() .equals( 200)) {
                        if(response.body().getMessage() !=  null){
                            customLoadingDialog.dismiss();
                            Toast.makeText(ExamquestionsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        }
                        else {

                            customLoadingDialog.dismiss();
                            enableOption(true);
                            final Snackbar snackbar = Snackbar.make(answer4exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();



                        }


                    } else {
                        // Non-200 status: the options are unlocked so the user can choose again.
                        customLoadingDialog.dismiss();
                        enableOption(true);
                        final Snackbar snackbar = Snackbar.make(answer4exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();





                    }


                } else {
                    // Null body: the generic error is shown and the options are unlocked.
                    customLoadingDialog.dismiss();
                    enableOption(true);
                    final Snackbar snackbar = Snackbar.make(answer4exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Transport or conversion failure: the dialog closes and the options are unlocked.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                customLoadingDialog.dismiss();
                enableOption(true);
                final Snackbar snackbar = Snackbar.make(answer4exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Loads the question for this user and exam session. Status 1 fills the question, the four
     * options, the counter and exam_ques_id. Status 0 opens QuizOverActivity. Any other status
     * value only closes the dialog, leaving the screen empty. Error branches show a snackbar but
     * don't retry, and nothing in this class requests the question again, so a fresh load happens
     * only when the activity is recreated.
     */
    private void addingQuestionsexam() {

        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkClient.getClient().create(NetworkService.class).
                getaddquesquestionexam(prefManager.getString("userid",""),
                        prefManagerexamstart.getString("id",""))
                .enqueue(new Callback<ModelResponseQuizQuestions>() {

                    @Override
                    public void onResponse(Call<ModelResponseQuizQuestions> call, Response<ModelResponseQuizQuestions> response) {
                        if(response.body() !=  null){
                            if(response.body().getStatusCode() .equals(200)){
                                if(response.body().getData() !=  null){
                                    // The dialog is closed before the status is examined, so it
                                    // closes for status 0, status 1 and any other value alike.
                                    customLoadingDialog.dismiss();

                                    if(response.body().getData().getStatus() == 1){
                                        questionViewexam.setText(response.body().getData().getQuestion());
                                        answer1exam.setText(response.body().getData().getAnswerA());
                                        answer2exam.setText(response.body().getData().getAnswerB());
                                        answer3exam.setText(response.body().getData().getAnswerC());
                                        answer4exam.setText(response.body().getData().getAnswerD());

                                        examcounterView.setText( response.body().getData().getqN());
                                        // Stored here so the option handlers can send it. Every
                                        // save for this screen uses the id from this single load.
                                        exam_ques_id = response.body().getData().getQuesId();
                                    }else if(response.body().getData().getStatus() == 0){
                                        // finish removes this screen from the back stack, so
                                        // pressing back on the quiz-over screen doesn't return to
                                        // an exam with no question.
                                        Intent intent = new Intent(ExamquestionsActivity.this,QuizOverActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                }else {
                                    // A 200 status without data is reported using the server's
                                    // message; the question views keep their layout defaults.
                                    customLoadingDialog.dismiss();
                                    final Snackbar snackbar = Snackbar.make(questionViewexam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }else {
                                // Non-200 status: the server message is shown and no question is
                                // filled in.
                                customLoadingDialog.dismiss();
                                final Snackbar snackbar = Snackbar.make(questionViewexam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        }else{
                            // Null body, for example from a non-2xx HTTP code: the generic message
                            // is shown.
                            customLoadingDialog.dismiss();
                            final Snackbar snackbar = Snackbar.make(questionViewexam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();

                        }

                    }

                    @Override
                    public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {
                        // On network or parse failure the user sees the generic message; no
                        // question is loaded and the next button isn't enabled by this path.
                        customLoadingDialog.dismiss();
                        final Snackbar snackbar = Snackbar.make(questionViewexam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });

    }

    // Asks the server to advance; the activity is restarted to load the next question
    private void getexamnext() {
        // This sends only the user id and session id, not an answer, so the answer has to be saved
        // beforehand by an option handler. The response status decides the next screen: 1 restarts
        // this activity, 0 opens the quiz-over screen, and any other value only closes the dialog.
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkClient.getClient().create(NetworkService.class). getexamfeedbacknext(prefManager.getString("userid", ""),
                        prefManagerexamstart.getString("id", "")) .enqueue(new Callback<ModelResponseQuizQuestions>() {
            @Override
            public void onResponse(Call<ModelResponseQuizQuestions> call, Response<ModelResponseQuizQuestions> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode() .equals( 200)) {
                         if (response.body().getData() !=  null) {
                            customLoadingDialog.dismiss();

                            if (response.body().getData().getStatus()== 1) {

                                Toast.makeText(ExamquestionsActivity.this, "Next Question...", Toast.LENGTH_LONG).show();

                                // Relaunching instead of calling addingQuestionsexam again lets
                                // the new instance rebuild its views from the layout. The button
                                // tints, locked options and enabled next button all reset, and the
                                // new onCreate loads the next question.
                                Intent intent = new Intent(ExamquestionsActivity.this, ExamquestionsActivity.class);
                                startActivity(intent);
                                finish();

                            } else if(response.body().getData().getStatus()== 0){

                                // No more questions: the quiz-over screen opens and this activity
                                // finishes, so back doesn't reopen it.
                                Intent intent = new Intent(ExamquestionsActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                finish();

                            }
                        }else {
                            // A 200 status without data shows the server message and leaves the
                            // screen as it is, so next can be tapped again.
                            customLoadingDialog.dismiss();
                            final Snackbar snackbar = Snackbar.make(questionViewexam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Non-200 status: the server's message is shown; the current question and
                        // its locked state stay in place.
                        customLoadingDialog.dismiss();
                        final Snackbar snackbar = Snackbar.make(questionViewexam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }


                } else {
                    // Null body: the generic message is shown and nothing is navigated.
                    customLoadingDialog.dismiss();
                    final Snackbar snackbar = Snackbar.make(questionViewexam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {
                // Options are not unlocked on this path: the answer was already saved, and the
                // next button stays enabled for a retry.
                customLoadingDialog.dismiss();

                final Snackbar snackbar = Snackbar.make(questionViewexam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();

            }
        });

    }


    /**
     * Looks up every view the other methods use. It also makes this screen options-only: the
     * written-answer container is hidden and the option container is shown, whatever the layout's
     * defaults are.
     */
    private void initializingAll() {
        answer1exam = findViewById(R.id.answer_button1_exam);
        answer1exam.setVisibility(View.VISIBLE);
        answer2exam = findViewById(R.id.answer_button2_exam);
        answer3exam = findViewById(R.id.answer_button3_exam);
        answer4exam = findViewById(R.id.answer_button4_exam);
        nextexam = findViewById(R.id.button6_exam);
        questionViewexam = findViewById(R.id.question_textView_exam);
        examcounterView = findViewById(R.id.question_countView_exam);

        writboxContainer = findViewById(R.id.lower_linearLayout2);
        writboxContainer.setVisibility(View.GONE);

        answerTextexam = findViewById(R.id.answer_editText_exam);
        optionsContainer = findViewById(R.id.upper_linearLayout2);
        optionsContainer.setVisibility( View.VISIBLE );


    }

    /**
     * Sets up the animated wave header: half transparency, speed 5, full progress, a 45 degree
     * gradient and a wave height of 65. Its start and end colours, and the toolbar colour, come
     * from one random bgList entry.
     */
    private void implementingWaveHeader() {
        waveHeader = findViewById(R.id.waveHeader);

        // Alpha value between 0 - 1.
        waveHeader.setColorAlpha(.5f);

        // Panel movement speed
        waveHeader.setVelocity(5f);

        // Panel offset ratio y
        waveHeader.setProgress(1f);

        // Whether it is running or not?
        waveHeader.isRunning();

        // Gradient angle of color
        waveHeader.setGradientAngle(45);

        // Panel height
        waveHeader.setWaveHeight(65);


        random = new Random();
        // nextInt(21) returns 0 to 20 inclusive. For example, 20 picks the 21st of the 22 entries,
        // so the index always stays inside the array and the last entry is never chosen.
        randIntBG = random.nextInt(21);
        // Color.parseColor throws IllegalArgumentException for a string it can't read. The catch
        // logs it under "WAVEDEMO" and setup continues with the header's existing colours.
        try {
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));
        }catch (Exception e){
            Log.d("WAVEDEMO", "Exception: ",e);
        }

        // Wrapped on its own so that any exception here, whatever its cause, is only logged and
        // does not undo the header colours already set above.
        try {
            toolbar.setBackgroundColor(Color.parseColor( bgList[randIntBG]));

        }catch (Exception e){
            Log.d("WAVEDEMO", "Exception: ",e);
        }
    }
}
