/*
 * Looks up GoodsAptitudeActivity's title bar and list by id and assigns them to its fields, and
 * clears them again on unbind.
 */
package com.pelvatix.citymall.app.aptitude.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class GoodsAptitudeActivity_ViewBinding implements Unbinder {
  private GoodsAptitudeActivity target;

  @UiThread
  public GoodsAptitudeActivity_ViewBinding(GoodsAptitudeActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type, or ButterKnife throws and names the field
    // in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.asl_title_bar, "field 'mTitleBar'", HeaderBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.asl_list_view, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAptitudeActivity target = this.target;
    // Unbinding works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mListView = null;
  }
}
