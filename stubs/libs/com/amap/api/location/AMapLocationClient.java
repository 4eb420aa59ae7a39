// Plain stand-in for AMap location (com.amap.api.location.AMapLocationClient): there is no location service here, so each request reports a location without a fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is stored but never read. Once or interval settings change nothing, and each
     * startLocation() answers exactly once.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** Answers, on the main thread, with a location that has no fix: no address, coordinates 0. */
    public void startLocation() {
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation("lbs"));
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
