/*
 * Opens the purchase-list editor, checks one product and removes it; the test then expects to be
 * back on PurchaseActivity, with the row gone from the store and the product gone from the list
 * screen. The remove button's label carries the number of checked products, so clicking 移除（1） also
 * shows exactly one was checked.
 */
package com.pelvatix.citymall.app.purchase.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.purchase.PurchaseActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 编辑采购清单: the checked products leave the shop's purchase list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseEditActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void removesTheCheckedProducts() {
        Driver app = Driver.startLoggedIn().click("采购清单").clickId("img_add").click("编辑");
        assertTrue(app.texts().containsAll(java.util.List.of("上海青", "黄心土豆", "新鲜鸡蛋")));

        app.click("黄心土豆").click("移除（1）");
        assertEquals(PurchaseActivity.class, app.current().getClass());
        assertNull(MallServer.shared().store().find("purchaseList", "id", "8802"));
        assertFalse(app.texts().contains("黄心土豆"));
    }
}
