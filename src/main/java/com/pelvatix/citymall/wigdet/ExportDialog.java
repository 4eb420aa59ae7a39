/*
 * Builds a dialog with an optional state image, a title, either a read-only message or a text
 * input, and one or two bottom buttons. Builder setters only record values in an ExportParams.
 * create() makes the dialog with the BaseDialog style and calls applyTo, which writes buttons,
 * image, message and title into views found in contentView. Button clicks reach the caller through
 * OnButtonClickListener as a number that tells which button was pressed. getInputText reads the
 * input field afterwards.
 */
package com.pelvatix.citymall.wigdet;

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

public class ExportDialog extends BaseDialog {
    @Override
    public View createContentView(LayoutInflater inflater) {
        // The layout must contain every id looked up below (txt_message, edt_content,
        // txt_message_title, img_state, ll_button, ll_button_one, txt_cancel, txt_confirm,
        // txt_finish), because each lookup result is used without a null check.
        return inflater.inflate(R.layout.dialog_input_layout,null);
    }

    private ExportDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static ExportDialog.Builder builder(Activity context) {
        return new ExportDialog.Builder(context);
    }

    public interface OnButtonClickListener {
        /**
         * @param dialog 点击的 {@link ExportDialog} 实例
         * @param which  取值为 1:确定键，0:取消键
         */
        void onButtonClick(ExportDialog dialog, int which);
    }

    /**
     * Collects settings before the dialog exists. Each setter returns the same builder so calls
     * can be chained, and cancelable starts as true.
     */
    public static class Builder {
        private final ExportParams params;

        private Builder(Activity context) {
            params = new ExportParams();
            params.activity = context;
            params.cancelable = true;
        }

        /**
         * Views are filled before the cancel settings are applied. One of setOneButton or
         * setTwoButtons has to be called first, because applyTo reads buttonTexts.length.
         */
        public ExportDialog create() {
            ExportDialog dialog = new ExportDialog(params.activity,R.style.BaseDialog);
            params.applyTo(dialog);
            dialog.setCancelable(params.cancelable);
            // In the platform Dialog, setCanceledOnTouchOutside(true) also turns cancelable on, so
            // it is called only in this branch. When cancelable is false, the outside-touch flag
            // is left as it was.
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.cancelListener);
            dialog.setOnDismissListener(params.dismissListener);
            return dialog;
        }

        /**
         * A one-element array makes showButtons take its single-button branch, and that button
         * reports 0.
         */
        public ExportDialog.Builder setOneButton(OnButtonClickListener onClickListener, String okBtnText) {
            params.callback = onClickListener;
            params.buttonTexts = new String[]{okBtnText};
            return this;
        }

        /**
         * Stored in this order, okBtnText is index 0 and cancelBtnText is index 1. showButtons
         * puts index 0 on txt_cancel (reports 0) and index 1 on txt_confirm (reports 1).
         */
        public ExportDialog.Builder setTwoButtons(OnButtonClickListener onClickListener, String okBtnText, String cancelBtnText) {
            params.callback = onClickListener;
            params.buttonTexts = new String[]{okBtnText, cancelBtnText};
            return this;
        }

        public ExportDialog.Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * When never called, the field stays 0 and applyTo still passes it to setImageResource.
         */
        public ExportDialog.Builder setImageRes(int res) {
            params.imageRes = res;
            return this;
        }

        public ExportDialog.Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        public ExportDialog.Builder setTitle(String title) {
            params.title = title;
            return this;
        }

    }

    private void onNegativeClick(OnButtonClickListener listener, View view) {
        if (null != listener) {
            listener.onButtonClick(this, 0);
        }
    }

    private void onPositiveClick(OnButtonClickListener listener, View view) {

        if (null != listener) {
            listener.onButtonClick(this, 1);
        }
    }

    /**
     * The single button reports 0, the same value as the negative button, so the listener sees the
     * same number for both.
     */
    private void onSingleClick(OnButtonClickListener listener, View view) {
        if (null != listener) {
            listener.onButtonClick(this, 0);
        }
    }

    static void updateStateImage(ExportDialog dialog, int image) {
        dialog.setStateImage(image);
    }

    /**
     * Holds everything Builder collects. create() reads it once, so builder changes after create()
     * do not reach an existing dialog.
     */
    static class ExportParams {
        int imageRes;
        Activity activity;
        OnCancelListener cancelListener;
        OnDismissListener dismissListener;
        String message;
        String title;
        OnButtonClickListener callback;
        boolean cancelable;
        String[] buttonTexts;
        /**
         * Order: buttons, then image, then message, then title.
         */
        void applyTo(ExportDialog dialog) {
            dialog.showButtons(callback,buttonTexts);
            updateStateImage(dialog,imageRes);
            dialog.setMessageText(message);
            dialog.setTitleMessage(title);
        }
    }

    /**
     * Returns the trimmed text of edt_content. That field is visible only when the message was
     * empty (see setMessageText).
     */
    public String getInputText(){
        EditText view = this.contentView.findViewById(R.id.edt_content);
        return view.getText().toString().trim();
    }

    /**
     * Message and input share one spot. A null or empty message shows the input and hides the
     * text; any other message is shown and the input is hidden. Example: setMessage(null) gives an
     * input dialog, setMessage("Done") a message dialog.
     */
    public void setMessageText(String message) {
        TextView textView = this.contentView.findViewById(R.id.txt_message);
        EditText view = this.contentView.findViewById(R.id.edt_content);
        if ( TextUtils.isEmpty(message) ){
            view.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);

        }else{
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            textView.setText(message);
        }

    }

    private void setTitleMessage(String title) {
        TextView textView = this.contentView.findViewById(R.id.txt_message_title);
        textView.setText(title);
    }

    /***
     * 底部按钮
     * @param callback
     * @param buttonTexts
     */
    private void showButtons(OnButtonClickListener callback,String []  buttonTexts) {

        // ll_button holds the cancel/confirm pair and ll_button_one holds the single txt_finish;
        // only one of the two is left visible.
        View emptyWrap = this.contentView.findViewById(R.id.ll_button);
        View singeWrap = this.contentView.findViewById(R.id.ll_button_one);
        // Two or more texts pick the pair, and texts after index 1 are ignored. Exactly one text
        // picks the single button.
        if ( buttonTexts.length>1 ){
            emptyWrap.setVisibility(View.VISIBLE);
            singeWrap.setVisibility(View.GONE);
            TextView cancelbutton= this.contentView.findViewById(R.id.txt_cancel);
            cancelbutton.setText(buttonTexts[0]);
            // The lambdas capture callback, so clicks go to the listener given at build time.
            cancelbutton.setOnClickListener(v -> onNegativeClick(callback,v));
            TextView confirmButton= this.contentView.findViewById(R.id.txt_confirm);
            confirmButton.setText(buttonTexts[1]);
            confirmButton.setOnClickListener(v -> onPositiveClick(callback,v));
        }else{
            singeWrap.setVisibility(View.VISIBLE);
            emptyWrap.setVisibility(View.GONE);
            TextView singeButton= this.contentView.findViewById(R.id.txt_finish);
            singeButton.setText(buttonTexts[0]);
            singeButton.setOnClickListener(v -> onSingleClick(callback,v));
        }
    }

    /**
     * @param imageResId 图片资源id
     */
    private void setStateImage(int imageResId) {
        ImageView imageView = this.contentView.findViewById(R.id.img_state);
        imageView.setImageResource(imageResId);
    }




}
