/*
 * Shows the own-hall catalogue: a top row of first-level categories, a left column of third-level
 * ones, sort radio buttons, and a paged product list with per-spec cart controls. Selection lives
 * in each category item's checked flag. getCategoryId, getCategoryThreeId and getOrderField read
 * it back and return null when the matching control is hidden. reloadData starts the presenter.
 * showCategories rebuilds the top row, and setHasActivity can add a promotional entry with ID 0.
 * That entry puts the screen in a simple mode that hides the left list and the sort group.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.collect.product.adapter.CollectProductListAdapter;
import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.app.main.cart.CartListUtils;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.BaseLoadFragment;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.event.RefreshProductEvent;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.ProductCategoryDao;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.widgets.MainTitleBar;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OwnHallFragment extends BaseLoadFragment implements
        OwnHallView,
        ListAdapter.OnSpecChangeListener {
    @BindView(R.id.foh_title_bar)
    MainTitleBar mTitleBar;
    @BindView(R.id.foh_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.foh_top_list)
    RecyclerView mTopList;
    @BindView(R.id.foh_left_list)
    RecyclerView mLeftList;
    @BindView(R.id.foh_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.foh_right_list)
    RecyclerView mRightList;
    @BindView(R.id.foh_empty_view)
    EmptyView mEmptyView;

    private OwnHallCategoryAdapter topAdapter;
    private OwnHallCategoryAdapter leftAdapter;
    private CollectProductListAdapter productAdapter;
    private Unbinder unbinder;

    private OwnHallPresenter presenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and attached once per fragment instance, before onCreateView calls reloadData.
        presenter = OwnHallPresenterImpl.create();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_own_hall, container, false);

        // Registered here and unregistered in onDestroyView, so RefreshProductEvent is handled
        // only while the views exist.
        EventBus.getDefault().register(OwnHallFragment.this);
        unbinder = ButterKnife.bind(OwnHallFragment.this, rootView);
        initViews();
        reloadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(OwnHallFragment.this);
        unbinder.unbind();
        // Dropping the adapter makes appendProducts and updateCartView, which both check it for
        // null, do nothing after the view is destroyed.
        if (productAdapter != null) {
            productAdapter.release();
            productAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * 重新加载所有数据
     */
    public void reloadData() {
        presenter.start();
    }

    private void reloadAfterLogin() {
        // The cart load can finish after the view has gone, so nothing is touched unless the
        // fragment is still active.
        if (isActive()) {
            hideLoading();
            updateMessageCount();
            presenter.refreshProducts(true);
        }
    }

    private void initViews() {
        // The title style and background change only when the host is MainActivity.
        if (requireActivity() instanceof MainActivity) {
            mTitleBar.setStyle(3);
            mTitleBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_title_bg));
        }

        mEmptyView.reset();
        mEmptyView.setTipsTitle("该地区还没有自营商品哦~");
        mEmptyView.setTips("我们会夜以继日的开拓，敬请期待！");

        //init products list view
        mRadioGroup.setOnCheckedChangeListener(this::onSortChanged);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNextPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshProducts(false);
            }
        });

        /*init top categories*/
        topAdapter = new OwnHallCategoryAdapter(null, 2);
        // Style 2 gives the top row the selected-state look, with white or dark-grey text.
        topAdapter.setOnItemClickListener(this::onTopCategoryClick);
        mTopList.setAdapter(topAdapter);

        /*init left categories*/
        leftAdapter = new OwnHallCategoryAdapter(null, 3);
        // Style 3 falls into the adapter's other branch, so left items use red or light-grey text
        // and the selected state is never set.
        leftAdapter.setOnItemClickListener(this::onLeftCategoryClick);
        mLeftList.setAdapter(leftAdapter);

        mRightList.setHasFixedSize(true);
        // The fragment itself goes to the adapter. It implements the spec-change listener, whose
        // callbacks forward increases and removals to the presenter.
        productAdapter = new CollectProductListAdapter(requireActivity(), null, new KeyboardStateWatcher(requireActivity().findViewById(android.R.id.content)), this, null);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductBean item = (ProductBean) adapter.getItem(position);
            if (item != null) {
                RouterUtils.navigateWithObject("/activity/product/productDetail", item.getProductID());
            }
        });

        mRightList.setAdapter(productAdapter);
    }

    private void onSortChanged(RadioGroup group, int checkedId) {
        presenter.refreshProducts(true);
    }

    private void onTopCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        ProductCategory category = (ProductCategory) adapter.getItem(position);
        if (category != null && !CollectionUtils.isEmpty(topAdapter.getData())) {
            // Simple mode needs both ID 0 and the promotional name, while setUseAlternateList
            // below checks only for ID 0. For example, a category with ID 12 shows the left list
            // and sort group again.
            setCategoryMode(category.getCategoryID() == 0 &&
                    TextUtils.equals(category.getCategoryName(), "优惠商品"));
            // Keeps a single selection: every top item is unchecked, then the clicked one is
            // checked, and getCategoryId reads that flag.
            for (ProductCategory productCategory : topAdapter.getData()) {
                productCategory.setIsChecked(false);
            }
            category.setIsChecked(true);
            loadLeftCategories(category);
            presenter.setUseAlternateList(category.getCategoryID() == 0);
        }

        // The redraw and the product refresh run even when the click returned no item.
        topAdapter.notifyDataSetChanged();

        //加载列表
        presenter.refreshProducts(true);
    }

    private void onLeftCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        ProductCategory category = (ProductCategory) adapter.getItem(position);
        if (category != null && !CollectionUtils.isEmpty(leftAdapter.getData())) {
            for (ProductCategory productCategory : leftAdapter.getData()) {
                productCategory.setIsChecked(false);
            }
            category.setIsChecked(true);
        }

        leftAdapter.notifyDataSetChanged();

        //加载列表
        presenter.refreshProducts(true);
    }

    private void loadLeftCategories(ProductCategory category) {
        // Picks the level-3 categories whose first-level ID matches the clicked top category; they
        // fill the left list.
        List<ProductCategory> rightCategories = CacheStore.queryProductCategories(
                ProductCategoryDao.Properties.CategoryLevel.eq(3),
                ProductCategoryDao.Properties.CategoryFirstID.eq(category.getCategoryID()));
        // When there are matches, all of them are unchecked and an "all" entry, with no ID set, is
        // placed first and checked. When there are none, the result goes to the adapter unchanged.
        if (!CollectionUtils.isEmpty(rightCategories)) {
            for (ProductCategory productCategory : rightCategories) {
                productCategory.setIsChecked(false);
            }
            ProductCategory tempCategory = new ProductCategory();
            tempCategory.setCategoryName("全部");
            tempCategory.setIsChecked(true);
            rightCategories.add(0, tempCategory);
        }
        leftAdapter.setNewData(rightCategories);
    }

    @OnClick(R.id.mtb_drawer)
    public void openDrawer() {
        // Which drawer opens depends on the host activity; with any other host, nothing happens.
        if (requireActivity() instanceof OwnHallActivity) {
            ((OwnHallActivity) requireActivity()).openShopDrawer();
        } else if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).showShopSelectOrLogin();
        }
    }

    private void updateMessageCount() {
        // The cart count shows in the title only when the host is OwnHallActivity.
        if (requireActivity() instanceof OwnHallActivity) {
            mTitleBar.setMessageCount(CartUtil.CartCache.countText());
        }
    }

    @OnTouch(R.id.foh_empty_view)
    boolean onTouch() {
        return true;
    }

    @Override
    public String getCategoryId() {
        // Returns the checked top category's ID as a string, or null when no categories are loaded
        // or none is checked. For example, the promotional entry gives "0".
        if (topAdapter == null || CollectionUtils.isEmpty(topAdapter.getData())) {
            return null;
        }
        for (ProductCategory thirdCategory : topAdapter.getData()) {
            if (thirdCategory.getIsChecked()) {
                return String.valueOf(thirdCategory.getCategoryID());
            }
        }

        return null;
    }

    @Override
    public String getCategoryThreeId() {
        //不显示列表时返回null
        if (mLeftList.getVisibility() == View.GONE) {
            return null;
        }
        if (leftAdapter == null || CollectionUtils.isEmpty(leftAdapter.getData())) {
            return null;
        }
        // The first checked item wins. Because the left list is hidden in simple mode, this is
        // reached only in category mode.
        for (ProductCategory thirdCategory : leftAdapter.getData()) {
            if (thirdCategory.getIsChecked()) {
                return String.valueOf(thirdCategory.getCategoryID());
            }
        }
        return null;
    }

    @Override
    public String getOrderField() {
        //不显示排序控件时，返回null
        if (mRadioGroup.getVisibility() == View.GONE) {
            return null;
        }
        // Maps the checked radio button to a sort key. Any other ID gives null, including the -1
        // that RadioGroup returns when nothing is checked.
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.foh_integrate:
                return "integrate";

            case R.id.foh_saleNum:
                return "saleNum";

            case R.id.foh_productName:
                return "productName";

            case R.id.foh_newProduct:
                return "newProduct";
        }
        return null;
    }

    @Override
    public void setLoginPrompt(boolean login) {
        // True makes the empty view visible; onTouch then swallows touches on it.
        mEmptyView.setVisibility(login ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCategories(List<ProductCategory> categoryList) {
        // Empty input returns at once and leaves the current top row as it is.
        if (CollectionUtils.isEmpty(categoryList)) {
            return;
        }

        // Replaces the old top row, checks the first entry, and loads that entry's third-level
        // categories into the left list.
        topAdapter.setNewData(null);
        topAdapter.addData(categoryList);
        topAdapter.getItem(0).setIsChecked(true);

        loadLeftCategories(categoryList.get(0));
    }

    @Override
    public void showEmptyCategories() {
        setCategoryMode(true);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHasActivity(boolean hasActivity) {//设置是否有活动
        //优惠活动时不显示第二层的分类，并且隐藏排序选项
        setCategoryMode(hasActivity);

        presenter.setUseAlternateList(hasActivity);
        //第一层分类显示优惠活动这一栏
        if (hasActivity) {
            productAdapter.setShowLeftNumber(true);
            ProductCategory activity = new ProductCategory();
            activity.setCategoryName("优惠商品");
            activity.setCategoryLevel(1);
            activity.setCategoryID(0L);
            for (ProductCategory category : topAdapter.getData()) {
                category.setIsChecked(false);
            }
            activity.setIsChecked(true);
            topAdapter.addData(0, activity);

            presenter.loadAlternateProducts(true);
        } else {
            ProductCategory category = topAdapter.getItem(0);
            if (category != null && category.getCategoryID() == 0) {
                topAdapter.remove(0);
            }
        }

        topAdapter.notifyDataSetChanged();
        // A logged-in user's cart loads first, and reloadAfterLogin refreshes the products
        // afterwards; otherwise the products refresh at once.
        if (UserSession.isLoggedIn()) {
            showLoading2();
            CartUtil.loadCart(this::reloadAfterLogin);
        } else {
            presenter.refreshProducts(true);
        }
    }

    @Override
    public void onSpecsSelectChanged(List<ProductBean.SpecsBean> specsBeans) {
        CartListUtils.updateSpecs(this, specsBeans);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // hideLoading can run after onDestroyView has unbound the views, when mRefreshLayout is
        // null; the check skips the refresh-layout calls in that case.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 提交选中的规格至购物车
     */
    @Override
    public void onSpecIncrease(ProductBean.SpecsBean specsBean) {
        presenter.addToCart(specsBean);
    }

    @Override
    public void onSpecRemove(ProductBean.SpecsBean specsBean) {
        presenter.removeFromCart(specsBean);
    }

    @Subscribe
    public void handleRefreshProduct(RefreshProductEvent event) {
        // Passes the fragment's visibility as the refresh flag.
        presenter.refreshProducts(this.isVisible());
    }

    @Override
    public void updateCartView() {
        if (productAdapter != null) {
            updateMessageCount();
            productAdapter.notifyDataSetChanged();
        }
    }

    public void setMessageCount(String messageCount) {
        mTitleBar.setMessageCount(messageCount);
    }

    @Override
    public void appendProducts(List<ProductBean> products, boolean nextPage) {
        if (productAdapter == null) {
            return;
        }
        // A next page is appended; any other result replaces the list.
        if (nextPage) {
            productAdapter.addData(products);
        } else {
            productAdapter.setNewData(products);
        }

        // The empty view is created once, on the first delivery, and then reused.
        if (productAdapter.getEmptyView() == null) {
            EmptyView.EmptyViewBuilder builder = EmptyView.builder(requireActivity());
            builder.setTipsTitle2("喔唷，居然是「 空 」的");
            productAdapter.setEmptyView(builder.build());
        }
    }

    private void setCategoryMode(boolean simpleMode) {
        // In simple mode the left list and sort group are hidden, so getCategoryThreeId and
        // getOrderField return null.
        productAdapter.setShowLeftNumber(simpleMode);
        mLeftList.setVisibility(simpleMode ? View.GONE : View.VISIBLE);
        mRadioGroup.setVisibility(simpleMode ? View.GONE : View.VISIBLE);
    }
}
