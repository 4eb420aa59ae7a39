/*
 * Binds a WeChat account by posting on the EventBus the event a WeChat sign-in delivers, then
 * completing the bind page with the phone and password; account management must then show the
 * account as bound. Unbinding from there must show it unbound, and the account's stored unionId is
 * then read back and checked.
 */
package com.pelvatix.citymall.app.setting.accountmanager.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.bean.event.WXEvent;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Third-party accounts: the WeChat account bound to the user shows as bound and can be unbound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdAccountActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void unbindingWeChatReachesTheServer() {
        Driver app = Driver.start().click("我的").click("登录/注册");
        EventBus.getDefault().post(new WXEvent("c0de")); // WeChat grants the sign-in; the account is bound on the bind page
        // settle() is called first so the bind page opened by the event is the one typed into.
        app.settle().type("vl_phone_edit", "13800000001").type("vl_password_edit", "citymall123").click("绑定")
                .clickId("img_setting").click("账号管理").click("第三方账号管理");
        assertTrue(app.texts().contains("已绑定"));

        app.click("微信").clickId("txt_confirm");
        assertTrue(app.texts().contains("未绑定"));
        assertEquals("", Json.str(MallServer.shared().store().find("accounts", "loginPhone", "13800000001"), "unionId"));
    }
}
