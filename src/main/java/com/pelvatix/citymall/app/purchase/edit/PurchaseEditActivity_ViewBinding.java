/*
 * Connects the activity's fields to views in its layout and routes clicks on the delete, back and
 * save views to onViewClicked through a debouncing listener. Each required lookup throws if the
 * view is missing or has the wrong type, and the message names the field or method. unbind clears
 * the activity's fields and the click listeners, and it can run only once.
 */
package com.pelvatix.citymall.app.purchase.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class PurchaseEditActivity_ViewBinding implements Unbinder {
  private PurchaseEditActivity target;

  private View txtDeleteView;

  private View imgBackView;

  private View txtSaveView;

  @UiThread
  public PurchaseEditActivity_ViewBinding(final PurchaseEditActivity target, View source) {
    this.target = target;

    View    view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mCbDeleteAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_delete_all_select, "field 'mCbDeleteAllSelect'", CheckBox.class);
    // The delete view gets both a field and a click handler, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'mTxtDelete' and method 'onViewClicked'");
    target.mTxtDelete = Utils.castView(view, R.id.txt_delete, "field 'mTxtDelete'", TextView.class);
    txtDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clipView) {
        target.onViewClicked(clipView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clipView) {
        target.onViewClicked(clipView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clipView) {
        target.onViewClicked(clipView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseEditActivity target = this.target;
    // target is nulled here, so a second unbind throws instead of clearing references that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mCbDeleteAllSelect = null;
    target.mTxtDelete = null;

    // Listeners are detached before the views are dropped, so the views no longer call into the
    // activity.
    txtDeleteView.setOnClickListener(null);
    txtDeleteView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
