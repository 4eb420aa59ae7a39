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

/** Other licences: one without a type or picture is refused; a complete one goes with the certification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherLicensesActivityTest {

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
        Driver app = certification().clickId("txt_otherLicenses").click("保存");
        assertEquals("第1个证照缺少证照类型或图片", ShadowToast.getTextOfLatestToast());
        app.clickId("choose_type").click("餐饮服务许可证").click("上传证照").pickImage().click("保存");
        assertEquals("已上传", ((android.widget.TextView) app.byId("txt_otherLicenses")).getText().toString());
        JsonObject license = submit(app).getAsJsonArray("otherLicenses").get(0).getAsJsonObject();
        assertEquals(2, license.get("otherLicenseType").getAsInt());
        assertTrue(license.get("otherLicenseName").getAsString().contains("/files/"));
    }
}
