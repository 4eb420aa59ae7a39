/*
 * Shows one supplier's shop page: a header with logo, names, collect state and a paused-shop
 * overlay, an activity list, an ad banner, and a product area filtered by second- and third-level
 * categories and by self versus warehouse stock. onCreate binds views, injects mProductBean,
 * registers for EventBus and starts the presenter, and initViews then asks the presenter for the
 * shop. The ShopCenterView callbacks fill the page, and showShopDetail must run before
 * showProductCategories because the category and fragment setup reads shopInfo. The current
 * category lives in categorySubId and thirdCategoryId, is copied into SelfProductCategoryCache,
 * and reaches the product lists both by direct calls and by a sticky RefreshProductList. onDestroy
 * resets the shared cache.
 */
package com.pelvatix.citymall.app.shopcenter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.category.productDetail.ProductDetailActivity;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.app.main.category.productList.ProductListFragment;
import com.pelvatix.citymall.app.main.category.productList.ProductListFragmentAdapter;
import com.pelvatix.citymall.app.main.category.productList.ProductListLoadView;
import com.pelvatix.citymall.app.shopcenter.adapters.ProductCategoryAdapter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.app.suppplier.my.detail.info.SupplierDetailInfoActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.bean.event.RefreshProductList;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.bean.shop.ActivityResp;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.bean.shop.ShopInfoBean;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.PageTracker;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.TriangleView;
import com.pelvatix.citymall.wigdet.activityinfo.ActivityInfoAdapter;
import com.pelvatix.citymall.wigdet.appbar.AppBarOffsetListener;
import com.youth.banner.Banner;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/shopCenter")
public class ShopCenterActivity extends BaseLoadActivity implements
        ShopCenterView,
        ProductListLoadView {

    /**
     * Filled by ARouter injection in onCreate from the ProductBean that startShopCenter sends. Its
     * group id is used for messaging and for the supplier detail request, and the whole bean goes
     * to presenter.showProductDetail.
     */
    @Autowired(name = "parcelable", required = true)
    ProductBean mProductBean;
    @BindView(R.id.banner)
    Banner mBanner;
    private Unbinder unbinder;
    private ShopCenterPresenter presenter;
    @BindView(R.id.shop_info_order_filed)
    TabLayout mTabLayout;
    @BindView(R.id.shop_info_product_list_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.shop_info_supplyer_name)
    TextView mSupplyerName;
    @BindView(R.id.shop_info_img)
    GlideImageView mShopInfoImg;
    @BindView(R.id.img_header_bk)
    GlideImageView mImgHeaderBk;
    @BindView(R.id.txt_tips)
    TextView mTip;
    @BindView(R.id.supplyer_name)
    TextView mTopSupplyerName;
    @BindView(R.id.shop_name)
    TextView mTopShopName;
    @BindView(R.id.search_layout)
    FrameLayout fSearchLayout;
    @BindView(R.id.shop_info_supplyer_shop_name)
    TextView mSupplyerShopName;
    @BindView(R.id.shop_info_collect_shop)
    TextView mCollectShop;
    @BindView(R.id.shop_info_collect_shop_2)
    TextView mCollectShop2;
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.shop_info_collect_number)
    TextView mCollectShopNumber;
    @BindView(R.id.ll_below_area)
    LinearLayout mllBelowArea;
    @BindView(R.id.img_search)
    ImageView mImgSearch;
    @BindView(R.id.shop_center_search_text)
    TextView mTxtSearch;
    @BindView(R.id.shop_info_product_type)
    LinearLayout mProductType;
    @BindView(R.id.shop_info_self_layout)
    RelativeLayout mProductSelfLayout;
    @BindView(R.id.shop_info_radio_self)
    TextView mProductSelf;
    @BindView(R.id.shop_info_warehouse_layout)
    RelativeLayout mProductWarehouseLayout;
    @BindView(R.id.shop_info_radio_warehouse)
    TextView mProductWareHouse;
    @BindView(R.id.shop_info_radio_warehouse_arrow)
    TriangleView mWarehouseArrow;
    @BindView(R.id.shop_info_radio_self_arrow)
    TriangleView mSelfArrow;
    @BindView(R.id.ll_product)
    LinearLayout mProductListLayout;
    @BindView(R.id.ll_discount_product)
    LinearLayout mDiscountLayout;
    private ProductCategoryAdapter secondLevelAdapter;
    private ProductCategoryAdapter thirdLevelAdapter;
    @BindView(R.id.shop_info_sec_list)
    RecyclerView mSecondLevelList;

    @OnClick({
            R.id.go_back,
            R.id.search_layout,
            R.id.img_search,
            R.id.shop_info_collect_shop,
            R.id.shop_info_collect_shop_2,
            R.id.go_car,
            R.id.shop_info_im,
            R.id.shop_info_phone,
            R.id.shop_info_supplyer_name,
            R.id.shop_info_snoring,
            R.id.supplyer_name
    })
    public void onClick(View view) {
        // Every bound click, including go_back, does nothing until showShopDetail has stored
        // shopInfo, because most branches below read it.
        if (shopInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.shop_info_snoring:
                mShopInfoSnoring.setVisibility(View.GONE);
                break;
            case R.id.go_back:
                finish();
                break;
            case R.id.go_car:
                RouterUtils.navigate("/activity/home/cart");
                break;
            case R.id.img_search:
            case R.id.search_layout:
                openSearchPage();
                break;
            case R.id.shop_info_im:
                presenter.showMessage(mProductBean.getGroupID());
                break;
            case R.id.shop_info_collect_shop:
            case R.id.shop_info_collect_shop_2:
                ShopInfoBean.HomeInfoBean homeInfoBean = shopInfo.getHomeInfo();
                // The stored collect flag picks the presenter call: 1 goes to showSupplierInfo and
                // anything else to showShopInfo. updateCollectView rewrites this flag, so the next
                // click sees the new state.
                if (1 == homeInfoBean.getIsCollected()) {
                    presenter.showSupplierInfo(homeInfoBean);
                } else {
                    presenter.showShopInfo(homeInfoBean);
                }
                break;
            case R.id.shop_info_phone:
                String phone = shopInfo.getBaseInfo().getShopPhone();
                // An empty or null shop phone shows a toast instead of dialling.
                if (TextUtils.isEmpty(phone)) {
                    showToast("供应商暂未提供联系方式");
                } else {
                    dialPhone(phone);
                }
                break;
            case R.id.supplyer_name:
            case R.id.shop_info_supplyer_name:
                // The request carries only the group id, and the shop data already loaded is
                // passed alongside through convert2Info.
                SupplierDetailReq supplierDetailReq = new SupplierDetailReq();
                supplierDetailReq.setGroupID(mProductBean.getGroupID());
                SupplierDetailInfoActivity.launch(supplierDetailReq, shopInfo.convert2Info());
                break;
        }
    }

    private void dialPhone(String phone) {
        DensityUtils.callPhone(phone);
    }

    @BindView(R.id.txt_info_snoring)
    TextView mInfoSnoring;
    @BindView(R.id.shop_info_snoring)
    LinearLayout mShopInfoSnoring;
    @BindView(R.id.shop_info_appBar)
    AppBarLayout mAppBarLayout;
    /**
     * Set only in showShopDetail. Click handling, the search config, the fragment parameters and
     * the collect views all read it afterwards.
     */
    private ShopInfoBean shopInfo;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.rl_activity_list)
    RelativeLayout mActivityListLayout;
    @BindView(R.id.rcy_activity)
    RecyclerView mActivityList;
    @BindView(R.id.ll_activity_collapse)
    LinearLayout mActivityCollapseLayout;
    @BindView(R.id.img_activity_arrow)
    ImageView mActivityArrow;
    @BindView(R.id.txt_activity_collapse)
    TextView mActivityCollapse;
    /**
     * An empty string is the id given to the synthetic "全部" third-level entry, so it selects all
     * third-level categories.
     */
    private String thirdCategoryId = "";
    private Fragment discountFragment;


    @BindView(R.id.shop_info_third_list)
    RecyclerView mThirdLevelList;
    /**
     * Starts as the id of the first second-level category, and becomes "0000" when the synthetic
     * discount category is chosen.
     */
    private String categorySubId;
    /**
     * The same list object is handed to thirdLevelAdapter, so addAllCategory refills it in place
     * rather than replacing it.
     */
    private List<SelfProductCategoryBean.LevelBean> thirdLevelData = new ArrayList<>();


    /**
     * Builds a ProductBean with only the group id and supplier shop id set, and routes it as a
     * parcelable to this activity's own route.
     */
    public static void startShopCenter(String groupId, String supplierShopId) {
        ProductBean productBean = new ProductBean();
        productBean.setGroupID(groupId);
        productBean.setSupplierShopID(supplierShopId);

        RouterUtils.navigateWithParcelable("/activity/shopCenter", productBean);
    }

    /**
     * Built on the first search tap and then reused, so it keeps the supplier ids of the shop
     * loaded at that time.
     */
    private SearchConfig searchConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center);
        // a discount list restored after recreation is the one the next shop load replaces
        discountFragment = getSupportFragmentManager().findFragmentById(R.id.ll_discount_product);
        // Binding has to come before EventBus registration, because a sticky RefreshCarNumber can
        // be delivered during register and onListenEvent writes to mTip.
        unbinder = ButterKnife.bind(this);
        // Injection must come before initViews, which passes mProductBean to the presenter.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        presenter = ShopCenterPresenter2.create();
        presenter.attachView(this);
        presenter.start();
        initViews();
    }

    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Indexed in parallel with tabTitles: page i sorts by orderFields[i], so both must keep the
     * same length and order (four entries each).
     */
    private String[] orderFields = new String[]{"integrate", "productName", "saleNum", "newProduct"};

    /**
     * Holds one ProductListFragment per tab. It is filled only once, by setupProductPages.
     */
    private ArrayList<Fragment> productFragments = new ArrayList<>();

    /**
     * Keeps the self and warehouse options mutually exclusive: one is selected, dark and shows its
     * arrow, while the other is grey with its arrow hidden.
     */
    private void updateProductTypeTabs(boolean isSelf) {
        mProductSelf.setSelected(isSelf);
        mProductWareHouse.setSelected(!isSelf);
        mProductSelf.setTextColor(isSelf ? Color.parseColor("#222222") : Color.parseColor("#666666"));
        mProductWareHouse.setTextColor(isSelf ? Color.parseColor("#666666") : Color.parseColor("#222222"));
        mSelfArrow.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        mWarehouseArrow.setVisibility(isSelf ? View.GONE : View.VISIBLE);
    }

    /**
     * The ordinary product list and the discount list share one spot, so exactly one of the two
     * layouts is visible.
     */
    private void updateDiscountVisibility(boolean show) {
        mProductListLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        mDiscountLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires a non-empty cached list for the current second-level id, since element 0 is read
     * before anything else.
     */
    private void addAllCategory() {
        List<SelfProductCategoryBean.LevelBean> range = SelfProductCategoryCache.getLevelList(categorySubId);
        // The check stops a second "全部" entry from being prepended when the cached list already
        // starts with one, as happens when the same second-level category is picked again.
        if (!TextUtils.equals(range.get(0).getCategoryName(), "全部")) {
            SelfProductCategoryBean.LevelBean all = new SelfProductCategoryBean.LevelBean();
            all.setCategoryName("全部");
            all.setId("");
            // Adding "全部" also resets the selection to it, clearing both the cached third-level id
            // and thirdCategoryId.
            SelfProductCategoryCache.setCurrentSupplierId("");
            thirdCategoryId = "";
            range.add(0, all);
        }
        thirdLevelData.clear();
        thirdLevelData.addAll(range);
    }

    // 直接把当前分类参数传给各商品列表 fragment
    private void notifyProductListFragments() {
        RefreshProductList refreshProductList = new RefreshProductList();
        refreshProductList.setShopProductCategorySubID(categorySubId);
        refreshProductList.setShopProductCategoryThreeID(thirdCategoryId);
        refreshProductList.setCurrentIsWareHourse(shopInfo.getHomeInfo().getFetchIsWareHourse());
        // The cast holds because setupProductPages fills productFragments only with
        // ProductListFragment instances.
        for (Fragment fragment : productFragments) {
            ((ProductListFragment) fragment).updateProductParams(refreshProductList);
        }
    }

    // 通过 PubSub 的 sticky event 传递信息
    private void postFetchProductEvent() {
        // Because the event is sticky, a subscriber that registers after this post still receives
        // the latest category, its third level and the warehouse flag.
        RefreshProductList refreshProductList = new RefreshProductList();
        refreshProductList.setType("current activity fetch product list");
        refreshProductList.setShopProductCategorySubID(categorySubId);
        refreshProductList.setShopProductCategoryThreeID(thirdCategoryId);
        refreshProductList.setCurrentIsWareHourse(shopInfo.getHomeInfo().getFetchIsWareHourse());
        // 存储该事件到 PubSub
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(refreshProductList);
    }

    /**
     * Callers set thirdCategoryId first. This method copies it into the cache and then redraws the
     * whole third-level list.
     */
    private void refreshThirdLevelAdapter() {
        SelfProductCategoryCache.setCurrentSupplierId(thirdCategoryId);
        thirdLevelAdapter.notifyDataSetChanged();
    }

    private void openSearchPage() {
        initSearchConfig();
        PageTracker.trackRoute("店铺首页搜索");
        RouterUtils.navigateWithParcelable("/activity/searchPage", searchConfig);
    }

    /**
     * Runs on each category load while self stock is selected. Any earlier discount fragment,
     * including one restored in onCreate, is removed in the same transaction so only one is
     * attached.
     */
    private void addDiscountFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (discountFragment != null) {
            transaction.remove(discountFragment);
            discountFragment = null;
        }
        ShopInfoBean.HomeInfoBean headerData = shopInfo.getHomeInfo();
        Bundle bundle = new Bundle();
        ProductListReqParams productListReqParams = new ProductListReqParams();
        productListReqParams.setDiscount(true);
        // Lazy loading and more-loading are turned off, so the discount list loads all at once as
        // soon as it is attached.
        productListReqParams.setLazyLoad(false);
        productListReqParams.setJudgeMoreLoad(false);
        productListReqParams.setSupplierShopId(headerData.getSupplyShopID());
        productListReqParams.setSupplierID(headerData.getSupplyGroupID());
        productListReqParams.setShowProgress(true);
        bundle.putParcelable("params", productListReqParams);
        discountFragment = new ProductListFragment();
        discountFragment.setArguments(bundle);
        // commitAllowingStateLoss lets this run from a callback that arrives after the activity
        // state has been saved, which would otherwise throw.
        transaction.add(R.id.ll_discount_product, discountFragment).commitAllowingStateLoss();
    }

    /**
     * The first call creates the pages and the tab binding. Later calls, such as after switching
     * self or warehouse, keep the existing pages and push the new parameters to them.
     */
    private void setupProductPages() {
        ShopInfoBean.HomeInfoBean headerData = shopInfo.getHomeInfo();
        // 只创建一次
        if (productFragments.size() == 0) {
            for (int i = 0; i < tabTitles.size(); i++) {
                Bundle bundle = new Bundle();
                ProductListReqParams params = new ProductListReqParams();
                params.setShopProductCategorySubID(categorySubId);
                params.setShopProductCategoryThreeID(thirdCategoryId);
                // New pages always start with self stock ("0"). Later changes arrive through the
                // fetch flag used in notifyProductListFragments.
                params.setIsWareHourse("0");
                params.setSupplierShopId(headerData.getSupplyShopID());
                params.setSupplierID(headerData.getSupplyGroupID());
                params.setActionType("shopInnerSelect");
                params.setOrderField(orderFields[i]);
                bundle.putParcelable("params", params);

                Fragment fragment = new ProductListFragment();
                fragment.setArguments(bundle);
                productFragments.add(fragment);
            }
            ProductListFragmentAdapter adapter = new ProductListFragmentAdapter(getSupportFragmentManager(), tabTitles, productFragments);
            mViewPager.setAdapter(adapter);
            // With four pages and a limit of 3, every page stays alive, so the updates in the else
            // branch reach all four fragments.
            mViewPager.setOffscreenPageLimit(3);
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            notifyProductListFragments();
            postFetchProductEvent();
        }
    }

    private void setupAppBarListener() {
        // When fully collapsed only the search bar shows, when fully expanded only the search icon
        // shows, and while scrolling both cross-fade.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onCollapsed() {
                mImgSearch.setVisibility(View.GONE);
                fSearchLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onExpanded() {
                mImgSearch.setVisibility(View.VISIBLE);
                fSearchLayout.setVisibility(View.GONE);
            }

            @Override
            public void onScrolling(int offset, int totalScrollRange) {
                mImgSearch.setVisibility(View.VISIBLE);
                fSearchLayout.setVisibility(View.VISIBLE);

                // Alpha is the scrolled fraction times 255, cut to an int. For example, offset
                // -100 with a range of 200 gives 0.5, then 127.5, then 127, so the bar background
                // and text get 50 and the icon gets 128.
                String alphaString = CollectionUtils.divide(-offset, totalScrollRange).toString();
                String alpha = CollectionUtils.multiply(alphaString, "255").toString();
                int alphaInt = (int) Float.parseFloat(alpha);

                Drawable background = fSearchLayout.getBackground().mutate();
                background.setAlpha((int) (alphaInt * 0.4));
                mImgSearch.setAlpha(255 - alphaInt);
                mTxtSearch.setAlpha((int) (alphaInt * 0.4));
            }
        });
    }

    private void initSearchConfig() {
        if (searchConfig != null) {
            return;
        }
        // Runs only from onClick, after the shopInfo guard, so headerData is present here.
        ShopInfoBean.HomeInfoBean headerData = shopInfo.getHomeInfo();
        searchConfig = new SearchConfig();
        SearchConfig.FragmentParam fragmentParam = new SearchConfig.FragmentParam();
        searchConfig.setAction(SearchConfig.SearchAction.GOTO_SEARCH_PAGE);
        searchConfig.setKeyword("搜本店");
        fragmentParam.setKeyword("商品");
        fragmentParam.setPosition(0);
        fragmentParam.setCategoryId("ProductListFragment");
        fragmentParam.setTitle("product");
        fragmentParam.setHint("您可以根据关键字来搜索商品");
        CueWordsReq cueWordsReq = new CueWordsReq();
        cueWordsReq.setReqSource("shopInnerSelect");
        cueWordsReq.setSupplierID(headerData.getSupplyGroupID());
        fragmentParam.setCueWordsReq(cueWordsReq);
        // 构造默认搜索参数
        ProductListReqParams params = new ProductListReqParams();
        params.setActionType("shopInnerSelect");
        params.setSupplierShopId(headerData.getSupplyShopID());
        params.setSupplierID(headerData.getSupplyGroupID());
        fragmentParam.setProductListReqParams(params);

        // The search page receives a single product tab limited to this shop and supplier.
        searchConfig.setFragmentParams(Arrays.asList(fragmentParam));
    }

    private void setupTabs() {
        tabTitles.add("综合");
        tabTitles.add("名称");
        tabTitles.add("销量");
        tabTitles.add("新品");
        // These four titles match orderFields index by index, and the list is also passed to the
        // pager adapter.
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
        }
        mTabLayout.setSelectedTabIndicatorHeight(0);
    }

    private void initViews() {
        StatusBarHelper.addStatusBarHeight(mViewStatusBar);
        // 搜索布局的透明度
        fSearchLayout.getBackground().mutate().setAlpha(60);
        // Starts the data load. The resulting callbacks fill the header, the categories and the
        // product pages.
        presenter.showProductDetail(mProductBean);
        setupTabs();
        // The page starts on the ordinary product list. The discount list appears only after
        // onProductsLoaded finds discount items.
        updateDiscountVisibility(false);
        setupAppBarListener();
    }

    @BindView(R.id.shop_info_bottom_button_layout)
    LinearLayout mButtonLayout;

    public void setSecondLevelListener() {
        secondLevelAdapter.setOnItemClickListener((adapter, view, position) -> onSecondLevelItemClick(adapter, view, position));
    }

    /**
     * Only discount requests matter here. A non-empty result adds the discount category once, and
     * an empty result removes the discount fragment.
     */
    @Override
    public void onProductsLoaded(ProductListReqParams params, List<ProductBean> products) {
        if (params.isDiscount() && products.size() > 0) {
            // "0000" marks the synthetic discount entry. Checking item 0 keeps repeated loads from
            // prepending it twice, and the new entry is selected with its third-level id cleared.
            if (!TextUtils.equals(secondLevelAdapter.getItem(0).getId(), "0000")) {
                SelfProductCategoryBean.LevelBean levelBean = new SelfProductCategoryBean.LevelBean();
                levelBean.setCategoryLevel("2");
                levelBean.setCategoryName("优惠商品");
                levelBean.setId("0000");
                secondLevelAdapter.addData(0, levelBean);
                categorySubId = levelBean.getId();
                thirdCategoryId = "";
                SelfProductCategoryCache.setCurrentShopId(categorySubId);
                SelfProductCategoryCache.setCurrentSupplierId(thirdCategoryId);
                secondLevelAdapter.notifyDataSetChanged();
                updateDiscountVisibility(true);
            }
        } else if (params.isDiscount() && discountFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(discountFragment).commitAllowingStateLoss();
            discountFragment = null;
            updateDiscountVisibility(false);
        }
    }

    public void setThirdLevelListener() {
        thirdLevelAdapter.setOnItemClickListener((adapter, view, position) -> onThirdLevelItemClick(adapter, view, position));
    }

    @Override
    public void showUserMessage(UserMessageBean userBean) {
        RouterUtils.navigateWithParcelable("/activity/message/chat", userBean);
    }

    // 暂停营业的状态
    private void showSnoringState(ShopInfoBean bean) {
        // A non-zero active label takes priority and sets the paused text. Otherwise a closed shop
        // shows the overlay with the layout's own text, and clicking the overlay hides it.
        if (bean.getHomeInfo().getGroupActiveLabel() != 0) {
            mShopInfoSnoring.setVisibility(View.VISIBLE);
            mInfoSnoring.setText("该店铺已经暂停营业了噢~");
            return;
        }
        if (!bean.getHomeInfo().isIsOpen()) {
            mShopInfoSnoring.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Choosing "0000" only switches to the discount list. Any other category clears the third
     * level, rebuilds its list with "全部", and refreshes the product pages in the same two ways as
     * a third-level click.
     */
    private void onSecondLevelItemClick(BaseQuickAdapter adapter, View view, int position) {
        categorySubId = ((SelfProductCategoryBean.LevelBean) adapter.getItem(position)).getId();
        updateDiscountVisibility(TextUtils.equals(categorySubId, "0000"));
        SelfProductCategoryCache.setCurrentShopId(categorySubId);
        secondLevelAdapter.notifyDataSetChanged();
        if (!TextUtils.equals(categorySubId, "0000")) {
            thirdCategoryId = "";
            addAllCategory();
            refreshThirdLevelAdapter();
            notifyProductListFragments();
            postFetchProductEvent();
        }
    }

    /**
     * Stores the picked id, which is empty for "全部", and pushes it to the product pages both
     * directly and by sticky event.
     */
    private void onThirdLevelItemClick(BaseQuickAdapter adapter, View view, int position) {
        thirdCategoryId = ((SelfProductCategoryBean.LevelBean) adapter.getItem(position)).getId();
        refreshThirdLevelAdapter();
        notifyProductListFragments();
        postFetchProductEvent();
    }

    /**
     * The tag records whether the list is expanded. With 3 activities and tag false, it shows all
     * 3, changes the label to "收起", sets the tag true and turns the arrow 180 degrees. The next
     * tap shows 1 again with the label "3个活动".
     */
    private void toggleActivityList(ActivityInfoAdapter activityInfoAdapter, int size, View v) {
        boolean collapse = (Boolean) mActivityCollapse.getTag();
        activityInfoAdapter.setItemCount(collapse ? 1 : size);
        activityInfoAdapter.notifyDataSetChanged();
        mActivityCollapse.setText(collapse ? size + "个活动" : "收起");
        mActivityCollapse.setTag(!collapse);
        mActivityArrow.setRotation(collapse ? 0 : 180);
    }

    @Override
    public void showActivityList(ActivityResp resp) {
        // The list opens showing one activity. The expand control appears only when the total is
        // above one, and it captures that total.
        if (resp.getTotalSize() > 0) {
            mActivityListLayout.setVisibility(View.VISIBLE);
            mActivityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ActivityInfoAdapter activityInfoAdapter = new ActivityInfoAdapter(this, resp.getList());
            activityInfoAdapter.setItemCount(1);
            mActivityList.setAdapter(activityInfoAdapter);
            if (resp.getTotalSize() > 1) {
                mActivityCollapseLayout.setVisibility(View.VISIBLE);
                mActivityCollapse.setText(resp.getTotalSize() + "个活动");
                mActivityCollapse.setTag(false);
                int size = resp.getTotalSize();
                mActivityCollapseLayout.setOnClickListener(v -> toggleActivityList(activityInfoAdapter, size, v));
            }
        } else {
            mActivityListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetch flag 0 requests self stock. The shop home info is then requested again with this flag.
     */
    private void onSelfProductClick(ShopInfoBean.HomeInfoBean headerData, View view) {
        updateProductTypeTabs(true);
        headerData.setFetchIsWareHourse(0);
        presenter.showShopHomeInfo(headerData);
    }

    /**
     * Fetch flag 1 requests warehouse stock. The discount list is also hidden, since it belongs to
     * self stock.
     */
    private void onWarehouseClick(ShopInfoBean.HomeInfoBean headerData, View view) {
        updateProductTypeTabs(false);
        headerData.setFetchIsWareHourse(1);
        presenter.showShopHomeInfo(headerData);
        updateDiscountVisibility(false);
    }

    /**
     * The self and warehouse switch appears only for shops with warehouse stock, and it starts on
     * self. Otherwise the switch is hidden and the self layout is marked selected.
     */
    public void bindProductType(ShopInfoBean.HomeInfoBean headerData) {
        if (headerData.isIsWareHourse()) {
            mProductType.setVisibility(View.VISIBLE);
            mProductSelfLayout.setOnClickListener(view -> {
                onSelfProductClick(headerData, view);
            });
            mProductWarehouseLayout.setOnClickListener(view -> {
                onWarehouseClick(headerData, view);
            });
            updateProductTypeTabs(true);
        } else {
            mProductSelfLayout.setSelected(true);
            mProductType.setVisibility(View.GONE);
        }
    }

    /**
     * Besides the text, color and star icon, this writes the flag back into shopInfo, which
     * onClick reads, and redraws the shared collect count.
     */
    public void updateCollectView(TextView view, boolean collected) {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_five_point_start);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (collected) {
            view.setText("已收藏");
            view.setSelected(true);
            view.setTextColor(Color.parseColor("#999999"));
            view.setCompoundDrawables(null, null, null, null);
            // Both buttons call this with the same value, so writing the flag twice leaves one
            // consistent state.
            shopInfo.getHomeInfo().setIsCollected(1);
        } else {
            view.setText("收藏");
            view.setSelected(false);
            view.setTextColor(Color.parseColor("#ffffff"));
            view.setCompoundDrawables(drawable, null, null, null);
            shopInfo.getHomeInfo().setIsCollected(0);
        }
        mCollectShopNumber.setText(String.format("收藏 %s", shopInfo.getHomeInfo().getCollection()));
    }

    public void updateCollectState(boolean collected) {
        updateCollectView(mCollectShop, collected);
        updateCollectView(mCollectShop2, collected);
    }

    @Override
    public void showShopDetail(ShopInfoBean shopInfoBean) {
        // Stored first, because updateCollectView, bindProductType and the later click handlers
        // read the field rather than the argument.
        shopInfo = shopInfoBean;

        ShopInfoBean.HomeInfoBean headerData = shopInfoBean.getHomeInfo();
        ShopInfoBean.BaseInfoBean baseInfoBean = shopInfoBean.getBaseInfo();
        ShopInfoBean.DecorationInfoBean decorationInfoBean = shopInfoBean.getDecorationInfo();

        mShopInfoImg.setImageURL(headerData.getLogoUrl());
        mSupplyerName.setText(baseInfoBean.getGroupName());
        mSupplyerShopName.setText(headerData.getSupplyShopName());

        // 是否收藏
        updateCollectState(1 == headerData.getIsCollected());
        bindProductType(shopInfo.getHomeInfo());
        // 是否暂停营业
        showSnoringState(shopInfo);
        presenter.showError(shopInfo.getHomeInfo().getSupplyGroupID());
        // The default header background is set before the decoration check, so it stays when there
        // is no decoration data or no custom background.
        mImgHeaderBk.setImageURL(R.drawable.bg_shop_center_header);
        if (decorationInfoBean == null) {
            return;
        }
        if (decorationInfoBean.getIsDecoration() == 1) {
            mShopInfoImg.setImageURL(decorationInfoBean.getShopLogoImg());
            if (!TextUtils.isEmpty(decorationInfoBean.getBackgroundImg())) {
                mImgHeaderBk.setImageURL(decorationInfoBean.getBackgroundImg());
            }
            // Shop form 0 moves the names to the top row aligned left and swaps to the second
            // collect button. Both buttons still get updated.
            if (decorationInfoBean.getShopForm() == 0) {
                mRlHeader.setGravity(Gravity.LEFT);
                mSupplyerName.setVisibility(View.INVISIBLE);
                mSupplyerShopName.setVisibility(View.GONE);
                mTopSupplyerName.setVisibility(View.VISIBLE);
                mTopShopName.setVisibility(View.VISIBLE);
                mTopSupplyerName.setText(baseInfoBean.getGroupName());
                mTopShopName.setText(headerData.getSupplyShopName());
                mCollectShop.setVisibility(View.GONE);
                mCollectShop2.setVisibility(View.VISIBLE);
            }
        }

        // 广告区域
        if (decorationInfoBean.getAdSwitch() == 1) {
            if (!CollectionUtils.isEmpty(decorationInfoBean.getAdList())) {
                mBanner.setVisibility(View.VISIBLE);
                final List<ShopInfoBean.AdInfoBean> adList = decorationInfoBean.getAdList();
                List<String> url = new ArrayList<>();
                for (ShopInfoBean.AdInfoBean adInfoBean : adList) {
                    url.add(adInfoBean.getAdImg());
                }
                if (mBanner == null) {
                    return;
                }
                mBanner.setImages(url)
                        .setImageLoader(new ProductDetailActivity.BannerImageLoader(url, DensityUtils.dp2px(10)))
                        .setOnBannerListener(position -> {
                            // Banner positions index adList in the same order as url. Ads without
                            // a product id do nothing on click.
                            if (!TextUtils.isEmpty(adList.get(position).getProductID())) {
                                RouterUtils.navigateWithObject("/activity/product/productDetail", adList.get(position).getProductID());
                            }
                        })
                        .start();
            }

        }
    }

    @Override
    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBar(this);
    }

    @Override
    public void setCollected(boolean collected) {
        // The count changes before the views redraw, so the label shows the new total. For
        // example, 10 becomes 11 on collect and 9 on uncollect.
        int collection = shopInfo.getHomeInfo().getCollection();
        shopInfo.getHomeInfo().setCollection(collected ? ++collection : --collection);
        updateCollectState(collected);
    }

    @Override
    public void showProductCategories(SelfProductCategoryBean category) {
        // If either level is missing, the whole category and product area is hidden and none of
        // the adapters or pages below are built.
        if (CollectionUtils.isEmpty(category.getSecondLevel())
                || CollectionUtils.isEmpty(category.getThirdLevel())) {
            mllBelowArea.setVisibility(View.GONE);
            return;
        }
        mllBelowArea.setVisibility(View.VISIBLE);
        // The first second-level category is selected and mirrored into the cache before
        // addAllCategory reads that cache with categorySubId.
        SelfProductCategoryCache.setCurrentShopId(category.getSecondLevel().get(0).getId());
        categorySubId = category.getSecondLevel().get(0).getId();

        secondLevelAdapter = new ProductCategoryAdapter(category.getSecondLevel(), 2);
        mSecondLevelList.setVisibility(View.VISIBLE);
        mSecondLevelList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSecondLevelList.setAdapter(secondLevelAdapter);

        addAllCategory();


        // The adapters are created before the discount fragment is added, because onProductsLoaded
        // reads secondLevelAdapter.
        thirdLevelAdapter = new ProductCategoryAdapter(thirdLevelData, 3);
        mThirdLevelList.setVisibility(View.VISIBLE);
        mThirdLevelList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mThirdLevelList.setAdapter(thirdLevelAdapter);

        setSecondLevelListener();
        setThirdLevelListener();

        // The discount list is requested only while self stock is selected.
        if (mProductSelf.isSelected()) {
            addDiscountFragment();
        }
        // Runs after categorySubId and thirdCategoryId are set, so the first pages are built with
        // this selection.
        setupProductPages();
        mTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views, stops event delivery and resets the shared category cache, so the
        // next shop page does not start with stale ids.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        SelfProductCategoryCache.clearCache();
        SelfProductCategoryCache.setCurrentShopId("");
        SelfProductCategoryCache.setCurrentSupplierId("");
    }

    @Subscribe(sticky = true)
    public void onListenEvent(RefreshCarNumber refreshCarNumber) {
        // countText must hold a decimal integer, because Integer.parseInt throws otherwise. The
        // badge shows only for a positive count.
        int count = Integer.parseInt(CartUtil.CartCache.countText());
        if (count > 0) {
            mTip.setVisibility(View.VISIBLE);
            mTip.setText(CartUtil.CartCache.countText());
        } else {
            mTip.setVisibility(View.GONE);
        }
    }

}
