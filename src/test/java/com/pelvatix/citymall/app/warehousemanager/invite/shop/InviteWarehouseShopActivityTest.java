/*
 * Walks the invitation flow from the 代仓管理 + menu through 申请合作 to the shop picker, where the
 * confirm button is disabled until shops are chosen. It then selects every shop, agrees, checks
 * the tie and one shop's sign flag through WarehouseSteps, and reopens 代仓管理 to land on the manager
 * screen.
 */
package com.pelvatix.citymall.app.warehousemanager.invite.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.warehousemanager.WarehouseManagerActivity;
import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Agreeing to an invitation with the shops the company is to serve signs the group: 代仓管理 then opens the manager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteWarehouseShopActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void agreeingSignsTheGroup() {
        Driver app = Driver.startLoggedIn().click("代仓管理").clickId("img_add").click("申请合作").clickId("txt_agree");
        assertEquals(InviteWarehouseShopActivity.class, app.current().getClass());
        assertFalse(app.byId("txt_confirm").isEnabled()); // no shop chosen yet

        // The button label carries the count of chosen shops, so "确定选择并同意代仓(2)" only matches after
        // 全选 has picked both shops; with any other count find() fails.
        app.click("全选").click("确定选择并同意代仓(2)");
        // The tie and the shop flag are read through WarehouseSteps rather than from the screen,
        // so agreeing must change the stored records and not only the label.
        assertEquals(2, WarehouseSteps.tie("5001").get("status").getAsInt());
        assertEquals(1, WarehouseSteps.store().find("shops", "shopID", "2002").get("warehouseSignResult").getAsInt());
        assertTrue(app.texts().contains("已同意"));

        // Two backs leave the invitation screens, and reopening 代仓管理 now opens
        // WarehouseManagerActivity for the signed group.
        app.back().back().click("代仓管理");
        assertEquals(WarehouseManagerActivity.class, app.current().getClass());
    }
}
