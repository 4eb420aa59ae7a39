/*
 * Walks the app through registering a new group and then logging in with the filled-in form, so
 * tests can start from a group that has none of the seeded data, such as a wallet. loggedIn builds
 * on register, so both use the same phone number and password.
 */
package com.pelvatix.citymall.app.user.register;

import com.pelvatix.citymall.launch.Driver;

/** Steps the tests of a newly registered group share. */
public final class RegisterSteps {

    private RegisterSteps() {
    }

    /** Registers 新禾餐饮公司 with its main account 13900000123 / abc12345; ends on the login form it fills in. */
    public static Driver register() {
        // The chain follows the screens in order: the code is requested before it is typed, and
        // the area picker is walked province, then city, then district, before 提交注册 submits.
        return Driver.start().click("我的").click("登录/注册").click("注册账号")
                .type("edt_iphone", "13900000123").click("获取验证码").type("edt_verify_code", "246810")
                .type("edt_psw", "abc12345").type("edt_psw_again", "abc12345")
                .type("edt_company", "新禾餐饮公司").type("edt_linkman", "王新禾").type("edt_address", "人民南路四段1号")
                .clickId("txt_area").click("四川省").click("成都市").click("武侯区")
                .click("提交注册").click("马上登录");
    }

    /** Registered, then logged in with the filled-in form; ends on the mine tab. */
    public static Driver loggedIn() {
        // vl_login is tapped on the login form that register() left filled in, so no credentials
        // are typed here.
        return register().clickId("vl_login");
    }
}
