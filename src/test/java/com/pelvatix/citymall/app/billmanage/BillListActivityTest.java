/*
 * Covers two flows on the statement list. The first checks the default unsettled view, with its
 * total and a statement line. It then switches the state filter to settled, expects the settled
 * total, and expects the unsettled amount to be gone. Finally it exports from the top-right menu
 * and expects a success dialog naming the user's mailbox. The second flow chooses settled, then
 * resets the date filter, and expects the list back on unsettled.
 */
package com.pelvatix.citymall.app.billmanage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 对账单: the group's statements of the last month by settlement state, exported to the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsFiltersAndExportsTheStatements() {
        Driver app = Driver.startLoggedIn().click("对账单");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("¥8145.00", "绿野鲜蔬供应链（演示）", "未确认/未结算", "¥157.00")));

        // The filter is opened by tapping its current label, and then the new state is picked.
        app.click("未结算").click("已结算");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("已结算总计", "¥1400.40", "丰禾肉禽（演示）", "已确认/已结算")));
        assertFalse(app.texts().contains("¥157.00"));

        app.clickId("img_right1").click("导出对账单");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("导出成功", "已发送至邮箱\nlinyifan@example.com")));
    }

    @Test
    public void clearingTheDatesGoesBackToTheUnsettledStatements() {
        Driver app = Driver.startLoggedIn().click("对账单").click("未结算").click("已结算").click("日期筛选").clickId("txt_reset");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("未结算", "未结算总计", "¥8145.00", "¥157.00")));
        assertFalse(app.texts().contains("已结算总计"));
    }
}
