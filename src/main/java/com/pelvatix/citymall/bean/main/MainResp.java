/*
 * Read-only list of records whose content is still raw text, so getting a MainItem needs a second
 * parse. records itself may be null.
 */
package com.pelvatix.citymall.bean.main;

import java.util.List;

/**
 * content holds the JSON of one MainItem.
 */
public class MainResp {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
