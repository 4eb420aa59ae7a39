/*
 * Connects ShopManagerActivity's view fields and its onViewClicked handler to views under a given
 * root, and undoes this in unbind. The constructor looks up each id with Utils.findRequired*,
 * which throws when an id is missing or the view has the wrong type. Each view that gets a
 * listener is kept in a field, and each click goes through a DebouncingOnClickListener that
 * forwards the clicked view to onViewClicked. unbind nulls the activity's fields and removes the
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.pelvatix.citymall.app.shopmanager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopManagerActivity_ViewBinding implements Unbinder {
	/**
	 * After unbind this is set to null, which is how a repeated unbind is detected.
	 */
	private ShopManagerActivity target;

	/**
	 * These references are kept only so unbind can remove the click listeners.
	 */
	private View flSearchView;
	private View txtSearchView;
	private View imgBackView;
	private View txtAddView;
	private View imgSearchCloseView;

	@UiThread
	public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		// fl_search is both a field and a click source, so it is fetched as a plain View first and
		// then cast to FrameLayout.
		View flSearch = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
		target.mFlSearch = Utils.castView(flSearch, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
		flSearchView = flSearch;
		// DebouncingOnClickListener suppresses rapid repeated clicks before they reach
		// onViewClicked.
		flSearch.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		View txtSearch = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
		target.mTxtSearch = Utils.castView(txtSearch, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
		txtSearchView = txtSearch;
		txtSearch.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);

		// img_back, txt_add and img_search_close have no field in the activity; they are looked up
		// only to attach the click handler.
		imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
		imgBackView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		txtAddView = Utils.findRequiredView(source, R.id.txt_add, "method 'onViewClicked'");
		txtAddView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		imgSearchCloseView = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
		imgSearchCloseView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		ShopManagerActivity activity = target;
		if (activity == null)
			throw new IllegalStateException("Bindings already cleared.");

		// Clearing target before anything else makes any later unbind call throw.
		target = null;

		activity.mRecyclerView = null;
		activity.mRefreshLayout = null;
		activity.mFlSearch = null;
		activity.mTxtSearch = null;
		activity.mRlSearchResult = null;

		flSearchView.setOnClickListener(null);
		flSearchView = null;

		txtSearchView.setOnClickListener(null);
		txtSearchView = null;

		imgBackView.setOnClickListener(null);
		imgBackView = null;

		txtAddView.setOnClickListener(null);
		txtAddView = null;

		imgSearchCloseView.setOnClickListener(null);
		imgSearchCloseView = null;
	}
}
