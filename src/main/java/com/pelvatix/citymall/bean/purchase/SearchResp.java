/*
 * Read-only holder of a term list: getSearchTerms hands back the stored list itself, or null when
 * none was filled.
 */
package com.pelvatix.citymall.bean.purchase;

import java.util.List;

/**
 * The saved search terms, newest first as the server sends them.
 */
public class SearchResp {

    private List<String> searchTerms;

    public List<String> getSearchTerms() {
        return searchTerms;
    }
}
