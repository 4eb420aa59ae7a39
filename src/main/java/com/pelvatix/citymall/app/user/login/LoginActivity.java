/*
 * Runs the login screen: phone and password login through LoginView, WeChat sign-in, and a hidden
 * environment switcher. onCreate attaches BindPresenter, injects destination, builds the
 * BindPresenter helper with it, binds views, registers on EventBus and starts LoginPresenter2. A
 * login error goes to helper.handleLoginError with a listener whose confirm stores the dialog's
 * code and resubmits. A WeChat reply arrives as a WXEvent and is forwarded to loginWithWechat, and
 * onUnionIdObtained opens BindActivity with destination. onDestroy undoes the attach and the
 * EventBus registration.
 */
package com.pelvatix.citymall.app.user.login;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.MyApplication;
import com.pelvatix.citymall.app.user.login.bind.BindActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.event.WXEvent;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.network.ApiConfig;
import com.pelvatix.citymall.widgets.LoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import lib.core.base.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * FindPasswordActivity navigates to this path after a successful reset.
 */
@Route(path = "/activity/user/login")
public class LoginActivity extends BaseLoadActivity implements LoginPageView {
    /**
     * Filled by ARouter injection in onCreate. It is then passed to BindPresenter and to
     * BindActivity.
     */
    @Autowired(name = "DESTINATION")
    String destination;

    @BindView(R.id.txt_env)
    TextView mTxtEnv;
    @BindView(R.id.img_close)
    ImageView mClose;
    @BindView(R.id.login_view)
    LoginView mLoginView;

    /**
     * Null until a check-dialog confirm sets it. The presenter reads it through getCheckCode on
     * the resubmitted login.
     */
    private String checkCode;
    private LoginPresenter2 loginPresenter;
    private BindPresenter helper;

    private void initViews() {
        StatusBarHelper.addStatusBarMargin(mTxtEnv, mClose);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLoginView.getLayoutParams();
        // The top margin is 30% of the screen height, truncated, so a 1999 px screen gives 599 px.
        layoutParams.topMargin = (int) (DensityUtils.getScreenHeight(this) * 0.3);
        //隐藏左上角 env_menu
        setViewVisible(R.id.txt_env, false);
    }

    /**
     * The null check guards a call that runs from a 100 ms delayed post, by which time the bound
     * field may have been cleared.
     */
    private void focusLoginView() {
        if (mLoginView != null) {
            mLoginView.requestFocus();
        }
    }

    /**
     * Maps the chosen menu item to a label, and any id other than the three checked falls through
     * to the last label. The label text itself is what ApiConfig.setEnvironment receives, after
     * which the process is restarted so the new environment is used from launch.
     */
    private boolean onEnvMenuItemClick(MenuItem item) {
        String txtEnv = "";
        if (item.getItemId() == R.id.menu_item_online) {
            txtEnv = "正式环境";
        } else if (item.getItemId() == R.id.menu_item_vip) {
            txtEnv = "小流量";
        } else if (item.getItemId() == R.id.menu_item_dev) {
            //开发环境
            txtEnv = "开发环境";
        } else {
            txtEnv = "测试环境";
        }

        setViewText(R.id.txt_env, txtEnv);
        ApiConfig.setEnvironment(txtEnv);
        restartApp(getBaseContext());
        return true;
    }


    /**
     * Schedules the app's launch intent on AlarmManager 100 ms ahead, then ends the process with
     * System.exit, so the alarm starts the app again. FLAG_CANCEL_CURRENT replaces any pending
     * intent with request code 0.
     */
    public static void restartApp( Context context ){
        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent restartIntent = PendingIntent.getActivity(context.getApplicationContext(), 0,i, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Reboot
        mgr.set(AlarmManager.RTC,System.currentTimeMillis() +100,restartIntent);
        System.exit(0);
    }

    /**
     * Bound to the root view. It hides the keyboard and refocuses the login view after 100 ms.
     * Returning false leaves the touch unconsumed, so other handlers still receive it.
     */
    @OnTouch
    public boolean onTouch(View view) {
        KeyboardUtils.hideKeyboard(view);
        view.postDelayed(this::focusLoginView, 100);
        return false;
    }

    private void showEnvMenu() {
        PopupMenu envMenu = new PopupMenu(this, findView(R.id.txt_env), Gravity.END);
        envMenu.getMenuInflater().inflate(R.menu.menu_login_env, envMenu.getMenu());
        envMenu.setOnMenuItemClickListener(this::onEnvMenuItemClick);
        envMenu.show();
    }

    /**
     * The request only asks WeChat for authorization. The reply comes back separately as a
     * WXEvent, handled by handleWXEvent.
     */
    private void sendWechatAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "22city_mall";
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * The anonymous listener's confirm stores the dialog's code before calling submitLogin, so
     * that login carries the code through getCheckCode.
     */
    @Override
    public void showError(UseCaseException e) {
        helper.handleLoginError(e, mLoginView.getLoginPhone(), new LoginCheckDialog.LoginCheckListener() {
            @Override
            public void onConfirm(LoginCheckDialog dialog) {
                setCheckCode(dialog.getCode());
                loginPresenter.submitLogin();
            }

            @Override
            public void onCancel(LoginCheckDialog dialog) {
                //取消登录
                dialog.dismiss();
            }
        });
    }

    @Override
    public String getPhone() {
        return mLoginView.getLoginPhone();
    }

    @Override
    public String getAppId() {
        return LoginHelper.getAppName(this);
    }

    @Override
    public void sendCode() {
        // Passes the phone currently typed in the login view.
        helper.handleLoginPhone(mLoginView.getLoginPhone());
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBarMode(this, true);
    }

    /**
     * Delivered only while registered, from onCreate until onDestroy.
     */
    @Subscribe
    public void handleWXEvent(WXEvent event) {
        loginPresenter.loginWithWechat(event.getCode());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BindPresenter attach runs before anything else and is mirrored by detach in
        // onDestroy.
        BindPresenter.attach(this);
        setContentView(R.layout.activity_login);
        // Injection must come before the helper is built, because the helper takes destination.
        ARouter.getInstance().inject(this);
        helper = new BindPresenter(this, destination);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        this.loginPresenter = LoginPresenter2.newInstance();
        this.loginPresenter.attachView(this);
        loginPresenter.start();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before super.onDestroy, so no WXEvent reaches a destroyed
        // screen.
        BindPresenter.detach(this);
        helper = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.txt_env, R.id.img_close, R.id.vl_login, R.id.img_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_env:
                showEnvMenu();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.vl_login:
                //点击登录按钮
                loginPresenter.submitLogin();
                break;
            case R.id.img_wx_login:
                //点击微信登录
                sendWechatAuth();
                break;
        }
    }

    @Override
    public String getPassword() {
        return mLoginView.getLoginPassword();
    }

    @Override
    public String getCheckCode() {
        return checkCode;
    }

    @Override
    public String getDeviceID() {
        // The device ID is whatever LoginHelper.getChannel returns.
        return LoginHelper.getChannel(this);
    }

    @Override
    public void onUnionIdObtained(String unionId) {
        // Forwards the launch extras and destination, with the union ID under the key unionId.
        BindActivity.launch(getIntent().getExtras(), destination, "unionId", unionId);
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A RESULT_OK reply carrying data fills the login view from
        // its loginPhone and loginPassword extras.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mLoginView.setLoginInfo(data.getStringExtra("loginPhone"),data.getStringExtra("loginPassword"));
        }
    }
}
