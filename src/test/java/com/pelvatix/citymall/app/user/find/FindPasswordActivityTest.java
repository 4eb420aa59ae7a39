/*
 * Runs the find-password form as a guest, first with a refused code and then with an accepted one,
 * and then logs in with the new password through the login form the success screen leads to.
 */
package com.pelvatix.citymall.app.user.find;

import static org.junit.Assert.assertEquals;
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

/** Find password: the SMS code sets a new password, which the next login takes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindPasswordActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theNewPasswordLogsIn() {
        // Driver.start() begins logged out, so the form is reached from the mine tab's login
        // entry.
        Driver app = Driver.start().click("我的").click("登录/注册").click("忘记密码")
                .type("edt_phone", "13800000002").click("获取验证码").type("edt_yzm", "000000")
                .type("edt_pwd", "newpass66").type("edt_pwd_again", "newpass66").click("确定");
        // The refused code leaves the form open with its other fields filled, so only the code is
        // typed again next.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        app.type("edt_yzm", "654321").click("确定").click("马上去登录")
                .type("vl_phone_edit", "13800000002").type("vl_password_edit", "newpass66").clickId("vl_login");
        // A login with the new password shows the server stored it.
        assertTrue(UserSession.isLoggedIn());
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
