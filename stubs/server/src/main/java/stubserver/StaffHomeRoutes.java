/*
 * Staff home, leave and study material routes of the stub backend: the leave-approver check,
 * the leave form's lists, leave applications and their approval, the staff member's syllabus and
 * timetable, and study material uploads. State: data() sections "leaveTypes", "leaveBalances",
 * "leaves", "syllabus", "timetable", "classes", "subjects" and "materials".
 *
 * The app sends the leave form's and the study material form's choices as the values its spinner
 * listeners store: the leave type's and the class's id, the balance and the days as listed, and the
 * stand-in's and the approver's names. Each must be one of the list this server serves that user
 * for that spinner (the lists are built by the same methods for the list reply and for the save).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StaffHomeRoutes {
    private StaffHomeRoutes() {}

    static void register(StubServer s) {
        s.route("getStatusCheckprincipal", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            return StubServer.Reply.ok("Status found", isApprover(user) ? 1 : 0);
        });

        // ---- leave form lists ----

        s.route("getLeaveType", r -> {
            if (staff(r) == null) return StubServer.Reply.fail(404, "Staff member not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject t : leaveTypes(s)) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("leaveComponent", StubServer.str(t, "name"));
                m.put("leaveComponentId", StubServer.str(t, "id"));
                out.add(m);
            }
            return StubServer.Reply.list("Leave types found", "No leave type found", out);
        });

        s.route("getAvailableleavebalance", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (String b : balances(s, user, r.field("leaveTypeId"))) out.add(one("leaveBalance", b));
            return StubServer.Reply.list("Leave balance found", "No leave balance found", out);
        });

        s.route("getLeavedays", r -> {
            if (staff(r) == null) return StubServer.Reply.fail(404, "Staff member not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (String d : leaveDays(s, r.field("leaveTypeId"))) out.add(one("leaveDays", d));
            return StubServer.Reply.list("Leave days found", "No leave days found", out);
        });

        s.route("getduringleave", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject u : duringLeave(s, user)) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("name", StubServer.str(u, "name"));
                m.put("id", StubServer.str(u, "userid"));
                out.add(m);
            }
            return StubServer.Reply.list("Staff found", "No staff found", out);
        });

        s.route("getleaveReuestTo", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject u : requestTo(s, user)) out.add(one("firstName", StubServer.str(u, "name")));
            return StubServer.Reply.list("Approvers found", "No approver found", out);
        });

        // ---- leave applications ----

        s.route("getsaveLeave", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            JsonObject type = StubServer.byId(s.list("leaveTypes"), trim(r.field("leaveTypeId")));
            if (type == null) return StubServer.Reply.fail(400, "Please select a leave type");
            String typeId = StubServer.str(type, "id");
            String balance = oneOf(balances(s, user, typeId), r.field("leaveBalance"));
            if (balance == null) return StubServer.Reply.fail(400, "No leave balance for " + StubServer.str(type, "name"));
            String days = oneOf(leaveDays(s, typeId), r.field("leaveDays"));
            if (days == null) return StubServer.Reply.fail(400, "Please select leave days");
            String from = trim(r.field("fromDate")), to = trim(r.field("toDate"));
            Date fromDate = date(from), toDate = date(to);
            if (fromDate == null || toDate == null) return StubServer.Reply.fail(400, "Please enter the dates as year-month-day");
            if (toDate.before(fromDate)) return StubServer.Reply.fail(400, "The to date is before the from date");
            String reason = trim(r.field("reason")), contact = trim(r.field("contactNo"));
            if (reason.isEmpty()) return StubServer.Reply.fail(400, "Please enter the leave reason");
            if (contact.isEmpty()) return StubServer.Reply.fail(400, "Please enter the contact no. on leave");
            JsonObject during = named(duringLeave(s, user), r.field("duringLeave"));
            if (during == null) return StubServer.Reply.fail(400, "Please select who takes over during leave");
            JsonObject approver = named(requestTo(s, user), r.field("requestTo"));
            if (approver == null) return StubServer.Reply.fail(400, "No approver to send the request to");

            JsonArray leaves = s.list("leaves");
            JsonObject leave = new JsonObject();
            leave.addProperty("id", StubServer.nextId(leaves, "L"));
            leave.addProperty("userid", StubServer.str(user, "userid"));
            leave.addProperty("leaveTypeId", typeId);
            leave.addProperty("leaveType", StubServer.str(type, "name"));
            leave.addProperty("leaveBalance", balance);
            leave.addProperty("leaveDays", days);
            leave.addProperty("fromDate", from);
            leave.addProperty("toDate", to);
            leave.addProperty("reason", reason);
            leave.addProperty("contactNo", contact);
            leave.addProperty("duringLeave", StubServer.str(during, "userid"));
            leave.addProperty("requestTo", StubServer.str(approver, "userid"));
            leave.addProperty("halfDay", trim(r.field("halfDay")));
            leave.addProperty("status", "Pending");
            leaves.add(leave);
            return StubServer.Reply.ok("Leave applied successfully", null);
        });

        s.route("getMyLeaveList", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            return StubServer.Reply.list("Leaves found", "No leave found", leaveRows(s, "userid", StubServer.str(user, "userid")));
        });

        s.route("getLeaveApproveList", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            return StubServer.Reply.list("Leave requests found", "No leave request found",
                    leaveRows(s, "requestTo", StubServer.str(user, "userid")));
        });

        s.route("getLeaveApprove", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            JsonObject leave = null;
            for (JsonElement e : s.list("leaves"))
                if (StubServer.str(e.getAsJsonObject(), "id").equals(trim(r.field("leaveId")))) leave = e.getAsJsonObject();
            if (leave == null) return StubServer.Reply.fail(404, "Leave not found");
            if (!StubServer.str(leave, "requestTo").equals(StubServer.str(user, "userid")))
                return StubServer.Reply.fail(403, "This leave was not requested to you");
            if (!"Pending".equals(StubServer.str(leave, "status"))) return StubServer.Reply.fail(409, "Leave already approved");
            leave.addProperty("status", "Approved");
            leave.addProperty("approvedOn", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            return StubServer.Reply.ok("Leave approved", null);
        });

        // ---- syllabus and timetable ----

        s.route("getStaffSyllabus", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("syllabus")) {
                JsonObject unit = e.getAsJsonObject();
                JsonObject subject = StubServer.byId(s.list("subjects"), StubServer.str(unit, "subjectId"));
                if (subject == null || !teaches(user, StubServer.str(subject, "id"))) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("subject", StubServer.str(subject, "name"));
                m.put("className", StubServer.str(StubServer.byId(s.list("classes"), StubServer.str(subject, "classId")), "name"));
                m.put("unit", StubServer.str(unit, "unit"));
                m.put("topics", StubServer.str(unit, "topics"));
                out.add(m);
            }
            return StubServer.Reply.list("Syllabus found", "No syllabus found", out);
        });

        s.route("getStaffTimeTable", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("timetable")) {
                JsonObject lecture = e.getAsJsonObject();
                if (!StubServer.str(lecture, "userid").equals(StubServer.str(user, "userid"))) continue;
                JsonObject subject = StubServer.byId(s.list("subjects"), StubServer.str(lecture, "subjectId"));
                Map<String, String> m = new LinkedHashMap<>();
                m.put("day", StubServer.str(lecture, "day"));
                m.put("fromTime", StubServer.str(lecture, "fromTime"));
                m.put("toTime", StubServer.str(lecture, "toTime"));
                m.put("subject", StubServer.str(subject, "name"));
                m.put("className", StubServer.str(StubServer.byId(s.list("classes"), StubServer.str(subject, "classId")), "name"));
                m.put("room", StubServer.str(lecture, "room"));
                out.add(m);
            }
            return StubServer.Reply.list("Timetable found", "No timetable found", out);
        });

        // ---- study material ----

        s.route("getStudyMaterialClass", r -> {
            if (staff(r) == null) return StubServer.Reply.fail(404, "Staff member not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("classes")) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("classname", StubServer.str(e.getAsJsonObject(), "name"));
                m.put("classid", StubServer.str(e.getAsJsonObject(), "id"));
                out.add(m);
            }
            return StubServer.Reply.list("Classes found", "No class found", out);
        });

        s.route("getStudyMaterialSubject", r -> {
            String classId = trim(r.field("classId"));
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("subjects"))
                if (!classId.isEmpty() && classId.equals(StubServer.str(e.getAsJsonObject(), "classId")))
                    out.add(one("subject", StubServer.str(e.getAsJsonObject(), "name")));
            return StubServer.Reply.list("Subjects found", "No subject found", out);
        });

        s.route("getSaveStudyMaterial", r -> {
            JsonObject user = staff(r);
            if (user == null) return StubServer.Reply.fail(404, "Staff member not found");
            String title = trim(r.field("title")), subject = trim(r.field("subject"));
            if (title.isEmpty()) return StubServer.Reply.fail(400, "Please enter the study material title");
            JsonObject cls = StubServer.byId(s.list("classes"), trim(r.field("classId")));
            if (cls == null) return StubServer.Reply.fail(400, "Please select a class");
            if (subject.isEmpty()) return StubServer.Reply.fail(400, "Please select a subject");
            StubServer.Upload file = r.file("file");
            if (file == null || file.bytes.length == 0) return StubServer.Reply.fail(400, "Please choose a file to upload");
            String stored = s.saveFile(file);

            JsonArray materials = s.list("materials");
            JsonObject material = new JsonObject();
            material.addProperty("id", StubServer.nextId(materials, "SM"));
            material.addProperty("userid", StubServer.str(user, "userid"));
            material.addProperty("title", title);
            material.addProperty("classId", StubServer.str(cls, "id"));
            material.addProperty("subject", subject);
            material.addProperty("fileName", file.filename);
            material.addProperty("fileUrl", s.fileUrl(stored));
            material.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(uploadTime(r.field("fileName"))));
            materials.add(material);
            return StubServer.Reply.ok("Study material uploaded successfully", null);
        });
    }

    // ---- the lists the app's spinners show, built the same way for the list replies and the saves ----

    private static List<JsonObject> leaveTypes(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("leaveTypes")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The user's balance for the type (empty when no type is given or none is held). */
    private static List<String> balances(StubServer s, JsonObject user, String typeId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : s.list("leaveBalances")) {
            JsonObject b = e.getAsJsonObject();
            if (StubServer.str(b, "userid").equals(StubServer.str(user, "userid")) && StubServer.str(b, "leaveTypeId").equals(typeId))
                out.add(StubServer.str(b, "balance"));
        }
        return out;
    }

    private static List<String> leaveDays(StubServer s, String typeId) {
        List<String> out = new ArrayList<>();
        JsonObject type = StubServer.byId(s.list("leaveTypes"), typeId);
        if (type != null && type.has("days"))
            for (JsonElement e : type.getAsJsonArray("days")) out.add(e.getAsString());
        return out;
    }

    /** The other staff members, who may take over during the leave. */
    private static List<JsonObject> duringLeave(StubServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u != user && "staff".equals(StubServer.str(u, "role"))) out.add(u);
        }
        return out;
    }

    /** The leave approvers other than the user. */
    private static List<JsonObject> requestTo(StubServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : duringLeave(s, user)) if (isApprover(u)) out.add(u);
        return out;
    }

    private static List<Map<String, String>> leaveRows(StubServer s, String key, String userid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement e : s.list("leaves")) {
            JsonObject l = e.getAsJsonObject();
            if (!StubServer.str(l, key).equals(userid)) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("leaveId", StubServer.str(l, "id"));
            m.put("name", StubServer.str(s.userById(StubServer.str(l, "userid")), "name"));
            m.put("leaveType", StubServer.str(l, "leaveType"));
            m.put("fromDate", StubServer.str(l, "fromDate"));
            m.put("toDate", StubServer.str(l, "toDate"));
            m.put("leaveDays", StubServer.str(l, "leaveDays"));
            m.put("reason", StubServer.str(l, "reason"));
            m.put("requestTo", StubServer.str(s.userById(StubServer.str(l, "requestTo")), "name"));
            m.put("status", StubServer.str(l, "status"));
            out.add(m);
        }
        return out;
    }

    // ---- helpers ----

    private static JsonObject staff(StubServer.Request r) {
        JsonObject user = r.user();
        return user != null && "staff".equals(StubServer.str(user, "role")) ? user : null;
    }

    private static boolean isApprover(JsonObject user) {
        JsonElement a = user.get("approver");
        return a != null && a.isJsonPrimitive() && a.getAsBoolean();
    }

    private static boolean teaches(JsonObject user, String subjectId) {
        if (!user.has("subjects") || !user.get("subjects").isJsonArray()) return false;
        for (JsonElement e : user.getAsJsonArray("subjects")) if (e.getAsString().equals(subjectId)) return true;
        return false;
    }

    /** The value the app sent, when it is one of the list; else null. */
    private static String oneOf(List<String> list, String value) {
        return list.contains(trim(value)) ? trim(value) : null;
    }

    /** The user in the list with the name the app sent, or null. */
    private static JsonObject named(List<JsonObject> list, String name) {
        for (JsonObject u : list) if (StubServer.str(u, "name").equals(trim(name))) return u;
        return null;
    }

    private static Map<String, String> one(String key, String value) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** A date as the app's picker writes it, "2026-12-5"; null if it is not one. */
    private static Date date(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
        f.setLenient(false);
        try {
            return text.matches("\\d{4}-\\d{1,2}-\\d{1,2}") ? f.parse(text) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The app sends its upload time in milliseconds as "fileName"; now if it is not a number. */
    private static Date uploadTime(String millis) {
        try {
            return new Date(Long.parseLong(trim(millis)));
        } catch (NumberFormatException e) {
            return new Date();
        }
    }

    private static String trim(String s) { return s == null ? "" : s.trim(); }
}
