/*
 * Shows the confirmation screen after a complaint is sent, choosing texts and button actions from
 * the scene in the routed ComplainParams. onCreate injects params and binds views before
 * setupResultView reads them; the right button opens the complaint detail page with the same
 * params and closes this screen.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;
import com.pelvatix.citymall.base.BaseActivity;
import com.pelvatix.citymall.utils.router.LoginInterceptor;

@Route(path = "/activity/setting/platform/complain/add/success")
public class AddSuccessActivity extends BaseActivity {

    /**
     * Filled by ARouter injection from the "parcelable" extra and read by both setupResultView and
     * onClick.
     */
    @Autowired(name = "parcelable")
    ComplainParams params;
    @BindView(R.id.txt_btn_left)
    TextView mBtnLeft;
    @BindView(R.id.txt_btn_right)
    TextView mBtnRight;
    @BindView(R.id.txt_content)
    TextView mContent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_add_success);
        // Injection must precede setupResultView, which dereferences params; binding must follow
        // setContentView so the views exist.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setupResultView();
    }

    private void setupResultView() {
        // Scene 2 labels the left button as a return to the complaint list, scene 1 as a return to
        // order details; any other scene keeps the layout's texts.
        if (params.getScene() == 2) {
            mBtnLeft.setText("返回投诉列表");
            mBtnRight.setText("查看投诉详情");
            mContent.setText("平台已收到您提交的投诉\n预计1-3个工作日内联系或回复您");
        } else if (params.getScene() == 1) {
            mBtnLeft.setText("返回订单详情");
            mBtnRight.setText("查看投诉详情");
            mContent.setText("若您与供应商无法达成友好的协商\n您可以申请由平台介入喔");
        }
    }

    @OnClick({R.id.txt_btn_left, R.id.txt_btn_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_btn_left://左
                if (params.getScene() == 2) {
                    finish();
                } else if (params.getScene() == 1) {
                    // With CLEAR_TOP and SINGLE_TOP, an order detail screen already in the task is
                    // reused and every screen above it, this one included, is removed.
                    ARouter.getInstance().build("/activity/order/main/detail")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(AddSuccessActivity.this)
                    ;
                }
                break;
            case R.id.txt_btn_right://右
                ARouter.getInstance().build("/activity/setting/platform/complain/check")
                        .withParcelable("parcelable", params)
                        .setProvider(new LoginInterceptor())
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(AddSuccessActivity.this)
                ;
                // Finishes so this confirmation is not left in the back stack behind the detail
                // page.
                finish();
                break;
        }
    }
}
