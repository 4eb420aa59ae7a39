/*
 * Fills the change-password form first with a wrong old password, expecting a refusal toast, then
 * retypes only the old password and submits again. A successful change logs the user out and
 * returns to MainActivity. The test then logs in with the new password through the login screen,
 * showing the stub server kept it.
 */
package com.pelvatix.citymall.app.setting.accountmanager.changepwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Change password: the old one must match; after the change the user logs in again with the new one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangePwdActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theNewPasswordReplacesTheOld() {
        Driver app = Driver.startLoggedIn().clickId("img_setting").click("账号管理").click("修改登录密码")
                .type("old_pwd", "wrong-pass").type("new_pwd", "newpass88").type("check_pwd", "newpass88").click("确认修改");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        // Only old_pwd is retyped; the new and confirm entries from the first attempt are reused.
        app.type("old_pwd", "citymall123").click("确认修改");
        assertFalse(UserSession.isLoggedIn());
        assertEquals(MainActivity.class, app.current().getClass());

        app.click("登录/注册").type("vl_phone_edit", "13800000001").type("vl_password_edit", "newpass88").clickId("vl_login");
        assertTrue(UserSession.isLoggedIn());
    }
}
