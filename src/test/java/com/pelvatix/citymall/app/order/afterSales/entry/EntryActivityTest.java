/*
 * Checks the two ways the 申请售后 screen refuses a 退货退款 request: a toast is raised and the app stays
 * on EntryActivity. The first case needs the seeded open request to still exist. The second first
 * cancels that request from the 退货售后 list, so that only the return period can block the order.
 */
package com.pelvatix.citymall.app.order.afterSales.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.robolectric.shadows.ShadowToast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 申请售后 (a signed order): the supplier's return terms; refused while a request is open or past the return period. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheTermsAndRefusesWhileARequestIsOpen() {
        Driver app = Driver.startLoggedIn().click("我的订单").click("申请售后");
        assertEquals(EntryActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("订单号： SO202506010001", "本供应商支持新鲜蔬菜类商品1天内退货。")));

        app.click("退货退款");
        assertEquals("该订单有正在处理的售后申请", ShadowToast.getTextOfLatestToast());
        // Staying on EntryActivity shows that the refusal stops navigation, not just that a toast
        // was raised.
        assertEquals(EntryActivity.class, app.current().getClass());
    }

    @Test
    public void refusesGoodsPastTheirReturnPeriod() {
        // 9001 was signed yesterday; 绿野's vegetables can be returned on the sign day only
        Driver app = Driver.startLoggedIn().click("退货售后").click("取消申请").back() // no open request
                .click("我的订单").click("申请售后").click("退货退款");
        // getTextOfLatestToast gives the most recent toast, so this passes only if the period
        // check, not the open-request check, raised it.
        assertEquals("该订单的商品已超过退货时效", ShadowToast.getTextOfLatestToast());
        assertEquals(EntryActivity.class, app.current().getClass());
    }
}
