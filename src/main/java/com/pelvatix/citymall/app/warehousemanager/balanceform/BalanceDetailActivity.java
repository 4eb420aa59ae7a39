/*
 * Shows the figures for a single row of the warehouse balance report. launch routes to this screen
 * with the row as a parcelable, and onCreate then binds the views, injects the row into record and
 * writes its fields into the text views. Quantities go through CollectionUtils.formatNumber, and
 * amounts get the same formatting with a "¥" prefix.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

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
import com.pelvatix.citymall.bean.warehousemanager.WarehourseBalanceListResp;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;

@Route(path = "/activity/warehourse/balance/detail")
public class BalanceDetailActivity extends BaseLoadActivity {
	@Autowired(name = "parcelable")
	WarehourseBalanceListResp.RecordBean record;
	private Unbinder unbinder;

	@BindView(R.id.txt_name)
	TextView mName;
	@BindView(R.id.txt_specContent)
	TextView mSpec;
	@BindView(R.id.txt_no)
	TextView mNo;
	@BindView(R.id.txt_qc_num)
	TextView mQcNum;
	@BindView(R.id.txt_qc_money)
	TextView mQcMoney;
	@BindView(R.id.txt_rk_num)
	TextView mRkNum;
	@BindView(R.id.txt_rk_money)
	TextView mRkMoney;
	@BindView(R.id.txt_ck_num)
	TextView mCkNum;
	@BindView(R.id.txt_ck_money)
	TextView mCkMoney;
	@BindView(R.id.txt_qm_num)
	TextView mQmNum;
	@BindView(R.id.txt_qm_money)
	TextView mQmMoney;
	@BindView(R.id.txt_hz)
	TextView mHz;
	@BindView(R.id.txt_total_hz)
	TextView mTotalHz;

	/**
	 * Both record and the bound views must already be set when this runs, because every line
	 * dereferences one of them.
	 */
	private void bindData(){
		mName.setText(record.getGoodsName());
		mSpec.setText("规格："+record.getGoodsDesc());
		String goodCode=record.getGoodsCode();
		mNo.setText("编码：" + goodCode);
		mQcNum.setText(CollectionUtils.formatNumber(record.getQcnum()));
		mQcMoney.setText("¥" + CollectionUtils.formatNumber(record.getQcamount()));
		mRkNum.setText(CollectionUtils.formatNumber(record.getInnum()));
		mRkMoney.setText("¥" + CollectionUtils.formatNumber(record.getInamount()));
		mCkNum.setText(CollectionUtils.formatNumber(record.getOutnum()));
		mCkMoney.setText("¥" + CollectionUtils.formatNumber(record.getOutamount()));
		mQmNum.setText(CollectionUtils.formatNumber(record.getQmnum()));
		mQmMoney.setText("¥" + CollectionUtils.formatNumber(record.getQmamount()));

		mHz.setText("¥"+CollectionUtils.formatNumber(record.getGoodsCost()));
		mTotalHz.setText("¥"+CollectionUtils.formatNumber(record.getTotalGoodsCost()));
	}

	public static void launch(WarehourseBalanceListResp.RecordBean record) {
		RouterUtils.navigateWithParcelable("/activity/warehourse/balance/detail",record);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_warehourse_balance_detail);
		// Runs before bindData so that the TextView fields are no longer null when text is written
		// into them.
		unbinder = ButterKnife.bind(this);
		// Must come before bindData, which reads record on its first line.
		ARouter.getInstance().inject(this);
		bindData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the view references that bind set up in onCreate.
		unbinder.unbind();
	}
}
