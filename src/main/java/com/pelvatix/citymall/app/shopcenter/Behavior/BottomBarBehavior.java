/*
 * Slides the attached view off the bottom of a CoordinatorLayout when a vertical touch scroll
 * moves content upward, and slides it back when the scroll reverses. onStartNestedScroll measures
 * once how far the view must travel. hide and show animate translationY between that distance and
 * zero over 500 ms. The shared animating flag stops onNestedPreScroll from starting a second
 * animation while one is running. A cancelled hide starts a show, and a cancelled show starts a
 * hide.
 */
package com.pelvatix.citymall.app.shopcenter.Behavior;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Distance in pixels from the view's top edge to the layout's bottom. It stays 0 until a
     * nested scroll starts while the view is visible; for example, a layout height of 1920 and a
     * view y of 1776 give 144.
     */
    private float translationOffset;
    /**
     * Set when either animation starts and cleared when it ends normally. A cancel does not clear
     * it; the opposite animation it starts sets it again.
     */
    private boolean animating;

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void hide(View child) {
        ViewPropertyAnimator animator = child.animate().translationY(translationOffset).setInterpolator(INTERPOLATOR).setDuration(500l);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // INVISIBLE is the exact state onNestedPreScroll checks before calling show, so
                // this line re-arms the show path.
                child.setVisibility(View.INVISIBLE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                show(child);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private void show(View child) {
        ViewPropertyAnimator animator = child.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(500l);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Made visible at the start, not the end, so the view can be seen as it slides
                // back in.
                child.setVisibility(View.VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                hide(child);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only finger-driven scrolls count; fling (non-touch) scroll types never hide or show the
        // bar.
        if (type == ViewCompat.TYPE_TOUCH) {
            if (dy > 0 && !animating && child.getVisibility() == View.VISIBLE) {
                hide(child);
            } else if (dy < 0 && !animating && child.getVisibility() == View.INVISIBLE) {
                show(child);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Measured only while the view is visible and no offset has been stored yet, so later
        // scrolls reuse the first value.
        if (child.getVisibility() == View.VISIBLE && translationOffset == 0.0f) {
            translationOffset = coordinatorLayout.getHeight() - child.getY();
        }
        // Accepting only vertical scrolls means horizontal nested scrolls never reach
        // onNestedPreScroll.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL ) != 0;
    }

}
