/*
 * Renders product rows: the image with an optional discount label, one badge chosen by warehouse,
 * page and self-operated rules, the name, next-day and bundle markers, the brief, a nested spec
 * list and an optional remaining-stock bar. SpecAdapter2 feeds each spec to a ProductSpecView and
 * passes this adapter as the count watcher and cartChangeListener for cart changes. The adapter
 * also registers itself on a KeyboardStateWatcher, and commitInput finalizes a pending quantity
 * edit. Tapping a row opens the product detail page.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productListForOrder.ProductListForOrderActivity;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.bean.cart.DiscountBean;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.adapter.BaseSimpleAdapter;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.zs.border.view.BorderTextView;

import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;
import java.util.Map;

public class ProductListAdapter extends BaseSimpleAdapter<ProductBean> {

    private Activity activity;

    private Map<String, ProductBean.SpecsBean> specMap;

    /**
     * Receives spec add and remove events. getHostActivityName also uses it, as a Fragment or an
     * Activity, to find the hosting screen.
     */
    private ListAdapter.OnSpecChangeListener cartChangeListener;

    private boolean cartProduct;

    /**
     * 列表的最大展示条数, 当值等于0时, 全部展示
     */
    private int maxItemCount;

    /**
     * When set, a single-spec product with a promotion shows the remaining-stock bar.
     */
    private boolean showDiscountProgress = false;

    public ProductListAdapter(List<ProductBean> list, Activity activity, ListAdapter.OnSpecChangeListener cartChangeListener) {
        super(R.layout.list_item_category_product, list);
        this.activity = activity;
        this.specMap = CartUtil.CartCache.getSpecMap();
        this.cartChangeListener = cartChangeListener;
        keyboardWatcher = new KeyboardStateWatcher(activity.findViewById(android.R.id.content));
        keyboardWatcher.addListener(this);

        // Before navigating to the detail page, the tapped product is announced through
        // CartUtil.CartHooks.
        setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    /**
     * Gives the listener's activity simple class name. It gives an empty string when the listener
     * is neither a Fragment nor an Activity, or when the fragment has no activity.
     */
    private String getHostActivityName() {
        Activity act = null;
        if (cartChangeListener instanceof Fragment)
            act = ((Fragment) cartChangeListener).getActivity();
        else if (cartChangeListener instanceof Activity)
            act = (Activity) cartChangeListener;
        if (act != null)
            return act.getClass().getSimpleName();
        return "";
    }

    /**
     * Compares simple class names, so any activity named ShopCenterActivity or
     * ProductListForOrderActivity counts. On these pages the self-operated badge is skipped and
     * the image is narrowed.
     */
    private boolean isShopOrOrderPage() {
        return TextUtils.equals(getHostActivityName(), ShopCenterActivity.class.getSimpleName()) ||
                TextUtils.equals(getHostActivityName(), ProductListForOrderActivity.class.getSimpleName());
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        CartUtil.CartHooks.onCartProductChanged(getData().get(position));
        RouterUtils.navigateWithObject("/activity/product/productDetail", getData().get(position).getProductID());
    }

    /**
     * If checkInput accepts the edited text, a count of 0 removes the spec and any other count
     * adds it through the listener. Valid or not, the field's CartInputWatcher is then reset and
     * the pending pair cleared, so a repeat call does nothing.
     */
    @Override
    public void commitInput() {
        if (editText != null && specs != null) {
            if (CartInputView.checkInput(activity, editText, specs)) {
                if (cartChangeListener != null) {
                    double count = specs.getShopcartNum();
                    if (count == 0) {
                        cartChangeListener.onSpecRemove(specs);
                    } else {
                        cartChangeListener.onSpecIncrease(specs);
                    }
                }

            }

            Object object = editText.getTag(R.id.cart_input_watcher);
            if (object != null)
                ((CartInputWatcher) object).reset();
            editText = null;
            specs = null;
        }
    }

    @Override
    public int getItemCount() {
        // With maxItemCount 0 every data item counts. Otherwise the reported count is
        // maxItemCount, for example 3 for a 10-item list.
        return maxItemCount == 0 ? super.getItemCount() : maxItemCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        GlideImageView img = helper.getView(R.id.img_productImage);
        if (TextUtils.isEmpty(item.getDiscountRuleTypeName())) {
            img.setImageURL(item.getImgUrl());
        } else {
            img.setDiscountImageUrl(item.getImgUrl(), item.getDiscountRuleTypeName());
        }
        // Badge priority: isWareHourse 1 or 2 wins. After that, shop and order pages consider only
        // TOP, while other pages check self-operated productType 1 before TOP. If nothing matches,
        // setGone is given false.
        BorderTextView productRelegationView = helper.getView(R.id.productRelegation);

        // 代仓逻辑
        if (TextUtils.equals(item.getIsWareHourse(), "1")) { // 代仓
            helper.setGone(R.id.productRelegation, true);
            helper.setText(R.id.productRelegation, "代仓");
            productRelegationView.setContentColorResource(R.color.colorPrimary);
        } else if (TextUtils.equals(item.getIsWareHourse(), "2")) { // 代配
            helper.setGone(R.id.productRelegation, true);
            helper.setText(R.id.productRelegation, "代配");
            productRelegationView.setContentColorResource(R.color.tips_orange);
        } else if (isShopOrOrderPage() ) { // 供应商舖页和下单页面不显示自营
            if (TextUtils.equals(item.getTop(), "1")) {// top
                helper.setGone(R.id.productRelegation, true);
                helper.setText(R.id.productRelegation, "TOP");

            } else {
                helper.setGone(R.id.productRelegation, false);
            }
        } else {  // 自营和top
            if (TextUtils.equals(item.getProductType(), "1")) { // 自营
                helper.setGone(R.id.productRelegation, true);
                helper.setText(R.id.productRelegation, "自营");
                productRelegationView.setContentColorResource(R.color.colorPrimary);
            } else { // 普通
                if (TextUtils.equals(item.getTop(), "1")) {// top
                    helper.setGone(R.id.productRelegation, true);
                    helper.setText(R.id.productRelegation, "TOP");

                } else {
                    helper.setGone(R.id.productRelegation, false);
                }
            }
        }

        helper.setText(R.id.productName, item.getProductName());
        // 是否次日达
        if (TextUtils.equals(item.getNextDayDelivery(), "1")) { // 是次日达
            helper.setGone(R.id.isSendNextDay, true);
        } else {
            helper.setGone(R.id.isSendNextDay, false);
        }

        // 是否捆绑
        if (TextUtils.equals(item.getBundlingGoodsType(), "1")) { // 是捆绑
            helper.setGone(R.id.bundlingGoodsType, true);
        } else {
            helper.setGone(R.id.bundlingGoodsType, false);
        }

        helper.setText(R.id.productBrief, item.getProductBrief());

        RecyclerView recyclerView = helper.getView(R.id.recyclerview_product_spec);
        // A new layout manager and SpecAdapter2 are made on every bind, one vertical row per spec.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new SpecAdapter2(this, item, item.getSpecs()));

        // Products with more than one spec never show the bar, nor do discounts whose promoteNum
        // is 0 or less.
        boolean isDiscount = showDiscountProgress && item.getSpecs().size() == 1 &&
                (item.getSpecs().get(0).getDiscount() != null && item.getSpecs().get(0).getDiscount().getPromoteNum() > 0);
        if (isDiscount) {
            ProductBean.SpecsBean spec = item.getSpecs().get(0);
            DiscountBean discount = spec.getDiscount();
            helper.setVisible(R.id.group_progress, discount.getPromoteNum() > 0);
            // Progress is usableNum over promoteNum times 100, as an int: 7 of 20 gives 35.
            helper.setText(R.id.txt_left_number, "仅剩" + discount.getUsableNum() + spec.getSaleUnitName());
            ((ProgressBar) helper.getView(R.id.progress_left)).setProgress(CollectionUtils.multiply(CollectionUtils.divide(discount.getUsableNum(), discount.getPromoteNum(), 2).doubleValue(), 100D).intValue());
        } else {
            helper.setVisible(R.id.group_progress, false);
        }
    }

    public void setCartProduct(boolean cartProduct) {
        this.cartProduct = cartProduct;
    }

    public void setShowDiscountProgress(boolean showDiscountProgress) {
        this.showDiscountProgress = showDiscountProgress;
    }

    /**
     * An inner class so each bind reads the outer adapter's current cartProduct and
     * cartChangeListener.
     */
    class SpecAdapter2 extends BaseQuickAdapter<ProductBean.SpecsBean, BaseViewHolder> {

        private CartInputWatcher.OnCountChangeListener watcher;
        private ProductBean product;

        SpecAdapter2(CartInputWatcher.OnCountChangeListener watcher, ProductBean product, @Nullable List<ProductBean.SpecsBean> data) {
            super(R.layout.view_item_category_product_spec, data);
            this.product = product;
            this.watcher = watcher;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean.SpecsBean item) {
            ProductSpecView view = helper.getView(R.id.view_product_spec);
            view.setCartProduct(cartProduct);
            // Copies the parent product's image and name into the spec object itself before
            // binding the view.
            item.setImgUrl(product.getImgUrl());
            item.setProductName(product.getProductName());
            view.bindSpec(product, item, watcher, cartChangeListener);
        }
    }

    /**
     * On shop and order pages the image width is set to 75 dp when each holder is created.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        if (isShopOrOrderPage())
            holder.getView(R.id.img_productImage).getLayoutParams().width = DensityUtils.dp2px(activity, 75.0F);
        return holder;
    }
}
