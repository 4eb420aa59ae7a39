/*
 * Detects the soft keyboard opening and closing by watching global layouts of a root view and
 * comparing the window's visible frame with the full root height. The constructor registers the
 * watcher with the view tree observer, so onGlobalLayout runs on every layout pass. It flips
 * keyboardShown and tells the listeners only when the state changes. Listeners are kept in a list
 * and called in the order they were added.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

/**
 * description:键盘状态监听对象
 */
public class KeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final List<KeyboardListener> listeners = new LinkedList<>();
    private final View rootView;
    private boolean keyboardShown;
    /**
     * Starts at -1 and is replaced by the platform status bar height when that dimension exists;
     * onGlobalLayout subtracts it from the measured gap before reporting.
     */
    private int keyboardHeight = -1;

    public KeyboardStateWatcher(View rootView) {
        this(rootView, false);
    }

    public KeyboardStateWatcher(View rootView, boolean keyboardShown) {
        this.rootView = rootView;
        this.keyboardShown = keyboardShown;
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
        int statusBarHeightId = rootView.getContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            keyboardHeight = rootView.getContext().getResources().getDimensionPixelSize(statusBarHeightId);
        }
    }

    private void notifyHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) listener.onKeyboardHidden();
        }
    }

    private void notifyShown(int keyboardHeight) {
        for (KeyboardListener listener : listeners) {
            if (listener != null) listener.onKeyboardShown(keyboardHeight);
        }
    }

    public void addListener(KeyboardListener listener) {
        this.listeners.add(listener);
    }

    public boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public void removeListener(KeyboardListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Example: root height 2000 and visible frame height 1100 give heightDiff 900, above the
        // 500 threshold, so the keyboard counts as shown. With a status bar of 60 in a
        // non-fullscreen activity, 840 is reported. A diff of exactly 500 changes neither state.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        if (!keyboardShown && heightDiff > rootView.getRootView().getHeight() / 4) {
            keyboardShown = true;
            if (rootView.getContext() instanceof Activity && !isFullScreen(((Activity) rootView.getContext()))) {
                heightDiff = heightDiff - keyboardHeight;
            }
            notifyShown(heightDiff);
        } else if (keyboardShown && heightDiff < rootView.getRootView().getHeight() / 4) {
            keyboardShown = false;
            notifyHidden();
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
