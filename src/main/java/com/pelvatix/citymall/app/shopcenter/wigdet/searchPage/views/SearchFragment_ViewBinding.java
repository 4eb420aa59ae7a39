/*
 * Connects SearchFragment's four view fields and its clear_history click to views inside a given
 * root, and undoes this in unbind. Each lookup throws IllegalStateException when the id is missing
 * or the view has the wrong type. The click handler goes through DebouncingOnClickListener, which
 * drops rapid repeat clicks, and forwards to the fragment's onClick.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View clearHistoryView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'mHistoryList'", TagFlowLayout.class);
    target.mHistoryListLayout = Utils.findRequiredViewAsType(source, R.id.history_list_layout, "field 'mHistoryListLayout'", LinearLayout.class);
    target.mSearchEmptyText = Utils.findRequiredViewAsType(source, R.id.search_empty_text, "field 'mSearchEmptyText'", TextView.class);
    target.mCueWordList = Utils.findRequiredViewAsType(source, R.id.cue_word_list, "field 'mCueWordList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Allowed once: the target is cleared first, so a second call throws. Afterwards the fragment's
   * view fields are null and clear_history no longer calls back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryList = null;
    target.mHistoryListLayout = null;
    target.mSearchEmptyText = null;
    target.mCueWordList = null;

    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
