/*
 * Files complaints through the add screen and finds each result in the store by its unique
 * explanation text. The first test shows the reason picker refusing to open before a type is
 * chosen, then files to the platform. The second goes through an order under 待收货, withdraws that
 * complaint, and files again from the withdrawn entry.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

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

/** Filing a complaint to the platform: a reason needs a type first; the complaint reaches the server. A withdrawn one to a supplier is filed again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aComplaintToThePlatformIsFiled() {
        Driver app = Driver.startLoggedIn().click("意见反馈").click("平台投诉").click("新增").clickId("txt_complain_reason");
        assertEquals("请先选择投诉类型", ShadowToast.getTextOfLatestToast());
        app.clickId("txt_complain_type").click("供应商问题").clickId("txt_complain_reason").click("供应商不回复")
                .type("edt_complain_explain", "供应商三天没有回复消息").clickId("txt_submit");
        assertTrue(app.texts().contains("投诉提交成功"));
        JsonObject filed = MallServer.shared().store().find("complaints", "complaintExplain", "供应商三天没有回复消息");
        assertEquals("供应商不回复", filed.get("reasonName").getAsString());
        // target 3 and shop id 2001 are the values the test expects the stored row to carry for a
        // complaint filed from 平台投诉.
        assertEquals(3, filed.get("target").getAsInt());
        assertEquals("2001", filed.get("purchaserShopID").getAsString());
    }

    /**
     * Used by both filings in the second test. The type is always 配送问题, and the chain ends on the
     * result page after txt_submit.
     */
    private static Driver fileDeliveryComplaint(Driver app, String reason, String explain) {
        return app.clickId("txt_complain_type").click("配送问题").clickId("txt_complain_reason").click(reason)
                .type("edt_complain_explain", explain).clickId("txt_submit");
    }

    @Test
    public void aWithdrawnSupplierComplaintIsFiledAgainFromTheOrder() {
        Driver app = Driver.startLoggedIn().click("待收货").clickIn("2种商品共10件，合计¥140.40", "thumbnail_wrapper").click("投诉");
        fileDeliveryComplaint(app, "配送超时", "晚到两小时").click("查看投诉详情").click("撤销投诉").click("确认撤销");
        // The second filing starts from 投诉 on the same order, whose 配送超时 entry now offers 重新投诉.
        // The new complaint must carry status 1 and that order's bill number.
        fileDeliveryComplaint(app.click("投诉").click("配送超时").click("重新投诉"), "配送员态度差", "送货员催促签收");
        assertTrue(app.texts().contains("投诉提交成功"));
        JsonObject filed = MallServer.shared().store().find("complaints", "complaintExplain", "送货员催促签收");
        assertEquals(1, filed.get("status").getAsInt());
        assertEquals("SO202506050002", filed.get("billID").getAsString());
    }
}
