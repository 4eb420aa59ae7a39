/*
 * Walks one after-sales bill through cancel and re-apply on the 退货售后 list, checking bill 7001's
 * stored status and the row texts. The test depends on 7001 owning the first 取消申请 button and on
 * its seeded state still waiting for the supplier.
 */
package com.pelvatix.citymall.app.order.afterSales.orderList;

import static com.pelvatix.citymall.stubserver.Store.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** 退货售后 (mine tab): the user's after-sales bills; a bill waiting for audit can be withdrawn and applied for again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheBillsAndWithdrawsOne() {
        Driver app = Driver.startLoggedIn().click("退货售后");
        assertEquals(OrderListActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("退货退款，待供应商确认", "申请时间：" + daysAgo(1, "yyyy/MM/dd"),
                "仅退款，已退款完成")));

        app.click("取消申请");
        // The stored status 7 and the row's 已取消 text with a 重新申请 button must both hold after the
        // single tap.
        assertEquals(7, MallServer.shared().store().find("refunds", "id", "7001").get("refundBillStatus").getAsInt());
        assertTrue(app.texts().containsAll(List.of("退货退款，已取消", "重新申请")));

        app.click("重新申请").click("提交申请").click("返回退货/退款列表");
        assertEquals(OrderListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("退货退款，待供应商确认"));
        // The assertFalse shows that re-applying leaves no cancelled row behind in the list.
        assertFalse(app.texts().contains("退货退款，已取消"));
    }
}
