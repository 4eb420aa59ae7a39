package com.pelvatix.citymall.app.order.afterSales.operation;

import static org.junit.Assert.assertEquals;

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

/** 退货退款 request: lines picked on the details list, a reason and an explanation make a bill to audit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperationActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void submitsTheChosenLinesAsABill() {
        Store store = MallServer.shared().store();
        Driver app = Driver.startLoggedIn().click("退货售后").click("取消申请").back() // the open request withdrawn
                .click("我的订单").click("申请售后").click("退货退款");
        assertEquals(OperationActivity.class, app.current().getClass());

        app.clickId("soh_add_item").clickIn("上海青", "isd_check").type("isd_num", "2").click("确定");
        app.clickId("soh_option").click("商品质量问题").type("soh_edit_desc", "叶子发黄").click("提交申请");

        List<JsonObject> bills = store.filter("refunds", r -> r.get("refundBillStatus").getAsInt() == 1);
        assertEquals(1, bills.size());
        assertEquals("9001", bills.get(0).get("subBillID").getAsString());
        assertEquals(6.4, bills.get(0).get("totalAmount").getAsDouble(), 0.001);
        assertEquals("叶子发黄", bills.get(0).get("refundExplain").getAsString());
    }
}
