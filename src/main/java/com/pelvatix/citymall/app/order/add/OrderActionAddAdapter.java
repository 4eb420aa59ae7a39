/*
 * Renders one product row per list item, using only the first spec, which matches the one-spec
 * split done by the activity. A discount badge is drawn on the image when the stored plan marks
 * the product as discounted. The deposit and bundle sub-lists appear only when they have content.
 * Because a header view sits at adapter position 0, row backgrounds are picked from positions 1 to
 * the data size.
 */
package com.pelvatix.citymall.app.order.add;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.widgets.order.AppendGoodsList;
import com.pelvatix.citymall.wigdet.OrderConfirmView;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OrderActionAddAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    private DiscountPlanBean discountPlan;

    public OrderActionAddAdapter(List<ProductBean> data) {
        super(R.layout.list_item_order_add_commodity_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // The badge needs the plan to mark the product as discounted and a first spec that carries
        // discount info. Otherwise a plain image is shown.
        if (OrderConfirmView.isProductDiscounted(discountPlan, item)
                && !CollectionUtils.isEmpty(item.getSpecs()) && item.getSpecs().get(0).getDiscount() != null) {
            helper.<GlideImageView>getView(R.id.img_imgUrl).setDiscountImageUrl(item.getImgUrl(),
                    item.getSpecs().get(0).getDiscount().getDiscountRuleTypeName());
        } else {
            helper.<GlideImageView>getView(R.id.img_imgUrl).setImageURL(item.getImgUrl());
        }

        helper.setText(R.id.txt_productName, item.getProductName());
        ProductBean.SpecsBean spec = item.getSpecs().get(0);
        helper.setText(R.id.txt_productSpec, spec.getSpecContent());
        helper.setText(R.id.sale_unit_spec, "¥" + CollectionUtils.formatPrice(spec.getProductPrice())
                + "/" + spec.getSaleUnitName());
        helper.setText(R.id.total_num, "x" + CollectionUtils.formatNumber(spec.getShopcartNum()));

        List<ProductBean.SpecsBean.DepositProductsBean> depositProducts = spec.getDepositProducts();
        // Hidden when the deposit list is null or empty; the data is still handed to the view.
        helper.setGone(R.id.acc_deposit_goods, depositProducts != null && depositProducts.size() > 0);
        helper.<AppendGoodsList>getView(R.id.acc_deposit_goods).setDepositData(depositProducts);

        List<ProductBean> bundlingGoods = item.getBundlingGoodsDetails();
        // Bundle goods show only when the bundling type is "1" and the list is not empty.
        helper.setGone(R.id.acc_bundle_goods, TextUtils.equals(item.getBundlingGoodsType(), "1")
                && !CollectionUtils.isEmpty(bundlingGoods));
        helper.<AppendGoodsList>getView(R.id.acc_bundle_goods).setBundleList(bundlingGoods);

        // Positions are offset by the header. A sole item gets all corners rounded, the first row
        // only its top corners and the last row (position equal to the data size) only its bottom
        // corners. Middle rows are left unchanged.
        if (getData().size() == 1 && helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.container, R.drawable.bg_white_radius_5_solid);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.container, R.drawable.bg_white_radius_top_5_solid);
        } else if (helper.getAdapterPosition() == getData().size()) {
            helper.setBackgroundRes(R.id.container, R.drawable.bg_white_radius_bottom_5_solid);
        }
    }

    /**
     * Redraws every row, since any row's badge may depend on the new plan.
     */
    public void setDiscountPlan(DiscountPlanBean discountPlan) {
        this.discountPlan = discountPlan;
        notifyDataSetChanged();
    }
}
