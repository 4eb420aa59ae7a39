/*
 * Shows one deposit-refund history record received through routing: the refund number, the
 * sub-bill number, the supplier, the creation time and the refunded amount. onCreate must set the
 * layout, bind the views with ButterKnife and inject record, in that order, before bindData reads
 * it. The two underlined numbers are clickable: one opens the after-sales detail for the refund
 * bill and the other opens the order detail for the sub-bill.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryDetail;

import android.graphics.Paint;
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
import com.pelvatix.citymall.app.order.afterSales.detailsShow.DetailsShowActivity;
import com.pelvatix.citymall.app.order.detail.OrderDetailActivity;
import com.pelvatix.citymall.base.BaseActivity;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryResp;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

/**
 * The path, double slash included, must exactly match the string HistoryListFragment navigates to.
 */
@Route(path = "/activity/deposit/manager//history/detail")
public class HistoryDetailActivity extends BaseActivity {
    private Unbinder unbinder;

    @BindView(R.id.returnNo)
    TextView mReturnNo;
    @BindView(R.id.billNo)
    TextView mBillNo;
    @BindView(R.id.supplyer)
    TextView mSupplyer;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.deposit)
    TextView mDeposit;

    @Autowired(name = "parcelable")
    ReturnHistoryResp.RecordsBean record;

    @OnClick({R.id.returnNo, R.id.billNo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnNo:
                // Both clicks pass IDs from record rather than the displayed numbers: the refund
                // bill ID here and the sub-bill ID below.
                DetailsShowActivity.launch(this, record.getRefundBillID());
                break;
            case R.id.billNo:
                OrderDetailActivity.start(record.getSubBillID(), "1");

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_history_detail);
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindData();
    }

    private void bindData() {
        // setFlags replaces every paint flag with underline alone and so clears anti-aliasing,
        // which is why anti-aliasing is switched back on right after.
        mReturnNo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mReturnNo.getPaint().setAntiAlias(true);
        mReturnNo.setText(record.getRefundBillNo());
        mBillNo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBillNo.getPaint().setAntiAlias(true);
        mBillNo.setText(record.getSubBillNo());
        mSupplyer.setText(record.getSupplyShopName());
        mTime.setText(DateUtils.formatTime(record.getCreateTime()));
        StringBuffer sb = new StringBuffer().append("\u00A5").append(CollectionUtils.formatAmount(record.getRefundAmount()));
        mDeposit.setText(sb);
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields and click listeners before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
