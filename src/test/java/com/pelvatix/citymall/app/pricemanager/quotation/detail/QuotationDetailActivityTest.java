/*
 * Opens a pending quotation, checks its supplier, lines and audit button, then approves or rejects
 * it. Each outcome is checked by the toast, by the billStatus read back from the stub server, and
 * by a visible effect: the product showing on the goods tab, or the rejection reason kept on the
 * stored quotation. pending() and status() are shared so both tests start from the same screen and
 * read the same row.
 */
package com.pelvatix.citymall.app.pricemanager.quotation.detail;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

/** 报价单详情: a quotation waiting for audit; approved, its prices become agreement prices; rejected, it keeps the reason. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotationDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Also asserts the detail content, so a test fails here, before acting, if the list or the
     * detail screen changed.
     */
    private static Driver pending() {
        Driver app = Driver.startLoggedIn().click("协议价管理").click("报价单号：BJ3002202512001");
        assertTrue(app.texts().containsAll(List.of("丰禾肉禽（演示）", "带皮五花肉", "500g/斤", "16.00", "新鲜鸡蛋", "21.00", "通过")));
        return app;
    }

    private static int status() {
        return MallServer.shared().store().find("quotations", "billNo", "BJ3002202512001").get("billStatus").getAsInt();
    }

    @Test
    public void approvingMakesItsPricesAgreed() {
        Driver app = pending().click("通过");
        assertEquals("报价单已生效", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status());
        // back() returns to the price-management list, where the goods tab must now include the
        // spec quoted in this quotation.
        assertTrue(app.back().click("商品").texts().contains("带皮五花肉"));
    }

    @Test
    public void rejectingKeepsTheReason() {
        pending().click("驳回").type("edt_content", "价格偏高").click("确定");
        assertEquals("报价单已驳回", ShadowToast.getTextOfLatestToast());
        assertEquals(3, status());
        assertEquals("价格偏高", MallServer.shared().store().find("quotations", "billNo", "BJ3002202512001").get("reason").getAsString());
    }
}
