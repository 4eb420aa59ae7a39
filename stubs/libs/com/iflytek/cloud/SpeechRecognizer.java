// Plain stand-in for the iFlytek MSC SDK (com.iflytek.cloud.SpeechRecognizer): the cloud recognizer can't be reached here, so listening fails with ERROR_NO_NETWORK.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** The recognizer; the init listener hears the result of setting it up, on the main thread. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    /** Key PARAMS with a null value clears every parameter. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        // The listener is never called here, whereas the SDK starts recording and reports volume,
        // results and errors through it.
        return ErrorCode.ERROR_NO_NETWORK;
    }

    public void stopListening() {
    }

    public boolean destroy() {
        params.clear();
        return true;
    }
}
