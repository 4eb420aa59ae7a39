/*
 * Confirms a statement through its detail page and dialog, then opens the statement's log. It
 * expects both the confirm entry and the creation entry, each with its operator.
 */
package com.pelvatix.citymall.app.billmanage.log;

import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 操作记录: a statement's log, newest first, down to its being made. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillLogActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheStatementsLog() {
        Driver app = Driver.startLoggedIn().click("对账单").click("详情").click("确认账单").clickId("dba_confirm").click("操作记录");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("确认对账单", "操作人：林一帆", "生成对账单", "操作人：王建国")));
        // The confirm entry must come before the creation entry, which means the log lists the
        // newest event first.
        assertTrue(texts.indexOf("确认对账单") < texts.indexOf("生成对账单"));
    }
}
