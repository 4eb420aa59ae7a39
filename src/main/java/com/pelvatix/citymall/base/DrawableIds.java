/*
 * Holds one drawable resource id as a compile-time integer constant.
 */
package com.pelvatix.citymall.base;

public final class DrawableIds {
    public static final int drawableId = 2131230867;
}
