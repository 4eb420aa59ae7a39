/*
 * Walks one deposit return end to end. It checks the per-supplier totals on the list, submits a
 * return of two boxes from the item's screen, and checks the refund bill that return writes into
 * the store. It ends by checking the list's totals afterwards. The lookup by refundBillType finds
 * the bill this return created.
 */
package com.pelvatix.citymall.app.depositmanager;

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

/** 押金管理: the shop's returnable deposits per supplier; returning some opens a 退押金 bill and lowers what is left. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositManagerActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void returnsADeposit() {
        Driver app = Driver.startLoggedIn().click("押金管理");
        assertTrue(app.texts().containsAll(List.of("丰禾肉禽直营店", "押金总额：¥90.00", "6个", "绿野鲜蔬旗舰店", "押金总额：¥50.00", "塑料托盘")));

        app.click("鸡蛋周转箱").type("return_number", "2").clickId("submit");
        assertTrue(app.texts().contains("退押金申请提交成功"));
        JsonObject refund = MallServer.shared().store().find("refunds", "refundBillType", "4");
        assertEquals("丰禾肉禽直营店", refund.get("supplyShopName").getAsString());
        assertEquals(30.0, refund.get("totalAmount").getAsDouble(), 0);

        app.click("返回押金列表");
        // Worked numbers: 丰禾肉禽直营店 starts at ¥90.00 for 6 boxes. Two boxes returned are worth
        // ¥30.00, the refund's totalAmount, which leaves ¥60.00 for 4.
        assertTrue(app.texts().containsAll(List.of("押金总额：¥60.00", "4个")));
    }
}
