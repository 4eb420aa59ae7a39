/*
 * Opens the coupon list from the mine tab's discount entry. It checks that the unused coupons are
 * grouped under their supplier shops, with the count in the title and each coupon's rule text.
 * clickIn presses the shop link inside one named shop's row, not the first link on screen.
 */
package com.pelvatix.citymall.app.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My coupons: the group's unused coupons by supplier shop, with their count; 去店铺 opens the shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscountActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheUnusedCoupons() {
        Driver app = Driver.startLoggedIn().clickId("txt_discount");
        assertEquals(DiscountActivity.class, app.current().getClass());
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("我的优惠券(3)", "绿野鲜蔬旗舰店", "绿野鲜蔬满100减10", "满100可用",
                "金穗粮油调味", "金穗粮油无门槛5元券", "无使用限制")));
        // 丰禾肉禽满200减15 is the coupon the history test shows as used, so its absence here tells the
        // two lists apart.
        assertFalse(texts.contains("丰禾肉禽满200减15"));

        app.clickIn("金穗粮油调味", "txt_go_shop");
        assertEquals(ShopCenterActivity.class, app.current().getClass());
    }
}
