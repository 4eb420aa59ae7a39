/*
 * Logs in, opens the last order from the home tab and checks which order counts as last. An unpaid
 * order closed for running out of pay time is skipped, so the listed lines and total belong to the
 * order before it. The same screen then feeds two paths: adding its lines to the cart, and going
 * straight to the confirmation with the same lines and total.
 */
package com.pelvatix.citymall.app.main.home.lastorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.cart.confirm.OrderConfirmActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Last order: the home tab's "最近购买" lists the shop's last order; its lines go to the cart or straight to the order confirmation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LastOrderTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void lastOrderLinesGoToTheCartAndToSettlement() {
        Driver app = Driver.startLoggedIn().click("首页").click("最近购买");
        assertEquals(LastOrderActivity.class, app.current().getClass());
        // the unpaid 鲜活鲈鱼 order ran out of pay time and was closed, so the last order is 金穗粮油's
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("东北珍珠米", "精制食用盐", "金穗粮油调味", "367.00")));

        app.click("加入购物车");
        assertEquals("加入进货单成功", ShadowToast.getTextOfLatestToast());
        // The cart row for spec 100141 must hold 2 after the add, with 0 as the default so that a
        // missing field cannot pass.
        assertEquals(2, Json.integer(MallServer.shared().store().find("cart", "specID", "100141"), "shopcartNum", 0));

        // Settlement must carry the order's quantity and total over unchanged, shown as x2 and the
        // same 367.00 seen on the list.
        app.click("去结算");
        assertEquals(OrderConfirmActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("金穗粮油调味", "x2", "367.00")));
    }
}
