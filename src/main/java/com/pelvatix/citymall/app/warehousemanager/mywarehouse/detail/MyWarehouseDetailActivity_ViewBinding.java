/*
 * Connects MyWarehouseDetailActivity to its layout. The constructor looks up each required view
 * and stores it in the activity's fields. It also routes clicks on the manage text and the back
 * icon to onViewClicked through debouncing listeners. unbind reverses all of this.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class MyWarehouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this first, so a second unbind call finds it null and throws.
   */
  private MyWarehouseDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewTxtManager;

  private View viewImgBack;

  @UiThread
  public MyWarehouseDetailActivity_ViewBinding(final MyWarehouseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view has another type, and the error
    // message includes the quoted field name.
    target.mImgImagePath = Utils.findRequiredViewAsType(source, R.id.img_imagePath, "field 'mImgImagePath'", GlideImageView.class);
    target.mTxtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_groupName, "field 'mTxtGroupName'", TextView.class);
    target.mTxtLinkman = Utils.findRequiredViewAsType(source, R.id.txt_linkman, "field 'mTxtLinkman'", TextView.class);
    target.mTxtGroupArea = Utils.findRequiredViewAsType(source, R.id.txt_groupArea, "field 'mTxtGroupArea'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_manager, "field 'mTxtManager' and method 'onViewClicked'");
    target.mTxtManager = Utils.castView(view, R.id.txt_manager, "field 'mTxtManager'", TextView.class);
    viewTxtManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWarehouseDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mImgImagePath = null;
    target.mTxtGroupName = null;
    target.mTxtLinkman = null;
    target.mTxtGroupArea = null;
    target.mRecyclerView = null;
    target.mTxtManager = null;
    // Clearing the listeners stops the views from holding references to the activity.
    viewTxtManager.setOnClickListener(null);
    viewTxtManager = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
