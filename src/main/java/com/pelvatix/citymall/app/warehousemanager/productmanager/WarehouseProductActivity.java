/*
 * Shows the warehouse product list: a horizontal row of second-level categories, a vertical list
 * of third-level categories, and a product list that can be refreshed and paged. The presenter
 * loads the data and calls back through WarehouseProductView. showCategories selects the first
 * second-level entry, fills the third-level list, loads the cart and then asks for a product
 * refresh. The selected ids are read back through getSubCategoryId and getThirdCategoryId. A shop
 * drawer lets the user switch shop or stall; if the warehouse opens for the new choice, the user
 * record is saved and the presenter starts over. Export by email and cart changes also go through
 * the presenter.
 */
package com.pelvatix.citymall.app.warehousemanager.productmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.collect.product.adapter.CollectProductListAdapter;
import com.pelvatix.citymall.app.main.cart.CartListUtils;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.event.LoginSuccess;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.cache.DaoSessionManager;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ExportDialog;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.pelvatix.citymall.wigdet.ShopSelectWindow;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.TipsTextView;
import com.pelvatix.citymall.wigdet.warehousemanager.WarehouseProductAddWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 代仓商品列表
 */
@Route(path = "/activity/user/warehouseManager/product", extras = 1)
public class WarehouseProductActivity extends BaseLoadActivity implements WarehouseProductView, ListAdapter.OnSpecChangeListener {

