/*
 * Binds each spec row of a purchase product in one of two ways: a visible, editable quantity field
 * wired to a CartInputWatcher, or a hidden field with a reason text, plus an exception label
 * written back onto the spec. setPurchaseAndSpecs must run before rows bind, because convert reads
 * purchase without a null check. Every row also gets its price, deposit row and a combined spec
 * line. Changes typed into the field reach the listener given at construction, and losing focus
 * calls its onCountCleared.
 */
package com.pelvatix.citymall.app.purchase.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;
import com.pelvatix.citymall.wigdet.ProductArriveAlertTextView;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<ProductBean.SpecsBean, BaseViewHolder> {
    /**
     * Shared by every row; replaced together with the row data in setPurchaseAndSpecs.
     */
    private PurchaseListResp purchase;
    private CartInputWatcher.OnCountChangeListener specListener;

    SpecAdapter(CartInputWatcher.OnCountChangeListener specListener) {
        super(R.layout.view_purchase_spec);
        this.specListener = specListener;
    }

    String getProductID() {
        return purchase != null ? purchase.getProductID() : null;
    }

    void setPurchaseAndSpecs(@Nullable List<ProductBean.SpecsBean> data, PurchaseListResp purchase) {
        this.purchase = purchase;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.SpecsBean item) {

        // The field is editable only when all six checks pass, so a single failing check sends the
        // row to the else branch.
        if (!item.isLowStock() && !TextUtils.equals(purchase.getProductStatus(), "7") &&
                !TextUtils.equals("5", item.getSpecStatus()) && item.getProductPrice() != -2 &&
                purchase.isDeliveryRange() && purchase.isPriceIsVisible()) {
            // Clears any label set on an earlier bind, so a spec that becomes buyable no longer
            // carries a stale exception.
            item.setExceptionCondition("");
            helper.setGone(R.id.txt_price_invisible, false);
            helper.setGone(R.id.txt_arrive_alert, false);
            // In this adapter, setGone(id, true) makes the view visible and false hides it.
            helper.setGone(R.id.txt_saleUnitName2, true).setText(R.id.txt_saleUnitName2, item.getSaleUnitName());
            EditText edtNumber = helper.getView(R.id.edt_num);
            edtNumber.setVisibility(View.VISIBLE);
            // The watcher is kept in the view tag so a recycled EditText drops the previous row's
            // watcher before setText; otherwise setText would fire that watcher and write this
            // count into the other spec.
            if (edtNumber.getTag() != null) {
                edtNumber.removeTextChangedListener((TextWatcher) edtNumber.getTag());
            }
            edtNumber.setEnabled(true);
            // A zero count shows "0"; any other count is shown through formatNumber.
            edtNumber.setText(CollectionUtils.isZero(item.getBuyCount()) ? "0" : CollectionUtils.formatNumber(item.getBuyCount()));
            CartInputWatcher textWatcher = new CartInputWatcher(item, specListener, edtNumber);
            edtNumber.addTextChangedListener(textWatcher);
            edtNumber.setOnFocusChangeListener((v, hasFocus) -> onQuantityFocusChange(v, hasFocus));
            edtNumber.setTag(textWatcher);
        } else {
            // Each non-buyable row starts with the field hidden and the reason text shown, and the
            // branches below then adjust this.
            helper.setGone(R.id.edt_num, false);
            helper.setGone(R.id.txt_saleUnitName2, false);
            helper.setGone(R.id.txt_price_invisible, true);
            helper.setGone(R.id.txt_arrive_alert, false);
            // The first matching branch wins: a spec whose status is "5" and whose price is -2
            // shows 商品已下架, not 供应商未报价.
            if (ProductArriveAlertTextView.isLowStockRemindable(item)) {
                helper.setGone(R.id.txt_price_invisible, false);
                helper.setGone(R.id.txt_arrive_alert, true);
                ((ProductArriveAlertTextView) helper.getView(R.id.txt_arrive_alert)).bindGroup(purchase.getGroupID(), item);
                item.setExceptionCondition("需到货提醒");
            } else if (TextUtils.equals(purchase.getProductStatus(), "7")
                    || TextUtils.equals("5", item.getSpecStatus())) {
                helper.setText(R.id.txt_price_invisible, "商品已下架");
                item.setExceptionCondition("已下架");
            } else if (item.getProductPrice() == -2) {
                helper.setText(R.id.txt_price_invisible, "供应商未报价");
                item.setExceptionCondition("未报价");
            } else if (!purchase.isDeliveryRange()) {
                helper.setText(R.id.txt_price_invisible, "非配送范围");
                item.setExceptionCondition("非配送范围");
            } else if (!purchase.isPriceIsVisible()) {
                helper.setText(R.id.txt_price_invisible, "价格面议");
                item.setExceptionCondition("需价格面议");
            }
        }

        // canShowPrice decides between the formatted price and "**". The deposit row is shown only
        // when the deposit total is non-zero.
        helper.setText(R.id.txt_price, CartUtil.SpecDisplay.canShowPrice(purchase.isPriceIsVisible(), item) ? CollectionUtils.formatPrice(item.getProductPrice()) : "**")
                .setText(R.id.txt_saleUnitName, "/" + item.getSaleUnitName())
                .setGone(R.id.fl_deposit, !CollectionUtils.isZero(item.getDepositTotalPrice()))
                .setText(R.id.txt_deposit, "每" + item.getSaleUnitName() + "需要支付押金：¥" + CollectionUtils.formatPrice(item.getDepositTotalPrice()));

        //设置规格后面辅助单位价格
        String specPrice = "";
        // The bracketed price is the price divided by ration. For example, a price of 12 with a
        // ration of 6 puts the formatted value of 2 after the standard unit name.
        if (TextUtils.equals("1", item.getAssistUnitStatus()) && item.getRation() != 0 && !TextUtils.isEmpty(item.getStandardUnitName()) && (purchase.isPriceIsVisible() && item.getProductPrice() != -2)) {
            specPrice = "[每" + item.getStandardUnitName() + "¥" + CollectionUtils.formatPrice(CollectionUtils.divide(item.getProductPrice(), item.getRation()).doubleValue()) + "]";
        }

        String buyMinNumText = "";
        // A minimum of 0 or 1 adds no text. A minimum of 3 adds the formatted 3, the sale unit and
        // 起购 in brackets.
        if (item.getBuyMinNum() != 0 && item.getBuyMinNum() != 1) {
            buyMinNumText = "[" + CollectionUtils.formatNumber(item.getBuyMinNum()) + item.getSaleUnitName() + "起购]";
        }

        //设置规格信息
        helper.setVisible(R.id.txt_specContent, !TextUtils.isEmpty(item.getSpecContent()) || !TextUtils.isEmpty(buyMinNumText) || !TextUtils.isEmpty(specPrice));
        // The text is always spec content, then the unit price, then the minimum, and any empty
        // part adds nothing.
        helper.setText(R.id.txt_specContent, item.getSpecContent() + specPrice + buyMinNumText);
    }

    /**
     * Any loss of focus notifies the listener, whatever the field holds.
     */
    private void onQuantityFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) { // 放弃
            specListener.onCountCleared();
        }
    }

    public interface OnSpecClickListener {
        void onSpecSelected(ProductBean.SpecsBean spec);
    }
}
