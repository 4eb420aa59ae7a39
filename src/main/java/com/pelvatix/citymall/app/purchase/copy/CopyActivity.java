/*
 * Lets the user pick other shops of the cached user and copy the current shop's purchase template
 * into them. The list is the user's purchase shops minus the current shop, filtered by name
 * substring. A search page started with request code 100 returns a keyword under "search_result",
 * and that keyword refilters the list. Selection lives in selectedShopIds, which ShopAdapter reads
 * to tick boxes. Each toggle updates the count, redraws the list and enables confirm. Confirming
 * opens a dialog; its button with index 1 sends the copy request, and success shows a toast and
 * finishes the activity.
 */
package com.pelvatix.citymall.app.purchase.copy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.purchase.CopyReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.PurchaseApi;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.pelvatix.citymall.common.DensityUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/activity/purchaser/copy", extras = 1)
public class CopyActivity extends BaseLoadActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.rl_search_result)
    RelativeLayout mRlSearchResult;
    @BindView(R.id.txt_select_number)
    TextView mTxtSelectNumber;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    private ShopAdapter shopAdapter;
    /**
     * Holds shop IDs rather than shop objects, so choices survive setNewData when the filter
     * changes. A submit sends every selected ID, including shops hidden by the current search.
     */
    private List<String> selectedShopIds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_copy);
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Divider one dp thick, converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new LineItemDecoration(DensityUtils.dip2px(this, 1)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An empty text matches every name through contains, so this lists all shops except the
        // current one.
        shopAdapter = new ShopAdapter(searchShops(""));
        // A row click and a checkbox click both toggle, so either one selects a shop.
        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));
        shopAdapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        mRecyclerView.setAdapter(shopAdapter);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // check_select is the only child view registered for clicks, in onCreateDefViewHolder.
            case R.id.check_select:
                toggleShopSelection(shopAdapter.getItem(position));
                break;
        }
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        toggleShopSelection(shopAdapter.getItem(position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.fl_search, R.id.txt_search, R.id.txt_confirm, R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.txt_search:
                SearchConfig config = new SearchConfig();
                config.setAction(SearchConfig.SearchAction.GO_BACK);
                config.setKeyword("搜索门店");
                SearchConfig.FragmentParam param = new SearchConfig.FragmentParam();
                param.setKeyword("");
                param.setHint("您可以根据关键字来搜索门店");
                param.setShowCueWords(false);
                param.setShowSearchBar(false);
                config.setFragmentParams(Arrays.asList(param));
                // Request code 100 must match the check in onActivityResult, or the keyword is
                // ignored.
                RouterUtils.navigateWithParcelableForResult("/activity/searchPage", this, 100, config);
                break;
            case R.id.img_search_close:
                // Closing the search restores the full list but leaves the selection unchanged.
                shopAdapter.setNewData(searchShops(""));
                // 搜索输入框
                showSearchInput();
                break;
            case R.id.txt_confirm:
                SuccessDialog.Builder builder = SuccessDialog.builder(this);
                builder.setTitleImage(R.drawable.ic_dialog_question);
                builder.setMessageTitle("确认复制到选择的门店么？");
                builder.setMessage("所选门店将合并当前门店的采购模板商品\n如存在相同的商品则会进行覆盖");
                builder.setButtons((dialog, which) -> onCopyConfirmed(dialog, which), "我再想想", "确认复制");
                builder.create().show();
                break;
        }
    }

    private void showSearchInput() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    private void showSearchResult(String text) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(text);
    }

    private List<PurchaseShop> searchShops(String text) {
        String shopID = CacheStore.getCurrentUser().getShopID();
        List<PurchaseShop> shops = CacheStore.getCurrentUser().getPurchaseShops();
        List<PurchaseShop> result = new ArrayList<>();
        for (PurchaseShop shop : shops) {
            // The source shop is skipped so it can never be its own copy target.
            if (TextUtils.equals(shop.getShopID(), shopID)) continue;
            // Matching is a case-sensitive substring test on the shop name.
            if (shop.getShopName().contains(text)) {
                result.add(shop);
            }
        }
        return result;
    }

    private void toggleShopSelection(PurchaseShop item) {
        if (null == item) return;
        // getShopID is a String, so remove here is List.remove(Object), removing by equality
        // rather than by index. Toggling keeps each ID in the list at most once.
        if (selectedShopIds.contains(item.getShopID()))
            selectedShopIds.remove(item.getShopID());
        else
            selectedShopIds.add(item.getShopID());
        mTxtSelectNumber.setText("已选：" + selectedShopIds.size());
        // Redraws every row because convert reads selectedShopIds to set each checkbox.
        shopAdapter.notifyDataSetChanged();
        // With nothing selected, confirm is disabled.
        mTxtConfirm.setEnabled(selectedShopIds.size() > 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String keyword = data.getStringExtra("search_result");
            // The returned keyword is shown in the result bar and is also used to refilter the
            // list.
            showSearchResult(keyword);
            shopAdapter.setNewData(searchShops(keyword));
        }
    }

    private void onCopyConfirmed(SuccessDialog dialog, int which) {
        // The dialog closes for either button; only index 1 submits.
        dialog.dismiss();
        if (which == 1) {
            submitCopy();
        }
    }

    private void submitCopy() {
        // With no cached user, nothing is sent and the screen stays open.
        UserBean user = CacheStore.getCurrentUser();
        if (null == user) return;
        CopyReq req = new CopyReq();
        req.setPurchaserID(user.getPurchaserID());
        req.setSourceShopID(user.getShopID());
        // The request holds the purchaser, the current shop as source and the selected IDs as
        // targets.
        req.setTargetShopIDs(selectedShopIds);

        // The request body is wrapped in BaseReq. DataMapper unwraps the response, loading is
        // shown on subscribe and hidden in doFinally, and AutoDispose disposes the subscription
        // with this activity's lifecycle.
        BaseReq<CopyReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        ((ObservableSubscribeProxy) PurchaseApi.api.copyPurchase(baseReq)
                       .compose(RxSchedulers.applySchedulersOnly())
                       .map(new DataMapper<>())
                       .doOnSubscribe(this::onRequestSubscribed)
                       .doFinally(this::onRequestFinished)
                       .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
                       .subscribe(new ApiObserver<Object>() {
                           @Override
                           public void onFailure(UseCaseException e) {
                               // isActive guards UI calls that arrive after the screen has gone.
                               if (isActive()) showError(e);
                           }

                           @Override
                           public void onSuccess(Object o) {
                               if (isActive()) {
                                   showToast("复制成功");
                                   finish();
                               }
                           }
                       });
    }

    private void onRequestSubscribed(io.reactivex.disposables.Disposable disposable) throws Exception {
        showLoading2();
    }

    private void onRequestFinished() throws Exception {
        // Runs on both success and failure, so loading is hidden either way.
        if (isActive()) hideLoading();
    }

    /**
     * Non-static, so each bind reads the activity's current selectedShopIds.
     */
    private class ShopAdapter extends BaseQuickAdapter<PurchaseShop, BaseViewHolder> {
        ShopAdapter(List<PurchaseShop> data) {
            super(R.layout.list_item_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseShop item) {
            helper.setText(R.id.txt_name, item.getShopName());
            helper.setChecked(R.id.check_select, selectedShopIds.contains(item.getShopID()));
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
            // Registers the checkbox as a child click target, which routes it to
            // onItemChildClicked.
            helper.addOnClickListener(R.id.check_select);
            return helper;
        }
    }
}
