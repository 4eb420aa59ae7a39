/*
 * Opens the related orders of a freshly applied invoice from the detail's order count. It checks
 * that each bill shows with its own amount beside the invoice total.
 */
package com.pelvatix.citymall.app.invoice.detail.order;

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

/** The orders and refunds an invoice covers, with its amount, from the detail's 关联订单. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelevanceOrderActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheInvoicesBills() {
        Driver app = InvoiceSteps.applied().click(InvoiceSteps.TITLE).click("2笔订单");
        assertEquals(RelevanceOrderActivity.class, app.current().getClass());
        // The list behind 2笔订单 holds one order of ¥141.40 and one refund of ¥1.80, giving 141.40 −
        // 1.80 = 139.60.
        assertTrue(app.texts().containsAll(List.of("订单号：SO202506010001", "¥141.40", "退款单号：TH202506020002", "¥1.80", "¥139.60")));
    }
}
