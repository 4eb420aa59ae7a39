/*
 * Types a count above what the chosen pallet allows and checks that it is refused at once. The
 * refusal is a toast plus a submit button that stays disabled.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.ReturnDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 退押金: more than can be returned is refused on the spot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReturnDepositActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void refusesMoreThanCanBeReturned() {
        // 塑料托盘 has fewer than 3 returnable, so typing 3 trips the check before any submit is
        // pressed.
        Driver app = Driver.startLoggedIn().click("押金管理").click("塑料托盘").type("return_number", "3");
        assertEquals("退货数量不能大于可退数量", ShadowToast.getTextOfLatestToast());
        assertFalse(app.byId("submit").isEnabled());
    }
}
