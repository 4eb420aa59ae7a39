/*
 * Checks the drawer that switches the current shop and stall. The test opens the drawer from the
 * home toolbar and picks an entry, then reads the result from CacheStore for shops and UserSession
 * for stalls. Picking the entry that is already current must only show a notice. Each pick closes
 * the drawer, so it is opened again before every pick. Back pressed while the drawer is open must
 * close the drawer and keep the activity.
 */
package com.pelvatix.citymall.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Switch shop: the drawer lists the user's shops and stalls; picking one makes it current. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopSwitchTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * The explicit click on the home tab makes sure the toolbar holding the drawer button
     * (mtb_drawer) is the one on screen.
     */
    private static Driver loggedIn() {
        return Driver.startLoggedIn().click("首页");
    }

    private static boolean drawerOpen(Driver app) {
        // Reads the drawer state from the DrawerLayout with id drawerLayout, checking the start
        // edge, where the shop list slides in from.
        return ((DrawerLayout) app.byId("drawerLayout")).isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void pickingAShopOrStallMakesItCurrent() {
        Driver app = loggedIn().clickId("mtb_drawer");
        assertTrue(drawerOpen(app));
        assertTrue(app.texts().containsAll(List.of("云杉小馆·望江店", "云杉小馆·春熙店", "热菜档口", "凉菜档口")));
        // The target is chosen against the shop the login data made current, so the test always
        // picks the other shop, whichever of the two starts current.
        String other = "云杉小馆·望江店".equals(CacheStore.getCurrentUser().getShop().getShopName()) ? "云杉小馆·春熙店" : "云杉小馆·望江店";

        app.click(other);
        assertEquals("门店切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(other, CacheStore.getCurrentUser().getShop().getShopName());
        // A successful pick must also close the drawer; the next step reopens it before clicking
        // again.
        assertFalse(drawerOpen(app));

        // Picking the shop that was just made current must only produce the already-current toast.
        app.clickId("mtb_drawer").click(other);
        assertEquals("已是当前门店", ShadowToast.getTextOfLatestToast());

        // Stalls are checked through UserSession.getStallsName() instead of the user's shop in
        // CacheStore. Picking the same stall a second time gives the matching already-current
        // toast.
        app.clickId("mtb_drawer").click("热菜档口");
        assertEquals("档口切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("热菜档口", UserSession.getStallsName());
        app.clickId("mtb_drawer").click("热菜档口");
        assertEquals("已是当前档口", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        // With the drawer open, back must close the drawer first and must not finish the activity.
        Driver app = loggedIn().clickId("mtb_drawer");
        app.back();
        assertFalse(drawerOpen(app));
        assertFalse(app.current().isFinishing());
    }
}
