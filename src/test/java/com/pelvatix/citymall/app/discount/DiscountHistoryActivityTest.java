/*
 * Reaches coupon history through the coupon list and checks both tabs. The used tab names the
 * order each coupon went to, and 已失效 lists an expired coupon.
 */
package com.pelvatix.citymall.app.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Coupon history: used coupons with the order they went to, and expired ones, in two tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscountHistoryActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsUsedAndExpiredCoupons() {
        Driver app = Driver.startLoggedIn().clickId("txt_discount").click("历史优惠券");
        assertEquals(DiscountHistoryActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("丰禾肉禽满200减15"));
        // The order line is matched by prefix only, because the rest of that text is not pinned
        // down here.
        assertTrue(app.texts().stream().anyMatch(t -> t.startsWith("订单号：SO202506050002")));

        // The expired coupon is looked for only after switching tabs.
        app.click("已失效");
        assertTrue(app.texts().contains("海湾水产春节券"));
    }
}
