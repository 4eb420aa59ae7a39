/*
 * Gives each custom view's R.styleable array a name in one place. The number before each attribute
 * in the comments is the index that view reads from its TypedArray. Moving an attr within its
 * declare-styleable shifts those indexes, so the XML order and the view's reads must change
 * together. For SEARCH_VIEW, the framework attributes occupy the lower slots, so app attributes
 * start at 16.
 */
package com.pelvatix.citymall;

import com.hll_mall_app.R;

/**
 * Attribute sets of the app's custom views. The views read them by index, so each styleable in
 * res/values/attrs.xml declares its attributes in that index order.
 */
public final class StyleableAttrs {

    /** 0 align (left, center, right). */
    public static final int[] ALIGN_TEXT_VIEW = R.styleable.AlignTextView;

    /** 0 title, 1 type, 2 left visible, 3 right image, 4 right text, 5 right visible. */
    public static final int[] HEADER_BAR = R.styleable.HeaderBar;

    /** 0 style. */
    public static final int[] MAIN_TITLE_BAR = R.styleable.MainTitleBar;

    /** 0 no background. */
    public static final int[] ORDER_ACTIONS_VIEW = R.styleable.OrderActionsView;

    /** 0 height, 1 width, 2 left, 3 top of the click zone. */
    public static final int[] RECT_CLICK_ZONE_STYLEABLE = R.styleable.RectClickZoneImageView;

    /** 0 right code. */
    public static final int[] RIGHT_VIEW = R.styleable.RightView;

    /** 0 bottom-left, 1 top-left, 2 bottom-right, 3 top-right radius. */
    public static final int[] ROUND_LINEAR_LAYOUT_STYLEABLE = R.styleable.RoundLinearLayout;

    /**
     * 16 background, 17 shrink when empty, 18 show clear button, 19 text colour, 20 hint,
     * 21 hint colour, 22 icon tint (0-15 are framework attributes).
     */
    public static final int[] SEARCH_VIEW = R.styleable.AppSearchView;

    /** 0 fill colour, 1 direction. */
    public static final int[] TriangleView = R.styleable.TriangleView;

    /** 0 icon, 1 subtitle, 2 title. */
    public static final int[] UploadImgBlock = R.styleable.UploadImgBlock;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private StyleableAttrs() {
    }
}
