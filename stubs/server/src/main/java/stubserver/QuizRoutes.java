/*
 * Quiz and test routes of the stub backend. Quizzes (data().quizzes: {id, subjectId, title, open,
 * questions [{id, question, answerA..answerD}]}) belong to a subject; tests (data().tests: the same
 * with professorId instead of subjectId) to a staff user. Each answer is kept in data().quizAnswers or
 * data().testAnswers as {userid, quizId|testId, questionId, answer}: one per user, session and
 * question. The current question of a user is the first one without an answer, so progress lives
 * here alone, as the question screens expect.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.str;

/**
 * Serves the quiz and test flows from shared handlers parameterised by a Kind, so each route pair
 * differs only in which sections and field names it reads. A screen calls start to get the id of
 * an open session with an unanswered question, question to fetch that question, save to record an
 * option, and next to learn whether anything is left. No handler keeps a cursor: current
 * recomputes the first unanswered question from the stored answers on every call.
 */
final class QuizRoutes {
    private QuizRoutes() {}

    private static final List<String> ANSWERS = Arrays.asList("answerA", "answerB", "answerC", "answerD");

    /** One kind of session: quizzes (picked by subject) or tests (picked by professor). */
    private static final class Kind {
        /**
         * section names the list of sessions, answers the list of stored answers, sessionKey the
         * field an answer uses to point at its session, ownerKey the session field compared with
         * the subject or professor id, and noun the word used in reply messages.
         */
        final String section, answers, sessionKey, ownerKey, noun;
        /**
         * When true, a second save for the same user and question is refused with 409 instead of
         * overwriting the first.
         */
        final boolean answerOnce;
        Kind(String section, String answers, String sessionKey, String ownerKey, String noun, boolean answerOnce) {
            this.section = section; this.answers = answers; this.sessionKey = sessionKey;
            this.ownerKey = ownerKey; this.noun = noun; this.answerOnce = answerOnce;
        }
    }

    // A quiz answer may be changed by tapping another option; a test takes one answer per question.
    private static final Kind QUIZ = new Kind("quizzes", "quizAnswers", "quizId", "subjectId", "Quiz", false);
    private static final Kind TEST = new Kind("tests", "testAnswers", "testId", "professorId", "Test", true);

