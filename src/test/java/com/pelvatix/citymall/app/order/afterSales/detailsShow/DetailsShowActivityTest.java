/*
 * Opens the first after-sales bill's detail from the 退货售后 list, then checks both the screen and
 * the stub store row for bill 7001 after each action. One test rejects the bill with a typed
 * reason. The other edits a line's unit price through the 修改单价 dialog. Each reads the row after
 * its click chain returns, so the write must already have reached the store.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** After-sales bill detail (退货售后 → 查看详情): the bill as the server holds it; the group may reject it with a reason. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsShowActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheBillAndRejectsIt() {
        Driver app = Driver.startLoggedIn().click("退货售后").click("查看详情");
        assertEquals(DetailsShowActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("退货退款详情", "两斤上海青叶子发黄", "退货退款数量：2斤", "TH202506030001")));

        app.click("驳回").type("edt_content", "叶子是运输中压坏的").click("确认驳回");
        JsonObject bill = MallServer.shared().store().find("refunds", "id", "7001");
        assertEquals(6, bill.get("refundBillStatus").getAsInt());
        assertEquals("叶子是运输中压坏的", bill.get("refuseReason").getAsString());
        assertTrue(app.texts().contains("申请被拒绝"));
    }

    @Test
    public void changesALineUnitPrice() {
        Driver app = Driver.startLoggedIn().click("退货售后").click("查看详情").click("修改单价");
        assertTrue(app.texts().containsAll(List.of("上海青", "500g", "原单价：¥3.20")));

        // 2.555 is typed with three decimals, yet both the stored price and the shown text are
        // 2.55. With a tolerance of 0.001, a stored 2.56 would fail the assertion.
        app.type("mup_edit_new_price", "2.555").click("确定");
        JsonObject bill = MallServer.shared().store().find("refunds", "id", "7001");
        assertEquals(2.55, bill.getAsJsonArray("detailList").get(0).getAsJsonObject().get("productPrice").getAsDouble(), 0.001);
        assertTrue(app.texts().contains("¥2.55/斤"));
    }
}
