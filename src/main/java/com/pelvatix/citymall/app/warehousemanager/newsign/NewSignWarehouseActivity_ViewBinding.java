/*
 * Binds NewSignWarehouseActivity's fields to views found in the source layout. Clicks on the back,
 * clear and search views go to onViewClicked through debouncing listeners. The constructor
 * requires every listed id to exist and keeps references to the clickable views so unbind can
 * detach their listeners. unbind works once: it nulls the target's bound fields and these
 * references, and a second call throws.
 */
package com.pelvatix.citymall.app.warehousemanager.newsign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class NewSignWarehouseActivity_ViewBinding implements Unbinder {
  private NewSignWarehouseActivity target;

  private View viewImgSearchClose;

  private View viewImgBack;

  private View viewTxtSearch;

  @UiThread
  public NewSignWarehouseActivity_ViewBinding(final NewSignWarehouseActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The clear icon is both a bound field and a click source, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img_search_close, "field 'mImgSearchClose' and method 'onViewClicked'");
    target.mImgSearchClose = Utils.castView(view, R.id.img_search_close, "field 'mImgSearchClose'", ImageView.class);
    viewImgSearchClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and search views are not stored on the activity; only this binding keeps them, so
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    viewTxtSearch = view;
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
    NewSignWarehouseActivity target = this.target;
    // target is nulled just below, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mLlEmpty = null;
    target.mRecyclerView = null;
    target.mImgSearchClose = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewImgSearchClose.setOnClickListener(null);
    viewImgSearchClose = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
  }
}
