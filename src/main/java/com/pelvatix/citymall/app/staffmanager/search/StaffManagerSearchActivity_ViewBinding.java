/*
 * Looks up StaffManagerSearchActivity's search field and routes taps on the back and search views
 * to its onViewClicked. It keeps both clickable views so unbind can detach their listeners and
 * release everything.
 */
package com.pelvatix.citymall.app.staffmanager.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class StaffManagerSearchActivity_ViewBinding implements Unbinder {
  private StaffManagerSearchActivity target;

  private View imgBackView;

  private View txtSearchView;

  @UiThread
  public StaffManagerSearchActivity_ViewBinding(final StaffManagerSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, naming the field, so binding must follow
    // setContentView.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap on search does
    // not return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagerSearchActivity target = this.target;
    // A second unbind fails immediately instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;

    // Listeners are detached before nulling the fields so the views stop referencing the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
  }
}
