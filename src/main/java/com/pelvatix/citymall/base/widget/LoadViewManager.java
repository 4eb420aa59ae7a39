/*
 * Shared loading indicator with reference counting. Each show call raises a counter and each
 * dismiss call lowers it; the LoadView is shown only when the count first reaches 1 and closed
 * only when it falls to zero. A show from a context of a different class replaces the current view
 * and resets the count.
 */
package com.pelvatix.citymall.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

import lib.common.base.AppHolder;

public class LoadViewManager {
    private static LoadViewManager instance;
    /**
     * Static count of outstanding show calls, reset to zero whenever the view is rebuilt or found
     * already closed.
     */
    private static AtomicInteger showCount = new AtomicInteger(0);
    private LoadView loadView;
    private Context context;

    public static LoadViewManager getInstance() {
        if (instance == null) {
            instance = new LoadViewManager();
        }
        return instance;
    }

    public void dismiss() {
        // Once the view and context are cleared, extra dismiss calls have no effect.
        if (context != null && loadView != null) {
            // 如果已经关闭，则直接初始化
            if (!loadView.isShowing()) {
                context = null;
                loadView = null;
                showCount.getAndSet(0);
            } else {
                // 减一并且返回更新后的值
                int afterCount = showCount.decrementAndGet();
                if (afterCount <= 0) {
                    loadView.dismiss();
                    context = null;
                    loadView = null;
                }
            }
        }
    }

    public void show(Context context) {
        if (AppHolder.context == null || context == null) {
            return;
        }
        boolean isEquals = false;
        if (this.context != null) {
            // Contexts count as the same when their classes match, so two instances of one
            // activity class share a view.
            if (context.getClass().equals(this.context.getClass())) {
                isEquals = true;
            }
        }
        if (!isEquals) {
            if (loadView != null && loadView.isShowing()) {
                loadView.dismiss();
            }
            this.context = context;
            showCount.getAndSet(0);
            loadView = LoadView.create(context, null, false, null);
        }

        // The stored context is cast to Activity, so show requires an Activity; the counter rises
        // only when isDestroyed (API 17+) or isFinishing returns false.
        boolean activityIsLive = Build.VERSION.SDK_INT >= 17 ? ((Activity) this.context).isDestroyed() : ((Activity) this.context).isFinishing();
        if (!activityIsLive) {
            int afterCount = showCount.incrementAndGet();
            // 只有一次加载，才进行显示
            if (afterCount == 1 && !loadView.isShowing()) {
                loadView.show();
            }
        }
    }

}
