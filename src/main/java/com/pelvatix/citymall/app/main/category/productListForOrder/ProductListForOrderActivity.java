/*
 * Lets the user browse a supplier's products by second- and third-level category, pick quantities
 * per spec, and submit them as a supplement to the order held in orderResp. onCreate injects
 * orderResp, binds views and attaches the presenter, then initViews starts loadCategories.
 * showCategories selects the first second-level item, and setupCategoryList then requests
 * products. Picked quantities live in the static shopcartProducts map, keyed by product ID, which
 * is copied onto every page shown and read back on confirm. confirm sends the picks for a stock
 * check, and showStockCheck either warns the user or opens the order-add screen.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productList.ProductListAdapter;
import com.pelvatix.citymall.app.order.add.OrderActionAddActivity;
import com.pelvatix.citymall.app.shopcenter.adapters.ProductCategoryAdapter;
import com.pelvatix.citymall.app.shopcenter.SelfProductCategoryCache;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.event.RefreshProductList;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.StockErrorBean;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddReq;
import com.pelvatix.citymall.bean.order.orderAdd.StockCheckResp;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.bean.shop.FetchSelfProductCategoryReq;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单商品列表
 */
@Route(path = "/activity/product/list/order")
public class ProductListForOrderActivity extends BaseLoadActivity
        implements ProductListForOrderView, ListAdapter.OnSpecChangeListener {

    /**
     * Injected by ARouter during onCreate, before initViews runs. Every request built here takes
     * its supplier, shop, warehouse or bill IDs from this object.
     */
    @Autowired(name = "parcelable", required = true)
    OrderResp orderResp;
    @BindView(R.id.recycler_second)
    RecyclerView mRecyclerSecond;
    @BindView(R.id.recycler_third)
    RecyclerView mRecyclerThird;
    @BindView(R.id.product_list)
    RecyclerView mProductList;
    @BindView(R.id.product_list_refresh)
    SmartRefreshLayout mProductListRefresh;
    @BindView(R.id.empty_view)
    LinearLayout mPageEmptyView;
    @BindView(R.id.headerbar)
    HeaderBar mHeaderBar;

    /**
     * secondAdapter is created in showCategories and thirdAdapter on the first setupCategoryList
     * call. bindCategoryClicks needs both of them to exist.
     */
    private ProductCategoryAdapter secondAdapter;
    private ProductCategoryAdapter thirdAdapter;
    private ProductListForOrderPresenter presenter;
    /**
     * emptyView is given to the product adapter when a first page comes back empty. errorView sits
     * in mPageEmptyView and is shown when the category load fails.
     */
    private EmptyView emptyView;
    private EmptyView errorView;
    private ProductListAdapter productAdapter;
    private SearchConfig searchConfig;
    /**
     * Created once and reused. selectSecondLevel overwrites all five filter fields before each
     * request.
     */
    private ProductListReq productListReq;

    /**
     * 购物车中商品映射信息 <p>
     * key = productId <br> value = ProductBean
     */
    private static Map<String, ProductBean> shopcartProducts = new HashMap<>();
    private Unbinder unbinder;

    /**
     * Commits the spec's edited quantity (shopcartNumCopy) into shopcartNum, then mirrors it into
     * the map. If the product is already mapped, only its spec with the same ID is updated.
     * Otherwise the product with the same ID from productListIn is stored as it is, and if several
     * match, the last one wins. If none matches, nothing is stored.
     */
    public static void syncShopcartNum(List<ProductBean> productListIn, ProductBean.SpecsBean specsBean) {
        specsBean.setShopcartNum(specsBean.getShopcartNumCopy());
        if (shopcartProducts.get(specsBean.getProductID()) != null) {
            ProductBean product = shopcartProducts.get(specsBean.getProductID());
            for (ProductBean.SpecsBean spec : product.getSpecs()) {
                if (TextUtils.equals(spec.getSpecID(), specsBean.getSpecID())) {
                    spec.setShopcartNum(specsBean.getShopcartNum());
                    break;
                }
            }
        } else {
            for (ProductBean product : productListIn) {
                if (TextUtils.equals(product.getProductID(), specsBean.getProductID())) {
                    shopcartProducts.put(specsBean.getProductID(), product);
                }
            }
        }
    }

    /**
     * 构建失败dialog
     */
    private SuccessDialog.Builder buildFailureDialog(String msgTitle, String msgSubTitle, CharSequence content) {
        // Shared setup for both stock dialogs: failure images and a dialog marked not cancelable.
        // Callers add the buttons.
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setMessageTitle(msgTitle);
        builder.setMessage(msgSubTitle);
        builder.setContent(content);
        return builder;
    }

    /**
     * 选择二级分类item
     */
    private void selectFirstLevel(List<SelfProductCategoryBean.LevelBean> list, int position) {
        // A null list means the call came from an item click, so the level is read from
        // secondAdapter. The stored ID becomes the sub-category filter that selectSecondLevel puts
        // into the request.
        SelfProductCategoryBean.LevelBean levelBean = (list != null) ? list.get(position) : secondAdapter.getItem(position);
        SelfProductCategoryCache.setCurrentShopId(levelBean.getId());
    }

    /**
     * 选择三级分类item
     */
    private void selectSecondLevel(List<SelfProductCategoryBean.LevelBean> list, int position) {
        // The same null rule applies, here with thirdAdapter. The ID is stored as the current
        // supplier ID and read back below as the third-level filter.
        SelfProductCategoryBean.LevelBean levelBean = (list != null) ? list.get(position) : thirdAdapter.getItem(position);
        SelfProductCategoryCache.setCurrentSupplierId(levelBean.getId());
        // 请求商品数据
        if (productListReq == null) {
            productListReq = new ProductListReq();
        }
        // Supplier, shop and warehouse come from the order being supplemented, and both category
        // IDs come from the cache. Passing true asks the presenter to show loading.
        productListReq.setSupplierID(orderResp.getGroupID());
        productListReq.setSupplierShopId(orderResp.getSupplyShopID());
        productListReq.setShopProductCategoryThreeID(SelfProductCategoryCache.getCurrentSupplierId());
        productListReq.setShopProductCategorySubID(SelfProductCategoryCache.getCurrentShopId());
        productListReq.setHouseID(orderResp.getWareHourseID());
        presenter.requestProductList(productListReq, true);
    }

    /**
     * 第三级分类数据显示
     */
    private void setupCategoryList() {
        // The list must hold at least one entry, since get(0) is read. It is changed in place.
        List<SelfProductCategoryBean.LevelBean> thirdCategoryList = SelfProductCategoryCache.getCurrentLevelList();
        // Puts an "all categories" entry with an empty ID at the front, unless one is already
        // there, so the same list never gets it twice. The empty ID then goes into the request as
        // the third-level filter.
        if (!TextUtils.equals("全部分类", thirdCategoryList.get(0).getCategoryName())) {
            // 加一个全部分类
            SelfProductCategoryBean.LevelBean all = new SelfProductCategoryBean.LevelBean();
            all.setId("");
            all.setCategoryName("全部分类");
            thirdCategoryList.add(0, all);
        }

        // The first call creates the adapter and wires clicks for both levels, which relies on
        // showCategories having set secondAdapter. Later calls only swap the data and then select
        // the first entry again.
        if (thirdAdapter == null) {
            thirdAdapter = new ProductCategoryAdapter(thirdCategoryList, 3);
            mRecyclerThird.setAdapter(thirdAdapter);
            // 首次创建，绑定分类点击
            bindCategoryClicks();
        } else {
            // 点击二级
            thirdAdapter.setNewData(thirdCategoryList);
        }
        // 选中默认的三级分类
        selectSecondLevel(thirdCategoryList, 0);
    }

    /**
     * 回显购物车商品数量
     */
    public static void restoreShopcartNum(List<ProductBean> productListIn) {
        // Copies stored quantities onto the given products, matching first by product ID and then
        // by spec ID. Products that are not in the map keep the shopcartNum they arrived with.
        // Runs on every page shown and on the refresh event.
        for (ProductBean product : productListIn) {
            if (!shopcartProducts.containsKey(product.getProductID())) {
                continue;
            }
            ProductBean productCopy = shopcartProducts.get(product.getProductID());
            for (ProductBean.SpecsBean spec : product.getSpecs()) {
                for (int i = 0; i < productCopy.getSpecs().size(); i++) {
                    if (TextUtils.equals(productCopy.getSpecs().get(i).getSpecID(), spec.getSpecID())) {
                        spec.setShopcartNum(productCopy.getSpecs().get(i).getShopcartNum());
                    }
                }
            }
        }
    }

    /**
     * 应用库存不足数量
     */
    private void applyStockErrors(List<StockErrorBean> errors) {
        // For each short record, finds the spec in the map and resets its quantity with
        // calcBuyNum. A result of 0 drops the spec from collectSelectedProducts. Records for
        // products that are not in the map are skipped.
        for (StockErrorBean bean : errors) {
            if (shopcartProducts.get(bean.getProductID()) != null) {
                for (ProductBean.SpecsBean spec : shopcartProducts.get(bean.getProductID()).getSpecs()) {
                    if (TextUtils.equals(spec.getSpecID(), bean.getProductSpecID())) {
                        double buyNum = calcBuyNum(spec.getBuyMinNum(), spec.getMinOrder(), bean.getLessStock());
                        spec.setShopcartNum(buyNum);
                    }
                }
            }
        }
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 收集选择的商品规格
     */
    private ArrayList<ProductBean> collectSelectedProducts() {
        // Builds one deep-copied product per chosen spec, each holding only that spec, and leaves
        // out specs at 0. A product with quantities 2 and 0 gives one entry; with 2 and 3 it gives
        // two. The order follows HashMap iteration, not the order in which items were picked.
        ArrayList<ProductBean> selections = new ArrayList<>();
        for (ProductBean productBean : shopcartProducts.values()) {
            for (ProductBean.SpecsBean spec : productBean.getSpecs()) {
                // 排除未选择的商品规格
                if (spec.getShopcartNum() == 0) {
                    continue;
                }
                ProductBean copy = productBean.deepCopy();
                copy.setSpecs(Arrays.asList(spec));
                selections.add(copy);
            }
        }
        return selections;
    }

    /**
     * 库存不足后修改商品数量
     *
     * @return 0，库存不足，商品移除，否则返回修改后的值
     */
    public static double calcBuyNum(double buyMinNum, double minOrder, double lessStock) {
        // Returns the quantity to keep after a stock shortfall, where 0 means the spec is removed.
        // Zero stock returns 0 at once.
        if (lessStock == 0) {
            return lessStock;
        }
        // 起订量，
        if (minOrder != 0) {
            // 库存取起订量的倍数
            double ret = CollectionUtils.divide(lessStock, minOrder)
                    .setScale(0, BigDecimal.ROUND_FLOOR)
                    .doubleValue();
            // With a minimum order step, stock is floored to a whole multiple of that step. Stock
            // 25 with step 10 gives floor(2.5) = 2, so 20. That is kept if buyMinNum is 20 or
            // less; with buyMinNum 30 the method returns 0.
            double finalBuyNum = ret * minOrder;
            if (finalBuyNum >= buyMinNum) {
                return finalBuyNum;
            }
        } else {
            // 库存大于购买量，库存本身
            if (lessStock > buyMinNum) {
                // With no step, the stock itself is kept only if it is strictly above buyMinNum.
                // Stock 5 with minimum 5 returns 0, while the step branch accepts equality.
                return lessStock;
            }
        }
        // 库存不足，直接移除
        return 0;
    }

    /**
     * 清空购物车商品信息
     */
    private void clearSelectedProducts() {
        shopcartProducts.clear();
    }

    /**
     * 数据加载
     */
    private void loadCategories() {
        // Returns silently when no user is cached. Otherwise it shows again the lists that
        // showLoadError hid, so it also serves as the retry path.
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }

        mRecyclerSecond.setVisibility(View.VISIBLE);
        mRecyclerThird.setVisibility(View.VISIBLE);
        mProductList.setVisibility(View.VISIBLE);
        mPageEmptyView.setVisibility(View.GONE);

        // 获取商品分类数据
        FetchSelfProductCategoryReq req = new FetchSelfProductCategoryReq();
        // The purchaser shop comes from the logged-in user, while group, shop and purchaser come
        // from the order.
        req.setGetResource(1);
        req.setGroupID(orderResp.getGroupID());
        req.setShopID(orderResp.getShopID());
        req.setPurchaserID(orderResp.getPurchaserID());
        req.setIsWareHourse(0);
        req.setPurchaserShopID(userBean.getShopID());
        presenter.fetchCategories(req);
    }

    /**
     * 准备搜索配置
     */
    private void prepareSearchConfig() {
        // Built on the first search click and reused after that. Its single search tab carries the
        // order's supplier, supplier shop, group name and warehouse, with action type
        // "supplement".
        if (searchConfig == null) {
            searchConfig = new SearchConfig();
            SearchConfig.FragmentParam searchProductParam = new SearchConfig.FragmentParam();

            searchConfig.setFromHome(true);
            searchConfig.setAction(SearchConfig.SearchAction.GOTO_SEARCH_PAGE);
            searchConfig.setKeyword("搜本店");

            searchProductParam.setKeyword("商品");
            searchProductParam.setPosition(0);
            searchProductParam.setCategoryId("ProductListForOrderSearchFragment");
            searchProductParam.setTitle("product");
            CueWordsReq cueReq = new CueWordsReq();
            cueReq.setReqSource("shopInnerSelect");
            cueReq.setSupplierID(orderResp.getGroupID());
            searchProductParam.setCueWordsReq(cueReq);

            // 商品请求参数
            ProductListReqParams productListReqParams = new ProductListReqParams();

            productListReqParams.setActionType("supplement");
            productListReqParams.setSupplierShopId(orderResp.getSupplyShopID());
            productListReqParams.setSupplierID(orderResp.getGroupID());
            productListReqParams.setSupplierGroupName(orderResp.getGroupName());
            productListReqParams.setHouseID(orderResp.getWareHourseID());

            searchProductParam.setProductListReqParams(productListReqParams);

            List<SearchConfig.FragmentParam> fragmentParams = Arrays.asList(searchProductParam);
            searchConfig.setFragmentParams(fragmentParams);
        }
    }

    /**
     * 绑定分类点击
     */
    private void bindCategoryClicks() {
        secondAdapter.setOnItemClickListener((adapter, view, position) -> onFirstLevelClick(adapter, view, position));
        thirdAdapter.setOnItemClickListener((adapter, view, position) -> onSecondLevelClick(adapter, view, position));
    }

    private void initViews() {
        // The header's right button runs confirm.
        mHeaderBar.setRightBtnClick(mHeaderBar -> onConfirmClick(mHeaderBar));

        mRecyclerSecond.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecyclerThird.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // 初始化空页面
        emptyView = EmptyView.builder(this).build();
        // 设置错误view
        errorView = EmptyView.builder(this).build();
        // Only errorView is placed in the page-level container. emptyView is attached to the
        // product adapter later, in showProducts.
        mPageEmptyView.addView(errorView);

        mProductList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A 1dp light-grey divider, indented 90dp from the left.
        SimpleHorizontalDecoration horizontalDecoration = new SimpleHorizontalDecoration(Color.parseColor("#eeeeee"), DensityUtils.dp2px(1));
        // 分隔线，添加缩进
        horizontalDecoration.setOffsets(DensityUtils.dp2px(90), 0, 0, 0);
        mProductList.addItemDecoration(horizontalDecoration);

        // Starts with no data. The activity is passed in and implements
        // ListAdapter.OnSpecChangeListener, whose callbacks are handled below.
        productAdapter = new ProductListAdapter(null, this, this);
        productAdapter.setCartProduct(true);
        mProductList.setAdapter(productAdapter);

        // Pull-to-refresh and load-more are handed to the presenter, and hideLoading ends both
        // animations.
        mProductListRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreProducts();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshProducts();
            }
        });

        // 加载分类和商品
        loadCategories();
    }

    @OnClick(R.id.search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:     // 搜索
                prepareSearchConfig();

                // The config goes to the search page route as a parcelable.
                RouterUtils.navigateWithParcelable("/activity/searchPage", searchConfig);
                break;
            default:
                break;
        }
    }

    /**
     * The network-error retry reloads everything from the categories, while the empty-view retry
     * below only asks the presenter to retry.
     */
    private void onNetErrorRetry(View v) {
        loadCategories();
    }

    private void onEmptyRetry(View v) {
        presenter.retryLoad();
    }


    /**
     * Stores the clicked second-level ID and rebuilds the third-level list, which selects its
     * first entry and sends a new product request. Both adapters are then redrawn.
     */
    private void onFirstLevelClick(BaseQuickAdapter adapter, View view, int position) {
        selectFirstLevel(null, position);
        // 加载第三级分类数据，重置数据
        setupCategoryList();
        secondAdapter.notifyDataSetChanged();
        // 刷新adapter状态
        thirdAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the clicked third-level ID and requests products for it, then redraws both category
     * lists.
     */
    private void onSecondLevelClick(BaseQuickAdapter adapter, View view, int position) {
        selectSecondLevel(null, position);
        // 刷新adapter状态
        secondAdapter.notifyDataSetChanged();
        thirdAdapter.notifyDataSetChanged();
    }

    /**
     * 确认点击
     */
    private void onConfirmClick(View view) {
        confirm();
    }

    /**
     * 库存不足dialog按钮点击
     */
    private void onStockDialogAction(StockCheckResp resp, SuccessDialog dialog, int which) {
        // Only which == 1 goes on. Quantities are cut to the available stock first, so specs that
        // fall to 0 are left out of what the order-add screen receives.
        dialog.dismiss();
        // 继续提交
        if (which == 1) {
            applyStockErrors(resp.getRecords());
            // 跳转至下单
            OrderActionAddActivity.launch(collectSelectedProducts(), orderResp);
        }
    }

    @Override
    public void showLoadError(String message) {
        // Hides both category lists and the products and shows the page error view, whose retry
        // runs loadCategories again.
        showToast(message);
        // 除搜索外都隐藏
        mRecyclerSecond.setVisibility(View.GONE);
        mRecyclerThird.setVisibility(View.GONE);
        mProductList.setVisibility(View.GONE);
        errorView.setNetError(view -> onNetErrorRetry(view));
        mPageEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading2() {
        super.showLoading2();
    }

    /**
     * 确认补单商品，执行下一步
     */
    public void confirm() {
        // Nothing is submitted unless at least one spec has a non-zero quantity.
        ArrayList<ProductBean> selections = collectSelectedProducts();
        if (selections.size() == 0) {
            showToast("请选择补单商品");
            return;
        }

        // 准备下单数据
        OrderAddReq req = new OrderAddReq();
        // Targets the existing sub bill, with one detail line per selected spec.
        req.setSubBillID(orderResp.getSubBillID());

        List<OrderAddReq.BillDetailItem> billDetailItems = new ArrayList<>();
        for (ProductBean selection : selections) {
            billDetailItems.add(OrderAddReq.BillDetailItem.initFromProduct(selection));
        }
        req.setBillDetailList(billDetailItems);

        // 检查是否库存不足，库存状态同步订单添加页面
        presenter.submitOrder(req);
    }

    @Override
    public void showStockCheck(StockCheckResp resp) {
        // A true flag means every line is short, so the dialog only offers to change quantities
        // and then closes.
        if (resp.isFlag()) {
            SuccessDialog.Builder builder =
                    buildFailureDialog("抱歉，所有商品均库存不足了", "您需要修改商品的购买数量", "");
            builder.setButton((dialog, which) -> dialog.dismiss(), "修改数量");
            builder.create().show();
        } else {
            // 若flag＝false，并且有库存不足的商品时：弹窗提示
            if (resp.getRecords() != null && resp.getRecords().size() > 0) {
                // Each short line shows the bracketed name and spec, followed by the stock and
                // unit in grey. The grey span starts where the bracketed part ends: for
                // "【Tea1kg】", which has length 8, it runs from index 8 to the end.
                SpannableStringBuilder content = new SpannableStringBuilder();

                for (StockErrorBean error : resp.getRecords()) {
                    String plainTxt = "【" + error.getProductName() + error.getSpecContent() + "】";
                    SpannableString colorTxt = new SpannableString(plainTxt + "库存：" + error.getLessStock() + error.getSaleUnitName());
                    colorTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                            plainTxt.length(), colorTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.append(colorTxt);
                    content.append("\n");
                }

                SuccessDialog.Builder builder = buildFailureDialog(
                        "抱歉，有" + resp.getRecords().size() + "件商品库存不足",
                        "点击“继续提交”，可按现有库存量继续提交订单", content);

                // The clicked button index and this response both go to onStockDialogAction.
                builder.setButtons((dialog, which) -> onStockDialogAction(resp, dialog, which), "修改数量", "继续提交");
                builder.create().show();
            } else {
                // 跳转至下单
                OrderActionAddActivity.launch(collectSelectedProducts(), orderResp);
            }
        }
    }

    @Override
    public void showProductError(String errorMessage) {
        // Only sets the retry on emptyView. That view is attached to the adapter in showProducts,
        // not here.
        showToast(errorMessage);
        emptyView.setNetError(view -> onEmptyRetry(view));
    }

    @Override
    public void onSpecsSelectChanged(List<ProductBean.SpecsBean> specs) {

    }

    @Override
    public void onSpecIncrease(ProductBean.SpecsBean specsBean) {
        // Commits the edited quantity, records the product in the map, then redraws the list.
        syncShopcartNum(productAdapter.getData(), specsBean);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSpecRemove(ProductBean.SpecsBean specsBean) {
        // Sets both the stored spec and the adapter's spec to 0, so the spec drops out of
        // collectSelectedProducts. The product must already be in the map, because get returns
        // null otherwise.
        ProductBean product = shopcartProducts.get(specsBean.getProductID());
        for (ProductBean.SpecsBean spec : product.getSpecs()) {
            if (TextUtils.equals(spec.getSpecID(), specsBean.getSpecID())) {
                spec.setShopcartNum(0);
                specsBean.setShopcartNum(0);
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stored quantities are restored onto every page before it is shown. Load more stays on only
     * for a full page: with a page size of 20, 20 items keep it on and 19 turn it off.
     */
    @Override
    public void showProducts(List<ProductBean> products, boolean continuous) {
        // 恢复所有商品的规格选中数据，确保和购物车同步
        restoreShopcartNum(products);

        // continuous = true appends a page, and an empty page leaves the list untouched.
        // continuous = false replaces the list or shows the empty view.
        if (continuous && products.size() > 0) {
            productAdapter.addData(products);
        } else if (!continuous) {
            // An empty first page clears the list and shows the tips view through the adapter.
            if (products.size() == 0) {
                emptyView.setTipsTitle("咿，这里什么都没有哦");
                productAdapter.setEmptyView(emptyView);
                productAdapter.setNewData(null);
            } else {
                productAdapter.setNewData(products);
            }
        }

        // 判断是否加载结束
        mProductListRefresh.setEnableLoadMore(products.size() == presenter.getPageSize());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters here. inject must fill orderResp and bind must set the views before
        // initViews reads them, and the presenter must be attached because initViews calls
        // loadCategories.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_for_order);

        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = new ProductListForOrderPresenter2();
        presenter.attachView(this);

        initViews();
        // The map is static, so it outlives any one activity. Clearing it here keeps earlier picks
        // out of this order; it runs after initViews has started the category load.
        clearSelectedProducts();
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings and the EventBus registration taken in onCreate.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /***************************************************
     、、、、、、、、、、 eventbus 、、、、、、、、、、、、
     ***************************************************/
    @Subscribe(sticky = true)
    public void onEvent(RefreshProductList event) {
        // Because the subscription is sticky, the last RefreshProductList posted is also delivered
        // at registration. Only this type string triggers a new read of quantities from the map.
        if (TextUtils.equals(event.getType(), "at order makeup to update product list num")) {
            // 购物车中数据修改后刷新
            restoreShopcartNum(productAdapter.getData());
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // unbind sets the views to null, so this guards calls that arrive after onDestroy.
        if (mProductListRefresh != null) {
            mProductListRefresh.finishRefresh();
            mProductListRefresh.finishLoadMore();
        }
    }

    /**
     * Does nothing if either level is empty, which leaves the lists as they were.
     */
    @Override
    public void showCategories(SelfProductCategoryBean bean) {
        // 初始化二和三级分类数据
        if (CollectionUtils.isEmpty(bean.getSecondLevel()) || CollectionUtils.isEmpty(bean.getThirdLevel())) {
            return;
        }
        secondAdapter = new ProductCategoryAdapter(bean.getSecondLevel(), 2);
        mRecyclerSecond.setAdapter(secondAdapter);

        // The cache must be filled before setupCategoryList reads the current level list from it.
        SelfProductCategoryCache.cacheThirdLevel(bean);

        // 选中第二级（首次）
        selectFirstLevel(bean.getSecondLevel(), 0);
        // 加载第三级分类数据
        setupCategoryList();
    }
}
