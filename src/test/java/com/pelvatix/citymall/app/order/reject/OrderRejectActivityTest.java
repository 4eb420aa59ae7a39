/*
 * Rejects delivered order 9002 through 拒收 and reads the same store row before and after.
 * Submitting with no reason only raises a toast and leaves the stored status at 3. With a reason
 * and an explanation, the status becomes 8 and both the reason index and the text are stored.
 */
package com.pelvatix.citymall.app.order.reject;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.robolectric.shadows.ShadowToast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 拒收 (a delivered order): a reason must be chosen; the reason and explanation reach the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderRejectActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void rejectsWithTheChosenReason() {
        Driver app = Driver.startLoggedIn().click("我的订单").click("拒收").click("提交");
        assertEquals("请选择拒收原因", ShadowToast.getTextOfLatestToast());
        // The later assertions read this same object again, so they rely on find returning the
        // stored row that later writes change.
        JsonObject order = MallServer.shared().store().find("orders", "subBillID", "9002");
        assertEquals(3, order.get("subBillStatus").getAsInt());

        app.clickId("soh_option").click("商品质量问题").type("soh_edit_desc", "肉不新鲜").click("提交");
        assertEquals("订单已拒收", ShadowToast.getTextOfLatestToast());
        assertEquals(8, order.get("subBillStatus").getAsInt());
        assertEquals(1, order.get("rejectReason").getAsInt());
        assertEquals("肉不新鲜", order.get("rejectExplain").getAsString());
    }
}
