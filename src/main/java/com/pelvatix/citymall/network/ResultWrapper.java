/*
 * Immutable pair of response data and server message, built by MessageResultMapper.
 */
package com.pelvatix.citymall.network;

public class ResultWrapper<T> {

    private T data;
    private String message;

    public ResultWrapper(T data, String message) {
        this.data = data;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
