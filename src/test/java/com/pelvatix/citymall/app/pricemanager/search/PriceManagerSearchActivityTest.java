/*
 * Uses the price-management search screen three ways: an empty search must be refused with a
 * toast, a quotation-number prefix must list only the matching quotations, and a spec name must
 * list only the matching goods once the goods tab is chosen.
 */
package com.pelvatix.citymall.app.pricemanager.search;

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

/** 协议价搜索: quotations by their number, specs by their name; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceManagerSearchActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void searchesQuotationsAndGoods() {
        Driver app = Driver.startLoggedIn().click("协议价管理").clickId("fl_search").click("搜索");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // BJ3001 matches two quotation numbers and not BJ3002202512001, so the list must really be
        // filtered by number rather than shown whole.
        app.type("edt_search", "BJ3001").click("搜索");
        assertTrue(app.texts().containsAll(List.of("报价单号：BJ3001202511001", "报价单号：BJ3001202508001")));
        assertFalse(app.texts().contains("报价单号：BJ3002202512001"));

        app.type("edt_search", "土豆").click("搜索").click("商品");
        assertTrue(app.texts().contains("黄心土豆"));
        assertFalse(app.texts().contains("上海青"));
    }
}
