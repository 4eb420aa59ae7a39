/*
 * Unchecked error carrying a severity level, a code, a user-facing message and an optional data
 * payload; the two constructors that take only strings set the level to FAIL.
 */
package com.pelvatix.citymall.base;

public class UseCaseException extends RuntimeException {
    public enum ErrorLevel{
        FAIL,
        ERROR,
        NET
    }

    private final ErrorLevel level;
    private String code;

    private Object data;

    private String message;

    /**
     * Leaves code null; msg becomes the message.
     */
    public UseCaseException(ErrorLevel level, String msg){
        this(level, null, msg, null);
    }

    /**
     * The second argument is stored as the code and the third as the message that getMsg returns.
     */
    public UseCaseException(ErrorLevel level, String msg, String content){
        this(level, msg, content, null);
    }

    public UseCaseException(ErrorLevel level, String msg, String content, Throwable r){
        // The message also goes to the superclass, so getMessage and getMsg return the same text.
        super(content, r);
        this.level = level;
        this.code = msg;
        this.message = content;
    }

    public UseCaseException(String code, String errorMessage) {
        this(ErrorLevel.FAIL, code, errorMessage);
    }

    public UseCaseException(String code, String errorMessage, Object data) {
        this(ErrorLevel.FAIL, code, errorMessage);
        this.data = data;
    }

    public String getCode() {
        return this.code;
    }

    public String getMsg() {
        return message;
    }

    public ErrorLevel getLevel() {
        return level;
    }


    @Override
    public String toString() {
        // Example: level FAIL, code E1 and message x give UseCaseException{level=FAIL, code='E1',
        // msg='x'}.
        return String.format("UseCaseException{level=%s, code='%s', msg='%s'}", level, code, message);
    }

    public Object getData() {
        return data;
    }
}
