/*
 * Login and bind pages put themselves in one static list that every instance shares, through
 * attach or register, and take themselves out with detach or unregister. Each instance holds the
 * activity used for dialogs, toasts and navigation, and the destination opened after login.
 * handleLoginError and handleError choose between the check-code dialog and a toast.
 * sendVerifyCode and handleLoginPhone finish the login and close every page still in the list.
 */
package com.pelvatix.citymall.app.user.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.event.LoginSuccess;
import com.pelvatix.citymall.bean.login.AccountBean;
import com.pelvatix.citymall.cache.CacheStore;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录、绑定页共用：登录出错时的校验码弹窗，登录完成后记住账号、通知登录成功、
 * 跳到 DESTINATION 并关闭登录流程中打开的页面。
 */
public class BindPresenter {
    /**
     * 服务端要求短信校验码时返回的错误码
     */
    public static final String CODE_NEED_CHECK = "00120113010";
    /**
     * Sentinel destination meaning that no page opens after login; an empty destination has the
     * same effect.
     */
    private static final String NO_DESTINATION = "NO_DESTINATION";

    /**
     * 登录流程中打开的页面（登录页、绑定页），登录完成后一起关闭
     */
    private static final List<Activity> pages = new ArrayList<>();

    private BaseLoadActivity activity;
    private String destination;

    public BindPresenter(BaseLoadActivity activity, String destination) {
        this.activity = activity;
        this.destination = destination;
    }

    public static void attach(Activity page) {
        // Duplicates are ignored, so each page is finished once. The list holds its Activity
        // references until detach is called.
        if (!pages.contains(page)) {
            pages.add(page);
        }
    }

    public static void detach(Activity page) {
        pages.remove(page);
    }

    /**
     * register and unregister are aliases of attach and detach.
     */
    public static void register(Activity page) {
        attach(page);
    }

    public static void unregister(Activity page) {
        detach(page);
    }

    public void handleLoginError(UseCaseException e, String phone, LoginCheckDialog.LoginCheckListener listener) {
        handleError(e, phone, listener);
    }

    /**
     * 需要校验码时弹出校验码输入框，否则提示服务端的信息
     */
    public void handleError(UseCaseException e, String phone, LoginCheckDialog.LoginCheckListener listener) {
        // TextUtils.equals treats a null code as unequal, so a null code falls through to the
        // toast.
        if (TextUtils.equals(e.getCode(), CODE_NEED_CHECK)) {
            LoginCheckDialog dialog = new LoginCheckDialog(activity);
            dialog.setPhone(phone);
            dialog.setListener(listener);
            dialog.show();
        } else {
            activity.showToast(e.getMsg());
        }
    }

    /**
     * 绑定后登录完成
     */
    public void sendVerifyCode(String phone) {
        handleLoginPhone(phone);
    }

    /**
     * 登录完成：记住登录账号，发出 LoginSuccess，有目标页时打开它，关闭登录流程的页面
     */
    public void handleLoginPhone(String phone) {
        CacheStore.saveAccount(new AccountBean(phone, System.currentTimeMillis()));
        // Posted sticky, so a subscriber that registers after this post still receives it.
        EventBus.getDefault().postSticky(new LoginSuccess());
        if (!TextUtils.isEmpty(destination) && !NO_DESTINATION.equals(destination)) {
            // The current page's own extras are forwarded, so the destination receives the
            // arguments this page was opened with.
            Bundle extras = activity.getIntent().getExtras();
            ARouter.getInstance().build(destination)
                    .with(extras)
                    .navigation(activity);
        }
        // Walks a copy of the list, so the loop is not disturbed if a page detaches itself in the
        // meantime.
        for (Activity page : new ArrayList<>(pages)) {
            page.finish();
        }
    }
}
