// Stand-in for the mall's own backend (not available): the in-memory data it serves and keeps.
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every data/*.json file becomes a table named after the file (accounts, shops, products, ...).
 * Handlers read and change the tables in place, so what the app writes is what a later read
 * returns; nothing is written back to disk. "${baseUrl}" in a file is replaced by the server's
 * own address, so image links point at this server. "${daysAgo:N}" is replaced by the day N days
 * before today (yyyy-MM-dd), "${daysAgo:N:pattern}" by that day in the pattern (e.g. yyyyMMdd);
 * the time of day follows as plain text ("${daysAgo:1} 08:12:30", "${daysAgo:1:yyyyMMdd}081230"),
 * so the rows the app lists within its default date ranges (the last 30 days, yesterday, ...)
 * stay recent. Rows whose handler reckons with the day count (statements, quotations, the 代仓
 * files) keep it as a number, daysAgo.
 */
public final class Store {

    /** System property naming the data folder; default stubs/server/data under the working dir. */
    public static final String DATA_DIR_PROPERTY = "citymall.server.data";

    private static final Pattern DAYS_AGO = Pattern.compile("\\$\\{daysAgo:(\\d+)(?::([^}]+))?\\}");

    private final Map<String, JsonElement> tables = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 100000000L);
    private final String baseUrl;
    /** Raised whenever the data sent by getCache (user, shops, categories) changes. */
    private long version = 1;

    private Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static Path dataDir() {
        String dir = System.getProperty(DATA_DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            return Paths.get(System.getProperty("user.dir"), "stubs", "server", "data");
        }
        return Paths.get(dir);
    }

    public static Store load(Path dir, String baseUrl) throws IOException {
        Store store = new Store(baseUrl);
        if (!Files.isDirectory(dir)) {
            throw new IOException("data folder not found: " + dir.toAbsolutePath()
                    + " (set -D" + DATA_DIR_PROPERTY + "=<folder>)");
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                String text = datesOf(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                        .replace("${baseUrl}", baseUrl));
                // lenient: the files start with a // comment line
                JsonReader reader = new JsonReader(new StringReader(text));
                reader.setLenient(true);
                store.tables.put(name.substring(0, name.length() - ".json".length()),
                        JsonParser.parseReader(reader));
            }
        }
        return store;
    }

    private static String datesOf(String text) {
        Matcher m = DAYS_AGO.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, daysAgo(Integer.parseInt(m.group(1)), m.group(2) == null ? "yyyy-MM-dd" : m.group(2)));
        }
        return m.appendTail(out).toString();
    }

    /**
     * The day the given number of days before today in the pattern: what "${daysAgo:N:pattern}"
     * in a data file becomes.
     */
    public static String daysAgo(int days, String pattern) {
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern(pattern, Locale.ROOT));
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ---- tables ----

    /**
     * The rows of a list table; a table no file holds starts empty and is kept.
     */
    public JsonArray table(String name) {
        JsonElement e = tables.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            tables.put(name, e);
        }
        return e.getAsJsonArray();
    }

    /**
     * A table held as one object (e.g. banners).
     */
    public JsonObject object(String name) {
        JsonElement e = tables.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            tables.put(name, e);
        }
        return e.getAsJsonObject();
    }

    public List<JsonObject> rows(String table) {
        return Json.list(table(table));
    }

    public List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * The first row whose member equals the value, or null.
     */
    public JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject row : rows(table)) {
            if (value.equals(Json.str(row, key))) {
                return row;
            }
        }
        return null;
    }

    public void insert(String table, JsonObject row) {
        table(table).add(row);
    }

    public boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /**
     * A fresh id: the prefix and a number unique within this server; the ids the app reads are
     * numeric (its beans hold many as long or int), so those take the prefix "".
     */
    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public long version() {
        return version;
    }

    public void bumpVersion() {
        version++;
    }

    // ---- sessions (accessToken → purchaserUserID) ----

    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, Json.str(account, "purchaserUserID"));
        return token;
    }

    public JsonObject accountByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String userId = sessions.get(token);
        return userId == null ? null : find("accounts", "purchaserUserID", userId);
    }

    public void dropToken(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    // ---- uploaded files ----

    public String saveUpload(byte[] content, String extension) {
        String name = newId("up") + extension;
        uploads.put(name, content);
        return baseUrl + "/files/" + name;
    }

    public byte[] upload(String name) {
        return uploads.get(name);
    }
}
