/*
 * Paging operations the bank list screen calls; the presenter owns the page number and page size.
 */
package com.pelvatix.citymall.app.wallet.banklist;

import com.pelvatix.citymall.base.Presenter;

public interface BankListPresenter extends Presenter<BankListView> {

    int getPageNo();

    int getPageSize();

    void refresh();

    void loadMore();

    void loadBankList(boolean showLoading);
}
