/*
 * Drives the group pay settings reached through WarehouseSteps.manager() and checks the stored
 * paySettings row for purchaser 1001 as well as the cart's pay sheet. The first test turns on 货到付款
 * and then changes two online methods. The second turns one method off and places an order to see
 * it missing from PayActivity. Each save is followed by a class check, since the next taps assume
 * the app is still on PayManageActivity.
 */
package com.pelvatix.citymall.app.paymanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.main.cart.CartSteps;
import com.pelvatix.citymall.app.main.cart.confirm.pay.PayActivity;
import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 集团支付设置 (代仓管理 of a group signed for it): the pay types the shops get; one switched on, the online methods chosen, and the pay sheet offering only theirs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayManageActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsAndChangesThePayTypesAndMethods() {
        Store store = MallServer.shared().store();
        Driver app = WarehouseSteps.manager().click("集团支付设置");
        assertEquals(PayManageActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("已开启", "未开启", "月结 每月25号")));

        // Afterwards cashPayment is stored as the string "1" and no 未开启 label remains, so the type
        // that was off is now on.
        app.click("货到付款").clickId("switch_pay_type").click("保存");
        assertEquals(PayManageActivity.class, app.current().getClass());
        JsonObject settings = store.find("paySettings", "purchaserID", "1001");
        assertEquals("1", settings.get("cashPayment").getAsString());
        assertFalse(app.texts().toString(), app.texts().contains("未开启"));

        app.click("在线支付").click("微信支付").click("银联在线支付").click("保存");
        assertEquals(PayManageActivity.class, app.current().getClass());
        StringBuilder chosen = new StringBuilder();
        // The method statuses are joined in array order. The assertion message names that order,
        // so "0111" means the first method is off and the other three are on.
        settings.getAsJsonArray("methods").forEach(m -> chosen.append(m.getAsJsonObject().get("status").getAsString()));
        assertEquals("微信 off, 支付宝 on, 银联 on, 余额 on", "0111", chosen.toString());
    }

    @Test
    public void aMethodSwitchedOffLeavesThePayList() {
        // The settings are saved before the cart order is placed, so the pay sheet is built from
        // the changed settings. The cart taps leave a single line selected, as the 提交订单(1) label
        // shows.
        Driver app = WarehouseSteps.manager().click("集团支付设置").click("在线支付").click("支付宝支付").click("保存")
                .back().back().click("购物车").clickIn("绿野鲜蔬旗舰店", "cb_title_select")
                .clickIn("丰禾肉禽直营店", "cb_title_select").clickIn("生抽酱油", "cb_select").click("提交订单(1)");
        CartSteps.choose(app, "金穗粮油调味", "在线支付").click("提交订单");
        assertEquals(PayActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("余额支付", "微信支付", "微信扫码")));
        assertFalse(app.texts().toString(), app.texts().contains("支付宝扫码") || app.texts().contains("小程序支付"));
    }
}
