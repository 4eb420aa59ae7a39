/*
 * Binds each recent-order product into a row showing its image, at most one source badge, name,
 * supplier and next-day tag. The row then shows either a quantity editor or a status text, decided
 * by the product's first spec. Typing goes through a CartInputWatcher tied to that spec.
 * commitInput then checks the edited text, writes an accepted quantity back to the spec and asks
 * the TotalsListener to recompute.
 */
package com.pelvatix.citymall.app.main.home.lastorder;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.adapter.BaseSimpleAdapter;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class LastOrderListAdapter extends BaseSimpleAdapter<ProductBean> {

  private TotalsListener totalsListener;
  /**
   * Registers the adapter as a keyboard-state listener at construction and also stores the watcher
   * in the inherited keyboardWatcher field.
   */
  LastOrderListAdapter(@Nullable List<ProductBean> data, Activity activity,
      KeyboardStateWatcher watcher, TotalsListener listener) {
    super(R.layout.list_item_lst_order, data);
    totalsListener = listener;
    keyboardWatcher = watcher;
    watcher.addListener(this);
  }

  @Override
  protected void convert(BaseViewHolder helper, ProductBean item) {
    GlideImageView imgIcon = helper.getView(R.id.img_imgUrl);
    imgIcon.setImageURL(item.getImgUrl());
    // Only one badge is shown, and the checks run in order: warehouse flag 1 beats product type 1,
    // which beats warehouse flag 2. So a product with both warehouse flag 1 and type 1 shows 代仓.
    if (TextUtils.equals(item.getIsWareHourse(), "1")) {
      // 是代仓
      helper.setGone(R.id.txt_wareHouse, true)
          .setText(R.id.txt_wareHouse, "代仓")
          .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_warehouse);
    } else if (TextUtils.equals(item.getProductType(), "1")) {
      // 自营商品
      helper.setGone(R.id.txt_wareHouse, true)
          .setText(R.id.txt_wareHouse, "自营")
          .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_warehouse);
    } else if (TextUtils.equals(item.getIsWareHourse(), "2")) {
      // 是代配
      helper.setGone(R.id.txt_wareHouse, true)
          .setText(R.id.txt_wareHouse, "代配")
          .setBackgroundRes(R.id.txt_wareHouse, R.drawable.bg_cart_delivery);
    } else {
      helper.setGone(R.id.txt_wareHouse, false);
    }
    helper.setText(R.id.txt_productName, item.getProductName());
    helper.setText(R.id.txt_supplyShopName, item.getSupplierShopName());
    // 次日达
    helper.setGone(R.id.txt_nextDayDelivery, TextUtils.equals(item.getNextDayDelivery(), "1"));
    // 隐藏组合商品标签
    helper.setGone(R.id.txt_bundlingGoodsType, false);
    // The tag container is visible only for next-day products, because the next-day tag is the
    // only tag left visible in it.
    helper.setGone(R.id.ll_tag, TextUtils.equals(item.getNextDayDelivery(), "1"));
    // 不显示选择框
    helper.setGone(R.id.cb_select, false);
    bindSpecs(helper, item);
  }

  private void bindSpecs(BaseViewHolder helper, ProductBean item) {
    if (CollectionUtils.isEmpty(item.getSpecs())) {
      return;
    }
    List<ProductBean.SpecsBean> specsBeans = item.getSpecs();
    // Only the first spec is shown in the row, though the activity's totals still include every
    // spec.
    ProductBean.SpecsBean specsBean = specsBeans.get(0);
    if (specsBean == null) {
      return;
    }
    String statusText = CartUtil.SpecDisplay.statusText(item, specsBean);
    if (!TextUtils.isEmpty(statusText)) {
      helper.setGone(R.id.edt_num, false);
      helper.setGone(R.id.txt_arrive_alert, false);
      helper.setGone(R.id.txt_price_invisible, true);
      helper.setText(R.id.txt_price_invisible, statusText);
      item.setProductID(item.getProductID());
    } else {
      helper.setGone(R.id.edt_num, true)
          .setGone(R.id.txt_saleUnitName2, true)
          .setText(R.id.txt_saleUnitName2, specsBean.getSaleUnitName())
          .setGone(R.id.txt_price_invisible, false)
          .setGone(R.id.txt_arrive_alert, false);
      EditText edtNum = helper.getView(R.id.edt_num);
      edtNum.setVisibility(View.VISIBLE);
      // Row views are recycled, so the watcher an earlier item left on this EditText is removed
      // before setText. Otherwise setting the text would fire that watcher and write into the
      // other item's spec.
      if (edtNum.getTag() != null) {
        edtNum.removeTextChangedListener((TextWatcher) edtNum.getTag());
      }
      edtNum.setEnabled(true);
      // A zero quantity shows an empty field rather than 0.
      edtNum.setText(
          CollectionUtils.isZero(specsBean.getShopcartNum()) ? "" :
              CollectionUtils.formatNumber(specsBean.getShopcartNum()));
      CartInputWatcher cartInputWatcher = new CartInputWatcher(specsBean,
          this, edtNum);
      edtNum.addTextChangedListener(cartInputWatcher);
      edtNum.setOnFocusChangeListener(this::onEditFocusChanged);
      // The watcher is stored in the view tag so the next bind of this view can find and remove
      // it.
      edtNum.setTag(cartInputWatcher);
    }
    // The price is masked as ** whenever isPriceVisible says it should not be shown.
    helper.setText(R.id.txt_price,
        CartUtil.SpecDisplay.isPriceVisible(item, specsBean)
            ? CollectionUtils.formatPrice(specsBean.getProductPrice())
            : "**")
        .setText(R.id.txt_saleUnitName, "/" + specsBean.getSaleUnitName())
        .setText(R.id.txt_deposit, "每" + specsBean.getSaleUnitName() + "" +
            "需要支付押金：¥" + CollectionUtils
            .formatPrice(specsBean.getDepositTotalPrice()))
        .setText(R.id.txt_saleUnitName, "/" + specsBean.getSaleUnitName());
    // 规格框数据
    String priceText = CartUtil.SpecDisplay.priceText(item, specsBean);
    // The minimum-purchase note is left out when minBuyNum is 0. Otherwise it wraps the formatted
    // buyMinNum and the sale unit in brackets.
    String buyMinText =
        CartUtil.SpecDisplay.minBuyNum(specsBean) == 0 ? ""
            : "[" + CollectionUtils.formatNumber(specsBean.getBuyMinNum()) + specsBean
                .getSaleUnitName()
                + "起购]";
    // 押金
    String deposit;
    if (CollectionUtils.isZero(specsBean.getDepositTotalPrice())) {
      deposit = "";
    } else {
      deposit = "[每" + specsBean.getSaleUnitName() + "押金：¥" +
          CollectionUtils.formatPrice(specsBean.getDepositTotalPrice()) + "]";
    }
    // The spec line is shown if any of its four parts is non-empty, and the parts are joined with
    // no separators.
    boolean isShow = false;
    if (!TextUtils.isEmpty(specsBean.getSpecContent())
        || !TextUtils.isEmpty(buyMinText)
        || !TextUtils.isEmpty(deposit)
        || !TextUtils.isEmpty(priceText)) {
      isShow = true;
    }
    helper.setGone(R.id.txt_specContent, isShow);
    helper.setText(R.id.txt_specContent,
        specsBean.getSpecContent() + priceText + buyMinText + deposit);
  }

  @Override
  public void commitInput() {
    // Does nothing unless an edit is pending in editText and specs. Both are cleared at the end,
    // so a repeated call is a no-op.
    if (editText != null && specs != null) {
      // When checkInput accepts a change, the working copy shopcartNumCopy becomes the quantity
      // and the totals are recomputed. Otherwise the field is reset to the stored quantity, shown
      // empty for zero.
      boolean isChanged = CartInputView.checkInput(mContext, editText, specs);
      if (isChanged) {
        specs.setShopcartNum(specs.getShopcartNumCopy());
        // 输入框的数量发生改变
        if (totalsListener != null) {
          totalsListener.onTotalsChanged();
        }
      } else {
        editText.setText(CollectionUtils.isZero(specs.getShopcartNum())
            ? "" : String.valueOf(specs.getShopcartNum()));
      }
      // Once input is settled, the watcher kept under the cart_input_watcher tag key is reset.
      Object tag = editText.getTag(R.id.cart_input_watcher);
      if (tag != null) {
        ((CartInputWatcher) tag).reset();
      }
      editText = null;
      specs = null;
    }
  }

  /**
   * Losing focus ends the current input; gaining focus is ignored.
   */
  private void onEditFocusChanged(View v, boolean hasFocus) {
    if (!hasFocus) {
      finishInput();
    }
  }

  /**
   * Implemented by LastOrderActivity. Inside the adapter it fires only from commitInput, after an
   * accepted change.
   */
  public interface TotalsListener {
    /**
     * 商品数量变化时重新计算合计
     */
    void onTotalsChanged();
  }
}
