package com.pelvatix.citymall.app.wallet.card.dealdetail;

import static org.junit.Assert.assertEquals;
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

/** 交易明细 of a wallet card: its deals, filtered by trade type; a deal opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardDealDetailListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsFiltersAndOpensTheCardsDeals() {
        Driver app = Driver.startLoggedIn().click("我的钱包").click("绿野鲜蔬供应链（演示）").click("交易明细");
        assertEquals(CardDealDetailListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("+500.00", "-245.00", "+45.00")));

        app.click("全部类型").click("消费");
        assertTrue(app.texts().contains("-245.00"));
        assertFalse(app.texts().contains("+500.00"));

        app.click("-245.00");
        assertEquals(CardDealDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("订单编号", "202506010001", "云杉小馆·望江店")));
    }
}
