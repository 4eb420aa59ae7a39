/*
 * Transformers for compose that subscribe upstream on the io scheduler and deliver on the Android
 * main thread, optionally unwrapping BaseResp and driving an ActivityObserver's loading state.
 */
package com.pelvatix.citymall.network;

import com.pelvatix.citymall.bean.BaseResp;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxSchedulers {

    /**
     * Only unwraps data; a failed response reaches onError as a UseCaseException.
     */
    public static <R, T extends BaseResp<R>> ObservableTransformer<T, R> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new DataMapper<>());
    }

    /**
     * The given observer only supplies loading hooks here: onSubscribe may show loading when
     * subscription starts, and doFinally calls onFinally after completion, error or disposal, so
     * loading is hidden in each case.
     */
    public static <R, T extends BaseResp<R>> ObservableTransformer<T, R> applyWithLoading(final ActivityObserver<R> observable) {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> observable.onSubscribe())
                .doFinally(observable::onFinally);
    }

    /**
     * Same flow, but keeps the server message alongside the data.
     */
    public static <R, T extends BaseResp<R>> ObservableTransformer<T, ResultWrapper<R>> applyWithMessageResult(final ActivityObserver<ResultWrapper<R>> observable) {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new MessageResultMapper<>())
                .doOnSubscribe(disposable -> observable.onSubscribe())
                .doFinally(observable::onFinally);
    }

    /**
     * Threading only, for streams that are not BaseResp.
     */
    public static <T> ObservableTransformer<T, T> applySchedulersOnly() {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
