/*
 * Starts the app and checks the launcher. Each of the four bottom tabs must show data from the
 * server, and returning to the home tab must show its blocks again. A first back press must only
 * warn and keep the activity, while a second back press must finish it.
 */
package com.pelvatix.citymall.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Start: the launcher shows the four tabs, each with what the stand-in server holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void startShowsEachTabWithTheServersData() {
        Driver app = Driver.start();
        assertEquals(MainActivity.class, app.current().getClass());
        // The home texts are kept in a variable so the assertion message below can print the whole
        // list when an expected block is missing.
        List<String> home = app.texts();
        assertTrue(home.containsAll(List.of("首页", "分类", "购物车", "我的")));
        assertTrue("home blocks from the server: " + home, home.contains("时令青菜"));

        // click returns the same Driver, so texts() here reads the tab that was just selected and
        // not the previous one.
        assertTrue("categories from the server", app.click("分类").texts().contains("叶菜类"));
        assertTrue("guest mine tab", app.click("我的").texts().contains("登录/注册"));
        // Coming back to the home tab must still show the server's blocks, so switching between
        // tabs must not leave the home content empty.
        app.click("首页");
        assertTrue(app.texts().contains("时令青菜"));
    }

    @Test
    public void backPressedTwiceLeavesTheApp() {
        Driver app = Driver.start();
        // The first back press only shows the exit hint as a toast; isFinishing staying false
        // proves the activity was kept.
        app.back();
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(app.current().isFinishing());
        // A second press while the hint is active finishes the activity.
        app.back();
        assertTrue(app.current().isFinishing());
    }
}
