/*
 * Binds the detail screen's nine TextViews from an inflated view tree into the activity's fields
 * and clears them again on unbind. The constructor must run once the layout exists, and unbind may
 * run only once per binding.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class CardDealDetailActivity_ViewBinding implements Unbinder {
    private CardDealDetailActivity target;

    @UiThread
    public CardDealDetailActivity_ViewBinding(CardDealDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not a TextView; the
        // quoted string names the field in that error message.
        target.mTxtShop = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShop'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
        target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'mTxtNo'", TextView.class);
        target.mTxtCash = Utils.findRequiredViewAsType(source, R.id.txt_cash, "field 'mTxtCash'", TextView.class);
        target.mTxtGift = Utils.findRequiredViewAsType(source, R.id.txt_gift, "field 'mTxtGift'", TextView.class);
        target.mTxtBZ = Utils.findRequiredViewAsType(source, R.id.txt_bz, "field 'mTxtBZ'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtTitleNo = Utils.findRequiredViewAsType(source, R.id.txt_title_no, "field 'mTxtTitleNo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CardDealDetailActivity target = this.target;
        // A second unbind finds target already null and fails here, because the reference is
        // cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even while the activity object lives on.
        target.mTxtShop = null;
        target.mTxtPrice = null;
        target.mTxtTime = null;
        target.mTxtNo = null;
        target.mTxtCash = null;
        target.mTxtGift = null;
        target.mTxtBZ = null;
        target.mTxtTitle = null;
        target.mTxtTitleNo = null;
    }
}
