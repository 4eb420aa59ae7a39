/*
 * Walks manager → 我的代仓 → company → the first shop → 查看结算方式 and checks that ShowPayListActivity
 * shows the account-period settlement set by the company, together with its monthly day.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 查看结算方式 of a shop whose 代仓 company collects: the account period that company set. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowPayListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheCompanysSettlement() {
        // The first shop is the one that MyWarehouseShopDetailActivityTest shows as collected by
        // the company, which is the case this screen describes.
        Driver app = WarehouseSteps.manager().click("我的代仓").click("蓉城代仓物流（演示）").click("云杉小馆·望江店")
                .click("查看结算方式");
        assertEquals(ShowPayListActivity.class, app.current().getClass());
        // Two separate checks make the failure message point to whichever of the two lines is
        // missing.
        assertTrue(app.texts().toString(), app.texts().contains("账期支付（代仓公司设置）"));
        assertTrue(app.texts().toString(), app.texts().contains("月结 每月20号"));
    }
}
