/*
 * Runs a feedback quiz about one professor, showing one question per screen. On start it asks the
 * server for the current question, using the stored user id and professor id. It fills the
 * question text, five answer buttons and a counter, and keeps the returned question id in a field.
 * Tapping an answer button recolours the five buttons at once and posts that letter with the user
 * id, question id and professor id. Tapping next calls the same question endpoint again and uses
 * the status in its data either to restart this activity, so a fresh instance loads the next
 * question, or to open the quiz-over screen. Each request shows its own loading dialog, and a
 * missing body, a code other than 200 or a transport failure ends in a black snackbar.
 */
package com.galvetia.kadicollege.activity;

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
import com.galvetia.kadicollege.model.ModelResponcegetProfile;
import com.galvetia.kadicollege.model.ModelResponsecollegefeedback;
import com.galvetia.kadicollege.model.QuestionModel;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;
import com.scwang.wave.MultiWaveHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listeners and the asynchronous callbacks share this activity's fields. feedback_ques_id_prof
 * is written by the question fetch and read by every answer handler. Both preference files are
 * opened in onCreate, before any request reads them.
 */
public class ProfessorFeedbackQuizActivity extends AppCompatActivity {

    /**
     * Bound in initializingAll. The question-fetch callback writes the question text and the
     * counter value into these two views.
     */
    TextView questionView_prof, counterView_prof;
    /**
     * The five choice buttons. Button 1 to 5 takes its text from answer A to E of the fetched
     * question, and a tap on it posts the same letter, so the order here must match the order of
     * the answer methods.
     */
    Button answer1_prof, answer2_prof, answer3_prof, answer4_prof, answer5_prof;
    /**
     * Advances the quiz through getcollgnext_prof rather than by loading a question itself.
     */
    Button next_prof;

    MultiWaveHeader waveHeader;
    /**
     * The options container is shown and the write-box container is hidden during setup, so this
     * screen offers only the five choices and never reads answerText_prof.
     */
    LinearLayout optionsContainer, writboxContainer;

    List<QuestionModel> list_prof;
    EditText answerText_prof;

    /**
     * Every request reads "userid" from this file and "id" from the next one. getString falls back
     * to an empty string when a key is absent, so a missing id is still sent, as "".
     */
    SharedPreferences prefManager;
    SharedPreferences prefManagerprofesss;
    Toolbar toolbar;
    /**
     * Id of the question currently on screen, copied from the fetch response. As an uninitialised
     * field it is null until that response arrives, and each answer request sends whatever value
     * it holds at the moment of the tap.
     */
    String feedback_ques_id_prof;



    /**
     * Colour palette for the wave header and the toolbar. It holds 22 entries, so nextInt returns
     * an index from 0 to 21. Each entry must be a "#RRGGBB" string that Color.parseColor accepts.
     */
    private String[] bgList = {"#CF9A41", "#EE9198", "#FFAD00", "#6C3C26",
            "#C7A338", "#7E412E", "#522B1A", "#2C112A",
            "#044660", "#08B3AB", "#000000", "#BB5769",
            "#00496A", "#776CB2", "#CCBCA5", "#31273B",
            "#CDD6D5", "#33444E", "#A33A47", "#050B2B",
            "#495B53", "#002540"
    };
    /**
     * Index into bgList, drawn once per screen in implementingWaveHeader. Moving to the next
     * question restarts the activity, so each question gets a fresh draw and can change colour.
     */
    private int randIntBG = 0;
    private int randIntBtn = 0;
    Random random = new Random();



