/*
 * Binds each product row of a list screen: discount stock or sold-out image, a source badge, tags,
 * a nested list of specs, and a selection checkbox. It also listens for item clicks on the nested
 * spec adapters and opens product detail. commitInput, reached through the keyboard watcher it
 * registers with, sends the pending quantity edit held in the inherited editText and specs fields
 * to the cart listener.
 */
package com.pelvatix.citymall.app.collect.product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.home.ownhall.OwnHallActivity;
import com.pelvatix.citymall.app.warehousemanager.productmanager.WarehouseProductActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.cart.DiscountBean;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.adapter.BaseSimpleAdapter;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;

public class CollectProductListAdapter extends BaseSimpleAdapter<ProductBean> implements
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Both flags are fixed in the constructor from the hosting activity's type and are not changed
     * afterwards.
     */
    private boolean selfSupportVisible = true;
    /**
     * Only rows bound after setShowLeftNumber is called use the new value; rows already shown keep
     * their state until they are rebound.
     */
    private boolean showLeftNumber = false;
    private boolean warehouseMode;
    private ListAdapter.OnSelectChangeListener selectListener;
    private ListAdapter.OnSpecChangeListener cartListener;
    private Activity activity;

    /**
     * In OwnHallActivity the self-operated and delivery badges are hidden, and in
     * WarehouseProductActivity warehouseMode is passed to every spec adapter. The adapter
     * registers itself with the watcher and stores it in the inherited keyboardWatcher field.
     */
    public CollectProductListAdapter(Activity activity, @Nullable List<ProductBean> data, KeyboardStateWatcher keyboardStateWatcher,
                                     ListAdapter.OnSpecChangeListener onSpecChangeListener, ListAdapter.OnSelectChangeListener onSelectChangeListener) {
        super(R.layout.list_item_purchase_custom, data);

        if (activity instanceof OwnHallActivity) {
            selfSupportVisible = false;
        } else if (activity instanceof WarehouseProductActivity) {
            warehouseMode = true;
        }

        this.activity = activity;
        selectListener = onSelectChangeListener;
        cartListener = onSpecChangeListener;
        keyboardWatcher = keyboardStateWatcher;
        keyboardStateWatcher.addListener(this);
    }

    /**
     * Writes the choice into the bean so it survives row recycling, then tells the listener to
     * recompute from the beans.
     */
    private void updateSelect(ProductBean bean, CompoundButton buttonView, boolean isChecked) {
        bean.setSelect(isChecked);
        selectListener.onSelectionChanged();
    }

    /**
     * A valid input of 0 removes the spec and any other value adds it. The pending field and spec
     * are cleared even when checkInput rejects the input, so a second call does nothing until a
     * new edit sets them.
     */
    @Override
    public void commitInput() {
        if (editText != null && specs != null) {
            if (CartInputView.checkInput(mContext, editText, specs)) {
                if (cartListener != null) {
                    if (specs.getShopcartNum() == 0) {
                        cartListener.onSpecRemove(specs);
                    } else {
                        cartListener.onSpecIncrease(specs);
                    }
                }
            }

            Object cart_input_watcher = editText.getTag(R.id.cart_input_watcher);
            if (cart_input_watcher != null) {
                ((CartInputWatcher)cart_input_watcher).reset();
            }
            editText = null;
            specs = null;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // Rows are recycled, so both views start hidden and only the discount branch can show them
        // again.
        helper.setVisible(R.id.txt_left_number, false).setVisible(R.id.progress_left, false);

        boolean isLeftVisible = showLeftNumber;

        // Only the first spec's discount is considered for the row image and the remaining-stock
        // display.
        if (!CollectionUtils.isEmpty(item.getSpecs()) && item.getSpecs().get(0).getDiscount() != null) {
            ProductBean.SpecsBean spec = item.getSpecs().get(0);
            DiscountBean discount = spec.getDiscount();

            // Shown only when enabled and the promotion has a positive quota, and this value also
            // feeds the tag row visibility.
            isLeftVisible = showLeftNumber && discount.getPromoteNum() > 0;

            helper.setVisible(R.id.txt_left_number, isLeftVisible).setVisible(R.id.progress_left, isLeftVisible);

            ((GlideImageView) helper.getView(R.id.img_imgUrl))
                    .setDiscountImageUrl(item.getImgUrl(), discount.getDiscountRuleTypeName());
            helper.setText(R.id.txt_left_number, "仅剩" + discount.getUsableNum() + spec.getSaleUnitName());

            // The guard prevents division by zero. For example, usable 3 of quota 10 gives 0.30,
            // and ×100 gives progress 30.
            if (discount.getPromoteNum() != 0) {
                ProgressBar left = ((ProgressBar) helper.getView(R.id.progress_left));
                double value = CollectionUtils.divide(discount.getUsableNum(), discount.getPromoteNum(), 2).doubleValue();
                left.setProgress(CollectionUtils.multiply(value, 100.0).intValue());
            }
        } else{
            // Without a discount, an isStock value of 2 selects the sold-out image variant; any
            // other value shows the plain image.
            if (item.getIsStock() == 2) {
                ((GlideImageView) helper.getView(R.id.img_imgUrl))
                        .setSellOutImageUrl(item.getImgUrl());
            } else{
                ((GlideImageView) helper.getView(R.id.img_imgUrl))
                        .setImageURL(item.getImgUrl());
            }
        }

        // Checked in priority order: warehouse flag "1" always wins, while the self-operated and
        // "2" badges appear only when selfSupportVisible; setGone with true makes the badge
        // visible.
        if (TextUtils.equals(item.getIsWareHourse(), "1")) {
            helper.setGone(R.id.txt_wareHouse, true)
                    .setText(R.id.txt_wareHouse, "代仓")
                    .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_warehouse);
        } else if (selfSupportVisible && TextUtils.equals(item.getProductType(), "1")) {
            helper.setGone(R.id.txt_wareHouse, true)
                    .setText(R.id.txt_wareHouse, "自营")
                    .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_warehouse);
        } else if (selfSupportVisible && TextUtils.equals(item.getIsWareHourse(), "2")) {
            helper.setGone(R.id.txt_wareHouse, true)
                    .setText(R.id.txt_wareHouse, "代配")
                    .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_delivery);
        } else {
            helper.setGone(R.id.txt_wareHouse, false);
        }

        helper.setText(R.id.txt_productName, item.getProductName())
                .setText(R.id.txt_supplyShopName, item.getProductBrief());
        helper.setGone(R.id.txt_nextDayDelivery, TextUtils.equals(item.getNextDayDelivery(), "1"));
        helper.setGone(R.id.txt_bundlingGoodsType, TextUtils.equals(item.getBundlingGoodsType(), "1"));
        // The tag container is shown whenever at least one of its three tags is visible.
        helper.setGone(R.id.ll_tag, isLeftVisible
                || TextUtils.equals(item.getNextDayDelivery(), "1") || TextUtils.equals(item.getBundlingGoodsType(), "1"));

        RecyclerView recyclerView = helper.getView(R.id.spec_recyclerView);
        recyclerView.setHasFixedSize(true);

        //如果没adapter就新建一个
        if (recyclerView.getAdapter() == null) {
            // Decoration, layout manager and adapter are created only on a holder's first bind;
            // later binds just swap data, so decorations do not pile up on recycled rows.
            recyclerView.addItemDecoration(new LineItemDecoration(DensityUtils.dip2px(mContext, 10)));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            CollectProductSpecAdapter specAdapter =
                    new CollectProductSpecAdapter(item.getSpecs(), item, warehouseMode, this, cartListener);
            // Spec row clicks come back to onItemClick in this class, where the items are specs,
            // not products.
            specAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(specAdapter);
        } else {
            ((CollectProductSpecAdapter) recyclerView.getAdapter()).setData(item.getSpecs(), item);
        }

        CheckBox cb_select = helper.getView(R.id.cb_select);
        cb_select.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // call updateSelect and overwrite an item's selection.
        cb_select.setOnCheckedChangeListener(null);
        cb_select.setChecked(item.isSelect());
        cb_select.setOnCheckedChangeListener(((buttonView, isChecked) -> updateSelect(item, buttonView, isChecked)));
    }

    public void setShowLeftNumber(boolean showLeftNumber) {
        this.showLeftNumber = showLeftNumber;
    }

    /**
     * The position belongs to the nested spec adapter; navigation passes the spec's product ID to
     * the product detail route.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItem(position) != null) {
            ProductBean.SpecsBean spec = (ProductBean.SpecsBean) adapter.getItem(position);
            if (spec != null) {
                RouterUtils.navigateWithObject("/activity/product/productDetail", spec.getProductID());
            }
        }
    }
}
