/*
 * Connects LocalPriceFragment's annotated view fields and its onClick handler to the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and fails
 * with the quoted field description if a view is missing or of the wrong type. It keeps the three
 * clickable views so their listeners can be cleared later. The fragment holds this object as its
 * Unbinder and calls unbind from onDestroyView.
 */
package com.pelvatix.citymall.app.marketprice.fragments.LocalPrice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalPriceFragment_ViewBinding implements Unbinder {
   private LocalPriceFragment target;

   private View textAreaView;
   private View textMarketView;
   private View textKindView;

   @UiThread
   public LocalPriceFragment_ViewBinding(final LocalPriceFragment target, View source) {
      this.target = target;

      View view;
      target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.mList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mList'", RecyclerView.class);
      target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      view = Utils.findRequiredView(source, R.id.text_area, "field 'mSelectArea' and method 'onClick'");
      target.mSelectArea = Utils.castView(view, R.id.text_area, "field 'mSelectArea'", TextView.class);
      textAreaView = view;
      // DebouncingOnClickListener drops clicks that arrive too close together, then routes the
      // click to target.onClick, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.text_market, "field 'mSelectMarket' and method 'onClick'");
      target.mSelectMarket = Utils.castView(view, R.id.text_market, "field 'mSelectMarket'", TextView.class);
      textMarketView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.text_kind, "field 'mSelectKind' and method 'onClick'");
      target.mSelectKind = Utils.castView(view, R.id.text_kind, "field 'mSelectKind'", TextView.class);
      textKindView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      LocalPriceFragment target = this.target;
      // A second unbind throws, because the first call sets target to null just below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mRefreshLayout = null;
      target.mList = null;
      target.mTitle = null;
      target.mSelectArea = null;
      target.mSelectMarket = null;
      target.mSelectKind = null;

      // Removing the listeners stops the views from holding a path back to the fragment through
      // the anonymous click handlers.
      textAreaView.setOnClickListener(null);
      textAreaView = null;
      textMarketView.setOnClickListener(null);
      textMarketView = null;
      textKindView.setOnClickListener(null);
      textKindView = null;
   }
}
