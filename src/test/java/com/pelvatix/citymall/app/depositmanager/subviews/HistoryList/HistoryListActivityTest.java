/*
 * Makes a return, then has its bill pass customer service and finance audits. It checks that the
 * record leaves the default tab and appears under 已完成. The row's label 2个鸡蛋周转箱 is what both tabs
 * are searched for.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 退押金记录: a return stays under 退款中 until its bill is refunded, then shows under 已完成. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsReturnsByState() {
        Driver app = Driver.startLoggedIn().click("押金管理").click("鸡蛋周转箱").type("return_number", "2").clickId("submit")
                .click("返回押金列表").click("退押金记录");
        assertTrue(app.texts().contains("2个鸡蛋周转箱"));

        // the group audits its shops' bills: customer service, then finance refunds it
        app.click("2个鸡蛋周转箱").clickId("returnNo").click("客服审核").clickId("asa_select_method").click("同意退款")
                .clickId("asa_ok").click("财务审核");
        // The three backs must land where 退押金记录 can be clicked again. That way the list is opened
        // afresh after the audits rather than shown as it was before them.
        app.back().back().back().click("退押金记录");
        assertFalse(app.texts().contains("2个鸡蛋周转箱"));
        app.click("已完成");
        assertTrue(app.texts().contains("2个鸡蛋周转箱"));
    }
}
