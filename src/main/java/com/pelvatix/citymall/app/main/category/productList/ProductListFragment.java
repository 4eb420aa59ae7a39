/*
 * Shows one page of category products in a RecyclerView with pull-to-refresh and load-more, and
 * hands all fetching and cart changes to a presenter built from the "params" argument. The
 * presenter reports back through showProducts, showError and hideLoading. showProducts replaces
 * the list for page 1 and appends for later pages, then decides whether load-more stays enabled
 * and whether a feedback footer is added. EventBus events for refresh, login, cart counts and
 * arrival alerts either trigger reloads or patch the shown data in place. The flags
 * resumedForUser, pendingLoginRefresh and pendingRefresh put work off until the fragment is
 * visible. onCreate must run before createView, because initViews reads reqParams and presenter.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.shopcenter.ShopCenterView;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.event.LoginSuccess;
import com.pelvatix.citymall.bean.event.ProductArriveAlertEvent;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.bean.event.RefreshProductEvent;
import com.pelvatix.citymall.bean.event.RefreshProductList;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.RoundLinearLayout;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ListAdapter.OnSpecChangeListener so the adapter can send spec increase and remove
 * actions back here, where they become presenter cart calls.
 */
public class ProductListFragment extends BaseLazyFragment implements ProductListView, ListAdapter.OnSpecChangeListener{

