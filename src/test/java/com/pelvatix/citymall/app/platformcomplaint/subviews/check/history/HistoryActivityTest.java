/*
 * Withdraws a complaint, reopens it and opens its history, then checks the order of the listed
 * texts. The withdrawal entry must sit above the filing entry, which is how newest-first is
 * tested, and the complaint's type, reason and explanation must all appear.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.history;

import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Complaint history: each step the server kept shows, newest first, with what was complained of. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheStepsOfTheComplaint() {
        Driver app = Driver.startLoggedIn().click("意见反馈").click("平台投诉").click("投诉类型：功能问题")
                .click("撤销投诉").click("确认撤销").click("投诉类型：功能问题").click("查看投诉历史");
        List<String> texts = app.texts();
        int withdrawn = texts.indexOf("采购商 (云杉餐饮（演示）) 撤销了投诉");
        // indexOf returns -1 for a missing text, so withdrawn > 0 also proves the withdrawal entry
        // exists, and the comparison then requires it to come before the filing entry.
        assertTrue(withdrawn > 0 && withdrawn < texts.indexOf("采购商 (云杉餐饮（演示）) 发起了投诉"));
        assertTrue(texts.containsAll(List.of("功能问题", "下单失败", "晚上提交订单时提示网络异常")));
    }
}
