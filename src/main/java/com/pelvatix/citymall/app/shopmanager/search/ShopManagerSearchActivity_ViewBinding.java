/*
 * Wires ShopManagerSearchActivity's three view fields and its back and search click targets, then
 * undoes this on unbind. The constructor finds each required view in the source tree and points
 * both clicks at onViewClicked. unbind clears the target reference first, so a second call throws;
 * it then nulls the fields and removes the listeners it attached.
 */
package com.pelvatix.citymall.app.shopmanager.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class ShopManagerSearchActivity_ViewBinding implements Unbinder {
  private ShopManagerSearchActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View imgBackView;

  private View txtSearchView;

  @UiThread
  public ShopManagerSearchActivity_ViewBinding(ShopManagerSearchActivity target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTxtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'mTxtHint'", TextView.class);
    target.mImgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'mImgHint'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagerSearchActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mTxtHint = null;
    target.mImgHint = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
  }
}
