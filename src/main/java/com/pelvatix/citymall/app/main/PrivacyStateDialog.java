/*
 * A consent dialog that cannot be dismissed by back press or an outside tap. The left button
 * dismisses it and finishes the hosting activity. The right button only dismisses it.
 */
package com.pelvatix.citymall.app.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;

/**
 * 用户协议与隐私政策: agreeing closes the dialog, refusing closes it and its activity.
 */
public class PrivacyStateDialog extends BaseDialog {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_content)
    TextView mTxtContent;
    @BindView(R.id.txt_content_2)
    TextView mTxtContent2;
    @BindView(R.id.txt_left)
    TextView mTxtLeft;
    @BindView(R.id.txt_right)
    TextView mTxtRight;

    public PrivacyStateDialog(@NonNull Activity context) {
        super(context);
        // With the dialog not cancelable, only the two buttons can close it, so the user must make
        // an explicit choice.
        setCancelable(false);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_privacy_state, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This overrides Dialog.cancel as well as serving the left button, so any cancel call also
     * finishes the activity passed to the constructor.
     */
    @Override
    @OnClick(R.id.txt_left)
    public void cancel() {
        dismiss();
        activity.finish();
    }

    @OnClick(R.id.txt_right)
    public void sure(View view) {
        dismiss();
    }
}
