/*
 * Opens the staff search from the staff list, runs a query by name prefix, checks which staff
 * show, then closes the search to see the full list come back.
 */
package com.pelvatix.citymall.app.staffmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Staff search: the typed words filter the staff list on the server; closing the search shows all again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffManagerSearchActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void searchFiltersTheStaffList() {
        // Typing alone does not search; the txt_search tap sends the prefix, and only a name
        // beginning with it stays listed.
        Driver app = Driver.startLoggedIn().click("员工管理").clickId("fl_search")
                .type("edt_search", "周小").clickId("txt_search");
        assertTrue(app.texts().contains("周小满"));
        assertFalse(app.texts().contains("林一帆"));
        app.clickId("img_search_close");
        // The staff member filtered out a moment ago is listed again once the search box is
        // closed.
        assertTrue(app.texts().contains("林一帆"));
    }
}
