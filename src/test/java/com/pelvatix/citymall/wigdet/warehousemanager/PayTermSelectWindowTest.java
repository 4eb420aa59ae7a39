/*
 * Walks the warehouse manager flow from its start to a shop's pay-check screen and picks a
 * settlement term on two wheels. It then checks the text shown for the term and, after saving, the
 * record kept in the store.
 */
package com.pelvatix.citymall.wigdet.warehousemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 结算周期 (a shop's 账期支付 under 代仓, 查看结算方式): the term picked on the wheels is saved with the shop's pay setting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayTermSelectWindowTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void thePickedTermIsSavedWithThePaySetting() {
        Driver app = WarehouseSteps.manager().click("我的代仓").click("蓉城代仓物流（演示）").click("云杉小馆·春熙店")
                .clickId("switch_pay").clickId("ll_payee").click("货主直接收取货款")
                .clickId("ll_payType").click("账期支付").click("确定").clickId("ll_pay_check");
        // The type wheel is spun before the day wheel, then 确定 closes the picker. The window shows
        // the two choices joined by a space, which the next assertion expects.
        app.clickId("wpl_account_pay").spin("picker_payTermType", "月结").spin("picker_payTerm", "每月15号").click("确定");
        // The message lists all visible texts, so a failure shows what the screen held instead.
        assertTrue(app.texts().toString(), app.texts().contains("月结 每月15号"));

        app.back();
        app.click("保存");
        // The record is found by shopId 2002 in warehousePayStatuses. The picked 每月15号 must be
        // stored as the number 15, while 月结 is stored as the text itself.
        JsonObject kept = WarehouseSteps.store().find("warehousePayStatuses", "shopId", "2002");
        assertEquals("月结", kept.get("payTermType").getAsString());
        assertEquals(15, kept.get("payTerm").getAsInt());
    }
}
