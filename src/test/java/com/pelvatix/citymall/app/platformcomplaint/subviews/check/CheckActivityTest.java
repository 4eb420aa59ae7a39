/*
 * Drives the complaint detail screen through the app's own UI with a Driver, then reads the stub
 * server's store to confirm that each action reached the server and did not only change the
 * screen. One test withdraws a platform complaint and checks the toast and the stored status. The
 * other continues a supplier complaint with a re-picked product and an added explanation, then
 * requests platform intervention, checking screen texts and stored fields after each step. The
 * CleanSlate rule runs around every test, so both start from the same seeded data.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check;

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

/** Complaint detail: a complaint to the platform is withdrawn; one to a supplier is continued, then taken to the platform. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Looks up one complaint row by id in the stub server's complaints table, so the assertions
     * see what the app sent rather than what it rendered.
     */
    private static JsonObject complaint(String id) {
        return MallServer.shared().store().find("complaints", "id", id);
    }

    @Test
    public void aPlatformComplaintIsWithdrawn() {
        Driver app = Driver.startLoggedIn().click("意见反馈").click("平台投诉").click("投诉类型：功能问题");
        assertTrue(app.texts().contains("晚上提交订单时提示网络异常"));
        app.click("撤销投诉").click("确认撤销");
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, complaint("8502").get("status").getAsInt());
    }

    @Test
    public void aSupplierComplaintIsContinuedThenTakenToThePlatform() {
        Driver app = Driver.startLoggedIn().click("全部").clickIn("3种商品共19件，合计¥141.40", "thumbnail_wrapper");
        app.click("投诉").click("商品质量差");
        assertTrue(app.texts().contains("商家回复: 抱歉，下次配送补发两斤上海青。"));
        // the product already on the complaint comes ticked in the product picker, so it stays
        app.click("继续投诉").click("继续选择商品").click("确定");
        assertTrue(app.texts().contains("上海青"));
        app.type("edt_complain_explain", "补发的上海青也不新鲜").clickId("txt_submit").click("查看投诉详情");
        assertTrue(app.texts().containsAll(java.util.List.of("您已继续投诉，请等待供应商回复处理", "补发的上海青也不新鲜")));
        // The status is read back only after the submit and the move to the detail page, so it
        // reflects the continued complaint as the server stored it.
        assertEquals(6, complaint("8501").get("status").getAsInt());

        app.clickId("platform_insert").click("确认申请");
        assertTrue(app.texts().contains("您已申请平台介入，请等待平台客服回复"));
        assertEquals(1, complaint("8501").get("operationIntervention").getAsInt());
    }
}
