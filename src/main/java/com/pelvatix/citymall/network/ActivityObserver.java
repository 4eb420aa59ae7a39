/*
 * Base RxJava observer for requests tied to a screen, driving a LoadView: it shows loading on
 * subscribe, hides it in a finally step and sends errors to showError. The view is held weakly,
 * and each callback does nothing once the view is gone or reports inactive, so a request that
 * outlives its screen never touches it or delivers results.
 */
package com.pelvatix.citymall.network;

import androidx.lifecycle.LifecycleOwner;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.base.UseCaseException;

import java.lang.ref.WeakReference;

public abstract class ActivityObserver<T> extends ApiObserver<T> {
    private WeakReference<LoadView> activityRef;
    private boolean dismissOnComplete;

    protected ActivityObserver(LoadView loadView) {
        this(loadView, true);
    }

    /**
     * When dismissOnComplete is false, onSubscribe shows no loading, though onFinally still calls
     * hideLoading.
     */
    protected ActivityObserver(LoadView loadView, boolean dismissOnComplete) {
        activityRef = new WeakReference<>(loadView);
        this.dismissOnComplete = dismissOnComplete;
    }

    @Override
    public void onError(UseCaseException ex) {
        if (activityRef.get() == null || !activityRef.get().isActive()) {
            return;
        }
        activityRef.get().showError(ex);
    }

    /**
     * Throws instead of returning null, so it can only be used while the view is still reachable.
     */
    public LifecycleOwner getOwner() {
        LifecycleOwner owner = activityRef.get() != null ? activityRef.get().getLifecycleOwner() : null;
        if (owner == null) {
            throw new IllegalStateException("Owner 为空");
        }
        return owner;
    }

    public void onFinally() {
        if (activityRef.get() == null || !activityRef.get().isActive()) {
            return;
        }
        activityRef.get().hideLoading();
    }

    public void onSubscribe() {
        if (!dismissOnComplete) {
            return;
        }
        if (activityRef.get() == null || !activityRef.get().isActive()) {
            return;
        }
        activityRef.get().showLoading2();
    }

    @Override
    public void onNext(T t) {
        // Results reach ApiObserver's onNext only while the view is active.
        if (activityRef.get() == null || !activityRef.get().isActive()) {
            return;
        }
        super.onNext(t);
    }
}
