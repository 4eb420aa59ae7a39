/*
 * Ends a shared invoice application on the invoice centre and checks its row in the submitted tab.
 * It checks that the invoiced tab is empty, then exports from the options menu and checks the
 * confirmation names the logged-in user's e-mail.
 */
package com.pelvatix.citymall.app.invoice.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.invoice.InvoiceSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The invoice centre: applications by status; the shown list is exported to the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceEntryActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsApplicationsAndExportsThem() {
        Driver app = InvoiceSteps.applied();
        assertEquals(InvoiceEntryActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("已提交", "绿野鲜蔬旗舰店", "¥139.60", "增值税普通发票", InvoiceSteps.TITLE)));
        app.click("已开票");
        assertTrue(app.texts().contains("暂无发票列表"));
        // Switching back to 已提交 before exporting keeps the shown list the one that holds the new
        // application.
        app.click("已提交");

        app.clickId("aie_option").click("导出开票记录");
        // The line break sits inside one text, so it is matched as part of that string.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("导出成功", "已发送至邮箱\nlinyifan@example.com")));
    }
}
