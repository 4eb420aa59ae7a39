/*
 * Tries a withdrawal one cent above the available balance, which a toast refuses. It then makes a
 * valid one, which returns to the wallet and lowers the stored balance.
 */
package com.pelvatix.citymall.app.wallet.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.wallet.WalletActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 提现: an amount of the available balance leaves the wallet; more than that is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void withdrawsFromTheAvailableBalanceOnly() {
        // 2000.01 is one cent over the available 2000.00, the smallest amount that must be
        // refused.
        Driver app = Driver.startLoggedIn().click("我的钱包").click("提现").type("edt_cash", "2000.01").clickId("txt_cash");
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());

        // Typing again replaces the field's text; 150 is within the limit.
        app.type("edt_cash", "150").clickId("txt_cash");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(WalletActivity.class, app.current().getClass());
        // 2000.00 − 150 = 1850.00 shows on the wallet screen after the return.
        assertTrue(app.texts().toString(), app.texts().contains("1850.00"));
        // The same figure is in the store, so the server side deducted it as well.
        assertEquals(1850.0, MallServer.shared().store().find("wallets", "purchaserID", "1001").get("balance").getAsDouble(), 0.001);
    }
}
