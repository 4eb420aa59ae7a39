package com.pelvatix.citymall.network;

import com.pelvatix.citymall.base.LoadView;

/**
 * An ActivityObserver: loading and errors go to the given view.
 */
public abstract class BillListPresenter<T> extends ActivityObserver<T> {

    protected BillListPresenter(LoadView loadView) {
        super(loadView);
    }
}
