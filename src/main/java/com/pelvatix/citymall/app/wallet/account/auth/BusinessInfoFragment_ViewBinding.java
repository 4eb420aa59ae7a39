/*
 * Binds the three upload blocks, the next button and the mBlocks list to the fragment. No
 * listeners are attached. unbind therefore only sets the fields to null and then delegates to the
 * base binding, and a second call throws.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;

public class BusinessInfoFragment_ViewBinding extends BaseAuthFragment_ViewBinding {
  private BusinessInfoFragment target;

  @UiThread
  public BusinessInfoFragment_ViewBinding(BusinessInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required view is found and cast in one step. A missing id or a wrong type fails here.
    target.mUploadHead = Utils.findRequiredViewAsType(source, R.id.upload_img_head, "field 'mUploadHead'", ImgShowDelBlock.class);
    target.mUploadInner = Utils.findRequiredViewAsType(source, R.id.upload_img_inner, "field 'mUploadInner'", ImgShowDelBlock.class);
    target.mUploadCashDesk = Utils.findRequiredViewAsType(source, R.id.upload_img_cash_desk, "field 'mUploadCashDesk'", ImgShowDelBlock.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.waf_next, "field 'mNext'", TextView.class);
    // The list looks up the same three ids again, in the order head, inner, cash desk, matching
    // the @BindViews declaration that ViewCollections.run follows.
    target.mBlocks = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.upload_img_head, "field 'mBlocks'", ImgShowDelBlock.class), Utils.findRequiredViewAsType(source, R.id.upload_img_inner, "field 'mBlocks'", ImgShowDelBlock.class), Utils.findRequiredViewAsType(source, R.id.upload_img_cash_desk, "field 'mBlocks'", ImgShowDelBlock.class));
  }

  @Override
  public void unbind() {
    BusinessInfoFragment target = this.target;
    // A second unbind call finds target null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mUploadHead = null;
    target.mUploadInner = null;
    target.mUploadCashDesk = null;
    target.mNext = null;
    // The list is set to null along with the single fields, so no reference to the blocks remains.
    target.mBlocks = null;

    // Base bindings are released after this level's fields are cleared.
    super.unbind();
  }
}