    /**
     * requestWindowFeature must be called before setContentView, which is why the no-title feature
     * and the fullscreen flags come before the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_professor_feedback_quiz);

        // Two separate preference files are read. "cabme" holds the user id and "cabmeeprofess"
        // holds the id of the professor being rated.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        prefManagerprofesss = getSharedPreferences("cabmeeprofess", MODE_PRIVATE);
        // init already starts the question request, and that request reads both preference files,
        // so the files have to be opened before this call.
        init();

    }

    /**
     * The order matters. Views must be bound before the question request starts because its
     * callback writes into them. The request only returns later, so the listeners attached below
     * are in place before any data is shown.
     */
    private void init() {
        // The wave header is set up first, so it is styled before the view fields are bound.
        implementingWaveHeader();
        initializingAll();

        list_prof = new ArrayList<>();
        // Starts the asynchronous load of the current question. The screen shows the layout's own
        // texts until the callback replaces them.
        addingQuestionsprof();

        // The tap starts the status request and tints the next button immediately, before any
        // response. The tint is not reset afterwards, whatever the outcome.
        next_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcollgnext_prof();
                next_prof.setBackgroundTintList(ColorStateList.valueOf((Color.parseColor("#2b0171"))));

            }
        });

        // Each answer listener first sends its letter, then paints the tapped button grey
        // (#989898) and the other four red (#FF1744). The tint does not wait for the server, so it
        // always reflects the latest tap. For example, tapping A after C leaves A grey and turns C
        // red again.
        answer1_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getprofsaveansA(feedback_ques_id_prof);
                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Same as the A listener, but posts choice B and marks the second button grey.
        answer2_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               getprofsaveansB(feedback_ques_id_prof);

                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));

            }
        });

        // Choice C: posts the third letter and greys the third button, leaving the rest red.
        answer3_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getprofsaveansC(feedback_ques_id_prof);
                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));

            }
        });

        // Choice D: posts the fourth letter and greys the fourth button.
        answer4_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              getprofsaveansD(feedback_ques_id_prof);
                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));

            }
        });

        // Choice E: posts the fifth letter and greys the fifth button. Repeated taps send a new
        // request each time, and each request shows its own dialog.
        answer5_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getprofsaveansE(feedback_ques_id_prof);

                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));

            }
        });

    }

    /**
     * Posts choice A for the given question id, together with the stored user id and professor id.
     * It uses a dedicated endpoint method and the literal "answerA". The result only produces a
     * message: nothing on screen advances until next is tapped.
     */
    private void getprofsaveansA(String feedback_ques_id_prof) {

        // Each call creates its own dialog. Every branch of both callbacks dismisses it, so any
        // new branch added here must also dismiss it, or the dialog stays on screen.
        final CustomLoadingDialog progressDialog = new CustomLoadingDialog(ProfessorFeedbackQuizActivity.this);
        progressDialog.show();

        // A service proxy is built from NetworkClient's client on every call. The argument order
        // is user id, question id, professor id, then the answer literal.
        Call<ModelResponcegetProfile> call = NetworkClient.getClient().create(NetworkService.class).getprofessorsaveansA(
                prefManager.getString("userid", ""), feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),
                "answerA");

        // The request runs in the background. With Retrofit on Android, callbacks arrive on the
        // main thread, which is what lets them update views and show toasts directly.
        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                // Three outcomes are told apart. With no parsed body, for example an HTTP error
                // status, for which Retrofit leaves body() null, the generic text is shown. A body
                // with a code other than 200 shows the server's message. A 200 with a message
                // shows that message in a toast.
                if (response.body() != null) {
                    // This is the status code inside the response body, compared with equals
                    // against 200. It is separate from the HTTP status, so a body delivered over
                    // HTTP success can still carry another code and take the outer else branch.
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage() != null) {
                            progressDialog.dismiss();
                            // A toast is used here because it does not depend on a view anchor and
                            // outlives the screen.
                            Toast.makeText(ProfessorFeedbackQuizActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            // The snackbar is anchored on this method's own button. White action
                            // text, a black background and white message text are applied by
                            // reaching into its view through Material's snackbar_text id.
                            Snackbar snackbar = Snackbar.make(answer1_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 code in the body: the server's message is shown in the same
                        // black snackbar.
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // A missing body gets a fixed text, because there is no server message to
                    // read.
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                // Retrofit calls onFailure for transport-level problems, such as no connection or
                // a response that cannot be converted, not for HTTP error codes. The user sees the
                // same fixed text as for a missing body.
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getprofsaveansA, using the B endpoint method, the literal "answerB" and
     * snackbars anchored on the second button.
     */
    private void getprofsaveansB(String feedback_ques_id_prof) {

        final CustomLoadingDialog progressDialog = new CustomLoadingDialog(ProfessorFeedbackQuizActivity.this);
        progressDialog.show();

        // Only the endpoint method and the last argument distinguish this request from the other
        // four answer requests. The three ids are read the same way.
        Call<ModelResponcegetProfile> call = NetworkClient.getClient().create(NetworkService.class).getprofessorsaveansB(
                prefManager.getString("userid", ""), feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),
                "answerB");

        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                if (response.body() != null) {
                    // A 200 with a message ends in a toast. Any other code, or a missing body,
                    // ends in a snackbar on answer2_prof.
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage() != null) {
                            progressDialog.dismiss();
                            Toast.makeText(ProfessorFeedbackQuizActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer2_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer2_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer2_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                // The dialog is dismissed before the message is built, so it closes even when the
                // request never reached the server.
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer2_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Same flow for choice C: it uses the C endpoint method, the literal "answerC" and the third
     * button as the snackbar anchor.
     */
    private void getprofsaveansC(String feedback_ques_id_prof) {

        final CustomLoadingDialog progressDialog = new CustomLoadingDialog(ProfessorFeedbackQuizActivity.this);
        progressDialog.show();

        // The question id comes from the parameter the click listener passed in, which is the
        // field's value at the time of the tap.
        Call<ModelResponcegetProfile> call = NetworkClient.getClient().create(NetworkService.class).getprofessorsaveansC(
                prefManager.getString("userid", ""), feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),
                "answerC");

        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage() != null) {
                            progressDialog.dismiss();
                            Toast.makeText(ProfessorFeedbackQuizActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer3_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer3_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer3_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                // Transport failure for choice C: the dialog is closed and the fixed text is shown
                // on the third button.
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer3_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Same flow for choice D: it uses the D endpoint method, the literal "answerD" and the fourth
     * button as the snackbar anchor.
     */
    private void getprofsaveansD(String feedback_ques_id_prof) {

        final CustomLoadingDialog progressDialog = new CustomLoadingDialog(ProfessorFeedbackQuizActivity.this);
        progressDialog.show();

        // The stored ids are read again on every call, so a change to either preference file takes
        // effect from the next tap.
        Call<ModelResponcegetProfile> call = NetworkClient.getClient().create(NetworkService.class).getprofessorsaveansD(
                prefManager.getString("userid", ""), feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),
                "answerD");

        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage() != null) {
                            progressDialog.dismiss();
                            Toast.makeText(ProfessorFeedbackQuizActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer4_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer4_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer4_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer4_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Same flow for choice E: it uses the E endpoint method, the literal "answerE" and the fifth
     * button as the snackbar anchor.
     */
    private void getprofsaveansE(String feedback_ques_id_prof) {

        final CustomLoadingDialog progressDialog = new CustomLoadingDialog(ProfessorFeedbackQuizActivity.this);
        progressDialog.show();

        // The request carries no information about which answer was sent before, so a second tap
        // simply sends another letter for the same question id.
        Call<ModelResponcegetProfile> call = NetworkClient.getClient().create(NetworkService.class).getprofessorsaveansE(
                prefManager.getString("userid", ""), feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),
                "answerE");

        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage() != null) {
                            progressDialog.dismiss();
                            Toast.makeText(ProfessorFeedbackQuizActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer5_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer5_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer5_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer5_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Loads the question to show. It sends only the user id and professor id, and on a 200 with
     * data it fills every view from that data and records the question id. The request names no
     * question number, so which question comes back depends on the server's state, for example
     * after answers have been saved.
     */
    private void addingQuestionsprof() {

        final CustomLoadingDialog progressDialog = new CustomLoadingDialog(ProfessorFeedbackQuizActivity.this);
        progressDialog.show();

        // This is the same endpoint and the same arguments that getcollgnext_prof uses. Here only
        // the question fields of the data are read, not its status.
        Call<ModelResponsecollegefeedback> call = NetworkClient.getClient().create(NetworkService.class).getcollgfeedbackquestionprof(
                prefManager.getString("userid", ""), prefManagerprofesss.getString("id", ""));

        call.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        // Data can be absent even with a 200 code. In that case the server's
                        // message is shown and the buttons keep whatever text the layout gave
                        // them.
                        if (response.body().getData() != null) {
                            progressDialog.dismiss();

                            //setting up data and question to relative fields
                            questionView_prof.setText(response.body().getData().getQuestion());
                            // Answers A to E go to buttons 1 to 5 in order, matching the letters
                            // that the five answer methods post.
                            answer1_prof.setText(response.body().getData().getAnswerA());
                            answer2_prof.setText(response.body().getData().getAnswerB());
                            answer3_prof.setText(response.body().getData().getAnswerC());
                            answer4_prof.setText(response.body().getData().getAnswerD());
                            answer5_prof.setText(response.body().getData().getAnswerE());
                            // The counter shows the getQ_n value exactly as the server returns it.
                            // It is not computed on the device.
                            counterView_prof.setText(response.body().getData().getQ_n());
                            // This callback is the only place the question id is written, and the
                            // answer requests read it when a button is tapped.
                            feedback_ques_id_prof = response.body().getData().getFeedback_ques_id();


                        } else {
                            progressDialog.dismiss();
                            // Snackbars from the question requests are anchored on the question
                            // text view, not on any button.
                            Snackbar snackbar = Snackbar.make(questionView_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(questionView_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionView_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {

                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionView_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Moves on after the current question. It calls the question endpoint with the same ids as the
     * first load, but reads only the status in the returned data, not the question fields.
     */
    private void getcollgnext_prof() {

        final CustomLoadingDialog progressDialog = new CustomLoadingDialog(ProfessorFeedbackQuizActivity.this);
        progressDialog.show();

        Call<ModelResponsecollegefeedback> call = NetworkClient.getClient().create(NetworkService.class).getcollgfeedbackquestionprof(
                prefManager.getString("userid", ""), prefManagerprofesss.getString("id", ""));

        call.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getData() != null) {
                            // The dialog is dismissed before the status check, so a status other
                            // than 1 or 0 ends with the dialog closed, no navigation and no
                            // message.
                            progressDialog.dismiss();

                            // status 1 reopens this screen for the next question, status 0 ends the quiz
                            if (response.body().getData().getStatus() == 1) {

                                // Restarting through a new intent plus finish() makes a fresh
                                // instance run the whole setup again, including a new question
                                // request and a new header colour. finish() also stops the back
                                // stack from gaining one screen per question.
                                Toast.makeText(ProfessorFeedbackQuizActivity.this, "Next Question...", Toast.LENGTH_LONG).show();

                                Intent intent = new Intent(ProfessorFeedbackQuizActivity.this, ProfessorFeedbackQuizActivity.class);
                                startActivity(intent);
                                finish();

                            } else if (response.body().getData().getStatus() == 0) {

                                // For status 0 this screen is replaced by the quiz-over screen.
                                // Because it is finished, back does not return to it.
                                Intent intent = new Intent(ProfessorFeedbackQuizActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                finish();

                            }

                        } else {
                            progressDialog.dismiss();
                            // A 200 without data shows the server's message and leaves the current
                            // question on screen, so next can be tapped again.
                            Snackbar snackbar = Snackbar.make(questionView_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(questionView_prof, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionView_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                // On a transport failure the user stays on the same question with the fixed error
                // text, and next can be retried.
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionView_prof, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000)); // Snackbar's background color
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();

            }
        });

    }

    /**
     * Binds every view field from the activity_professor_feedback_quiz layout. It must run after
     * setContentView and before any listener or callback touches these fields.
     */
    private void initializingAll() {

        answer1_prof = findViewById(R.id.answer_button1_professor);
        // Only the first answer button is explicitly made visible. The visibility of the other
        // four comes from the layout.
        answer1_prof.setVisibility(View.VISIBLE);
        answer2_prof = findViewById(R.id.answer_button2_professor);
        answer3_prof = findViewById(R.id.answer_button3_professor);
        answer4_prof = findViewById(R.id.answer_button4_professor);
        answer5_prof = findViewById(R.id.answer_button5_professor);
        next_prof = findViewById(R.id.button6_professor);

        questionView_prof = findViewById(R.id.question_textView_prof);
        counterView_prof = findViewById(R.id.question_countView_professor);

        writboxContainer = findViewById(R.id.lower_linearLayout2);
        // The write-box area is hidden during setup, so the free-text field is never shown on this
        // screen.
        writboxContainer.setVisibility(View.GONE);
        answerText_prof = findViewById(R.id.answer_editText);
        optionsContainer = findViewById(R.id.upper_linearLayout2);
        // The options area is made visible explicitly, so the five buttons show whatever the
        // layout's default was.
        optionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Styles the wave header with fixed settings, then paints it and the toolbar with one palette
     * colour drawn at random.
     */
    private void implementingWaveHeader() {

        waveHeader = findViewById(R.id.waveHeader);
        // A half alpha is used on the header colour, together with the fixed velocity, progress,
        // gradient angle and wave height below.
        waveHeader.setColorAlpha(0.5f);
        waveHeader.setVelocity(5F);
        waveHeader.setProgress(1F);
        waveHeader.isRunning();
        waveHeader.setGradientAngle(45);
        waveHeader.setWaveHeight(65);

        // A new Random replaces the one created with the field, and one index is drawn from it for
        // this screen.
        random = new Random();
        // The index is any of bgList's, and the same colour is used for both ends of the wave
        // gradient. For example, 3 picks "#6C3C26".
        randIntBG = random.nextInt(bgList.length);
        // The colour calls are inside try, so an entry that Color.parseColor rejects is logged
        // under the QUIZ tag instead of ending setup.
        try {
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("QUIZ", "Exception: ", e);
        }

        // The toolbar gets the same colour in a separate try. Any exception here is logged under
        // the QUIZ tag, the header keeps its colour and init carries on.
        try {
            toolbar.setBackgroundColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("QUIZ", "Exception: ", e);
        }
    }
}
