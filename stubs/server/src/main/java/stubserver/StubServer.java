/*
 * StubServer: a stand-in for the college's backend, for tests and local runs.
 *
 * The real server is not available, so this small HTTP server speaks the app's Retrofit protocol:
 * every call is a POST to /<methodName> with a form-urlencoded body (multipart/form-data for file
 * uploads), and every reply is HTTP 200 with the JSON envelope {"statusCode", "message", "data"}.
 * Its state is the seed JSON file loaded into a mutable JsonObject (see data()); handlers read and
 * write that object while holding its lock, and tests inspect it to see what the app changed.
 * Uploaded files are kept in memory and served back by GET /files/<name>.
 *
 * Uses only the JDK's com.sun.net.httpserver and Gson.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** Registers every area's routes. */
    private void registerRoutes() {
        AuthRoutes.register(this);
        FeedbackRoutes.register(this);
        StudentRoutes.register(this);
        CertificateRoutes.register(this);
        QuizRoutes.register(this);
        StaffRoutes.register(this);
        StaffMessageRoutes.register(this);
        StaffHomeRoutes.register(this);
    }

    public interface Handler { Reply handle(Request r); }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    private final Path filesDir;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Upload> files = new ConcurrentHashMap<>();
    private final AtomicInteger fileSeq = new AtomicInteger();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(Path seedFile) throws IOException {
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(in).getAsJsonObject();
        }
        Path besideSeed = seedFile.toAbsolutePath().getParent().resolve("files");
        this.filesDir = Files.isDirectory(besideSeed) ? besideSeed : Paths.get("stubs", "server", "files").toAbsolutePath();
        registerRoutes();
    }

    /** Loads the seed and starts serving on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port, Path seedFile) {
        try {
            StubServer s = new StubServer(seedFile);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.pool = Executors.newCachedThreadPool();
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::exchange);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException("Cannot start stub server: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live state. Lock it (synchronized (s.data())) when reading or writing from outside a handler. */
    public JsonObject data() { return data; }

    public void route(String method, Handler h) { routes.put(method, h); }

    public String fileUrl(String name) {
        try {
            return "http://localhost:" + port() + "/files/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) { throw new AssertionError(e); }
    }

    /** Keeps an upload in memory under a new unique name and returns that name (use fileUrl for its URL). */
    public String saveFile(Upload u) {
        String base = u.filename == null || u.filename.isEmpty() ? "file" : u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = fileSeq.incrementAndGet() + "_" + base;
        files.put(name, u);
        return name;
    }

    /** An uploaded file by its stored name, or null. */
    public Upload storedFile(String name) { return files.get(name); }

    // ---- helpers for route classes (call them while holding data()'s lock) ----

    /** The named top-level array in data(), created empty if missing. */
    public JsonArray list(String section) {
        JsonElement e = data.get(section);
        if (e == null || !e.isJsonArray()) { e = new JsonArray(); data.add(section, e); }
        return e.getAsJsonArray();
    }

    /** The user with this userid, or null. */
    public JsonObject userById(String userid) {
        if (userid == null) return null;
        for (JsonElement e : list("users"))
            if (userid.equals(str(e.getAsJsonObject(), "userid"))) return e.getAsJsonObject();
        return null;
    }

    /** A member as a string; "" when absent, null or not a primitive. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** The item of the list whose "id" is id, or null. */
    public static JsonObject byId(JsonArray list, String id) {
        if (id == null) return null;
        for (JsonElement e : list) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    /** prefix and one more than the highest number among the list's ids with that prefix. */
    public static String nextId(JsonArray list, String prefix) {
        int max = 0;
        for (JsonElement e : list) {
            String id = str(e.getAsJsonObject(), "id");
            if (id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+"))
                max = Math.max(max, Integer.parseInt(id.substring(prefix.length())));
        }
        return prefix + (max + 1);
    }

    // ---- request / reply ----

    public static final class Upload {
        public final String filename, contentType;
        public final byte[] bytes;
        public Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename; this.contentType = contentType; this.bytes = bytes;
        }
    }

    public final class Request {
        public final String method;
        private final Map<String, List<String>> fields;
        private final Map<String, Upload> uploads;

        Request(String method, Map<String, List<String>> fields, Map<String, Upload> uploads) {
            this.method = method; this.fields = fields; this.uploads = uploads;
        }

        /** A form field or multipart text part; the first one if repeated; null if absent. */
        public String field(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** All values of a repeated field (empty if absent). */
        public List<String> fields(String name) {
            List<String> v = fields.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        public Upload file(String name) { return uploads.get(name); }

        /** The user named by the "userid" field, or null. */
        public JsonObject user() { return userById(field("userid")); }

        public StubServer server() { return StubServer.this; }
    }

    public static final class Reply {
        public final int statusCode;
        public final String message;
        public final Object data;

        private Reply(int statusCode, String message, Object data) {
            this.statusCode = statusCode; this.message = message; this.data = data;
        }

        public static Reply ok(String message, Object data) { return new Reply(200, message, data); }

        public static Reply fail(int statusCode, String message) { return new Reply(statusCode, message, null); }

        /** A 200 list reply: always a list, with emptyMessage (e.g. "No notification found") when it is empty. */
        public static Reply list(String message, String emptyMessage, Collection<?> items) {
            return new Reply(200, items.isEmpty() ? emptyMessage : message, items);
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", statusCode);
            o.addProperty("message", message);
            o.add("data", data instanceof JsonElement ? ((JsonElement) data).deepCopy() : GSON.toJsonTree(data));
            return o;
        }
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) { serveFile(ex, decode(path.substring(7))); return; }
            String method = decode(path.substring(1));
            Handler h = routes.get(method);
            JsonObject json;
            if (h == null) json = Reply.fail(404, "Unknown method: " + method).toJson();
            else if (!"POST".equals(ex.getRequestMethod())) json = Reply.fail(405, "Use POST for " + method).toJson();
            else {
                Request r = parse(method, ex);
                synchronized (data) { // the handler and the serialisation of its data (maybe a live part of the state)
                    Reply reply;
                    try { reply = h.handle(r); }
                    catch (RuntimeException e) { e.printStackTrace(); reply = Reply.fail(500, "Server error: " + e); }
                    json = (reply != null ? reply : Reply.fail(500, "No reply from " + method)).toJson();
                }
            }
            sendJson(ex, 200, json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 200, Reply.fail(400, "Bad request: " + e.getMessage()).toJson());
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Upload u = files.get(name);
        if (u != null) { send(ex, 200, contentType(u.contentType, u.filename), u.bytes); return; }
        Path p = filesDir.resolve(name).normalize();
        if (!name.contains("/") && !name.contains("\\") && p.startsWith(filesDir) && Files.isRegularFile(p)) {
            send(ex, 200, contentType(Files.probeContentType(p), name), Files.readAllBytes(p));
            return;
        }
        sendJson(ex, 404, Reply.fail(404, "File not found: " + name).toJson());
    }

    /** The given type, or one guessed from the file name when it is missing, a wildcard (the app uploads with one) or octet-stream. */
    private static String contentType(String given, String filename) {
        if (given != null && !given.contains("*") && !given.startsWith("application/octet-stream")) return given;
        String guess = filename == null ? null : URLConnection.guessContentTypeFromName(filename.toLowerCase());
        return guess != null ? guess : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private Request parse(String method, HttpExchange ex) throws IOException {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        Map<String, Upload> uploads = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, fields);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) parseMultipart(body, boundary(type), fields, uploads);
        else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), fields);
        return new Request(method, fields, uploads);
    }

    private static void parseForm(String s, Map<String, List<String>> fields) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            add(fields, formDecode(k), formDecode(v));
        }
    }

    private static void add(Map<String, List<String>> fields, String k, String v) {
        List<String> l = fields.get(k);
        if (l == null) fields.put(k, l = new ArrayList<>());
        l.add(v);
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") && b.length() >= 2 ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart request without a boundary");
    }

    /** Splits a multipart body on "--boundary" lines; each part is headers, a blank line, then content. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> fields, Map<String, Upload> uploads) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0), len = first.length;
        while (pos >= 0) {
            int start = pos + len;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int end = indexOf(body, delim, start), headerEnd = indexOf(body, blank, start);
            if (end < 0 || headerEnd < 0 || headerEnd > end) break;
            String name = null, filename = null, ctype = null;
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String h = line.substring(0, colon).trim().toLowerCase(), v = line.substring(colon + 1).trim();
                if (h.equals("content-type")) ctype = v;
                else if (h.equals("content-disposition")) { name = param(v, "name"); filename = param(v, "filename"); }
            }
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
            if (name != null) {
                if (filename != null) uploads.put(name, new Upload(filename, ctype, content));
                else add(fields, name, textPart(content, ctype));
            }
            pos = end; len = delim.length;
        }
    }

    /** Text part value; a JSON string literal (a Gson-converted @Part String) is unquoted. */
    private static String textPart(byte[] content, String ctype) {
        String s = new String(content, StandardCharsets.UTF_8);
        if (ctype != null && ctype.toLowerCase().startsWith("application/json") && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
            return JsonParser.parseString(s).getAsString();
        return s;
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String formDecode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new AssertionError(e); }
    }

    /** Path segments are percent-decoded but "+" stays a plus. */
    private static String decode(String s) { return formDecode(s.replace("+", "%2B")); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer s = start(port, seed);
        System.out.println("Stub server listening on http://127.0.0.1:" + s.port() + "/ (seed " + seed + ")");
    }
}
