/*
 * Feedback routes of the stub backend: college feedback (a list of questions, options A to E) and
 * the professor and syllabus feedback rounds, answered one question at a time.
 *
 * Seed: collegeFeedbackQuestions {id, question, ansType, A..E}; professorFeedbackRounds
 * {id, professorId (a staff userid), classId, open, questions [{id, question, A..E}]};
 * syllabusFeedbackRounds {id, subjectId, open, questions} (the class is the subject's).
 * Answers are stored in collegeFeedbackAnswers {userid, questionId, answer} and in
 * professorFeedbackAnswers / syllabusFeedbackAnswers {userid, roundId, questionId, answer},
 * the answer being the option's letter. A round's current question is its first one the user has
 * not answered, so the question call also serves as the professor flow's "next".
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

import static stubserver.StubServer.byId;
import static stubserver.StubServer.str;

final class FeedbackRoutes {
    private FeedbackRoutes() {}

    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E");

    static void register(StubServer s) {
        s.route("getCollegeFeedbackList", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("collegeFeedbackQuestions")) {
                JsonObject q = e.getAsJsonObject();
                Map<String, String> m = new LinkedHashMap<>();
                m.put("feedbackQues", str(q, "question"));
                m.put("feedbackQuesId", str(q, "id"));
                m.put("ansType", str(q, "ansType"));
                for (String l : LETTERS) m.put("ans" + l, str(q, l));
                out.add(m);
            }
            return StubServer.Reply.list("Feedback questions found", "No feedback question found", out);
        });

        s.route("getSaveCollegeFeedback", r -> {
            if (r.user() == null) return StubServer.Reply.fail(404, "User not found");
            JsonObject q = byId(s.list("collegeFeedbackQuestions"), r.field("questionId"));
            if (q == null) return StubServer.Reply.fail(404, "Question not found");
            if (!LETTERS.contains(r.field("answer"))) return StubServer.Reply.fail(400, "Please choose an option from A to E");
            store(s.list("collegeFeedbackAnswers"), r.field("userid"), null, str(q, "id"), r.field("answer"));
            return StubServer.Reply.ok("Feedback saved", null);
        });

        new Rounds(s, "professorFeedbackRounds", "professorFeedbackAnswers", "professorId").register(
                "getprofessorfeedback", "getcollgproffeedback", "getcollgfeedbackquestionprof", "getprofessorsaveans", null);
        new Rounds(s, "syllabusFeedbackRounds", "syllabusFeedbackAnswers", "subjectId").register(
                "getsubjectsyll", "getcollgsyllafeedback", "getcollgfeedbackquestionsylla", "getcollgesaveanssyllabus",
                "getcollgfeedbacknextsyllab");
    }

    /** One kind of feedback round: rounds are picked by their target (a professor or a subject). */
    private static final class Rounds {
        final StubServer s;
        final String rounds, answers, target;

        Rounds(StubServer s, String rounds, String answers, String target) {
            this.s = s; this.rounds = rounds; this.answers = answers; this.target = target;
        }

        void register(String listRoute, String gateRoute, String questionRoute, String saveRoute, String nextRoute) {
            // The targets with a round for the user's class: professors {name, id}, subjects {subject, id}.
            s.route(listRoute, r -> {
                JsonObject user = r.user();
                if (user == null) return StubServer.Reply.fail(404, "User not found");
                Map<String, Map<String, String>> out = new LinkedHashMap<>();
                for (JsonElement e : s.list(rounds)) {
                    JsonObject round = e.getAsJsonObject();
                    String id = str(round, target);
                    if (!inClass(round, user) || out.containsKey(id)) continue;
                    Map<String, String> m = new LinkedHashMap<>();
                    if (target.equals("subjectId")) m.put("subject", str(byId(s.list("subjects"), id), "name"));
                    else m.put("name", str(s.userById(id), "name"));
                    m.put("id", id);
                    out.put(id, m);
                }
                return StubServer.Reply.list("List found", target.equals("subjectId") ? "No subject found" : "No professor found", out.values());
            });

            // Gate: status 1 with the round id while the user's round is open and unanswered, else status 0.
            s.route(gateRoute, r -> {
                JsonObject user = r.user();
                if (user == null) return StubServer.Reply.fail(404, "User not found");
                JsonObject found = null;
                for (JsonElement e : s.list(rounds)) {
                    JsonObject round = e.getAsJsonObject();
                    if (!str(round, target).equals(r.field(target)) || !inClass(round, user)) continue;
                    if (found == null || isOpen(round)) found = round;
                }
                if (found == null) return StubServer.Reply.fail(404, "No feedback found");
                Map<String, Object> data = new LinkedHashMap<>();
                if (!isOpen(found)) {
                    data.put("status", 0);
                    return StubServer.Reply.ok("This feedback is closed", data);
                }
                if (current(found, r.field("userid")) == null) {
                    data.put("status", 0);
                    return StubServer.Reply.ok("You have already given this feedback", data);
                }
                data.put("status", 1);
                data.put("id", str(found, "id"));
                return StubServer.Reply.ok("Feedback started", data);
            });

            // The current question, or status 0 when none is left (the "target" field carries the round id).
            StubServer.Handler question = r -> {
                JsonObject user = r.user();
                if (user == null) return StubServer.Reply.fail(404, "User not found");
                JsonObject round = byId(s.list(rounds), r.field(target));
                if (round == null || !inClass(round, user)) return StubServer.Reply.fail(404, "Feedback not found");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", str(round, "id"));
                JsonObject q = isOpen(round) ? current(round, r.field("userid")) : null;
                if (q == null) {
                    data.put("status", 0);
                    return StubServer.Reply.ok(isOpen(round) ? "You have answered every question" : "This feedback is closed", data);
                }
                JsonArray qs = round.getAsJsonArray("questions");
                data.put("status", 1);
                data.put("question", str(q, "question"));
                for (String l : LETTERS) data.put("answer" + l, str(q, l));
                data.put("q_n", (indexOf(qs, q) + 1) + "/" + qs.size());
                data.put("feedback_ques_id", str(q, "id"));
                return StubServer.Reply.ok("Question found", data);
            };
            s.route(questionRoute, question);
            if (nextRoute != null) s.route(nextRoute, question);

            // Saves (upserts) "answerA".."answerE" as the letter, per user, round and question.
            StubServer.Handler save = r -> {
                JsonObject user = r.user();
                if (user == null) return StubServer.Reply.fail(404, "User not found");
                JsonObject round = byId(s.list(rounds), r.field(target));
                if (round == null || !inClass(round, user)) return StubServer.Reply.fail(404, "Feedback not found");
                if (!isOpen(round)) return StubServer.Reply.fail(400, "This feedback is closed");
                JsonObject q = byId(round.getAsJsonArray("questions"), r.field("questionId"));
                if (q == null) return StubServer.Reply.fail(404, "Question not found");
                String answer = r.field("answer");
                if (answer == null || !answer.startsWith("answer") || !LETTERS.contains(answer.substring(6)))
                    return StubServer.Reply.fail(400, "Please choose an option");
                store(s.list(answers), r.field("userid"), str(round, "id"), str(q, "id"), answer.substring(6));
                return StubServer.Reply.ok("Answer saved", null);
            };
            for (String l : LETTERS) s.route(saveRoute + l, save);
        }

        /** Professor rounds name their class; a syllabus round's class is its subject's. */
        boolean inClass(JsonObject round, JsonObject user) {
            String classId = round.has("classId") ? str(round, "classId")
                    : str(byId(s.list("subjects"), str(round, "subjectId")), "classId");
            return !classId.isEmpty() && classId.equals(str(user, "classId"));
        }

        /** The round's first question the user has not answered, or null. */
        JsonObject current(JsonObject round, String userid) {
            for (JsonElement e : round.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (find(s.list(answers), userid, str(round, "id"), str(q, "id")) == null) return q;
            }
            return null;
        }
    }

    private static boolean isOpen(JsonObject round) {
        return round.has("open") && round.get("open").getAsBoolean();
    }

    private static int indexOf(JsonArray list, JsonObject o) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == o) return i;
        return -1;
    }

    /** The stored answer of a user to a question (of a round, when roundId is not null), or null. */
    private static JsonObject find(JsonArray answers, String userid, String roundId, String questionId) {
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "userid").equals(userid) && str(a, "questionId").equals(questionId)
                    && (roundId == null || str(a, "roundId").equals(roundId))) return a;
        }
        return null;
    }

    private static void store(JsonArray answers, String userid, String roundId, String questionId, String answer) {
        JsonObject a = find(answers, userid, roundId, questionId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userid", userid);
            if (roundId != null) a.addProperty("roundId", roundId);
            a.addProperty("questionId", questionId);
            answers.add(a);
        }
        a.addProperty("answer", answer);
    }
}
