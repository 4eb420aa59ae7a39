/*
 * Follows a seeded application's detail to its shop list and checks the single shop it names, with
 * its contact and address.
 */
package com.pelvatix.citymall.app.warehousemanager.detail.shop;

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

/** The shops an application asks the company to serve, from its 代仓详情. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarehouseDetailShopActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheShopsOfTheApplication() {
        // 需代仓1个门店 is the detail's shop-count line, and tapping it opens the shop list.
        Driver app = Driver.startLoggedIn().click("代仓管理").clickId("img_add").click("我的申请")
                .click("锦官城仓配（演示）").click("需代仓1个门店");
        assertEquals(WarehouseDetailShopActivity.class, app.current().getClass());
        // The contact's phone number is shown in groups of 3, 4 and 4 after the name.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("云杉小馆·望江店", "林一帆 / 138 0000 0001", "望江路188号附1号")));
    }
}
