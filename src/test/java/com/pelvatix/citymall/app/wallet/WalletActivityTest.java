/*
 * Checks that the wallet screen of the seeded, logged-in group shows the balances and cards the
 * stub server holds.
 */
package com.pelvatix.citymall.app.wallet;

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

/** 我的钱包 (mine tab): the group's balances (whole, available, frozen) and its stored-value cards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheBalancesAndCardsTheServerHolds() {
        Driver app = Driver.startLoggedIn().click("我的钱包");
        // The exact class is compared, so landing on any other screen, a subclass included, fails.
        assertEquals(WalletActivity.class, app.current().getClass());
        // The balances agree with each other: 2120.00 whole = 2000.00 available + 120.00 frozen;
        // if the check fails, its message lists every text on screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("2120.00", "2000.00", "120.00",
                "绿野鲜蔬供应链（演示）", "6688 0300 1770 1001", "300.00", "海湾水产（演示）", "50.00")));
    }
}
