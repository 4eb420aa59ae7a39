/*
 * Opens 我的账户 from the seeded group's wallet and checks the fields shown against the account the
 * stub server holds.
 */
package com.pelvatix.citymall.app.wallet.account.my;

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

/** 我的账户: the wallet account the group authenticated, as the server holds it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAccountActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheAuthenticatedAccount() {
        Driver app = Driver.startLoggedIn().click("我的钱包").click("我的账户");
        assertEquals(MyAccountActivity.class, app.current().getClass());
        // The account number is shown in groups of four with a shorter tail, so its 19 digits read
        // as four groups of four and one of three.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("成都云杉餐饮管理有限公司", "云杉餐饮（演示）",
                "4402 2019 0900 1234 567", "成都市武侯区望江路188号", "餐饮/食品-餐饮")));
        // isShown is true only if the view and all its ancestors are visible, so the license image
        // row must be displayed, not just inflated.
        assertTrue(app.byId("ll_img_license").isShown());
    }
}
