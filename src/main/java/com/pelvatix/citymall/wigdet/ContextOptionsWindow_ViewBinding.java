/*
 * Finds the list and arrow views by id in the inflated content and stores them in the window's
 * fields. findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class ContextOptionsWindow_ViewBinding implements Unbinder {
  private ContextOptionsWindow target;

  @UiThread
  public ContextOptionsWindow_ViewBinding(ContextOptionsWindow target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.wco_list, "field 'mListView'", LinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.wco_arrow, "field 'mArrow'", TriangleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContextOptionsWindow target = this.target;
    // Unbinding works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mArrow = null;
  }
}
