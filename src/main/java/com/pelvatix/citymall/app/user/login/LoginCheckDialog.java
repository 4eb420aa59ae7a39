/*
 * Dialog that asks for a verification code during login. onCreate looks up its views, then sets
 * listeners: the login button is enabled only while the code field has text, the code button
 * requests a code for the phone given by setPhone, and the two buttons report to a
 * LoginCheckListener. dismiss stops any running countdown before closing.
 */
package com.pelvatix.citymall.app.user.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;
import com.pelvatix.citymall.bean.account.GetIdentifyCodeReq;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;

import lib.base.common.utils.ToastUtils;

public class LoginCheckDialog extends BaseDialog {
    private EditText codeEdit;
    private TextView loginButton;
    private TextView noLoginButton;
    private IdentifyCodeTextView identifyCodeView;

    /**
     * May stay null, in which case both button clicks do nothing.
     */
    private LoginCheckListener listener;
    /**
     * Read only when the code widget asks for params, so setPhone must be called before the user
     * requests a code.
     */
    private String phone;

    public LoginCheckDialog(@NonNull Activity context) {
        super(context);
    }

    /**
     * Looks up views in contentView. onCreate calls this after super.onCreate and before
     * setupListeners, which dereferences these fields.
     */
    private void bindViews() {
        codeEdit = contentView.findViewById(R.id.edt_identify_code);
        loginButton = contentView.findViewById(R.id.login);
        noLoginButton = contentView.findViewById(R.id.no_login);
        identifyCodeView = contentView.findViewById(R.id.get_identify_code);
    }

    private void setupListeners() {
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is taken without trimming, so a single space enables the button.
                loginButton.setEnabled(s.toString().length() > 0);
            }
        });

        identifyCodeView.setCallback(new IdentifyCodeTextView.IdentifyCodeListener() {
            @Override
            public GetIdentifyCodeReq getParams() {
                GetIdentifyCodeReq req = new GetIdentifyCodeReq();
                req.setFlag(GetIdentifyCodeReq.FLAG.LOGIN.getIndex());
                req.setLoginPhone(phone);
                return req;
            }

            @Override
            public void onTick(long second) {
                // The label shows 60 minus the passed value, so onTick(20) displays 40s.
                identifyCodeView.setText("重新获取" + (60 - second) + "s");
            }

            @Override
            public void onComplete() {
                identifyCodeView.setText("获取验证码");
            }

            @Override
            public void showMessage(String message) {
                identifyCodeView.setText("获取验证码");
                // Uses the app-wide toast because the dialog has no screen-level toast of its own.
                ToastUtils.show(message);
            }
        });

        loginButton.setOnClickListener(this::onLoginClick);
        noLoginButton.setOnClickListener(this::onNoLoginClick);
    }

    /**
     * The dialog stays open; closing it is left to the listener.
     */
    private void onLoginClick(View v) {
        if (listener != null) {
            listener.onConfirm(this);
        }
    }

    private void onNoLoginClick(View v) {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with no parent; the dialog base attaches the view itself.
        return inflater.inflate(R.layout.dialog_login_check, null);
    }

    @Override
    public void dismiss() {
        // Stopping the countdown first keeps ticks from writing to a dismissed dialog.
        identifyCodeView.stopCountdown();
        super.dismiss();
    }

    public String getCode() {
        // Returned untrimmed, exactly as typed.
        return codeEdit.getText().toString();
    }

    public void setListener(LoginCheckListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        setupListeners();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Both callbacks receive the dialog itself, so the receiver can read the code or dismiss it.
     */
    public interface LoginCheckListener {
        void onConfirm(LoginCheckDialog dialog);
        void onCancel(LoginCheckDialog dialog);
    }
}
