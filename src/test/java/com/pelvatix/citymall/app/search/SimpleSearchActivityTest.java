/*
 * Reaches the simple search screen from the supplier picker of the invoice application and checks
 * both outcomes of submitting. A query of only spaces is refused with a toast and the screen
 * stays; a query with surrounding spaces returns to SelectSupplierActivity, where the word shows
 * without the spaces.
 */
package com.pelvatix.citymall.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.invoice.select.supplier.SelectSupplierActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Simple search: opened from a list's search box, it refuses a blank query and hands the typed one back to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleSearchActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void handsTheQueryBackToTheList() {
        Driver app = Driver.startLoggedIn().click("发票管理").click("申请开票").clickId("vs_search");
        assertEquals(SimpleSearchActivity.class, app.current().getClass());

        // Spaces only, not an empty field, so a blank query must count as empty.
        app.type("ass_search_edit", "  ").clickId("ass_search");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(SimpleSearchActivity.class, app.current().getClass());

        app.type("ass_search_edit", " 绿野 ").clickId("ass_search");
        assertEquals(SelectSupplierActivity.class, app.current().getClass());
        // The texts list is the failure message, showing what the supplier list displayed.
        assertTrue(app.texts().toString(), app.texts().contains("绿野"));
    }
}
