// Stand-in for the mall's own backend (not available): one request as a handler sees it.
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The pv, the headers and the "data" object of the body, plus the store and the session of the
 * accessToken header.
 */
public final class Call {

    private final String pv;
    private final Map<String, String> headers;
    private final JsonObject data;
    private final Store store;

    Call(String pv, Map<String, String> headers, JsonObject data, Store store) {
        this.pv = pv;
        this.headers = headers;
        this.data = data == null ? new JsonObject() : data;
        this.store = store;
    }

    public String pv() {
        return pv;
    }

    public Store store() {
        return store;
    }

    public JsonObject data() {
        return data;
    }

    /**
     * Header value, "" when absent (names compared without case).
     */
    public String header(String name) {
        String value = headers.get(name.toLowerCase());
        return value == null ? "" : value;
    }

    public String str(String key) {
        return Json.str(data, key);
    }

    public int integer(String key, int def) {
        return Json.integer(data, key, def);
    }

    public double num(String key) {
        return Json.num(data, key);
    }

    public List<JsonObject> list(String key) {
        return Json.list(data, key);
    }

    public String token() {
        return header("accessToken");
    }

    /**
     * The account of the accessToken header, or null for a guest or an unknown token.
     */
    public JsonObject userOrNull() {
        return store.accountByToken(token());
    }

    /**
     * The account of the accessToken header; refuses the request when there is none.
     */
    public JsonObject user() {
        JsonObject account = userOrNull();
        if (account == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return account;
    }

    /**
     * A member that must be present; refuses the request when it is empty.
     */
    public String required(String key, String label) {
        String value = str(key);
        if (value.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, label + "不能为空");
        }
        return value;
    }
}
