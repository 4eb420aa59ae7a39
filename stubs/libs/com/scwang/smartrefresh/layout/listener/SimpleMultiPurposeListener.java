// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener), handed on to the served 2.x kernel.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A do-nothing multi-purpose listener with the 1.x callback types; subclasses override what
 * they need. The 2.x kernel's calls are passed on with 1.x types.
 */
public class SimpleMultiPurposeListener extends SimpleMultiListener implements OnMultiPurposeListener {

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /** header is the 1.x header the layout shows; null when the layout shows a 2.x one. */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }

    @Override
    public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // A 1.x header reaches the 2.x kernel through a wrapper whose view is the 1.x header.
        RefreshHeader header1 = header != null && header.getView() instanceof RefreshHeader ? (RefreshHeader) header.getView() : null;
        onHeaderMoving(header1, isDragging, percent, offset, headerHeight, maxDragHeight);
    }
}
