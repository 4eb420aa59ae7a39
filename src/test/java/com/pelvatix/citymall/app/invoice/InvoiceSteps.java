/*
 * Builds the invoice flow in steps, each starting from the one before: supplier list, then form,
 * then a submitted application. Every test can start at the depth it checks. TITLE is shared so
 * tests can find the application by its title.
 */
package com.pelvatix.citymall.app.invoice;

import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

/** Steps the invoice tests share, from the mine tab's 发票管理 as a person would. */
public final class InvoiceSteps {
    public static final String TITLE = "成都云杉餐饮管理有限公司";

    private InvoiceSteps() {
    }

    public static Store store() {
        return MallServer.shared().store();
    }

    /**
     * On the supplier list, which opens on yesterday: the day the demo's signed order 9001
     * (绿野鲜蔬旗舰店 → 云杉小馆·望江店, with a refund of 1.80) was placed.
     */
    public static Driver suppliers() {
        return Driver.startLoggedIn().clickId("txt_invoice_manage").click("申请开票");
    }

    /** On the invoice form for that supplier's orders to 云杉小馆·望江店. */
    public static Driver form() {
        // Picks one supplier and one shop, confirms the shop, and moves past the order list to the
        // form.
        return suppliers().click("绿野鲜蔬旗舰店").click("云杉小馆·望江店").clickId("iss_commit").clickId("iso_next");
    }

    /** An invoice applied for with a company title; ends on the invoice centre. */
    public static Driver applied() {
        // The tax number is typed because confirm stays disabled for a company title without one.
        return form().type("aii_invoice_title", TITLE).type("aii_identifier", "91510107MA6CYS1001").clickId("aii_confirm");
    }
}
