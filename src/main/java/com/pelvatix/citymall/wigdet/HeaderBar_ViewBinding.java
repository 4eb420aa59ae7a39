/*
 * Connects HeaderBar to its inflated views. The constructor looks up each required id, casts it
 * into the matching field, and wires img_left1 to HeaderBar.close through a debounced click
 * listener. ButterKnife.bind finds this class by its name, and unbind undoes the work exactly
 * once.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class HeaderBar_ViewBinding implements Unbinder {
  private HeaderBar target;

  private View clickSource;

  @UiThread
  public HeaderBar_ViewBinding(HeaderBar target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_left1, "field 'mBtnLeft1' and method 'close'");
    target.mBtnLeft1 = Utils.castView(view, R.id.img_left1, "field 'mBtnLeft1'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    clickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.mBtnLeft2 = Utils.findRequiredViewAsType(source, R.id.img_left2, "field 'mBtnLeft2'", ImageView.class);
    target.mBtnRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'mBtnRight1'", ImageView.class);
    target.mBtnRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'mBtnRight2'", ImageView.class);
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'mHeaderText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderBar target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLeft1 = null;
    target.mBtnLeft2 = null;
    target.mBtnRight1 = null;
    target.mBtnRight2 = null;
    target.mHeaderText = null;
    target.mRightText = null;

    clickSource.setOnClickListener(null);
    clickSource = null;
  }
}
