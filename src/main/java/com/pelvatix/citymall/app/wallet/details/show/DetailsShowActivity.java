/*
 * Fills one screen of text views from a single wallet record that arrives with the intent. ARouter
 * injection first sets the record, ButterKnife then binds the views, and each field of the record
 * is copied into its view. The bindings are released in onDestroy.
 */
package com.pelvatix.citymall.app.wallet.details.show;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.wallet.DetailsListResp;

/**
 * 明细详情: one wallet record handed over by the details list; it loads nothing itself.
 */
@Route(path = "/activity/wallet/details/show")
public class DetailsShowActivity extends BaseLoadActivity {

    @BindView(R.id.wds_money)
    TextView mMoney;
    @BindView(R.id.wds_content_water)
    TextView mTradeWater;
    @BindView(R.id.wds_content_pay)
    TextView mOrder;
    @BindView(R.id.wds_content_type)
    TextView mType;
    @BindView(R.id.wds_content_business)
    TextView mBusinessNo;
    @BindView(R.id.wds_content_purchaser)
    TextView mPurchaser;
    @BindView(R.id.wds_content_shop)
    TextView mShop;
    @BindView(R.id.wds_content_remark)
    TextView mRemark;
    @BindView(R.id.wds_content_balance)
    TextView mBalance;

    @Autowired(name = "parcelable")
    DetailsListResp.DetailsRecord record;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection must run before the record is read below; otherwise record is still null
        // there.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_wallet_details_show);
        // The text views are only bound after this call, so every setText must follow it.
        unbinder = ButterKnife.bind(this);

        // Each value is shown exactly as the record's getter returns it; no amount formatting is
        // done here.
        mMoney.setText(record.getDelta());
        mTradeWater.setText(record.getTransNo());
        mOrder.setText(record.getPayOrderNo());
        mType.setText(record.getTransTypeDesc());
        mBusinessNo.setText(record.getBusinessNo());
        mPurchaser.setText(record.getPurchaserName());
        mShop.setText(record.getShopName());
        mRemark.setText(record.getRemark());
        mBalance.setText(record.getTransAfterBalance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bindings are released once the activity is destroyed, so the views are no longer
        // held.
        unbinder.unbind();
    }
}
