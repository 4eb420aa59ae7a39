/*
 * Opens a served shop's payment settings from the company detail and checks that the company
 * collects the payment. On the other shop it turns switch_pay on, picks a payee and a pay type
 * from their choosers, and saves. Saving closes back to MyWarehouseDetailActivity, and the shop's
 * warehousePayStatuses record holds the chosen values.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.MyWarehouseDetailActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A served shop's 代收货款 setting: shown as kept; another shop's switched on for the owner to collect online. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWarehouseShopDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsAndSavesThePaySetting() {
        Driver app = WarehouseSteps.manager().click("我的代仓").click("蓉城代仓物流（演示）").click("云杉小馆·望江店");
        // The first shop is expected to show collection by the company and its payment methods
        // before anything is changed.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("代仓公司代收货款", "货到付款/账期支付")));

        // back() returns to the detail list before the second shop opens, and each option is
        // clicked by its text right after its row has been tapped.
        app.back().click("云杉小馆·春熙店").clickId("switch_pay").clickId("ll_payee").click("货主直接收取货款")
                .clickId("ll_payType").click("在线支付").click("确定").click("保存");
        // Checking the current class proves 保存 finished the settings screen and settle() closed
        // it.
        assertEquals("saved and closed", MyWarehouseDetailActivity.class, app.current().getClass());
        // The record is looked up by shopId "2002", the shop edited above, and each value is read
        // with getAsString, so the record holds text: supportPay "1", payee "2", payType "1".
        JsonObject kept = WarehouseSteps.store().find("warehousePayStatuses", "shopId", "2002");
        assertEquals("1", kept.get("supportPay").getAsString());
        assertEquals("2", kept.get("payee").getAsString());
        assertEquals("1", kept.get("payType").getAsString());
    }
}
