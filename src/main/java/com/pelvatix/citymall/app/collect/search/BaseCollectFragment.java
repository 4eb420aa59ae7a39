/*
 * Base class for collect search pages: loadData2 is the search hook, and getSearchKeyword reads
 * the host's keyword, returning "" outside CollectSearchActivity.
 */
package com.pelvatix.citymall.app.collect.search;

import com.pelvatix.citymall.base.BaseLazyFragment;

public abstract class BaseCollectFragment extends BaseLazyFragment {
    protected abstract void loadData2();

    public String getSearchKeyword() {
        if (getActivity() instanceof CollectSearchActivity) {
            return ((CollectSearchActivity) getActivity()).getKeyword();
        }
        return "";
    }
}
