/*
 * Logs in with a phone number and no password, which brings up the check dialog, then tries a
 * refused code and an accepted one in that dialog.
 */
package com.pelvatix.citymall.app.user.login;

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

/** Log in by SMS code: without a password the server asks for a code, typed into the check dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginCheckDialogTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theCodeTypedInTheDialogLogsIn() {
        // The password field is left empty, which is what makes the server ask for a code instead
        // of refusing.
        Driver app = Driver.start().click("我的").click("登录/注册")
                .type("vl_phone_edit", "13800000002").clickId("vl_login");
        assertTrue(app.texts().contains("登录验证"));

        // A wrong code leaves the session logged out and the dialog open for another try.
        app.click("获取验证码").type("edt_identify_code", "111111").clickId("login");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());

        app.type("edt_identify_code", "654321").clickId("login");
        assertTrue(UserSession.isLoggedIn());
        assertEquals(MainActivity.class, app.current().getClass());
        // The main screen shows the name of the account tied to the phone, showing which user was
        // logged in.
        assertTrue(app.texts().contains("周小满"));
    }
}
