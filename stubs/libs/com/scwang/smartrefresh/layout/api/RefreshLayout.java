// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), handed on to the served 2.x kernel's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/**
 * The 1.x name of the refresh layout interface; its members are those of the 2.x interface.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
