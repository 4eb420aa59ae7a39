/*
 * Wraps any request payload in one generic envelope. The no-argument constructor leaves data null
 * until setData is called.
 */
package com.pelvatix.citymall.bean;

/**
 * Request body of /shopmall/post/req: the payload travels under "data".
 */
public class BaseReq<T> {
    private T data;

    public BaseReq() {
    }

    public BaseReq(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
