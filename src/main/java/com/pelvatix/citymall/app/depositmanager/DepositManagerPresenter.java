/*
 * Loading operations for the deposit list: the current page, a reset to the first page, and the
 * next page.
 */
package com.pelvatix.citymall.app.depositmanager;

import com.pelvatix.citymall.base.Presenter;

public interface DepositManagerPresenter  extends Presenter<DepositManagerView> {
    void loadList(boolean showLoading);

    void refresh();

    void loadMore();
}
