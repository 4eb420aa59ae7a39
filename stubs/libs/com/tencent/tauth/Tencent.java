// Plain stand-in for the QQ open SDK (com.tencent.tauth.Tencent): there is no QQ here, so shares end with an error and no QQ result comes back.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Whether the QQ app is installed on this device. */
    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            // This is called at once, even when QQ is installed. The SDK instead opens QQ and
            // reports the share later through onActivityResultData.
            listener.onError(new UiError(-1, "QQ SDK not available", "QQ分享不可用"));
        }
    }

    /** Hands a QQ activity result to the listener; there are none here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
