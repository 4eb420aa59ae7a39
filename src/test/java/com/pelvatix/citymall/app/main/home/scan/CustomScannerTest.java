/*
 * Covers both branches of the home tab's scan entry, reached through the toolbar's right icon and
 * the scan menu item. A guest lands on the scanner screen, recognised by its album button. A
 * logged-in user stays on the main activity and gets a toast instead.
 */
package com.pelvatix.citymall.app.main.home.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Scanner: the home tab's "+" menu opens it for a guest (no camera here, so no scan result); a logged-in user is told instead. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomScannerTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void guestOpensTheScanner() {
        Driver app = Driver.start().clickId("mtb_right_icon").click("扫一扫");
        assertEquals(CustomScannerActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("相册"));
    }

    @Test
    public void loggedInUserIsToldInstead() {
        Driver app = Driver.startLoggedIn().click("首页").clickId("mtb_right_icon").click("扫一扫");
        assertEquals(MainActivity.class, app.current().getClass());
        // The expected toast is read from the string resource register_mutil_alert through the
        // current activity, so the test follows that resource rather than a copied text.
        assertEquals(app.current().getString(R.string.register_mutil_alert), ShadowToast.getTextOfLatestToast());
    }
}
