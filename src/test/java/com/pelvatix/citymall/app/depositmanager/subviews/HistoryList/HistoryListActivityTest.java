package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 退押金记录: a return stays under 退款中 until its bill is refunded, then shows under 已完成. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsReturnsByState() {
        Driver app = Driver.startLoggedIn().click("押金管理").click("鸡蛋周转箱").type("return_number", "2").clickId("submit")
                .click("返回押金列表").click("退押金记录");
        assertTrue(app.texts().contains("2个鸡蛋周转箱"));

        MallServer.shared().store().find("refunds", "refundBillType", "4").addProperty("refundBillStatus", 5);
        app.back().click("退押金记录");
        assertFalse(app.texts().contains("2个鸡蛋周转箱"));
        app.click("已完成");
        assertTrue(app.texts().contains("2个鸡蛋周转箱"));
    }
}
