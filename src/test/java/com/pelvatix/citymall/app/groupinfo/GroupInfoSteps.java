/*
 * Gives the group info tests one way in, the certification tab of the group account, and one way
 * to finish a certification. submit always ends by reading group 1001 from the store, so callers
 * assert on what the server kept.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

/** Steps the group info tests share, as the group account from the mine tab. */
public final class GroupInfoSteps {

    private GroupInfoSteps() {
    }

    /** The certification tab of the group account. */
    public static Driver certification() {
        return Driver.startLoggedIn("13800000000", "jituan888").click("陈立群").click("认证");
    }

    /** Fills the legal person and submits the certification; the group as the server then holds it. */
    public static JsonObject submit(Driver app) {
        // Each field opens the one-field editor, and 保存 returns to the tab before the next field.
        // 确认提交 answers the dialog that 提交审核 opens.
        app.clickId("txt_businessEntity").type("edt_content", "陈立群").click("保存")
                .clickId("txt_entityIDNo").type("edt_content", "510107198001011234").click("保存")
                .click("提交审核").click("确认提交");
        return MallServer.shared().store().find("groups", "purchaserID", "1001");
    }
}
