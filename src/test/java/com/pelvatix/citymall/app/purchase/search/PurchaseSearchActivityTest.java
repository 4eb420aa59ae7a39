/*
 * Searches the purchase list and checks the search history: empty at first, the keyword added
 * after a search, its tag running the search again, and clearing bringing back the empty message.
 * The first assertion after searching expects the keyword itself shown alongside the matching
 * product.
 */
package com.pelvatix.citymall.app.purchase.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Searching the purchase list: the matching products show; the keyword joins the history, whose tag searches again, and which can be cleared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseSearchActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void searchesAndKeepsTheHistory() {
        Driver app = Driver.startLoggedIn().click("采购清单").clickId("fl_search");
        assertTrue(app.texts().contains("暂无搜索记录"));

        app.type("edt_search", "土豆").click("搜索");
        assertTrue(app.texts().containsAll(java.util.List.of("土豆", "黄心土豆")));
        // 上海青 is on the purchase list but must not match, so the results are filtered rather than
        // the whole list shown.
        assertFalse(app.texts().contains("上海青"));

        app.clickId("txt_search").click("土豆"); // the history tag searches it again
        assertTrue(app.texts().contains("黄心土豆"));
        app.clickId("txt_search").clickId("ll_clearHistory").click("确认清空");
        assertTrue(app.texts().contains("暂无搜索记录"));
    }
}
