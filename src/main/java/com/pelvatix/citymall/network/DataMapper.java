/*
 * Unwraps a BaseResp into its data for an RxJava map step; an unsuccessful response becomes a
 * UseCaseException carrying code, message and data, so it reaches onError instead.
 */
package com.pelvatix.citymall.network;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseResp;

public final class DataMapper<T> implements io.reactivex.functions.Function<BaseResp<T>, T> {

    @Override
    public T apply(BaseResp<T> baseResp) {
        if (!baseResp.isSuccess()) {
            throw new UseCaseException(baseResp.getCode(), baseResp.getMessage(), baseResp.getData());
        }
        return baseResp.getData();
    }
}
