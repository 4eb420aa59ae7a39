/*
 * Drives the complaint list: first load, pull-to-refresh, next page, and a direct load with an
 * optional loading indicator.
 */
package com.pelvatix.citymall.app.platformcomplaint;

import com.pelvatix.citymall.base.Presenter;

public interface PlatformComplainPresenter extends Presenter<PlatformComplainView> {
    void refresh();

    void loadMore();

    void loadData(boolean showLoading);
}
