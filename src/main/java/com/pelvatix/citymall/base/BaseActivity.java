/*
 * Base for the app's screens; findView, setViewVisible and setViewText share one id-to-view cache.
 */
package com.pelvatix.citymall.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.pelvatix.citymall.base.util.StatusBarHelper;

/**
 * Sets up the status bar on creation and, like BaseFragment, caches view lookups by id.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Entries are never removed, so a view replaced after its first lookup is still returned from
     * the cache. A missing id stores null, and because get then returns null again, the lookup
     * repeats.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
    }

    /**
     * A white status bar with dark icons; screens with a translucent bar override this.
     */
    protected void setupStatusBar() {
        StatusBarHelper.setStatusBarColor(this, Color.WHITE);
    }

    public <T extends View> T findView(int viewId) {
        View ret = viewCache.get(viewId);
        if (ret == null) {
            ret = findViewById(viewId);
            viewCache.put(viewId, ret);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // caller.
        return (T) ret;
    }

    public void setViewVisible(int viewId, boolean visible) {
        // Fails with a NullPointerException when the id is not in the layout.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setViewText(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public boolean isActive() {
        // False once finishing has begun or the activity is destroyed, so callbacks can check it
        // before touching views.
        return !isFinishing() && !isDestroyed();
    }
}
