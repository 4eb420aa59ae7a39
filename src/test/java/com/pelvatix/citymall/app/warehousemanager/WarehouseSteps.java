package com.pelvatix.citymall.app.warehousemanager;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

/** Steps the 代仓 tests share. */
public final class WarehouseSteps {
    private WarehouseSteps() {
    }

    public static Store store() {
        return MallServer.shared().store();
    }

    /** The group's tie to a 代仓 company (5001 蓉城代仓物流, 5002 川西冷链仓储, 5003 锦官城仓配), or null. */
    public static JsonObject tie(String groupID) {
        return store().find("warehouseApplies", "groupID", groupID);
    }

    /**
     * Logged in, on 代仓管理 of the group signed with 蓉城代仓物流 for both shops: its invitation agreed to
     * through the app (as InviteWarehouseShopActivityTest does).
     */
    public static Driver manager() {
        return sign(Driver.startLoggedIn().click("代仓管理"));
    }

    /** From the 代仓 introduction: agrees to 蓉城代仓物流's invitation for both shops and opens 代仓管理 again. */
    public static Driver sign(Driver app) {
        return app.clickId("img_add").click("申请合作").clickId("txt_agree")
                .click("全选").click("确定选择并同意代仓(2)").back().back().click("代仓管理");
    }

    /** 蓉城代仓物流 (signed) serves further shops 门店01 … 门店NN of the group besides its two, after them in its list. */
    public static void serveMoreShops(int count) {
        JsonObject shop = store().find("shops", "shopID", "2001");
        for (int i = 1; i <= count; i++) {
            JsonObject s = shop.deepCopy();
            s.addProperty("shopID", String.format("29%02d", i));
            s.addProperty("shopName", String.format("门店%02d", i));
            store().insert("shops", s);
            tie("5001").getAsJsonArray("shopIds").add(String.format("29%02d", i));
        }
    }
}
