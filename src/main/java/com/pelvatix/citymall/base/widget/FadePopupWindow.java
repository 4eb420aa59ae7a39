/*
 * Popup that dims the host activity while shown. Each show method starts a 250 ms animation of the
 * activity window alpha from 1.0 to 0.6 before showing, and dismiss starts the reverse animation
 * before closing the popup. Both animations feed setWindowAlpha, which writes the alpha into the
 * activity window attributes and sets the dim-behind flag except at full opacity.
 */
package com.pelvatix.citymall.base.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class FadePopupWindow extends AdjustedPopupWindow {

    public FadePopupWindow(Activity activity) {
        super(activity);
    }

    private void restoreAlpha() {
        ValueAnimator anim = ValueAnimator.ofFloat(0.6F, 1f).setDuration(250);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                setWindowAlpha(val);
            }
        });
        anim.start();
    }


    private void setWindowAlpha(float alpha) {
        // Works on the activity's window, not the popup's.
        WindowManager.LayoutParams bgp = activity.getWindow().getAttributes();

        bgp.alpha = alpha;
        // The restore animation ends exactly at 1f, so the dim flag is cleared only on its last
        // frame.
        if (alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(bgp);
    }

    //变暗
    private void dimBackground() {
        // Alpha 0.6 leaves the activity at 60% opacity while the popup is up.
        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.6f).setDuration(250);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                setWindowAlpha(val);
            }
        });
        anim.start();
    }

    @Override
    public void showBelowView(View anchor) {
        dimBackground();
        super.showBelowView(anchor);
    }


    @Override
    public void dismiss() {
        restoreAlpha();
        // The popup closes at once while the activity fades back over the next 250 ms.
        super.dismiss();
    }

    @Override
    public void showAsDropDownWithGravity(View anchor, int gravity) {
        dimBackground();
        super.showAsDropDownWithGravity(anchor, gravity);

    }

    @Override
    public void showAsDropDown(View anchor) {
        dimBackground();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        dimBackground();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimBackground();
        super.showAtLocation(parent, gravity, x, y);
    }
}
