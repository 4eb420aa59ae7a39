/*
 * Opens the related shops of a freshly applied invoice from the detail's shop count. It checks the
 * single shop picked on the way, with how many of the invoice's orders it has.
 */
package com.pelvatix.citymall.app.invoice.detail.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.invoice.InvoiceSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shops an invoice covers, with their order counts, from the detail's 关联门店. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelevanceShopActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheInvoicesShops() {
        Driver app = InvoiceSteps.applied().click(InvoiceSteps.TITLE).click("1家门店");
        assertEquals(RelevanceShopActivity.class, app.current().getClass());
        // Only 云杉小馆·望江店 was picked in the shared steps, so it is the one shop and holds the one
        // order.
        assertTrue(app.texts().containsAll(List.of("关联门店", "云杉小馆·望江店", "订单数：1")));
    }
}
