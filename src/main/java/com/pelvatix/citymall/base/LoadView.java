/*
 * Feedback contract on top of LifecycleHost: loading indicator, error display and toasts.
 */
package com.pelvatix.citymall.base;

public interface LoadView extends LifecycleHost {
    /**
     * 显示错误信息
     */
    void showError(UseCaseException ex);

    void showLoading2();

    void hideLoading();

    /**
     * 显示toast
     *
     */
    void showToast(String errorMessage);


}
