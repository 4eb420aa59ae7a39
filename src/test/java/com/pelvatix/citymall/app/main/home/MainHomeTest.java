/*
 * Two guest-start tests of the home tab. The first taps a home block by product name and expects
 * that product's category list, where a guest sees a masked price and no product of another
 * category. The second taps the message strip, which must detour through login. After logging in
 * on that screen, the flow continues to the message's order and opens its detail.
 */
package com.pelvatix.citymall.app.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.category.productList.CategoryProductListActivity;
import com.pelvatix.citymall.app.order.detail.OrderDetailActivity;
import com.pelvatix.citymall.app.user.login.LoginActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Home entries: a block of the home tab opens its category's products; a guest sees no prices; the message strip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainHomeTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void homeBlockOpensItsCategorysProducts() {
        Driver app = Driver.start().click("黄心土豆");
        assertEquals(CategoryProductListActivity.class, app.current().getClass());
        List<String> texts = app.texts();
        // The masked price string marks the guest view; a real figure here would mean the guest
        // rule was not applied.
        assertTrue(texts.toString(), texts.containsAll(List.of("黄心土豆", "¥** /斤")));
        assertFalse(texts.contains("上海青"));
    }

    @Test
    public void messageStripSendsAGuestToLoginThenOpensTheMessagesOrder() {
        Driver app = Driver.start().click("快报快知快登录，快来看看新消息！～");
        assertEquals(LoginActivity.class, app.current().getClass());
        // The login fields are typed by view id and the same chain then taps the order message, so
        // that click lands on whatever screen follows a successful login.
        app.type("vl_phone_edit", "13800000001").type("vl_password_edit", "citymall123").clickId("vl_login")
                .click("订单SO202506070005尚未支付，请尽快完成支付。");
        assertEquals(OrderDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("鲜活鲈鱼"));
    }
}
