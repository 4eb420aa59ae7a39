// Plain stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push.CloudPushService): there is no push service here, so the device never gets registered.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {

    /** Registration fails: the push service can't be reached. */
    public void register(Context context, CommonCallback callback) {
        if (callback != null) {
            // The callback runs synchronously inside register(). The SDK reports only after
            // contacting its server.
            callback.onFailed("-1", "push service not available");
        }
    }

    /** The device id the push service gave this device; null, as none was given. */
    public String getDeviceId() {
        return null;
    }
}
