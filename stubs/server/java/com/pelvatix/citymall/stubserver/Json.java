// Stand-in for the mall's own backend (not available): small helpers for reading and building the JSON it serves.
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe accessors: a missing or null member reads as "", 0 or an empty list, the way a lenient
 * client would send it.
 */
public final class Json {

    private Json() {
    }

    public static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    public static double num(JsonObject o, String key) {
        String s = str(o, key).trim();
        if (s.isEmpty() || "null".equals(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int integer(JsonObject o, String key, int def) {
        String s = str(o, key).trim();
        if (s.isEmpty() || "null".equals(s)) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equals(s) || "1".equals(s);
    }

    public static JsonObject obj(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public static List<JsonObject> list(JsonObject o, String key) {
        if (o == null) {
            return new ArrayList<>();
        }
        return list(o.get(key));
    }

    public static List<JsonObject> list(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    out.add(item.getAsJsonObject());
                }
            }
        }
        return out;
    }

    public static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonNull()) {
                    out.add(item.getAsString());
                }
            }
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            // a comma separated string, e.g. "1,5,16,24"
            for (String part : e.getAsString().split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) {
            a.add(item);
        }
        return a;
    }

    /**
     * Copies the object without the members named, e.g. the server-only ones of the data files.
     */
    public static JsonObject copyWithout(JsonObject o, String... skip) {
        JsonObject c = o.deepCopy();
        for (String key : skip) {
            c.remove(key);
        }
        return c;
    }

    /**
     * Money rounded to two places, as a number.
     */
    public static JsonPrimitive money(double value) {
        return new JsonPrimitive(round(value));
    }

    public static double round(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Quantities keep their fraction only when they have one: 3.0 becomes 3, 2.5 stays.
     */
    public static JsonPrimitive qty(double value) {
        if (value == Math.rint(value)) {
            return new JsonPrimitive((long) value);
        }
        return new JsonPrimitive(value);
    }

    /**
     * One page of the list; pageNum starts at 1, a missing pageNum or pageSize means 1 and 20.
     */
    public static <T> List<T> page(List<T> all, JsonObject req) {
        int pageNum = Math.max(1, integer(req, "pageNum", 1));
        int pageSize = integer(req, "pageSize", 20);
        if (pageSize <= 0) {
            pageSize = 20;
        }
        int from = (pageNum - 1) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
