/*
 * Opens the detail of supplier group 3001 from the supplier list, checks its shops and settlement
 * texts, then removes one shop and checks both the server record and the count shown.
 */
package com.pelvatix.citymall.app.suppplier.my.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Supplier detail: the shops of the cooperation with their settlement; a shop can be taken out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheShopsAndRemovesOne() {
        Driver app = Driver.startLoggedIn().click("合作供应商").click("绿野鲜蔬供应链（演示）");
        assertEquals(SupplierDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("合作门店数：2", "云杉小馆·望江店",
                "结算方式：货到付款,在线支付", "合作时间：2025/03/01", "云杉小馆·春熙店")));

        // btn_remove is found inside the row of shop 2001, so only that shop leaves the
        // cooperation.
        app.clickIn("云杉小馆·望江店", "btn_remove");
        assertFalse(MallServer.shared().store().find("supplierCooperations", "groupID", "3001").toString().contains("\"2001\""));
        // The shown count must follow the removal without leaving the screen, dropping from 2 to
        // 1.
        assertTrue(app.texts().contains("合作门店数：1"));
        assertFalse(app.texts().contains("云杉小馆·望江店"));
    }
}
