/*
 * Shows the products of one supplier group, passed in through routing, as a list with a title bar.
 * onCreate injects the group, binds the views, adds a row divider, and hands the group's product
 * list to an inner adapter. For each row, the adapter uses only the product's first spec for
 * price, count, unit, deposit goods and discount text. It also checks the group's discount plan to
 * decide the discount badge and the no-return mark.
 */
package com.pelvatix.citymall.app.main.cart.confirm.list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.DiscountBean;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.SupplierGroupBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.widgets.order.AppendGoodsList;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.OrderConfirmView;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/order/confirm/productList", extras = 1)
public class ProductListActivity extends BaseLoadActivity {

    /**
     * Marked required, yet the injector only logs when the extra is absent, so this can still be
     * null after injection.
     */
    @Autowired(name = "parcelable", required = true)
    SupplierGroupBean supplierGroup;

    @BindView(R.id.asl_title_bar)
    HeaderBar mTxtTitle;
    @BindView(R.id.asl_list_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        setContentView(R.layout.activity_simple_list);
        // Injection must run before the title and adapter below read supplierGroup.
        // ButterKnife.bind must follow setContentView so the bound views already exist.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // The divider is 1dp in the border_eee color; setOffsetsWithColor then gets 10dp left and
        // right offsets with white as their color.
        SimpleHorizontalDecoration decoration = new SimpleHorizontalDecoration(
                ContextCompat.getColor(this, R.color.border_eee), DensityUtils.dpToPx(1));
        int paddingSize = DensityUtils.dpToPx(10);
        decoration.setOffsetsWithColor(paddingSize, 0, paddingSize, 0, Color.WHITE);
        mRecyclerView.addItemDecoration(decoration);
        mTxtTitle.setHeaderTitle(supplierGroup.getSupplierShopName());
        ProductListAdapter adapter = new ProductListAdapter(supplierGroup.getProductList());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Non-static so each row can read the enclosing activity's supplierGroup, whose discount plan
     * drives the badge and no-return checks.
     */
    private class ProductListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

        ProductListAdapter(List<ProductBean> data) {
            super(R.layout.list_item_order_confirm_product, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean item) {
            //初始化商品图片，并对打折商品显示折扣角标
            if (!CollectionUtils.isEmpty(item.getSpecs()) && item.getSpecs().get(0).getDiscount() != null && OrderConfirmView.isProductDiscounted(supplierGroup.getDiscountPlan(), item)) {
                ((GlideImageView) helper.getView(R.id.img_imgUrl))
                        .setDiscountImage(item.getImgUrl(), item.getSpecs().get(0).getDiscount().getDiscountRuleTypeName());
            } else {
                ((GlideImageView) helper.getView(R.id.img_imgUrl)).setImageURL(item.getImgUrl());
            }
            // Only one label is shown, picked in this order: isWareHourse "1", then productType
            // "1", then isWareHourse "2". For example, isWareHourse "2" with productType "1" gets
            // the productType label. The final else hides the label so a recycled row drops an old
            // one.
            if (TextUtils.equals(item.getIsWareHourse(), "1")) {
                helper.setGone(R.id.txt_wareHouse, true)
                        .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_warehouse)
                        .setText(R.id.txt_wareHouse, "代仓");
            } else if (TextUtils.equals(item.getProductType(), "1")) {
                helper.setGone(R.id.txt_wareHouse, true)
                        .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_warehouse)
                        .setText(R.id.txt_wareHouse, "自营");
            } else if (TextUtils.equals(item.getIsWareHourse(), "2")) {
                helper.setGone(R.id.txt_wareHouse, true)
                        .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_delivery)
                        .setText(R.id.txt_wareHouse, "代配");
            } else {
                helper.setGone(R.id.txt_wareHouse, false);
            }
            // The next-day mark is visible only when nextDayDelivery equals "1"; TextUtils.equals
            // treats null as not equal.
            helper.setText(R.id.txt_productName, item.getProductName())
                    .setGone(R.id.txt_nextDayDelivery, TextUtils.equals(item.getNextDayDelivery(), "1"));

