/*
 * Title, message and button dialog assembled with a builder. Builder collects settings into
 * DialogParams. create constructs the dialog, whose layout already exists from BaseDialog's
 * constructor, and has apply write the buttons, title and message into that layout. It then sets
 * the cancel behaviour and listeners. Button clicks only report an index to OnButtonClickListener,
 * so dismissing the dialog is up to the listener.
 */
package com.pelvatix.citymall.base.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.pelvatix.citymall.base.DialogLayouts;
import com.pelvatix.citymall.base.DialogStyles;
import com.pelvatix.citymall.base.ResId;

public class TipsDialog extends BaseDialog {

    /**
     * Plain holder for builder settings, read by apply and create.
     */
    static class DialogParams {
        String[] buttonTexts;
        Activity activity;
        OnCancelListener cancelListener;
        String title;
        String message;
        boolean cancelable;
        OnDismissListener dismissListener;
        OnButtonClickListener buttonListener;


        /**
         * Apply the DialogParams to apply the param to TipsDialog
         *
         * @param dlg TipsDialog
         */
        void apply(final TipsDialog dlg) {
            // Called unconditionally, so buttonTexts must have been set through Builder.setButtons
            // before create, since setButtons reads its length.
            dlg.setButtons(buttonListener, buttonTexts);

            // An empty or null title or message is skipped, leaving the layout's own text in
            // place.
            if (!TextUtils.isEmpty(title)) {
                dlg.setTitle(title);
            }

            if (!TextUtils.isEmpty(message)) {
                dlg.setMessage(message);
            }
        }
    }

    public static class Builder {

        private final DialogParams params;

        /**
         * Private, so builders come only from builder(activity); dialogs start cancelable.
         */
        private Builder(Activity activity) {
            params = new DialogParams();

            params.activity = activity;
            params.cancelable = true;
        }

        /**
         * Creates a {@link TipsDialog} with the arguments supplied to this builder.
         */
        public TipsDialog create() {

            TipsDialog dialog = new TipsDialog(params.activity, DialogStyles.defaultDialogStyle);
            params.apply(dialog);

            dialog.setCancelable(params.cancelable);
            // Cancelling on a touch outside is turned on only for cancelable dialogs.
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.cancelListener);
            dialog.setOnDismissListener(params.dismissListener);
            return dialog;
        }


        /**
         * Sets the texts of the two buttons and the listener that receives the index of the clicked button.
         *
         * @param listener The {@link OnButtonClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setButtons(OnButtonClickListener listener, String first, String second) {
            params.buttonListener = listener;
            // The array always has two entries, so dialogs made through the builder take the
            // two-button branch of TipsDialog.setButtons.
            params.buttonTexts = new String[]{
                    first, second
            };

            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

    }

    public interface OnButtonClickListener {
        void onClick2(TipsDialog dialog, int pos);
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    protected TipsDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(DialogLayouts.tipsDialogLayout, null);
    }

    /**
     * More than one text selects the two-button layout: texts[0] goes on the cancel button (index
     * 0) and texts[1] on confirm (index 1), and any further entries are ignored. Otherwise the
     * single button shows texts[0] and reports index 0, the same index as cancel.
     */
    public void setButtons(final OnButtonClickListener listener, String[] texts) {
        if (texts.length > 1) {
            contentView.findViewById(ResId.doubleButtonLayout).setVisibility(View.VISIBLE);
            contentView.findViewById(ResId.singleButton).setVisibility(View.GONE);
            TextView cancelButton = contentView.findViewById(ResId.cancelButton);
            cancelButton.setText(texts[0]);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the click then does nothing and the dialog stays
                    // open.
                    if (listener != null)
                        listener.onClick2(TipsDialog.this, 0);
                }
            });
            TextView confirmButton = contentView.findViewById(ResId.confirmButton);
            confirmButton.setText(texts[1]);
            confirmButton.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClick2(TipsDialog.this, 1);
                }
            }));
        } else {
            contentView.findViewById(ResId.doubleButtonLayout).setVisibility(View.GONE);
            contentView.findViewById(ResId.singleButton).setVisibility(View.VISIBLE);
            TextView singleButton = this.contentView.findViewById(ResId.singleButton);
            singleButton.setText(texts[0]);
            singleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClick2(TipsDialog.this, 0);
                }
            });
        }
    }


    /**
     * Writes into the layout's message TextView; it can be called before or after show, since
     * contentView exists from construction.
     */
    public void setMessage(String message) {
        TextView messageTextView = this.contentView.findViewById(ResId.messageText);
        messageTextView.setText(message);
    }

    /**
     * Overloads Dialog.setTitle with a String parameter and fills the layout's title view instead
     * of the window title.
     */
    public void setTitle(String title) {
        TextView titleTextView = this.contentView.findViewById(ResId.titleText);
        titleTextView.setText(title);
    }

}
