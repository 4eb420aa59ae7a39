/*
 * Wraps ARouter navigation. Most helpers build a postcard for a path, attach extras under fixed
 * keys, set a LoginInterceptor as provider and navigate. Depending on the helper, they navigate
 * plainly, for a result, or finish the calling activity once the target is reached. The fixed keys
 * are "bundle", "parcelable", "object" and "object0" upward, and receivers must read the same
 * keys. The two login helpers skip the provider and pass the requested path as "DESTINATION" to
 * the login route.
 */
package com.pelvatix.citymall.utils.router;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 封装了路由的接口
 */
public class RouterUtils {

    public static Fragment getFragment(String path) {
        // The cast requires the path to resolve to a Fragment route.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    private static Postcard buildPostcard(String path, Object value) {
        Postcard postcard = ARouter.getInstance().build(path);
        // A null value returns no postcard at all, rather than one without extras.
        if (value == null) {
            return null;
        }
        // Dispatches on the simple class name. Only String, Integer, Boolean, Float and Long are
        // attached under "object"; Double and any other type navigate with no extra.
        String cla = value.getClass().getSimpleName();
        if ("String".equals(cla)) {
            postcard = postcard.withString("object", (String) value);
        } else if ("Integer".equals(cla)) {
            postcard = postcard.withInt("object", (int) value);
        } else if ("Boolean".equals(cla)) {
            postcard = postcard.withBoolean("object", (boolean) value);
        } else if ("Float".equals(cla)) {
            postcard = postcard.withFloat("object", (float) value);
        } else if ("Long".equals(cla)) {
            postcard = postcard.withLong("object", (long) value);
        }
        return postcard.setProvider(new LoginInterceptor());
    }

    private static void putExtraValue(Postcard postcard, String key, Object value) {
        if (value == null) {
            return;
        }
        // Same class-name dispatch as buildPostcard, plus Double. Nulls and unsupported types add
        // nothing, so their indexed key is simply absent.
        String cla = value.getClass().getSimpleName();
        if ("String".equals(cla)) {
            postcard.withString(key, (String) value);
        } else if ("Integer".equals(cla)) {
            postcard.withInt(key, (int) value);
        } else if ("Boolean".equals(cla)) {
            postcard.withBoolean(key, (boolean) value);
        } else if ("Float".equals(cla)) {
            postcard.withFloat(key, (float) value);
        } else if ("Long".equals(cla)) {
            postcard.withLong(key, (long) value);
        } else if ("Double".equals(cla)) {
            postcard.withDouble(key, (double) value);
        }
    }

    public static void navigate(String path) {
        ARouter.getInstance().build(path).setProvider(new LoginInterceptor()).navigation();
    }

    public static void navigateAndFinish(String path, Activity activity) {
        ARouter.getInstance().build(path)
                .setProvider(new LoginInterceptor())
                .navigation(activity, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Finishing in onArrival keeps the caller open if the navigation is
                        // interrupted or the route is not found.
                        activity.finish();
                    }
                });
    }

    public static void navigateForResult(String path, Activity activity, int requestCode) {
        ARouter.getInstance().build(path)
                .setProvider(new LoginInterceptor())
                .navigation(activity, requestCode);
    }

    public static void navigateWithBundleForResult(String path, Activity activity, int requestCode, Bundle bundle) {
        ARouter.getInstance().build(path)
                .withBundle("bundle", bundle)
                .setProvider(new LoginInterceptor())
                .navigation(activity, requestCode);
    }


    public static void navigateWithParcelableForResult(String path, Activity activity, int requestCode, Parcelable val) {
        ARouter.getInstance().build(path)
                .withParcelable("parcelable", val)
                .setProvider(new LoginInterceptor())
                .navigation(activity, requestCode);
    }

    //外部直接调用
    public static void navigateWithObjectForResult(String path, Activity activity, int requestCode, Object val) {
        // Unlike the other result helpers, this one gets its provider inside buildPostcard.
        buildPostcard(path, val).navigation(activity, requestCode);
    }

    public static void navigateWithParcelableAndFinish(String path, Activity activity, Parcelable val) {
        ARouter.getInstance().build(path)
                .withParcelable("parcelable", val)
                .setProvider(new LoginInterceptor())
                .navigation(activity, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        activity.finish();
                    }
                });
    }

    /**
     * @param value    支持类型 ，String Integer Boolean Float Long
     */
    public static void navigateWithObjectAndFinish(String path, Activity activity, Object value) {
        Postcard postcard = ARouter.getInstance().build(path);
        // A null value returns before navigating, so nothing opens and the activity is not
        // finished.
        if (value == null) {
            return;
        }
        String cla = value.getClass().getSimpleName();
        if ("String".equals(cla)) {
            postcard = postcard.withString("object", (String) value);
        } else if ("Integer".equals(cla)) {
            postcard = postcard.withInt("object", (int) value);
        } else if ("Boolean".equals(cla)) {
            postcard = postcard.withBoolean("object", (boolean) value);
        } else if ("Float".equals(cla)) {
            postcard = postcard.withFloat("object", (float) value);
        } else if ("Long".equals(cla)) {
            postcard = postcard.withLong("object", (long) value);
        }
        postcard.setProvider(new LoginInterceptor()).navigation(activity, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                activity.finish();
            }
        });
    }

    public static void navigateWithBundle(String path, Bundle bundle) {
        ARouter.getInstance().build(path)
                .withBundle("bundle", bundle)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    public static void navigateWithParcelable(String path, Parcelable parcelable) {
        ARouter.getInstance().build(path)
                .withParcelable("parcelable", parcelable)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    //外部直接调用
    public static void navigateWithObject(String path, Object val) {
        buildPostcard(path, val).navigation();
    }

    public static void navigateToLogin(String path) {
        // DESTINATION carries the requested path to the login route. No provider is set here.
        ARouter.getInstance().build("/activity/user/login")
                .withString("DESTINATION", path)
                .navigation();
    }

    static void navigateToLoginWithBundle(String path, Bundle bundle) {
        ARouter.getInstance().build("/activity/user/login")
                .with(bundle)
                .withString("DESTINATION", path)
                .navigation();
    }

    public static void navigateWithSerializableList(String path, ArrayList<? extends Serializable> list) {
        // The list is sent as Serializable but stored under the key "parcelable", and receivers
        // must read it by that key.
        ARouter.getInstance().build(path)
                .withSerializable("parcelable", list)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    public static void navigateWithObjects(String path, Object... values) {

        Postcard postcard = ARouter.getInstance().build(path);

        // Example: navigateWithObjects(p, "a", 5) sets object0 to "a" and object1 to 5. A null at
        // index 1 leaves object1 unset without shifting later keys.
        for (int i = 0; i < values.length; i++) {
            putExtraValue(postcard, "object" + i, values[i]);
        }

        postcard.setProvider(new LoginInterceptor())
                .navigation();
    }
}
