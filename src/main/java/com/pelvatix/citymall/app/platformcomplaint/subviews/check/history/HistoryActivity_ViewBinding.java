/*
 * Binds the activity's history container to the ll_history view found under the given root,
 * failing if that view is missing or of another type. unbind clears the field again.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.mHistoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mHistoryContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryContainer = null;
  }
}
