package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the school's REST server, which cannot be had here. It answers the endpoints that
 * the app's ApiService calls, from state held in memory and seeded from stubs/server/seed.json;
 * every reply is computed from the request and that state. It listens on loopback at the address
 * that the app's one server setting (R.string.server_url) names.
 *
 * Replies have the shape {"code": 0, "msg": "...", "data": ...}; a refused request has a non-zero
 * code and a message. SMS codes are written to this server's log, which stands in for the SMS
 * gateway. Run it as a program to serve until stopped.
 */
public class SchoolServer implements AutoCloseable {

    /** Code of a refused request, and of a request without a valid login. */
    public static final int CODE_REFUSED = 1;
    public static final int CODE_TOKEN_INVALID = 401;

    static final Path SETTING = Paths.get("src/main/res/values/strings.xml");
    static final Path SEED = Paths.get("stubs/server/seed.json");
    /** Files the server holds from the start (covers, courseware, audio), served at /files/. */
    static final Path FILES = Paths.get("stubs/server/files");
    private static final Logger LOG = Logger.getLogger("SchoolServer");
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    /** The state; tests may change it (e.g. a newer app version) through the server object. */
    public final JsonObject state;
    /** This server's address, as the app's setting names it (no trailing slash). */
    final String url;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    /** Uploaded files by the path they are served at. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** A request that the server refuses, with the message the app shows. */
    static class Refused extends Exception {
        final int code;

        Refused(String msg) {
            this(CODE_REFUSED, msg);
        }

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint: the request's JSON parameters and the logged-in user (null if open). */
    interface Endpoint {
        JsonElement handle(JsonObject params, JsonObject user) throws Refused;
    }

    /** A page (HTML) for the user whose token is the query parameter "authorization". */
    interface Page {
        String html(Map<String, String> query, JsonObject user) throws Refused;
    }

    public SchoolServer(String serverUrl) throws IOException {
        state = GSON.fromJson(Files.readString(SEED), JsonObject.class);
        url = serverUrl.replaceAll("/+$", "");
        URI uri = URI.create(serverUrl);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        http.createContext("/", this::serve);
        AccountEndpoints.register(this);
        BookEndpoints.register(this);
        ClassEndpoints.register(this);
        ExerciseEndpoints.register(this);
        UserEndpoints.register(this);
        http.start();
        LOG.info("school server stand-in listening at " + serverUrl);
    }

    /** Starts the server at the address the app's setting names. */
    public static SchoolServer fromSetting() throws IOException {
        return new SchoolServer(serverUrl());
    }

    /** The value of the app's server setting, R.string.server_url. */
    public static String serverUrl() throws IOException {
        Matcher m = Pattern.compile("<string name=\"server_url\">([^<]+)</string>")
                .matcher(Files.readString(SETTING));
        if (!m.find()) {
            throw new IOException("no server_url in " + SETTING);
        }
        return m.group(1);
    }

    public static void main(String[] args) throws Exception {
        fromSetting();
    }

    /** An endpoint open to anyone. */
    void open(String path, Endpoint endpoint) {
        endpoints.put("/v1/" + path, endpoint);
    }

    /** An endpoint that needs a valid login token. */
    void user(String path, Endpoint endpoint) {
        endpoints.put("/v1/" + path, (params, user) -> {
            if (user == null) {
                throw new Refused(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return endpoint.handle(params, user);
        });
    }

    /** A page that the app's WebView loads, open to the user named by the query's token. */
    void page(String path, Page page) {
        pages.put("/v1/" + path, page);
    }

    /** Marks the order paid, as the billing service would once the payment went through (for tests). */
    public synchronized void markPaid(String orderNum) {
        UserEndpoints.markPaid(this, orderNum);
    }

    // ---- state ----

    JsonArray table(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    JsonObject find(String table, String field, JsonElement value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (value != null && value.equals(row.get(field))) {
                return row;
            }
        }
        return null;
    }

    int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    // ---- logins and SMS codes ----

    String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** Makes a fresh random code for the phone and writes it to the log (the SMS gateway). */
    void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        LOG.info("SMS to " + phone + ": verification code " + code);
    }

    /** Checks a code sent to the phone; a used code is spent. */
    void checkSms(String phone, String code, boolean spend) throws Refused {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Refused("验证码错误");
        }
        if (spend) {
            smsCodes.remove(phone);
        }
    }

    /** The last code sent to the phone, as the SMS would show it (for tests). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Endpoint endpoint = endpoints.get(path);
            if (pages.containsKey(path)) {
                servePage(exchange, pages.get(path));
                return;
            }
            if (endpoint == null && "GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path);
                return;
            }
            if (endpoint == null) {
                reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject params = params(exchange);
            Integer userId = tokens.get(exchange.getRequestHeaders().getFirst("authorization"));
            JsonObject user = userId == null ? null : find("users", "id", GSON.toJsonTree(userId));
            JsonObject body = new JsonObject();
            synchronized (this) {
                try {
                    JsonElement data = endpoint.handle(params, user);
                    body.addProperty("code", 0);
                    body.addProperty("msg", "success");
                    body.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (Refused refused) {
                    body.addProperty("code", refused.code);
                    body.addProperty("msg", refused.getMessage());
                    body.add("data", JsonNull.INSTANCE);
                }
            }
            reply(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void servePage(HttpExchange exchange, Page page) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        Integer userId = tokens.get(query.get("authorization"));
        int status = 200;
        String html;
        synchronized (this) {
            try {
                if (userId == null) {
                    throw new Refused(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
                }
                html = page.html(query, find("users", "id", GSON.toJsonTree(userId)));
            } catch (Refused refused) {
                status = refused.code == CODE_TOKEN_INVALID ? 401 : 400;
                html = "<!DOCTYPE html><html><body><p>" + refused.getMessage() + "</p></body></html>";
            }
        }
        reply(exchange, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** JSON parameters; an uploaded file is stored and its path given as the parameter "file". */
    private JsonObject params(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            return upload(body, type.substring(type.indexOf("boundary=") + 9));
        }
        String text = new String(body, StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : GSON.fromJson(text, JsonObject.class);
    }

    private synchronized JsonObject upload(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject params = new JsonObject();
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find() || name.start() > end) {
                continue;
            }
            String content = part.substring(end + 4, part.length() - 2);
            String path = "/uploads/" + UUID.randomUUID() + "-" + name.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
            params.addProperty("file", path);
        }
        return params;
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = uploads.get(path);
        Path file = FILES.resolve(path.replaceFirst("^/files/", "")).normalize();
        if (bytes == null && path.startsWith("/files/") && file.startsWith(FILES) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        }
        if (bytes == null) {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(Paths.get(path));
        reply(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
