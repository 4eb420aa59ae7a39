/*
 * Opens a supplier's shop, enters the shop's own search and checks that the results hold only that
 * shop's products containing the word.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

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

/** Search inside a supplier's shop: only that shop's products holding the word. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopCenterSearchTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void findsOnlyTheShopsProducts() {
        // img_search belongs to the shop page, so the search that opens is scoped to 绿野鲜蔬供应链.
        Driver app = Driver.startLoggedIn().click("合作供应商").clickIn("绿野鲜蔬供应链（演示）", "txt_shop")
                .clickId("img_search");
        assertEquals(SearchActivity.class, app.current().getClass());

        app.type("search_text", "菜").clickId("search");
        assertEquals(SearchResultActivity.class, app.current().getClass());
        // 菠菜 and 奶油生菜 both contain 菜 and belong to this shop.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("菠菜", "奶油生菜")));
        // 纯香菜籽油 also contains 菜, so its absence proves the scope is this shop and not a pure text
        // match.
        assertFalse(app.texts().contains("纯香菜籽油"));
    }
}
