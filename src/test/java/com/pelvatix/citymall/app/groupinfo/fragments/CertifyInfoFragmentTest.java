package com.pelvatix.citymall.app.groupinfo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Certification: the legal person and ID number are submitted for the audit, and the tab then waits for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertifyInfoFragmentTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theCertificationIsSubmittedForTheAudit() {
        Driver app = Driver.startLoggedIn("13800000000", "jituan888").click("陈立群").click("认证")
                .clickId("txt_businessEntity").type("edt_content", "陈立群").click("保存")
                .clickId("txt_entityIDNo").type("edt_content", "510107198001011234").click("保存")
                .click("提交审核").click("确认提交");
        JsonObject group = MallServer.shared().store().find("groups", "purchaserID", "1001");
        assertEquals(1, group.get("isCertified").getAsInt());
        assertEquals("510107198001011234", group.get("entityIDNo").getAsString());
        assertTrue(app.texts().contains("认证资料审核中"));
    }
}
