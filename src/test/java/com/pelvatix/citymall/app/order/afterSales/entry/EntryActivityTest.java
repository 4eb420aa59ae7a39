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

/** 申请售后 (a signed order): the supplier's return terms; a second request while one is open is refused. */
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
        assertEquals(EntryActivity.class, app.current().getClass());
    }
}
