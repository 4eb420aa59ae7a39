/*
 * Fragment counterpart of BaseLoadActivity: toasts and the LoadViewManager indicator use the
 * activity from getActivity(), and BaseFragment supplies LifecycleHost's getLifecycleOwner and
 * isActive.
 */
package com.pelvatix.citymall.base;

import com.pelvatix.citymall.base.widget.LoadViewManager;

import lib.base.common.utils.ToastUtils;

public class BaseLoadFragment extends BaseFragment implements LoadView {
    @Override
    public void showError(UseCaseException ex) {
            ToastUtils.show(getActivity(), ex.getMsg());
    }

    @Override
    public void showLoading2() {
        LoadViewManager.getInstance().show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadViewManager.getInstance().dismiss();
    }

    @Override
    public void showToast(String errorMessage) {
        ToastUtils.show(getActivity(), errorMessage);
    }
}
