/*
 * Connects LastOrderItemView's annotated fields to the views in its inflated layout and clears
 * them again. The constructor fills every field from the source view, and unbind sets them back to
 * null. unbind may be called only once per binding.
 */
package com.pelvatix.citymall.wigdet.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class LastOrderItemView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; a null value means the bindings are already cleared.
     */
    private LastOrderItemView target;

    @UiThread
    public LastOrderItemView_ViewBinding(LastOrderItemView target, View source) {
        this.target = target;

        // Each lookup needs its view to exist with the given type; a missing or mismatched view
        // fails, and the quoted field name appears in the error.
        target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
        target.mImgImgUrl = Utils.findRequiredViewAsType(source, R.id.img_imgUrl, "field 'mImgImgUrl'", GlideImageView.class);
        target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.txt_productName, "field 'mTxtProductName'", TextView.class);
        target.mTxtSupplyShopName = Utils.findRequiredViewAsType(source, R.id.txt_supplyShopName, "field 'mTxtSupplyShopName'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        target.mTxtSaleUnitName = Utils.findRequiredViewAsType(source, R.id.txt_saleUnitName, "field 'mTxtSaleUnitName'", TextView.class);
        target.mTxtBottom = Utils.findRequiredViewAsType(source, R.id.txt_bottom, "field 'mTxtBottom'", TextView.class);
        target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    }

    /**
     * A second unbind throws IllegalStateException instead of clearing the fields again.
     */
    @CallSuper
    @Override
    public void unbind() {
        LastOrderItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlMore = null;
        target.mImgImgUrl = null;
        target.mTxtProductName = null;
        target.mTxtSupplyShopName = null;
        target.mTxtPrice = null;
        target.mTxtSaleUnitName = null;
        target.mTxtBottom = null;
        target.mLlOne = null;
    }
}
