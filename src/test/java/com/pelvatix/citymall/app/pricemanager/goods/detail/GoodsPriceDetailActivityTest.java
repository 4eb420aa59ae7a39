/*
 * Opens a spec's agreement-price detail from the goods tab, expands one shop to see its price
 * periods with the one in force marked, then types into the search box to filter the shops by
 * name. Typing alone is expected to filter; no search button is pressed.
 */
package com.pelvatix.citymall.app.pricemanager.goods.detail;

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

/** A spec's agreement prices: per shop the periods of its price, the one in force marked; the shops filtered by name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsPriceDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsThePricePeriodsPerShop() {
        Driver app = Driver.startLoggedIn().click("协议价管理").click("商品").click("上海青");
        assertTrue(app.texts().containsAll(List.of("云杉小馆·望江店", "云杉小馆·春熙店")));

        app.click("云杉小馆·望江店");
        assertTrue(app.texts().containsAll(List.of("生效中", "¥3.00", "¥3.40")));

        // A part of a shop's name is enough: 春熙 keeps the shop whose name contains it and hides
        // the other.
        app.type("edt_search", "春熙");
        assertFalse(app.texts().contains("云杉小馆·望江店"));
        assertTrue(app.texts().contains("云杉小馆·春熙店"));
    }
}