            // Only the first spec feeds price, count, unit, discount and deposit goods; any other
            // specs are ignored.
            if (!CollectionUtils.isEmpty(item.getSpecs())) {
                final ProductBean.SpecsBean spec = item.getSpecs().get(0);
                bindDiscount(helper, spec);
                // The count gets an "x" prefix and the unit a "/" prefix, so a unit of box shows
                // as "/box".
                helper.setText(R.id.txt_price, CollectionUtils.formatPrice(spec.getProductPrice()))
                        .setText(R.id.txt_specContent, spec.getSpecContent())
                        .setText(R.id.txt_shopCartNum, "x" + CollectionUtils.formatCount(spec.getShopcartNum()))
                        .setText(R.id.txt_saleUnitName, "/" + spec.getSaleUnitName());
                // Both branches set visibility because holders are reused, so an earlier row's
                // deposit list would otherwise remain.
                if (CollectionUtils.isEmpty(spec.getDepositProducts())) {
                    helper.setGone(R.id.ocp_deposit_goods, false);
                } else {
                    helper.setGone(R.id.ocp_deposit_goods, true);
                    ((AppendGoodsList) helper.getView(R.id.ocp_deposit_goods)).setDepositData(spec.getDepositProducts());
                }
                // Bundle goods show only when bundlingGoodsType is "1" and the details list is
                // non-empty.
                if (TextUtils.equals("1", item.getBundlingGoodsType()) && !CollectionUtils.isEmpty(item.getBundlingGoodsDetails())) {
                    helper.setGone(R.id.ocp_bundle_goods, true);
                    ((AppendGoodsList) helper.getView(R.id.ocp_bundle_goods)).setBundleList(item.getBundlingGoodsDetails());
                } else {
                    helper.setGone(R.id.ocp_bundle_goods, false);
                }
            } else {
                // Without a spec, the spec-dependent texts are set to empty strings and ll_deposit
                // is hidden.
                helper.setText(R.id.txt_specContent, "")
                        .setText(R.id.txt_shopCartNum, "")
                        .setText(R.id.txt_saleUnitName, "")
                        .setGone(R.id.ll_deposit, false);
            }
            // 不可退货标识
            helper.setVisible(R.id.txt_no_return, false);
            // The no-return mark, hidden just above, is shown only when the plan's useDiscountType
            // is 2 and a product discount with the same productID has nonRefund 1. The loop stops
            // at the first match.
            if (supplierGroup.getDiscountPlan() != null && supplierGroup.getDiscountPlan().getUseDiscountType() == 2
                    && !CollectionUtils.isEmpty(supplierGroup.getDiscountPlan().getProductDiscounts())) {
                for (DiscountPlanBean.DiscountBean discountBean : supplierGroup.getDiscountPlan().getProductDiscounts()) {
                    if (TextUtils.equals(discountBean.getProductID(), item.getProductID()) &&
                            discountBean.getNonRefund() == 1) {

                        helper.setVisible(R.id.txt_no_return, true);
                        break;
                    }
                }
            }
        }

        // 折扣信息的显示逻辑
        private void bindDiscount(BaseViewHolder helper, ProductBean.SpecsBean spec) {
            // With no discount, the whole discount block is hidden. Otherwise it shows the rule
            // type name and one line per collected rule text.
            if (spec.getDiscount() != null) {
                List<String> discountRuleNameList = new ArrayList<>();
                // For rule type 1, only give entries with giveType 1 add a line built from fixed
                // phrases, the rule condition and unit, the product name, then the give value and
                // unit. For example, condition 10, value 1 and unit box give a line with "10box"
                // and later "1box". A rule with no such entry adds nothing.
                if (1 == spec.getDiscount().getDiscountRuleType()) {
                    if (!CollectionUtils.isEmpty(spec.getDiscount().getRuleList())) {
                        for (DiscountBean.RuleListBean item : spec.getDiscount().getRuleList()) {
                            if (!CollectionUtils.isEmpty(item.getGiveList())) {
                                for (DiscountBean.GiveList giveItem : item.getGiveList()) {
                                    if (1 == giveItem.getGiveType()) {
                                        StringBuilder builder = new StringBuilder();
                                        builder.append("购买数量满")
                                                .append(item.getRuleCondition()).append(spec.getSaleUnitName())
                                                .append("赠送")
                                                .append(spec.getProductName())
                                                .append(item.getRuleDiscountValue()).append(spec.getSaleUnitName());
                                        discountRuleNameList.add(builder.toString());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any other rule type lists each rule's ruleName as it is.
                    if (!CollectionUtils.isEmpty(spec.getDiscount().getRuleList())) {
                        for (DiscountBean.RuleListBean item : spec.getDiscount().getRuleList()) {
                            discountRuleNameList.add(item.getRuleName());
                        }
                    }
                }
                // Lines are joined with newlines; an empty list joins to an empty string, so the
                // type name can show with no rule lines under it.
                helper.setGone(R.id.cos_discount, true)
                        .setText(R.id.txt_discountRuleTypeName, spec.getDiscount().getDiscountRuleTypeName())
                        .setText(R.id.txt_ruleNames, TextUtils.join("\n", discountRuleNameList));
            } else {
                helper.setGone(R.id.cos_discount, false);
            }
        }


    }


}
