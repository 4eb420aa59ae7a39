// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnRefreshListener), handed on to the served 2.x kernel.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh callback with the 1.x layout type; also a 2.x listener.
 */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
