/*
 * Implemented by the activity hosting search fragments, which share its config and keyword.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage;

public interface SearchHost {
    SearchConfig getSearchConfig();
    void setKeyword(String keyword);

    String getKeyword();
}
