/*
 * Adapts a sectioned purchase list: header rows show a category name, and product rows show image,
 * service tag, name, supplier and a nested list of specs driven by its own SpecAdapter. Each
 * non-header holder gets one SpecAdapter built with this adapter, and rebinding only hands it the
 * product's specs. The adapter registers with the keyboard watcher, and commitInput settles the
 * quantity pending in the inherited editText and specs fields, reporting zeroed or accepted
 * quantities to the spec callback.
 */
package com.pelvatix.citymall.app.purchase.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;
import com.pelvatix.citymall.bean.purchase.WrapperPurchaseList;
import com.pelvatix.citymall.utils.adapter.BaseSectionAdapter;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class CategoryListAdapter extends BaseSectionAdapter<WrapperPurchaseList> {

    /**
     * May be null; each call site checks it before notifying.
     */
    private SpecAdapter.OnSpecClickListener specCallback;

    /**
     * The first layout is for product rows and the second for section headers; the watcher must be
     * non-null because the adapter registers itself on it here.
     */
    public CategoryListAdapter(List<WrapperPurchaseList> data, KeyboardStateWatcher keyboardStateWatcher, SpecAdapter.OnSpecClickListener specCallback) {
        super(R.layout.list_item_purchase_custom, R.layout.list_item_purchase_custom_title, data);
        this.specCallback = specCallback;
        this.keyboardWatcher = keyboardStateWatcher;
        keyboardStateWatcher.addListener(this);
    }

    /**
     * Does nothing unless both editText and specs are pending. shopcartNum is first reset to
     * buyCount; a typed value parsing to 0 sets shopcartNumCopy to 0.00 and notifies, a value
     * failing checkInput is replaced by buyCount (or "0" when that count is invalid) without
     * notifying, and any other value is reported.
     */
    @Override
    public void commitInput() {
        if (editText != null && specs != null) {
            specs.setShopcartNum(specs.getBuyCount());
            if (CollectionUtils.toDouble(editText.getText().toString().trim()) == 0) {
                specs.setShopcartNumCopy(0.00);
                if (specCallback != null) {
                    specCallback.onSpecSelected(specs);
                }
            } else if (!CartInputView.checkInput(mContext, editText, specs)) {//校验输入框
                editText.setText(CollectionUtils.isInvalidCount(specs.getBuyCount()) ? "0" : String.valueOf(specs.getBuyCount()));
            } else if (specCallback != null) {
                specCallback.onSpecSelected(specs);
            }

            //清feild 状态
            Object inputWatcher = editText.getTag(R.id.cart_input_watcher);
            if (inputWatcher != null)
                ((CartInputWatcher) inputWatcher).reset();
            // Clearing the pair makes a repeated call a no-op until new input is pending.
            editText = null;
            specs = null;
        }
    }

    /**
     * Binds a product row from item.t. The service tag follows the first match of isWareHourse
     * "1", productType "1", then isWareHourse "2", and is hidden otherwise; setGone with true
     * shows a view here.
     */
    @Override
    protected void convert(BaseViewHolder helper, WrapperPurchaseList item) {

        GlideImageView productImage = helper.getView(R.id.img_imgUrl);
        productImage.setImageURL(item.t.getImgUrl());

        // 代仓
        if (TextUtils.equals(item.t.getIsWareHourse(), "1")) {
            helper.setGone(R.id.txt_wareHouse, true).setText(R.id.txt_wareHouse, "代仓");
        }//先显示是否是代仓，然后在展示商品类型的代仓
        else if (TextUtils.equals(item.t.getProductType(), "1")) {
            helper.setGone(R.id.txt_wareHouse, true).setText(R.id.txt_wareHouse, "自营");
        } else if (TextUtils.equals(item.t.getIsWareHourse(), "2")) {
            // 代配
            helper.setGone(R.id.txt_wareHouse, true)
                    .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_delivery)
                    .setText(R.id.txt_wareHouse, "代配");
        } else {
            helper.setGone(R.id.txt_wareHouse, false);
        }

        // nextDayDelivery "1" shows both the next-day label and the tag container; the bundling
        // label and the checkbox are always hidden in this list.
        helper.setText(R.id.txt_productName, item.t.getProductName())
                .setText(R.id.txt_supplyShopName, item.t.getSupplyShopName())
                //次日达
                .setGone(R.id.txt_nextDayDelivery, TextUtils.equals(item.t.getNextDayDelivery(), "1"))
                //捆绑
                .setGone(R.id.txt_bundlingGoodsType, false)
                //"特殊商品"
                .setGone(R.id.ll_tag, TextUtils.equals(item.t.getNextDayDelivery(), "1"))
                //cb
                .setGone(R.id.cb_select, false);

        // The SpecAdapter was attached when the holder was created, so binding only replaces its
        // specs and product.
        RecyclerView specRPV = helper.getView(R.id.spec_recyclerView);
        SpecAdapter specAdapter = (SpecAdapter) specRPV.getAdapter();
        // Every item's t must be a PurchaseListResp, otherwise reading it here throws.
        specAdapter.setPurchaseAndSpecs(item.t.getList(), item.t);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, final WrapperPurchaseList item) {
        // Header rows show only the section's header text.
        helper.setText(R.id.txt_categoryName, item.header);
    }

    /**
     * Holders of view type 1092 get no nested list; every other holder gets a vertical list with
     * nested scrolling off, so the outer list does the scrolling, plus its own SpecAdapter.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        //规格，分组头部除外
        if (viewType != 1092) {
            RecyclerView specRecyclerView = baseViewHolder.getView(R.id.spec_recyclerView);
            specRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            specRecyclerView.setHasFixedSize(true);
            specRecyclerView.setNestedScrollingEnabled(false);

            BaseQuickAdapter mSpecAdapter = new SpecAdapter(this);
            // Tapping a spec row opens the product detail route with the adapter's product ID and
            // does nothing when that ID is empty.
            mSpecAdapter.setOnItemClickListener((adapter, view, position) -> {
                SpecAdapter specAdapter = (SpecAdapter) adapter;
                String productID = specAdapter.getProductID();
                if (!TextUtils.isEmpty(productID)) {
                    RouterUtils.navigateWithObject("/activity/product/productDetail", productID);
                }
            });
            specRecyclerView.setAdapter(mSpecAdapter);
        }
        return baseViewHolder;
    }
}
