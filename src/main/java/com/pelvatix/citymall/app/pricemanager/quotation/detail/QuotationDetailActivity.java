/*
 * Shows one quotation passed in through the router extra, and lets the user open its shop list,
 * approve it, or reject it with a reason. onCreate binds views, injects record, then hands the
 * bill number to QuotationDetailPresenter, which loads the detail and calls back into showDetail.
 * Approve and reject both build an audit request from record and go through presenter.audit. Their
 * success callbacks reload the detail and post RefreshQuotationList on EventBus. The bottom action
 * bar is visible only while the bill status is 1, judged first from record and then from the
 * loaded detail.
 */
package com.pelvatix.citymall.app.pricemanager.quotation.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.simple.SimpleListActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshQuotationList;
import com.pelvatix.citymall.bean.pricemanager.QuotationAuditReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationDetailResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationResp;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.pricemanager.RejectDialog;

import lib.common.base.utils.DateUtils;
import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 报价单详情
 */
@Route(path = "/activity/user/priceManager/quotation/detail", extras = 1)
public class QuotationDetailActivity extends BaseLoadActivity implements QuotationDetailView {

    @BindView(R.id.txt_shopName)
    TextView mTxtShopName;
    @BindView(R.id.txt_groupName)
    TextView mTxtGroupName;
    @BindView(R.id.txt_priceDate)
    TextView mTxtPriceDate;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Filled by ARouter's inject from the intent extra named "parcelable"; if it is null, onCreate
     * finishes at once.
     */
    @Autowired(name = "parcelable")
    QuotationResp.RecordsBean record;

    private QuotationDetailPresenter presenter;
    private GoodsListAdapter adapter;
    /**
     * Last detail loaded. It is null until showDetail runs, and while it is null a tap on the shop
     * name does nothing.
     */
    private QuotationDetailResp detail;

    /**
     * Turns two yyyyMMdd strings into a yyyy/MM/dd range. A missing or unparsable start gives an
     * empty string whatever the end is. A missing or unparsable end is replaced by the fixed end
     * text written below.
     */
    public static String formatPriceDate(String start, String end) {
        String s = null;
        Date startDate = DateUtils.parse(start, "yyyyMMdd");
        if (startDate != null) {
            s = DateUtils.format(startDate, "yyyy/MM/dd");
        }
        String e = null;
        Date endDate = DateUtils.parse(end, "yyyyMMdd");
        if (endDate != null) {
            e = DateUtils.format(endDate, "yyyy/MM/dd");
        }
        if (TextUtils.isEmpty(s)) {
            return "";
        } else if (TextUtils.isEmpty(e)) {
            return String.format("%s - %s", s, "2099/01/01");
        } else {
            return String.format("%s - %s", s, e);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotation_detail);
        ButterKnife.bind(this);
        // Injection must run before the null check below, because record is only set here.
        ARouter.getInstance().inject(this);
        if (this.record == null) {
            finish();
            return;
        }
        // setView must come before start, because the detail load's callbacks read the view.
        presenter = QuotationDetailPresenter.newInstance(record.getBillNo());
        presenter.setView(this);
        presenter.start();
        setupViews();
    }

    /**
     * Shared by approve and reject; each caller then adds its review type and, for a reject, the
     * reason.
     */
    private QuotationAuditReq buildAuditRequest() {
        QuotationAuditReq req = new QuotationAuditReq();
        req.setBillID(record.getId());
        req.setBillNo(record.getBillNo());
        req.setBillStatus(String.valueOf(record.getBillStatus()));
        return req;
    }

    /**
     * Only which == 1 submits a rejection, with review type 2 and the dialog's text. Any other
     * value just dismisses the dialog.
     */
    private void handleRejectConfirm(RejectDialog dialog, int which) {
        if (which == 1) {
            QuotationAuditReq req = buildAuditRequest();
            req.setReviewType(2);
            req.setReason(dialog.getContent());
            presenter.audit(req, 2);
        }
        dialog.dismiss();
    }

    private void hideKeyboard() {
        DensityUtils.hideSoftInput(getWindow().getDecorView());
    }

