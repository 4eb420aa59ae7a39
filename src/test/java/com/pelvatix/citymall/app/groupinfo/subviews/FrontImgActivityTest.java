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

/** Shop front photos: up to four are uploaded, and they go with the certification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrontImgActivityTest {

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
    public void thePhotosGoWithTheCertification() {
        Driver app = certification().clickId("txt_frontImg").click("上传门头照").pickImage().click("上传门头照").pickImage();
        assertTrue(app.texts().containsAll(java.util.List.of("门头照1", "门头照2", "门头照3")));
        app.click("保存");
        assertEquals("已上传", ((android.widget.TextView) app.byId("txt_frontImg")).getText().toString());
        assertEquals(2, submit(app).get("frontImg").getAsString().split(",").length);
    }
}
