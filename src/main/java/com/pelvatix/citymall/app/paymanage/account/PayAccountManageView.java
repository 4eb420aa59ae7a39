/*
 * Screen callbacks for reporting save success and showing or hiding loading.
 */
package com.pelvatix.citymall.app.paymanage.account;

import com.pelvatix.citymall.base.LoadView;

public interface PayAccountManageView extends LoadView {
    void onSaveSuccess();

    void showLoading();

    void hideLoading5();
}
