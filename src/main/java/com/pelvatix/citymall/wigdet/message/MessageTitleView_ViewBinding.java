/*
 * ButterKnife binding for MessageTitleView: the constructor finds recycler_view inside the
 * inflated source view and assigns it to the target's field. unbind clears that field and the
 * target reference, and it may run only once.
 */
package com.pelvatix.citymall.wigdet.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class MessageTitleView_ViewBinding implements Unbinder {
  private MessageTitleView target;

  @UiThread
  public MessageTitleView_ViewBinding(MessageTitleView target, View source) {
    this.target = target;

    // Fails immediately if the layout lacks recycler_view or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTitleView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
