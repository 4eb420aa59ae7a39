/*
 * Connects SimpleSearchActivity to its layout. It looks up the edit field, flag icon and hint text
 * into the activity's fields. It forwards editor actions on the field to edit, and debounced
 * clicks on the close and search controls to close and search. unbind detaches those listeners and
 * clears the fields, and it throws if called a second time.
 */
package com.pelvatix.citymall.app.search;

import android.view.KeyEvent;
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

public class SimpleSearchActivity_ViewBinding implements Unbinder {
  private SimpleSearchActivity target;
  
  private View viewSearchEdit;
  
  private View viewClose;
  
  private View viewSearch;
  
  @UiThread
  public SimpleSearchActivity_ViewBinding(final SimpleSearchActivity target, View source) {
    this.target = target;
    View view;
    // The edit view is found once and used both as the field and as the editor-action source;
    // castView checks that it is an EditText.
    target.mSearchEdit = Utils.<EditText>castView(view = Utils.findRequiredView(source, R.id.ass_search_edit, "field 'mSearchEdit' and method 'edit'"), R.id.ass_search_edit, "field 'mSearchEdit'", EditText.class);
    viewSearchEdit = view;
    ((TextView)view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The value edit returns becomes onEditorAction's result, so the consumed flag goes
            // straight back to the framework.
            return target.edit(actionId);
          }
        });
    target.mSearchFlag = Utils.findRequiredViewAsType(source, R.id.ass_search_flag, "field 'mSearchFlag'", ImageView.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.ass_search_hint, "field 'mSearchHint'", TextView.class);
    // close and search take no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.ass_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.close();
          }
        });
    view = Utils.findRequiredView(source, R.id.ass_search, "method 'search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.search();
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    SimpleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    // target is cleared first so that a repeat call hits the null check above.
    this.target = null;
    target.mSearchEdit = null;
    target.mSearchFlag = null;
    target.mSearchHint = null;
    ((TextView)viewSearchEdit).setOnEditorActionListener(null);
    viewSearchEdit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
