/*
 * Moves the main account to a new phone number in three steps: a code for the old phone, the new
 * phone with its own code, then a new password. A wrong first code must be refused with a toast
 * before the correct one is entered on the same step. After finishing, the user is logged out, and
 * logging in with the new phone and password must show the account's name on the mine tab, which
 * shows the server moved the account.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Change the main account: old phone's code, new phone and its code, new password; then log in anew. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnbindMainAccountActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theMainAccountMovesToTheNewPhone() {
        Driver app = Driver.startLoggedIn().clickId("img_setting").click("账号管理").click("更换主账号手机号")
                .click("获取验证码").type("identify_code_text", "000000").click("下一步");
        // The wrong code keeps the flow on the first step, so the correct code below is typed into
        // the same field.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        app.type("identify_code_text", "123456").click("下一步")
                .type("identify_new_phone", "13900000009").click("获取验证码").type("identify_code_text", "246810").click("下一步")
                .type("identify_new_pwd", "newmain99").type("identify_pwd_again", "newmain99").click("完成").clickId("txt_confirm");
        assertFalse(UserSession.isLoggedIn());

        app.click("登录/注册").type("vl_phone_edit", "13900000009").type("vl_password_edit", "newmain99").clickId("vl_login");
        assertTrue(app.texts().contains("林一帆"));
    }
}
