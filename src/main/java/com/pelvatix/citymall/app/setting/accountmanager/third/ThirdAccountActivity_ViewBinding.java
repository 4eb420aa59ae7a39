/*
 * Connects ThirdAccountActivity's header bar and list to the activity's fields, and later clears
 * them. The constructor looks up each view by id in source and fails if a view is missing or has
 * the wrong type. unbind may be called only once.
 */
package com.pelvatix.citymall.app.setting.accountmanager.third;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class ThirdAccountActivity_ViewBinding implements Unbinder {
  private ThirdAccountActivity target;

  @UiThread
  public ThirdAccountActivity_ViewBinding(ThirdAccountActivity target, View source) {
    this.target = target;

    target.mTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.asl_title_bar, "field 'mTitleBar'", HeaderBar.class);
    target.mListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.asl_list_view, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields are cleared makes any second unbind call throw.
    ThirdAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mListView = null;
  }
}
