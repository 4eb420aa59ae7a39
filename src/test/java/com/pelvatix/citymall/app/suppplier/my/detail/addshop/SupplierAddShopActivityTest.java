/*
 * From the detail of supplier group 3002 opens the add-shop picker, picks one shop and confirms,
 * then checks the server record and the detail screen the app goes back to.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.addshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.suppplier.my.detail.SupplierDetailActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Add shops to a supplier: the chosen shop joins the cooperation and shows on the detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierAddShopActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void addsTheChosenShop() {
        Driver app = Driver.startLoggedIn().click("合作供应商").click("丰禾肉禽（演示）").click("添加门店");
        assertEquals(SupplierAddShopActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("管理新增合作门店"));
        // Shop 2001 already belongs to this cooperation, so the picker must leave it out of the
        // choices.
        assertFalse("already in the cooperation", app.texts().contains("云杉小馆·望江店"));

        // The confirm label carries the number chosen, here 1, so the click by text also checks
        // that the picker counted the one tick.
        app.click("云杉小馆·春熙店").click("确认(1)");
        // Confirming returns to the detail screen instead of staying in the picker.
        assertEquals(SupplierDetailActivity.class, app.current().getClass());
        assertTrue(MallServer.shared().store().find("supplierCooperations", "groupID", "3002").toString().contains("\"2002\""));
        assertTrue(app.texts().toString(), app.texts().contains("云杉小馆·春熙店"));
    }
}
