/*
 * Lists the group's staff and deletes through each row's remove button and a confirm dialog.
 * Deleting another member removes the account on the server and the row from the list. Deleting
 * the logged-in user's own entry is refused with a toast and leaves the row in place.
 */
package com.pelvatix.citymall.app.staffmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hll_mall_app.R;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Staff list: the group's accounts show; a confirmed delete removes one on the server, but never the user's own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffManagerActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Climbs from the view showing the name through its parents until one contains btn_remove,
     * which is taken as that row; the loop has no other stop, so the name must sit in a row with
     * that button.
     */
    private static Driver delete(Driver app, String name) {
        View row = app.find(name);
        while (row.findViewById(R.id.btn_remove) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_remove).performClick();
        // settle lets the confirm dialog appear before 确认 is tapped; the driver is returned for
        // chaining.
        return app.settle().click("确认");
    }

    @Test
    public void listsTheStaffAndDeletesOne() {
        Driver app = Driver.startLoggedIn().click("员工管理");
        assertTrue(app.texts().containsAll(List.of("林一帆", "周小满", "负责1个门店")));
        delete(app, "周小满");
        // The account is looked up by the member's login phone and must be gone entirely.
        assertNull(MallServer.shared().store().find("accounts", "loginPhone", "13800000002"));
        assertFalse(app.texts().contains("周小满"));

        delete(app, "林一帆");
        // 林一帆 is the logged-in user here, so the same confirmed delete is refused.
        assertEquals("不能删除自己", ShadowToast.getTextOfLatestToast());
        assertTrue(app.texts().contains("林一帆"));
    }
}
