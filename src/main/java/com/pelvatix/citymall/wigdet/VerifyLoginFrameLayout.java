/*
 * Gates every click listener set on this frame layout behind a login check: a logged-in user gets
 * the real listener, and anyone else is sent to the login route with "NO_DESTINATION".
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.router.RouterUtils;

/**
 * 需要验证登录的控件
 *
 */

public class VerifyLoginFrameLayout extends FrameLayout {

    public VerifyLoginFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        // Null returns early, so it cannot clear a listener set earlier.
        if (l == null) {
            return;
        }

        super.setOnClickListener((v)->{
            // The session is checked at tap time, not when the listener is set.
            if (UserSession.isLoggedIn()){
                l.onClick(v);
            } else {
                RouterUtils.navigateToLogin("NO_DESTINATION");
            }
        });
    }
}
