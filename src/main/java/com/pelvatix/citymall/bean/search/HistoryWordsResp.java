/*
 * Read-only reply holding the history search terms; getSearchTerms returns the stored list, or
 * null.
 */
package com.pelvatix.citymall.bean.search;

import java.util.List;

public class HistoryWordsResp {

    private List<String> searchTerms;

    public List<String> getSearchTerms() {
        return searchTerms;
    }
}
