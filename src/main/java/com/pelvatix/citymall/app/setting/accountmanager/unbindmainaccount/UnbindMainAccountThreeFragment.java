/*
 * Third step of unbinding the main account: it holds the two password fields for the new main
 * account and hands their trimmed text to callers in the same package. As an UnbindStep it answers
 * the shared identity getters with null, because this step collects none of them. onStepChanged
 * puts focus on the first password field when the step is shown.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseFragment;

/**
 * 第三步：设置新主账号的登录密码
 */
public class UnbindMainAccountThreeFragment extends BaseFragment implements UnbindStep {
    @BindView(R.id.identify_new_pwd)
    EditText mNewPwd;
    @BindView(R.id.identify_pwd_again)
    EditText mPwdAgain;

    /**
     * Set in onCreateView and used in onDestroyView, so the bound fields are valid only between
     * those two calls.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_unbind_main_account_three, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // ButterKnife's unbind clears the bound EditTexts, so getPassword and getPasswordAgain
        // must not be called after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStepChanged() {
        mNewPwd.requestFocus();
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
        return null;
    }

    /**
     * The text is trimmed, so a password made only of spaces comes back empty. Comparing it with
     * getPasswordAgain is up to the caller.
     */
    String getPassword() {
        return mNewPwd.getText().toString().trim();
    }

    String getPasswordAgain() {
        return mPwdAgain.getText().toString().trim();
    }
}