    static void register(StubServer s) {
        s.route("getsubject", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("subjects")) {
                JsonObject sub = e.getAsJsonObject();
                // A subject is listed only when it belongs to the user's class and at least one
                // quiz names it, open or closed, so a subject whose quizzes are all closed still
                // appears.
                if (str(sub, "classId").equals(str(user, "classId")) && !owned(s, QUIZ, str(sub, "id")).isEmpty())
                    out.add(item("subject", str(sub, "name"), "id", str(sub, "id")));
            }
            return StubServer.Reply.list("Subjects found", "No quiz subject found", out);
        });

        s.route("getprofessor", r -> {
            if (r.user() == null) return StubServer.Reply.fail(404, "User not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                // Every staff user is listed whether or not they own a test; the user's class
                // plays no part.
                if ("staff".equals(str(u, "role"))) out.add(item("name", str(u, "name"), "id", str(u, "userid")));
            }
            return StubServer.Reply.list("Professors found", "No professor found", out);
        });

        s.route("getstartquiz", r -> start(s, QUIZ, r, r.field("subjectId")));
        // The test gate reads professorId, while the later test calls read the session id from the
        // examId field, not testId.
        s.route("getcollgfeedback", r -> start(s, TEST, r, r.field("professorId")));

        s.route("getaddquesquestion", r -> question(s, QUIZ, r, r.field("quizId")));
        s.route("getaddquesquestionexam", r -> question(s, TEST, r, r.field("examId")));

        // Each letter gets its own route, but all four run the same save; the chosen option comes
        // from the answer field, not from the route name.
        for (String letter : new String[]{"A", "B", "C", "D"}) {
            s.route("getquizsaveans" + letter, r -> save(s, QUIZ, r, r.field("quizId")));
            s.route("getexamsaveans" + letter, r -> save(s, TEST, r, r.field("examId")));
        }

        s.route("getquiizfeedbacknext", r -> next(s, QUIZ, r, r.field("quizId")));
        s.route("getexamfeedbacknext", r -> next(s, TEST, r, r.field("examId")));
    }

    /** Gate: status 1 and the session id when an open one of the owner still has a question for the user. */
    private static StubServer.Reply start(StubServer s, Kind k, StubServer.Request r, String owner) {
        JsonObject user = r.user();
        if (user == null) return StubServer.Reply.fail(404, "User not found");
        if (owner == null || owner.isEmpty()) return StubServer.Reply.fail(400, "Please select " + (k == QUIZ ? "subject" : "professor"));
        // Sessions are tried in section order, and the first open one that still has a question
        // for this user is returned, so finished sessions are skipped.
        for (JsonObject session : owned(s, k, owner))
            if (session.get("open").getAsBoolean() && current(s, k, session, str(user, "userid")) != null)
                return StubServer.Reply.ok(k.noun + " started", status(1, str(session, "id")));
        // Status 0 with a null id covers every case: no session for the owner, or each one closed
        // or fully answered.
        return StubServer.Reply.ok("No " + k.noun.toLowerCase() + " open", status(0, null));
    }

    /** The user's current question (status 1), or status 0 when none is left. */
    private static StubServer.Reply question(StubServer s, Kind k, StubServer.Request r, String sessionId) {
        JsonObject user = r.user();
        if (user == null) return StubServer.Reply.fail(404, "User not found");
        JsonObject session = session(s, k, sessionId);
        if (session == null) return StubServer.Reply.fail(404, k.noun + " not found");
        // A closed session is treated like a finished one, giving status 0 rather than an error.
        JsonObject q = session.get("open").getAsBoolean() ? current(s, k, session, str(user, "userid")) : null;
        if (q == null) return StubServer.Reply.ok(k.noun + " over", status(0, sessionId));
        JsonArray qs = session.getAsJsonArray("questions");
        Map<String, Object> out = status(1, sessionId);
        out.put("question", str(q, "question"));
        for (String a : ANSWERS) out.put(a, str(q, a));
        // qN is the question's position in the session, not a count of answers. For example, with
        // three questions where only the second is answered, the current question is index 0,
        // giving 1/3.
        out.put("qN", (indexOf(qs, q) + 1) + "/" + qs.size());
        out.put("quesId", str(q, "id"));
        return StubServer.Reply.ok("Question found", out);
    }

    private static StubServer.Reply save(StubServer s, Kind k, StubServer.Request r, String sessionId) {
        JsonObject user = r.user();
        if (user == null) return StubServer.Reply.fail(404, "User not found");
        JsonObject session = session(s, k, sessionId);
        // An unknown id and a closed session give the same 404, so closing a session mid-way stops
        // further saves.
        if (session == null || !session.get("open").getAsBoolean()) return StubServer.Reply.fail(404, "No open " + k.noun.toLowerCase() + " found");
        String questionId = r.field("questionId"), answer = r.field("answer");
        JsonObject q = null;
        for (JsonElement e : session.getAsJsonArray("questions"))
            if (str(e.getAsJsonObject(), "id").equals(questionId)) q = e.getAsJsonObject();
        if (q == null) return StubServer.Reply.fail(400, "Question not loaded yet");
        // The answer must be exactly one of answerA to answerD, for example answerB; a bare letter
        // such as B is rejected with 400.
        if (!ANSWERS.contains(answer)) return StubServer.Reply.fail(400, "Please choose an answer");
        String userid = str(user, "userid");
        JsonObject stored = answer(s, k, userid, sessionId, questionId);
        // For a test, this 409 leaves the first answer untouched. For a quiz, the existing record
        // is reused below and only its answer changes.
        if (stored != null && k.answerOnce) return StubServer.Reply.fail(409, "This question is already answered");
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("userid", userid);
            stored.addProperty(k.sessionKey, sessionId);
            stored.addProperty("questionId", questionId);
            s.list(k.answers).add(stored);
        }
        // Setting the answer after the record is created lets one path serve both a new answer and
        // a changed quiz answer.
        stored.addProperty("answer", answer);
        return StubServer.Reply.ok("Answer saved", null);
    }

    /** Status 1 while a question is left for the user, else 0. */
    private static StubServer.Reply next(StubServer s, Kind k, StubServer.Request r, String sessionId) {
        JsonObject user = r.user();
        if (user == null) return StubServer.Reply.fail(404, "User not found");
        JsonObject session = session(s, k, sessionId);
        if (session == null) return StubServer.Reply.fail(404, k.noun + " not found");
        // Like question, this reports status 0 for a closed session even when questions remain. It
        // advances nothing itself; saving an answer is what moves current on.
        boolean more = session.get("open").getAsBoolean() && current(s, k, session, str(user, "userid")) != null;
        return more ? StubServer.Reply.ok("Next question", status(1, sessionId))
                : StubServer.Reply.ok(k.noun + " over", status(0, sessionId));
    }

    // ---- helpers (called under data()'s lock) ----

    private static List<JsonObject> owned(StubServer s, Kind k, String owner) {
        // Collects every session, open or closed, whose owner field equals owner, in section
        // order; an owner that matches nothing gives an empty list.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(k.section))
            if (str(e.getAsJsonObject(), k.ownerKey).equals(owner)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject session(StubServer s, Kind k, String id) {
        // A null id matches nothing, so a request without the session field ends up as not found.
        for (JsonElement e : s.list(k.section))
            if (id != null && str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The first question of the session the user has not answered, or null. */
    private static JsonObject current(StubServer s, Kind k, JsonObject session, String userid) {
        // Questions are checked in array order, so answering out of order leaves the earliest gap
        // current. For example, answering q2 first keeps q1 as the current question.
        for (JsonElement e : session.getAsJsonArray("questions"))
            if (answer(s, k, userid, str(session, "id"), str(e.getAsJsonObject(), "id")) == null) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject answer(StubServer s, Kind k, String userid, String sessionId, String questionId) {
        for (JsonElement e : s.list(k.answers)) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "userid").equals(userid) && str(a, k.sessionKey).equals(sessionId) && str(a, "questionId").equals(questionId))
                return a;
        }
        return null;
    }

    private static int indexOf(JsonArray a, JsonObject o) {
        // Compares by reference, which matches because q was taken from this same questions array;
        // an equal copy would give -1, shown as position 0.
        for (int i = 0; i < a.size(); i++) if (a.get(i) == o) return i;
        return -1;
    }

    /**
     * Builds the data map used by start, question and next; question adds its own fields to this
     * same map.
     */
    private static Map<String, Object> status(int status, String id) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("id", id);
        return out;
    }

    private static Map<String, String> item(String k1, String v1, String k2, String v2) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }
}
