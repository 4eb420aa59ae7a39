/*
 * Resets a card's payment password through the SMS-code step and checks the stored password in the
 * stub store; a wrong code must leave the seeded password in place. Both tests use typeCode, which
 * ends right after the code is submitted.
 */
package com.pelvatix.citymall.app.wallet.card.resetpwd;

import static org.junit.Assert.assertEquals;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 重置密码 of a wallet card: the SMS code, then the new payment password the cards are paid with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardResetPwdActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    private static Driver typeCode(String code) {
        Driver app = Driver.startLoggedIn().click("我的钱包").click("绿野鲜蔬供应链（演示）").click("重置密码")
                .allowPermissions().clickId("get_identify_code");
        // The code goes into four one-digit fields, edt_code_1 to edt_code_4. A code shorter than
        // four characters makes substring throw.
        for (int i = 0; i < 4; i++) {
            app.type("edt_code_" + (i + 1), code.substring(i, i + 1));
        }
        return app.clickId("txt_next");
    }

    private static String payPassword() {
        // The password is read from wallet 1001 in the store, so the tests check what the server
        // kept, not what the screen shows.
        return MallServer.shared().store().find("wallets", "purchaserID", "1001").get("payPassword").getAsString();
    }

    @Test
    public void theCodeThenANewPasswordResetsIt() {
        // The new password is typed twice, the same both times, before the reset is confirmed.
        Driver app = typeCode("2580").type("edt_psw", "246801").type("edt_psw_again", "246801").clickId("txt_view_reset");
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("246801", payPassword());
        // Compared by simple name because CardDetailActivity lives in another package and is not
        // imported here.
        assertEquals("CardDetailActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void aWrongCodeIsRefused() {
        Driver app = typeCode("1111");
        // The refusal comes as a toast, and the screen stays on the reset page.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(CardResetPwdActivity.class, app.current().getClass());
        // 135790 is the seeded password, which must be unchanged.
        assertEquals("135790", payPassword());
    }
}
