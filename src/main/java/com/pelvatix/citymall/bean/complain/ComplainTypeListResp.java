/*
 * Holds one complaint-type entry as a key/value pair plus an extra text field. Beneath it sits a
 * nested list of Reason key/value pairs, so callers read the type's own key and value and then
 * walk getChildren for its reasons.
 */
package com.pelvatix.citymall.bean.complain;

import java.util.List;

public class ComplainTypeListResp {
    /**
     * Returned and replaced by reference with no copy, and null until setChildren is called.
     */
    private List<Reason> children;
    private String key;
    private String other;
    private String value;

    public List<Reason> getChildren() {
        return children;
    }

    public String getKey() {
        return key;
    }

    public String getOther() {
        return other;
    }

    public String getValue() {
        return value;
    }

    public void setChildren(List<Reason> children) {
        this.children = children;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static class Reason {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
