/*
 * Container for the union entry that sets a background drawable, pads 10dp on every side and
 * inflates its content layout as direct children; MainTitleView binds it as a clickable shortcut.
 */
package com.pelvatix.citymall.wigdet.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hll_mall_app.R;
import com.pelvatix.citymall.common.DensityUtils;

public class UnionView extends ConstraintLayout {
    /**
     * Only attribute-taking constructors exist, so the view is created from XML.
     */
    public UnionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.bg_main_tips);
        int padding = DensityUtils.dip2px(10);
        setPadding(padding, padding, padding, padding);
        View.inflate(context, R.layout.view_main_union, this);
    }
}
