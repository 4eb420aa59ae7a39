package com.pelvatix.citymall.app.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.user.login.LoginActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Register: a new purchaser group with its main account; the login form comes back filled in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void registeringCreatesTheGroupAndFillsTheLoginForm() {
        Driver app = Driver.start().click("我的").click("登录/注册").click("注册账号")
                .type("edt_iphone", "13900000123").click("获取验证码").type("edt_verify_code", "246810")
                .type("edt_psw", "abc12345").type("edt_psw_again", "abc12345")
                .type("edt_company", "新禾餐饮公司").type("edt_linkman", "王新禾").type("edt_address", "人民南路四段1号")
                .clickId("txt_area").click("四川省").click("成都市").click("武侯区")
                .click("提交注册").click("马上登录");

        assertEquals(LoginActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("13900000123"));
        JsonObject account = MallServer.shared().store().find("accounts", "loginPhone", "13900000123");
        JsonObject group = MallServer.shared().store().find("groups", "purchaserID", Json.str(account, "purchaserID"));
        assertEquals("新禾餐饮公司", Json.str(group, "purchaserName"));
        assertEquals("武侯区", Json.str(group, "groupDistrict"));
    }
}
