/*
 * Binds the fragment's views from the inflated layout. The two lists and the title bar are looked
 * up as required views and assigned to the fragment's fields, and the drawer button is wired
 * through a debouncing click listener to onClick. unbind clears those fields and the listener and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelvatix.citymall.app.main.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.MainTitleBar;

public class CategoryHomeFragment_ViewBinding implements Unbinder {
    private CategoryHomeFragment target;

    private View drawerButton;

    @UiThread
    public CategoryHomeFragment_ViewBinding(CategoryHomeFragment target, View source) {
        this.target = target;

        target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'mRecyclerViewLeft'", RecyclerView.class);
        target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'mRecyclerViewRight'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fmc_title_bar, "field 'mTitleBar'", MainTitleBar.class);

        // Only the click listener needs the drawer view, so it is kept in a field for unbind to
        // clear.
        drawerButton = Utils.findRequiredView(source, R.id.mtb_drawer, "method 'onClick'");
        drawerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewLeft = null;
        target.mRecyclerViewRight = null;
        target.mTitleBar = null;

        drawerButton.setOnClickListener(null);
        drawerButton = null;
    }
}
