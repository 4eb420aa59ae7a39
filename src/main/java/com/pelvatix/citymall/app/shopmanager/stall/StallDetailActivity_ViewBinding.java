/*
 * Wires StallDetailActivity's header, three inputs and save button, and sends save clicks to
 * onSave. unbind clears the target first so a second call throws, then nulls the fields and
 * removes the save listener.
 */
package com.pelvatix.citymall.app.shopmanager.stall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class StallDetailActivity_ViewBinding implements Unbinder {
  private StallDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the save button.
   */
  private View saveView;

  @UiThread
  public StallDetailActivity_ViewBinding(StallDetailActivity target, View source) {
    this.target = target;

    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtLink = Utils.findRequiredViewAsType(source, R.id.edt_link, "field 'mEdtLink'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'onSave'");
    // The same save view fills both the mTxtSave field and the click target, so it is looked up
    // once and cast for the field.
    target.mTxtSave = Utils.castView(view, R.id.txt_save, "field 'mTxtSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StallDetailActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mEdtName = null;
    target.mEdtLink = null;
    target.mEdtPhone = null;
    target.mTxtSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
