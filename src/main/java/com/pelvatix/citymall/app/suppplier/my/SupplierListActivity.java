/*
 * Shows the purchaser's supplier list in a paged, pull-to-refresh RecyclerView and turns each user
 * action into a call on SupplierListPresenter. The activity implements SupplierListView. The
 * presenter reads the current filter back through getSelectedIndex and getSearchKeyword.
 * getSelectedIndex is the chosen title option, kept as the title view's tag, and getSearchKeyword
 * is set only while the search result bar is visible. The presenter then pushes results into
 * showSuppliers and ends progress through hideLoading. Reloads come from creation, pull-down, a
 * new intent, a RefreshSupplierList event, a returned search, clearing the search and switching
 * the title option; load-more comes only from the refresh layout.
 */
package com.pelvatix.citymall.app.suppplier.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.bean.OptionsBean;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.event.RefreshSupplierList;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ContextOptionsWindow;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.pelvatix.citymall.wigdet.supplier.SupplierListAddWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/supplier", extras = 1)
public class SupplierListActivity extends BaseLoadActivity implements SupplierListView {
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.rl_search_result)
    RelativeLayout mRlSearchResult;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.view_title_divider)
    View mViewTitleDivider;

    private SupplierListPresenter presenter;
    private EmptyView emptyView;
    private SupplierAdapter adapter;
    /**
     * Built lazily on the first title click and reused afterwards, so its option list is created
     * once.
     */
    private ContextOptionsWindow optionsWindow;
    /**
     * Created once in initViews but attached to the RecyclerView only while option 0 is shown,
     * which is what makes rows swipeable to reveal the remove button.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier);
        // Binding and initViews run before the presenter starts, because start immediately builds
        // a request that reads the title tag and the search bar, and its result goes into the
        // adapter.
        ButterKnife.bind(this);

        initViews();

        presenter = SupplierListPresenter.newInstance();
        // attach must come before start; every presenter load path reads the view.
        presenter.attach(this);
        presenter.start();

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding and calling the destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshSupplierList event) {
        presenter.refresh(true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.refresh(true);
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Passes false so no loading dialog appears; the load-more footer is closed later
                // in hideLoading.
                presenter.loadNextPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.refresh(false);
            }
        });

        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        emptyView = builder.build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data; the first showSuppliers call fills it.
        adapter = new SupplierAdapter(null);
        // Only the child views registered with addOnClickListener in convert reach this listener.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        mRecyclerView.setAdapter(adapter);
        swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(this);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the current data, so a click on a stale row
        // does nothing.
        SupplierListResp item = (SupplierListResp) adapter.getItem(position);
        if (item != null) {
            if (view.getId() == R.id.btn_remove) {
                showRemoveDialog(item);
            } else if (view.getId() == R.id.ll_content) {
                SupplierDetailReq req = new SupplierDetailReq();
                req.setGroupID(item.getGroupID());
                RouterUtils.navigateWithParcelable("/activity/user/supplier/detail", req);
            } else if (view.getId() == R.id.txt_shop) {
                ShopCenterActivity.startShopCenter(item.getGroupID(), item.getSupplierShopID());
            }
        }
    }

    @OnClick({R.id.txt_title, R.id.img_back, R.id.img_search_close, R.id.img_add, R.id.fl_search,
            R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.txt_search:
                // Request code 101 must match the check in onActivityResult, which reads the
                // chosen keyword back.
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search",
                        this, 101,
                        SupplierListActivity.class.getSimpleName());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search_close:
                // The bar is reset before the refresh so getSearchKeyword returns null and the
                // reload drops the name filter.
                showSearchBar();
                presenter.refresh(true);
                break;
            case R.id.txt_title:
                // Two options; the clicked position (0 or 1) becomes the selected index that the
                // presenter sends as cooperationActive.
                if (optionsWindow == null) {
                    List<OptionsBean> optionsBeanList = new ArrayList<>();
                    optionsBeanList.add(new OptionsBean("       合作供应商  "));
                    optionsBeanList.add(new OptionsBean("    停止合作供应商    "));
                    optionsWindow = new ContextOptionsWindow(this);
                    optionsWindow.setOptions(optionsBeanList);
                    optionsWindow.setOnItemClickListener((adapter, v, position) -> {
                        onTitleOptionSelected(adapter, v, position);
                    });
                }

                optionsWindow.showWithGravity(mViewTitleDivider, 0, 0, 1);
                break;
            case R.id.img_add:
                showAddWindow();
                break;
            default:
                break;
        }
    }

    private void onTitleOptionSelected(BaseQuickAdapter adapter, View v, int position) {
        optionsWindow.dismiss();
        // The tag is set before refresh because the request built inside refresh reads it through
        // getSelectedIndex.
        mTitle.setTag(position);
        presenter.refresh(true);
        OptionsBean optionsBean = (OptionsBean) adapter.getItem(position);
        // Labels are padded with spaces for the popup, so they are trimmed before becoming the
        // title.
        mTitle.setText(optionsBean.getLabel().trim());
    }

    @Override
    public int getSelectedIndex() {
        // Example: before any choice the tag is null and 0 is returned; after picking the second
        // option the tag is Integer 1, whose string "1" parses to 1.
        Object index = mTitle.getTag();
        if (index == null)
            return 0;
        return Integer.parseInt(index.toString());
    }

    @Override
    public void showSuppliers(List<SupplierListResp> suppliers, boolean loadMore) {
        // loadMore is true for any page after the first, so that page is appended after the rows
        // already shown.
        if (loadMore) {
            adapter.addData(suppliers);
        } else {
            // Removing before adding keeps the listener from being registered twice across
            // repeated page-1 loads; for option 1 it stays removed, so rows cannot be swiped.
            if(getSelectedIndex() == 0) {
                mRecyclerView.removeOnItemTouchListener(swipeTouchListener);
                mRecyclerView.addOnItemTouchListener(swipeTouchListener);
            } else {
                mRecyclerView.removeOnItemTouchListener(swipeTouchListener);
            }
            adapter.setNewData(suppliers);
        }
        // Set on every result; the adapter shows it whenever its data is empty.
        adapter.setEmptyView(emptyView);

        // a full page of 20 means more data may follow
        mRefreshLayout.setEnableLoadMore(suppliers != null && suppliers.size() == 20);
    }

    @Override
    public String getSearchKeyword() {
        // A non-visible result bar means no active search; the null returned is sent as the
        // request's name.
        if (mRlSearchResult.getVisibility() == View.VISIBLE) {
            return mTxtSearch.getText().toString().trim();
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves the keyword and list unchanged; resultCode is not checked, so any
        // returned intent applies its "REMARK" extra.
        if (requestCode == 101 && data != null) {
            showSearchResult(data.getStringExtra("REMARK"));
            presenter.refresh(true);
        }
    }

    private void showSearchBar() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    private void showSearchResult(String keyword) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(keyword);
    }

    private void showRemoveDialog(SupplierListResp item) {
        TipsDialog.Builder builder = TipsDialog.builder(this);
        builder.setTitle("解除合作供应商");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setMessage("确定解除合作供应商【" + item.getGroupName() + "】吗？");
        builder.setButtons((dialog, which) -> {
            onRemoveConfirmed(item, dialog, which);
        }, "取消", "确认");
        TipsDialog dialog = builder.create();
        dialog.show();
    }

    private void onRemoveConfirmed(SupplierListResp item, TipsDialog dialog, int which) {
        // which 1 starts the removal, after which the presenter reloads page 1; any other value
        // closes swiped-open rows so the remove button is hidden again.
        if (which == 1) {
            presenter.removeSupplier(item.getGroupID());
        } else {
            SwipeItemLayout.closeAllItems(mRecyclerView);
        }
        dialog.dismiss();
    }

    /**
     * Binds one SupplierListResp per row of list_item_supplier; an empty groupActive value marks a
     * row as active.
     */
    private class SupplierAdapter extends BaseQuickAdapter<SupplierListResp, BaseViewHolder> {

        SupplierAdapter(@Nullable List<SupplierListResp> data) {
            super(R.layout.list_item_supplier, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupplierListResp item) {
            GlideImageView imgLogo = helper.getView(R.id.img_imagePath);
            imgLogo.loadImage(item.getLogoUrl(), item.getGroupActivie());
            helper.setText(R.id.txt_groupName, item.getGroupName())
                    .setText(R.id.txt_linkman, "联系人："
                            + item.getLinkman() + " / "
                            + DensityUtils.formatMobile(item.getMobile()))
                    .setText(R.id.txt_shopCount, "合作门店数："
                            + item.getShopCount())
                    .setGone(R.id.view_divider, helper.getAdapterPosition() + 1 != getItemCount())
                    .addOnClickListener(R.id.btn_remove)
                    .addOnClickListener(R.id.txt_shop)
                    .addOnClickListener(R.id.ll_content);

            // An empty groupActive value gives a dark name and a red, enabled shop link; any other
            // value greys both and disables the link.
            helper.setTextColor(R.id.txt_groupName, Color.parseColor(TextUtils.isEmpty(item.getGroupActivie()) ? "#222222" : "#999999"));
            helper.setTextColor(R.id.txt_shop, Color.parseColor(TextUtils.isEmpty(item.getGroupActivie()) ? "#ED5655" : "#999999"));
            helper.getView(R.id.txt_shop).setEnabled(TextUtils.isEmpty(item.getGroupActivie()));
            // setVisible hides with INVISIBLE, so the link keeps its space when cooperationActive
            // is 1.
            helper.setVisible(R.id.txt_shop, item.getCooperationActive() != 1);
        }
    }

    private void showAddWindow() {
        // A new window is built on each click; each of its three entries only routes to another
        // screen.
        SupplierListAddWindow addWindow = new SupplierListAddWindow(this);
        addWindow.setListener(new SupplierListAddWindow.SupplierListAddListener() {
            @Override
            public void onNewSign() {
                RouterUtils.navigate("/activity/user/supplier/newSign");
            }

            @Override
            public void onApply() {
                RouterUtils.navigate("/activity/user/supplier/invite");
            }

            @Override
            public void onMyApply() {
                RouterUtils.navigate("/activity/user/supplier/apply");
            }
        });
        addWindow.showAsDropDownWithGravity(findViewById(R.id.img_add), Gravity.END);
    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because the presenter calls this after every list and
        // delete request, whichever gesture started it.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
