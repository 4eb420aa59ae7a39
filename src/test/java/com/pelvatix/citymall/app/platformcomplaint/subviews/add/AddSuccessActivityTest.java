/*
 * Files a complaint whose type and reason are both 其他 from the platform list, then taps 查看投诉详情 on
 * the result page. The detail must be CheckActivity showing the waiting message, the typed
 * explanation and a 撤销投诉 button. The unique explanation ties the page to the complaint just filed.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.platformcomplaint.subviews.check.CheckActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** After filing: the result page opens the new complaint's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddSuccessActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theResultPageOpensTheNewComplaint() {
        Driver app = Driver.startLoggedIn().click("意见反馈").click("平台投诉").click("新增")
                .clickId("txt_complain_type").click("其他").clickId("txt_complain_reason").click("其他")
                .type("edt_complain_explain", "希望增加夜间配送").clickId("txt_submit");
        app.click("查看投诉详情");
        assertEquals(CheckActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("平台已收到您的投诉，请等待客服回复～", "希望增加夜间配送", "撤销投诉")));
    }
}
