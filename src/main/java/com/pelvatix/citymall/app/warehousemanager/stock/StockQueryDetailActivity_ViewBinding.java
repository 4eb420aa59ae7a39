/*
 * Binds the four list and text views of StockQueryDetailActivity by ID and releases them later.
 * The constructor looks up each required view in the given root and assigns it to the activity
 * field; unbind clears the target and then nulls each field, so a second unbind throws instead of
 * running again.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class StockQueryDetailActivity_ViewBinding implements Unbinder {
  private StockQueryDetailActivity target;

  @UiThread
  public StockQueryDetailActivity_ViewBinding(StockQueryDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'mRecyclerview'", RecyclerView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'mTxtCode'", TextView.class);
    target.mSpecsList = Utils.findRequiredViewAsType(source, R.id.spec_list, "field 'mSpecsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockQueryDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.mRecyclerview = null;
    target.mTxtName = null;
    target.mTxtCode = null;
    target.mSpecsList = null;
  }
}
