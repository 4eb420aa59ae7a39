/*
 * Wires LoginActivity's views from the source view. Four clickable views are routed to
 * onViewClicked through debouncing click listeners, and the root view gets a touch listener that
 * forwards to onTouch. Three of the views are also stored in the activity's fields. unbind nulls
 * those fields, detaches all five listeners, and throws if called again.
 */
package com.pelvatix.citymall.app.user.login;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.LoginView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These are kept only so that unbind can detach each listener.
     */
    private View viewTxtEnv;
    private View viewImgClose;
    private View viewVlLogin;
    private View viewImgWxLogin;
    /**
     * This is the root view itself, which holds the touch listener.
     */
    private View viewSource;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // The env label is bound and clickable even though initViews hides it.
        View view  = Utils.findRequiredView(source, R.id.txt_env, "field 'mTxtEnv' and method 'onViewClicked'");
        target.mTxtEnv = Utils.castView(view, R.id.txt_env, "field 'mTxtEnv'", TextView.class);
        viewTxtEnv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'mClose' and method 'onViewClicked'");
        target.mClose = Utils.castView(view, R.id.img_close, "field 'mClose'", ImageView.class);
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The login view is bound as a field only and gets no listener.
        target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'mLoginView'", LoginView.class);
        view = Utils.findRequiredView(source, R.id.vl_login, "method 'onViewClicked'");
        viewVlLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wx_login, "method 'onViewClicked'");
        viewImgWxLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = source;
        viewSource = view;
        // The listener returns whatever onTouch returns, which is false, so the touch still
        // reaches the root view's other handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtEnv = null;
        target.mClose = null;
        target.mLoginView = null;

        viewTxtEnv.setOnClickListener(null);
        viewTxtEnv = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewVlLogin.setOnClickListener(null);
        viewVlLogin = null;
        viewImgWxLogin.setOnClickListener(null);
        viewImgWxLogin = null;
        // Removing the touch listener drops the last reference held to the activity through a
        // listener.
        viewSource.setOnTouchListener(null);
        viewSource = null;
    }
}