    /**
     * Filled in by ButterKnife.bind(this) in onCreate, so none of these views can be used before
     * that call.
     */
    @BindView(R.id.recyclerview_category_2)
    RecyclerView mRecyclerViewCategory2;
    @BindView(R.id.recyclerview_category_3)
    RecyclerView mRecyclerViewCategory3;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.ll_empty)
    RelativeLayout mLlEmpty;
    @BindView(R.id.tips_sum)
    TipsTextView mTipsSum;
    @BindView(R.id.shop_select)
    ShopSelectWindow mShopSelect;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;

    /**
     * Created in onCreate after initViews, so the listeners set up there only reach the presenter
     * once the user acts.
     */
    private WarehouseProductPresenter presenter;
    private WarehouseProductCategoryAdapter categoryAdapter2;
    private WarehouseProductCategoryAdapter categoryAdapter3;
    private CollectProductListAdapter productAdapter;
    /**
     * Stall chosen in the shop drawer. It starts as the session's stall and is overwritten on
     * every drawer selection. onWarehouseOpened writes it to the user record only when the switch
     * succeeds.
     */
    private StallsBean currentStalls = UserSession.getStallsBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_manager_product);
        // Views must be bound before initViews, because initViews dereferences every bound field.
        ButterKnife.bind(this);
        initViews();
        presenter = WarehouseProductPresenter.newInstance();
        presenter.attachView(this);
        // start() comes after attachView, so the presenter's callbacks such as showCategories
        // already have a view to reach.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // The drawer listener is removed before super.onDestroy, so the drawer no longer refers to
        // the shop window. The adapter is released last.
        mDrawerLayout.removeDrawerListener(mShopSelect);
        super.onDestroy();
        if (productAdapter != null) productAdapter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The product rows and the cart count tip are redrawn on every return to the screen, so
        // changes made on other pages show here. productAdapter already exists because initViews
        // ran in onCreate.
        refreshList();
    }

    /**
     * Rebuilds the third-level list from every category level the presenter holds, keeping those
     * whose parent id equals the chosen second-level id. Each kept entry is deselected. If one or
     * more match, a selected "全部" entry with no id set is put first. With no matches, or no levels
     * at all, the third-level adapter gets an empty list.
     */
    private void setThirdLevelData(SelfProductCategoryBean.LevelBean levelBean) {
        List<SelfProductCategoryBean.LevelBean> levels = new ArrayList<>();
        List<SelfProductCategoryBean.LevelBean> categoryLevels = presenter.getCategoryLevels();
        if (!CollectionUtils.isEmpty(categoryLevels)) {
            for (SelfProductCategoryBean.LevelBean categoryLevel : categoryLevels) {
                if (TextUtils.equals(levelBean.getId(), categoryLevel.getShopCategoryPID())) {
                    categoryLevel.setSelect(false);
                    levels.add(categoryLevel);
                }
            }
            if (!CollectionUtils.isEmpty(levels)) {
                SelfProductCategoryBean.LevelBean itemBean = new SelfProductCategoryBean.LevelBean();
                itemBean.setCategoryName("全部");
                itemBean.setSelect(true);
                levels.add(0, itemBean);
            }
        }
        categoryAdapter3.setNewData(levels);
    }

    private void showBindWarehouseDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setMessageTitle("代仓关联");
        builder.setMessage("代仓已开启，要切换的门店未关联，马上去关联门店");
        // Index 1 is the second button ("关联门店"), which opens the warehouse-linking page. Both
        // buttons close the dialog.
        builder.setButtons((dialog, which) -> {
            if (which == 1) {
                RouterUtils.navigate("/activity/user/warehouseManager/myWarehouse");
            }
            dialog.dismiss();
        }, "让我想想", "关联门店");
        builder.create().show();
    }

    /**
     * Opens the shared search page with one product tab. The cue-word request and the product
     * query are both tagged "wareHouse" and scoped to the presenter's group id, so suggestions and
     * results stay inside this warehouse.
     */
    private void openSearchPage() {
        SearchConfig searchConfig = new SearchConfig();
        SearchConfig.FragmentParam fragmentParam = new SearchConfig.FragmentParam();
        searchConfig.setAction(SearchConfig.SearchAction.GOTO_SEARCH_PAGE);
        searchConfig.setKeyword("搜代仓商品");
        fragmentParam.setKeyword("商品");
        fragmentParam.setPosition(0);
        fragmentParam.setCategoryId("ProductListFragment");
        fragmentParam.setTitle("product");
        CueWordsReq cueWordsReq = new CueWordsReq();
        cueWordsReq.setReqSource("wareHouse");
        cueWordsReq.setSupplierID(presenter.getGroupId());
        fragmentParam.setCueWordsReq(cueWordsReq);
        ProductListReqParams productListReqParams = new ProductListReqParams();
        productListReqParams.setActionType("wareHouse");
        productListReqParams.setSupplierID(presenter.getGroupId());
        fragmentParam.setProductListReqParams(productListReqParams);
        searchConfig.setFragmentParams(Collections.singletonList(fragmentParam));
        RouterUtils.navigateWithParcelable("/activity/searchPage", searchConfig);
    }

    private void initViews() {
        StatusBarHelper.addStatusBarHeight(mViewStatusBar);
        // The drawer is locked closed, so it cannot be swiped open; openShopDrawer opens it in
        // code, and that works even while the drawer is locked.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(mShopSelect);
        mShopSelect.setSelectListener(this::switchShopOrStalls);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more pass false, while category taps pass true to
                // presenter.refresh.
                presenter.loadMore(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });

        // 二级分类
        mRecyclerViewCategory2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The second argument is the level, which WarehouseProductCategoryAdapter uses to pick its
        // selected and unselected styling.
        categoryAdapter2 = new WarehouseProductCategoryAdapter(null, 2);
        categoryAdapter2.setOnItemClickListener(this::onSecondLevelItemClick);
        mRecyclerViewCategory2.setAdapter(categoryAdapter2);

        // 三级分类
        mRecyclerViewCategory3.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter3 = new WarehouseProductCategoryAdapter(null, 3);
        categoryAdapter3.setOnItemClickListener(this::onThirdLevelItemClick);
        mRecyclerViewCategory3.setAdapter(categoryAdapter3);

        // 商品列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the spec-change listener, so quantity changes in a row come
        // back through onSpecIncrease, onSpecRemove and onSpecsSelectChanged.
        productAdapter = new CollectProductListAdapter(this, null, new KeyboardStateWatcher(findViewById(android.R.id.content)), this, null);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductBean item = (ProductBean) adapter.getItem(position);
            if (item != null) {
                RouterUtils.navigateWithObject("/activity/product/productDetail", item.getProductID());
            }
        });
        mRecyclerView.setAdapter(productAdapter);
    }

    /**
     * Handles a drawer selection. A non-null stall switches only when its id differs from the
     * session's stall. With no stall, a shop switches when its id differs from the session's shop,
     * or when a stall is active; for example, staying in the same shop but leaving a stall still
     * counts as a switch. The toast claims success as soon as openWarehouse is called, before its
     * response. If no user is cached, it returns early: no toast, and currentStalls is left
     * unchanged.
     */
    private void switchShopOrStalls(PurchaseShop shop, StallsBean stallsBean) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) return;
        currentStalls = stallsBean;
        String hint = "";
        if (stallsBean != null) {
            if (!TextUtils.equals(UserSession.getStallsId(), stallsBean.getStallsID())) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                presenter.openWarehouse(userBean, shop);
                hint = "档口切换成功";
            } else {
                hint = "已是当前档口";
            }
        } else {
            if (!TextUtils.equals(UserSession.getShopId(), shop.getShopID()) || !TextUtils.isEmpty(UserSession.getStallsId())) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                presenter.openWarehouse(userBean, shop);
                hint = "门店切换成功";
            } else {
                hint = "已是当前门店";
            }
        }
        showToast(hint);
    }

    /**
     * Moves the single selection to the tapped second-level entry and rebuilds the third-level
     * list, which puts "全部" back as the selection. The products are refreshed even if the item
     * lookup returned null.
     */
    private void onSecondLevelItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelfProductCategoryBean.LevelBean item = (SelfProductCategoryBean.LevelBean) adapter.getItem(position);
        if (item != null && !CollectionUtils.isEmpty(categoryAdapter2.getData())) {
            for (SelfProductCategoryBean.LevelBean bean : categoryAdapter2.getData()) {
                bean.setSelect(false);
            }
            item.setSelect(true);
            setThirdLevelData(item);
        }
        categoryAdapter2.notifyDataSetChanged();
        presenter.refresh(true);
    }

    /**
     * Moves the single selection to the tapped third-level entry. The list is not rebuilt, so
     * getThirdCategoryId returns this entry's id on the next refresh.
     */
    private void onThirdLevelItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelfProductCategoryBean.LevelBean item = (SelfProductCategoryBean.LevelBean) adapter.getItem(position);
        if (item != null && !CollectionUtils.isEmpty(categoryAdapter3.getData())) {
            for (SelfProductCategoryBean.LevelBean bean : categoryAdapter3.getData()) {
                bean.setSelect(false);
            }
            item.setSelect(true);
        }
        categoryAdapter3.notifyDataSetChanged();
        presenter.refresh(true);
    }

    /**
     * Export started from the add window passes null as the email. The dialog path in
     * onEmailExportConfirm passes the address the user typed.
     */
    private void onAddProductClicked() {
        presenter.exportProducts(null);
    }

    /**
     * Callback from CartUtil.loadCart. It may arrive after the screen has gone away, so it does
     * nothing unless the activity is still active. The product refresh waits for the cart, so rows
     * are built against the loaded cart.
     */
    private void onDataLoaded() {
        if (!isActive()) {
            return;
        }
        hideLoading();
        mTipsSum.refreshCount();
        presenter.refresh(true);
    }

    /**
     * which == 1 is the confirm button ("绑定并导出"). An empty or invalid address shows a toast and
     * leaves the dialog open for correction. Only a valid address starts the export and closes the
     * dialog. Any other button just closes it.
     */
    private void onEmailExportConfirm(ExportDialog dialog, int which) {
        if (which == 1) {
            String text = dialog.getInputText();
            String toast = "";
            if (TextUtils.isEmpty(text)) {
                toast = "邮箱不能为空";
            } else if (!StaffManagerEditActivity.isValidEmail(text)) {
                toast = "邮箱格式不正确";
            } else {
                presenter.exportProducts(text);
                dialog.dismiss();
                return;
            }
            showToast(toast);
            return;
        }
        dialog.dismiss();
    }

    private void showAddWindow() {
        WarehouseProductAddWindow warehouseProductAddWindow = new WarehouseProductAddWindow(this);
        warehouseProductAddWindow.setListener(this::onAddProductClicked);
        warehouseProductAddWindow.showAsDropDownWithGravity(findViewById(R.id.img_add), Gravity.END);
    }

    @Override
    public void onWarehouseOpened(WarehouseOpenResp response, UserBean userBean, PurchaseShop shop) {
        // Acts only on the two results shown. Group and shop both 1 means the switch succeeded:
        // the user gets the new shop and stall, is saved through greenDAO, a sticky LoginSuccess
        // event is posted, and the presenter reloads. Group 1 with shop 0 asks the user to link
        // the shop. Any other combination, or a null response, does nothing.
        if (response != null) {
            if (response.getGroupSignResult() == 1 && response.getShopSignResult() == 1) {
                userBean.setShop(shop);
                userBean.setStallsBean(currentStalls);
                DaoSessionManager.getSession().getUserBeanDao().update(userBean);
                EventBus.getDefault().postSticky(new LoginSuccess());
                presenter.start();
            } else if (response.getGroupSignResult() == 1 && response.getShopSignResult() == 0) {
                showBindWarehouseDialog();
            }
        }
    }

    @Override
    public String getThirdCategoryId() {
        if (categoryAdapter3 != null && !CollectionUtils.isEmpty(categoryAdapter3.getData())) {
            for (SelfProductCategoryBean.LevelBean bean : categoryAdapter3.getData()) {
                if (bean.isSelect()) {
                    return bean.getId();
                }
            }
        }
        return null;
    }

    @Override
    public String getSubCategoryId() {
        if (categoryAdapter2 != null && !CollectionUtils.isEmpty(categoryAdapter2.getData())) {
            for (SelfProductCategoryBean.LevelBean bean : categoryAdapter2.getData()) {
                if (bean.isSelect()) {
                    return bean.getId();
                }
            }
        }
        return null;
    }

    @Override
    public void onExportSuccess(String emailAddress) {
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_success);
        builder.setCancelable(false);
        builder.setTitle("导出成功");
        builder.setMessage("已发送至邮箱\n" + emailAddress);
        builder.setOneButton((dialog, which) -> dialog.dismiss(), "我知道了");
        builder.create().show();
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBarMode(this, true);
    }

    @Override
    public void refreshList() {
        if (productAdapter != null) {
            mTipsSum.refreshCount();
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showExportError(String errMsg) {
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("导出失败");
        builder.setMessage(errMsg);
        builder.setOneButton((dialog, which) -> dialog.dismiss(), "稍后再试");
        builder.create().show();
    }

    @Override
    public void setSecondLevelVisible(boolean visible) {
        // true hides the data area and shows the empty layout; false does the opposite.
        if (visible) {
            mLlData.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlData.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCategories(SelfProductCategoryBean bean) {
        List<SelfProductCategoryBean.LevelBean> levels2 = bean.getSecondLevel();
        if (!CollectionUtils.isEmpty(levels2)) {
            SelfProductCategoryBean.LevelBean item = levels2.get(0);
            item.setSelect(true);
            setThirdLevelData(item);
        }
        categoryAdapter2.setNewData(levels2);
        showLoading2();
        CartUtil.loadCart(this::onDataLoaded);
    }

    @Override
    public void onSpecsSelectChanged(List data) {
        CartListUtils.updateSpecs(this, data);
    }

    @Override
    public void onSpecIncrease(ProductBean.SpecsBean specsBean) {
        presenter.addToCart(specsBean);
    }

    @Override
    public void onSpecRemove(ProductBean.SpecsBean specsBean) {
        presenter.removeFromCart(specsBean);
    }

    @Override
    public void showProducts(List<ProductBean> productList, boolean append) {
        // append adds a page after the rows already shown; otherwise the list is replaced.
        if (append) {
            productAdapter.addData(productList);
        } else {
            productAdapter.setNewData(productList);
        }
        // Load-more stays on only when the page returned exactly 20 items. For example, 20 items
        // keeps paging on, while 13, 0 or a null list switches it off.
        mRefreshLayout.setEnableLoadMore(productList != null && productList.size() == 20);
    }

    @OnClick({R.id.img_back, R.id.img_shop, R.id.img_search, R.id.img_cart, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_shop:
                openShopDrawer();
                break;
            case R.id.img_search:
                openSearchPage();
                break;
            case R.id.img_cart:
                RouterUtils.navigate("/activity/home/cart");
                break;
            case R.id.img_add:
                showAddWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open shop drawer first and leaves the page only when the drawer is
        // closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showExportPermissionDenied() {
        ExportDialog.Builder builder = ExportDialog.builder(this);
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("您还没绑定邮箱");
        builder.setTwoButtons((dialog, which) -> onEmailExportConfirm(dialog, which), "让我想想", "绑定并导出");
        builder.create().show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    // 门店选择
    public void openShopDrawer() {
        // A logged-out user is sent to login instead of seeing the drawer. The shop list is
        // refreshed before the drawer opens, so it shows current shops.
        if (mDrawerLayout != null) {
            if (UserSession.isLoggedIn()) {
                mShopSelect.refresh();
                mDrawerLayout.openDrawer(GravityCompat.START);
            } else {
                RouterUtils.navigate("/activity/user/login");
            }
        }
    }
}
