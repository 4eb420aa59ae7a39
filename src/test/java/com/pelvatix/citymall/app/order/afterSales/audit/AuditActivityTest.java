/*
 * Drives the return-audit screen through the UI against the stub mall server and checks both the
 * screen and the store's rows. Both tests start from audit(), which first has the group agree to a
 * warehouse invitation for two shops and only then opens 退货审核. The first test agrees to bill 7001
 * and filters by date. The second exports from the header menu on two tabs, one with bills and one
 * without.
 */
package com.pelvatix.citymall.app.order.afterSales.audit;

import static com.pelvatix.citymall.stubserver.Store.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 退货审核 (代仓管理 of a signed group): the group's shops' after-sales bills by status; an auditor agrees to one; a day filters them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuditActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /** 退货审核, once the group agreed to 蓉城代仓物流's invitation for both shops: signed, 代仓管理 opens the manager. */
    private static Driver audit() {
        return Driver.startLoggedIn().click("代仓管理").clickId("img_add").click("申请合作").clickId("txt_agree")
                .click("全选").click("确定选择并同意代仓(2)").back().back().click("代仓管理").click("退货审核");
    }

    @Test
    public void listsTheBillsToAuditAndAgreesToOne() {
        Store store = MallServer.shared().store();
        Driver app = audit();
        assertEquals(AuditActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("退货退款，待客服审核", "仅退款，已退款完成")));

        app.click("客服审核").clickId("asa_select_method").click("同意退款").type("asa_remark", "同意").clickId("asa_ok");
        // The click chain has finished before this lookup, so the row already holds the new
        // status. The expected 4 goes with the row text moving from 待客服审核 to 待财务审核.
        JsonObject bill = store.find("refunds", "id", "7001");
        assertEquals(4, bill.get("refundBillStatus").getAsInt());
        assertTrue(app.texts().contains("退货退款，待财务审核"));

        app.clickId("asc_date_btn").click("确定"); // the date popup's buttons
        assertTrue(app.texts().toString(), app.texts().contains(daysAgo(0, "yyyy-MM-dd")));
    }

    @Test
    public void exportsTheBillsOfTheTabFromTheHeaderMenu() {
        Driver app = audit().clickId("img_right1").click("导出");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("导出成功", "已发送至邮箱\nlinyifan@example.com")));

        // 申请被拒绝 is a tab with no bills, so the same export steps end in the failure dialog instead
        // of success.
        app.click("我知道了").click("申请被拒绝").clickId("img_right1").click("导出");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("导出失败", "当前没有可导出的数据")));
    }
}
