/*
 * Logs in as a sub-account, opens the unbind-group page, which must show the account's phone, then
 * requests a code, enters it and confirms the unbind. The user must then be logged out and on
 * MainActivity, and the account's stored purchaserID is read back through Json.str and checked.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Unbind group: a sub-account proves its phone by SMS code, leaves the group and is logged out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnbindGroupActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aSubAccountLeavesTheGroup() {
        // Logs in with the sub-account's phone and password instead of the account the other tests
        // use.
        Driver app = Driver.startLoggedIn("13800000002", "caigou456").clickId("img_setting").click("账号管理").click("解绑集团");
        assertTrue(app.texts().contains("13800000002"));

        app.click("获取验证码").type("identify_code_text", "654321").clickId("unbind_group").clickId("txt_confirm");
        assertFalse(UserSession.isLoggedIn());
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("", Json.str(MallServer.shared().store().find("accounts", "loginPhone", "13800000002"), "purchaserID"));
    }
}
