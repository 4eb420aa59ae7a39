/*
 * Opens an order's detail by tapping the thumbnail inside the 我的订单 row that holds the shop name,
 * then checks the status, the first line and its amounts. The later lines are reached with find.
 * 售后详情 then opens the same OrderListActivity that 退货售后 uses.
 */
package com.pelvatix.citymall.app.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.order.afterSales.orderList.OrderListActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Order detail (a row of 我的订单): its lines and amounts; 售后详情 lists the order's after-sales bills. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheOrderAndItsAfterSalesBills() {
        Driver app = Driver.startLoggedIn().click("我的订单").clickIn("绿野鲜蔬旗舰店", "thumbnail_wrapper");
        assertEquals(OrderDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("已签收", "绿野鲜蔬旗舰店", "上海青",
                "订货： 10斤", "小计：¥32.00")));
        app.find("黄心土豆");
        app.find("小计：¥14.40"); // 胡萝卜, the last line

        app.click("售后详情");
        assertEquals(OrderListActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("退货退款，待供应商确认", "仅退款，已退款完成")));
    }
}
