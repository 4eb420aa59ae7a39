/*
 * Checks the pay sheet for an order submitted for online payment. cardPanel builds the order from
 * a quantity typed in the cart and opens the stored-value card's six-box password panel. typeCode
 * fills that panel, and the result is read from the last order and the card in purchaser 1001's
 * wallet. A wrong password or a balance short of the total is refused, and app payments fail
 * without their apps, leaving the order unpaid.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.main.cart.CartSteps;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The pay sheet: an online order paid with the supplier's stored-value card and its password; app payments need their apps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /** 上海青 (绿野鲜蔬, 40 斤 128.00 less its 10元 coupon) typed in the cart, submitted for online payment; on the card's password panel. */
    private static Driver cardPanel(String quantity) {
        // The typed quantity sets the price: 40 斤 comes to 128.00, less the 10.00 coupon, which is
        // 118.00 to pay.
        Driver app = Driver.startLoggedIn().click("购物车");
        EditText count = (EditText) app.byId("edt_shopcartNum");
        count.requestFocus();
        app.type("edt_shopcartNum", quantity);
        count.clearFocus();
        // settle() lets the quantity change finish before the other supplier is deselected and the
        // single selected line is submitted.
        app.settle().clickIn("丰禾肉禽直营店", "cb_title_select").click("提交订单(1)");
        CartSteps.choose(app, "绿野鲜蔬旗舰店", "在线支付").click("提交订单");
        assertEquals(PayActivity.class, app.current().getClass());
        return app.click("储值卡支付");
    }

    private static Driver typeCode(Driver app, String code) {
        // Puts one character into each box, edt_code_1 to edt_code_6, in order. A code shorter
        // than six characters makes substring throw.
        for (int i = 0; i < 6; i++) {
            app.type("edt_code_" + (i + 1), code.substring(i, i + 1));
        }
        return app;
    }

    private static JsonObject card() {
        // The first card in purchaser 1001's wallet is the one the panel charges.
        return Json.list(CartSteps.store().find("wallets", "purchaserID", "1001"), "cards").get(0);
    }

    @Test
    public void storedValueCardPaysTheOrder() {
        Driver app = typeCode(cardPanel("40"), "135790");
        assertEquals(1, Json.integer(CartSteps.lastOrder(), "subBillStatus", 0));
        // paymentWay 12 is how a card payment is recorded.
        assertEquals(12, Json.integer(CartSteps.lastOrder(), "paymentWay", 0));
        // The card had 300.00; 300.00 − 118.00 = 182.00.
        assertEquals(182.0, Json.num(card(), "balance"), 0.001);
        app.click("完成");
        assertEquals(OrderMainActivity.class, app.current().getClass());
    }

    @Test
    public void oneDeleteTakesBackOnlyTheLastDigit() {
        Driver app = cardPanel("40").type("edt_code_1", "1").type("edt_code_2", "3").type("edt_code_3", "5")
                .type("edt_code_4", "7").type("edt_code_5", "8");
        // DEL is sent as a down and an up event to the activity, like a hardware key press.
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // After the delete, typing 9 into the fifth box and 0 into the sixth gives 135790, the
        // code that pays. The paid status proves one DEL removed only the last digit.
        app.settle().type("edt_code_5", "9").type("edt_code_6", "0");
        assertEquals(1, Json.integer(CartSteps.lastOrder(), "subBillStatus", 0));
    }

    @Test
    public void appPaymentsNeedTheirApps() {
        // The app payment options need their apps installed; without them each option only shows a
        // toast.
        Driver app = CartSteps.sauceAwaitingPayment().click("微信支付");
        assertEquals("本机未安装微信", ShadowToast.getTextOfLatestToast());
        app.click("小程序支付");
        assertEquals("本机未安装支付宝", ShadowToast.getTextOfLatestToast());
        // Status 9 means the order stays unpaid after both refusals.
        assertEquals(9, Json.integer(CartSteps.lastOrder(), "subBillStatus", 0));
    }

    @Test
    public void wrongPasswordAndShortBalanceAreRefused() {
        // 100 斤 cost 320.00 less the coupon, more than the card's 300.00
        Driver app = typeCode(cardPanel("100"), "111111");
        // The wrong code is refused with an inline message, and the panel stays open for another
        // try.
        assertTrue(app.texts().contains("密码错误，请重新输入！"));
        // The correct code then fails on the balance: 310.00 is due, while the card shows 300.00
        // unchanged.
        typeCode(app, "135790");
        assertTrue(app.texts().contains("当前余额：¥300.00"));
        assertEquals(9, Json.integer(CartSteps.lastOrder(), "subBillStatus", 0));
    }
}
