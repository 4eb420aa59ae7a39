/*
 * Screen at the /activity/user/bind route. The router fills destination, bindKey and bindValue
 * from the launch intent, and the activity acts as the view for two presenters: a BindPresenter
 * that sends codes and handles errors, and a LoginPresenter2 that submits. Its getters return the
 * LoginView's phone and password, the stored check code, and bindKey and bindValue as the app id
 * and device id. An error goes through a check dialog, and the code confirmed there is stored and
 * submitted again. onCreate must set up views, extras and both presenters before any of them is
 * used.
 */
package com.pelvatix.citymall.app.user.login.bind;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.user.login.BindPresenter;
import com.pelvatix.citymall.app.user.login.LoginCheckDialog;
import com.pelvatix.citymall.app.user.login.LoginHelper;
import com.pelvatix.citymall.app.user.login.LoginPageView;
import com.pelvatix.citymall.app.user.login.LoginPresenter;
import com.pelvatix.citymall.app.user.login.LoginPresenter2;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.widgets.LoginView;

@Route(path = "/activity/user/bind")
public class BindActivity extends BaseLoadActivity implements LoginPageView {

    @BindView(R.id.ab_login_view)
    LoginView mLoginView;

    @Autowired(name = "DESTINATION")
    String destination;

    @Autowired(name = "bindKey")
    String bindKey;

    @Autowired(name = "bindValue")
    String bindValue;


    private BindPresenter presenter;
    private LoginPresenter bindCheckPresenter;

    private String checkResult;

    public static void launch(Bundle bundle, String destination, String bindKey, String bindValue) {
        ARouter.getInstance().build("/activity/user/bind")
                .with(bundle)
                .withString("DESTINATION", destination)
                .withString("bindKey", bindKey)
                .withString("bindValue", bindValue)
                .navigation();
    }

    @Override
    public void showError(UseCaseException throwable) {
        presenter.handleError(throwable, mLoginView.getLoginPhone(), new LoginCheckDialog.LoginCheckListener() {
            @Override
            public void onCancel(LoginCheckDialog checkDialog) {
                checkDialog.dismiss();
            }

            @Override
            public void onConfirm(LoginCheckDialog checkDialog) {
                // Store the code before resubmitting so getCheckCode returns it on the retry;
                // until a dialog is confirmed, checkResult is null.
                setCheckResult(checkDialog.getCode());
                bindCheckPresenter.submitLogin();
            }
        });
    }

    @Override
    public String getPhone() {
        return mLoginView.getLoginPhone();
    }

    @Override
    public String getAppId() {
        return bindKey;
    }

    @Override
    public void sendCode() {
        presenter.sendVerifyCode(mLoginView.getLoginPhone());
    }

    /**
     * The view binding attaches this to the vl_login view.
     */
    @OnClick
    public void bind() {
        bindCheckPresenter.submitLogin();
    }

    @Override
    @OnClick
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Reads the same loginPhone and loginPassword keys that
            // RegisterActivity.finishWithResult puts in its result, and prefills the form with
            // them.
            if (data != null) {
                String loginName1 = data.getStringExtra("loginPhone");
                String loginPWD1 = data.getStringExtra("loginPassword");
                mLoginView.setLoginInfo(loginName1, loginPWD1);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindPresenter.register(this);
        setContentView(R.layout.activity_bind);
        // Binding and injection must come before setupForBind and the BindPresenter constructor,
        // which use mLoginView and destination.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mLoginView.setupForBind();
        presenter = new BindPresenter(this, destination);
        bindCheckPresenter = new LoginPresenter2();
        bindCheckPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        BindPresenter.unregister(this);
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onUnionIdObtained(String unionId) {
        LoginHelper.saveLoginPhone(this, unionId);
    }

    @Override
    public String getPassword() {
        return mLoginView.getLoginPassword();
    }

    @Override
    public String getCheckCode() {
        return checkResult;
    }

    @Override
    public String getDeviceID() {
        return bindValue;
    }

    private void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }
}
