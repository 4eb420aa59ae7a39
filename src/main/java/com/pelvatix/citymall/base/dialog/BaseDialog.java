/*
 * Base dialog that builds its content view in the constructor through the subclass's
 * createContentView and installs it in onCreate. Because the view exists from construction,
 * subclasses can fill in its views before the dialog is shown. On API 21 and above, show fades the
 * owning activity's window alpha from 1 to 0.7 over 250 ms and dismiss fades it back.
 * setWindowAlpha turns the dim-behind flag on below full opacity and off at exactly 1.
 */
package com.pelvatix.citymall.base.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.pelvatix.citymall.base.DialogStyles;

public abstract class BaseDialog extends Dialog {
    protected View contentView;
    protected Activity activity;

    public BaseDialog(@NonNull Activity context) {
        this(context, DialogStyles.defaultDialogStyle);
    }

    public BaseDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.activity = context;
        // This runs during construction, before subclass field initializers, so createContentView
        // must not rely on subclass fields.
        contentView = createContentView(LayoutInflater.from(activity));
    }

    /**
     * Changes the activity's own window attributes, not the dialog's; the flag is cleared only at
     * 1f, which the dismiss fade reaches on its final frame.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        activity.getWindow().setAttributes(lp);
    }


    public abstract View createContentView(LayoutInflater inflater);

    @Override
    public void dismiss() {
        super.dismiss();
        // The fade starts after super.dismiss, so the dialog is already gone while the activity
        // window returns to full opacity.
        if (Build.VERSION.SDK_INT >= 21) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1f).setDuration(250);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    setWindowAlpha(alpha);
                }
            });
            valueAnimator.start();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= 21) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.7f).setDuration(250);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    setWindowAlpha(alpha);
                }
            });
            valueAnimator.start();
        }

    }
}
