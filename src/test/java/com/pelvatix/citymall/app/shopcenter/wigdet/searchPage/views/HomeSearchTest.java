/*
 * Searches from the home tab's search bar. The first test checks the product results, which must
 * hold only items containing the word, and the search history record the server keeps. The second
 * switches the results to the 供应商 tab and opens a shop, which must land on the shop page and show
 * its products.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Search from the home tab: the results list the server's products holding the word; the word joins the user's history;
 * a shop under 供应商 opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSearchTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void searchShowsMatchingProductsAndKeepsTheWord() {
        // The hint text of the home search bar is the tap target; changing that hint breaks both
        // tests.
        Driver app = Driver.startLoggedIn().click("首页").click("搜索您要找的商品名称、供应商名称")
                .type("search_text", "菠").clickId("search");
        assertEquals(SearchResultActivity.class, app.current().getClass());
        List<String> texts = app.texts();
        // Both the product name and its description line must show for the 菠菜 result.
        assertTrue(texts.toString(), texts.containsAll(List.of("菠菜", "红根菠菜，去黄叶打捆")));
        // A product without 菠 in its name must be absent, so the results are filtered and not the
        // whole catalogue.
        assertFalse(texts.contains("上海青"));
        // History is keyed by the exact typed word, a single character here.
        assertNotNull(MallServer.shared().store().find("searchHistory", "searchTerm", "菠"));
    }

    @Test
    public void theSupplierTabOpensTheShopPage() {
        // 蓉城 matches the shop name on the supplier tab; tapping the row must open that shop's
        // page.
        Driver app = Driver.startLoggedIn().click("首页").click("搜索您要找的商品名称、供应商名称")
                .type("search_text", "蓉城").clickId("search").click("供应商").click("蓉城代仓一号仓");
        assertEquals(ShopCenterActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("五常稻花香大米"));
    }
}
