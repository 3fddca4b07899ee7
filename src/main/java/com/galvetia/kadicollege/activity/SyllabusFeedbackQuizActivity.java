/*
 * Runs one step of a syllabus feedback questionnaire. On start it fetches the current question and
 * its five answer texts from the server, using a user id and a syllabus id read from two
 * preference files, and shows them. Tapping one of the five answer buttons posts that choice,
 * tagged "answerA" to "answerE", against the question id the fetch stored, and recolours the
 * buttons to mark the pick. Tapping next asks the server whether another question remains: on
 * status 1 the activity relaunches itself so a fresh instance fetches the following question, and
 * on status 0 it moves to QuizOverActivity. Each request shows its own loading dialog and reports
 * problems in a black Snackbar with white text or in a Toast, while the wave header takes one
 * randomly drawn palette colour each time the screen is created.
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
 * Each instance shows a single question. Moving on is done by finishing this instance and starting
 * a new one, so no question index is held in memory. The server decides which question comes back
 * from the user id and syllabus id alone.
 */
public class SyllabusFeedbackQuizActivity extends AppCompatActivity {

    /******************************************************************
     *           Initializing (Defining) Library Variables
     ******************************************************************/
    List<QuestionModel> list_syllabus;
    /**
     * The five answer buttons map one-to-one to the choices A to E: answer1 goes through
     * getcollgsaveans_syllabusA with "answerA", and so on up to answer5 with "answerE".
     * next_syllabus triggers the move-on request. The button texts are filled from the question
     * response, so they show the layout's defaults until that call succeeds.
     */
    Button answer1_syllabus, answer2_syllabus, answer3_syllabus, answer4_syllabus, answer5_syllabus, next_syllabus;
    /**
     * Receives the question text. It is also the anchor view for the Snackbars raised by the
     * question-fetch and next-question requests.
     */
    TextView questionView_syllabus;
    /**
     * Shows the q_n value from the question response exactly as received; the activity keeps no
     * question count of its own.
     */
    TextView counterView_syllabus;
    /**
     * Looked up in initializingAll inside writboxContainer, which is set to GONE there, so this
     * text box does not appear on this screen.
     */
    EditText answerText_syllabus;
    /**
     * The two containers switch between the option buttons and the text box. initializingAll shows
     * optionsContainer and hides writboxContainer.
     */
    LinearLayout optionsContainer, writboxContainer;
    Toolbar toolbar;
    MultiWaveHeader waveHeader;
    /**
     * Id of the question on screen, copied from the question response. Each answer button passes
     * it to its save request. It stays null until the fetch in addingQuestions_syllabus succeeds,
     * so a tap before that sends whatever the field holds at that moment.
     */
    String feedback_ques_id_syllabus;
    /**
     * prefManager (file "cabme") supplies "userid" and prefManagersyllabus (file "cabmesyllabus")
     * supplies "id"; every request in this class carries both. Each read falls back to an empty
     * string when its key is missing.
     */
    SharedPreferences prefManager,prefManagersyllabus;
    /******************************************************************
     *           Initializing random colors and random variables
     ******************************************************************/
    private String[] bgList = new String[]{"#CF9A41", "#EE9198", "#FFAD00", "#6C3C26", "#C7A338", "#7E412E", "#522B1A", "#2C112A", "#044660", "#08B3AB", "#000000", "#BB5769", "#00496A", "#776CB2", "#CCBCA5", "#31273B", "#CDD6D5", "#33444E", "#A33A47", "#050B2B", "#495B53", "#002540"};
    /**
     * randIntBG holds the palette index picked in implementingWaveHeader. The wave's start colour,
     * its close colour and the toolbar colour all read this one index, so they match.
     */
    private int randIntBG = 0, randIntBtn = 0;
    /**
     * Generator for the colour pick. implementingWaveHeader replaces it with a new instance before
     * drawing from it.
     */
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An AppCompatActivity has to run super.onCreate before setContentView, so that the
        // AppCompat delegate exists when the layout is installed.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init runs. Every findViewById in
        // implementingWaveHeader and initializingAll searches this layout and would find nothing
        // without it.
        setContentView(R.layout.activity_syllabus_feedback_quiz);
        // Both preference handles are opened before init, because init enqueues the question
        // request, which reads the user id and syllabus id from them at once.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        prefManagersyllabus = getSharedPreferences("cabmesyllabus", Context.MODE_PRIVATE);
        // Starts the wave styling, view binding, question fetch and listener wiring, in that
        // order.
        init();
    }

    /**
     * The order of steps matters. Views are bound before listeners are attached to them, and the
     * question request is enqueued before the listeners exist. Its callback runs later on the main
     * thread, so the views it writes into are already assigned by then.
     */
    private void init() {
        /******************************************************************
         *           Calling method of Library Variables
         ******************************************************************/
        implementingWaveHeader();
        // Must come before every setOnClickListener below, because those calls dereference the
        // button fields this method assigns.
        initializingAll();
        list_syllabus = new ArrayList<>();
        /******************************************************************
         *           Calling method for storing Questions in Variables
         ******************************************************************/
        addingQuestions_syllabus();
        /******************************************************************
         *           Implementing Button on each option for checking the answer
         ******************************************************************/
        next_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs asynchronously, and the activity is replaced only when its
                // response arrives. The tint on the next line is therefore applied while the
                // loading dialog is still up.
                getcollgnext_syllabus();
                // #2b0171 is set on each tap and nothing here resets it. On success the screen
                // closes; on an error the button keeps the new tint.
                next_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2b0171")));
            }
        });
        // The five answer listeners share one pattern. Each sends the save request for its letter
        // with the current question id, then tints the tapped button #989898 and the other four
        // #FF1744. The tint changes at once, before the server replies, and is left as is if the
        // save fails.
        answer1_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a different button later sends a second save for the same question id.
                // After any tap, the five tint calls leave exactly one button at #989898.
                getcollgsaveans_syllabusA(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        // Choice B takes the same steps as answer1, sending "answerB" and marking the second
        // button.
        answer2_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the question id as the field holds it at click time, not as it was when
                // the listener was attached.
                getcollgsaveans_syllabusB(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        // Choice C takes the same steps, sending "answerC" and marking the third button.
        answer3_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the "answerC" tag to the C endpoint with the current question id.
                getcollgsaveans_syllabusC(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        // Choice D takes the same steps, sending "answerD" and marking the fourth button.
        answer4_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the "answerD" tag to the D endpoint with the current question id.
                getcollgsaveans_syllabusD(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        // Choice E takes the same steps, sending "answerE" and marking the fifth button.
        answer5_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the "answerE" tag to the E endpoint with the current question id.
                getcollgsaveans_syllabusE(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
            }
        });
    }

    /**
     * Saves choice A for the given question id. It sends user id, question id, syllabus id and the
     * literal "answerA". A 200 body with a message shows that message as a Toast. A non-200 body
     * shows its message in a Snackbar anchored on answer1_syllabus. A missing body or a transport
     * failure shows a fixed error Snackbar. The loading dialog shown here is dismissed in every
     * branch of both callbacks.
     */
    private void getcollgsaveans_syllabusA(String feedback_ques_id) {
        /******************************************************************
         *           Defining Dialog in Constructor
         ******************************************************************/
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        /******************************************************************
         *           Showing Custom Dialog
         ******************************************************************/
        customLoadingDialog.show();
        // A new service proxy is built on each call, from the Retrofit instance
        // NetworkClient.getClient() returns.
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Arguments go in this order: user id, question id, syllabus id, answer tag. The two ids
        // come from preferences and default to an empty string.
        Call<ModelResponcegetProfile> call = networkService.getcollgesaveanssyllabusA(
                prefManager.getString("userid", ""), feedback_ques_id,prefManagersyllabus.getString("id", ""),"answerA"
        );
        // enqueue returns at once, and the dialog stays visible until one of the callbacks
        // dismisses it. Retrofit on Android delivers these callbacks on the main thread, which is
        // why they can touch views directly.
        call.enqueue(new Callback<ModelResponcegetProfile>() {
            // Called for any HTTP reply, successful or not. The branches below sort it by body
            // presence and by the body's own status code.
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                // Retrofit leaves body() null for a non-2xx HTTP response. This check separates
                // those replies from ones the server answered with a parsed body.
                if (response.body() != null) {
                    // Checks the status code inside the JSON body, which is separate from the HTTP
                    // status. A 2xx reply carrying any other code goes to the Snackbar branch
                    // further down.
                    if(response.body().getStatusCode().equals(200)) {
                        /******************************************************************
                         *           Checking the Case of Other Problems
                         ******************************************************************/
                        if (response.body().getMessage() != null) {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            // Shows the server's message as a long Toast. The button tints chosen
                            // on the click stay in place.
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            /******************************************************************
                             *           Implementing Snackbar
                             ******************************************************************/
                            Snackbar snackbar = Snackbar.make(answer1_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            // The Snackbar's root view gets md_black_1000 as its background and
                            // its snackbar_text child gets md_white_1000. This black-and-white
                            // style is repeated for every Snackbar in the activity.
                            snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        /******************************************************************
                         *           Dismissing the Dialog
                         ******************************************************************/
                        customLoadingDialog.dismiss();
                        /******************************************************************
                         *           Implementing Snackbar
                         ******************************************************************/
                        Snackbar snackbar = Snackbar.make(answer1_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        // Same styling as above, applied to the message from a body whose status
                        // code is not 200.
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    /******************************************************************
                     *           Dismissing the Dialog
                     ******************************************************************/
                    customLoadingDialog.dismiss();
                    /******************************************************************
                     *           Implementing Snackbar
                     ******************************************************************/
                    Snackbar snackbar = Snackbar.make(answer1_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    // Reached when the body is null, for example an HTTP error response. A fixed
                    // text is shown because there is no server message to use.
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Called on network errors or when the response cannot be converted. The same fixed
            // text as the null-body case is shown.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                /******************************************************************
                 *           Dismissing the Dialog
                 ******************************************************************/
                customLoadingDialog.dismiss();
                /******************************************************************
                 *           Implementing Snackbar
                 ******************************************************************/
                Snackbar snackbar = Snackbar.make(answer1_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Follows the same flow as getcollgsaveans_syllabusA and differs only in the endpoint, the tag
     * "answerB" and the Snackbar anchor answer2_syllabus. Any change to the response handling has
     * to be repeated in all five save methods.
     */
    private void getcollgsaveans_syllabusB(String feedback_ques_id) {
        /******************************************************************
         *           Defining Dialog in Constructor
         ******************************************************************/
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        /******************************************************************
         *           Showing Custom Dialog
         ******************************************************************/
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Argument order is the same as for choice A: user id, question id, syllabus id, then
        // "answerB".
        Call<ModelResponcegetProfile> call = networkService.getcollgesaveanssyllabusB(
                prefManager.getString("userid", ""), feedback_ques_id,prefManagersyllabus.getString("id", ""),"answerB"
        );
        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                // A null body means a non-2xx HTTP reply; the outcome is then the fixed error
                // Snackbar.
                if (response.body() != null) {
                    if(response.body().getStatusCode().equals(200)) {
                        /******************************************************************
                         *           Checking the Case of Other Problems
                         ******************************************************************/
                        if (response.body().getMessage() != null) {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            // A 200 body that carries a message shows it as a Toast.
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            /******************************************************************
                             *           Implementing Snackbar
                             ******************************************************************/
                            Snackbar snackbar = Snackbar.make(answer2_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        /******************************************************************
                         *           Dismissing the Dialog
                         ******************************************************************/
                        customLoadingDialog.dismiss();
                        /******************************************************************
                         *           Implementing Snackbar
                         ******************************************************************/
                        Snackbar snackbar = Snackbar.make(answer2_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        // A body whose status code is not 200 shows its message on a Snackbar
                        // anchored to answer2_syllabus.
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    /******************************************************************
                     *           Dismissing the Dialog
                     ******************************************************************/
                    customLoadingDialog.dismiss();
                    /******************************************************************
                     *           Implementing Snackbar
                     ******************************************************************/
                    Snackbar snackbar = Snackbar.make(answer2_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    // The fixed error text appears when there is no body to read a message from.
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Transport or conversion failure: the dialog is closed and the fixed error text is
            // shown.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                /******************************************************************
                 *           Dismissing the Dialog
                 ******************************************************************/
                customLoadingDialog.dismiss();
                /******************************************************************
                 *           Implementing Snackbar
                 ******************************************************************/
                Snackbar snackbar = Snackbar.make(answer2_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Follows the same flow as the A and B save methods, with the C endpoint, the tag "answerC"
     * and answer3_syllabus as the Snackbar anchor.
     */
    private void getcollgsaveans_syllabusC(String feedback_ques_id) {
        /******************************************************************
         *           Defining Dialog in Constructor
         ******************************************************************/
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        /******************************************************************
         *           Showing Custom Dialog
         ******************************************************************/
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Sends user id, question id, syllabus id and "answerC", in that order.
        Call<ModelResponcegetProfile> call = networkService.getcollgesaveanssyllabusC(
                prefManager.getString("userid", ""), feedback_ques_id,prefManagersyllabus.getString("id", ""),"answerC"
        );
        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if(response.body().getStatusCode().equals(200)) {
                        /******************************************************************
                         *           Checking the Case of Other Problems
                         ******************************************************************/
                        if (response.body().getMessage() != null) {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            // A 200 reply with a message is reported as a long Toast.
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            /******************************************************************
                             *           Implementing Snackbar
                             ******************************************************************/
                            Snackbar snackbar = Snackbar.make(answer3_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        /******************************************************************
                         *           Dismissing the Dialog
                         ******************************************************************/
                        customLoadingDialog.dismiss();
                        /******************************************************************
                         *           Implementing Snackbar
                         ******************************************************************/
                        Snackbar snackbar = Snackbar.make(answer3_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    /******************************************************************
                     *           Dismissing the Dialog
                     ******************************************************************/
                    customLoadingDialog.dismiss();
                    /******************************************************************
                     *           Implementing Snackbar
                     ******************************************************************/
                    Snackbar snackbar = Snackbar.make(answer3_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    // Null body, as with a non-2xx HTTP reply: the fixed error Snackbar is shown
                    // on answer3_syllabus.
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Failure path: the dialog is dismissed and the fixed text is shown.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                /******************************************************************
                 *           Dismissing the Dialog
                 ******************************************************************/
                customLoadingDialog.dismiss();
                /******************************************************************
                 *           Implementing Snackbar
                 ******************************************************************/
                Snackbar snackbar = Snackbar.make(answer3_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Follows the same flow as the other save methods, with the D endpoint, the tag "answerD" and
     * answer4_syllabus as the Snackbar anchor.
     */
    private void getcollgsaveans_syllabusD(String feedback_ques_id) {
        /******************************************************************
         *           Defining Dialog in Constructor
         ******************************************************************/
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        /******************************************************************
         *           Showing Custom Dialog
         ******************************************************************/
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Sends user id, question id, syllabus id and "answerD", in that order.
        Call<ModelResponcegetProfile> call = networkService.getcollgesaveanssyllabusD(
                prefManager.getString("userid", ""), feedback_ques_id,prefManagersyllabus.getString("id", ""),"answerD"
        );
        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if(response.body().getStatusCode().equals(200)) {
                        /******************************************************************
                         *           Checking the Case of Other Problems
                         ******************************************************************/
                        if (response.body().getMessage() != null) {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            // A 200 reply with a message is reported as a long Toast.
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            /******************************************************************
                             *           Implementing Snackbar
                             ******************************************************************/
                            Snackbar snackbar = Snackbar.make(answer4_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        /******************************************************************
                         *           Dismissing the Dialog
                         ******************************************************************/
                        customLoadingDialog.dismiss();
                        /******************************************************************
                         *           Implementing Snackbar
                         ******************************************************************/
                        Snackbar snackbar = Snackbar.make(answer4_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    /******************************************************************
                     *           Dismissing the Dialog
                     ******************************************************************/
                    customLoadingDialog.dismiss();
                    /******************************************************************
                     *           Implementing Snackbar
                     ******************************************************************/
                    Snackbar snackbar = Snackbar.make(answer4_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    // Null body: the fixed error Snackbar is anchored on answer4_syllabus.
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Failure path: the dialog is dismissed and the fixed text is shown.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                /******************************************************************
                 *           Dismissing the Dialog
                 ******************************************************************/
                customLoadingDialog.dismiss();
                /******************************************************************
                 *           Implementing Snackbar
                 ******************************************************************/
                Snackbar snackbar = Snackbar.make(answer4_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Follows the same flow as the other save methods, with the E endpoint, the tag "answerE" and
     * answer5_syllabus as the Snackbar anchor.
     */
    private void getcollgsaveans_syllabusE(String feedback_ques_id) {
        /******************************************************************
         *           Defining Dialog in Constructor
         ******************************************************************/
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        /******************************************************************
         *           Showing Custom Dialog
         ******************************************************************/
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Sends user id, question id, syllabus id and "answerE", in that order.
        Call<ModelResponcegetProfile> call = networkService.getcollgesaveanssyllabusE(
                prefManager.getString("userid", ""), feedback_ques_id,prefManagersyllabus.getString("id", ""),"answerE"
        );
        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if(response.body().getStatusCode().equals(200)) {
                        /******************************************************************
                         *           Checking the Case of Other Problems
                         ******************************************************************/
                        if (response.body().getMessage() != null) {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            // A 200 reply with a message is reported as a long Toast.
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            /******************************************************************
                             *           Implementing Snackbar
                             ******************************************************************/
                            Snackbar snackbar = Snackbar.make(answer5_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        /******************************************************************
                         *           Dismissing the Dialog
                         ******************************************************************/
                        customLoadingDialog.dismiss();
                        /******************************************************************
                         *           Implementing Snackbar
                         ******************************************************************/
                        Snackbar snackbar = Snackbar.make(answer5_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    /******************************************************************
                     *           Dismissing the Dialog
                     ******************************************************************/
                    customLoadingDialog.dismiss();
                    /******************************************************************
                     *           Implementing Snackbar
                     ******************************************************************/
                    Snackbar snackbar = Snackbar.make(answer5_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    // Null body: the fixed error Snackbar is anchored on answer5_syllabus.
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Failure path: the dialog is dismissed and the fixed text is shown.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                /******************************************************************
                 *           Dismissing the Dialog
                 ******************************************************************/
                customLoadingDialog.dismiss();
                /******************************************************************
                 *           Implementing Snackbar
                 ******************************************************************/
                Snackbar snackbar = Snackbar.make(answer5_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Fetches the current question for the stored user id and syllabus id and fills the screen
     * from the response data. It sets the question text, the five answer labels, the counter, and
     * feedback_ques_id_syllabus for the later saves. It is called from init, so each new instance
     * of this activity, including each relaunch for the next question, runs it again.
     */
    private void addingQuestions_syllabus() {
        /******************************************************************
         *           Defining Dialog in Constructor
         ******************************************************************/
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        /******************************************************************
         *           Showing Custom Dialog
         ******************************************************************/
        customLoadingDialog.show();
        // Builds its own service proxy, just as the save methods do.
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Only the user id and syllabus id go out. Which question comes back is decided by the
        // server.
        Call<ModelResponsecollegefeedback> call = networkService.getcollgfeedbackquestionsylla(
                prefManager.getString("userid", ""),prefManagersyllabus.getString("id", "")
        );
        // The callbacks fill views that initializingAll has already bound. That holds because init
        // runs initializingAll before this method.
        call.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                // A null body, meaning a non-2xx HTTP reply, leaves the layout defaults on screen
                // and shows the fixed error text.
                if (response.body() != null) {
                    // Only a body status code of 200 leads to the screen being filled. Any other
                    // code shows the body's message instead.
                    if(response.body().getStatusCode().equals(200)) {
                        /******************************************************************
                         *           Checking the Case of Other Problems
                         ******************************************************************/
                        if (response.body().getData() != null) {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            // All values come from one data object, so the labels and the stored
                            // question id stay in step. answer1_syllabus through answer5_syllabus
                            // receive answerA through answerE, matching the tags the five save
                            // methods send.
                            questionView_syllabus.setText(response.body().getData().getQuestion());
                            answer1_syllabus.setText(response.body().getData().getAnswerA());
                            answer2_syllabus.setText(response.body().getData().getAnswerB());
                            answer3_syllabus.setText(response.body().getData().getAnswerC());
                            answer4_syllabus.setText(response.body().getData().getAnswerD());
                            answer5_syllabus.setText(response.body().getData().getAnswerE());
                            // The counter text is taken straight from q_n.
                            counterView_syllabus.setText(response.body().getData().getQ_n());
                            // Stored after the texts are set. From here on, each answer tap sends
                            // this id.
                            feedback_ques_id_syllabus= response.body().getData().getFeedback_ques_id();
                        } else {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            /******************************************************************
                             *           Implementing Snackbar
                             ******************************************************************/
                            Snackbar snackbar = Snackbar.make(questionView_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            // Reached on a 200 reply with no data object. The buttons keep their
                            // layout texts and the question id is not set by this call.
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        /******************************************************************
                         *           Dismissing the Dialog
                         ******************************************************************/
                        customLoadingDialog.dismiss();
                        /******************************************************************
                         *           Implementing Snackbar
                         ******************************************************************/
                        Snackbar snackbar = Snackbar.make(questionView_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        // A body status other than 200 shows the server's message anchored on the
                        // question text.
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    /******************************************************************
                     *           Dismissing the Dialog
                     ******************************************************************/
                    customLoadingDialog.dismiss();
                    /******************************************************************
                     *           Implementing Snackbar
                     ******************************************************************/
                    Snackbar snackbar = Snackbar.make(questionView_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    // Null body: the fixed error text is shown and the screen is not filled.
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Network or conversion failure: the dialog is closed and the fixed text is shown. No
            // question id is stored.
            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                /******************************************************************
                 *           Dismissing the Dialog
                 ******************************************************************/
                customLoadingDialog.dismiss();
                /******************************************************************
                 *           Implementing Snackbar
                 ******************************************************************/
                Snackbar snackbar = Snackbar.make(questionView_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Asks the server whether this user has another question in the syllabus and navigates on
     * data.status. Status 1 toasts "Next Question...", starts a fresh SyllabusFeedbackQuizActivity
     * and finishes this one. Status 0 opens QuizOverActivity and finishes this one. No answer is
     * sent here. The save requests from the answer buttons are separate calls, and this one can be
     * sent whether or not any of them has completed.
     */
    private void getcollgnext_syllabus() {
        /******************************************************************
         *           Defining Dialog in Constructor
         ******************************************************************/
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        /******************************************************************
         *           Showing Custom Dialog
         ******************************************************************/
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Uses the same two ids as the question fetch; the server works out the next step from
        // them.
        Call<ModelResponsecollegefeedback> call = networkService.getcollgfeedbacknextsyllab(
                prefManager.getString("userid", ""),prefManagersyllabus.getString("id", "")
        );
        call.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                // A null body means a non-2xx HTTP reply. The user then stays on the current
                // question with the fixed error text.
                if (response.body() != null) {
                    if(response.body().getStatusCode().equals(200)) {
                        /******************************************************************
                         *           Checking the Case of Other Problems
                         ******************************************************************/
                        if (response.body().getData() != null) {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            // With status 1, the new instance runs onCreate from scratch: a new
                            // colour pick, a new question fetch and a new stored question id.
                            if(response.body().getData().getStatus()==1) {
                                Toast.makeText(SyllabusFeedbackQuizActivity.this, "Next Question...", Toast.LENGTH_LONG).show();
                                // The relaunch passes no extras. The next instance relies only on
                                // the two preference files for its ids.
                                Intent intent = new Intent(SyllabusFeedbackQuizActivity.this, SyllabusFeedbackQuizActivity.class);
                                SyllabusFeedbackQuizActivity.this.startActivity(intent);
                                // Calling finish after startActivity removes this screen from the
                                // back stack, so Back from the next question does not return here.
                                finish();
                            }else if(response.body().getData().getStatus() ==0){
                                // QuizOverActivity is started without extras, so it receives
                                // nothing from this screen.
                                Intent intent = new Intent(SyllabusFeedbackQuizActivity.this, QuizOverActivity.class);
                                SyllabusFeedbackQuizActivity.this.startActivity(intent);
                                // Finishing here means Back from QuizOverActivity does not reopen
                                // the last question.
                                finish();
                            }

                        } else {
                            /******************************************************************
                             *           Dismissing the Dialog
                             ******************************************************************/
                            customLoadingDialog.dismiss();
                            /******************************************************************
                             *           Implementing Snackbar
                             ******************************************************************/
                            Snackbar snackbar = Snackbar.make(questionView_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            // A 200 reply with no data object shows the body's message; the user
                            // stays on the current question.
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        /******************************************************************
                         *           Dismissing the Dialog
                         ******************************************************************/
                        customLoadingDialog.dismiss();
                        /******************************************************************
                         *           Implementing Snackbar
                         ******************************************************************/
                        Snackbar snackbar = Snackbar.make(questionView_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        // A body status other than 200 shows its message, and no navigation
                        // happens.
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    /******************************************************************
                     *           Dismissing the Dialog
                     ******************************************************************/
                    customLoadingDialog.dismiss();
                    /******************************************************************
                     *           Implementing Snackbar
                     ******************************************************************/
                    Snackbar snackbar = Snackbar.make(questionView_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    // Null body: the fixed error text is shown and the user can tap next again.
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Transport failure: the dialog is closed, the fixed text is shown, and the current
            // question stays in place.
            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                /******************************************************************
                 *           Dismissing the Dialog
                 ******************************************************************/
                customLoadingDialog.dismiss();
                /******************************************************************
                 *           Implementing Snackbar
                 ******************************************************************/
                Snackbar snackbar = Snackbar.make(questionView_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }



    /**
     * Binds the view fields from the layout and sets the starting visibility: option buttons shown
     * and text box container hidden. It must run after setContentView and before any listener is
     * attached or any callback writes to these views.
     */
    private void initializingAll() {
        /******************************************************************
         *           Initializing Library Variables
         ******************************************************************/
        answer1_syllabus = findViewById(R.id.answer_button1_syllabus);
        // answer1 is set to VISIBLE explicitly. The other four buttons keep whatever visibility
        // the layout gives them.
        answer1_syllabus.setVisibility(View.VISIBLE);
        answer2_syllabus = findViewById(R.id.answer_button2_syllabus);
        answer3_syllabus = findViewById(R.id.answer_button3_syllabus);
        answer4_syllabus = findViewById(R.id.answer_button4_syllabus);
        answer5_syllabus = findViewById(R.id.answer_button5_syllabus);
        // In the layout, the next button has the id button6_syllabus.
        next_syllabus = findViewById(R.id.button6_syllabus);
        questionView_syllabus = findViewById(R.id.question_textView_syllabus);
        counterView_syllabus = findViewById(R.id.question_countView_syllabus);
        // The container that holds the free-text box.
        writboxContainer = findViewById(R.id.lower_linearLayout2);
        // Hidden so that only the five option buttons are offered on this screen.
        writboxContainer.setVisibility(View.GONE);
        answerText_syllabus = findViewById(R.id.answer_editText_syllabus);
        // The container that holds the five option buttons.
        optionsContainer = findViewById(R.id.upper_linearLayout2);
        // Made visible explicitly, whatever its layout default is.
        optionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Styles the wave header and colours it with one randomly chosen palette entry. The index is
     * drawn anew on each call, so the colour can change with every new instance, including each
     * relaunch for the next question.
     */
    private void implementingWaveHeader() {
        waveHeader = findViewById(R.id.waveHeader);
        // Values passed straight to MultiWaveHeader: alpha 0.50f, velocity 5, progress 1. Nothing
        // else in the class reads them.
        waveHeader.setColorAlpha(0.50f);
        waveHeader.setVelocity(5);
        waveHeader.setProgress(1);
        waveHeader.isRunning();
        // Gradient angle 45 and wave height 65 are also passed through unchanged.
        waveHeader.setGradientAngle(45);
        waveHeader.setWaveHeight(65);
        // Replaces the generator created at field initialisation, so the pick below comes from
        // this new instance.
        random = new Random();
        // The index is any of bgList's.
        randIntBG = random.nextInt(bgList.length);
        try {
            // The start and close colours use the same entry. bgList has 22 entries, so randIntBG
            // lies between 0 and 21; for example, 10 picks "#000000", which parses to 0xFF000000.
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            // A failure here is logged under the tag "QuizDebug" and the screen carries on without
            // these colours applied.
            Log.d("QuizDebug", "Exception: ", e);
        }
        try {
            // Uses the same index as the wave so the two colours match. It sits in its own try, so
            // a failure in one step does not skip the other.
            toolbar.setBackgroundColor(Color.parseColor(bgList[randIntBG]));

        } catch (Exception e) {
            // Logged under "QuizDebug". The activity continues without a toolbar colour from the
            // palette.
            Log.d("QuizDebug", "Exception: ", e);
        }
    }

}
