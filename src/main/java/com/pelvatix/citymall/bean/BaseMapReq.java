/*
 * Ordered string key-value request filled through its Builder, whose toString renders the entries
 * as comma-separated key:value pairs. The LinkedHashMap keeps insertion order, and putting a key
 * again replaces its value but keeps its first position.
 */
package com.pelvatix.citymall.bean;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseMapReq {
    private LinkedHashMap<String, String> data = new LinkedHashMap<>();

    private BaseMapReq() {
    }

    private String get(String key) {
        return data.get(key);
    }

    private void put(String key, String value) {
        data.put(key, value);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static class Builder {
        private BaseMapReq mReq = new BaseMapReq();

        /**
         * Returns the same instance the builder fills, so later put calls still change it.
         */
        public BaseMapReq create() {
            return mReq;
        }

        public Builder put(String key, String value) {
            mReq.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : mReq.data.entrySet()) {
                // Entries with null or empty values are skipped, e.g. a=1, b="", c=2 renders as
                // "a:1,c:2".
                if (!TextUtils.isEmpty(entry.getValue())) {
                    builder.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
                }
            }
            // drop the trailing separator
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            return builder.toString();
        }
    }
}
