package com.pelvatix.citymall.network;

import com.pelvatix.citymall.bean.BaseResp;

/**
 * The same mapping as DataMapper: the data of a successful reply, a UseCaseException otherwise.
 */
public class ResponseMapper<T> implements io.reactivex.functions.Function<BaseResp<T>, T> {

    private final DataMapper<T> mapper = new DataMapper<>();

    @Override
    public T apply(BaseResp<T> baseResp) {
        return mapper.apply(baseResp);
    }
}
