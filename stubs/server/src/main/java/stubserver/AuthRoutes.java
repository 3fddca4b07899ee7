/*
 * Login and profile routes of the stub backend: getLogin and getmyprofile, answered from data().users.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers two routes on the given server. getLogin checks the posted credentials against the
 * users section and returns userid, name, email and role. getmyprofile returns the fixed profile
 * keys of the user the request resolves to. Neither route keeps state of its own.
 */
final class AuthRoutes {
    private AuthRoutes() {}

    /** Profile keys in the order the app's profile screen shows them; absent ones are sent as "". */
    private static final String[] PROFILE_KEYS = {"name", "rollNo", "enrolmentNo", "mobile", "email",
            "address1", "city", "taluka", "dist", "subject", "userImage"};

    static void register(StubServer s) {
        s.route("getLogin", r -> {
            // Only the username is trimmed; the password is compared exactly, so surrounding
            // spaces make it fail.
            String username = trim(r.field("username")), password = r.field("password");
            if (username.isEmpty() || password == null || password.isEmpty())
                return StubServer.Reply.fail(400, "Please enter username and password");
            JsonObject user = null;
            // The loop does not break, so with duplicate usernames the last matching user is the
            // one checked.
            for (JsonElement e : s.list("users"))
                if (username.equals(StubServer.str(e.getAsJsonObject(), "username"))) user = e.getAsJsonObject();
            // An unknown username and a wrong password give the same 401 message.
            if (user == null || !password.equals(StubServer.str(user, "password")))
                return StubServer.Reply.fail(401, "Invalid username or password");
            Map<String, String> out = new LinkedHashMap<>();
            for (String k : new String[]{"userid", "name", "email", "role"}) out.put(k, StubServer.str(user, k));
            return StubServer.Reply.ok("Login successful", out);
        });

        s.route("getmyprofile", r -> {
            JsonObject user = r.user();
            if (user == null) return StubServer.Reply.fail(404, "User not found");
            Map<String, String> out = new LinkedHashMap<>();
            for (String k : PROFILE_KEYS) out.put(k, StubServer.str(user, k));
            return StubServer.Reply.ok("Profile found", out);
        });
    }

    private static String trim(String s) { return s == null ? "" : s.trim(); }
}
