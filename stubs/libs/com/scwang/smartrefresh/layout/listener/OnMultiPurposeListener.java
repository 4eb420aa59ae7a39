// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener): the 2.x kernel's OnMultiListener under its 1.x name.
package com.scwang.smartrefresh.layout.listener;

/**
 * Its callbacks take the 2.x header and layout types here, where the 1.x listener's callbacks take
 * the 1.x types.
 */
public interface OnMultiPurposeListener extends com.scwang.smart.refresh.layout.listener.OnMultiListener {
}
