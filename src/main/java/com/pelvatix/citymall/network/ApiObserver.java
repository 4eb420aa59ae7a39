package com.pelvatix.citymall.network;

import com.pelvatix.citymall.base.UseCaseException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Subscriber of the api calls. Data goes to onSuccess. Every error arrives as a UseCaseException:
 * a failed reply as DataMapper threw it, a lost connection or HTTP error with level NET, anything
 * else with level ERROR. It goes to onFailure, which hands it to onError unless overridden.
 * Disposing the observer cancels its subscription.
 */
public abstract class ApiObserver<T> implements Observer<T>, Disposable {

    private Disposable upstream;

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
    }

    @Override
    public void dispose() {
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream != null && upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        UseCaseException ex;
        if (e instanceof UseCaseException) {
            ex = (UseCaseException) e;
        } else if (e instanceof IOException || e instanceof HttpException) {
            ex = new UseCaseException(UseCaseException.ErrorLevel.NET, null, "网络请求发生了错误", e);
        } else {
            ex = new UseCaseException(UseCaseException.ErrorLevel.ERROR, null, e.getMessage(), e);
        }
        onFailure(ex);
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(UseCaseException e) {
        onError(e);
    }

    public void onError(UseCaseException e) {
    }
}
