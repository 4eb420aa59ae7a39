/*
 * Drives the cart tab and checks each action against the server's store instead of the screen
 * alone. The actions are changing a count, deselecting a line, collecting, deleting, clearing
 * invalid lines and deleting in edit mode. A second test checks that settling is refused when a
 * selected supplier is below its minimum amount, and that no settlement is written.
 */
package com.pelvatix.citymall.app.main.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The cart tab: the server's cart lines by supplier; counts, selection, collect and delete reach the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartHomeFragmentTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Reads the line's shopcartNum from the server's cart rows by specID. It is a double because
     * Json.num returns one, which is why the assertions compare with a delta of 0.
     */
    private static double count(String specID) {
        return Json.num(CartSteps.store().find("cart", "specID", specID), "shopcartNum");
    }

    @Test
    public void cartActionsReachTheServer() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("购物车");
        assertTrue(app.texts().containsAll(List.of("绿野鲜蔬旗舰店", "上海青", "失效商品", "提交订单(2)")));

        // The count buttons are debounced, so the add only reaches the server after afterDebounce
        // waits. The expected 8 is the stored count after this single increment.
        CartSteps.afterDebounce(app.clickIn("上海青", "img_add"));
        assertEquals(8, count("100011"), 0);
        app.clickIn("生抽酱油", "cb_select");
        // Deselecting writes isSelected 0 on the server. The default 1 passed to Json.integer
        // makes a row without the field fail this check.
        assertEquals(0, Json.integer(CartSteps.store().find("cart", "specID", "100181"), "isSelected", 1));
        // The submit button's number follows the selection and is recomputed after the click.
        assertTrue(app.texts().contains("提交订单(3)"));

        app.clickIn("带皮五花肉", "btn_collect");
        assertEquals("收藏商品成功", ShadowToast.getTextOfLatestToast());
        // Collecting adds exactly one collectProducts row for the line's product 10006; a
        // duplicate row would fail the size check.
        assertEquals(1, CartSteps.store().filter("collectProducts", r -> "10006".equals(Json.str(r, "productID"))).size());
        app.clickIn("带皮五花肉", "btn_delete");
        // After the pork line is deleted, the remaining lines must still render with their price
        // and unit.
        assertTrue(app.texts().containsAll(List.of("干香菇", "45.00", "/袋")));
        // 清空失效商品 must remove both invalid lines, 100061 and 100211, from the server in one action.
        app.click("清空失效商品");
        assertNull(CartSteps.store().find("cart", "specID", "100061"));
        assertNull(CartSteps.store().find("cart", "specID", "100211"));

        // In edit mode the checkbox selects the line for deletion, and txt_delete removes it from
        // the server.
        app.click("编辑").clickIn("生抽酱油", "cb_select").clickId("txt_delete");
        assertNull(CartSteps.store().find("cart", "specID", "100181"));
    }

    @Test
    public void suppliersBelowTheirMinimumAmountAreNotSettled() {
        // The default selection includes a supplier below its minimum amount, so settling is
        // refused with a toast before any settlement row is written.
        Driver app = Driver.startLoggedIn().click("购物车").click("提交订单(2)");
        assertEquals("不满足起订金额要求，请检查后再去结算", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CartSteps.store().rows("settlements").size());
    }
}
