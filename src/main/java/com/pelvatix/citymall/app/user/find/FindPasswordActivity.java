/*
 * Runs the password-reset screen, where the user enters a phone number, a verification code and a
 * new password twice. A single TextWatcher on all four fields enables the confirm button only when
 * every field is filled, and enables the code button from the phone field whenever no countdown is
 * running. Confirm hands off to FindPasswordPresenter, which reads the values back through the
 * getters and calls showSuccessDialog on success. The dialog's button routes to the login screen
 * and finishes this one, and onDestroy stops any running code countdown.
 */
package com.pelvatix.citymall.app.user.find;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.widget.ClearEditText;
import com.pelvatix.citymall.bean.account.GetIdentifyCodeReq;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;
import com.pelvatix.citymall.wigdet.SuccessDialog;

/**
 * ARouter registers this screen under this path.
 */
@Route(path = "/activity/user/findPWD")
public class FindPasswordActivity extends BaseLoadActivity implements FindPasswordView {
    @BindView(R.id.edt_phone)
    ClearEditText mEdtPhone;
    @BindView(R.id.edt_yzm)
    EditText mEdtYzm;
    @BindView(R.id.txt_yzm)
    IdentifyCodeTextView mTxtYzm;
    @BindView(R.id.edt_pwd)
    ClearEditText mEdtPwd;
    @BindView(R.id.edt_pwd_again)
    ClearEditText mEdtPwdAgain;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    /**
     * Created and attached in onCreate; onViewClicked dereferences it, so it must be set before
     * any click can arrive.
     */
    private FindPasswordPresenter presenter;

    /**
     * Must run after ButterKnife.bind because it dereferences the bound fields. One watcher
     * instance is shared, so an edit in any field re-checks the whole form.
     */
    private void setupListeners() {
        InputTextWatcher textWatcher = new InputTextWatcher();
        mEdtPhone.addTextChangedListener(textWatcher);
        mEdtYzm.addTextChangedListener(textWatcher);
        mEdtPwd.addTextChangedListener(textWatcher);
        mEdtPwdAgain.addTextChangedListener(textWatcher);

        mTxtYzm.setCallback(new IdentifyCodeTextView.IdentifyCodeListener() {
            @Override
            public GetIdentifyCodeReq getParams() {
                // The code request uses the LOGIN flag and whatever the phone field holds when the
                // widget asks for params, not its value when the screen opened.
                GetIdentifyCodeReq req = new GetIdentifyCodeReq();
                req.setFlag(GetIdentifyCodeReq.FLAG.LOGIN.getIndex());
                req.setLoginPhone(getPhone());
                return req;
            }

            @Override
            public void onTick(long second) {
                // The label shows 60 minus the value passed in, so onTick(15) displays 45s.
                mTxtYzm.setText("重新获取" + (60 - second) + "s");
            }

            @Override
            public void onComplete() {
                mTxtYzm.setText("获取验证码");
            }

            @Override
            public void showMessage(String message) {
                // The label is reset to its idle text before the toast, so a failed request does
                // not leave countdown text showing.
                mTxtYzm.setText("获取验证码");
                FindPasswordActivity.this.showToast(message);
            }
        });
    }

    /**
     * The signature matches the SuccessDialog button callback passed in showSuccessDialog. Calling
     * finish after navigating removes this screen, so Back from login does not return to the reset
     * form.
     */
    private void navigateToLogin(SuccessDialog dialog, int index) {
        RouterUtils.navigate("/activity/user/login");
        finish();
    }

    @Override
    public void showSuccessDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_good);
        builder.setStateImage(R.drawable.ic_dialog_state_success);
        builder.setMessageTitle("找回密码成功");
        builder.setMessage("赶紧去登录订购商品吧~");
        builder.setButton(this::navigateToLogin, "马上去登录");
        builder.create().show();
    }

    @Override
    public String getConfirmPassword() {
        // Every getter trims, so whitespace-only input counts as empty in the watcher and is sent
        // to the presenter without the surrounding spaces.
        return mEdtPwdAgain.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEdtPhone.getText().toString().trim();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Binding must come before setupListeners, which uses the bound fields.
        ButterKnife.bind(this);

        presenter = FindPasswordPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();

        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code widget's countdown, so its tick callbacks stop writing to a destroyed
        // screen.
        mTxtYzm.stopCountdown();
    }

    @OnClick({R.id.img_close, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.txt_confirm:
                presenter.resetPassword();
                break;
        }
    }

    @Override
    public String getPassword() {
        return mEdtPwd.getText().toString().trim();
    }

    @Override
    public String getYzmCode() {
        return mEdtYzm.getText().toString().trim();
    }

    /**
     * Only afterTextChanged does work. By then the field's new text is readable through the
     * getters.
     */
    private class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All four trimmed values must be non-empty. For example, a phone, code and password
            // with a blank confirmation leaves the button disabled.
            boolean hasAllInput = !TextUtils.isEmpty(getPhone())
                    && !TextUtils.isEmpty(getConfirmPassword())
                    && !TextUtils.isEmpty(getPassword())
                    && !TextUtils.isEmpty(getYzmCode());

            mTxtConfirm.setEnabled(hasAllInput);

            // While a countdown runs, the code button's enabled state is left to the widget.
            // Otherwise it is enabled exactly when the trimmed phone is non-empty.
            if (!mTxtYzm.isCounting()) {
                mTxtYzm.setEnabled(!TextUtils.isEmpty(getPhone()));
            }
        }
    }
}
