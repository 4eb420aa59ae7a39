/*
 * Contract for the mine-page presenter: three independent loads, two of which let the caller
 * choose whether a loading indicator appears.
 */
package com.pelvatix.citymall.app.main.mine;

import com.pelvatix.citymall.base.Presenter;

/**
 * 我的Presenter. showLoading decides whether a load shows the loading indicator.
 */
public interface MinePresenter extends Presenter<MineView> {

    void loadOrderNums(boolean showLoading);

    void loadParams(boolean showLoading);

    void loadFeedbackUnreadCount();
}
