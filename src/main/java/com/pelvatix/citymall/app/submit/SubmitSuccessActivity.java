/*
 * Shows the result after a form is submitted. start packs the id and an optional description into
 * a SubmitParams, and passes the title and the detail route as plain string extras. onCreate reads
 * them back, with params filled by injection. The return button depends on the ReturnTarget held
 * on the application: with none it is hidden, and with one it reopens that page with reload set.
 * The detail button opens detailPath with the order number.
 */
package com.pelvatix.citymall.app.submit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.MyApplication;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

/**
 * 提交成功页：显示提交结果，可返回来源列表或查看详情
 */
@Route(path = "/activity/submit/success")
public class SubmitSuccessActivity extends BaseLoadActivity {
    /**
     * Plain string extras sent beside the injected parcelable and read in onCreate with
     * getStringExtra.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DETAIL_PATH = "detailPath";

    @BindView(R.id.ass_header)
    HeaderBar assHeader;
    @BindView(R.id.ass_label)
    TextView assLabel;
    @BindView(R.id.ass_desc)
    TextView assDesc;
    @BindView(R.id.ass_goto_list)
    TextView assGotoList;
    @BindView(R.id.ass_view_detail)
    TextView assViewDetail;

    /**
     * orderNo 为详情页的单据 id，tipText 为说明文字
     */
    @Autowired(name = "parcelable")
    SubmitParams params;

    private Unbinder unbinder;
    private ReturnTarget returnTarget;
    private String detailPath;

    /**
     * desc 为 null 时显示默认说明
     */
    public static void start(String title, String desc, String detailPath, String id) {
        SubmitParams params = new SubmitParams(id);
        // When desc is null, setTipText is skipped and SubmitParams keeps whatever tip text it
        // starts with.
        if (desc != null) {
            params.setTipText(desc);
        }
        ARouter.getInstance().build("/activity/submit/success")
                .withParcelable("parcelable", params)
                .withString(EXTRA_TITLE, title)
                .withString(EXTRA_DETAIL_PATH, detailPath)
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);
        unbinder = ButterKnife.bind(this);
        // Injection runs before params is read a few lines below.
        ARouter.getInstance().inject(this);
        detailPath = getIntent().getStringExtra(EXTRA_DETAIL_PATH);
        assLabel.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // params is null when the parcelable extra was missing, and the description then shows
        // empty.
        assDesc.setText(params == null ? "" : params.getTipText());
        // The return target is read once, when the page is created. onViewClicked uses that stored
        // value later.
        returnTarget = ((MyApplication) getApplication()).getReturnTarget();
        if (returnTarget == null) {
            assGotoList.setVisibility(View.GONE);
        } else {
            assGotoList.setText(returnTarget.getTitle());
        }
    }

    @OnClick({R.id.ass_goto_list, R.id.ass_view_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ass_goto_list:
                // 回到栈中的来源列表，关闭中间的页面；reload 让列表重新加载
                ARouter.getInstance().build(returnTarget.getPath())
                        .withBoolean("reload", true)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(this);
                // This page finishes after starting the list route, so it is not left in the back
                // stack.
                finish();
                break;
            case R.id.ass_view_detail:
                // The detail route receives only the order number, taken from params.
                RouterUtils.navigateWithObject(detailPath, params.getOrderNo());
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
