/*
 * Holds one resource id, themeId, as a compile-time integer constant.
 */
package com.pelvatix.citymall.base;

public final class ThemeIds {

    public static final int themeId = 2131099715;
}
