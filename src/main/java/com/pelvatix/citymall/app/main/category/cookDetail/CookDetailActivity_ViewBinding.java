/*
 * Binds the activity's view fields to their views in the layout and clears them again on unbind.
 * The constructor looks up each id and assigns it to the matching field on the target. unbind
 * nulls the same fields and drops the target.
 */
package com.pelvatix.citymall.app.main.category.cookDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class CookDetailActivity_ViewBinding implements Unbinder {
  private CookDetailActivity target;

  @UiThread
  public CookDetailActivity_ViewBinding(CookDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or its view is not of
    // the given class, so the layout must contain all ten views.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mheaderbar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mheaderbar'", HeaderBar.class);
    target.mImgCook = Utils.findRequiredViewAsType(source, R.id.img_cook, "field 'mImgCook'", GlideImageView.class);
    target.mCookName = Utils.findRequiredViewAsType(source, R.id.txt_cook_name, "field 'mCookName'", TextView.class);
    target.mCookNum = Utils.findRequiredViewAsType(source, R.id.txt_cook_num, "field 'mCookNum'", TextView.class);
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.rcl_product, "field 'mProductList'", RecyclerView.class);
    target.mStepList = Utils.findRequiredViewAsType(source, R.id.rcl_step, "field 'mStepList'", RecyclerView.class);
    target.mTxtCollapse = Utils.findRequiredViewAsType(source, R.id.txt_collapse, "field 'mTxtCollapse'", TextView.class);
    target.mImgCollapse = Utils.findRequiredViewAsType(source, R.id.img_collapse, "field 'mImgCollapse'", ImageView.class);
    target.mLLCollapse = Utils.findRequiredViewAsType(source, R.id.ll_collapse, "field 'mLLCollapse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookDetailActivity target = this.target;
    // unbind can run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above sees null on any repeat call.
    this.target = null;

    target.mNestedScrollView = null;
    target.mheaderbar = null;
    target.mImgCook = null;
    target.mCookName = null;
    target.mCookNum = null;
    target.mProductList = null;
    target.mStepList = null;
    target.mTxtCollapse = null;
    target.mImgCollapse = null;
    target.mLLCollapse = null;
  }
}
