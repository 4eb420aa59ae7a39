/*
 * Shows a statement passed in as a parcelable together with its log entries. The header is filled
 * straight from the BillInfoResp, while the entries come from BillLogPresenter, for which this
 * page is the BillLogView. The page offers the statement id through getStatementId and takes the
 * list in showLogs. The adapter must exist before the presenter starts.
 */
package com.pelvatix.citymall.app.billmanage.log;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.bill.BillInfoResp;
import com.pelvatix.citymall.bean.bill.BillLogBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.DateUtils;

import java.util.List;

/**
 * 账单操作记录: the statement's header (supplier logo, shop, period, supplier) and its log entries,
 * newest first.
 */
@Route(path = "/activity/mine/bill/log")
public class BillLogActivity extends BaseLoadActivity implements BillLogView {

    @BindView(R.id.abl_image)
    GlideImageView mImage;
    @BindView(R.id.abl_shop_name)
    TextView mShopName;
    @BindView(R.id.abl_period)
    TextView mPeriod;
    @BindView(R.id.abl_group_name)
    TextView mGroupName;
    @BindView(R.id.abl_list_view)
    RecyclerView mListView;

    @Autowired(name = "parcelable")
    BillInfoResp billInfo;

    private Unbinder unbinder;
    private BillLogAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_log);
        // Injection must come before initView, which reads billInfo at once.
        ARouter.getInstance().inject(this);
        // Binding must precede initView, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        // Attached only after initView has created the adapter that showLogs fills.
        BillLogPresenter presenter = BillLogPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    private void initView() {
        mImage.setImageURL(billInfo.getGroupLogoUrl());
        mShopName.setText(billInfo.getShopName());
        // Both bounds arrive as yyyyMMdd text and are shown as yyyy/MM/dd joined by " - ".
        mPeriod.setText(String.format("%s - %s",
                DateUtils.formatDate(billInfo.getStartPaymentDay(), "yyyyMMdd", "yyyy/MM/dd"),
                DateUtils.formatDate(billInfo.getEndPaymentDay(), "yyyyMMdd", "yyyy/MM/dd")));
        mGroupName.setText(billInfo.getGroupName());
        adapter = new BillLogAdapter();
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);
    }

    @Override
    public String getStatementId() {
        return billInfo.getId();
    }

    @Override
    public void showLogs(List<BillLogBean> list) {
        adapter.setNewData(list);
    }

    @Override
    protected void onDestroy() {
        // Releases the view references ButterKnife bound in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }
}
