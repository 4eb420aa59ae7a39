/*
 * Binds one after-sales detail line per row: image, name, spec, unit price, refund quantity with
 * its method label, and pending refund amount. Three flags decide which row controls are visible,
 * and changing either mutable flag rebinds every row. Clicks on the change-price and delete
 * buttons are registered for every holder and reach the host through BaseQuickAdapter's item-child
 * click listener.
 */
package com.pelvatix.citymall.app.order.afterSales.common;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

/**
 * 售后单的商品明细行。详情页（传入列表）可在 modifiable 时改单价；申请页（无参构造）的明细行可删除。
 * 退押金（单据类型 4）不显示退款金额。
 */
public class DetailsAdapter extends BaseQuickAdapter<DetailsBean, BaseViewHolder> {

    /**
     * Fixed by the constructor: true only for the no-argument form, where the data starts null and
     * is filled later.
     */
    private final boolean removable;
    private boolean modifiable;
    /**
     * Stays 0 until set. Type 4 hides the amount, and every value feeds refundMethodText for the
     * quantity label.
     */
    private int refundBillType;

    public DetailsAdapter() {
        super(R.layout.list_item_refund_detail, null);
        this.removable = true;
    }

    public DetailsAdapter(@Nullable List<DetailsBean> data) {
        super(R.layout.list_item_refund_detail, data);
        this.removable = false;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
        // Every row depends on this flag, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setRefundBillType(int refundBillType) {
        this.refundBillType = refundBillType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean item) {
        GlideImageView image = helper.getView(R.id.ird_img);
        image.setImageURL(item.getImgUrl());
        // setGone shows a view when its flag is true and hides it otherwise, so the amount appears
        // for every bill type except 4.
        helper.setText(R.id.ird_name, item.getProductName())
                .setText(R.id.ird_spec, item.getProductSpec())
                .setText(R.id.ird_price, "¥" + CollectionUtils.formatPrice(item.getProductPrice()) + "/" + item.getSaleUnitName())
                .setText(R.id.ird_num, AfterSalesTexts.refundMethodText(refundBillType) + "数量：" + CollectionUtils.formatNum(item.getRefundNum()) + item.getRefundUnit())
                .setText(R.id.ird_amount, "¥" + CollectionUtils.formatMoney(item.getPendingRefundAmount()))
                .setGone(R.id.ird_amount, refundBillType != 4)
                .setGone(R.id.ird_change_price, modifiable)
                .setGone(R.id.ird_delete_btn, removable);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Registered once per holder; a hidden button can't be clicked, so the host receives
        // clicks only for controls the flags show.
        holder.addOnClickListener(R.id.ird_change_price)
                .addOnClickListener(R.id.ird_delete_btn);
        return holder;
    }
}
