/*
 * Connects a CartHomeFragment to its inflated layout. The constructor looks up every required view
 * by id, casts it and stores it in the fragment's fields, and wires five clickable views (commit,
 * edit, shop, message, delete) to the fragment's single onViewClicked handler. unbind reverses
 * this by nulling the same fields and detaching those click listeners. The constructor must run
 * first and unbind at most once after it, because a second unbind finds target already cleared and
 * throws.
 */
package com.pelvatix.citymall.app.main.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value here is how unbind detects that the bindings were
   * already released.
   */
  private CartHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the commit view; the other four View
   * fields below play the same role for their own views.
   */
  private View commitView;

  private View editView;

  private View shopView;

  private View messageView;

  private View deleteView;

  /**
   * Must run on the UI thread. Each Utils.findRequired call throws an exception naming the field
   * when the id is absent from source or the view has the wrong type, so the layout must contain
   * every id listed here.
   */
  @UiThread
  public CartHomeFragment_ViewBinding(final CartHomeFragment target, View source) {
    this.target = target;

    target.mTitleBg = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'mTitleBg'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mTopGroup'", ViewGroup.class);
    target.mCbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'mCbAllSelect'", CheckBox.class);
    target.mTxtSubAmount = Utils.findRequiredViewAsType(source, R.id.txt_sub_amount, "field 'mTxtSubAmount'", TextView.class);
    // Reused for each clickable view: it holds the raw View so the same object can be cast into
    // the fragment field and also stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'onViewClicked'");
    target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
    commitView = view;
    // The debouncing listener ignores further clicks until a runnable it posts re-enables
    // clicking, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views share this one handler, so onViewClicked has to tell them apart
        // from clickedView.
        target.onViewClicked(clickedView);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", FrameLayout.class);
    target.mTxtDepositPrice = Utils.findRequiredViewAsType(source, R.id.txt_depositPrice, "field 'mTxtDepositPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mTxtEdit' and method 'onViewClicked'");
    target.mTxtEdit = Utils.castView(view, R.id.txt_edit, "field 'mTxtEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'mRlNormal'", RelativeLayout.class);
    target.mCbDeleteAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_delete_all_select, "field 'mCbDeleteAllSelect'", CheckBox.class);
    target.mRlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'mRlDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'mImgShop' and method 'onViewClicked'");
    target.mImgShop = Utils.castView(view, R.id.img_shop, "field 'mImgShop'", ImageView.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'mImgMessage' and method 'onViewClicked'");
    target.mImgMessage = Utils.castView(view, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'mTxtDelete' and method 'onViewClicked'");
    target.mTxtDelete = Utils.castView(view, R.id.txt_delete, "field 'mTxtDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTxtMessageCount = Utils.findRequiredViewAsType(source, R.id.txt_messageCount, "field 'mTxtMessageCount'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'mDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartHomeFragment target = this.target;
    if (target == null) {
	throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call fails the check above and throws,
    // instead of calling setOnClickListener on views that were already set to null.
    this.target = null;

    target.mTitleBg = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mTopGroup = null;
    target.mCbAllSelect = null;
    target.mTxtSubAmount = null;
    target.mTxtCommit = null;
    target.mRlBottom = null;
    target.mTxtDepositPrice = null;
    target.mTxtEdit = null;
    target.mRlNormal = null;
    target.mCbDeleteAllSelect = null;
    target.mRlDelete = null;
    target.mImgShop = null;
    target.mImgMessage = null;
    target.mTxtDelete = null;
    target.mTxtMessageCount = null;
    target.mDiscount = null;

    // Listeners are detached before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    commitView.setOnClickListener(null);
    commitView = null;
    editView.setOnClickListener(null);
    editView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
