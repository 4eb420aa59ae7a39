/*
 * Opens a supplier's shop from the partner supplier list, then checks the shop's header, its
 * category tabs and the products under them. Collecting the shop is checked through the toast, the
 * counter and the server's collectShops record. Tapping the supplier name finally opens the
 * supplier's info.
 */
package com.pelvatix.citymall.app.shopcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** A supplier's shop: its categories and products; the shop can be collected; its supplier's info shows the city. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopCenterActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheShopAndCollectsIt() {
        // clickIn taps the txt_shop view belonging to that supplier's row, which opens the shop
        // page.
        Driver app = Driver.startLoggedIn().click("合作供应商").clickIn("丰禾肉禽（演示）", "txt_shop");
        assertEquals(ShopCenterActivity.class, app.current().getClass());
        // The screen's texts serve as the failure message, so a failing run shows what was
        // actually displayed.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("丰禾肉禽直营店", "收藏 0", "鲜肉", "带皮五花肉", "猪筒骨")));

        // Switching category to 禽蛋 must replace the product list, so 三黄鸡 appears and the 鲜肉 item
        // 猪筒骨 drops out.
        app.click("禽蛋");
        assertTrue(app.texts().toString(), app.texts().contains("三黄鸡"));
        assertFalse(app.texts().contains("猪筒骨"));

        app.click("收藏");
        assertEquals("收藏店铺成功", ShadowToast.getTextOfLatestToast());
        // The count moves from 收藏 0 to 收藏 1 and the button label changes to 已收藏 at the same time.
        assertTrue(app.texts().containsAll(List.of("已收藏", "收藏 1")));
        assertNotNull(MallServer.shared().store().find("collectShops", "supplyShopID", "4002"));

        app.click("丰禾肉禽（演示）");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("所在地区", "成都市")));
    }
}
