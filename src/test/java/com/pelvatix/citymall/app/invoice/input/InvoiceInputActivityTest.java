/*
 * Fills the invoice form reached through the shared steps and checks both outcomes. A full form
 * returns to the invoice centre with a toast and leaves one stored invoice with its fields. A
 * too-short phone keeps the form open and stores nothing.
 */
package com.pelvatix.citymall.app.invoice.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.invoice.InvoiceSteps;
import com.pelvatix.citymall.app.invoice.entry.InvoiceEntryActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The invoice form: title and tax number are asked for; the application reaches the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceInputActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void applicationReachesTheServer() {
        Driver app = InvoiceSteps.form().type("aii_invoice_title", InvoiceSteps.TITLE);
        // This is checked before the tax number is typed, so confirm must start disabled for a
        // company title.
        assertFalse("a company title needs its tax number", app.byId("aii_confirm").isEnabled());

        app.type("aii_identifier", "91510107MA6CYS1001").clickId("aii_confirm");
        assertEquals(InvoiceEntryActivity.class, app.current().getClass());
        assertEquals("开票申请已提交", ShadowToast.getTextOfLatestToast());
        // get(0) is this test's invoice only because no invoice is stored before it; the second
        // test shows a refusal leaves the table empty.
        JsonObject invoice = InvoiceSteps.store().rows("invoices").get(0);
        assertEquals(InvoiceSteps.TITLE, Json.str(invoice, "invoiceTitle"));
        assertEquals("91510107MA6CYS1001", Json.str(invoice, "identifier"));
        assertEquals("林一帆", Json.str(invoice, "receiver"));
        // Worked number: 141.40 − 1.80 = 139.6. It is compared with a small tolerance because it
        // is read as a double.
        assertEquals(139.6, Json.num(invoice, "invoiceAmount"), 0.001);
        // invoiceStatus must read 1 for a just-submitted application.
        assertEquals(1, Json.integer(invoice, "invoiceStatus", 0));
    }

    @Test
    public void aWrongPhoneIsRefused() {
        // Title and tax number are valid here, so the seven-digit phone 1380000 is the only reason
        // left for the refusal.
        Driver app = InvoiceSteps.form().type("aii_invoice_title", InvoiceSteps.TITLE)
                .type("aii_identifier", "91510107MA6CYS1001").type("aii_phone", "1380000").clickId("aii_confirm");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(InvoiceInputActivity.class, app.current().getClass());
        // Refused input must store no invoice.
        assertEquals(0, InvoiceSteps.store().rows("invoices").size());
    }
}
