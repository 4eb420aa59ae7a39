/*
 * Checks the first step of applying for an invoice. InvoiceSteps.suppliers() brings the app to the
 * supplier list, which must show the suppliers that qualify and leave out one that does not.
 * Picking a supplier must then move on to the shop step.
 */
package com.pelvatix.citymall.app.invoice.select.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.invoice.InvoiceSteps;
import com.pelvatix.citymall.app.invoice.select.shop.SelectShopActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Apply for an invoice, step 1: the suppliers with signed orders in the business days. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectSupplierActivityTest {

    /**
     * JUnit applies this rule around each test method, so whatever CleanSlate sets up or resets
     * happens before the steps below run.
     */
    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsSuppliersToInvoice() {
        Driver app = InvoiceSteps.suppliers();
        assertEquals(SelectSupplierActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("绿野鲜蔬旗舰店", "绿野鲜蔬供应链（演示）")));
        // This negative check fails if the screen lists every supplier instead of only the
        // qualifying ones.
        assertFalse(app.texts().contains("海湾水产批发部"));

        // Picking a row on this screen must open SelectShopActivity, the next step of the
        // application.
        app.click("绿野鲜蔬旗舰店");
        assertEquals(SelectShopActivity.class, app.current().getClass());
    }
}
