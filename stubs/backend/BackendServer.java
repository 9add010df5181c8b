// Stands in for the GeniePlanner back end (its REST server), which can't be had here: a small
// working server on loopback that serves every endpoint the app's managers call, from an in-memory
// store loaded from seed.json at each start.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()} (port from system property genie.backend.port, default 8099; a fresh
 * store from the seed each time), stop with {@link #stop()}. Alone: {@code main}.
 */
public final class BackendServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        store = new Store("http://localhost:" + port);
        store.loadSeed();
        new Api(store).register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(Integer.getInteger("genie.backend.port", 8099));
        server.http.start();
        return server;
    }

    /** Stops at once and frees the port. */
    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start();
        System.out.println("GeniePlanner back-end stand-in listening on http://localhost:" + server.port());
    }

    interface Handler {
        JsonElement handle(Call call) throws ApiError;
    }

    static final class ApiError extends Exception {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path.replace("{id}", "(\\d+)").replace(".", "\\."));
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** Path patterns are literal but for "{id}" (a number, read back with {@link Call#id}). */
    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    /** One request: path ids, query, body and the logged-in user. */
    static final class Call {
        final Matcher path;
        final Map<String, List<String>> query;
        final byte[] body;
        final String contentType;
        String token;
        long userId;

        Call(Matcher path, Map<String, List<String>> query, byte[] body, String contentType) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
        }

        long id(int group) {
            return Long.parseLong(path.group(group));
        }

        JsonElement json() throws ApiError {
            try {
                JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                return json == null ? JsonNull.INSTANCE : json;
            } catch (JsonParseException e) {
                throw new ApiError(400, "Invalid request");
            }
        }

        JsonObject object() throws ApiError {
            JsonElement json = json();
            if (!json.isJsonObject()) throw new ApiError(400, "Invalid request");
            return json.getAsJsonObject();
        }

        /** The object under key, e.g. "package" of {"package": {...}}; empty when absent. */
        JsonObject object(String key) throws ApiError {
            JsonElement inner = object().get(key);
            return inner != null && inner.isJsonObject() ? inner.getAsJsonObject() : new JsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            if (exchange.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                serveFile(exchange, path, query);
                return;
            }
            int status = 404;
            JsonElement reply;
            synchronized (store) {
                try {
                    reply = dispatch(exchange, path, query, body);
                    status = reply == null ? 204 : 200;
                } catch (ApiError e) {
                    status = e.status;
                    JsonObject error = new JsonObject();
                    error.addProperty("error", e.getMessage());
                    reply = error;
                }
                send(exchange, status, "application/json; charset=utf-8",
                        reply == null ? null : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", "{\"error\":\"Server error\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonElement dispatch(HttpExchange exchange, String path, Map<String, List<String>> query, byte[] body) throws ApiError {
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) continue;
            Call call = new Call(m, query, body, exchange.getRequestHeaders().getFirst("Content-Type"));
            call.token = exchange.getRequestHeaders().getFirst("Authorization");
            if (route.auth) {
                Long userId = call.token == null ? null : store.sessions.get(call.token);
                if (userId == null) throw new ApiError(401, "Not logged in");
                call.userId = userId;
            }
            return route.handler.handle(call);
        }
        throw new ApiError(404, "Not found");
    }

    /**
     * Uploaded files: for a logged-in user, or with a token from get_token. Task and progress
     * report files open by their url alone, as the app hands that url to the download manager.
     */
    private void serveFile(HttpExchange exchange, String path, Map<String, List<String>> query) throws IOException {
        byte[] bytes = null;
        String type = "application/octet-stream";
        synchronized (store) {
            Matcher m = Pattern.compile("/files/(\\d+)/.*").matcher(path);
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            List<String> token = query.get("token");
            if (m.matches()) {
                long id = Long.parseLong(m.group(1));
                boolean allowed = (header != null && store.sessions.containsKey(header))
                        || (token != null && Long.valueOf(id).equals(store.downloadTokens.get(token.get(0))))
                        || isTaskFile(id);
                JsonObject attachment = store.row("attachments", id);
                if (allowed && attachment != null && store.files.containsKey(id)) {
                    bytes = store.files.get(id);
                    type = attachment.get("file_content_type").getAsString();
                }
            }
        }
        if (bytes == null) {
            send(exchange, 404, "application/json; charset=utf-8", "{\"error\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, bytes);
        }
    }

    private boolean isTaskFile(long attachmentId) {
        for (String table : new String[]{"packages", "progress_reports"}) {
            for (JsonObject row : store.rows(table)) {
                if (Api.ids(row, "attachments_ids").contains(attachmentId)) return true;
            }
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) throws IOException {
        Map<String, List<String>> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** One file part of a multipart/form-data body. */
    static final class FilePart {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** Finds the part named partName (Retrofit 1 TypedFile parts), or null. */
    static FilePart filePart(Call call, String partName) {
        if (call.contentType == null || !call.contentType.startsWith("multipart/")) return null;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(call.contentType);
        if (!b.find()) return null;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find() && name.group(1).equals(partName)) {
                FilePart part = new FilePart();
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                part.fileName = file.find() ? file.group(1) : "file";
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(headers);
                part.contentType = type.find() ? type.group(1).trim() : "application/octet-stream";
                int dataStart = headersEnd + 4;
                part.bytes = java.util.Arrays.copyOfRange(body, dataStart, next - 2);
                return part;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
