/*
 * Shows the user's collected products in a refreshable list with two filter dropdowns: a category
 * popup and an all/valid/invalid popup. A manage mode lets the user select items to remove or
 * purchase. The fragment forwards taps and refreshes to CollectProductPresenter, and the
 * CollectProductView methods it implements let the presenter fill the list or popups and read the
 * current filters. Filter state lives in the header TextViews, where the text is the shown label
 * and the tag is the filter value. Selection and edit flags live on each ProductBean, so every
 * bulk action walks the adapter's data and then redraws.
 */
package com.pelvatix.citymall.app.collect.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.collect.product.adapter.CollectProductListAdapter;
import com.pelvatix.citymall.app.collect.search.BaseCollectFragment;
import com.pelvatix.citymall.app.collect.search.CollectSearchActivity;
import com.pelvatix.citymall.app.main.cart.CartListUtils;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.collect.CollectProductResp;
import com.pelvatix.citymall.bean.collect.CollectProductTabResp;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.pelvatix.citymall.wigdet.collect.CollectAllPopup;
import com.pelvatix.citymall.wigdet.collect.CollectCategoryPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/fragment/user/collect/product")
public class CollectProductFragment extends BaseCollectFragment
        implements CollectProductView , ListAdapter.OnSpecChangeListener,
        ListAdapter.OnSelectChangeListener {

    /**
     * Set in createView and used in onDestroyView to drop the view bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.txt_category)
    TextView mTxtCategory;
    @BindView(R.id.img_category)
    ImageView mImgCategory;
    @BindView(R.id.txt_all) TextView mTxtAll;
    @BindView(R.id.img_all) ImageView mImgAll;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_all) CheckBox mCbAll;
    @BindView(R.id.txt_cancel) TextView mTxtCancel;
    @BindView(R.id.txt_purchase) TextView mTxtPurchase;
    @BindView(R.id.rl_bottom) CardView mRlBottom;
    @BindView(R.id.txt_manager) TextView mTxtManager;

    /**
     * Created in initViews; it holds the ProductBeans whose select and edit flags drive selection
     * and manage mode.
     */
    private CollectProductListAdapter adapter;
    private CollectProductPresenter presenter;
    /**
     * Both popups are built on first use and kept until resetFilters clears them, so their items
     * reflect the response that created them.
     */
    private CollectCategoryPopup categoryPopup;
    private CollectAllPopup<ItemSelectBean> allPopup;

    /**
     * Select-all listener installed by showProducts. Checking the box selects every loaded item,
     * and unchecking it clears them.
     */
    private void onCheckAllReloaded(CompoundButton buttonView, boolean isChecked) {
        setAllItemsSelected(isChecked);
    }

    /**
     * Despite the name, true only resets the all-filter header's highlight and arrow. False also
     * clears the category popup's selection and puts the category header back to its default label
     * with no tag, so getCategoryId then returns null.
     */
    private void collapseDropdowns(boolean onlyForAll) {
        mTxtAll.setSelected(false);
        mImgAll.setSelected(false);
        mImgAll.setRotation(0);

        if (!onlyForAll) {
            if (categoryPopup != null) {
                categoryPopup.clearSelection();
            }

            mTxtCategory.setText("分类");
            mTxtCategory.setTag(null);
            mTxtCategory.setSelected(false);
            mImgCategory.setSelected(false);
            mImgCategory.setRotation(0);
        }
    }

    /**
     * The mirror of collapseDropdowns. True resets only the category header's highlight and arrow.
     * False also moves the all popup back to its first item and restores the all header's default
     * label with no tag, so getAllFilterValue falls back to "0".
     */
    private void collapseAllDropdown(boolean onlyForCategory) {
        mTxtCategory.setSelected(false);
        mImgCategory.setSelected(false);
        mImgCategory.setRotation(0);

        if (!onlyForCategory) {
            if (allPopup != null) {
                allPopup.selectFirstItem();
            }

            mTxtAll.setText("全部");
            mTxtAll.setTag(null);
            mTxtAll.setSelected(false);
            mImgAll.setSelected(false);
            mImgAll.setRotation(0);
        }
    }

    /**
     * Does nothing when the list is empty; otherwise it sets every bean's flag and redraws once at
     * the end.
     */
    private void setAllItemsSelected(boolean isChecked) {
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            for (ProductBean bean : adapter.getData()) {
                bean.setSelect(isChecked);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty selection shows a toast and returns without calling the presenter.
     */
    private void purchaseSelected() {
        List<ProductBean> products = getSelectedProducts();
        if (CollectionUtils.isEmpty(products)) {
            showToast("您还没有选择任何商品");
            return;
        }

        presenter.purchaseProducts(products);
    }

    /**
     * Highlights the header, flips its arrow by -180 degrees and asks the presenter for tab data
     * with request type 2; the popup itself is shown by showAllFilterItems.
     */
    private void showAllFilter() {
        mTxtAll.setSelected(true);
        mImgAll.setSelected(true);
        mImgAll.setRotation(-180);
        presenter.queryTabs(2);
    }

    /**
     * Uses the same empty check as purchaseSelected, then asks the presenter to uncollect the
     * selected beans.
     */
    private void removeSelected() {
        List<ProductBean> products = getSelectedProducts();
        if (CollectionUtils.isEmpty(products)) {
            showToast("您还没有选择任何商品");
            return;
        }

        presenter.cancelCollect(products);
    }

    /**
     * Category counterpart of showAllFilter, using request type 1; the popup is shown by
     * showCategoryTabs.
     */
    private void showCategoryFilter() {
        mTxtCategory.setSelected(true);
        mImgCategory.setSelected(true);
        mImgCategory.setRotation(-180);
        presenter.queryTabs(1);
    }

    /**
     * The header text itself is the mode state. While it reads the manage label, a tap switches to
     * the done label, shows the bottom action bar and puts every item in edit mode; the next tap
     * reverses all three.
     */
    private void toggleManagerMode() {
        if (TextUtils.equals(mTxtManager.getText().toString(), "管理")) {
            mTxtManager.setText("完成");
            mRlBottom.setVisibility(View.VISIBLE);
            setAllItemsEditable(true);
        } else {
            mTxtManager.setText("管理");
            mRlBottom.setVisibility(View.GONE);
            setAllItemsEditable(false);
        }
    }

    private void setAllItemsEditable(boolean isEditable) {
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            for (ProductBean bean : adapter.getData()) {
                bean.setEdit(isEditable);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list holding the same bean objects as the adapter; it is empty when nothing is
     * loaded or selected.
     */
    private List<ProductBean> getSelectedProducts() {
        List<ProductBean> products = new ArrayList<>();
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            for (ProductBean bean : adapter.getData()) {
                if (bean.isSelect()) {
                    products.add(bean);
                }
            }
        }

        return products;
    }

    private void initViews() {
        mCbAll.setOnCheckedChangeListener(this::onCheckAllToggled);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // Watches the activity's content view for keyboard changes; if the fragment has no
        // activity, the adapter gets null instead.
        KeyboardStateWatcher watcher
                = getActivity() != null ? new KeyboardStateWatcher(
                getActivity().findViewById(android.R.id.content)) : null;

        // The adapter starts with no data, and the fragment is passed for both listener
        // parameters.
        adapter = new CollectProductListAdapter(getActivity(), null, watcher, this, this);
        // A tap opens product detail with the bean's product ID; a null item is ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProductBean bean = (ProductBean) adapter.getItem(position);
            if (bean != null) {
                RouterUtils.navigateWithObject("/activity/product/productDetail",
                        bean.getProductID());
            }
        });
        EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(getActivity());
        emptyBuilder.setTipsTitle2("您还没有收藏商品~");
        adapter.setEmptyView(emptyBuilder.build());
        mRecyclerview.setAdapter(adapter);
        // Inside the search screen the filter bar is hidden.
        if (isSearchMode()) {
            hideFilterBar();
        }
    }

    /**
     * Select-all listener reattached by onSelectionChanged; it behaves the same as the other two.
     */
    private void onCheckAllSynced(CompoundButton buttonView, boolean isChecked) {
        setAllItemsSelected(isChecked);
    }

    /**
     * Initial select-all listener. showProducts later replaces it with onCheckAllReloaded and
     * onSelectionChanged with onCheckAllSynced, and all three select or clear every item.
     */
    private void onCheckAllToggled(CompoundButton buttonView, boolean isChecked) {
        setAllItemsSelected(isChecked);
    }

    /**
     * Pull-to-refresh reloads without the loading indicator; hideLoading ends the refresh
     * animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadProducts(false);
    }

    /**
     * Choosing an all-filter item first resets the category filter to its default. It then skips
     * reloading when the chosen label equals the one already shown, e.g. picking the total item
     * again.
     */
    private void onAllFilterSelected(ItemSelectBean item) {
        collapseDropdowns(false);
        String title = item.getName();
        if (TextUtils.equals(mTxtAll.getText().toString(), title)) {
            return;
        }

        mTxtAll.setText(title);
        // The item's value ("0", "2" or "1" as set in showAllFilterItems) becomes the tag that
        // getAllFilterValue reads.
        mTxtAll.setTag(item.getValue());
        presenter.loadProducts(true);
    }

    /**
     * Dismissing the popup only un-highlights the all header; the chosen filter stays.
     */
    private void onAllFilterDismissed() {
        collapseDropdowns(true);
    }

    /**
     * Picking a category closes the popup and resets the all filter to its default before
     * comparing labels.
     */
    private void onCategorySelected(CollectProductTabResp.CategoryInfoBean info) {
        categoryPopup.dismiss();
        collapseAllDropdown(false);

        // The label is the name plus the count, e.g. a name of Fruit with 12 items gives
        // Fruit(12); a match with the current label means no reload.
        String title = String.format(
                Locale.getDefault(),
                "%s(%d)",
                info.getCategoryThreeName(),
                info.getCategoryThreeNum()
        );
        // same as before
        if (TextUtils.equals(title, mTxtCategory.getText().toString())) {
            return;
        }

        mTxtCategory.setText(title);
        // The category id is stored as the tag, where getCategoryId reads it for the next load.
        mTxtCategory.setTag(info.getCategoryThreeID());
        presenter.loadProducts(true);
    }

    /**
     * Only the category header's highlight is reset; the chosen category stays.
     */
    private void onCategoryDismissed() {
        collapseAllDropdown(true);
    }

    @Override
    public void showCategoryTabs(CollectProductTabResp resp) {
        // The popup is built once from the first response. Later calls reuse it and ignore resp
        // until resetFilters nulls it.
        if (categoryPopup == null) {
            categoryPopup = new CollectCategoryPopup(getActivity(),
                    resp.getCategoryInfo());

            categoryPopup.setSelectListener(this::onCategorySelected);
            categoryPopup.setOnDismissListener(this::onCategoryDismissed);
        }

        categoryPopup.showBelowView(mTxtCategory);
    }

    @Override
    public void onSelectionChanged() {
        // an empty or missing list counts as all selected
        boolean isAllSelected = true;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            for (ProductBean bean : adapter.getData()) {
                if (!bean.isSelect()) {
                    isAllSelected = false;
                    break;
                }
            }
        }

        // The listener is removed while the box is updated so that deselecting one item can
        // uncheck the box without the listener clearing every other item's selection. Afterwards
        // onCheckAllSynced is attached again.
        mCbAll.setOnCheckedChangeListener(null);
        mCbAll.setChecked(isAllSelected);
        mCbAll.setOnCheckedChangeListener(this::onCheckAllSynced);
        adapter.notifyDataSetChanged();
    }

    /**
     * True only when the hosting activity is CollectSearchActivity; it is false while detached,
     * since getActivity() is then null.
     */
    @Override
    public boolean isSearchMode() {
        return getActivity() instanceof CollectSearchActivity;
    }

    /**
     * Each new result leaves manage mode: the label returns to manage and the bottom bar hides.
     */
    @Override public void showProducts(CollectProductResp resp) {
        mTxtManager.setText("管理");
        mRlBottom.setVisibility(View.GONE);

        // The box is unchecked with its listener detached, so the old items are not walked, and
        // then onCheckAllReloaded is attached.
        mCbAll.setOnCheckedChangeListener(null);
        mCbAll.setChecked(false);
        mCbAll.setOnCheckedChangeListener(this::onCheckAllReloaded);

        // A null response clears the list, leaving the adapter's empty view showing.
        if (resp != null) {
            adapter.setNewData(resp.getRecords());
        } else {
            adapter.setNewData(null);
        }
    }

    /**
     * Returns the category id stored as the header's tag, or null when none is chosen or the views
     * are unbound.
     */
    @Override
    public String getCategoryId() {
        return mTxtCategory != null && mTxtCategory.getTag() != null ?
                (String) mTxtCategory.getTag() : null;
    }

    /**
     * Drops both popups so that the next time they are shown they are rebuilt from the next tab
     * response with fresh counts. Both headers go back to their default labels with no tags.
     */
    @Override public void resetFilters() {
        categoryPopup = null;
        allPopup = null;
        mTxtCategory.setText("分类");
        mTxtCategory.setTag(null);
        mTxtAll.setText("全部");
        mTxtAll.setTag(null);
    }

    /**
     * Builds three options whose values are "0" for all, "2" for valid and "1" for invalid, with
     * counts from the first response; e.g. a total of 8 puts (8) in the first label.
     */
    @Override
    public void showAllFilterItems(CollectProductTabResp resp) {
        if (allPopup == null) {
            List<ItemSelectBean> items = new ArrayList<>();
            items.add(new ItemSelectBean("全部商品(" + resp.getTotal() + ")", "0"));
            items.add(new ItemSelectBean("有效商品(" + resp.getEffectNum() + ")", "2"));
            items.add(new ItemSelectBean("失效商品(" + resp.getInvalidNum() + ")", "1"));

            allPopup = new CollectAllPopup<>(getActivity(), ItemSelectBean::getName);
            allPopup.setItems(items);
            allPopup.setSelectionCallback(this::onAllFilterSelected);
            allPopup.setOnDismissListener(this::onAllFilterDismissed);
        }

        allPopup.showBelowView(mTxtAll);
    }

    /**
     * Redraws the current items without reloading; onResume calls it each time the fragment
     * returns to the foreground.
     */
    @Override public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Spec changes reported by the adapter are handed to CartListUtils together with this
     * fragment.
     */
    @Override public void onSpecsSelectChanged(List list) {
        CartListUtils.updateSpecs(this, list);
    }

    /**
     * Used in search mode by initViews.
     */
    public void hideFilterBar() {
        setViewVisible(R.id.rl_filter, false);
    }

    /**
     * A missing tag or unbound views fall back to "0", the same value as the first all-filter
     * option.
     */
    @Override public String getAllFilterValue() {
        return mTxtAll != null && mTxtAll.getTag() != null ?
                (String) mTxtAll.getTag() : "0";
    }

    /**
     * Base-class load hook that reloads the list with the loading indicator shown.
     */
    @Override protected void loadData2() {
        presenter.loadProducts(true);
    }

    /**
     * Spec quantity changes go straight to the presenter.
     */
    @Override public void onSpecIncrease(ProductBean.SpecsBean item) {
        presenter.increaseSpec(item);
    }

    @Override public void onSpecRemove(ProductBean.SpecsBean item) {
        presenter.removeSpec(item);
    }

    /**
     * Another base-class load hook; it only starts the presenter.
     */
    @Override protected void loadData() {
        presenter.start();
    }

    /**
     * The presenter is created and attached here, before the view is created, so it already exists
     * when initViews' listeners and the load hooks call it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = CollectProductPresenter2.newInstance();
        presenter.attachView(this);
    }

    /**
     * unbind clears every bound view field, so no view may be touched after this; the adapter is
     * released as well.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * Bound through the view binding, which debounces taps, and dispatched by view id.
     */
    @OnClick({
            R.id.ll_category, R.id.ll_all, R.id.txt_cancel, R.id.txt_purchase,
            R.id.txt_manager,
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                showCategoryFilter();
                break;
            case R.id.ll_all:
                showAllFilter();
                break;
            case R.id.txt_cancel:
                removeSelected();
                break;
            case R.id.txt_purchase:
                purchaseSelected();
                break;
            case R.id.txt_manager:
                toggleManagerMode();
                break;
        }
    }

    /**
     * Inflates the layout without attaching it, binds views, then sets up listeners and the
     * adapter; rootView is inherited from the base class.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collect_product,
                container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * Also ends any pull-to-refresh animation, so both loading paths finish through this one call.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
    }
}
