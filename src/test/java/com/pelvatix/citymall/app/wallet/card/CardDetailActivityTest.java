/*
 * Checks the card detail screen for two seeded cards: a normal card shows its balances, and a
 * frozen card's notice starts a dial intent. assertCardNumberReads runs both on the wallet list
 * and on the detail screen, since both draw a card with container and txt_card_no views.
 */
package com.pelvatix.citymall.app.wallet.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A wallet card (tapped in 我的钱包): its number reads on its colour; its balances; a card the supplier froze links to the supplier's phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /** The first shown card's number is drawn in another colour than the card. */
    private static void assertCardNumberReads(Driver app) {
        // The card colour is the default colour of the GradientDrawable background; a background
        // of any other type makes the cast fail.
        int card = ((GradientDrawable) app.byId("container").getBackground()).getColor().getDefaultColor();
        // Only a difference in colour is checked, not how much contrast there is.
        assertNotEquals(card, ((TextView) app.byId("txt_card_no")).getCurrentTextColor());
    }

    @Test
    public void showsTheBalancesAndDialsTheSupplierOfAFrozenCard() {
        Driver app = Driver.startLoggedIn().click("我的钱包");
        // On the wallet list, byId finds the first card shown.
        assertCardNumberReads(app); // 绿野鲜蔬's card is the black one
        app.click("绿野鲜蔬供应链（演示）");
        assertEquals(CardDetailActivity.class, app.current().getClass());
        assertCardNumberReads(app);
        // 300.00 matches the figure the wallet list shows for this card.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("300.00", "250.00", "50.00")));
        // An unfrozen card must not show the frozen notice.
        assertFalse(app.texts().contains("该卡已被供应商冻结，请联系供应商解冻后使用"));

        // back() returns to the wallet list to open the second card, whose frozen notice can be
        // tapped.
        app.back().click("海湾水产（演示）").click("该卡已被供应商冻结，请联系供应商解冻后使用");
        // Robolectric records started activities instead of launching them, so the dial is read
        // back as the next started intent.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent's data is a tel: URI holding the supplier's number.
        assertEquals("tel:13900000033", dial.getDataString());
    }
}
