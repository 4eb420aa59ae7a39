/*
 * Shows a paged, pull-to-refresh list of shops that can be narrowed by a search keyword. onCreate
 * binds the views, builds the adapter and both empty views, and then attaches a presenter and
 * calls start, which loads page 1 with the loading indicator. Pull to refresh, load more, retry,
 * search results, closing search and RefreshShopManager events all call back into the presenter's
 * reload or loadNextPage. The presenter reads the keyword through getSearchKeyword and returns
 * rows through showShops. Search mode is held only in the visibility of the result bar: while the
 * bar is visible, its text is the keyword.
 */
package com.pelvatix.citymall.app.shopmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.event.RefreshShopManager;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(
		path = "/activity/user/shop",
		extras = 1
)
public class ShopManagerActivity extends BaseLoadActivity implements ShopListView {

	/**
	 * ButterKnife.bind fills these from the activity_shop_manager layout, so they are null before
	 * onCreate binds them and again after unbind.
	 */
	@BindView(R.id.recyclerview) RecyclerView mRecyclerView;
	@BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.fl_search) FrameLayout mFlSearch;
	@BindView(R.id.txt_search) TextView mTxtSearch;
	@BindView(R.id.rl_search_result) RelativeLayout mRlSearchResult;

	/**
	 * onCreate creates this, and every refresh, retry, click and event handler calls it, so none
	 * of them can run earlier.
	 */
	private ShopManagerPresenter presenter;
	private ShopManagerListAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_manager);
		// The binding looks the ids up in the layout, so it must come after setContentView.
		ButterKnife.bind(this);

		// The views are set up first because start triggers a load whose result goes to the
		// adapter and the empty views.
		initViews();

		presenter = ShopManagerPresenter.newInstance();
		presenter.attachView(this);
		presenter.start();
		// The guard keeps EventBus from registering the same subscriber twice, which it rejects
		// with an exception.
		if (! EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops events from reaching an activity that has been destroyed.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(RefreshShopManager event) {
		// This reloads page 1 with the loading indicator and keeps the current keyword, because
		// the keyword is read from the result bar.
		presenter.reload(true);
	}

	private void showSearchEntry() {
		mFlSearch.setVisibility(View.VISIBLE);
		// Hiding the result bar leaves search mode, so getSearchKeyword returns null afterwards.
		mRlSearchResult.setVisibility(View.GONE);
	}

	/**
	 * emptyView shows when a load returns no rows, and networkErrorView replaces it only after a
	 * NET-level error; initEmptyViews builds each of them once.
	 */
	private EmptyView emptyView;
	private EmptyView networkErrorView;

	private void initEmptyViews() {
		EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(this);
		emptyBuilder.setTips2("换个名称或电话再试试吧");
		emptyBuilder.setTipsTitle2("没有找到相关门店噢");
		emptyView = emptyBuilder.build();

		EmptyView.EmptyViewBuilder retryBuilder = EmptyView.builder(this);
		retryBuilder.setNetError2(true);
		retryBuilder.setRetryListener(this::onRetryClick);
		networkErrorView = retryBuilder.build();
	}

	private void initViews() {
		mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshListener());
		// The value is 10dp converted to pixels for the current screen, and it is passed twice to
		// the item decoration.
		int d10 = DensityUtils.dp2px(10);
		mRecyclerView.addItemDecoration(new LineItemDecoration(d10, d10));
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ShopManagerListAdapter();
		// The adapter registers R.id.content as its only child click source.
		adapter.setOnItemChildClickListener(new ItemChildClickListener());
		initEmptyViews();
		mRecyclerView.setAdapter(adapter);
	}

	private void onRetryClick(View v) {
		presenter.reload(true);
	}

	private void showSearchResult(String keyword) {
		// This enters search mode: the keyword is stored in mTxtSearch, and getSearchKeyword reads
		// it back from there.
		mFlSearch.setVisibility(View.GONE);
		mRlSearchResult.setVisibility(View.VISIBLE);
		mTxtSearch.setText(keyword);
	}

	@Override
	public void showError(UseCaseException e) {
		super.showError(e);
		// Only NET-level errors swap in the retry view; for other levels the current empty view
		// stays, and the base class shows the error.
		if (e.getLevel() == UseCaseException.ErrorLevel.NET)
			adapter.setEmptyView(networkErrorView);
	}

	@Override
	public void showShops(final List<ShopResp> list, boolean isLoadMore) {
		// Each successful load resets the empty view, so a retry view from an earlier network
		// error does not remain once data loads.
		adapter.setEmptyView(emptyView);
		// Pages after the first are appended; page 1 replaces the whole list.
		if (isLoadMore) {
			adapter.addData(list);
		} else {
			adapter.setNewData(list);
		}
		// Load more stays enabled only when a full page arrives. With PAGE_SIZE 20, a page of 20
		// rows keeps it on, while 13 rows or a null list turns it off.
		mRefreshLayout.setEnableLoadMore(list != null && list.size() == ShopManagerPresenter.PAGE_SIZE);
	}

	@Override
	public String getSearchKeyword() {
		// Outside search mode this returns null, so the presenter sends no search parameter.
		return mRlSearchResult.getVisibility() == View.VISIBLE
				? mTxtSearch.getText().toString().trim() : null;
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		// The presenter calls hideLoading when each request ends, whether it succeeded or failed,
		// and these calls stop the pull and load-more animations.
		mRefreshLayout.finishRefresh();
		mRefreshLayout.finishLoadMore();
	}

	/**
	 * onLoadMore asks for the page after the last loaded one and onRefresh restarts from page 1. Neither shows the
	 * loading indicator.
	 */
	private class RefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
		@Override
		public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
			// Passing false skips the full loading indicator, because the refresh layout shows its
			// own.
			presenter.loadNextPage(false);
		}

		@Override
		public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
			presenter.reload(false);
		}
	}

	private class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

		@Override
		public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
			ShopResp item = (ShopResp) adapter.getItem(position);
			// If the position has no item in the adapter, the click is ignored.
			if (item == null)
				return;
			switch (view.getId()) {
				case R.id.content:
					Bundle bundle = new Bundle();
					// The edit screen receives the shop's ID and its source.
					bundle.putString("shopID", item.getShopID());
					bundle.putString("source", item.getSource());
					RouterUtils.navigateWithBundle("/activity/user/shop/edit", bundle);
					break;
			}
		}
	}

	@OnClick({R.id.img_back, R.id.txt_add, R.id.fl_search, R.id.txt_search, R.id.img_search_close})
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.txt_add:
				// Without a bundle, the edit screen opens with no shop ID.
				RouterUtils.navigate("/activity/user/shop/edit");
				break;
			case R.id.fl_search:
			case R.id.txt_search:
				// onActivityResult matches request code 101 to handle the keyword chosen on the
				// search screen.
				RouterUtils.navigateForResult("/activity/user/shop/search", this, 101);
				break;
			case R.id.img_search_close:
				// Leaving search mode first makes the reload request go out without a keyword.
				showSearchEntry();
				presenter.reload(true);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the presence of a data intent is checked, not resultCode; its REMARK extra becomes
		// the keyword.
		if (requestCode == 101) {
			if (data != null) {
				// The keyword is set before reloading so that the request is built with it.
				showSearchResult(data.getStringExtra("REMARK"));
				presenter.reload(true);
			}
		}
	}
}
