/*
 * Certificate routes of the stub backend: the forms' prefill (the student's name and the subjects of
 * their class), their option lists (the seed's certificate* sections) and the five submit calls,
 * each stored per user in data().certificateRequests.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CertificateRoutes {
    private CertificateRoutes() {}

    /** The fields every request carries, in the app's order. */
    private static final String[] FIELDS = {"fullName", "className", "yearRange", "passedClass", "month", "year",
            "attempt", "grade", "subject"};

    /** The further fields of the bonafide, character and no-objection requests. */
    private static final String[] MORE_FIELDS = {"year1", "class1", "firstTerm1", "secondTerm1", "year2", "class2",
            "firstTerm2", "secondTerm2", "year3", "class3", "firstTerm3", "secondTerm3", "dateOfBirth",
            "participatedIn", "memberOf", "teamIn"};

    static void register(StubServer s) {
        s.route("getbonafideadddata", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            List<String> subjects = new ArrayList<>();
            for (JsonElement e : s.list("subjects"))
                if (StubServer.str(user, "classId").equals(StubServer.str(e.getAsJsonObject(), "classId")))
                    subjects.add(StubServer.str(e.getAsJsonObject(), "name"));
            JsonObject data = new JsonObject();
            data.addProperty("name", StubServer.str(user, "name"));
            data.addProperty("subject", String.join(", ", subjects));
            return StubServer.Reply.ok("Details found", data);
        });

        options(s, "getbonafidecerty", "certificateClasses", "startClass", "_class", "class");
        options(s, "getbonafidecertypassed", "certificatePassedClasses", "startClass", "_class", "class");
        options(s, "getbonafideyearrange", "certificateYearRanges", "yearRange", "yearRanges", "year range");
        options(s, "getbonafideyear", "certificateYears", "year", "years", "year");
        options(s, "getbonafidemonthcerty", "certificateMonths", "month", "month", "month");
        options(s, "getbonafideattempcerty", "certificateAttempts", "atemp", "atemp", "attempt");
        options(s, "getbonafpassedgradeeeecerty", "certificateGrades", "passedgrade", "passedgrade", "grade");

        request(s, "savebonafidecerty", "bonafide", "Bonafide", true);
        request(s, "getCharactercerty", "character", "Character", true);
        request(s, "getnoobjectcerty", "noobject", "No objection", true);
        request(s, "gettrailcerty", "trial", "Trial", false);
        request(s, "getcgpacerty", "cgpa", "CGPA / percentage", false);
    }

    /** A list call: data.<key> holds one {<itemKey>: text} per string in the seed section. */
    private static void options(StubServer s, String method, String section, String key, String itemKey, String what) {
        s.route(method, r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.list(section)) {
                JsonObject item = new JsonObject();
                item.addProperty(itemKey, e.getAsString());
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add(key, items);
            return StubServer.Reply.ok(items.size() == 0 ? "No " + what + " found" : "List found", data);
        });
    }

    /** A submit call: stores {id, kind, userid, fields...} when the user is known and no field is empty. */
    private static void request(StubServer s, String method, String kind, String title, boolean more) {
        s.route(method, r -> {
            if (r.user() == null) return StubServer.Reply.fail(404, "User not found");
            JsonObject req = new JsonObject();
            JsonArray all = s.list("certificateRequests");
            req.addProperty("id", "CR" + (all.size() + 1));
            req.addProperty("kind", kind);
            req.addProperty("userid", r.field("userid"));
            List<String> names = new ArrayList<>(Arrays.asList(FIELDS));
            if (more) names.addAll(Arrays.asList(MORE_FIELDS));
            for (String name : names) {
                String v = r.field(name);
                if (v == null || v.trim().isEmpty()) return StubServer.Reply.fail(400, "Please fill in " + name);
                req.addProperty(name, v);
            }
            all.add(req);
            return StubServer.Reply.ok(title + " certificate request sent", null);
        });
    }
}
