// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshKernel): its callers only receive it.
package com.scwang.smartrefresh.layout.api;

/**
 * This interface has no methods here, unlike the 1.x kernel, through which a header can set the
 * layout's state and move its spinner.
 */
public interface RefreshKernel {
}
