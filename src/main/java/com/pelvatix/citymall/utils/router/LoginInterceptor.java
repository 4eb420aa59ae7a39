/*
 * An ARouter interceptor that checks each navigation. If the route's extra flag is 1 and no user
 * is logged in, it stops the navigation and opens the login page. Otherwise it asks RightUtils for
 * the page's right. It then either blocks with a toast or continues and records a page view. The
 * context saved in init is used for string lookup and toasts, so init must run before process.
 */
package com.pelvatix.citymall.utils.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.hll_mall_app.R;
import com.pelvatix.citymall.common.UserSession;

import lib.base.common.utils.ToastUtils;

/**
 * 登录拦截器：需要登录而未登录时跳转到登录页，否则检查权限后放行
 */
@Interceptor(name = "登录拦截器", priority = 8)
public class LoginInterceptor implements IInterceptor {

    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The route's int extra flag. Only the value 1 requires login; any other value goes
        // straight to the permission check.
        int requestCode = postcard.getExtra();
        if (requestCode == 1 && !UserSession.isLoggedIn()) {
            interruptToLogin(postcard, callback);
        } else {
            checkPermission(postcard, callback);
        }
    }

    private void checkPermission(Postcard postcard, InterceptorCallback callback) {
        String text = RightUtils.getRightText(context, postcard.getPath());
        if (!RightUtils.hasRight(text)) {
            ToastUtils.show(context.getString(R.string.right_tips));
            // Interrupting after the toast ends the navigation here. No login redirect follows.
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
            // This runs in title mode, so only paths listed in PageTracker's title table produce a
            // view.
            PageTracker.trackRouteMapped(postcard.getPath(), true);
        }
    }

    private void interruptToLogin(Postcard postcard, InterceptorCallback callback) {
        // The original navigation is stopped first. Then the login page is opened with the
        // original path and extras.
        callback.onInterrupt(null);
        RouterUtils.navigateToLoginWithBundle(postcard.getPath(), postcard.getExtras());
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
