/*
 * Robolectric tests of the order supplement product list, reached from a logged-in start through
 * 全部 and then 补单. The first test checks the listed categories and products, the toast shown when
 * confirming with nothing picked, and that a picked product reaches OrderActionAddActivity. The
 * second test seeds the shared stub store with extra products, pulls up a further page, then
 * switches category and checks that the new list starts over.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.order.add.OrderActionAddActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Order supplement: an order's "补单" lists its supplier's products by the supplier's own categories; picked ones go to the supplement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListForOrderTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void picksTheSuppliersProductsForTheOrder() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("全部").click("补单");
        assertEquals(ProductListForOrderActivity.class, app.current().getClass());
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("鲜活水产", "冻品", "淡水鱼", "鲜活草鱼", "鲜活鲈鱼")));
        // 上海青 belongs to a different supplier, so its absence shows the list is limited to this
        // order's supplier.
        assertFalse("another supplier's", texts.contains("上海青"));

        app.click("确定");
        assertEquals("请选择补单商品", ShadowToast.getTextOfLatestToast());
        // click takes the first ＋ in view-tree order, and the last assertion expects that to be
        // the 鲜活草鱼 row.
        app.click("＋");
        Thread.sleep(600); // the input reports the last click of a burst after 500 ms
        app.settle().click("确定");
        assertEquals(OrderActionAddActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("鲜活草鱼"));
    }

    /** After pulling up a further page of 全部分类, another category lists its own products from the first. */
    @Test
    public void anotherCategoryStartsAgainAtItsFirstPage() {
        Store store = MallServer.shared().store();
        JsonObject fish = store.find("products", "productID", "10011");
        // Adds 25 copies of product 10011, with i running from 10 to 34; for example, i = 10 gives
        // productID 19010 and name 草鱼段10, and every other field stays as in 10011.
        for (int i = 10; i < 35; i++) {
            JsonObject p = fish.deepCopy();
            p.addProperty("productID", "190" + i);
            p.addProperty("productName", "草鱼段" + i);
            store.insert("products", p);
        }
        Driver app = Driver.startLoggedIn().click("全部").click("补单");
        app.pullUp("product_list", "product_list_refresh");
        app.click("海水鱼");
        assertTrue(app.texts().toString(), app.texts().contains("鲜活鲈鱼"));
        // Checking the joined text list catches any 草鱼段NN suffix in one check.
        assertFalse(app.texts().toString(), app.texts().toString().contains("草鱼段"));
    }
}
