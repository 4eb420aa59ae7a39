/*
 * Shows the goods price list with supplier, category and effective-date filters, and also serves
 * as a search results page. Each filter opens a window below the divider and rotates its arrow
 * while open. On selection it stores the chosen value as a view tag and asks the presenter to
 * reload. The presenter reads those tags back through the GoodsPriceView getters, so labels and
 * tags hold all filter state. Supplier groups are cached on PriceManagerActivity and shared
 * through getCachedSupplierGroups and syncSupplierGroups.
 */
package com.pelvatix.citymall.app.pricemanager.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.pricemanager.BasePriceManagerFragment;
import com.pelvatix.citymall.app.pricemanager.PriceManagerActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.collect.CollectAllPopup;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.pelvatix.citymall.wigdet.pricemanager.CategoryFilterWindow;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/fragment/user/priceManager/goods")
public class GoodsPriceFragment extends BasePriceManagerFragment implements GoodsPriceView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.txt_supplier)
    TextView mTxtSupplier;
    @BindView(R.id.img_supplier)
    ImageView mImgSupplier;
    @BindView(R.id.txt_category)
    TextView mTxtCategory;
    @BindView(R.id.img_category)
    ImageView mImgCategory;
    @BindView(R.id.txt_effectDate)
    TextView mTxtEffectDate;
    @BindView(R.id.img_effectDate)
    ImageView mImgEffectDate;
    @BindView(R.id.view_divider)
    View mViewDivider;

    private GoodsPricePresenter presenter;

    private GoodsPriceListAdapter listAdapter;

    private CollectAllPopup<QuotationSupplierResp.GroupListBean> supplierPicker;
    private CategoryFilterWindow categoryPicker;
    private DateRangePicker datePicker;

    /**
     * The presenter is created and attached here, before any view exists, so it outlives view
     * recreation; loading starts only in loadData.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = QuotationGoodsPresenter.newInstance();
        presenter.attachView(this);
    }

    /**
     * Called by the lazy base when the page should load, not at creation.
     */
    @Override
    protected void loadData() {
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_price_manager_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    /**
     * Set in createView and released in onDestroyView; valid only between those two calls.
     */
    Unbinder unbinder;

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 5 dp item spacing is converted to pixels for the current density.
        mRecyclerview.addItemDecoration(new LineItemDecoration(DensityUtils.dip2px(getContext(), 5.0F)));
        // Starts with no data; rows arrive through showGoodsList.
        listAdapter = new GoodsPriceListAdapter(null);
        // Tapping a row opens the detail screen with that row's bean; a null item is ignored.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            PriceGoodsResp.ProductListBean bean = (PriceGoodsResp.ProductListBean) adapter.getItem(position);
            if (bean != null) {
                RouterUtils.navigateWithParcelable("/activity/user/priceManager/goods/detail", bean);
            }
        });
        mRecyclerview.setAdapter(listAdapter);
        // Search mode hides the whole filter bar, so the filter tags stay unset and the getters
        // return their defaults.
        if (isSearchMode()) {
            rootView.findViewById(R.id.rl_filter).setVisibility(View.GONE);
        }
    }

    /************** 供应商过滤 ***************/
    @Override
    public List<QuotationSupplierResp.GroupListBean> getCachedSupplierGroups() {
        if (getActivity() instanceof PriceManagerActivity) {
            return ((PriceManagerActivity) getActivity()).getSupplierGroups();
        }
        return null;
    }

    @Override
    public void syncSupplierGroups(List<QuotationSupplierResp.GroupListBean> groups) {
        if (getActivity() instanceof PriceManagerActivity) {
            ((PriceManagerActivity) getActivity()).setSupplierGroups(groups);
        }
    }

    /**
     * The popup is built once with the groups from the first call. Later calls reuse it and only
     * show it again.
     */
    @Override
    public void showSupplierPicker(List<QuotationSupplierResp.GroupListBean> groups) {
        if (supplierPicker == null) {
            supplierPicker = new CollectAllPopup<>(getActivity(), QuotationSupplierResp.GroupListBean::getGroupName);
            supplierPicker.setItems(groups);
            supplierPicker.setSelectionCallback(this::onSupplierSelected);
            supplierPicker.setOnDismissListener(this::resetSupplierArrow);
        }
        supplierPicker.showBelowView(mViewDivider);
    }

    /**
     * The group named "全部" resets the label to the default supplier title but still stores its ID
     * as the tag.
     */
    private void onSupplierSelected(QuotationSupplierResp.GroupListBean bean) {
        if (TextUtils.equals(bean.getGroupName(), "全部")) {
            mTxtSupplier.setText("供应商");
        } else {
            mTxtSupplier.setText(bean.getGroupName());
        }
        mTxtSupplier.setTag(bean.getGroupID());
        presenter.loadGoods();
    }

    private void resetSupplierArrow() {
        mTxtSupplier.setSelected(false);
        mImgSupplier.setSelected(false);
        mImgSupplier.setRotation(0);
    }

    /**
     * Marks the filter as open, then asks the presenter for suppliers with openPicker true. The
     * popup appears only when showSupplierPicker is called.
     */
    private void openSupplierFilter() {
        mTxtSupplier.setSelected(true);
        mImgSupplier.setSelected(true);
        mImgSupplier.setRotation(-180);
        presenter.loadSuppliers(true);
    }

    /************** 分类过滤 ***************/
    @Override
    public String getCategoryIds() {
        // Returns an empty string when no category is chosen or the view is gone; otherwise it
        // returns the comma-joined IDs.
        return mTxtCategory != null && mTxtCategory.getTag() != null ? (String) mTxtCategory.getTag() : "";
    }

    public void openCategoryFilter() {
        mTxtCategory.setSelected(true);
        mImgCategory.setSelected(true);
        mImgCategory.setRotation(-180);
        if (categoryPicker == null) {
            categoryPicker = new CategoryFilterWindow(getActivity());
            categoryPicker.setOnConfirmListener(this::onCategorySelected);
            categoryPicker.setOnDismissListener(this::resetCategoryArrow);
        }
        categoryPicker.showBelowView(mViewDivider);
    }

    /**
     * Takes a raw List because the window's callback is untyped, and its elements are cast to
     * ProductCategory. An empty selection resets the label and stores a null tag. Example:
     * categories A with ID 3 and B with ID 7 give the label "A,B" and the tag "3,7".
     */
    private void onCategorySelected(List categories) {
        String categoryNames = null;
        String categoryIds = null;
        if (CollectionUtils.isEmpty(categories)) {
            mTxtCategory.setText("分类");
        } else {
            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (ProductCategory category : (List<ProductCategory>) categories) {
                names.add(category.getCategoryName());
                ids.add(String.valueOf(category.getCategoryID()));
            }
            categoryNames = TextUtils.join(",", names);
            categoryIds = TextUtils.join(",", ids);
            mTxtCategory.setText(categoryNames);
        }
        mTxtCategory.setTag(categoryIds);
        presenter.loadGoods();
    }

    private void resetCategoryArrow() {
        mTxtCategory.setSelected(false);
        mImgCategory.setSelected(false);
        mImgCategory.setRotation(0);
    }

    /************** 日期过滤 ***************/
    public void openDateFilter() {
        mTxtEffectDate.setSelected(true);
        mImgEffectDate.setSelected(true);
        mImgEffectDate.setRotation(-180);
        if (datePicker == null) {
            datePicker = new DateRangePicker(getActivity());
            datePicker.setOnRangeSelectedListener(this::onDateRangeSelected);
            datePicker.setOnDismissListener(this::resetDateArrow);
        }
        datePicker.showBelow(mViewDivider);
    }

    /**
     * Both ends null clears the range, and both ends set stores it. A range with only one end set
     * changes nothing and does not reload. The label shows two lines in yyyy.MM.dd, while the tags
     * hold yyyyMMdd for the request.
     */
    private void onDateRangeSelected(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
        // Cleared tags are empty strings, not null, so getStartDate returns an empty string after
        // a clear but null before any selection.
        if (start == null && end == null) {
            mTxtEffectDate.setText("生效期限");
            mTxtEffectDate.setTag(R.id.date_start, "");
            mTxtEffectDate.setTag(R.id.date_end, "");
            presenter.loadGoods();
        } else if (start != null && end != null) {
            // The calendar library's dates are converted through milliseconds to
            // java.util.Calendar for formatting.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(start.getTimeInMillis());
            String startText = DateUtils.format(startCalendar.getTime(), "yyyy.MM.dd");

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(end.getTimeInMillis());
            String endText = DateUtils.format(endCalendar.getTime(), "yyyy.MM.dd");

            mTxtEffectDate.setText(String.format("%s\n%s", startText, endText));
            mTxtEffectDate.setTag(R.id.date_start, DateUtils.format(startCalendar.getTime(), "yyyyMMdd"));
            mTxtEffectDate.setTag(R.id.date_end, DateUtils.format(endCalendar.getTime(), "yyyyMMdd"));
            presenter.loadGoods();
        }
    }

    private void resetDateArrow() {
        mTxtEffectDate.setSelected(false);
        mImgEffectDate.setSelected(false);
        mImgEffectDate.setRotation(0);
    }

    @Override
    public String getStartDate() {
        // Null when no date was ever picked or the view is gone.
        return mTxtEffectDate != null && mTxtEffectDate.getTag(R.id.date_start) != null ? (String) mTxtEffectDate.getTag(R.id.date_start) : null;
    }

    @Override
    public String getEndDate() {
        return mTxtEffectDate != null && mTxtEffectDate.getTag(R.id.date_end) != null ? (String) mTxtEffectDate.getTag(R.id.date_end) : null;
    }

    @Override
    public String getSupplierId() {
        // The tag holds the chosen group ID; this is null before any supplier is picked.
        return mTxtSupplier != null && mTxtSupplier.getTag() != null ? (String) mTxtSupplier.getTag() : null;
    }

    @Override
    public void showError(UseCaseException exception) {
        super.showError(exception);
        if (exception.getLevel() == UseCaseException.ErrorLevel.NET) {
            EmptyView.EmptyViewBuilder builder = EmptyView.builder(getActivity());
            builder.setNetError2(true);
            builder.setRetryListener(this::onEmptyViewRetry);
            listAdapter.setEmptyView(builder.build());
        }
    }

    @Override
    public void showGoodsList(List<PriceGoodsResp.ProductListBean> goods) {
        // The placeholder is set after the data, so it shows only when the list is empty. It also
        // replaces any retry view set by showError.
        listAdapter.setNewData(goods);
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(getActivity());
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        listAdapter.setEmptyView(builder.build());
    }

    @Override
    protected void sendEmailExport(String to) {
        presenter.sendEmail(to);
    }

    @Override
    public void reloadData() {
        presenter.loadGoods();
    }

    /**
     * One handler serves the three filter bars, chosen by view id.
     */
    @OnClick({R.id.ll_supplier, R.id.ll_category, R.id.ll_effectDate})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_supplier) {
            openSupplierFilter();
        } else if (i == R.id.ll_category) {
            openCategoryFilter();
        } else if (i == R.id.ll_effectDate) {
            openDateFilter();
        }
    }

    /**
     * Retry reloads with the current filters.
     */
    private void onEmptyViewRetry(View view) {
        presenter.loadGoods();
    }
}
