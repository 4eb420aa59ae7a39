package com.pelvatix.citymall.network;

import com.pelvatix.citymall.bean.BaseResp;

import j.a.r;
import j.a.x.b.a;

public class RxSchedulers {

    /**
     * DataMapper turns a failed response into UseCaseException, so subscribers get either the data
     * or an error.
     */
    public static <R, T extends BaseResp<R>> r<T, R> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(j.a.f0.a.b())
                .observeOn(a.a())
                .map(new DataMapper<>());
    }

    /**
     * onSubscribe runs when the subscription starts. onFinally runs once after completion, error
     * or disposal, so loading is hidden on every path.
     */
    public static <R, T extends BaseResp<R>> r<T, R> applyWithLoading(final ActivityObserver<R> observable) {
        return upstream -> upstream
                .subscribeOn(j.a.f0.a.b())
                .observeOn(a.a())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> observable.onSubscribe())
                .doFinally(observable::onFinally);
    }

    public static <R, T extends BaseResp<R>> r<T, ResultWrapper<R>> applyWithMessageResult(final ActivityObserver<ResultWrapper<R>> observable) {
        return upstream -> upstream
                .subscribeOn(j.a.f0.a.b())
                .observeOn(a.a())
                .map(new MessageResultMapper<>())
                .doOnSubscribe(disposable -> observable.onSubscribe())
                .doFinally(observable::onFinally);
    }

    public static <T> r<T, T> applySchedulersOnly() {
        return upstream -> upstream
                .subscribeOn(j.a.f0.a.b())
                .observeOn(a.a());
    }
}
