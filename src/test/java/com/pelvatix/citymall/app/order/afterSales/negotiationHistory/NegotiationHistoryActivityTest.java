/*
 * Opens 协商历史 from the first after-sales bill's detail and checks the seeded submission entry: who
 * acted and when, the action, and the reason together with the amount. The expected time joins
 * daysAgo(1, "yyyy-MM-dd") with a fixed clock time. It therefore follows the day the test runs
 * rather than a fixed date.
 */
package com.pelvatix.citymall.app.order.afterSales.negotiationHistory;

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

/** 协商历史 (after-sales bill detail): what each side did to the bill, newest first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NegotiationHistoryActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheBillsHistory() {
        Driver app = Driver.startLoggedIn().click("退货售后").click("查看详情").click("协商历史");
        assertEquals(NegotiationHistoryActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("周小满 " + daysAgo(1, "yyyy-MM-dd") + " 19:15:00",
                "提交了售后申请", "申请原因：商品质量问题\n申请金额：¥6.40")));
    }
}
