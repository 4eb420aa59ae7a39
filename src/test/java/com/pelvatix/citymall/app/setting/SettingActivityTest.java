/*
 * Covers the settings screen. Logging out is checked against the session flag, the screen reached
 * and the mine tab's texts, including that the badge counts seen before are gone. Clearing the
 * cache is checked by its toast and the zero size shown. Opening the version row is checked by the
 * version text and by a temporary ProxySelector that records every host asked for meanwhile; once
 * the loopback host is dropped the list must be empty.
 */
package com.pelvatix.citymall.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Settings: log out (the mine tab shows the guest again, without the user's badges), clear the cache, the version row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void logOutShowsTheGuestAgain() {
        Driver app = Driver.startLoggedIn();
        // The badges are asserted before logout so that their absence afterwards means something.
        assertTrue(app.texts().containsAll(List.of("1", "2"))); // order badges, message count
        app.clickId("img_setting").click("退出登录");
        assertFalse(UserSession.isLoggedIn());
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("登录/注册"));
        assertFalse(app.texts().contains("林一帆"));
        assertFalse(app.texts().toString(), app.texts().contains("1") || app.texts().contains("2"));
    }

    /** The upgrade check (Bugly) reaches no host: Bugly's upgrade module is not started under Robolectric. */
    @Test
    public void clearCacheAndTheVersionRowStayOnThisMachine() {
        Driver app = Driver.startLoggedIn().clickId("img_setting").click("清除缓存");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.texts().contains("0.00KB"));

        List<String> hosts = new ArrayList<>();
        // The default selector is saved so the finally block puts it back even if the click
        // throws; left installed, the recording selector would stay in force for later tests in
        // the same JVM.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Records the host of every connection that consults the default ProxySelector and
                // sends it direct, so the connection itself goes ahead unchanged.
                hosts.add(uri.getHost());
                return List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            app.click("版本信息");
        } finally {
            ProxySelector.setDefault(system);
        }
        assertTrue(app.texts().contains("v1.0"));
        // Loopback requests are allowed; any other host recorded here fails the assertion below.
        hosts.removeIf("127.0.0.1"::equals);
        assertEquals(List.of(), hosts);
    }
}
