/*
 * Stands in for the app's backend (the HTTP API described by ru.veltelor.lang2.datasource.remote.API),
 * which can't be had here. A small server on 127.0.0.1 that does the real work: users signed in
 * with the sign-in stand-ins' tokens, API tokens, content sync from its data files
 * (backend/content.json: every row with the time it changed), progress, lesson statuses, push
 * tokens and notifications (backend/notifications.json). The promo-code check is a licence check
 * and refuses every code. App-level errors travel in the body with HTTP 200, as the app reads them:
 * error_code 1 = missing or invalid API token, 2 = sign-in refused, 3 = promo code refused,
 * 4 = bad request.
 */
package stubs.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final int OK = 0;
    private static final int INVALID_TOKEN = 1;
    private static final int LOGIN_REFUSED = 2;
    private static final int PROMO_REFUSED = 3;
    private static final int BAD_REQUEST = 4;

    /** Content collections in the order of SyncResponse.Data. */
    private static final String[] CONTENT = {
            "levels", "lessons", "sentences", "words", "word_links", "dictionary_links"};
    private static final String[] PROGRESS_NUMBERS = {
            "correct_answers", "incorrect_answers", "skipped_answers", "score", "time"};
    private static final String[] PROGRESS_TEXTS = {
            "sentences_mistakes_ids", "sentences_mistakes_titles"};
    private static final Set<String> STATUSES = Set.of("not_set", "locked", "unlocked", "redo");
    /** The phone sign-in stand-in's id token carries an E.164 number. */
    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{1,14}");

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject content;
    private final List<JsonObject> notifications = new ArrayList<>();

    // Everything below is guarded by this.
    private final Map<String, User> usersByAccount = new HashMap<>();
    /** Every API token ever issued; only the user's current one is valid. */
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Set<String> anonymousPushTokens = new LinkedHashSet<>();
    private final List<String> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextProgressId = 1;
    /** The newest actual_date notification_all has handed out. */
    private long notificationsServedUpTo;

    private static final class User {
        final String account;
        String apiToken;
        String pushToken;
        final Map<Integer, Progress> progress = new TreeMap<>();
        final Map<Integer, String> statuses = new TreeMap<>();

        User(String account) {
            this.account = account;
        }
    }

    /** One progress row per user and lesson, with when and through which API token it changed. */
    private static final class Progress {
        final JsonObject fields;
        final long changed;
        final String by;

        Progress(JsonObject fields, long changed, String by) {
            this.fields = fields;
            this.changed = changed;
            this.by = by;
        }
    }

    private BackendServer() throws IOException {
        content = load("content.json");
        for (JsonElement row : load("notifications.json").getAsJsonArray("notifications")) {
            notifications.add(row.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** "http://127.0.0.1:<port>/", the value for the lang2.api property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- inspection, for tests ----

    /** "METHOD /path?query" of every request so far, in arrival order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<String> anonymousPushTokens() {
        return new ArrayList<>(anonymousPushTokens);
    }

    /** The current API token of the user a sign-in stand-in token names, or null. */
    public synchronized String apiTokenFor(String signInToken) {
        String account = accountOf(signInToken);
        User user = account == null ? null : usersByAccount.get(account);
        return user == null ? null : user.apiToken;
    }

    /** Push token stored for the user the API token was issued to (valid or not), or null. */
    public synchronized String pushTokenOf(String apiToken) {
        User user = usersByToken.get(apiToken);
        return user == null ? null : user.pushToken;
    }

    /** Lesson id -> stored progress row (as my_progress sends it) of the token's user. */
    public synchronized Map<Integer, JsonObject> progressOf(String apiToken) {
        Map<Integer, JsonObject> result = new TreeMap<>();
        User user = usersByToken.get(apiToken);
        if (user != null) {
            user.progress.forEach((lessonId, row) -> result.put(lessonId, row.fields.deepCopy()));
        }
        return result;
    }

    /** Lesson id -> status sent through update_status by the token's user. */
    public synchronized Map<Integer, String> statusesOf(String apiToken) {
        User user = usersByToken.get(apiToken);
        return user == null ? new TreeMap<>() : new TreeMap<>(user.statuses);
    }

    /** Ends the session, as signing in elsewhere does: the token then gets error code 1. */
    public synchronized void expire(String apiToken) {
        User user = usersByToken.get(apiToken);
        if (user != null && apiToken.equals(user.apiToken)) {
            user.apiToken = null;
        }
    }

    /**
     * Publishes a notification now. Its time is later than any actual_date handed out, so the
     * next notification_all of every client returns it. Returns its id.
     */
    public synchronized int publishNotification(String title, String body) {
        int id = 0;
        for (JsonObject row : notifications) {
            id = Math.max(id, row.get("id").getAsInt());
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", id + 1);
        row.addProperty("title", title);
        row.addProperty("body", body);
        row.addProperty("created", Math.max(now(), notificationsServedUpTo + 1));
        notifications.add(row);
        return id + 1;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = contentType != null
                    && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(body) : new HashMap<>();
            String token = exchange.getRequestHeaders().getFirst("X-Api-Token");
            if (token != null && token.isEmpty()) {
                token = null;
            }
            synchronized (this) {
                String rawQuery = exchange.getRequestURI().getQuery();
                requests.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
                answer = route(method + " " + path, query, form, body, token);
            }
            if (answer == null) {
                status = 404;
                answer = error(404, "Not found: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = error(500, "Server error: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String request, Map<String, String> query, Map<String, String> form,
                             String body, String token) {
        switch (request) {
            case "POST /users/login":
                return login(form);
            case "GET /sync":
                return sync(longOf(query.get("actual_date")), token);
            case "GET /notification_all":
                return notifications(longOf(query.get("actual_date")), token);
            case "POST /firebase_tokens":
                return anonymousPushToken(form.get("firebase_token[token]"));
            default:
                break;
        }
        User user = validUser(token);
        switch (request) {
            case "POST /update_my_progress":
                return user == null ? invalidToken() : updateProgress(user, form, token);
            case "DELETE /update_my_progress":
                return user == null ? invalidToken() : deleteProgress(user, query.get("lesson_id"));
            case "POST /update_status":
                return user == null ? invalidToken()
                        : updateStatus(user, form.get("lesson_ids"), form.get("status"));
            case "PATCH /users":
                return user == null ? invalidToken() : userPushToken(user, query.get("user[firebase_token]"));
            case "POST /promocodes/check":
                return user == null ? invalidToken() : checkPromoCode(body);
            default:
                return null;
        }
    }

    // ---- endpoints ----

    /** Finds or creates the user the sign-in token names; any earlier session of theirs ends. */
    private JsonObject login(Map<String, String> form) {
        String token = null;
        String prefix = null;
        String[][] fields = {
                {"firebase[id_token]", "firebase-id:"},
                {"facebook[access_token]", "fb-token:"},
                {"vk[access_token]", "vk-token:"}};
        for (String[] field : fields) {
            String value = form.get(field[0]);
            if (value != null && !value.isEmpty()) {
                token = value;
                prefix = field[1];
                break;
            }
        }
        String account = token != null && token.startsWith(prefix) ? accountOf(token) : null;
        if (account == null) {
            return error(LOGIN_REFUSED, token == null
                    ? "Sign-in refused: no token" : "Sign-in refused: unknown token");
        }
        User user = usersByAccount.computeIfAbsent(account, User::new);
        user.apiToken = newToken();
        usersByToken.put(user.apiToken, user);
        JsonObject answer = ok();
        answer.addProperty("api_token", user.apiToken);
        return answer;
    }

    /**
     * Content rows changed after since, ids deleted after it, and with a valid token the user's
     * progress changed after since through other tokens (the asking client has its own).
     */
    private JsonObject sync(long since, String token) {
        User user = null;
        if (token != null) {
            user = validUser(token);
            if (user == null) {
                return invalidToken();
            }
        }
        JsonObject data = new JsonObject();
        for (String type : CONTENT) {
            JsonArray actual = new JsonArray();
            for (JsonElement element : content.getAsJsonArray(type)) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("changed").getAsLong() > since) {
                    JsonObject sent = row.deepCopy();
                    sent.remove("changed");
                    // A lesson row replaces the client's copy, so it carries the user's status.
                    String status = user != null && type.equals("lessons")
                            ? user.statuses.get(sent.get("id").getAsInt()) : null;
                    if (status != null) {
                        sent.addProperty("status", status);
                    }
                    actual.add(sent);
                }
            }
            JsonArray deleted = new JsonArray();
            for (JsonElement element : content.getAsJsonArray("deleted")) {
                JsonObject row = element.getAsJsonObject();
                if (type.equals(row.get("type").getAsString()) && row.get("changed").getAsLong() > since) {
                    deleted.add(row.get("id").getAsInt());
                }
            }
            JsonObject group = new JsonObject();
            group.add("actual", actual);
            group.add("deleted", deleted);
            data.add(type, group);
        }
        if (user != null) {
            JsonArray mine = new JsonArray();
            for (Progress progress : user.progress.values()) {
                if (progress.changed > since && !token.equals(progress.by)) {
                    mine.add(progress.fields.deepCopy());
                }
            }
            data.add("my_progress", mine);
        }
        JsonObject answer = ok();
        answer.addProperty("actual_date", now());
        answer.add("data", data);
        return answer;
    }

    /** Stores or replaces the user's progress for the lesson. */
    private JsonObject updateProgress(User user, Map<String, String> form, String token) {
        Integer lessonId = knownLesson(form.get("lesson_id"));
        if (lessonId == null) {
            return error(BAD_REQUEST, "Unknown lesson: " + form.get("lesson_id"));
        }
        Progress old = user.progress.get(lessonId);
        JsonObject fields = new JsonObject();
        fields.addProperty("id", old != null ? old.fields.get("id").getAsInt() : nextProgressId);
        fields.addProperty("lesson_id", lessonId);
        for (String name : PROGRESS_NUMBERS) {
            String value = form.get(name);
            if (value != null) {
                Integer number = intOf(value);
                if (number == null) {
                    return error(BAD_REQUEST, "Not a number: " + name + "=" + value);
                }
                fields.addProperty(name, number);
            }
        }
        for (String name : PROGRESS_TEXTS) {
            if (form.get(name) != null) {
                fields.addProperty(name, form.get(name));
            }
        }
        // The same row sent again changes nothing, so it is not handed out again either.
        if (old == null || !old.fields.equals(fields)) {
            if (old == null) {
                nextProgressId++;
            }
            user.progress.put(lessonId, new Progress(fields, now(), token));
        }
        return ok();
    }

    private JsonObject deleteProgress(User user, String lessonId) {
        Integer id = intOf(lessonId);
        if (id == null) {
            return error(BAD_REQUEST, "Bad lesson_id: " + lessonId);
        }
        user.progress.remove(id);
        return ok();
    }

    private JsonObject updateStatus(User user, String lessonIds, String status) {
        if (status == null || !STATUSES.contains(status)) {
            return error(BAD_REQUEST, "Unknown status: " + status);
        }
        List<Integer> ids = new ArrayList<>();
        for (String part : lessonIds == null ? new String[0] : lessonIds.split(",")) {
            Integer id = knownLesson(part.trim());
            if (id == null) {
                return error(BAD_REQUEST, "Unknown lesson: " + part);
            }
            ids.add(id);
        }
        if (ids.isEmpty()) {
            return error(BAD_REQUEST, "No lesson_ids");
        }
        ids.forEach(id -> user.statuses.put(id, status));
        return ok();
    }

    private JsonObject userPushToken(User user, String pushToken) {
        if (pushToken == null || pushToken.isEmpty()) {
            return error(BAD_REQUEST, "No user[firebase_token]");
        }
        user.pushToken = pushToken;
        return ok();
    }

    private JsonObject anonymousPushToken(String pushToken) {
        if (pushToken == null || pushToken.isEmpty()) {
            return error(BAD_REQUEST, "No firebase_token[token]");
        }
        anonymousPushTokens.add(pushToken);
        return ok();
    }

    /** Notifications created after since; actual_date is never older than the newest sent. */
    private JsonObject notifications(long since, String token) {
        if (token != null && validUser(token) == null) {
            return invalidToken();
        }
        JsonArray data = new JsonArray();
        long upTo = now();
        for (JsonObject row : notifications) {
            long created = row.get("created").getAsLong();
            if (created > since) {
                data.add(row.deepCopy());
                upTo = Math.max(upTo, created);
            }
        }
        notificationsServedUpTo = Math.max(notificationsServedUpTo, upTo);
        JsonObject answer = ok();
        answer.add("data", data);
        answer.addProperty("actual_date", upTo);
        return answer;
    }

    /** The licence check: no code passes it. */
    private JsonObject checkPromoCode(String body) {
        String code;
        try {
            code = JsonParser.parseString(body).getAsJsonObject().get("promocode").getAsString();
        } catch (RuntimeException e) {
            return error(BAD_REQUEST, "No promocode");
        }
        return error(PROMO_REFUSED, "Promo code " + code + " is not valid");
    }

    // ---- helpers ----

    /** "provider:account" for a sign-in stand-in token, or null if it is none. */
    private static String accountOf(String token) {
        if (token == null) {
            return null;
        }
        if (token.startsWith("firebase-id:")) {
            String phone = token.substring("firebase-id:".length());
            return E164.matcher(phone).matches() ? "phone:" + phone : null;
        }
        String[][] providers = {{"fb-token:", "facebook:"}, {"vk-token:", "vk:"}};
        for (String[] provider : providers) {
            if (token.startsWith(provider[0])) {
                String name = token.substring(provider[0].length());
                return name.trim().isEmpty() ? null : provider[1] + name;
            }
        }
        return null;
    }

    private User validUser(String token) {
        User user = token == null ? null : usersByToken.get(token);
        return user != null && token.equals(user.apiToken) ? user : null;
    }

    private Integer knownLesson(String value) {
        Integer id = intOf(value);
        if (id != null) {
            for (JsonElement row : content.getAsJsonArray("lessons")) {
                if (row.getAsJsonObject().get("id").getAsInt() == id) {
                    return id;
                }
            }
        }
        return null;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", OK);
        return answer;
    }

    private static JsonObject error(int code, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("error_description", description);
        return answer;
    }

    private static JsonObject invalidToken() {
        return error(INVALID_TOKEN, "Invalid API token: the session has ended or was opened elsewhere");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Integer intOf(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long longOf(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> result = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return result;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    /** Reads backend/<name> from the class path; content rows must say when they changed. */
    private static JsonObject load(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                throw new IOException("missing resource /backend/" + name);
            }
            JsonObject data = JsonParser.parseReader(
                    new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (name.equals("content.json")) {
                for (String type : CONTENT) {
                    for (JsonElement row : data.getAsJsonArray(type)) {
                        row.getAsJsonObject().get("changed").getAsLong();
                    }
                }
                for (JsonElement row : data.getAsJsonArray("deleted")) {
                    // The app deletes synced ids by the field "id", which word links lack.
                    if ("word_links".equals(row.getAsJsonObject().get("type").getAsString())) {
                        throw new IOException("word_links cannot be listed as deleted");
                    }
                }
            }
            return data;
        }
    }
}
