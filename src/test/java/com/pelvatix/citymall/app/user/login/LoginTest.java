/*
 * Starts each login test from the login screen a guest is sent to on a route that needs login,
 * then checks where a good login goes and which message each refusal shows. The last test logs in
 * with a second account and checks a route it lacks the right for.
 */
package com.pelvatix.citymall.app.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.collect.CollectActivity;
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

/** Log in: a guest is sent to the login screen and comes back logged in; refusals show their message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Favourites need login, so a guest tapping them is sent to LoginActivity; the assert makes
     * every test fail here first if that redirect breaks.
     */
    private static Driver loginScreenFromARouteThatNeedsLogin() {
        Driver app = Driver.start().click("我的").click("我的收藏");
        assertEquals(LoginActivity.class, app.current().getClass());
        return app;
    }

    @Test
    public void guestLogsInAndReachesTheRouteHeAskedFor() {
        Driver app = loginScreenFromARouteThatNeedsLogin()
                .type("vl_phone_edit", "13800000001")
                .type("vl_password_edit", "citymall123")
                .clickId("vl_login");
        assertTrue(UserSession.isLoggedIn());
        // A successful login goes on to the favourites screen that was asked for, not back to the
        // main screen.
        assertEquals(CollectActivity.class, app.current().getClass());
        // One back step reaches MainActivity, so the login screen was not left on the stack.
        app.back();
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue("the mine tab shows the user: " + app.texts(), app.texts().contains("林一帆"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Driver app = loginScreenFromARouteThatNeedsLogin()
                .type("vl_phone_edit", "13800000001")
                .type("vl_password_edit", "wrong-pass")
                .clickId("vl_login");
        // The toast shows the refusal text for a wrong password, and the login screen stays open.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void emptyPhoneShowsTheCodesOwnMessage() {
        // The phone field is left empty; the app refuses with its own format message and does not
        // log in.
        loginScreenFromARouteThatNeedsLogin()
                .type("vl_password_edit", "citymall123")
                .clickId("vl_login");
        assertEquals("输入手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void aRouteNeedingARightTheUserLacksIsRefused() {
        // This account logs in but lacks the staff management right, while the plain
        // startLoggedIn() account used by the staff tests can open it.
        Driver app = Driver.startLoggedIn("13800000002", "caigou456").click("员工管理");
        assertEquals("您没有该权限，请联系管理员", ShadowToast.getTextOfLatestToast());
        // The refused route leaves the user on MainActivity.
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
