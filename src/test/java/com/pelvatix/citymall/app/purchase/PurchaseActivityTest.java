/*
 * Exercises the shop's purchase list. The first test edits a line's quantity, leaves the field so
 * the edit is saved, checks the stored buyCount and the new total, then adds the list to the cart
 * and checks the cart rows; a second add with the field still focused shows the typed quantity is
 * used even before focus leaves. The second test filters by supplier, exports, and clears the
 * list, checking the screen and that no row for the shop remains in the store.
 */
package com.pelvatix.citymall.app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 采购清单: the shop's list by category with its total; quantities are kept and go to the cart; filter, export, clear. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void keepsQuantitiesAndAddsThemToTheCart() {
        Driver app = Driver.startLoggedIn().click("采购清单");
        assertTrue(app.texts().containsAll(List.of("肉禽蛋品", "上海青", "共2种，合计：", "¥297", "¥15")));

        EditText quantity = (EditText) app.byId("edt_num");
        // Focus is gained before typing and cleared after, so the quantity is committed the way a
        // user leaving the field would; settle() is called before the store and the total are
        // read.
        quantity.requestFocus();
        app.type("edt_num", "20");
        quantity.clearFocus();
        app.settle();
        Store store = MallServer.shared().store();
        assertEquals(20, store.find("purchaseList", "id", "8801").get("buyCount").getAsInt());
        // The total is expected to move from ¥297 to ¥329, so it is recomputed from the saved
        // quantity.
        assertTrue(app.texts().contains("¥329"));

        app.click("加入购物车");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(20, store.find("cart", "specID", "100011").get("shopcartNum").getAsInt());
        // The other spec goes to the cart too, with quantity 1, so the add covers every line and
        // not only the edited one.
        assertEquals(1, store.find("cart", "specID", "100102").get("shopcartNum").getAsInt());

        // a quantity still being typed goes to the cart as typed
        app.byId("edt_num").requestFocus();
        app.type("edt_num", "24").click("加入购物车");
        assertEquals(24, store.find("cart", "specID", "100011").get("shopcartNum").getAsInt());
    }

    @Test
    public void filtersExportsAndClearsTheList() {
        Driver app = Driver.startLoggedIn().click("采购清单").clickId("img_add").click("筛选").click("丰禾肉禽（演示）").click("确定");
        assertTrue(app.texts().contains("带皮五花肉"));
        assertFalse(app.texts().contains("上海青"));

        app.clickId("img_add").click("导出");
        assertTrue(app.texts().contains("导出成功"));

        app.click("我知道了").clickId("img_add").click("清空").click("确认清空");
        assertTrue(app.texts().contains("采购清单还没有商品哦"));
        // As in the other tests, find gives null when no row matches, so this asserts no
        // purchase-list row is left for shop 2001.
        assertTrue(MallServer.shared().store().find("purchaseList", "purchaserShopID", "2001") == null);
    }
}
