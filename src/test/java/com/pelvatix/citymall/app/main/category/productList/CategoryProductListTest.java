package com.pelvatix.citymall.app.main.category.productList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Category product list: a category's products from the server; "+" puts a spec into the server's cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryProductListTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheCategorysProductsAndAddsToTheCart() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("分类").click("青菜类");
        assertEquals(CategoryProductListActivity.class, app.current().getClass());
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("上海青", "菠菜", "¥3.20 /斤")));
        assertFalse("another category's product", texts.contains("奶油生菜"));

        app.click("＋");
        Thread.sleep(600); // the input reports the last click of a burst after 500 ms
        app.settle();
        assertTrue(app.texts().contains("8"));
        assertEquals(8, Json.integer(MallServer.shared().store().find("cart", "specID", "100011"), "shopcartNum", 0));
    }

    @Test
    public void reopenedAfterACartChangeTakesTheCartCountWithoutAnError() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("分类").click("青菜类").click("＋");
        Thread.sleep(600); // the input reports the last click of a burst after 500 ms
        app.settle().back();
        ShadowLog.clear();
        app.click("青菜类");
        // the event bus hands the last cart count to the screen as it registers, and logs a handler's failure
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertTrue(item.msg, item.type < Log.ERROR);
        }
    }
}
