/*
 * Replaces ViewAnimator.showNext under Robolectric. It calls Robolectric's ShadowViewAnimator only
 * when the animator still has children.
 */
package com.pelvatix.citymall.launch;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * A ViewFlipper emptied while it flips (the home tab's message strip after a logout) shows nothing
 * on a device; Robolectric's own ViewAnimator shadow divides by its zero child count instead.
 */
@Implements(ViewAnimator.class)
public class ShadowEmptyFlipper extends ShadowViewAnimator {
    @Implementation
    @Override
    protected void showNext() {
        // With zero children the call returns without effect, and the displayed child index is
        // left as it was.
        if (((ViewGroup) realView).getChildCount() > 0) {
            super.showNext();
        }
    }
}
