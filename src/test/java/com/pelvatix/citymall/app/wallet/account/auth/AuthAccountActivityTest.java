/*
 * Drives the wallet-opening wizard end to end for a group registered in the test, then reads the
 * stub server's store to check what was submitted. The helpers page, tap, type and upload all act
 * on the wizard page the pager currently shows. They find it through the fragment manager rather
 * than the whole activity, because neighbouring pages stay laid out with the same view ids. Each
 * helper settles the driver after acting, so the next lookup sees the updated screen.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.app.user.register.RegisterSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 立即开通 (我的钱包 of a newly registered group, which has no wallet): the protocol, then the
 * authentication steps (merchant type, base info, legal person, contact, business photos,
 * settlement account with its bank) are submitted for the audit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthAccountActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /** The wizard's page on screen (the pager keeps its neighbours laid out too). */
    private static View page(Driver app) {
        // The cast fails unless the current screen is a FragmentActivity.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            // isMenuVisible singles out the page on screen. Neighbouring BaseAuthFragment pages
            // are attached too and share ids such as upload_img and waf_next.
            if (f instanceof BaseAuthFragment && f.isMenuVisible()) {
                return f.getView();
            }
        }
        // Reached when no wizard page is visible, for example once the wizard's screen is no
        // longer the current one.
        throw new AssertionError("no wizard page");
    }

    private static Driver tap(Driver app, int id) {
        // The id is resolved within the visible page only. A missing id returns null, and the
        // click then throws NullPointerException.
        page(app).findViewById(id).performClick();
        return app.settle();
    }

    private static Driver type(Driver app, int id, String text) {
        ((EditText) page(app).findViewById(id)).setText(text);
        // setText fills the field directly, without key events, and the driver then settles.
        return app.settle();
    }

    /**
     * The click goes to the upload_img view inside the block's upload area, and the picker that
     * opens is handled by pickImage.
     */
    private static Driver upload(Driver app, int blockId) {
        ((ImgShowDelBlock) page(app).findViewById(blockId)).getUploadImgBlock().findViewById(R.id.upload_img).performClick();
        return app.settle().pickImage();
    }

    @Test
    public void aGroupWithoutAWalletSubmitsItsAuthentication() {
        // The store is taken before the flow, so the same store can be queried after submission.
        Store store = MallServer.shared().store();
        // A group registered in this test has no wallet, so 我的钱包 shows the open-wallet prompt that
        // is checked next.
        Driver app = RegisterSteps.loggedIn().click("我的钱包");
        assertTrue(app.texts().toString(), app.texts().contains("您还未开通钱包"));
        // Accepting the protocol and picking the merchant type leads to the first info page.
        app.click("立即开通").click("同意").click("企业商户");

        type(app, R.id.edt_company_name, "成都云杉餐饮管理有限公司");
        type(app, R.id.edt_short_company_name, "云杉餐饮");
        type(app, R.id.edt_license_address, "成都市武侯区望江路188号");
        type(app, R.id.edt_license_code, "91510107MA6CYS1001");
        // The date field opens a picker, and 长期有效 is chosen there instead of typing a date.
        tap(app, R.id.txt_begin_date).click("长期有效");
        type(app, R.id.edt_busis_cope, "餐饮服务");
        // The picker is walked province, city, district. The stored realAddress checked below is
        // these three names joined: 四川省成都市武侯区.
        tap(app, R.id.txt_real_address).click("四川省").click("成都市").click("武侯区");
        type(app, R.id.edt_business_address, "望江路188号附1号");
        // After the license photo is uploaded, waf_next moves the pager on, and page() then
        // resolves ids on the legal-person page.
        tap(upload(app, R.id.upload_img), R.id.waf_next);

        tap(app, R.id.txt_lpCardType).click("居民身份证");
        // The card front is uploaded, then the back. upload returns the driver, so the calls nest.
        upload(upload(app, R.id.img_card_front), R.id.img_card_back);
        type(app, R.id.edt_lpName, "林一帆");
        type(app, R.id.edt_lpIDCardNo, "510107198801011234");
        tap(app, R.id.txt_lp_begin_date).click("长期有效");
        // type returns the driver, so the tap on next chains after the phone number is filled.
        tap(type(app, R.id.edt_lpPhone, "13800000001"), R.id.waf_next);

        type(app, R.id.edt_link_man, "林一帆");
        type(app, R.id.edt_identity, "510107198801011234");
        type(app, R.id.edt_phone, "13800000001");
        tap(type(app, R.id.edt_mail, "linyifan@example.com"), R.id.waf_next);

        // The photo page takes three uploads, head, inner and cash desk, before next.
        tap(upload(upload(upload(app, R.id.upload_img_head), R.id.upload_img_inner), R.id.upload_img_cash_desk), R.id.waf_next);

        type(app, R.id.edt_public_account, "4402201909001234567");
        tap(app, R.id.txt_select_bank).click("招商银行");
        // This last next submits the whole authentication.
        tap(upload(app, R.id.upload_img), R.id.waf_next);

        // The wallet is reached through the account: the registered login phone leads to
        // purchaserID, which keys the wallets collection.
        JsonObject wallet = store.find("wallets", "purchaserID",
                store.find("accounts", "loginPhone", "13900000123").get("purchaserID").getAsString());
        // The submission leaves openPayStatus at 2 and copies in the bank, company name and picked
        // address from the pages above.
        assertEquals(2, wallet.get("openPayStatus").getAsInt());
        assertEquals("招商银行", wallet.get("bankName").getAsString());
        assertEquals("成都云杉餐饮管理有限公司", wallet.get("receiverName").getAsString());
        assertEquals("四川省成都市武侯区", wallet.get("realAddress").getAsString());
        // The first text on the result screen is its title.
        assertEquals("提交成功", app.texts().get(0));
        // waf_next on the result screen leads back to the wallet, which now shows the audit state.
        tap(app, R.id.waf_next);
        assertTrue(app.texts().toString(), app.texts().contains("钱包开通审核中"));
        // the wallet that opened the wizard came forward: back leaves it for the mine tab
        assertEquals(MainActivity.class, app.back().current().getClass());
    }
}
