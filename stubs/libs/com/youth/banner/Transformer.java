// Stand-in for banner 1.4 (com.youth.banner.Transformer), written from its callers.
package com.youth.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class Transformer {

    /** The plain slide between pages. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
        }
    }
}
