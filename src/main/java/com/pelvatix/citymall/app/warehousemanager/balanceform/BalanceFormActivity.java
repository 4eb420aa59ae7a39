/*
 * Shows the warehouse balance report as a paged list that can be filtered by month, warehouse
 * group, product category and a single searched product. onCreate wires the views first and then
 * starts the presenter, which calls back into the BalanceFormView methods here.
 * showWarehouseGroups picks the first group and triggers the first load, and showCategories fills
 * the category popup. Each filter change updates one of the fields categoryIds, month,
 * supplierGroupId or goodsId and then asks the presenter to refresh. The presenter reads those
 * fields back through getRequestBuilder. Only one filter popup is highlighted at a time, and
 * setFilterSelected enforces that.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.widget.DatePickerPopup2;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.bean.search.CueWordsResp;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseGroupBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseBalanceListResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseCategory;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.HeaderMenuPopup;
import com.pelvatix.citymall.wigdet.SupplierCallbackDefaults;
import com.pelvatix.citymall.wigdet.SupplierSelectWindow;
import com.pelvatix.citymall.wigdet.SyncHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Route(extras = 1,path= "/activity/warehourse/balance/form")
public class BalanceFormActivity extends BaseLoadActivity implements BalanceFormView{
	@BindView(R.id.fl_search)
	FrameLayout mFlSearch;
	@BindView(R.id.rl_search_result)
	RelativeLayout mFlSearchResult;
	@BindView(R.id.header_bar)
	HeaderBar mHeaderBar;
	@BindView(R.id.txt_time)
	TextView mTxtTime;
	@BindView(R.id.img_time)
	ImageView mImgTime;
	@BindView(R.id.rl_time)
	RelativeLayout mRlTime;
	@BindView(R.id.txt_category)
	TextView mTxtCategory;
	@BindView(R.id.img_category)
	ImageView mImgCategory;
	@BindView(R.id.rl_category)
	RelativeLayout mRlCategory;
	@BindView(R.id.txt_company)
	TextView mTxtCompany;
	@BindView(R.id.img_company)
	ImageView mImgCompany;
	@BindView(R.id.rl_company)
	RelativeLayout mRlCompany;
	@BindView(R.id.txt_search)
	TextView mSearch;
	@BindView(R.id.ll_filter)
	LinearLayout mLLFilter;
	@BindView(R.id.scroll_title)
	SyncHorizontalScrollView mScrollTitle;
	@BindView(R.id.scroll_content)
	SyncHorizontalScrollView mScrollContent;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRreshLayout;

	private Unbinder unbinder;
	/**
	 * Selected category IDs, each followed by a comma: IDs 3 and 7 give "3,7,". An empty builder
	 * means no category filter is applied.
	 */
	private StringBuilder categoryIds = new StringBuilder();
	/**
	 * Stays null until a warehouse group is chosen, and category selection is refused while it is
	 * empty.
	 */
	private String supplierGroupId;
	private BalanceFormPresenter presenter;
	private CategoryPopupWindow categoryPopup;
	private SupplierSelectWindow companyPopup;
	private HeaderMenuPopup filterPopup;
	private BalanceListAdapter adapter;
	private DatePickerPopup2 datePopup;
	/**
	 * Holds the selected month as "yyyy/MM", and getRequestBuilder slices it by fixed positions.
	 */
	private String month;
	/**
	 * Null until a search result is picked, and set to "" when the search is closed.
	 */
	private String goodsId;
	/**
	 * Built on first use and then reused, so its cue-word request keeps the group ID that was
	 * current when it was built.
	 */
	private SearchConfig searchConfig;

	/**
	 * The picker is created once and starts at today's date. Later opens reuse the same instance,
	 * and marking the time filter as selected closes the other filter popups.
	 */
	private void showDatePicker(View v) {
		if (datePopup == null) {
			datePopup = new DatePickerPopup2(this);
			datePopup.setDate(new Date());
			datePopup.setOnDateSelectListener(date -> onDateSelected(date));
		}
		datePopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
		setFilterSelected("time", true);
	}

	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Reads the row from the adapter field rather than the lambda's adapter parameter.
		BalanceDetailActivity.launch(this.adapter.getItem(position));
	}

	private void onExportClick(View v) {
		filterPopup.dismiss();
		presenter.exportBalance("");
	}

	/**
	 * The menu has a single export entry. It is supplied lazily, so the list is built when the
	 * popup asks for it.
	 */
	private List<HeaderMenuPopup.MenuItem2> buildMenuItems() {
		int resId = R.drawable.ic_purchase_add_export;
		return Arrays.asList(new HeaderMenuPopup.MenuItem2(resId, "导出品项余额表", v -> onExportClick(v)));
	}

	/**
	 * The popup is created on first use and anchored below the header's right icon, aligned to the
	 * end.
	 */
	private void showMenu(View v) {
		if (filterPopup == null) {
			filterPopup = new HeaderMenuPopup(this, () -> buildMenuItems());
		}
		filterPopup.showAsDropDownWithGravity(findViewById(R.id.img_right), Gravity.END);
	}

	// Highlights the given filter and closes the popups of the other filters
	private void setFilterSelected(String filter, boolean selected) {
		// Deselecting a filter only clears its own indicator. Selecting one clears the other two
		// and closes their popups, and the category popup is also reset whenever another filter
		// closes it. Any other filter name does nothing.
		switch (filter) {
			case "time":
				updateFilterIndicator(mTxtTime, mImgTime, selected);
				if (selected) {
					updateFilterIndicator(mTxtCategory, mImgCategory, false);
					updateFilterIndicator(mTxtCompany, mImgCompany, false);
					if (companyPopup != null) {
						companyPopup.dismiss();
					}
					if (categoryPopup != null) {
						categoryPopup.dismiss();
						categoryPopup.reset();
					}
				}
				break;

			case "category":
				updateFilterIndicator(mTxtCategory, mImgCategory, selected);
				if (selected) {
					updateFilterIndicator(mTxtCompany, mImgCompany, false);
					updateFilterIndicator(mTxtTime, mImgTime, false);
					if (datePopup != null) {
						datePopup.dismiss();
					}
					if (companyPopup != null) {
						companyPopup.dismiss();
					}
				}
				break;

			case "company":
				updateFilterIndicator(mTxtCompany, mImgCompany, selected);
				if (selected) {
					updateFilterIndicator(mTxtCategory, mImgCategory, false);
					updateFilterIndicator(mTxtTime, mImgTime, false);
					if (datePopup != null) {
						datePopup.dismiss();
					}
					if (categoryPopup != null) {
						categoryPopup.dismiss();
						categoryPopup.reset();
					}
				}
				break;

			default:
				break;
		}
	}

	/**
	 * A selected filter flips its arrow by rotating it -180 degrees, and a deselected one returns
	 * it to 0.
	 */
	private void updateFilterIndicator(TextView textView, ImageView indicator, boolean selected) {
		textView.setSelected(selected);
		indicator.setRotation(selected ? -180 : 0);
		indicator.setSelected(selected);
	}

	private SearchConfig buildSearchConfig() {
		if (searchConfig != null) {
			return searchConfig;
		}
		SearchConfig.FragmentParam param = new SearchConfig.FragmentParam();
		CueWordsReq req = new CueWordsReq();
		req.setReqSource("warehourse");
		req.setSupplierGroupID(supplierGroupId);
		param.setKeyword("商品");
		param.setCueWordsReq(req);
		param.setHint("您可以根据关键字来搜索商品");
		param.setShowCueWords(false);
		param.setShowSearchBar(true);

		searchConfig = new SearchConfig();
		searchConfig.setAction(SearchConfig.SearchAction.GO_BACK);
		searchConfig.setKeyword("搜索您要找的商品");
		searchConfig.setFragmentParams(Arrays.asList(param));
		return searchConfig;
	}

	/**
	 * month must be set before the presenter starts, since getRequestBuilder calls substring on it
	 * and a null month would throw. The view is attached before start so the presenter has a
	 * target for its callbacks.
	 */
	private void initData() {
		month = DateUtils.format(new Date(), "yyyy/MM");
		mTxtTime.setText(month);
		presenter = BalanceFormPresenterImpl.newInstance();
		presenter.attachView(this);
		presenter.start();
	}

	private void bindCategoryClick() {
		mRlCategory.setOnClickListener(v -> onCategoryClick(v));
	}

	private void bindCompanyClick() {
		mRlCompany.setOnClickListener(v -> onCompanyClick(v));
	}

	private void bindTimeClick() {
		mRlTime.setOnClickListener(v -> showDatePicker(v));
	}

	/**
	 * The adapter starts with no data. Pull-to-refresh reloads the first page, and load-more
	 * requests the next page.
	 */
	private void initList() {
		adapter = new BalanceListAdapter(this, null);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
		mRreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				presenter.loadNextPage();
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				presenter.reloadFirstPage();
			}
		});

		// The header and the content are linked in both directions, so a horizontal scroll in
		// either one moves the other.
		mScrollTitle.setScrollView(mScrollContent);
		mScrollContent.setScrollView(mScrollTitle);
	}

	/**
	 * Runs before initData, so the click and refresh listeners exist before the presenter is
	 * started.
	 */
	private void initViews() {
		mHeaderBar.setRightBtnClick(view -> showMenu(view));
		bindTimeClick();
		bindCategoryClick();
		bindCompanyClick();
		initList();
	}

	private void onEmptyRetry(View view) {
		presenter.refreshList();
	}

	/**
	 * Rebuilds the ID list from scratch. For categories A (ID 3) and B (ID 7), categoryIds becomes
	 * "3,7," and the label reads "A...". An empty selection clears the IDs and restores the
	 * default label. The list then refreshes and the category indicator is cleared.
	 */
	private void onCategorySelected(List<WarehourseCategory.ProductCategoryBean> categories) {
		categoryIds.setLength(0);
		if (categories.size() > 0) {
			for (WarehourseCategory.ProductCategoryBean bean : categories) {
				categoryIds.append(bean.getCategoryID()).append(",");
			}
			mTxtCategory.setText(categories.get(0).getCategoryName() + "...");
		} else {
			mTxtCategory.setText("商品分类");
		}
		presenter.refreshList();
		setFilterSelected("category", false);
	}

	/**
	 * Two conditions must hold. A warehouse group must already be chosen, and the popup must
	 * exist, which is only true once showCategories has been called; otherwise the tap is ignored.
	 */
	private void onCategoryClick(View view) {
		if (TextUtils.isEmpty(supplierGroupId)) {
			showToast("请先选择代仓公司");
			return;
		}
		if (categoryPopup == null) {
			return;
		}
		categoryPopup.showBelowView(mLLFilter);
		setFilterSelected("category", true);
	}

	private void onCompanyClick(View view) {
		// companyPopup only exists after showWarehouseGroups has run, so taps before that are
		// ignored.
		if (companyPopup == null) {
			return;
		}
		companyPopup.showBelowView(mLLFilter);
	}

	/**
	 * The indicator is cleared first. month then takes the same "yyyy/MM" text as the label, and
	 * the list is reloaded.
	 */
	private void onDateSelected(Date date) {
		setFilterSelected("time", false);
		String text = DateUtils.format(date, "yyyy/MM");
		mTxtTime.setText(text);
		month = text;
		presenter.refreshList();
	}


	@Override
	public void loadCategories() {
		if (categoryPopup != null) {
			mTxtCategory.setText("商品分类");
			categoryPopup.setCategories(new ArrayList<>());
		}
	}

	@Override
	public void showWarehouseGroups(List<WareHouseGroupBean> groups) {
		companyPopup =new SupplierSelectWindow(this, groups, new SupplierSelectWindow.SupplierCallback<WareHouseGroupBean>() {
			@Override
			public void onSearch(String keyword) {
				SupplierCallbackDefaults.onSearch(this, keyword);
			}

			@Override
			public void onShow() {
				setFilterSelected("company", true);
			}

			@Override
			public void onDismiss() {
				setFilterSelected("company", false);
			}

			@Override
			public boolean hasSelectAll() {
				return false;
			}

			@Override
			public boolean isSearchable() {
				return SupplierCallbackDefaults.isSearchable(this);
			}

			@Override
			public boolean isMultiSelect() {
				return false;
			}

			@Override
			public void onConfirm(List<Integer> indexList) {
				// With single selection the chosen group is the first index. An empty index list
				// would throw here.
				WareHouseGroupBean bean = groups.get(indexList.get(0));
				supplierGroupId = bean.getGroupID();
				mTxtCompany.setText(bean.getGroupName());
				// Choosing a new group drops any category filter before the list and the
				// categories are reloaded for that group.
				categoryIds = new StringBuilder();
				presenter.refreshList();
				presenter.loadCategories();
			}

			@Override
			public String getSearchHint() {
				return SupplierCallbackDefaults.getSearchHint(this);
			}

			@Override
			public String getName(WareHouseGroupBean item) {
				return item.getGroupName();
			}
		});
		// Sets the default group and loads its data before marking position 0 as selected in the
		// popup.
		if (groups.size() > 0) {
			supplierGroupId = groups.get(0).getGroupID();
			mTxtCompany.setText(groups.get(0).getGroupName());
			presenter.loadCategories();
			presenter.loadBalanceList(true);
			companyPopup.selectPosition(0);
		}
	}

	@Override
	public String getSupplierGroupId() {
		return supplierGroupId;
	}

	@Override
	public void showCategories(List<WarehourseCategory.ProductCategoryBean> categories) {
		// The first call creates the popup with the selection callback, and later calls only
		// replace its categories.
		if (categoryPopup == null) {
			categoryPopup = new CategoryPopupWindow(this, categories, list -> onCategorySelected(list));
		} else {
			categoryPopup.setCategories(categories);
		}
	}

	@Override
	public void showLoadError() {
		// Clearing the data makes the adapter show this retry view, whose button calls
		// refreshList.
		adapter.setEmptyView(EmptyView.builder(this).setRetryListener(view -> onEmptyRetry(view)).build());
		adapter.setNewData(null);
	}

	@Override
	public void showBalanceList(List<WarehourseBalanceListResp.RecordBean> list) {
		// A value above 1 means this result is a further page, so its rows are appended. Otherwise
		// it replaces the list and sets the "empty" placeholder.
		if (presenter.getFirstPage() > 1) {
			adapter.addData(list);
		} else {
			adapter.setNewData(list);
			adapter.setEmptyView(EmptyView.builder(this).setTipsTitle2("喔唷，居然是「 空 」的").build());
		}
		// A short page turns off load-more. With a page size of 20, a result of 12 rows disables
		// it, while 20 rows keeps it on.
		mRreshLayout.setEnableLoadMore (list.size() >= presenter.getPageSize());
	}

	/**
	 * In "yyyy/MM", substring(0, 4) is the four-digit year, index 4 is the slash and substring(5,
	 * 7) is the two-digit month. categoryIds is sent as it stands, trailing comma included, and
	 * goodsId may be null.
	 */
	@Override
	public BaseMapReq.Builder getRequestBuilder() {
		// month is formatted as yyyy/MM
		return BaseMapReq.newBuilder()
				.put("categoryIDs", categoryIds.toString())
				.put("yearID", month.substring(0, 4))
				.put("month", month.substring(5, 7))
				.put("supplierGroupID", supplierGroupId)
				.put("goodsIDs", goodsId);
	}

	@OnClick({R.id.fl_search, R.id.img_search_close})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fl_search:
				// Opens the search page with request code 100, and onActivityResult handles the
				// reply under the same code.
				RouterUtils.navigateWithParcelableForResult("/activity/searchPage", this, 100, buildSearchConfig());
				break;

			case R.id.img_search_close:
				// Closing the search shows the search bar again, clears the product filter and
				// reloads the list.
				mFlSearch.setVisibility(View.VISIBLE);
				mFlSearchResult.setVisibility(View.GONE);
				mSearch.setText("");
				goodsId = "";
				presenter.refreshList();
				break;
			default:break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only replies to the search request are handled. A cancelled or failed search leaves the
		// current filter as it is, and a successful one filters by the chosen product.
		if (requestCode == 100) {
			if (resultCode != RESULT_OK) {
				return;
			}
			CueWordsResp item = data.getParcelableExtra("result");
			mFlSearch.setVisibility(View.GONE);
			mFlSearchResult.setVisibility(View.VISIBLE);
			mSearch.setText(item.getGoodsName());
			goodsId = item.getGoodsID();
			presenter.refreshList();
		}
	}

	/**
	 * Views are bound before initViews wires listeners on them, and initData starts the presenter
	 * last.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_warehourse_balance_form);
		unbinder = ButterKnife.bind(this);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		// Stops both the refresh and the load-more animations, whichever of the two started the
		// load.
		mRreshLayout.finishRefresh();
		mRreshLayout.finishLoadMore();
	}
}
