/*
 * Follows a refused application to its apply-again form, saves a remark, and reads the cooperation
 * record of group 3006 from the server store.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.verification;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Apply again to a supplier that reviews new partners: the remark goes with the application. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierVerificationActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void sendsTheRemarkWithTheApplication() {
        // The apply-again button is on the refused application's page, reached from my
        // applications.
        Driver app = Driver.startLoggedIn().click("合作供应商").click("添加").click("我的申请")
                .click("四季果园（演示）").click("重新申请");
        assertEquals(SupplierVerificationActivity.class, app.current().getClass());

        app.type("edt_remark", "每周采购水果约200斤").click("保存");
        JsonObject tie = MallServer.shared().store().find("supplierCooperations", "groupID", "3006");
        // Saving puts the record back to status 0; the fallback -1 differs from it, so a missing
        // status cannot pass.
        assertEquals(0, Json.integer(tie, "status", -1));
        // The remark text is stored unchanged in the record's verification field.
        assertEquals("每周采购水果约200斤", Json.str(tie, "verification"));
    }
}
