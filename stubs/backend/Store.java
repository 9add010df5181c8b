// Stands in for the GeniePlanner back end (its database), which can't be had here: the in-memory
// store of the local back-end stand-in, loaded from seed.json at every start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows of each resource (keyed by the plural JSON key, e.g. "packages") as JsonObjects with
 * snake_case keys, dates as epoch seconds. All access is synchronized on the store.
 */
public final class Store {

    private static final Pattern RELATIVE_DATE = Pattern.compile("today([+-]\\d+)?");
    private static final long DAY = 24 * 3600;

    private final Map<String, TreeMap<Long, JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    final Map<Long, String> passwords = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<Long, List<String>> devices = new HashMap<>();
    final Map<Long, byte[]> files = new HashMap<>();
    final Map<String, Long> downloadTokens = new HashMap<>();
    final String baseUrl;
    private String minimalVersion = "1.0.0";
    private long version;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Rows of one resource, ascending by id (the live objects: change them, then call touch). */
    public synchronized List<JsonObject> rows(String table) {
        return new ArrayList<>(table(table).values());
    }

    public synchronized JsonObject row(String table, long id) {
        return table(table).get(id);
    }

    /** Adds a row: a new id unless it has one, created_at/updated_at unless set, a new hash. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long id = row.has("id") ? row.get("id").getAsLong() : nextId(table);
        lastIds.put(table, Math.max(id, lastIds.getOrDefault(table, 0L)));
        row.addProperty("id", id);
        if (!row.has("created_at")) row.addProperty("created_at", now());
        if (!row.has("updated_at")) row.addProperty("updated_at", row.get("created_at").getAsLong());
        row.addProperty("hash", nextHash());
        table(table).put(id, row);
        return row;
    }

    /** Marks a changed row: new hash and updated_at, so compare_all sends it again. */
    public synchronized void touch(JsonObject row) {
        row.addProperty("hash", nextHash());
        row.addProperty("updated_at", now());
    }

    public synchronized void delete(String table, long id) {
        table(table).remove(id);
    }

    public synchronized String minimalVersion() {
        return minimalVersion;
    }

    public synchronized void setMinimalVersion(String version) {
        minimalVersion = version;
    }

    /** Forgets every login token, so the next request with one gets 401. */
    public synchronized void dropSessions() {
        sessions.clear();
    }

    /** Whether the user holds a login token (logout forgets it). */
    public synchronized boolean hasSession(long userId) {
        return sessions.containsValue(userId);
    }

    synchronized long nextId(String table) {
        long id = lastIds.getOrDefault(table, 0L) + 1;
        lastIds.put(table, id);
        return id;
    }

    private String nextHash() {
        return Long.toHexString(System.nanoTime()) + "-" + (++version);
    }

    private TreeMap<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new TreeMap<>());
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Midnight UTC of today, in epoch seconds. */
    static long today() {
        return now() / DAY * DAY;
    }

    static String fileUrl(String baseUrl, long attachmentId, String fileName) {
        try {
            return baseUrl + "/files/" + attachmentId + "/" + java.net.URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads seed.json from the class path. Top-level values "today", "today+N", "today-N" become
     * epoch seconds; user "password" goes to the password table; attachment "content_base64"
     * becomes the served file.
     */
    void loadSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("backend/seed.json is not on the class path");
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                if (table.getKey().startsWith("_")) continue;
                if (table.getKey().equals("minimal_version")) {
                    minimalVersion = table.getValue().getAsString();
                    continue;
                }
                for (JsonElement element : table.getValue().getAsJsonArray()) {
                    JsonObject row = element.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> field : new ArrayList<>(row.entrySet())) {
                        Matcher m = field.getValue().isJsonPrimitive() && field.getValue().getAsJsonPrimitive().isString()
                                ? RELATIVE_DATE.matcher(field.getValue().getAsString()) : null;
                        if (m != null && m.matches()) {
                            row.addProperty(field.getKey(), today() + (m.group(1) == null ? 0 : Long.parseLong(m.group(1))) * DAY);
                        }
                    }
                    if (row.has("password")) {
                        passwords.put(row.get("id").getAsLong(), row.remove("password").getAsString());
                    }
                    if (row.has("content_base64")) {
                        byte[] bytes = Base64.getDecoder().decode(row.remove("content_base64").getAsString());
                        long id = row.get("id").getAsLong();
                        files.put(id, bytes);
                        row.addProperty("file_size", bytes.length);
                        row.addProperty("url", fileUrl(baseUrl, id, row.get("file_name").getAsString()));
                        if (row.get("file_content_type").getAsString().startsWith("image/")) {
                            row.addProperty("thumbnail_url", row.get("url").getAsString());
                            row.addProperty("medium_size_url", row.get("url").getAsString());
                            row.addProperty("large_size_url", row.get("url").getAsString());
                        }
                    }
                    insert(table.getKey(), row);
                }
            }
        }
    }

    static JsonArray wrapped(List<Long> values) {
        JsonArray array = new JsonArray();
        for (Long value : values) {
            JsonObject wrapper = new JsonObject();
            wrapper.addProperty("value", value);
            array.add(wrapper);
        }
        return array;
    }
}
