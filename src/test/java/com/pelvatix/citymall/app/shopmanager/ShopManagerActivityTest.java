/*
 * Opens the shop list, checks each shop's name and address lines, and then opens one shop to check
 * the detail fields loaded for it.
 */
package com.pelvatix.citymall.app.shopmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Shop list: the group's shops show; an opened shop shows what the server holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopManagerActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheShopsAndOpensOne() {
        Driver app = Driver.startLoggedIn().click("门店管理");
        // Names and addresses must appear together for both of the group's shops.
        assertTrue(app.texts().containsAll(List.of("云杉小馆·望江店", "望江路188号附1号", "云杉小馆·春熙店", "春熙路东段66号2楼")));
        app.click("云杉小馆·春熙店");
        // The detail shows the region joined with dashes, the full address, the shop type, the
        // staff count and the stall count.
        assertTrue(app.texts().containsAll(List.of("四川省-成都市-锦江区", "四川省成都市锦江区春熙路东段66号", "直营门店", "已选1位", "已设置 2 个档口")));
    }
}
