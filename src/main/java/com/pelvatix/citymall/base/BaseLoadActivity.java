/*
 * Implements LoadView for activities: errors and messages become toasts of their text, and the
 * loading indicator goes through the shared LoadViewManager instance, shown against this activity.
 */
package com.pelvatix.citymall.base;

import com.pelvatix.citymall.base.widget.LoadViewManager;

import lib.base.common.utils.ToastUtils;

public abstract class BaseLoadActivity extends BaseActivity implements LoadView{
    @Override
    public void showError(UseCaseException ex) {
            ToastUtils.show(this, ex.getMsg());
    }

    @Override
    public void showLoading2() {
        LoadViewManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadViewManager.getInstance().dismiss();
    }


    @Override
    public void showToast(String errorMessage) {
        ToastUtils.show(this, errorMessage);
    }
}
