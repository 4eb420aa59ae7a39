/*
 * Defers data loading until the fragment both has a view and is visible, whichever happens last.
 * Visibility arrives from onHiddenChanged for show/hide transactions and from setUserVisibleHint
 * for pager-style hosts, and both go through dispatchVisible or dispatchInvisible. Each visible
 * dispatch calls tryLazyLoad. firstLoad is reset in onCreateView, so every newly created view
 * loads once, and setForceLoad asks for one more load at the next qualifying call.
 */
package com.pelvatix.citymall.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class BaseLazyFragment extends BaseLoadFragment {
    private boolean firstLoad = true;
    private boolean forceLoad = false;
    private boolean viewCreated;
    private boolean visible;

    public boolean isVisibleToUser() {
        return visible;
    }

    public boolean isViewCreated() {
        return this.viewCreated;
    }

    // Loads data once the view exists and is visible, on the first display or when forced.
    protected void tryLazyLoad() {
        // onVisibleToUser fires on every qualifying call, even when no load follows. Example: a
        // true hint before the view exists only records visible, and the tryLazyLoad call in
        // onCreateView then loads.
        if (this.isViewCreated() && this.isVisibleToUser()) {
            this.onVisibleToUser();
            if (this.forceLoad || needsFirstLoad()) {
                this.forceLoad = false;
                this.firstLoad = false;
                loadData();
            }
        }
    }

    protected void onInvisibleToUser() {
    }

    protected void onVisibleToUser() {
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    protected void dispatchVisible() {
        this.visible = true;
        this.tryLazyLoad();
    }

    protected abstract void loadData();

    public void readArguments(Bundle arguments) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.size() > 0) {
            readArguments(arguments);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset before tryLazyLoad so a recreated view loads again; viewCreated is set only after
        // createView returns, so loadData runs after the subclass builds its view but before the
        // view is returned to the framework.
        firstLoad = true;
        View view = createView(inflater, container, savedInstanceState);
        viewCreated = true;
        this.tryLazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    protected void dispatchInvisible() {
        this.visible = false;
        this.onInvisibleToUser();
    }

    public boolean needsFirstLoad() {
        return firstLoad;
    }

    protected abstract View createView(LayoutInflater inflater,
                                       @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
