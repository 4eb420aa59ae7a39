/*
 * Wires a SearchView to its layout: the icon, text and clear views are found by id and cast into
 * the target's fields, and the search view is kept as a plain View. Text edits go to
 * target.onTextChanged, and clicks on the clear and search views go to searchClear and click
 * through debouncing listeners. unbind undoes each assignment and listener, and it may run only
 * once.
 */
package com.pelvatix.citymall.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View viewSearchClear;

  private View viewSearch;

  private View viewSearchText;

  @UiThread
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.vs_search_icon, "field 'mSearchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vs_search_text, "field 'mSearchText' and method 'onTextChanged'");
    target.mSearchText = Utils.castView(view, R.id.vs_search_text, "field 'mSearchText'", TextView.class);
    viewSearchText = view;
    // Only onTextChanged is forwarded, and it passes only the new text: start, before and count
    // are dropped, and the other two callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sep1, int sep2, int sep3, int sep4) {
        target.onTextChanged(sep1);
      }

      @Override
      public void beforeTextChanged(CharSequence sep1, int sep2, int sep3, int sep4) {
      }

      @Override
      public void afterTextChanged(Editable sep1) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.vs_search_clear, "field 'mSearchClear' and method 'searchClear'");
    target.mSearchClear = Utils.castView(view, R.id.vs_search_clear, "field 'mSearchClear'", ImageView.class);
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View sep1) {
        target.searchClear();
      }

    });
    view = Utils.findRequiredView(source, R.id.vs_search, "field 'mSearch' and method 'click'");
    target.mSearch = view;
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View sep1) {
        target.click();
      }

    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchView target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchIcon = null;
    target.mSearchText = null;
    target.mSearchClear = null;
    target.mSearch = null;

    ((TextView) viewSearchText).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    viewSearchText = null;
    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding it.
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }

  /**
   * Held so unbind can pass the same instance to removeTextChangedListener, because a new watcher
   * would not match and the old one would stay attached.
   */
  private TextWatcher searchTextWatcher;
}
