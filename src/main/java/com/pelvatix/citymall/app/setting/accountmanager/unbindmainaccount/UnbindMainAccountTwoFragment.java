/*
 * Second step of unbinding the main account: the user types a new phone number and the
 * verification code sent to it. The countdown view asks this fragment for the request parameters
 * each time a code is fetched, reading the phone through getPhone. The fragment writes the
 * countdown and idle labels back onto that view. The other UnbindStep getters return null,
 * onStepChanged focuses the phone field, and setIdentifyEnabled lets the host gate the code
 * button.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseFragment;
import com.pelvatix.citymall.bean.account.GetIdentifyCodeReq;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;

import lib.base.common.utils.ToastUtils;

/**
 * 第二步：输入新手机号和验证码
 */
public class UnbindMainAccountTwoFragment extends BaseFragment implements UnbindStep {
    @BindView(R.id.identify_code_btn)
    IdentifyCodeTextView mIdentifyCodeTextView;
    @BindView(R.id.identify_new_phone)
    TextView mNewPhone;
    @BindView(R.id.identify_code_text)
    EditText mIdentifyCode;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_unbind_main_account_two, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // getParams builds a fresh request on every call, so it carries whatever phone is in the
        // field at that moment.
        mIdentifyCodeTextView.setCallback(new IdentifyCodeTextView.IdentifyCodeListener() {
            @Override
            public GetIdentifyCodeReq getParams() {
                GetIdentifyCodeReq req = new GetIdentifyCodeReq();
                req.setFlag(GetIdentifyCodeReq.FLAG.REGISTER.getIndex());
                req.setLoginPhone(getPhone());
                return req;
            }

            @Override
            public void onTick(long second) {
                // The label shows 60 minus the value passed in; for example, second = 15 gives
                // 重新获取45s.
                mIdentifyCodeTextView.setText("重新获取" + (60 - second) + "s");
            }

            @Override
            public void onComplete() {
                mIdentifyCodeTextView.setText("获取验证码");
            }

            @Override
            public void showMessage(String message) {
                // The label goes back to its idle text before the toast, so the button reads as
                // ready to try again.
                mIdentifyCodeTextView.setText("获取验证码");
                ToastUtils.show(message);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped before unbinding so that no further tick reaches setText after
        // the views are released.
        mIdentifyCodeTextView.stopCountdown();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStepChanged() {
        mNewPhone.requestFocus();
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getOldPhone() {
        return null;
    }

    @Override
    public String getPhone() {
        // Trimmed, so a request for a number typed with surrounding spaces carries only the
        // digits.
        return mNewPhone.getText().toString().trim();
    }

    String getVerifyCode() {
        return mIdentifyCode.getText().toString().trim();
    }

    /**
     * Package-private switch the host uses to allow or block requesting a code.
     */
    void setIdentifyEnabled(boolean enabled) {
        mIdentifyCodeTextView.setEnabled(enabled);
    }
}
