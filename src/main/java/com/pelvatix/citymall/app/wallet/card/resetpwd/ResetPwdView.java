/*
 * View contract that the reset presenter reads form values from and reports finished steps to,
 * along with LoadView's loading and error display.
 */
package com.pelvatix.citymall.app.wallet.card.resetpwd;

import com.pelvatix.citymall.base.LoadView;

public interface ResetPwdView extends LoadView {
    /**
     * 步骤完成
     *
     * @param step 步骤
     */
    void onStepDone(int step);

    /**
     * 获取新密码
     */
    String getNewPassword();

    /**
     * 获取用户手机号
     */
    String getPhone();

    /**
     * 获取用户验证码
     */
    String getVerifyCode();

    /**
     * 获取卡ID
     */
    String getCardId();
}
