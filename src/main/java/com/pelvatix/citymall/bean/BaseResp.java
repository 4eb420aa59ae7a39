/*
 * Generic reply envelope that callers can only read. With no setters, success stays false and the
 * other fields stay null unless they are filled when the reply is parsed.
 */
package com.pelvatix.citymall.bean;

/**
 * Reply of the mall server: {"success": true|false, "code": "…", "message": "…", "data": …}.
 */
public class BaseResp<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
