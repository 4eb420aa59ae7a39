/*
 * Covers the statement PDF page for two accounts. The default account's group is uncertified, so
 * the page offers certification instead of sealing. A second account, whose group is certified,
 * ticks the agreement checkbox, steps on and confirms. The stored bill must then be confirmed and
 * must point at a signed PDF.
 */
package com.pelvatix.citymall.app.billmanage.subviews.billpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 查看对账单: an unconfirmed statement's PDF offers the group's e-seal once the group is certified (锦里火锅, 13800000005);
 * its terms are agreed to first, then the seal confirms it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillPDFActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void anUncertifiedGroupIsSentToCertification() {
        Driver app = Driver.startLoggedIn().click("对账单").click("详情").click("查看对账单");
        assertTrue(app.texts().contains("去认证"));
    }

    @Test
    public void sealsTheStatement() {
        Store store = MallServer.shared().store();
        Driver app = Driver.startLoggedIn("13800000005", "jinli2468").click("对账单").click("详情").click("查看对账单");
        app.clickId("checkbox").click("下一步").click("确认");
        JsonObject bill = store.find("bills", "id", "9321");
        assertEquals(2, bill.get("isConfirm").getAsInt());
        // After sealing, the stored pdfUrl changes to the signed file's path.
        assertEquals("bill/DZ3001202601_signed.pdf", bill.get("pdfUrl").getAsString());
    }
}
