package com.pelvatix.citymall.app.groupinfo.subviews;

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
import org.robolectric.shadows.ShadowToast;

/** Business licence: an incomplete one is refused; a complete one goes with the certification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessLicenseActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /** The certification tab of the group account. */
    private static Driver certification() {
        return Driver.startLoggedIn("13800000000", "jituan888").click("陈立群").click("认证");
    }

    /** Fills the legal person and submits the certification; the group as the server then holds it. */
    private static JsonObject submit(Driver app) {
        app.clickId("txt_businessEntity").type("edt_content", "陈立群").click("保存")
                .clickId("txt_entityIDNo").type("edt_content", "510107198001011234").click("保存")
                .click("提交审核").click("确认提交");
        return MallServer.shared().store().find("groups", "purchaserID", "1001");
    }

    @Test
    public void theLicenceGoesWithTheCertification() {
        Driver app = certification().clickId("txt_licencePhotoUrl").click("保存");
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        app.type("edt_licenseName", "营业执照").type("edt_businessNo", "91510107MA6C000001").clickId("time_star").click("长期有效")
                .click("上传执照").pickImage().click("保存");
        assertEquals("已上传", ((android.widget.TextView) app.byId("txt_licencePhotoUrl")).getText().toString());
        JsonObject group = submit(app);
        assertEquals("91510107MA6C000001", group.get("businessNo").getAsString());
        assertEquals("99991231", group.get("endTime").getAsString());
        assertTrue(group.get("licencePhotoUrl").getAsString().contains("/files/"));
    }
}
