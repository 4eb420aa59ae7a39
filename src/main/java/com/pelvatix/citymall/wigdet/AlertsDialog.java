/*
 * Shows a non-cancelable dialog with a title, a message and up to two text buttons, and reports
 * which button was pressed to one OnButtonClickListener. createContentView inflates the layout and
 * keeps the four text views. Every setter writes to those views, so the setters work only after it
 * has run. Builder stores the values, and create() applies them to a new dialog in this order:
 * title, content, listener, then the two button texts.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;

/**
 * 弹窗
 */
public class AlertsDialog extends BaseDialog {

    private TextView mTxtContent;
    private TextView mTxtTitle;
    private TextView mTxtLeft;
    private TextView     mTxtRight;
    public AlertsDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_alert, null);
        mTxtTitle = view.findViewById(R.id.txt_title);
        mTxtContent = view.findViewById(R.id.txt_content);
        mTxtRight =  view.findViewById(R.id.txt_right);
        mTxtLeft =  view.findViewById(R.id.txt_left);
        // Makes the dialog non-cancelable, so the back key and touches outside it do not close it.
        setCancelable(false);
        return view;
    }

    /**
     * Null or empty text hides the left button. Other text only sets the label and leaves
     * visibility as it is, so a button hidden by an earlier empty call stays hidden.
     */
    public void setLeftText(String text) {
        if (TextUtils.isEmpty(text)) {
            mTxtLeft.setVisibility(View.GONE);
        } else {
            mTxtLeft.setText(text);
        }
    }

    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            mTxtRight.setVisibility(View.GONE);
        } else {
            mTxtRight.setText(text);
        }
    }

    /**
     * Both buttons report to the same listener, with which = 0 for left and 1 for right. The
     * dialog itself is passed as the first argument and is not dismissed here.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mTxtLeft.setOnClickListener(v-> onLeftClicked(listener,v));
        mTxtRight.setOnClickListener(v->onRightClicked(listener,v));
    }

    private void onLeftClicked(OnButtonClickListener listener,View v) {
        listener.onClick(this,0);
    }

    private void onRightClicked(OnButtonClickListener listener,View v) {
        listener.onClick(this,1);
    }

    public void setContent(String content) {
        mTxtContent.setText(content);
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog, int which);
    }

    /**
     * Holds the values until create(). Any field never set stays null and is passed on as null, so
     * a button whose text was never given ends up hidden.
     */
    public static class Builder{
        private AlertsDialog.OnButtonClickListener mListener;
        private String mContent,mTitle,mLeftText,mRightText;
        private Activity mActivity;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public AlertsDialog.Builder setButtons(AlertsDialog.OnButtonClickListener listener, String leftText, String rightText) {
            this.mListener = listener;
            this.mLeftText=leftText;
            this.mRightText=rightText;
            return this;
        }

        public AlertsDialog create() {
            AlertsDialog alertsDialog = new AlertsDialog(mActivity);
            alertsDialog.setTitle(mTitle);
            alertsDialog.setContent(mContent);
            alertsDialog.setOnButtonClickListener(mListener);
            alertsDialog.setLeftText(mLeftText);
            alertsDialog.setRightText(mRightText);
            return alertsDialog;
        }

    }
}