    @BindView(R.id.productList)
    RecyclerView productList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_demand_product)
    RoundLinearLayout mDemandProductLayout;
    @BindView(R.id.txt_demand_content)
    TextView mDemandContent;
    @BindView(R.id.img_demand_cancel)
    ImageView mDemandCancel;
    /**
     * Set true in onVisibleToUser and false in onInvisibleToUser. Sticky RefreshProductList events
     * are handled only while it is true, and updateProductParams defers its reload while it is
     * false.
     */
    private boolean resumedForUser;
    /**
     * Becomes true in onStop and is reset in initViews. Only while it is true does the cart-count
     * event copy counts into the adapter's data.
     */
    private boolean stopped;
    private EmptyView emptyView;
    /**
     * Set when a login event arrives while the fragment is hidden, and consumed by the next
     * onVisibleToUser.
     */
    private boolean pendingLoginRefresh;
    Unbinder unbinder;

    private ProductListPresenter presenter;
    private ProductListAdapter adapter;
    private ProductListReqParams reqParams;
    /**
     * Changed from outside through setCanLoadProducts. While it is false, sticky refresh events
     * are still removed but cause no reload.
     */
    private boolean canLoadProducts = true;
    /**
     * One-shot flag set by updateProductParams while the fragment is hidden. It makes the next
     * needsFirstLoad return true.
     */
    private boolean pendingRefresh = false;

    public ProductListFragment() {
        resumedForUser = false;
    }

    @Subscribe
    public void handleRefreshProduct(RefreshProductEvent event){
        // Passes the fragment's current visibility to presenter.refresh as its flag.
        presenter.refresh(isVisible());
    }


    @Override
    public void onSpecsSelectChanged(List<ProductBean.SpecsBean> beans) {
    }

    public void reloadProducts(boolean isReset) {
        // The load-more callback passes false; isReset is forwarded unchanged.
        presenter.loadMore(isReset);
    }


    @Override
    public void onSpecIncrease(ProductBean.SpecsBean bean) {
        presenter.addToCart(bean);
    }

    @Override
    public void onSpecRemove(ProductBean.SpecsBean bean) {
        presenter.removeFromCart(bean);
    }

    @Override
    protected void loadData() {
        // The lazy path starts the first load only when the params ask for lazy loading. The eager
        // case is started from initViews.
        if (reqParams.isLazyLoad()) {
            presenter.loadProducts(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set; a null bundle throws at the get below. ProductListReqParams
        // is expected under "params".
        Bundle bundle = getArguments();
        // Registering this early means sticky events can arrive before the view and adapter exist,
        // which is why the handlers below check adapter for null.
        EventBus.getDefault().register(this);
        reqParams = (ProductListReqParams) bundle.get("params");
        presenter = ProductListPresenterImpl.newInstance(reqParams);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released before the views are unbound. Unregistering here means events
        // stop while there is no view, and createView registers again.
        adapter.release();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshProductList event) {
        // The sticky event is removed first, so it is consumed even when the checks below ignore
        // it and is not redelivered on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
            if (resumedForUser && canLoadProducts) {
                switch (event.getType()) {
                    // Only this type string acts. The presenter takes the event's data, then
                    // reloads from the first page.
                    case "current activity fetch product list":
                        if (canLoadProducts){
                            presenter.onRefreshEvent(event);
                            presenter.loadProducts(true);
                        }
                        break;
                }
            }

    }

    @Subscribe(sticky = true)
    public void onListenEven(RefreshCarNumber event) {
        // A sticky event delivered at registration in onCreate comes before createView has built
        // the adapter.
        if(adapter == null){
            return;
        }
        ProductBean.SpecsBean eventSpecBean = event.getSpecsBean();
        if (eventSpecBean != null) {
            // While stopped, the first spec with the same spec ID gets the event's ShopcartNumCopy
            // in both count fields, and both loops end at that match. The redraw below runs in
            // every case.
            if (stopped){
                boolean isFind = false;
                for (ProductBean productBean : adapter.getData()) {
                    List<ProductBean.SpecsBean> specsBeans = productBean.getSpecs();
                    for (ProductBean.SpecsBean specsBean : specsBeans) {
                        if (TextUtils.equals(specsBean.getSpecID(),eventSpecBean.getSpecID())){
                            specsBean.setShopcartNum(eventSpecBean.getShopcartNumCopy());
                            specsBean.setShopcartNumCopy(eventSpecBean.getShopcartNumCopy());
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind){
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true)
    public void onListenLogin(LoginSuccess event){
        // Refresh right away only while visible; otherwise defer until the fragment is shown
        if(isVisibleToUser()){
            presenter.refresh(true);
        }else{
            pendingLoginRefresh = true;
        }
    }

    @Subscribe
    public void onListenProductArrive(ProductArriveAlertEvent event){
        // updateAlertStatus reports whether any item in the adapter's list changed; the list is
        // redrawn only then.
        if (event.updateAlertStatus(adapter.getData())){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Nullable
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in the base class field.
        rootView = inflater.inflate(R.layout.activity_category_product_list_fragment, container, false);
        unbinder = ButterKnife.bind(this,rootView);

        initViews();
        // onDestroyView unregisters, so a rebuilt view registers again here. The check avoids a
        // duplicate registration on the first build after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    private SpannableString buildNotFoundTip() {
        SpannableString spanString =
                new SpannableString("没有找到您想要的商品？快来反馈给供应商吧");
        // The span end is exclusive, so characters 13 to 18 are underlined and colored red. The
        // whole TextView takes the click, not only that range.
        spanString.setSpan(new UnderlineSpan(), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#ED5655")), 13, 19,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private void bindDemandClick(TextView view) {
        // Both the page-3 demand bar text and the list footer open the demand page through this
        // method.
        view.setOnClickListener(v -> openDemandPage(v));
    }

    private void openDemandPage(View v) {
        // supplier stays null unless the host activity is a ShopCenterView, so the route can be
        // given a null parcelable. Otherwise the group name and supply group ID are copied from
        // the shop info.
        SupplierListResp supplier = null;
        if (getActivity() instanceof ShopCenterView) {
            ShopCenterView parent = (ShopCenterView) getActivity();
            supplier = new SupplierListResp();
            supplier.setGroupName(parent.getShopInfo().getBaseInfo().getGroupName());
            supplier.setGroupID(parent.getShopInfo().getHomeInfo().getSupplyGroupID());
        }
        RouterUtils.navigateWithParcelable("/activity/user/demand/add", supplier);
    }

    /**
     * Resets stopped, because the view is being built again. Callback onLoadMore loads through
     * presenter.loadMore and callback onRefresh through presenter.refresh.
     */
    private void initViews() {
        stopped = false;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reloadProducts(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh calls presenter.refresh with false, while the login paths call
                // it with true.
                requestProducts(false);
            }
        });

        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        SimpleHorizontalDecoration decoration = new SimpleHorizontalDecoration(
                Color.parseColor("#eeeeee"), DensityUtils.dp2px(1));
        // The divider is 1dp tall in #eeeeee and is inset 105dp from the left edge.
        decoration.setOffsets(DensityUtils.dp2px(105), 0, 0, 0);
        productList.addItemDecoration(decoration);
        // The adapter starts with no data, and showProducts fills it. This fragment is the spec
        // listener, so row cart actions reach the presenter.
        adapter = new ProductListAdapter(null, getActivity(), this);
        adapter.setShowDiscountProgress(reqParams.isShowProgress());
        productList.setAdapter(adapter);
        emptyView = EmptyView.builder(getActivity()).build();
        // Eager load with false, whereas loadData and retryLoad pass true.
        if (!reqParams.isLazyLoad()) {
            presenter.loadProducts(false);
        }
    }

    private void hideDemandLayout(View view) {
        mDemandProductLayout.setVisibility(View.GONE);
    }

    private void retryLoad(View view) {
        presenter.loadProducts(true);
    }

    public void requestProducts(boolean isRefresh) {
        presenter.refresh(isRefresh);
    }

    private void showDemandBar(int currentPage) {
        // Only page 3 shows the demand bar, and only through load-more appends; other pages leave
        // its visibility unchanged.
        switch (currentPage) {
            case 3: {
                mDemandProductLayout.setVisibility(View.VISIBLE);
                mDemandCancel.setOnClickListener(v -> hideDemandLayout(v));
                mDemandContent.setText(buildNotFoundTip());
                bindDemandClick(mDemandContent);
            } break;
        }
    }


    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        // Only network-level errors install the retry empty view, whose click reloads through
        // loadProducts(true).
        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
                emptyView.setNetError(v -> retryLoad(v));
                adapter.setEmptyView(emptyView);
        }
    }


    /**
     * @param products    数据
     * @param currentPage 当前页
     */
    @Override
    public void showProducts(List<ProductBean> products, int currentPage) {
        // The presenter can deliver results after the view is gone, and adapter and views would be
        // missing then.
        if (!isViewCreated()){
            return;
        }
        // For example, page 2 with 0 items neither appends nor replaces, yet still runs the
        // load-more and footer logic below.
        boolean isLoadMore = currentPage > 1;
        if (isLoadMore && products.size() > 0) {
            adapter.addData(products);
            showDemandBar(currentPage);
        } else if (!isLoadMore) {
            // Old footers are cleared on every first-page result, so the footer added below does
            // not stack across refreshes.
            adapter.removeAllFooterView();
            if (products.size() == 0) {
                emptyView.setTipsTitle("咿，这里什么都没有哦");
                adapter.setEmptyView(emptyView);
                adapter.setNewData(null);
            } else{
                adapter.setNewData(products);
            }
            // The host activity is told about first-page loads only, with the request params and
            // the raw list.
            if (getActivity() instanceof ProductListLoadView) {
                ((ProductListLoadView)getActivity()).onProductsLoaded(reqParams, products);
            }
        }
        // With a page size of 20 and judging on, 20 items keep load-more on and 15 turn it off.
        // With judging off, load-more stays on.
        boolean enableLoadMore = !reqParams.isJudgeMoreLoad()
                || products.size() == presenter.getPageSize();
        mRefreshLayout.setEnableLoadMore(enableLoadMore);
        // A short page outside discount lists gets a 60dp centered feedback footer with the same
        // clickable tip.
        if (!reqParams.isDiscount() && products.size() < presenter.getPageSize()) {
            TextView footer = new TextView(getActivity());
            footer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(60)));
            footer.setGravity(Gravity.CENTER);
            footer.setText(buildNotFoundTip());
            adapter.addFooterView(footer);
            bindDemandClick(footer);
        }
    }

    @Override
    public void showLoading2() {
        super.showLoading2();
    }

    @Override
    public void showError() {
        // The no-argument variant only redraws the current adapter data.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
        resumedForUser = false;
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        resumedForUser = true;
        // A login that came in while hidden is replayed once, then the flag is cleared.
        if (pendingLoginRefresh) {
            presenter.refresh(true);
            pendingLoginRefresh = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are finished whichever of them was running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void setCanLoadProducts(boolean canLoadProducts) {
        this.canLoadProducts = canLoadProducts;
    }

    public void updateProductParams(RefreshProductList event){

        // While hidden, the reload is only flagged; needsFirstLoad picks it up later. The params
        // object is changed in place.
        if (!resumedForUser){
            pendingRefresh = true;
        }
        reqParams.setShopProductCategoryThreeID(event.getShopProductCategoryThreeID());
        reqParams.setShopProductCategorySubID(event.getShopProductCategorySubID());
        // The warehouse flag is stored as the string form of the event's value.
        reqParams.setIsWareHourse(String.valueOf(event.getCurrentIsWareHourse()));
    }

    @Override
    public boolean needsFirstLoad() {
        // Returns true once after a deferred params update, then falls back to the base rule.
        if (pendingRefresh){
            pendingRefresh = false;
            return true;
        }
        return super.needsFirstLoad();
    }
}
