/*
 * Wires a WXFollowDialog to its layout: the QR image, close button and save text are found by id
 * and cast into the target's fields. A debounced click on close calls dismiss, and one on save
 * calls save with the clicked view. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package com.pelvatix.citymall.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class WXFollowDialog_ViewBinding implements Unbinder {
  private WXFollowDialog target;

  private View viewClose;

  private View viewSave;

  @UiThread
  public WXFollowDialog_ViewBinding(final WXFollowDialog target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.dwf_qr, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dwf_close, "field 'mClose' and method 'dismiss'");
    target.mClose = Utils.castView(view, R.id.dwf_close, "field 'mClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View sep1) {
        target.dismiss();
      }

    });
    view = Utils.findRequiredView(source, R.id.dwf_save, "field 'mSave' and method 'save'");
    target.mSave = Utils.castView(view, R.id.dwf_save, "field 'mSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View sep1) {
        target.save(sep1);
      }

    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WXFollowDialog target = this.target;
    // Nulling target before the clears makes any repeated unbind fail fast rather than run on a
    // released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mClose = null;
    target.mSave = null;

    // Dropping the listeners frees the anonymous classes that capture the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
