/*
 * From the favourites product tab, checks the listed products, including an off-shelf mark. It
 * adds one product with its plus button and expects a cart row for that spec id on the server. It
 * then filters to one category, enters manage mode, selects all and adds them to the purchase
 * template. The toast and the stored purchase-list row are both checked.
 */
package com.pelvatix.citymall.app.collect;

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

/** My favourites, products: the collected products (off-shelf ones marked); add to the cart and to the purchase list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheProductsAndBuysThem() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("我的收藏").click("商品");
        assertEquals(CollectActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("干香菇", "商品已下架", "一级大豆油", "三黄鸡")));

        app.clickIn("三黄鸡", "img_add");
        Thread.sleep(700); // the count is sent once the clicks pause for half a second
        app.settle();
        assertNotNull(MallServer.shared().store().find("cart", "specID", "100091"));

        // The category label carries its item count, and after filtering the list should hold only
        // the one matching product.
        app.click("分类").click("植物油(1)");
        assertTrue(app.texts().toString(), app.texts().contains("一级大豆油") && !app.texts().contains("三黄鸡"));
        app.click("管理").click("全选").click("加入采购模板");
        assertEquals("批量新增采购模板成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(MallServer.shared().store().find("purchaseList", "productSpecID", "100161"));
    }
}
