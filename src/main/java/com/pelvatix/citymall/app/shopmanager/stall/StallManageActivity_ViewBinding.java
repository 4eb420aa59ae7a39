package com.pelvatix.citymall.app.shopmanager.stall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

/**
 * Binds StallManageActivity's header bar and list view from the source tree. unbind clears the
 * target first, so a second call throws, then nulls both fields.
 */
public class StallManageActivity_ViewBinding implements Unbinder {
  private StallManageActivity target;

  @UiThread
  public StallManageActivity_ViewBinding(StallManageActivity target, View source) {
    this.target = target;

    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StallManageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mListView = null;
  }
}
