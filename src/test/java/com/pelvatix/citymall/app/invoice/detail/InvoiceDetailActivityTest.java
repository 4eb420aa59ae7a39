/*
 * Submits an application through the shared steps and opens it from the invoice centre by its
 * title. It checks the detail's state, type, amount, title, tax number and receiver, plus the shop
 * and order counts that lead to the related screens.
 */
package com.pelvatix.citymall.app.invoice.detail;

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

/** Invoice detail, opened from the invoice centre's list: what was applied for and its state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheApplication() {
        Driver app = InvoiceSteps.applied().click(InvoiceSteps.TITLE);
        assertEquals(InvoiceDetailActivity.class, app.current().getClass());
        // ¥139.60 is the ¥141.40 order less the ¥1.80 refund, the amount the form carried.
        assertTrue(app.texts().containsAll(List.of("已提交，等待供应商开票", "增值税普通发票", "¥139.60", InvoiceSteps.TITLE,
                "91510107MA6CYS1001", "林一帆", "1家门店", "2笔订单", "绿野鲜蔬旗舰店", "绿野鲜蔬供应链（演示）")));
    }
}
