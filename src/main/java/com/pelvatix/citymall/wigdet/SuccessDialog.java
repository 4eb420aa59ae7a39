/*
 * Builds a dialog positioned near the top of the screen that shows a state image, an optional
 * title image, a title, a message, optional content text and one or two buttons. Builder setters
 * collect values into Params. create then constructs the dialog, lets Params.apply push those
 * values into views of the inflated content, and finally applies cancel behaviour, listeners and
 * the window position. Each button click reports a button index to ButtonClickListener; the click
 * handlers themselves do not dismiss the dialog, but the listener receives the dialog so it can.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.hll_mall_app.R;
import com.pelvatix.citymall.MyApplication;
import com.pelvatix.citymall.base.dialog.BaseDialog;
import com.pelvatix.citymall.common.DensityUtils;

public class SuccessDialog extends BaseDialog {

    /**
     * Private, so instances come only from Builder.create, which passes the BaseDialog style.
     */
    private SuccessDialog(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
    }

    /**
     * whichButton is 0 for the left button of a pair or for the single button, and 1 for the right
     * button.
     */
    public interface ButtonClickListener {
        void onButtonClick(SuccessDialog dialog, int whichButton);
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Plain value holder filled by Builder; unset fields keep Java defaults, such as image id 0
     * and null texts.
     */
    static class Params {
        /**
         * 依附的 Context
         */
        Activity activity;
        CharSequence message;
        CharSequence content;
        /**
         * 标题
         */
        String messageTitle;

        String[] buttonTexts;
        /**
         * 按钮回调
         */
        ButtonClickListener buttonListener;
        View.OnClickListener messageClickListener;
        int stateImage;
        int titleImage;
        /**
         * 是否可以取消
         */
        boolean cancelable;
        DialogInterface.OnCancelListener cancelListener;
        DialogInterface.OnDismissListener dismissListener;

        /**
         * Needs buttonTexts to hold at least one entry, so setButton or setButtons must be called
         * before create.
         */
        void apply(SuccessDialog dialog) {
            dialog.setupButtons(buttonListener, buttonTexts);
            dialog.setTitleImage(titleImage);
            dialog.setStateImage(stateImage);
            dialog.setMessage(message);
            // A click listener is attached only when one was given; otherwise the message is plain
            // text.
            if (messageClickListener != null) {
                dialog.setMessageWithListener(message,messageClickListener);
            }
            dialog.setMessage(message);
            dialog.setMessageTitle(messageTitle);
            // The content view is touched only for non-empty text, so it otherwise keeps whatever
            // visibility the layout declares.
            if (!TextUtils.isEmpty(content))
                dialog.setContentText(content);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated without a parent; the setters below look their views up in contentView.
        return inflater.inflate(R.layout.dialog_success_layout, null);
    }

    private void setupButtons(ButtonClickListener buttonListener, String[] buttonTexts) {
        TextView cancel;
        // Two or more texts show the two-button row and hide the single-button row; any texts
        // after the second are ignored.
        if (buttonTexts.length > 1) {
            contentView.findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_button_one).setVisibility(View.GONE);
            cancel = contentView.findViewById(R.id.txt_cancel);
            cancel.setText(buttonTexts[0]);
            cancel.setOnClickListener(v -> handleCancelClick(buttonListener, v));
             cancel = contentView.findViewById(R.id.txt_confirm);
            cancel.setText(buttonTexts[1]);
            cancel.setOnClickListener(v -> handleConfirmClick(buttonListener, v));
        } else {
            contentView.findViewById(R.id.ll_button_one).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_button).setVisibility(View.GONE);
            cancel = contentView.findViewById(R.id.txt_finish);
            cancel.setText(buttonTexts[0]);
            cancel.setOnClickListener(v -> handleFinishClick(buttonListener, v));
        }
    }

    /**
     * A null listener makes each of these clicks a no-op.
     */
    private void handleCancelClick(ButtonClickListener buttonListener, View v) {
        if (buttonListener != null) buttonListener.onButtonClick(this, 0);
    }

    private void handleConfirmClick(ButtonClickListener buttonListener, View v) {
        if (buttonListener != null) buttonListener.onButtonClick(this, 1);
    }

    private void handleFinishClick(ButtonClickListener buttonListener, View v) {
        if (buttonListener != null) buttonListener.onButtonClick(this, 0);
    }

    public void setMessage(CharSequence message) {
        TextView txtMessage = contentView.findViewById(R.id.txt_message);
        // INVISIBLE rather than GONE, so an empty message still keeps its space in the layout.
        txtMessage.setVisibility(TextUtils.isEmpty(message) ? View.INVISIBLE : View.VISIBLE);
        txtMessage.setText(message);
    }

    /**
     * Sets the text first, then makes the same TextView clickable.
     */
    public void setMessageWithListener(CharSequence message, View.OnClickListener listener) {
        setMessage(message);
        TextView txtMessage = contentView.findViewById(R.id.txt_message);
        txtMessage.setOnClickListener(listener);
    }


    private void setContentText(CharSequence text) {
        TextView view = contentView.findViewById(R.id.txt_content);
        // Forced visible because the caller only invokes this with non-empty text.
        view.setVisibility(View.VISIBLE);
        view.setText(text);

    }

    private void setStateImage(int iconResId) {
        ImageView imageView = contentView.findViewById(R.id.img_state);
        imageView.setImageResource(iconResId);
    }

    private void setTitleImage(int iconResId) {
        ImageView imageView = contentView.findViewById(R.id.img_title);
        // An id of 0 hides the title image; a non-zero id sets the image but does not change its
        // visibility.
        if (iconResId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(iconResId);
        }
    }

    private void setMessageTitle(String msgTitle) {
        TextView textView = contentView.findViewById(R.id.txt_message_title);
        textView.setText(msgTitle);
    }

    /**
     * Each setter returns the same builder for chaining; a later setButton or setButtons call
     * replaces the earlier button texts and listener.
     */
    public static class Builder {
        private final Params params;

        private Builder(Activity activity) {
            params = new Params();
            params.activity = activity;
            // Dialogs are cancelable unless setCancelable(false) is called.
            params.cancelable = true;
        }

        public SuccessDialog create() {
            final SuccessDialog dialog = new SuccessDialog(params.activity, R.style.BaseDialog);
            params.apply(dialog);
            dialog.setCancelable(params.cancelable);
            // Touching outside cancels the dialog only when it is cancelable.
            if (params.cancelable) dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(params.cancelListener);
            dialog.setOnDismissListener(params.dismissListener);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.gravity = Gravity.TOP;
                // Offsets the top-anchored window by 8% of the screen height; on a 2000px screen y
                // is 160px.
                attr.y = (int) (DensityUtils.getScreenHeight(MyApplication.getInstance()) * 0.08);
                window.setAttributes(attr);
            }
            return dialog;
        }

        public Builder setButton(ButtonClickListener listener, String text ) {
            params.buttonListener = listener;
            params.buttonTexts = new String[]{text};
            return this;
        }

        public Builder setButtons(ButtonClickListener listener, String text1, String text2) {
            params.buttonListener = listener;
            params.buttonTexts = new String[]{text1, text2};
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }
        public Builder setContent(CharSequence message) {
            params.content = message;
            return this;
        }
        public Builder setStateImage(int resId) {
            params.stateImage = resId;
            return this;
        }
        public Builder setTitleImage(int resId) {
            params.titleImage = resId;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }
        public Builder setMessageWithListener(CharSequence message,View.OnClickListener listener) {
            params.message = message;
            params.messageClickListener = listener;
            return this;
        }

        public Builder setMessageTitle(String message) {
            params.messageTitle = message;
            return this;
        }


    }
}
