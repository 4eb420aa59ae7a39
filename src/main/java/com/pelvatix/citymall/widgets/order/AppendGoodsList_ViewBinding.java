/*
 * Fills the appended-goods list's arrow, label and RecyclerView fields from its inflated layout
 * for ButterKnife. It has no click handlers, so binding and unbinding touch only these three
 * fields.
 */
package com.pelvatix.citymall.widgets.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.TriangleView;

public class AppendGoodsList_ViewBinding implements Unbinder {
  private AppendGoodsList target;

  /**
   * Throws at bind time if any of the three ids is missing or has an unexpected view type.
   */
  @UiThread
  public AppendGoodsList_ViewBinding(AppendGoodsList target, View source) {
    this.target = target;

    target.mArrow = Utils
        .findRequiredViewAsType(source, R.id.agl_arrow, "field 'mArrow'", TriangleView.class);
    target.mLabel = Utils
        .findRequiredViewAsType(source, R.id.agl_label, "field 'mLabel'", TextView.class);
    target.mListView = Utils
        .findRequiredViewAsType(source, R.id.agl_list, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind fails on the null check rather
    // than running twice.
    AppendGoodsList target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mArrow = null;
    target.mLabel = null;
    target.mListView = null;
  }
}
