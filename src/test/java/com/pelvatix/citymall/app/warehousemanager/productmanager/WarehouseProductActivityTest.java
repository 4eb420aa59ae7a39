/*
 * Opens 代仓商品 from the manager screen, where the company's categories, subcategories and products
 * show. Picking a category narrows the list to that category's subcategory and products. The +
 * menu's 导出 reports success along with the user's mailbox.
 */
package com.pelvatix.citymall.app.warehousemanager.productmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 代仓商品: the signed company's 代仓 products by its own categories; exported to the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarehouseProductActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsAndExportsTheProducts() {
        Driver app = WarehouseSteps.manager().click("代仓商品");
        // Top-level categories, subcategories and a product must all be visible before any
        // category is picked.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("粮油", "禽蛋", "大米", "食用油", "五常稻花香大米")));

        app.click("禽蛋");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("鸡蛋", "散养土鸡蛋")));
        // A product of the other category must be gone, which shows the list was replaced rather
        // than added to.
        assertFalse(app.texts().toString(), app.texts().contains("五常稻花香大米"));

        app.clickId("img_add").click("导出");
        // The dialog's second text contains a line break, so the expected string includes \n
        // between the label and the mailbox.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("导出成功", "已发送至邮箱\nlinyifan@example.com")));
    }
}
