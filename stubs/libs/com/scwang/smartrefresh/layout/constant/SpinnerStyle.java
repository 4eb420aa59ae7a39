// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): the 2.x kernel's styles under their 1.x name.
package com.scwang.smartrefresh.layout.constant;

/**
 * Same order as the 2.x SpinnerStyle.values, so a style converts by ordinal.
 */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
