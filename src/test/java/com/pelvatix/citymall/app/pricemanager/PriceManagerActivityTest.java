/*
 * Walks the price-management screen: the quotation list, a supplier filter that narrows it to one
 * supplier's quotations, the export popup, the goods tab, and a category filter on the goods tab.
 * Each step is checked by texts that must show and texts that must not, so a filter that changed
 * nothing would fail the negative assertions.
 */
package com.pelvatix.citymall.app.pricemanager;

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

/** 协议价管理: the suppliers' quotations (one supplier's when picked, exported by e-mail) and the specs with agreement prices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceManagerActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsFiltersAndExportsQuotations() {
        Driver app = Driver.startLoggedIn().click("协议价管理");
        assertTrue(app.texts().containsAll(List.of("报价单号：BJ3002202512001", "报价来源：丰禾肉禽（演示）", "报价对象：2家门店",
                "报价单号：BJ3003202511002")));

        app.click("供应商").click("海湾水产（演示）");
        assertTrue(app.texts().contains("报价单号：BJ3003202511002"));
        assertFalse(app.texts().contains("报价单号：BJ3002202512001"));

        app.clickId("img_add").click("导出");
        // The export message and the account's address are expected in one text, split by a
        // newline.
        assertTrue(app.texts().containsAll(List.of("导出成功", "已发送至邮箱\nlinyifan@example.com")));

        app.click("我知道了").click("商品");
        assertTrue(app.texts().containsAll(List.of("上海青", "黄心土豆", "规格：500g/斤")));
        // 带皮五花肉 is absent here; QuotationDetailActivityTest shows it appearing on this tab once
        // its pending quotation is approved.
        assertFalse(app.texts().contains("带皮五花肉"));
    }

    @Test
    public void filtersGoodsByCategory() {
        Driver app = Driver.startLoggedIn().click("协议价管理").click("商品").click("分类").click("根茎类").click("确定");
        assertTrue(app.texts().containsAll(List.of("根茎类", "黄心土豆")));
        assertFalse(app.texts().contains("上海青"));
    }
}
