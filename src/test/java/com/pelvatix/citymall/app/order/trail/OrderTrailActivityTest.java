/*
 * Opens 查看物流 for the order under 待收货 and checks the driver, the delivery address header, and the
 * first log entry with its time from daysAgo(1). The layout check reads list_view's
 * CoordinatorLayout behavior. A null behavior fails the test, which ties this test to the route
 * response.
 */
package com.pelvatix.citymall.app.order.trail;

import static com.pelvatix.citymall.stubserver.Store.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 查看物流 (order detail) of an order out for delivery: its driver, and its log under the delivery address over the vehicle's route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderTrailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheDriverAndTheOrdersLogOverItsRoute() {
        Driver app = Driver.startLoggedIn().click("我的订单").click("待收货").clickId("thumbnail_wrapper").click("查看物流");
        assertEquals(OrderTrailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("送货司机：刘建军", "电话：13900000026",
                "【收货地址】四川省成都市武侯区望江路188号", "已下单", "订单已提交，等待供应商接单", daysAgo(1, "yyyy-MM-dd") + " 07:40:10")));
        // the vehicle's route came back, so the log lies as a sheet over the map
        assertNotNull(((CoordinatorLayout.LayoutParams) app.byId("list_view").getLayoutParams()).getBehavior());
    }
}
