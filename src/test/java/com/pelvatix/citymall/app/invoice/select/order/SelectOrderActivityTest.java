/*
 * Picks the supplier and one shop, then checks the order list shows each bill and the total. It
 * then checks that 下一步 opens the invoice form carrying that total.
 */
package com.pelvatix.citymall.app.invoice.select.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.invoice.InvoiceSteps;
import com.pelvatix.citymall.app.invoice.input.InvoiceInputActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Step 3: the orders and refunds to invoice with the amount, then the invoice form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectOrderActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheBillsAndTheirAmount() {
        Driver app = InvoiceSteps.suppliers().click("绿野鲜蔬旗舰店").click("云杉小馆·望江店").clickId("iss_commit");
        // The total ¥139.60 is the ¥141.40 order less the ¥1.80 refund.
        assertTrue(app.texts().containsAll(List.of("¥139.60", "¥141.40", "¥1.80", "订单号：SO202506010001", "退款单号：TH202506020002")));

        app.click("下一步");
        assertEquals(InvoiceInputActivity.class, app.current().getClass());
        // On the form the same amount appears as 139.60, without the ¥ sign.
        assertTrue(app.texts().contains("139.60"));
    }
}
