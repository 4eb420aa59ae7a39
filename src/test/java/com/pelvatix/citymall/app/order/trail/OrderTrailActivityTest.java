package com.pelvatix.citymall.app.order.trail;

import static com.pelvatix.citymall.stubserver.Store.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 查看物流 (order detail): the order's log, newest first, under the delivery address. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderTrailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsWhatHappenedToTheOrder() {
        Driver app = Driver.startLoggedIn().click("我的订单").click("取消订单").click("确认取消")
                .clickId("thumbnail_wrapper").click("查看物流");
        assertEquals(OrderTrailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("【收货地址】四川省成都市武侯区望江路188号",
                "已取消", "订单已取消", "已下单", "订单已提交，等待供应商接单", daysAgo(1, "yyyy-MM-dd") + " 09:30:00")));
    }
}
