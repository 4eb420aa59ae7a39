/*
 * A dialog with a title, state icon, tip text, a text input and a cancel/confirm button pair,
 * created only through Builder. The Builder fills a Params holder. build constructs the dialog
 * with the BaseDialog style and calls Params.apply, which configures the buttons, input and
 * labels. Button clicks report 0 for cancel or 1 for confirm to the OnActionListener along with
 * the dialog, and the listener can read the input via getContent. In this code the buttons do not
 * dismiss the dialog themselves.
 */
package com.pelvatix.citymall.wigdet.pricemanager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;

public class RejectDialog extends BaseDialog {

    private TextView titleView;
    private ImageView stateIconView;
    private TextView tipView;

    private RejectDialog(@NonNull Activity activity, @StyleRes int style) {
        super(activity, style);
        // contentView must already exist when the super constructor returns, since the three views
        // are looked up from it here.
        findViews();
    }

    private void showTip(CharSequence tip) {
        // A null or empty tip leaves the tip view in whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private void findViews() {
        titleView = contentView.findViewById(R.id.dr_title);
        stateIconView = contentView.findViewById(R.id.dr_state_icon);
        tipView = contentView.findViewById(R.id.dr_tip);
    }

    private void onCancelClick(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onAction(this, 0);
        }
    }

    private void onConfirmClick(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onAction(this, 1);
        }
    }

    private void onCancelClickWithText(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onAction(this, 0);
        }
    }

    private void onConfirmClickWithText(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onAction(this, 1);
        }
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Keeps the button labels from the layout and only wires the listener.
     */
    private void setDefaultButtons(OnActionListener listener) {
        View buttonLayout = contentView.findViewById(R.id.ll_button);
        buttonLayout.setVisibility(View.VISIBLE);
        TextView cancelView = contentView.findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(view -> onCancelClick(listener, view));
        TextView confirmView = contentView.findViewById(R.id.txt_confirm);
        confirmView.setOnClickListener(view -> onConfirmClick(listener, view));
    }

    /**
     * Same wiring as the default buttons, but it also overwrites both labels.
     */
    private void setButtons(OnActionListener listener, String cancelText, String confirmText) {
        View buttonLayout = contentView.findViewById(R.id.ll_button);
        buttonLayout.setVisibility(View.VISIBLE);
        TextView cancelView = contentView.findViewById(R.id.txt_cancel);
        cancelView.setText(cancelText);
        cancelView.setOnClickListener(view -> onCancelClickWithText(listener, view));
        TextView confirmView = contentView.findViewById(R.id.txt_confirm);
        confirmView.setText(confirmText);
        confirmView.setOnClickListener(view -> onConfirmClickWithText(listener, view));
    }

    private void showTitle(CharSequence title) {
        // The title and the state icon become visible together, and only for a non-empty title.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            stateIconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private void setHint(String hint) {
        EditText editText = contentView.findViewById(R.id.edt_content);
        editText.setHint(hint);
    }

    private void setMaxEms(int maxEms) {
        EditText editText = contentView.findViewById(R.id.edt_content);
        // setMaxEms caps the field's width in ems; it does not limit how many characters can be
        // typed.
        editText.setMaxEms(maxEms);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_reject_layout, null);
    }

    public String getContent() {
        EditText editText = contentView.findViewById(R.id.edt_content);
        // Returns the input with surrounding whitespace removed, so whitespace-only input gives an
        // empty string.
        return editText.getText().toString().trim();
    }

    /**
     * action is 0 for the cancel button and 1 for the confirm button.
     */
    public interface OnActionListener {
        void onAction(RejectDialog dialog, int action);
    }

    /**
     * Mutable holder the Builder fills; fields left unset stay null or 0, which apply treats as
     * "use the layout default".
     */
    static class Params {
        Activity activity;
        OnActionListener listener;
        String cancelText;
        String confirmText;
        CharSequence title;
        CharSequence tip;
        String hint;
        int maxEms;

        void apply(RejectDialog dialog) {
            // Custom labels are used only when both are non-empty. For example, cancelText "No"
            // with a null confirmText falls back to the default buttons with the layout's labels,
            // but still uses the listener.
            if (!TextUtils.isEmpty(cancelText) && !TextUtils.isEmpty(confirmText)) {
                dialog.setButtons(listener, cancelText, confirmText);
            } else {
                dialog.setDefaultButtons(listener);
            }
            if (!TextUtils.isEmpty(hint)) {
                dialog.setHint(hint);
            }
            // 0 is the unset value, so a max of zero ems cannot be requested.
            if (maxEms != 0) {
                dialog.setMaxEms(maxEms);
            }
            // Always called; showTitle and showTip themselves ignore empty values.
            dialog.showTitle(title);
            dialog.showTip(tip);
        }
    }

    public static class Builder {
        private final Params params;

        /**
         * Private, so instances come only from newBuilder.
         */
        private Builder(Activity activity) {
            params = new Params();
            params.activity = activity;
        }

        public RejectDialog build() {
            // Each call creates a new dialog from the same params, so two builds give two dialogs
            // that share one listener.
            RejectDialog dialog = new RejectDialog(params.activity, R.style.BaseDialog);
            params.apply(dialog);
            return dialog;
        }

        /**
         * setButtons also writes the listener, so whichever of the two setters runs last wins.
         */
        public Builder setListener(OnActionListener listener) {
            params.listener = listener;
            return this;
        }

        public Builder setButtons(OnActionListener listener, String cancelText, String confirmText) {
            params.listener = listener;
            params.cancelText = cancelText;
            params.confirmText = confirmText;
            return this;
        }

        public Builder setHint(String hint) {
            params.hint = hint;
            return this;
        }

        public Builder setMaxEms(int maxEms) {
            params.maxEms = maxEms;
            return this;
        }

        public Builder setTip(CharSequence tip) {
            params.tip = tip;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }
    }

}
