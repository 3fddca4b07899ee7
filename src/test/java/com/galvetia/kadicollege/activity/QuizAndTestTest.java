/*
 * Walks the quiz and the test from the home buttons, through the subject or professor picker and
 * one screen per question, to QuizOverActivity. After each answer it checks what the server has
 * stored. Each screen is built from the intent the previous screen started. open first asserts
 * that the intent targets the expected class, so a wrong jump fails at once. stored reads the
 * answer section under the data lock and keeps one answer per question id in a TreeMap, so
 * comparing its toString checks the answers in id order. The closed, finished and empty cases
 * expect QuizOverActivity or a snackbar in place of a question screen.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer;

/**
 * Quiz and test: home, pick, one question at a time, the end screen.
 */
public class QuizAndTestTest extends ServerTest {

    /**
     * Index i holds the option that the tests treat as answer A plus i. For example, index 3 is
     * answer D.
     */
    private static final int[] QUIZ_ANSWERS = {R.id.answer_button1_quiz, R.id.answer_button2_quiz, R.id.answer_button3_quiz, R.id.answer_button4_quiiz};
    private static final int[] EXAM_ANSWERS = {R.id.answer_button1_exam, R.id.answer_button2_exam, R.id.answer_button3_exam, R.id.answer_button4_exam};

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The class is checked before the activity is built, so a screen that started the wrong
        // activity fails with a clear message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs in, opens home and taps the given button. */
    private Intent fromHome(String userid, int button) {
        signIn(userid);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tapped button's started intent is returned unchecked. The caller passes it to open,
        // which checks its class.
        home.findViewById(button).performClick();
        return nextStarted(home);
    }

    /** Picks the spinner entry with this text once the list has come, taps start and returns what opened. */
    private Intent pickAndStart(Activity screen, int spinner, String text, int start) {
        Spinner spn = screen.findViewById(spinner);
        // The adapter appears once the list has loaded. Selecting before that would find no
        // entries.
        waitUntil(() -> spn.getAdapter() != null);
        // If no entry has this text, the selection stays where it was and start is tapped with it.
        for (int i = 0; i < spn.getCount(); i++) {
            if (text.equals(spn.getItemAtPosition(i))) {
                spn.setSelection(i);
            }
        }
        // Idling the main looper lets the spinner's selection callback run before start is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.findViewById(start).performClick();
        return nextStarted(screen);
    }

