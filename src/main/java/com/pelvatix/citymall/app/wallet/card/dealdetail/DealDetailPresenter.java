/*
 * Presenter contract for a deal list screen that covers page type, paging, refresh, loading state
 * and loading deals.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import com.pelvatix.citymall.base.Presenter;

public interface DealDetailPresenter extends Presenter<DealDetailView> {

    int getPageType();

    void loadMore();

    void refresh();

    void loadDeals();

    void setLoading(boolean loading);
}
