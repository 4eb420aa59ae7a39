/*
 * Maps a successful BaseResp to a ResultWrapper holding both its data and the server message; a
 * failure becomes a UseCaseException with code and message only, without the data that DataMapper
 * passes on.
 */
package com.pelvatix.citymall.network;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseResp;

public class MessageResultMapper<T> implements io.reactivex.functions.Function<BaseResp<T>, ResultWrapper<T>> {

    @Override
    public ResultWrapper<T> apply(BaseResp<T> baseResp) {
        if (!baseResp.isSuccess()) {
            throw new UseCaseException(baseResp.getCode(), baseResp.getMessage());
        }
        return new ResultWrapper<>(baseResp.getData(), baseResp.getMessage());
    }
}
