/*
 * Runs a three-step pager that moves the group's main account to a new phone: verify the old
 * phone's code, enter the new phone and its code, then set a password. nextStep checks each step's
 * input. Step one is checked by the server through presenter.checkIdentifyCode and advances only
 * in setCheckCodeResult, while step two advances locally. On the last step a confirmation dialog
 * leads to submit, which gathers all three fragments' values into one request; a successful result
 * triggers presenter.logout and then onLogout. showStep is the one place that moves the pager and
 * recolours the step indicator.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.setting.widget.NoScrollViewPager;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.bean.account.CheckIdentifyCodeReq;
import com.pelvatix.citymall.bean.account.UnbindMainAccountReq;
import com.pelvatix.citymall.bean.event.Logout;
import com.pelvatix.citymall.common.UserSession;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换主账号手机号：1 验证原手机号，2 输入新手机号，3 设置密码；完成后退出登录
 */
@Route(path = "/activity/change/group/phone")
public class UnbindMainAccountActivity extends BaseLoadActivity implements UnbindMainAccountView {
    private static final int COLOR_ACTIVE = Color.parseColor("#FF5A00");
    private static final int COLOR_INACTIVE = Color.parseColor("#999999");

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.next_step)
    TextView mNextStep;
    @BindView(R.id.step_two)
    TextView mStepTwoTitle;
    @BindView(R.id.step_three)
    TextView mStepThreeTitle;
    @BindView(R.id.line_one)
    View mLineOne;
    @BindView(R.id.line_two)
    View mLineTwo;

    private Unbinder unbinder;
    private UnbindMainAccountPresenter presenter;

    private UnbindMainAccountOneFragment stepOne;
    private UnbindMainAccountTwoFragment stepTwo;
    private UnbindMainAccountThreeFragment stepThree;
    /**
     * Pager order; a fragment's position in this list is the step index used by showStep and
     * nextStep.
     */
    private List<UnbindStep> steps = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_main_account);
        unbinder = ButterKnife.bind(this);
        presenter = UnbindMainAccountPresenterImpl.newInstance();
        presenter.attachView(this);
        stepOne = new UnbindMainAccountOneFragment();
        stepTwo = new UnbindMainAccountTwoFragment();
        stepThree = new UnbindMainAccountThreeFragment();
        steps.add(stepOne);
        steps.add(stepTwo);
        steps.add(stepThree);
        // With a limit equal to the page count, all three fragments stay alive, so submit can
        // still read step one's code and step two's phone while step three is showing.
        mViewPager.setOffscreenPageLimit(steps.size());
        mViewPager.setAdapter(new UnbindMainAccountViewPagerAdapter(getSupportFragmentManager(), steps));
        showStep(0);
    }

    private void showStep(int index) {
        mViewPager.setCurrentItem(index, false);
        // Each indicator part turns active once its step is reached: index 1 colours line one and
        // the step-two title, index 2 also colours line two and the step-three title, and index 0
        // leaves all of them grey.
        mLineOne.setBackgroundColor(index >= 1 ? COLOR_ACTIVE : COLOR_INACTIVE);
        mStepTwoTitle.setTextColor(index >= 1 ? COLOR_ACTIVE : COLOR_INACTIVE);
        mLineTwo.setBackgroundColor(index >= 2 ? COLOR_ACTIVE : COLOR_INACTIVE);
        mStepThreeTitle.setTextColor(index >= 2 ? COLOR_ACTIVE : COLOR_INACTIVE);
        // Only the last index, 2, shows 完成; the other steps show 下一步.
        mNextStep.setText(index == steps.size() - 1 ? "完成" : "下一步");
        // onStepChanged runs after the page switch, from the pager's message queue, and is skipped
        // if the screen is no longer active by then.
        mViewPager.post(() -> {
            if (isActive()) {
                steps.get(index).onStepChanged();
            }
        });
    }

    @OnClick
    public void onCLick(View view) {
        // current is read before any step change, so each branch below compares against the page
        // the user is on.
        int current = mViewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.step_one:
                // Step titles only lead back: step one from any later step, step two only from
                // step three.
                if (current > 0) {
                    showStep(0);
                }
                break;
            case R.id.step_two:
                if (current > 1) {
                    showStep(1);
                }
                break;
            case R.id.next_step:
                nextStep(current);
                break;
        }
    }

    private void nextStep(int current) {
        if (current == 0) {
            if (TextUtils.isEmpty(stepOne.getVerifyCode())) {
                showToast("请输入验证码");
                return;
            }
            CheckIdentifyCodeReq req = new CheckIdentifyCodeReq();
            req.setLoginPhone(stepOne.getOldPhone());
            req.setCheckCode(stepOne.getVerifyCode());
            // There is no step change here; the pager moves to step 1 only when setCheckCodeResult
            // reports success.
            presenter.checkIdentifyCode(req);
        } else if (current == 1) {
            if (TextUtils.isEmpty(stepTwo.getPhone())) {
                showToast("请输入新手机号");
                return;
            }
            if (TextUtils.isEmpty(stepTwo.getVerifyCode())) {
                showToast("请输入验证码");
                return;
            }
            // The new phone's code is not checked here; it goes to the server with the final
            // request built in submit.
            showStep(2);
        } else {
            String password = stepThree.getPassword();
            // Length is checked inclusively: 5 characters are refused, 6 and 20 are accepted, and
            // 21 is refused.
            if (password.length() < 6 || password.length() > 20) {
                showToast("请输入6-20位密码");
                return;
            }
            if (!TextUtils.equals(password, stepThree.getPasswordAgain())) {
                showToast("两次密码输入不一致，请重新输入");
                return;
            }
            TipsDialog.builder(this)
                    .setTitle("更换主账号")
                    .setMessage("确认将" + stepOne.getGroupName() + "的主账号由" + stepOne.getOldPhone()
                            + "更换为" + stepTwo.getPhone() + "吗？更换后将退出登录")
                    .setButtons((dialog, pos) -> {
                        dialog.dismiss();
                        if (pos == 1) {
                            submit();
                        }
                    }, "取消", "确认")
                    .create()
                    .show();
        }
    }

    private void submit() {
        UnbindMainAccountReq req = new UnbindMainAccountReq();
        req.setOriginLoginPhone(stepOne.getOldPhone());
        req.setOriginVeriCode(stepOne.getVerifyCode());
        req.setNewLoginPhone(stepTwo.getPhone());
        req.setNewVeriCode(stepTwo.getVerifyCode());
        req.setLoginPWD(stepThree.getPassword());
        req.setCheckLoginPWD(stepThree.getPasswordAgain());
        presenter.unbindMainAccount(req);
    }

    @Override
    public void setIdentifyButtonEnabled(boolean enabled) {
        // One flag drives the code buttons of both the old-phone step and the new-phone step.
        stepOne.setIdentifyEnabled(enabled);
        stepTwo.setIdentifyEnabled(enabled);
    }

    @Override
    public void setCheckCodeResult(boolean success) {
        // A failed check leaves the user on step one.
        if (success) {
            showStep(1);
        }
    }

    @Override
    public void setUnbindResult(boolean success) {
        if (success) {
            showToast("更换成功，请使用新手机号登录");
            // The result of the logout comes back through onLogout.
            presenter.logout();
        }
    }

    /**
     * 服务端已退出登录，清除本地会话并关闭账号相关页面
     */
    @Override
    public void onLogout() {
        UserSession.logout();
        finish();
        EventBus.getDefault().post(new Logout());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
