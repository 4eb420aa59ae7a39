/*
 * Looks up the title bar and list view in the given view tree and assigns them to the activity's
 * fields. Construction throws if either id is missing or has the wrong view type. unbind nulls
 * those fields again.
 */
package com.pelvatix.citymall.app.simple;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class SimpleListActivity_ViewBinding implements Unbinder {
  private SimpleListActivity target;

  @UiThread
  public SimpleListActivity_ViewBinding(SimpleListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.asl_title_bar, "field 'mTitleBar'", HeaderBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.asl_list_view, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mListView = null;
  }
}
