/*
 * Staff routes of the stub backend: attendance (classes from data().classes, records in data().attendance),
 * the daily diary (data().diary), to-dos (data().todos) and video lectures (departments in
 * data().videoDepartments, uploads in data().videoLectures). Each call acts for the staff member named by
 * its "userid" field.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.byId;
import static stubserver.StubServer.nextId;
import static stubserver.StubServer.str;

final class StaffRoutes {
    private StaffRoutes() {}

    private static final String NO_STAFF = "Staff member not found";

    static void register(StubServer s) {
        // ---- attendance ----

        s.route("getattendanceClass", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            Set<String> taught = new HashSet<>();
            JsonElement subjects = staff.get("subjects");
            if (subjects != null && subjects.isJsonArray())
                for (JsonElement id : subjects.getAsJsonArray()) {
                    JsonObject subject = byId(s.list("subjects"), id.getAsString());
                    if (subject != null) taught.add(str(subject, "classId"));
                }
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("classes")) {
                JsonObject c = e.getAsJsonObject();
                if (!taught.contains(str(c, "id"))) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("classname", str(c, "name"));
                m.put("classid", str(c, "id"));
                out.add(m);
            }
            return StubServer.Reply.list("Classes found", "No class found", out);
        });

        s.route("getAddattendance", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            String subject = trim(r.field("subject")), present = trim(r.field("totalPresent"));
            if (subject.isEmpty()) return StubServer.Reply.fail(400, "Please enter the subject");
            if (byId(s.list("classes"), r.field("classId")) == null) return StubServer.Reply.fail(400, "Please select a class");
            if (!present.matches("\\d+")) return StubServer.Reply.fail(400, "Please enter the number of students present");
            JsonArray records = s.list("attendance");
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId(records, "A"));
            a.addProperty("userid", str(staff, "userid"));
            a.addProperty("subject", subject);
            a.addProperty("classId", r.field("classId"));
            a.addProperty("presentStud", present);
            a.addProperty("attDate", LocalDate.now().toString());
            records.add(a);
            return StubServer.Reply.ok("Attendance added successfully", null);
        });

        s.route("getattendanceview", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("attendance")) {
                JsonObject a = e.getAsJsonObject();
                if (!str(staff, "userid").equals(str(a, "userid"))) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", str(a, "id"));
                m.put("subject", str(a, "subject"));
                m.put("presentStud", str(a, "presentStud"));
                m.put("_class", str(byId(s.list("classes"), str(a, "classId")), "name"));
                m.put("attDate", str(a, "attDate"));
                m.put("firstName", str(staff, "name"));
                out.add(m);
            }
            return StubServer.Reply.list("Attendance found", "No attendance found", out);
        });

        s.route("getattenapprove", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            JsonObject a = owned(s.list("attendance"), staff, r.field("attendanceId"));
            if (a == null) return StubServer.Reply.fail(404, "Attendance not found");
            String present = trim(r.field("presentStudents"));
            if (!present.matches("\\d+")) return StubServer.Reply.fail(400, "Please enter the number of students present");
            a.addProperty("presentStud", present);
            return StubServer.Reply.ok("Attendance updated successfully", null);
        });

        s.route("getattenadelete", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            if (!remove(s.list("attendance"), staff, r.field("attendanceId"))) return StubServer.Reply.fail(404, "Attendance not found");
            return StubServer.Reply.ok("Attendance deleted successfully", null);
        });

        // ---- daily diary ----

        s.route("getStaffDailyDiaryList", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("diary")) {
                JsonObject d = e.getAsJsonObject();
                if (!str(staff, "userid").equals(str(d, "userid"))) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("workTitle", str(d, "workTitle"));
                m.put("description", str(d, "description"));
                m.put("date", str(d, "date"));
                m.put("fromTime", str(d, "fromTime"));
                m.put("toTime", str(d, "toTime"));
                m.put("empTimesheetId", str(d, "id"));
                out.add(m);
            }
            return StubServer.Reply.list("Diary found", "No diary entry found", out);
        });

        s.route("getdeletemydairy", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            if (!remove(s.list("diary"), staff, r.field("timesheetId"))) return StubServer.Reply.fail(404, "Diary entry not found");
            return StubServer.Reply.ok("Diary entry deleted successfully", null);
        });

        // ---- to-do list ----

        s.route("getToDoList", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("todos")) {
                JsonObject t = e.getAsJsonObject();
                if (!str(staff, "userid").equals(str(t, "userid"))) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("content", str(t, "content"));
                m.put("createdDate", str(t, "createdDate"));
                out.add(m);
            }
            return StubServer.Reply.list("To-do list found", "No to-do found", out);
        });

        s.route("getAddToDo", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            String date = trim(r.field("date")), content = trim(r.field("content"));
            if (date.isEmpty()) return StubServer.Reply.fail(400, "Please enter the date");
            if (content.isEmpty()) return StubServer.Reply.fail(400, "Please enter the to-do");
            JsonArray todos = s.list("todos");
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId(todos, "TD"));
            t.addProperty("userid", str(staff, "userid"));
            t.addProperty("content", content);
            t.addProperty("createdDate", date);
            todos.add(t);
            return StubServer.Reply.ok("To-do added successfully", null);
        });

        // ---- video lectures ----

        s.route("getStaffvideoLacture", r -> {
            if (staff(r) == null) return StubServer.Reply.fail(404, NO_STAFF);
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("videoDepartments")) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("name", str(e.getAsJsonObject(), "name"));
                m.put("id", str(e.getAsJsonObject(), "id"));
                out.add(m);
            }
            return StubServer.Reply.list("Departments found", "No department found", out);
        });

        s.route("getUploadVideolacture", r -> {
            JsonObject staff = staff(r);
            if (staff == null) return StubServer.Reply.fail(404, NO_STAFF);
            String title = trim(r.field("title")), link = trim(r.field("videoLink"));
            if (title.isEmpty()) return StubServer.Reply.fail(400, "Please enter the video title");
            if (link.isEmpty()) return StubServer.Reply.fail(400, "Please enter the video link");
            if (byId(s.list("videoDepartments"), r.field("departmentId")) == null)
                return StubServer.Reply.fail(400, "Please select a department");
            JsonArray lectures = s.list("videoLectures");
            JsonObject v = new JsonObject();
            v.addProperty("id", nextId(lectures, "V"));
            v.addProperty("userid", str(staff, "userid"));
            v.addProperty("title", title);
            v.addProperty("videoLink", link);
            v.addProperty("departmentId", r.field("departmentId"));
            v.addProperty("date", LocalDate.now().toString());
            lectures.add(v);
            return StubServer.Reply.ok("Video lecture uploaded successfully", null);
        });
    }

    /** The calling user if a staff member, else null. */
    private static JsonObject staff(StubServer.Request r) {
        JsonObject user = r.user();
        return user != null && "staff".equals(str(user, "role")) ? user : null;
    }

    /** The item with this id that belongs to the staff member, or null. */
    private static JsonObject owned(JsonArray list, JsonObject staff, String id) {
        JsonObject o = byId(list, id);
        return o != null && str(staff, "userid").equals(str(o, "userid")) ? o : null;
    }

    /** Removes the item with this id that belongs to the staff member; false if there is none. */
    private static boolean remove(JsonArray list, JsonObject staff, String id) {
        JsonObject o = owned(list, staff, id);
        if (o == null) return false;
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); )
            if (it.next() == o) { it.remove(); return true; }
        return false;
    }

    private static String trim(String s) { return s == null ? "" : s.trim(); }
}
