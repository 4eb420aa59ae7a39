/*
 * Keeps two horizontal scrollers at the same x offset. Each scroll change of this view is pushed
 * to the partner given through setScrollView, and the partner's vertical offset stays as it is.
 * The partner reference is the only state, and with none set the view scrolls on its own.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that moves its partner along, e.g. a table's header row with its body.
 * Linking both ways (each set as the other's partner) keeps them together whichever is dragged.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    /**
     * Partner that follows this view's x offset; null until setScrollView is called.
     */
    private SyncHorizontalScrollView scrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(SyncHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The partner's own callback finds it already there, which ends the echo.
        if (scrollView != null && scrollView.getScrollX() != l) {
            scrollView.scrollTo(l, scrollView.getScrollY());
        }
    }
}
