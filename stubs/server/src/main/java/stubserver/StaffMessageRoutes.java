/*
 * Staff notification and message routes of the stub backend: getStaffNotificationlist,
 * getStaffPersonalMessageList, getStudentMessageList, getStudentMessageClass and
 * getAddStudentMessage, answered from data().notifications, data().messages and data().classes.
 * Lists are sent newest first (the reverse of the stored order, where writes are appended).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StaffMessageRoutes {
    private StaffMessageRoutes() {}

    static void register(StubServer s) {
        // Notifications addressed to everyone or to the staff; createdBy is sent as the author's name.
        s.route("getStaffNotificationlist", r -> {
            if (r.user() == null) return StubServer.Reply.fail(404, "User not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject n : newestFirst(s, "notifications")) {
                String to = StubServer.str(n, "to");
                if (!to.equals("all") && !to.equals("staff")) continue;
                out.add(StudentRoutes.notificationItem(s, n));
            }
            return StubServer.Reply.list("Notification list", "No notification found", out);
        });

        // Messages sent to the staff member personally.
        s.route("getStaffPersonalMessageList", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            String userid = StubServer.str(user, "userid");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject m : newestFirst(s, "messages"))
                if (userid.equals(StubServer.str(m, "to"))) out.add(messageItem(s, m));
            return StubServer.Reply.list("Message list", "No message found", out);
        });

        // Messages the staff member sent to students: to a class, or to a user who is a student.
        s.route("getStudentMessageList", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            String userid = StubServer.str(user, "userid");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject m : newestFirst(s, "messages")) {
                if (!userid.equals(StubServer.str(m, "from"))) continue;
                JsonObject to = s.userById(StubServer.str(m, "to"));
                if (!StubServer.str(m, "toClass").isEmpty() || "student".equals(StubServer.str(to, "role")))
                    out.add(messageItem(s, m));
            }
            return StubServer.Reply.list("Message list", "No message found", out);
        });

        // The classes the staff member teaches (the classes of their subjects), in the order of data().classes.
        s.route("getStudentMessageClass", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            List<String> classIds = new ArrayList<>();
            JsonElement subjects = user.get("subjects");
            if (subjects != null && subjects.isJsonArray())
                for (JsonElement id : subjects.getAsJsonArray())
                    for (JsonElement e : s.list("subjects"))
                        if (id.getAsString().equals(StubServer.str(e.getAsJsonObject(), "id")))
                            classIds.add(StubServer.str(e.getAsJsonObject(), "classId"));
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("classes")) {
                JsonObject c = e.getAsJsonObject();
                if (!classIds.contains(StubServer.str(c, "id"))) continue;
                Map<String, String> item = new LinkedHashMap<>();
                item.put("classname", StubServer.str(c, "name"));
                item.put("classid", StubServer.str(c, "id"));
                out.add(item);
            }
            return StubServer.Reply.list("Class list", "No class found", out);
        });

        // Stores a message from the staff member to every student of one class.
        s.route("getAddStudentMessage", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            String classId = r.field("classId"), text = r.field("text");
            if (text == null || text.trim().isEmpty()) return StubServer.Reply.fail(400, "Please enter the message");
            if (StubServer.byId(s.list("classes"), classId) == null) return StubServer.Reply.fail(404, "Class not found");
            JsonObject m = new JsonObject();
            m.addProperty("id", StubServer.nextId(s.list("messages"), "M"));
            m.addProperty("from", StubServer.str(user, "userid"));
            m.addProperty("to", "");
            m.addProperty("toClass", classId);
            m.addProperty("text", text);
            m.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.list("messages").add(m);
            return StubServer.Reply.ok("Message sent successfully", null);
        });
    }

    /** A message as the staff lists send it: title = text, fromuser and thumbnail = the sender's name and photo. */
    private static Map<String, String> messageItem(StubServer s, JsonObject m) {
        JsonObject sender = s.userById(StubServer.str(m, "from"));
        Map<String, String> item = new LinkedHashMap<>();
        item.put("title", StubServer.str(m, "text"));
        item.put("timestamp", StubServer.str(m, "timestamp"));
        item.put("fromuser", StudentRoutes.nameOf(s, StubServer.str(m, "from")));
        item.put("thumbnail", StubServer.str(sender, "userImage"));
        return item;
    }

    private static List<JsonObject> newestFirst(StubServer s, String section) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(section)) out.add(0, e.getAsJsonObject());
        return out;
    }

}
