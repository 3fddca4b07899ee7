/*
 * Runs one screen of a multiple-choice quiz: it fetches the current question from the server, lets
 * the user send one of four answer letters, and on the next button asks the server whether the
 * quiz goes on. onCreate opens two SharedPreferences stores whose "userid" and "id" values go into
 * every request, then init binds the views, colours the wave header, starts the question fetch and
 * wires the buttons. The fetch stores the question id in quiz_ques_id, which the four answer
 * senders read. The next request either restarts this activity for a new fetch or opens
 * QuizOverActivity, and finishes this instance in both of those cases.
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

/**
 * Each network method builds its own NetworkService from NetworkClient.getClient() and its own
 * CustomLoadingDialog, so taps in quick succession each show a dialog and each callback dismisses
 * only the dialog it captured.
 */
public class QuizquesansActivity extends AppCompatActivity {

    /**
     * Replaced by a new Random in implementingWaveHeader before it is ever used, so this first
     * instance never draws a number.
     */
    Random random = new Random();
    /**
     * Bound and styled in implementingWaveHeader, which runs before initializingAll in init.
     */
    MultiWaveHeader waveHeader;
    /**
     * Palette for the wave header, read as "#RRGGBB" by Color.parseColor. implementingWaveHeader
     * draws any index of this list.
     */
    private String[] bgList = {"#CF9A41", "#EE9198", "#FFAD00", "#6C3C26", "#C7A338", "#7E412E", "#522B1A", "#2C112A", "#044660", "#08B3AB", "#000000", "#BB5769", "#00496A", "#776CB2", "#CCBCA5", "#31273B", "#CDD6D5", "#33444E", "#A33A47", "#050B2B", "#495B53", "#002540"};
    /**
     * Index into bgList picked once per instance; both the wave header and the toolbar colour read
     * the same index, so they would share one colour.
     */
    private int randIntBG = 0;
    private int randIntBtn = 0;
    Toolbar toolbar;
    /**
     * answer1quiz to answer4quiz send the letters "answerA" to "answerD" in that order, and
     * nextquiz starts getquiznext.
     */
    Button answer1quiz,answer2quiz,answer3quiz,answer4quiz,nextquiz;
    /**
     * questionViewquiz shows the question text and is also the anchor view for every snackbar
     * raised by the fetch and next requests; quiizcounterView shows the qN value from the fetch.
     */
    TextView questionViewquiz,quiizcounterView;
    /**
     * initializingAll hides writboxContainer and shows optionsContainer, so only the four-button
     * answer mode is reachable on this screen.
     */
    LinearLayout writboxContainer,optionsContainer;
    EditText answerTextquiz;
    List<ModelQuizSubjectList> quizlist;
    /**
     * prefManager is the "cabme" store, read for "userid"; prefManagerquiz is the "cabmeequiz"
     * store, read for "id". Both are read again at each request, so a value changed elsewhere is
     * picked up on the next call.
     */
    SharedPreferences prefManager,prefManagerquiz;
    /**
     * Stays null until a successful fetch fills it, so an answer tapped before the fetch returns
     * passes null as the question id.
     */
    String  quiz_ques_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //HIDES THE TITLE BAR
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //HIDES STATUS BAR
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and flags are set before setContentView because Android refuses
        // requestWindowFeature once content has been added, and the layout must be inflated before
        // init, whose findViewById calls would otherwise return null.
        setContentView(R.layout.activity_quizquesans);
        // Both stores are opened before init, since init starts a request that reads "userid" and
        // "id" from them straight away.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);


