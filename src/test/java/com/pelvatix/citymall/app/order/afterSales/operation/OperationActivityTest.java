/*
 * Files after-sales requests on one order through OperationActivity. A line is ticked and given a
 * quantity in the item dialog, a reason is picked, and 提交申请 sends the bill. The first test checks
 * the stored refund row. The second follows the 退押金 path back to 退货售后 and reads the new row's
 * status text. Both reach the order by its summary text, so a change to that order's lines or
 * total breaks the lookup.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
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

/** 退货退款 / 退押金 request: lines picked on the details list, a reason and an explanation make a bill to audit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperationActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void submitsTheChosenLinesAsABill() {
        Store store = MallServer.shared().store();
        Driver app = Driver.startLoggedIn().click("我的订单") // 9007 of 丰禾, within its 2 days
                .clickIn("1种商品共1件，合计¥265.00", "button_order_actions_return_exchange").click("退货退款");
        assertEquals(OperationActivity.class, app.current().getClass());

        app.clickId("soh_add_item").clickIn("新鲜鸡蛋", "isd_check").type("isd_num", "1").click("确定");
        app.clickId("soh_option").click("商品质量问题").type("soh_edit_desc", "蛋壳破损").click("提交申请");

        // Filtering on subBillID 9007 and expecting a size of 1 shows that exactly one bill was
        // made for this order. The expected total of 250.00 is below the order's 265.00, so the
        // bill total is not simply the order total.
        List<JsonObject> bills = store.filter("refunds", r -> r.get("subBillID").getAsString().equals("9007"));
        assertEquals(1, bills.size());
        assertEquals(250.0, bills.get(0).get("totalAmount").getAsDouble(), 0.001);
        assertEquals("蛋壳破损", bills.get(0).get("refundExplain").getAsString());
    }

    @Test
    public void returnsTheDepositOfASignedOrder() {
        Driver app = Driver.startLoggedIn().click("我的订单")
                .clickIn("1种商品共1件，合计¥265.00", "button_order_actions_return_exchange").click("退押金");
        assertEquals(OperationActivity.class, app.current().getClass());

        app.clickId("soh_add_item").clickIn("鸡蛋周转箱", "isd_check").type("isd_num", "1").click("确定");
        app.clickId("soh_option").click("押金物品归还").click("提交申请").click("返回订单列表").back().click("退货售后");
        assertTrue(app.texts().toString(), app.texts().contains("退押金，待供应商确认"));
    }
}
