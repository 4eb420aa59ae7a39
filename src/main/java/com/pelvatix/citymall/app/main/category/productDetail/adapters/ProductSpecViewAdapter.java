/*
 * Lists a product's specs as ProductSpecView rows and commits quantity edits when the soft
 * keyboard closes. Each row reports an edit through onCountChanged, which stores the spec and its
 * EditText. onKeyboardHidden, also run by onCountCleared, validates the input. It then tells the
 * listener to remove the spec at 0 or update it otherwise. Finally it resets the row's input
 * watcher and clears the stored pair.
 */
package com.pelvatix.citymall.app.main.category.productDetail.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productDetail.subviews.ProductSpecView;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;

public class ProductSpecViewAdapter extends
        BaseQuickAdapter<ProductBean.SpecsBean, BaseViewHolder>
        implements KeyboardStateWatcher.KeyboardListener, CartInputWatcher.OnCountChangeListener {

    private ListAdapter.OnSpecChangeListener listener;
    private EditText inputEdit;
    private ProductBean.SpecsBean selectedSpec;
    /**
     * ID of the spec bound as selected, set once to the last spec in the constructor.
     */
    private String selectedSpecId;
    private ProductBean product;

    public ProductSpecViewAdapter(ProductBean product, ListAdapter.OnSpecChangeListener listener, View root) {
        super(R.layout.list_item_product_detail_spec, product.getSpecs());
        this.product = product;

        int size = product.getSpecs().size();
        // The last spec starts selected. An empty spec list makes get(-1) throw.
        this.selectedSpecId = product.getSpecs().get(size - 1).getSpecID();
        this.listener = listener;
        new KeyboardStateWatcher(root).addListener(this);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {

    }

    @Override
    public void onKeyboardHidden() {
        // Nothing is pending unless a row has reported an edit since the last commit.
        if (this.inputEdit == null || this.selectedSpec == null) {
            return;
        }

        // Only input that passes checkInput reaches the listener. The stored pair is cleared
        // either way.
        if (CartInputView.checkInput(mContext, this.inputEdit, this.selectedSpec)) {
            if (listener != null) {
                double num = selectedSpec.getShopcartNum();

                // A count of 0 means removal. Any other count goes through onSpecIncrease.
                if (num == 0) {
                    listener.onSpecRemove(selectedSpec);
                } else {
                    listener.onSpecIncrease(selectedSpec);
                }
            }
        }

        // The row's watcher is kept in the EditText tag under cart_input_watcher and is reset when
        // present.
        Object tag = inputEdit.getTag(R.id.cart_input_watcher);
        if (tag != null) {
            ((CartInputWatcher)tag).reset();
        }
        this.inputEdit = null;
        this.selectedSpec = null;
    }
    @Override
    public void onCountChanged(ProductBean.SpecsBean spec, EditText editText) {
        this.selectedSpec = spec;
        this.inputEdit = editText;
    }

    @Override
    public void onCountCleared() {
        // A cleared count is committed at once instead of waiting for the keyboard to close.
        onKeyboardHidden();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.SpecsBean item) {
        ((ProductSpecView)helper.getView(R.id.productDetailSpecView))
                .bindSpec(product, item, TextUtils.equals(item.getSpecID(), selectedSpecId), listener, this);
    }
}