        prefManagerquiz = getSharedPreferences("cabmeequiz", Context.MODE_PRIVATE);
        init();
    }

    /**
     * Views are bound before any listener is set, because setOnClickListener on an unbound button
     * field would throw. The fetch is only enqueued here; its callback runs later on the main
     * thread, after init has returned and the listeners exist.
     */
    private void init() {
        implementingWaveHeader();
        initializingAll();
        quizlist = new ArrayList<>();
             // Starts the request whose success fills the question, the options, the counter and
             // quiz_ques_id.
             addingQuestionsquiz();

        // The tap sends the next request and tints the button at once; the tint does not wait for
        // the response, and the button stays enabled, so each further tap sends another request.
        nextquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getquiznext();

                nextquiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2b0171")));


            }
        });

        // Each answer tap sends that button's letter with whatever quiz_ques_id holds at the time
        // of the tap, then tints the tapped button grey (#989898) and the other three red
        // (#FF1744). The tint is set before any reply arrives and does not depend on it, and the
        // buttons stay enabled, so a later tap on another option sends a second answer and swaps
        // the tints, e.g. tapping answer3quiz after answer1quiz leaves answer3quiz grey and the
        // other three red.
        answer1quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getquizsaveansA(quiz_ques_id);
                answer1quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));


            }
        });
        answer2quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getquizsaveansB(quiz_ques_id);
                answer1quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));


            }
        });
        answer3quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getquizsaveansC(quiz_ques_id);

                answer1quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));


            }
        });

        answer4quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getquizsaveansD(quiz_ques_id);

                answer1quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));

            }
        });
    }


    /**
     * Posts user id, question id, quiz id and the literal "answerA" through
     * service.getquizsaveansA and reports the outcome on screen only; no field or view other than
     * the toast or snackbar changes. A body with status 200 and a message shows that message as a
     * toast, a body with any other status shows the body's message in a snackbar anchored on
     * answer1quiz, and a missing body or a failed call shows "Something went wrong...!!". Every
     * branch dismisses the loading dialog first.
     */
    private void getquizsaveansA(String id) {
        // One dialog per call, captured by the callback so that this call's branches dismiss this
        // very dialog.
        final CustomLoadingDialog  loadingDialog=new CustomLoadingDialog(this);
        loadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> modelResponseCall =service.getquizsaveansA(prefManager.getString("userid",""),id,prefManagerquiz.getString("id",""),"answerA");
        modelResponseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, retrofit2.Response<ModelResponcegetProfile> response) {
                // A null body covers responses whose body Retrofit could not give, such as an HTTP
                // error status, which then falls to the generic snackbar in the else branch.
                if(response.body()!=null) {
                    // equals(200) boxes the literal as an Integer, so the test holds only when the
                    // status code object is an Integer of value 200.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            loadingDialog.dismiss();
                            Toast.makeText(QuizquesansActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        } else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(answer1quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            // The snackbars are restyled by hand: black background and white text,
                            // with the text colour set on the TextView that the Material library
                            // gives the id snackbar_text.
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A status other than 200 still carries a body, so its message from the
                        // server is what the user sees.
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(answer1quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(answer1quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // onFailure runs when the request could not be made or its response could not be
                // turned into the model, and it shows the same generic text as a missing body.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(answer1quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getquizsaveansA, but it calls service.getquizsaveansB with the literal
     * "answerB" and anchors its snackbars on answer2quiz.
     */
    private void getquizsaveansB(String id) {
        final CustomLoadingDialog  loadingDialog=new CustomLoadingDialog(this);
        loadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The user id and quiz id are read from preferences at call time, while the question id
        // comes from the argument, which the click listener takes from quiz_ques_id.
        Call<ModelResponcegetProfile> modelResponseCall =service.getquizsaveansB(prefManager.getString("userid",""),id,prefManagerquiz.getString("id",""),"answerB");
        modelResponseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, retrofit2.Response<ModelResponcegetProfile> response) {
                if(response.body()!=null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            loadingDialog.dismiss();
                            Toast.makeText(QuizquesansActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        } else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(answer2quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status shows the server's message in the snackbar; the dialog
                        // is dismissed first so it does not cover it.
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(answer2quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(answer2quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // A failed call is reported with the generic text only; the Throwable is neither
                // logged nor shown.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(answer2quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getquizsaveansA, but it calls service.getquizsaveansC with the literal
     * "answerC" and anchors its snackbars on answer3quiz.
     */
    private void getquizsaveansC(String id) {
        final CustomLoadingDialog  loadingDialog=new CustomLoadingDialog(this);
        loadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Sends the third option's letter for the question id taken from quiz_ques_id at tap time.
        Call<ModelResponcegetProfile> modelResponseCall =service.getquizsaveansC(prefManager.getString("userid",""),id,prefManagerquiz.getString("id",""),"answerC");
        modelResponseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, retrofit2.Response<ModelResponcegetProfile> response) {
                if(response.body()!=null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            loadingDialog.dismiss();
                            Toast.makeText(QuizquesansActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        } else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(answer3quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Non-200 status: the server's own message goes into the snackbar anchored
                        // on answer3quiz.
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(answer3quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(answer3quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Network or parse failure: the dialog is dismissed and the generic message is
                // shown.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(answer3quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getquizsaveansA, but it calls service.getquizsaveansD with the literal
     * "answerD" and anchors its snackbars on answer4quiz.
     */
    private void getquizsaveansD(String id) {
        final CustomLoadingDialog  loadingDialog=new CustomLoadingDialog(this);
        loadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Sends the fourth option's letter; nothing in this screen marks the question as answered,
        // so this can be sent again.
        Call<ModelResponcegetProfile> modelResponseCall =service.getquizsaveansD(prefManager.getString("userid",""),id,prefManagerquiz.getString("id",""),"answerD");
        modelResponseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, retrofit2.Response<ModelResponcegetProfile> response) {
                if(response.body()!=null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            loadingDialog.dismiss();
                            Toast.makeText(QuizquesansActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        } else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(answer4quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Non-200 status: the server's message is shown in a snackbar anchored on
                        // answer4quiz.
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(answer4quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(answer4quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Failure path: dismiss the dialog, then show the generic snackbar.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(answer4quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Fetches the current question for the stored user id and quiz id. On status 200 with data it
     * writes the question text, the four option labels and the counter into the views, and keeps
     * the question id for the answer senders. A 200 without data, or any other status, shows the
     * body's message in a snackbar on questionViewquiz; a missing body or a failed call shows the
     * generic text. Every branch dismisses the loading dialog.
     */
    private void addingQuestionsquiz() {

        final CustomLoadingDialog  loadingDialog=new CustomLoadingDialog(this);
        loadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseQuizQuestions> modelResponseCall = service.getaddquesquestion(prefManager.getString("userid",""),prefManagerquiz.getString("id",""));
        modelResponseCall.enqueue(new Callback<ModelResponseQuizQuestions>() {
            @Override
            public void onResponse(Call<ModelResponseQuizQuestions> call, retrofit2.Response<ModelResponseQuizQuestions> response) {
                if(response.body()!=null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData()!= null) {

                            // The dialog is dismissed before the views are filled, so the question
                            // shows as soon as the dialog goes.
                            loadingDialog.dismiss();

                            questionViewquiz.setText(response.body().getData().getQuestion());
                            answer1quiz.setText(response.body().getData().getAnswerA());
                            answer2quiz.setText(response.body().getData().getAnswerB());
                            answer3quiz.setText(response.body().getData().getAnswerC());
                            answer4quiz.setText(response.body().getData().getAnswerD());
                            quiizcounterView.setText(response.body().getData().getqN());
                            // The only place quiz_ques_id is set, so on a failed fetch the answer
                            // buttons keep sending null.
                            quiz_ques_id=response.body().getData().getQuesId();

                        } else {
                            // Status 200 without a data object: the user sees the server's message
                            // and the views keep their layout text.
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(questionViewquiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();

                        }
                    } else {
                        // Non-200 status from the fetch: the server's message is shown, and
                        // quiz_ques_id stays unset.
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(questionViewquiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(questionViewquiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {
                // Failed fetch: the loading dialog is closed so the screen does not stay blocked.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(questionViewquiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Asks the server, for the stored user id and quiz id, whether the quiz continues, and routes
     * by the data's status. Status 1 toasts "Next Question...", starts a new instance of this
     * activity and finishes this one, so the new instance runs onCreate and fetches again. Status
     * 0 opens QuizOverActivity and finishes this one. Any other status only dismisses the dialog
     * and leaves the screen as it is.
     */
    private void getquiznext() {
        final CustomLoadingDialog  loadingDialog=new CustomLoadingDialog(this);
        loadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Uses the same response model as the question fetch, but this branch reads only
        // getData().getStatus().
        Call<ModelResponseQuizQuestions> modelResponseCall = service.getquiizfeedbacknext(prefManager.getString("userid",""),prefManagerquiz.getString("id",""));
        modelResponseCall.enqueue(new Callback<ModelResponseQuizQuestions>() {

            @Override
            public void onResponse(Call<ModelResponseQuizQuestions> call, retrofit2.Response<ModelResponseQuizQuestions> response) {
                if(response.body()!=null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {

                            // Dismissed before the status check, so the dialog is also closed for
                            // a status that is neither 1 nor 0.
                            loadingDialog.dismiss();
                            if (response.body().getData().getStatus()==1) {
                                Toast.makeText(QuizquesansActivity.this, "Next Question...", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(QuizquesansActivity.this, QuizquesansActivity.class);
                                startActivity(intent);
                                // finish() drops this instance from the back stack, so Back from
                                // the new instance does not return to this question.
                                finish();

                            } else if (response.body().getData().getStatus()==0) {

                                Intent intent = new Intent(QuizquesansActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                // Same finish as in the status 1 branch, so Back from
                                // QuizOverActivity skips this screen.
                                finish();


                            }

                        } else {
                            // Status 200 with no data: the message from the server is shown and no
                            // navigation happens.
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(questionViewquiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();


                        }
                    } else {
                        // Non-200 status: the server's message is shown and the user stays on the
                        // current question.
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(questionViewquiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(questionViewquiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {
                // Failed next request: dismiss the dialog and show the generic snackbar; the user
                // can tap next again.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(questionViewquiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }


    /**
     * Binds all views from activity_quizquesans and fixes the screen in option mode: the write box
     * and its EditText are hidden, and the options container and the first answer button are made
     * visible. init calls this before it sets any listener.
     */
    private void initializingAll() {
        answer1quiz =  findViewById(R.id.answer_button1_quiz);
        answer1quiz.setVisibility(View.VISIBLE);
        answer2quiz =  findViewById(R.id.answer_button2_quiz);
        answer3quiz =  findViewById(R.id.answer_button3_quiz);
        answer4quiz =  findViewById(R.id.answer_button4_quiiz);
        nextquiz =  findViewById(R.id.button6_quiz);
        questionViewquiz =  findViewById(R.id.question_textView_quiz);
        quiizcounterView =  findViewById(R.id.question_countView_quiz);
        writboxContainer =  findViewById(R.id.lower_linearLayout2);
        writboxContainer.setVisibility(View.GONE);
        answerTextquiz =  findViewById(R.id.answer_editText_quiz);
        optionsContainer =  findViewById(R.id.upper_linearLayout2);
        optionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the wave header's alpha, speed, progress, gradient angle and height, then picks one
     * bgList entry by random index for the start and close colours. With 22 entries,
     * nextInt(bgList.length) returns 0 to 21; for example 8 selects "#044660" for both ends, so
     * the gradient runs between two equal colours.
     */
    private void implementingWaveHeader() {
        waveHeader = findViewById(R.id.waveHeader);
        waveHeader.setColorAlpha(0.5f);
        waveHeader.setVelocity(5);
        waveHeader.setProgress(1);
        waveHeader.isRunning();
        waveHeader.setGradientAngle(45);
        waveHeader.setWaveHeight(65);
        // A new Random is made here on each call, so the field's first instance is discarded.
        random = new Random();
        // The index is any of bgList's.
        randIntBG = random.nextInt(bgList.length);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read; the catch
        // logs it under "QUIZLOG" and the header keeps its earlier colours instead of onCreate
        // failing.
        try {
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("QUIZLOG", "Exception: ", e);
        }

        // toolbar is never bound in this screen, so a failure here is only logged
        try {
            toolbar.setBackgroundColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("QUIZLOG", "Exception: ", e);
        }
    }
}
