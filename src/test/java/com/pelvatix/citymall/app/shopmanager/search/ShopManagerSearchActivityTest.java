/*
 * Opens the shop search from the shop list. An empty search is checked first and must be refused
 * with a toast. A typed word must then narrow the list to the matching shop.
 */
package com.pelvatix.citymall.app.shopmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Shop search: empty words are refused; the typed words filter the shop list on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopManagerSearchActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void searchFiltersTheShopList() {
        // txt_search is tapped before anything is typed, so the empty-input rule is what fires.
        Driver app = Driver.startLoggedIn().click("门店管理").clickId("fl_search").clickId("txt_search");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // 春熙 appears in only one shop name, so exactly that shop must remain.
        app.type("edt_search", "春熙").clickId("txt_search");
        assertTrue(app.texts().contains("云杉小馆·春熙店"));
        assertFalse(app.texts().contains("云杉小馆·望江店"));
    }
}
