/*
 * Imitates WeChat sign-in by posting a WXEvent on the default EventBus, then checks that an
 * unknown code leads to binding a phone account and a known one logs straight in. The second test
 * binds, logs out through settings, and posts the same code again.
 */
package com.pelvatix.citymall.app.user.login.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.bean.event.WXEvent;
import com.pelvatix.citymall.common.UserSession;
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

/**
 * WeChat sign-in: a WeChat account no phone account holds yet opens the bind page; a bound one logs
 * in. WeChat itself can't run here: the tests post the WXEvent that WXEntryActivity posts when
 * WeChat grants the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void anUnknownWeChatAccountIsBoundToThePhoneAccountItLogsInWith() {
        Driver app = Driver.start().click("我的").click("登录/注册");
        EventBus.getDefault().post(new WXEvent("c0de"));
        // settle lets the app handle the posted event before the current screen is read.
        app.settle();
        assertEquals(BindActivity.class, app.current().getClass());

        app.type("vl_phone_edit", "13800000001").type("vl_password_edit", "citymall123").click("绑定");
        assertTrue(UserSession.isLoggedIn());
        assertEquals(MainActivity.class, app.current().getClass());
        // The bound unionId is "wx-" followed by the event's code: code c0de gives wx-c0de, stored
        // on the account that logged in.
        assertEquals("wx-c0de", Json.str(MallServer.shared().store().find("accounts", "loginPhone", "13800000001"), "unionId"));
    }

    @Test
    public void aBoundWeChatAccountLogsStraightIn() {
        Driver app = Driver.start().click("我的").click("登录/注册");
        EventBus.getDefault().post(new WXEvent("c0de"));
        // Binding here ties code c0de to the second account; logging out from the settings screen
        // then returns to the mine tab for a fresh login.
        app.settle().type("vl_phone_edit", "13800000002").type("vl_password_edit", "caigou456").click("绑定")
                .clickId("img_setting").click("退出登录").click("登录/注册");
        // The same code now matches a bound account, so no bind page opens.
        EventBus.getDefault().post(new WXEvent("c0de"));
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());
        // The name shown belongs to the second account, the one bound above.
        assertTrue(app.texts().contains("周小满"));
    }
}
