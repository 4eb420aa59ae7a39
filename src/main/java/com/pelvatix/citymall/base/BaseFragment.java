/*
 * Base fragment that caches view lookups by id against rootView, which subclasses assign, and
 * returns itself as the lifecycle owner. Subclasses implementing LifecycleHost get
 * getLifecycleOwner and isActive from here. onDestroyView drops both the cache and rootView, so
 * lookups on a recreated view hit the new hierarchy, not stale views.
 */
package com.pelvatix.citymall.base;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import base.lib.core.utils.LogUtils;

public class BaseFragment extends Fragment {

    protected View rootView;
    private SparseArray<View> viewCache = new SparseArray<>();

    /**
     * rootView must be set before this is called; a null result is cached but misses again on the
     * next call, so it is looked up again.
     */
    public <T extends View> T findView(int viewId) {
        View ret = viewCache.get(viewId);
        if (ret == null) {
            ret = rootView.findViewById(viewId);
            viewCache.put(viewId, ret);
        }
        return (T) ret;
    }

    public void setViewVisible(int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("ZYS", this.getClass().getName());
    }

    @Override
    public void onDestroyView() {
        viewCache.clear();
        rootView = null;
        super.onDestroyView();
    }

}
