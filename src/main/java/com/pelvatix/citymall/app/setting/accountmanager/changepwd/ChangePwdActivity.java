/*
 * Password change screen with three text fields and a submit button that is enabled only when the
 * input is complete. onCreate binds the views, creates the presenter and attaches this activity as
 * its view, then adds the watchers. A click on submit lets the presenter read the fields through
 * the getters and send the request. On success, onChangePwdSuccess asks the presenter to log out,
 * and the presenter then calls onUserLoggedOut. That ends the session, closes this screen and
 * posts Logout so the account manager screen closes too.
 */
package com.pelvatix.citymall.app.setting.accountmanager.changepwd;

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
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.Logout;
import com.pelvatix.citymall.common.UserSession;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/change/group/pwd")
public class ChangePwdActivity extends BaseLoadActivity implements ChangePwdView {

    @BindView(R.id.old_pwd)
    EditText mOldPwd;
    @BindView(R.id.new_pwd)
    EditText mNewPwd;
    @BindView(R.id.check_pwd)
    EditText mCheckPwd;
    @BindView(R.id.change_pwd_btn)
    TextView mChangePwdBtn;

    /**
     * Built in onCreate; every call into it relies on attachView having run first.
     */
    private ChangePwdPresenter presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        unbinder = ButterKnife.bind(this);

        presenter = new ChangePwdPresenterImpl();
        // attachView must come before any click, since submitChangePwd reads the passwords through
        // this view.
        presenter.attachView(this);

        // Watchers need the bound EditText fields, so this call must follow ButterKnife.bind.
        addTextWatchers();
    }

    private void addTextWatchers() {
        // All three watchers act only in afterTextChanged, so the button state is rechecked after
        // every edit.
        mOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        mNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        mCheckPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    // Enabled only when all fields are filled and the new password matches its confirmation
    private void updateSubmitButton() {
        String oldPwd = mOldPwd.getText().toString();
        String newPwd = mNewPwd.getText().toString();
        String checkPwd = mCheckPwd.getText().toString();

        if (oldPwd.length() > 0 && newPwd.length() > 0 && checkPwd.length() > 0
                && TextUtils.equals(newPwd, checkPwd)) {
            mChangePwdBtn.setEnabled(true);
        } else {
            mChangePwdBtn.setEnabled(false);
        }
    }

    /**
     * Returns the raw text, untrimmed, which is what the presenter sends in the request.
     */
    @Override
    public String getOldPassword() {
        return mOldPwd.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return mNewPwd.getText().toString();
    }

    @Override
    public String getCheckPassword() {
        return mCheckPwd.getText().toString();
    }

    @Override
    public void onChangePwdSuccess() {
        // The presenter's logout request leads back to onUserLoggedOut.
        presenter.clearUserData();
    }

    @Override
    public void onUserLoggedOut() {
        UserSession.logout();
        finish();
        // Posted after finish so that AccountManagerActivity's Logout subscriber also closes.
        EventBus.getDefault().post(new Logout());
    }

    @OnClick
    public void onClick(View v) {
        // Only the submit button is bound to this handler, and the id check limits it to that
        // button.
        if (v.getId() == R.id.change_pwd_btn) {
            presenter.submitChangePwd();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the view fields set by the binding class.
        unbinder.unbind();
        super.onDestroy();
    }
}
