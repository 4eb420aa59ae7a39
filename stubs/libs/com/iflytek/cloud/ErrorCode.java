// Plain stand-in for the iFlytek MSC SDK (com.iflytek.cloud.ErrorCode).
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** No usable network connection: the recognition service can't be reached. */
    public static final int ERROR_NO_NETWORK = 20001;
}
