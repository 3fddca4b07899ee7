/*
 * Student routes of the stub backend: notifications, messages, posts and likes, events,
 * assignments and study material, answered from data().
 *
 * A file reference (fileUrl, docUrl) that is not a full URL names a file in stubs/server/files and
 * is sent as that file's URL on this server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StudentRoutes {
    private StudentRoutes() {}

    static void register(StubServer s) {
        s.route("getNotificationlist", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            String role = StubServer.str(user, "role"), classId = StubServer.str(user, "classId");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                String to = StubServer.str(n, "to"), toClass = StubServer.str(n, "toClass");
                boolean forUser = to.equals("all")
                        || (to.equals(role) && (toClass.isEmpty() || toClass.equals(classId)));
                if (!forUser) continue;
                out.add(notificationItem(s, n));
            }
            return StubServer.Reply.list("Notifications found", "No notification found", out);
        });

        s.route("getMessageList", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            String userid = StubServer.str(user, "userid"), classId = StubServer.str(user, "classId");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                String toClass = StubServer.str(m, "toClass");
                if (!StubServer.str(m, "to").equals(userid) && !(!toClass.isEmpty() && toClass.equals(classId))) continue;
                JsonObject from = s.userById(StubServer.str(m, "from"));
                Map<String, String> item = new LinkedHashMap<>();
                item.put("fromuser", nameOf(s, StubServer.str(m, "from")));
                item.put("name", StubServer.str(m, "text"));
                item.put("timestamp", StubServer.str(m, "timestamp"));
                item.put("thumbnail", StubServer.str(from, "userImage"));
                out.add(item);
            }
            return StubServer.Reply.list("Messages found", "No message found", out);
        });

        // Every post is for everyone; a user's first look at the list counts one view of each post.
        s.route("getpostList", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            String userid = StubServer.str(user, "userid");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("posts")) {
                JsonObject p = e.getAsJsonObject();
                addOnce(array(p, "views"), userid);
                JsonObject author = s.userById(StubServer.str(p, "userid"));
                Map<String, String> item = new LinkedHashMap<>();
                item.put("postid", StubServer.str(p, "id"));
                item.put("fromuser", author != null ? StubServer.str(author, "name") : StubServer.str(p, "userid"));
                item.put("timestamp", StubServer.str(p, "timestamp"));
                item.put("title", StubServer.str(p, "title"));
                item.put("content", StubServer.str(p, "content"));
                item.put("totallikes", String.valueOf(array(p, "likes").size()));
                item.put("totalviews", String.valueOf(array(p, "views").size()));
                item.put("docUrl", url(s, StubServer.str(p, "docUrl")));
                item.put("thumbnail", StubServer.str(author, "userImage"));
                out.add(item);
            }
            return StubServer.Reply.list("Posts found", "No post found", out);
        });

        // One like per user and post: liking again changes nothing.
        s.route("getpostlikes", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            JsonObject post = null;
            for (JsonElement e : s.list("posts"))
                if (StubServer.str(e.getAsJsonObject(), "id").equals(r.field("postid"))) post = e.getAsJsonObject();
            if (post == null) return StubServer.Reply.fail(404, "Post not found");
            boolean added = addOnce(array(post, "likes"), StubServer.str(user, "userid"));
            return StubServer.Reply.ok(added ? "Post liked" : "Post already liked", null);
        });

        s.route("getEventList", r -> {
            if (r.user() == null) return StubServer.Reply.fail(404, "User not found");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : s.list("events")) {
                JsonObject ev = e.getAsJsonObject();
                Map<String, String> item = new LinkedHashMap<>();
                item.put("title", StubServer.str(ev, "title"));
                item.put("description", StubServer.str(ev, "description"));
                item.put("date", StubServer.str(ev, "date"));
                out.add(item);
            }
            return StubServer.Reply.list("Events found", "No event found", out);
        });

        s.route("getAssignmentList", r -> files(s, r, "assignments", "Assignments found", "No assignment found"));

        s.route("getMaterialList", r -> files(s, r, "materials", "Study material found", "No study material found"));
    }

    /** Assignments and study material alike: title, subject, date and the file, for the user. */
    private static StubServer.Reply files(StubServer s, StubServer.Request r, String section, String message, String emptyMessage) {
        JsonObject user = r.user();
        if (user == null) return StubServer.Reply.fail(404, "User not found");
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject f : forUser(s, section, user)) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("title", StubServer.str(f, "title"));
            item.put("subject", StubServer.str(f, "subject"));
            item.put("date", StubServer.str(f, "date"));
            item.put("fileUrl", url(s, StubServer.str(f, "fileUrl")));
            out.add(item);
        }
        return StubServer.Reply.list(message, emptyMessage, out);
    }

    /** Items of a section that a student's class gets ("classId"), or that a staff member uploaded ("userid"). */
    private static List<JsonObject> forUser(StubServer s, String section, JsonObject user) {
        boolean staff = StubServer.str(user, "role").equals("staff");
        String key = staff ? "userid" : "classId";
        String value = StubServer.str(user, key);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(section))
            if (!value.isEmpty() && StubServer.str(e.getAsJsonObject(), key).equals(value)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A notification as the student and staff lists send it; createdBy is the author's name. */
    static Map<String, String> notificationItem(StubServer s, JsonObject n) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("createdBy", nameOf(s, StubServer.str(n, "createdBy")));
        item.put("timestamp", StubServer.str(n, "timestamp"));
        item.put("title", StubServer.str(n, "title"));
        item.put("content", StubServer.str(n, "content"));
        item.put("thumbnail", StubServer.str(n, "thumbnail"));
        return item;
    }

    static String nameOf(StubServer s, String userid) {
        JsonObject u = s.userById(userid);
        return u != null ? StubServer.str(u, "name") : userid;
    }

    private static String url(StubServer s, String ref) {
        return ref.isEmpty() || ref.contains("://") ? ref : s.fileUrl(ref);
    }

    /** The named array member of o, created empty if missing. */
    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) { e = new JsonArray(); o.add(key, e); }
        return e.getAsJsonArray();
    }

    /** Adds value to the array unless it is there; true when added. */
    private static boolean addOnce(JsonArray a, String value) {
        JsonPrimitive p = new JsonPrimitive(value);
        if (a.contains(p)) return false;
        a.add(p);
        return true;
    }
}
