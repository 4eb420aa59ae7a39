/*
 * Values the registration presenter reads from the form, plus the callback that receives the
 * server's response.
 */
package com.pelvatix.citymall.app.user.register;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;

public interface RegisterView extends LoadView {
    String getPhone();

    String getVerifyCode();

    String getPassword();

    String getCheckPassword();

    String getCompanyName();

    String getLinkman();

    /**
     * Supplies the picked area with both names and codes.
     */
    ShopInfoResp.ShopAreaDtoBean getShopArea();

    String getAddress();

    String getRecommendCode();

    void onRegisterResult(BaseResp resp);
}
