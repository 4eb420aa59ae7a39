/*
 * Turns an AppBarLayout's vertical offset into three callbacks: expanded at offset zero, collapsed
 * when the offset's magnitude reaches the total scroll range, and scrolling otherwise.
 */
package com.pelvatix.citymall.wigdet.appbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public abstract void onExpanded();

    public abstract void onScrolling(int verticalOffset, int maxRange);

    public abstract void onCollapsed();

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            onExpanded();
        } else if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            onCollapsed();
        } else {
            // Receives the raw offset, which is zero or negative, e.g. -120 out of a range of 300.
            onScrolling(verticalOffset, appBarLayout.getTotalScrollRange());
        }
    }
}
