/*
 * Opens each feedback screen from the student home and checks what reaches the stub server.
 * College feedback is answered by tapping a radio button in a RecyclerView row. Professor and
 * syllabus feedback pick an item in a spinner and tap Start, then runRound builds each quiz screen
 * from the intent the previous one started, until QuizOverActivity leads home. answers reads a
 * data section as "userid/round/question/answer" strings, using "-" where an answer has no round.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * College, professor and syllabus feedback, each started from the student home.
 */
public class FeedbackTest extends ServerTest {

    /** Signs S1001 (class C1) in and opens the screen the home button starts. */
    private <T extends Activity> T fromHome(int button, Class<T> screen) {
        signIn("S1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        Intent intent = nextStarted(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks the spinner item with the given text once the list has loaded, and taps Start. */
    private Intent start(Activity picker, int spinner, String item, int startButton) {
        // Waits for the list to load, selects the matching item and waits until the spinner
        // reports it selected. It returns the intent that Start launches.
        Spinner spn = picker.findViewById(spinner);
        waitUntil(() -> spn.getCount() > 0);
        for (int i = 0; i < spn.getCount(); i++) if (item.equals(spn.getItemAtPosition(i))) spn.setSelection(i);
        waitUntil(() -> item.equals(spn.getSelectedItem()));
        picker.findViewById(startButton).performClick();
        return nextStarted(picker);
    }

    /** The stored answers as "userid/round/question/answer". */
    private List<String> answers(String section) {
        List<String> out = new ArrayList<>();
        synchronized (server.data()) {
            for (JsonElement e : (JsonArray) server.data().get(section)) {
                JsonObject a = e.getAsJsonObject();
                // College answers carry no roundId, so they read like "S1001/-/CFQ2/D".
                out.add(String.join("/", StubServer.str(a, "userid"), a.has("roundId") ? StubServer.str(a, "roundId") : "-",
                        StubServer.str(a, "questionId"), StubServer.str(a, "answer")));
            }
        }
        return out;
    }

    /** Answers every question of a round with the given option buttons, then checks QuizOverActivity leads home. */
    private void runRound(Intent intent, Class<? extends Activity> quiz, String answerSection, int[] options, int next) {
        // One quiz screen per option, each built from the intent the previous screen's next button
        // started.
        for (int i = 0; i < options.length; i++) {
            assertEquals(quiz.getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(quiz, intent).setup().get();
            View counter = screen.findViewById(quiz == ProfessorFeedbackQuizActivity.class
                    ? R.id.question_countView_professor : R.id.question_countView_syllabus);
            // The counter reads position over total, e.g. "1/3" on the first of three questions.
            String count = (i + 1) + "/" + options.length;
            waitUntil(() -> viewWithText(counter, count) != null);
            screen.findViewById(options[i]).performClick();
            // Copied into an effectively final local so the lambda can use it.
            int stored = i + 1;
            // Waits until the server holds exactly i + 1 answers, so this tap's answer is stored
            // before the next screen starts.
            waitUntil(() -> answers(answerSection).size() == stored);
            screen.findViewById(next).performClick();
            intent = nextStarted(screen);
        }
        // After the last question, the next button must lead to QuizOverActivity rather than
        // another quiz screen.
        assertEquals(QuizOverActivity.class.getName(), intent.getComponent().getClassName());
        QuizOverActivity over = Robolectric.buildActivity(QuizOverActivity.class, intent).setup().get();
        over.findViewById(R.id.btnQuizfinish).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(over).getComponent().getClassName());
    }

    @Test
    public void collegeAnswerIsStoredWithItsQuestionAndOption() {
        CollegeFeedbackActivity screen = fromHome(R.id.btn_college_feedback, CollegeFeedbackActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_collgfeedback);
        waitUntil(() -> rv.getAdapter() != null);
        // Measures and lays out the list at a fixed 1080 by 1920 so it creates rows and
        // findViewByPosition(1) can return the second question's row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getLayoutManager().findViewByPosition(1);
        assertNotNull(viewWithText(row, "How clean and well kept are the classrooms and labs?"));
        // The row's number field shows the question id, which is the id stored with the answer.
        assertEquals("CFQ2", ((TextView) row.findViewById(R.id.tv_collgfeed_no)).getText().toString());
        row.findViewById(R.id.RadiobuttonD).performClick();
        waitUntil(() -> answers("collegeFeedbackAnswers").contains("S1001/-/CFQ2/D"));
        assertEquals(1, answers("collegeFeedbackAnswers").size());

        // The row's holder shown for another question starts with nothing checked, and sends nothing.
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        ((CollegeFeedbackActivity.CollegeFeedbackAdapter) rv.getAdapter()).onBindViewHolder(
                (CollegeFeedbackActivity.CollegeFeedbackAdapter.CollegeFeedbackHolder) holder, 2);
        // After the holder is rebound to position 2, its radio group has nothing checked.
        assertEquals(-1, ((RadioGroup) row.findViewById(R.id.collgfeedradio)).getCheckedRadioButtonId());
        settle();
        // Still one answer, so rebinding sent nothing for the new question.
        assertEquals(1, answers("collegeFeedbackAnswers").size());
    }

    @Test
    public void professorRoundRunsToQuizOverWithEachAnswerStored() {
        ProfessorFeedbackActivity picker = fromHome(R.id.btn_professor_feedback, ProfessorFeedbackActivity.class);
        Intent quiz = start(picker, R.id.spn_professor_feedback, "Prof. Nisha Mehta", R.id.btn_main_start_professor);
        // Starting the round saves the round id under "id" in the "cabmeeprofess" preferences.
        assertEquals("PR1", picker.getSharedPreferences("cabmeeprofess", Context.MODE_PRIVATE).getString("id", ""));
        runRound(quiz, ProfessorFeedbackQuizActivity.class, "professorFeedbackAnswers",
                new int[]{R.id.answer_button2_professor, R.id.answer_button1_professor, R.id.answer_button5_professor},
                R.id.button6_professor);
        // Buttons 2, 1 and 5 store B, A and E for PQ1, PQ2 and PQ3, in that order, all under round
        // PR1.
        assertEquals(Arrays.asList("S1001/PR1/PQ1/B", "S1001/PR1/PQ2/A", "S1001/PR1/PQ3/E"), answers("professorFeedbackAnswers"));
    }

    @Test
    public void syllabusRoundRunsToQuizOverWithEachAnswerStored() {
        SyllabusFeedbackActivity picker = fromHome(R.id.btn_syllabus_feedback, SyllabusFeedbackActivity.class);
        Intent quiz = start(picker, R.id.spn_syllabus_feedback, "Programming in C", R.id.btn_main_start_syllabus);
        // The syllabus round id is saved the same way, in "cabmesyllabus".
        assertEquals("SR1", picker.getSharedPreferences("cabmesyllabus", Context.MODE_PRIVATE).getString("id", ""));
        runRound(quiz, SyllabusFeedbackQuizActivity.class, "syllabusFeedbackAnswers",
                new int[]{R.id.answer_button3_syllabus, R.id.answer_button4_syllabus}, R.id.button6_syllabus);
        assertEquals(Arrays.asList("S1001/SR1/SQ1/C", "S1001/SR1/SQ2/D"), answers("syllabusFeedbackAnswers"));
    }

    @Test
    public void closedRoundOpensQuizOver() {
        ProfessorFeedbackActivity professors = fromHome(R.id.btn_professor_feedback, ProfessorFeedbackActivity.class);
        // For this professor, and for Mathematics below, Start leads straight to QuizOverActivity
        // with no questions.
        Intent next = start(professors, R.id.spn_professor_feedback, "Prof. Kiran Joshi", R.id.btn_main_start_professor);
        assertEquals(QuizOverActivity.class.getName(), next.getComponent().getClassName());

        SyllabusFeedbackActivity subjects = fromHome(R.id.btn_syllabus_feedback, SyllabusFeedbackActivity.class);
        next = start(subjects, R.id.spn_syllabus_feedback, "Mathematics", R.id.btn_main_start_syllabus);
        assertEquals(QuizOverActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startWithNothingToPickAsksToSelect() {
        signIn("T2003"); // staff: no class, so no professor or subject to rate
        ProfessorFeedbackActivity professors = Robolectric.buildActivity(ProfessorFeedbackActivity.class).setup().get();
        // Waits for the adapter, which is set even though the list is empty, before tapping Start.
        waitUntil(() -> ((Spinner) professors.findViewById(R.id.spn_professor_feedback)).getAdapter() != null);
        professors.findViewById(R.id.btn_main_start_professor).performClick();
        assertEquals("Please select professor", snackbarText(professors));

        SyllabusFeedbackActivity subjects = Robolectric.buildActivity(SyllabusFeedbackActivity.class).setup().get();
        waitUntil(() -> ((Spinner) subjects.findViewById(R.id.spn_syllabus_feedback)).getAdapter() != null);
        subjects.findViewById(R.id.btn_main_start_syllabus).performClick();
        assertEquals("Please select subject", snackbarText(subjects));
        // The refused Start opens nothing.
        assertNull(shadowOf(subjects).getNextStartedActivity());
    }
}
