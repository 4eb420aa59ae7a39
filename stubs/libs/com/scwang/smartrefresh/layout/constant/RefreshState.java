// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState): the 2.x kernel's states under their 1.x name.
package com.scwang.smartrefresh.layout.constant;

/**
 * One constant per state of the 2.x kernel, same names, so a 2.x state converts by name.
 */
public enum RefreshState {
    /**
     * These are plain constants here, without the isHeader, isOpening and similar flags that the
     * library's states carry.
     */
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled,
    ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased,
    RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish
}
