/*
 * A product spec with returnable packaging shows the deposit on its product detail. Tapping the
 * packaging row opens DepositProductDetailActivity with the packaging's name, spec and unit price.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Deposit product: a spec's returnable packaging, shown on the product detail, opens its own detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositProductDetailTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheSpecsDeposit() {
        Driver app = Driver.startLoggedIn().click("分类").click("肉禽蛋品").click("鸡蛋").click("新鲜鸡蛋");
        // The deposit row shows price × count and is marked as returnable.
        assertTrue(app.texts().toString(), app.texts().contains("¥15.00 * 1个(可退)"));
        // The row's text joins the packaging name and its spec with a comma.
        app.click("鸡蛋周转箱,(塑料周转箱)");
        assertEquals(DepositProductDetailActivity.class, app.current().getClass());
        // The deposit detail shows the same 15 per unit as the product detail's row.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("鸡蛋周转箱", "规格：塑料周转箱", "¥15/个")));
    }
}