    private void showRejectDialog() {
        RejectDialog.Builder builder = RejectDialog.newBuilder(this);
        builder.setListener((dialog, which) -> handleRejectConfirm(dialog, which));
        builder.build().show();
        // Hides the soft keyboard 100 ms after the dialog is shown.
        getWindow().getDecorView().postDelayed(this::hideKeyboard, 100);
    }

    private void setupViews() {
        // Initial bottom bar visibility comes from the list record; showDetail updates it once the
        // detail arrives.
        findViewById(R.id.bottom).setVisibility(record.getBillStatus() == 1 ? View.VISIBLE : View.GONE);
        // With more than one shop, the name becomes a clickable count with an arrow. Otherwise it
        // shows the single shop name and does not take clicks.
        if (CollectionUtils.toInt(record.getShopIDNum()) > 1) {
            mTxtShopName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cart_list_title_arrow, 0);
            mTxtShopName.setClickable(true);
            mTxtShopName.setText(record.getShopIDNum() + "家门店");
        } else {
            mTxtShopName.setClickable(false);
            mTxtShopName.setText(record.getShopName());
        }
        mTxtGroupName.setText(record.getGroupName());
        mTxtPriceDate.setText(formatPriceDate(record.getPriceStartDate(), record.getPriceEndDate()));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; showDetail fills it later.
        adapter = new GoodsListAdapter(null);
        mRecyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.img_close, R.id.txt_shopName, R.id.txt_reject, R.id.txt_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.txt_shopName:
                if (detail == null) {
                    return;
                }
                ArrayList<String> shopList = new ArrayList<>();
                // Collects the shop names from the loaded detail and opens the simple list, titled
                // with the purchaser name.
                for (WareHouseShopBean.ShopListBean shopListBean : detail.getShops()) {
                    shopList.add(shopListBean.getShopName());
                }
                SimpleListActivity.navigateTo(record.getPurchaserName(), shopList);
                break;
            case R.id.txt_agree:
                QuotationAuditReq req = buildAuditRequest();
                req.setReviewType(1);
                presenter.audit(req, 1);
                break;
            case R.id.txt_reject:
                showRejectDialog();
                break;
        }
    }

    @Override
    public void onAuditPassed() {
        showToast("报价单已生效");
        // The detail is reloaded so the bottom bar follows the new status, and any listener for
        // RefreshQuotationList is told to reload.
        presenter.loadDetail();
        EventBus.getDefault().post(new RefreshQuotationList());
    }

    @Override
    public void showDetail(QuotationDetailResp data) {
        this.detail = data;
        adapter.setNewData(data.getRecords());
        if (!CollectionUtils.isEmpty(data.getRecords())) {
            // Status is taken from the first record only; an empty or null record list leaves the
            // bar as it was.
            int status = data.getRecords().get(0).getBillStatus();
            findViewById(R.id.bottom).setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAuditRejected() {
        showToast("报价单已驳回");
        presenter.loadDetail();
        EventBus.getDefault().post(new RefreshQuotationList());
    }

    public class GoodsListAdapter extends BaseQuickAdapter<QuotationDetailResp.RecordsBean, BaseViewHolder> {

        GoodsListAdapter(@Nullable List<QuotationDetailResp.RecordsBean> data) {
            super(R.layout.list_item_price_manager_quotation_detail, data);
        }

        /**
         * Binds one goods row. The description view is hidden when its text is null or empty, and
         * the price is passed through CollectionUtils.formatPrice.
         */
        @Override
        protected void convert(BaseViewHolder helper, QuotationDetailResp.RecordsBean item) {
            ((GlideImageView) helper.getView(R.id.img_logoUrl)).setImageURL(item.getImgUrl());
            TextView view = helper.getView(R.id.txt_productDesc);
            view.setVisibility(TextUtils.isEmpty(item.getProductDesc()) ? View.GONE : View.VISIBLE);
            view.setText(item.getProductDesc());
            helper
                    .setText(R.id.txt_productName, item.getProductName())
                    .setText(R.id.txt_price, CollectionUtils.formatPrice(item.getPrice()));
        }
    }
}
