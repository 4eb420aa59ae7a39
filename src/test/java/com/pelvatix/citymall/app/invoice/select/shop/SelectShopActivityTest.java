/*
 * Opens a supplier's shop list and checks the group's shops and the contact line. It then checks
 * that confirming with no shop picked is refused with a toast, and that picking one moves on to
 * the order list.
 */
package com.pelvatix.citymall.app.invoice.select.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.invoice.InvoiceSteps;
import com.pelvatix.citymall.app.invoice.select.order.SelectOrderActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Step 2: the group's shops; at least one must be picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectShopActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void picksTheShopsToInvoice() {
        Driver app = InvoiceSteps.suppliers().click("绿野鲜蔬旗舰店");
        assertTrue(app.texts().containsAll(List.of("云杉小馆·望江店", "云杉小馆·春熙店", "联系人：林一帆/13800000001")));
        app.clickId("iss_commit");
        // The refusal leaves the shop list open, so a shop can be picked on the same screen right
        // after.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());

        app.click("云杉小馆·望江店").clickId("iss_commit");
        assertEquals(SelectOrderActivity.class, app.current().getClass());
    }
}
