/*
 * Connects CollectProductFragment to its layout. The constructor resolves every bound view by id
 * into the fragment's fields and gives the five tappable views click listeners that forward to
 * onViewClicked. The cancel, purchase and manage TextViews serve both as fields and as click
 * targets, so each is looked up once and cast. unbind, called from the fragment's onDestroyView,
 * nulls those fields and removes the listeners, and a second call throws.
 */
package com.pelvatix.citymall.app.collect.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectProductFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind and used to detect a repeated call.
   */
  private CollectProductFragment target;

  /**
   * Each tappable view is kept only so unbind can remove its listener; ll_category and ll_all have
   * no field in the fragment.
   */
  private View txtCancelView;

  private View txtPurchaseView;

  private View txtManagerView;

  private View llCategoryView;

  private View llAllView;

  @UiThread
  public CollectProductFragment_ViewBinding(final CollectProductFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or has the wrong view type, naming the field in the
    // message.
    target.mTxtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'mTxtCategory'", TextView.class);
    target.mImgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'mImgCategory'", ImageView.class);
    target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'mTxtAll'", TextView.class);
    target.mImgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'mImgAll'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    // One lookup serves both the field and the click binding, and castView checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'mTxtCancel' and method 'onViewClicked'");
    target.mTxtCancel = Utils.castView(view, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
    txtCancelView = view;
    // A click that arrives before an earlier bound click has been handled is dropped, so a quick
    // double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_purchase, "field 'mTxtPurchase' and method 'onViewClicked'");
    target.mTxtPurchase = Utils.castView(view, R.id.txt_purchase, "field 'mTxtPurchase'", TextView.class);
    txtPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txt_manager, "field 'mTxtManager' and method 'onViewClicked'");
    target.mTxtManager = Utils.castView(view, R.id.txt_manager, "field 'mTxtManager'", TextView.class);
    txtManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The two header containers open the filter popups; they are only click targets, not fields.
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectProductFragment target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's own null checks, such as in getCategoryId, see the
    // views as gone.
    target.mTxtCategory = null;
    target.mImgCategory = null;
    target.mTxtAll = null;
    target.mImgAll = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mCbAll = null;
    target.mTxtCancel = null;
    target.mTxtPurchase = null;
    target.mRlBottom = null;
    target.mTxtManager = null;

    // Removing the listeners stops taps on a still-live view hierarchy from reaching the detached
    // fragment.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtPurchaseView.setOnClickListener(null);
    txtPurchaseView = null;
    txtManagerView.setOnClickListener(null);
    txtManagerView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