    /** questionId -> answer stored for the user in one session. */
    private Map<String, String> stored(String section, String sessionKey, String session, String userid) {
        // TreeMap keeps question ids sorted, so toString gives a fixed order such as
        // {QZ1-1=answerA, QZ1-2=answerB, QZ1-3=answerC}.
        Map<String, String> out = new TreeMap<>();
        synchronized (server.data()) {
            for (JsonElement e : server.list(section)) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("userid").getAsString().equals(userid) && a.get(sessionKey).getAsString().equals(session)) {
                    // A later row for the same question overwrites the earlier one in the map.
                    out.put(a.get("questionId").getAsString(), a.get("answer").getAsString());
                }
            }
        }
        return out;
    }

    @Test
    public void quizRunsToQuizOverStoringEachAnswer() {
        QuizActivity quiz = open(QuizActivity.class, fromHome("S1001", R.id.btn_quiz));
        Intent next = pickAndStart(quiz, R.id.spn_subject_quiz, "Programming in C", R.id.btn_quiz_start);
        for (int q = 0; q < 3; q++) {
            QuizquesansActivity screen = open(QuizquesansActivity.class, next);
            TextView counter = screen.findViewById(R.id.question_countView_quiz);
            waitUntil(() -> counter.getText().length() > 0);
            // The counter shows the position out of the total. For example, q 0 gives "1/3".
            assertEquals((q + 1) + "/3", counter.getText().toString());
            if (q == 0) { // a second tap replaces the first answer
                screen.findViewById(QUIZ_ANSWERS[3]).performClick();
                // Answer D must reach the server before the real answer replaces it. The final map
                // shows answerA for QZ1-1, so the second tap overwrote the first.
                waitUntil(() -> stored("quizAnswers", "quizId", "QZ1", "S1001").containsValue("answerD"));
            }
            // q values 0, 1 and 2 give answerA, answerB and answerC, matching the index of the
            // tapped option.
            String answer = "answer" + (char) ('A' + q);
            screen.findViewById(QUIZ_ANSWERS[q]).performClick();
            // Waiting until the stored value changes ensures the save was handled before moving to
            // the next question.
            waitUntil(() -> stored("quizAnswers", "quizId", "QZ1", "S1001").containsValue(answer));
            screen.findViewById(R.id.button6_quiz).performClick();
            next = nextStarted(screen);
        }
        assertEquals(QuizOverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{QZ1-1=answerA, QZ1-2=answerB, QZ1-3=answerC}", stored("quizAnswers", "quizId", "QZ1", "S1001").toString());
    }

    @Test
    public void testRunsToQuizOverWithOneAnswerEach() {
        testActivity test = open(testActivity.class, fromHome("S1001", R.id.btn_test));
        Intent next = pickAndStart(test, R.id.spn_professor, "Prof. Nisha Mehta", R.id.btn_main_start);
        for (int q = 0; q < 3; q++) {
            ExamquestionsActivity screen = open(ExamquestionsActivity.class, next);
            TextView question = screen.findViewById(R.id.question_textView_exam);
            waitUntil(() -> question.getText().length() > 0);
            Button nextButton = screen.findViewById(R.id.button6_exam);
            // The next button stays disabled until an option has been chosen.
            assertFalse(nextButton.isEnabled());
            LinearLayout options = screen.findViewById(R.id.upper_linearLayout2);
            if (q == 0) { // a refused save unlocks the options for another choice
                // With this route failing, the tap on the fourth option must show the server's
                // message and leave the options usable.
                server.route("getexamsaveansD", r -> StubServer.Reply.fail(500, "Try again later"));
                screen.findViewById(EXAM_ANSWERS[3]).performClick();
                assertEquals("Try again later", snackbarText(screen));
                // The first option being enabled shows that the failed save unlocked the group.
                assertTrue(options.getChildAt(0).isEnabled());
            }
            screen.findViewById(EXAM_ANSWERS[q]).performClick();
            assertTrue(nextButton.isEnabled());
            for (int i = 0; i < 4; i++) {
                // After a choice, all four options are locked, so the test allows one answer per
                // question.
                assertFalse(options.getChildAt(i).isEnabled());
            }
            // A separate local is needed because the lambda below can capture only effectively
            // final variables.
            int answered = q + 1;
            waitUntil(() -> stored("testAnswers", "testId", "TS1", "S1001").size() == answered);
            nextButton.performClick();
            next = nextStarted(screen);
        }
        assertEquals(QuizOverActivity.class.getName(), next.getComponent().getClassName());
        // The refused choice stored nothing, so question 1 holds answerA.
        assertEquals("{TS1-1=answerA, TS1-2=answerB, TS1-3=answerC}", stored("testAnswers", "testId", "TS1", "S1001").toString());
    }

    @Test
    public void closedOrFinishedQuizAndClosedTestOpenQuizOver() {
        signIn("S1001");
        QuizActivity closedQuiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // Picking Mathematics for S1001 must lead straight to QuizOverActivity with no question
        // screen.
        assertEquals(QuizOverActivity.class.getName(),
                pickAndStart(closedQuiz, R.id.spn_subject_quiz, "Mathematics", R.id.btn_quiz_start).getComponent().getClassName());

        // Stored answers for all three QZ1 questions mark the quiz as done for S1001, so starting
        // it again must skip the questions.
        synchronized (server.data()) {
            for (String q : new String[]{"QZ1-1", "QZ1-2", "QZ1-3"}) {
                JsonObject a = new JsonObject();
                a.addProperty("userid", "S1001");
                a.addProperty("quizId", "QZ1");
                a.addProperty("questionId", q);
                a.addProperty("answer", "answerA");
                server.list("quizAnswers").add(a);
            }
        }
        QuizActivity finishedQuiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertEquals(QuizOverActivity.class.getName(),
                pickAndStart(finishedQuiz, R.id.spn_subject_quiz, "Programming in C", R.id.btn_quiz_start).getComponent().getClassName());

        testActivity closedTest = Robolectric.buildActivity(testActivity.class).setup().get();
        // The same check for a test: this professor's entry must lead straight to
        // QuizOverActivity.
        assertEquals(QuizOverActivity.class.getName(),
                pickAndStart(closedTest, R.id.spn_professor, "Prof. Kiran Joshi", R.id.btn_main_start).getComponent().getClassName());
    }

    @Test
    public void quizOverReturnsHome() {
        // The activity is built with no sign-in and no extras, and its finish button works without
        // them.
        QuizOverActivity over = Robolectric.buildActivity(QuizOverActivity.class).setup().get();
        over.findViewById(R.id.btnQuizfinish).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(over).getComponent().getClassName());
        // Besides starting home, the screen must finish itself.
        assertTrue(over.isFinishing());
    }

    @Test
    public void startWithNoSubjectAsksToSelectOne() {
        signIn("S1003"); // no quiz for BCA Sem 3: the list comes empty
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Spinner spn = quiz.findViewById(R.id.spn_subject_quiz);
        // Waiting for the adapter ensures the empty list has arrived, so the tap reaches the
        // no-selection check instead of racing the load.
        waitUntil(() -> spn.getAdapter() != null);
        quiz.findViewById(R.id.btn_quiz_start).performClick();
        assertEquals("Please select subject", snackbarText(quiz));
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
