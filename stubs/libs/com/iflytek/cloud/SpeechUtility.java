// Plain stand-in for the iFlytek MSC SDK (com.iflytek.cloud.SpeechUtility): the speech service set-up; there is no speech service here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /** params is "appid=…" and further "key=value" pairs. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        // The params string, appid included, is ignored here, whereas the SDK sets its speech
        // service up from it.
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
