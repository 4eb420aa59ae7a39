/*
 * Covers the cooperating-supplier list two ways: ending a cooperation from a row and finding it
 * again among the stopped suppliers, and paging by pull-up over rows inserted straight into the
 * server store. pullUp scrolls the recycler view to its end before dragging on the refresh layout,
 * so every further page is asked for from the list's last position.
 */
package com.pelvatix.citymall.app.suppplier.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My suppliers: the cooperating suppliers; ending one moves it to the stopped ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheSuppliersAndEndsACooperation() {
        Driver app = Driver.startLoggedIn().click("合作供应商");
        assertEquals(SupplierListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("丰禾肉禽（演示）", "绿野鲜蔬供应链（演示）", "合作门店数：2")));
        // The supplier already stopped is kept off the active list.
        assertFalse(app.texts().contains("金穗粮油（演示）"));

        // The first "解除合作" button found is the one for group 3002, as the record checked next
        // shows.
        app.click("解除合作").click("确认");
        // Ending sets cooperationActive to 1 on the record rather than deleting it, which is what
        // lets the supplier reappear under the stopped filter.
        assertEquals(1, Json.integer(MallServer.shared().store().find("supplierCooperations", "groupID", "3002"), "cooperationActive", 0));
        assertFalse(app.texts().contains("丰禾肉禽（演示）"));

        // The filter label is matched with its padding spaces exactly as the view text holds them.
        app.click("合作供应商").click("    停止合作供应商    ");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("丰禾肉禽（演示）", "金穗粮油（演示）")));
    }

    @Test
    public void pullingUpLoadsEachFurtherPage() {
        Store store = MallServer.shared().store();
        JsonObject supplier = store.find("suppliers", "supplierID", "3001");
        JsonObject tie = store.find("supplierCooperations", "groupID", "3001");
        // i runs 10 to 54, giving 45 copies; starting at 10 keeps i two digits, so IDs run 3910 to
        // 3954 and every createTime string has the same length and sorts by i.
        for (int i = 10; i < 55; i++) {
            JsonObject s = supplier.deepCopy();
            s.addProperty("supplierID", "39" + i);
            s.addProperty("supplierName", "供应商" + i);
            store.insert("suppliers", s);
            JsonObject t = tie.deepCopy();
            t.addProperty("groupID", "39" + i);
            t.addProperty("createTime", "2024010100" + i + "00");
            store.insert("supplierCooperations", t);
        }
        Driver app = Driver.startLoggedIn().click("合作供应商");
        pullUp(app);
        pullUp(app);
        // The row built with i = 10 has the smallest createTime; the test expects find to reach it
        // only after two further pages have loaded.
        app.find("供应商10");
    }

    /** Scrolls the list to its end, then drags up past it and lets go. */
    private static void pullUp(Driver app) {
        // canScrollVertically(1) asks whether the list can still move toward its end; each
        // 500-pixel step is settled so the next check sees the new position and any rows laid out.
        while (app.byId("recyclerview").canScrollVertically(1)) {
            app.byId("recyclerview").scrollBy(0, 500);
            app.settle();
        }
        View layout = app.byId("refreshLayout");
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag starts three quarters down the layout: for a 1000-pixel-high layout that is y =
        // 750, and ten moves of 60 pixels end at 150.
        float y = layout.getHeight() * 3 / 4f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves are spaced 20 ms apart, from t + 20 to t + 200, with the lift at t + 240, so event
        // times keep rising.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        // The finger is lifted where the last move left it, y - 600, completing an upward drag
        // past the list's end.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Settling lets the load started by the release finish before the next pull or lookup.
        app.settle();
    }
}
