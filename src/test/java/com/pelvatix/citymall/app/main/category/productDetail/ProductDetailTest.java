/*
 * Drives the app from the category tab down to one product's detail screen and checks three things
 * in order. First, the product's fields are rendered. Next, the collect button and the
 * purchase-list button each write a row into the stub server's store and raise their toast. Last,
 * reopening the detail shows both buttons in their done state; this proves persistence only
 * because the screen is left and entered again.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Product detail: reached from a category's list, it shows the server's product; collect and purchase list reach the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheProductAndKeepsCollectAndPurchaseList() {
        Driver app = Driver.startLoggedIn().click("分类").click("青菜类").click("菠菜");
        assertEquals(ProductDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("菠菜", "产地", "四川", "收藏商品")));

        app.click("收藏商品");
        assertEquals("添加收藏商品成功", ShadowToast.getTextOfLatestToast());
        // The two store lookups use seed ids, productID 10003 here and productSpecID 100031 below,
        // so changing those ids in the seed data breaks them.
        assertNotNull(MallServer.shared().store().find("collectProducts", "productID", "10003"));

        app.click("加采购模板");
        assertEquals("添加采购模板成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(MallServer.shared().store().find("purchaseList", "productSpecID", "100031"));

        // Going back and clicking the product again opens the detail anew, so the done labels are
        // checked on a fresh screen rather than on the one that was clicked.
        app.back().click("菠菜");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("已收藏", "已添加")));
    }
}
