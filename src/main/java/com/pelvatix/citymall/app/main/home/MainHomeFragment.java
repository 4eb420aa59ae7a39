/*
 * Shows the mall home screen as a pull-to-refresh RecyclerView whose header is a MainTitleView and
 * whose rows are records bound by MainListAdapter. The presenter is created and attached in
 * onCreate. Each load goes through loadData, which calls presenter.start(), and the MainHomeView
 * callbacks forward the results to the header view, the adapter or the refresh layout. ButterKnife
 * binds the views in onCreateView and clears them in onDestroyView, so callbacks that can arrive
 * later check bound fields for null first. Banner auto-play runs only between onStart and onStop.
 */
package com.pelvatix.citymall.app.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.citymall.common.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.base.BaseLoadFragment;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.main.BannerResp;
import com.pelvatix.citymall.bean.main.FlipOrderBean;
import com.pelvatix.citymall.bean.main.IsHasActivityResp;
import com.pelvatix.citymall.bean.main.MainResp;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.widgets.MainTitleBar;
import com.pelvatix.citymall.wigdet.main.MainTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/fragment/home/main")
public class MainHomeFragment extends BaseLoadFragment implements MainHomeView {

    @BindView(R.id.fmh_title_bar) MainTitleBar mTitleBar;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.img_to_top) ImageView mImgToTop;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;

    Unbinder unbinder;

    private MainHomePresenter presenter;

    /**
     * Read in onHiddenChanged: while true, the next time the fragment becomes visible it reloads
     * once and clears the flag.
     */
    private boolean pendingLoad;

    private LinearLayoutManager layoutManager;
    private MainListAdapter adapter;
    private MainTitleView titleView;
    /**
     * Inflated on each view creation, but handed to the adapter only when records arrive in
     * showRecords.
     */
    private View emptyView;

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive later through setNewData in showRecords.
        adapter = new MainListAdapter(null);
        // HeaderView
        titleView = new MainTitleView(requireContext());
        // The header sits at adapter position 0, which the scroll listener below measures to
        // decide when to show the back-to-top button.
        adapter.addHeaderView(titleView);
        // FooterView
        View footer = new View(requireContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(25)));
        footer.setBackgroundColor(0xFFF3F3F3);
        adapter.addFooterView(footer);

        // Keeps the header visible while the adapter shows its empty view, so the banner area
        // stays on screen when there are no records.
        adapter.setHeaderAndEmpty(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header; once it leaves the laid-out views, findViewByPosition
                // returns null and the button keeps its current visibility.
                View topItem = layoutManager.findViewByPosition(0);
                if (topItem != null) {
                    // The button appears only after the header's top has moved more than 160dp: a
                    // top at -200dp gives 200 > 160 and shows it, while -100dp hides it.
                    mImgToTop.setVisibility(Math.abs(topItem.getTop()) <= ScreenUtils.dp2px(requireContext(), 160f) ? View.GONE : View.VISIBLE);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Hides the back-to-top button before asking the presenter for data; called on view creation,
     * on pull-to-refresh and on a pending reload when the fragment is unhidden.
     */
    public void loadData() {
        mImgToTop.setVisibility(View.GONE);
        presenter.start();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that it is attached before onCreateView makes the first loadData
        // call.
        presenter = HomePresenter.newInstance();
        presenter.attachView(this);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Inflated against the container without attaching it, because the adapter adds it later
        // as its empty view.
        emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_main_empty, container, false);
        // initViews must run before loadData, since the results land in the adapter and titleView
        // that initViews creates.
        initViews();
        loadData();
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through MainHomeFragment_ViewBinding; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pendingLoad && !isHidden()) {
            pendingLoad = false;
            loadData();
        }
    }

    @Override public void onStart() {
        super.onStart();
        titleView.startBannerAutoPlay();
    }

    @Override public void onStop() {
        super.onStop();
        titleView.stopBannerAutoPlay();
    }

    @OnClick({R.id.img_to_top, R.id.mtb_drawer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_to_top:
                this.mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.mtb_drawer:
                // The drawer click does nothing unless the host activity is a MainActivity.
                if (getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.showShopSelectOrLogin();
                }
                break;
        }
    }

    @Override public void showFlipOrders(List<FlipOrderBean> orders) {
        titleView.setFlipOrders(orders);
    }

    public void setMessageCount(String count) {
        mTitleBar.setMessageCount(count);
    }

    @Override public void hideLoading() {
        super.hideLoading();
        // Null check because this callback may arrive after onDestroyView has cleared the bound
        // fields.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override public void disableLoadMore() {
        if (mRefreshLayout == null) return;
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override public void showMessages(List<MessageBean> messages) {
        titleView.setMessages(messages);
    }

    @Override public void showBanner(BannerResp banners) {
        titleView.updateBanner(banners);
    }

    @Override public void showRecords(List<MainResp.RecordsBean> records) {
        // setNewData replaces every row, and the empty view is attached only afterwards, so before
        // the first result an empty list shows no placeholder.
        adapter.setNewData(records);
        adapter.setEmptyView(emptyView);
    }

    @Override public void showActivityState(IsHasActivityResp activityState) {
        // The activity image is switched on only when the response's total size is above zero.
        titleView.setActivityImg(activityState.getTotalSize() > 0);
    }

    @Override public void showWarehouseState(WarehouseOpenResp response) {
        titleView.setWarehouseText(response);
    }

    @Override public void showProducts(List<ProductBean> products) {
        titleView.setLastOrders(products);
    }
}
