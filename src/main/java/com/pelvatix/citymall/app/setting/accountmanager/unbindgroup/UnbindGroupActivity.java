/*
 * Lets the logged-in user leave the group after confirming with a verification code sent to the
 * current login phone, and then logs the user out. onCreate attaches the presenter and wires the
 * code button. The unbind button checks the code field, asks for confirmation and calls
 * presenter.unbindGroup, which reads the code back through getVerifyCode. Success comes back
 * through onUnbindSuccess, which asks the presenter to log out; onLogout then clears the local
 * session, closes the screen and posts a Logout event.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindgroup;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.bean.account.GetIdentifyCodeReq;
import com.pelvatix.citymall.bean.event.Logout;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 解绑集团：验证当前手机号后解绑，成功后退出登录
 */
@Route(path = "/activity/unbind/group")
public class UnbindGroupActivity extends BaseLoadActivity implements UnbindGroupView {
    @BindView(R.id.identify_code_text)
    EditText mIdenfityCode;
    @BindView(R.id.account_phone)
    TextView mAccountPhone;
    @BindView(R.id.identify_code_btn)
    IdentifyCodeTextView mIdentifyCodeBtn;
    @BindView(R.id.unbind_group)
    TextView mUnbindGroup;

    private Unbinder unbinder;
    private UnbindGroupPresenter presenter;
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_group);
        unbinder = ButterKnife.bind(this);
        presenter = new UnbindGroupPresenterImpl();
        presenter.attachView(this);
        UserBean user = CacheStore.getCurrentUser();
        // With no cached user the phone is an empty string, so both the label and the code request
        // carry an empty phone.
        phone = user == null ? "" : user.getLoginPhone();
        mAccountPhone.setText(phone);
        mIdentifyCodeBtn.setCallback(new IdentifyCodeTextView.IdentifyCodeListener() {
            @Override
            public GetIdentifyCodeReq getParams() {
                GetIdentifyCodeReq req = new GetIdentifyCodeReq();
                // The code is requested with the LOGIN flag for the same phone that is shown on
                // screen.
                req.setFlag(GetIdentifyCodeReq.FLAG.LOGIN.getIndex());
                req.setLoginPhone(phone);
                return req;
            }

            @Override
            public void onTick(long second) {
                // The label counts down from 60 by the value passed in: if onTick receives 15, it
                // reads 重新获取45s.
                mIdentifyCodeBtn.setText("重新获取" + (60 - second) + "s");
            }

            @Override
            public void onComplete() {
                mIdentifyCodeBtn.setText("获取验证码");
            }

            @Override
            public void showMessage(String message) {
                // A failed request resets the label the same way completion does, then shows the
                // message as a toast.
                mIdentifyCodeBtn.setText("获取验证码");
                showToast(message);
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.unbind_group) {
            // A code that is empty or only whitespace stops here, because getVerifyCode trims the
            // field first.
            if (TextUtils.isEmpty(getVerifyCode())) {
                showToast("请输入验证码");
                return;
            }
            TipsDialog.builder(this)
                    .setTitle("解绑集团")
                    .setMessage("解绑后将退出登录，确认解绑吗？")
                    .setButtons((dialog, pos) -> {
                        dialog.dismiss();
                        // Only position 1 starts the unbind; any other choice just closes the
                        // dialog.
                        if (pos == 1) {
                            presenter.unbindGroup();
                        }
                    }, "取消", "确认解绑")
                    .create()
                    .show();
        }
    }

    @Override
    public String getVerifyCode() {
        return mIdenfityCode.getText().toString().trim();
    }

    @Override
    public void onUnbindSuccess() {
        presenter.logout();
    }

    @Override
    public void onLogout() {
        UserSession.logout();
        finish();
        EventBus.getDefault().post(new Logout());
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before unbind, while the bound button is still in place.
        mIdentifyCodeBtn.stopCountdown();
        unbinder.unbind();
        super.onDestroy();
    }
}
