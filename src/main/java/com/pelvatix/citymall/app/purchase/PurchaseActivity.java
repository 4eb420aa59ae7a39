/*
 * Shows the purchase list and gathers quantity changes for the cart or for a supplement order. The
 * presenter holds the list, its categories and its category sections. After each load it calls
 * showEmpty, which either repeats the open search or fills the category strip and groupAdapter.
 * Searches, typed on the search screen or spoken, swap the list to searchAdapter until closeSearch
 * swaps it back. Every quantity change goes through onSpecSelected to presenter.changeBuyCount.
 * The commit button first commits a pending input and, in cart mode, holds submitCart until
 * hideLoading. A sticky RefreshPurchaseList event clears the filter and reloads.
 */
package com.pelvatix.citymall.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.purchase.adapter.CategoryListAdapter;
import com.pelvatix.citymall.app.purchase.adapter.CustomListAdapter;
import com.pelvatix.citymall.app.purchase.adapter.SpecAdapter;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.event.RefreshPurchaseList;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.purchase.PurchaseFilterResp;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;
import com.pelvatix.citymall.bean.purchase.WrapperPurchaseList;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.ExportDialog;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.purchase.PurchaseAddWindow;
import com.pelvatix.citymall.wigdet.purchase.PurchaseFilterWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.common.base.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购清单: the shop's purchase list grouped by first-level category, with quantities typed or
 * spoken per spec, search, filter, export by e-mail and adding to the cart. Opened with an order it
 * picks products for that order's supplement instead.
 */
@Route(path = "/activity/user/purchase", extras = 1)
public class PurchaseActivity extends BaseLoadActivity implements PurchaseView, SpecAdapter.OnSpecClickListener {

    /**
     * The search screen returns its text under "REMARK" with RESULT_OK.
     */
    private static final int REQUEST_SEARCH = 100;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_category)
    RecyclerView mRecyclerviewTitle;
    @BindView(R.id.img_voice)
    ImageView mImgVoice;
    @BindView(R.id.fl_search)
    LinearLayout mFlSearch;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_totalPrice)
    TextView mTxtTotalPrice;
    @BindView(R.id.txt_commit)
    TextView mTxtCommit;
    @BindView(R.id.txt_totalPrice_title)
    TextView mTxtTotalPriceTitle;
    @BindView(R.id.txt_depositPrice)
    TextView mTxtDepositPrice;
    @BindView(R.id.ll_deposit)
    LinearLayout mLlDeposit;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.rl_search_result)
    RelativeLayout mRlSearchResult;

    /**
     * The order being supplemented, or null for the plain purchase list.
     */
    @Autowired(name = "parcelable")
    OrderResp order;

    private Unbinder unbinder;
    private PurchaseListPresenter presenter;
    private CategoryListAdapter groupAdapter;
    private CustomListAdapter searchAdapter;
    private TitleAdapter titleAdapter;
    private VoiceInputPopup voicePopup;
    /**
     * The text of the open search, or null once it is closed. After a reload, showEmpty repeats
     * the search with it.
     */
    private String keyword;
    /** 加入购物车 waits for the quantity it committed to be saved (100102) before sending the list. */
    private boolean committing;
    /**
     * Set by onSpecSelected while committing in cart mode; hideLoading sends the cart and clears
     * it.
     */
    private boolean submitWhenSaved;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        // Must come before initViews, which reads order for the add icon and the commit text.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        presenter = PurchaseListPresenter.create();
        presenter.attachView(this);
        initViews();
        // Registered before start. A RefreshPurchaseList already posted as sticky is delivered on
        // registering and triggers another reload.
        EventBus.getDefault().register(this);
        presenter.start();
    }

    private void initViews() {
        // Both adapters share one keyboard watcher on the content view.
        KeyboardStateWatcher keyboardWatcher = new KeyboardStateWatcher(findViewById(android.R.id.content));
        groupAdapter = new CategoryListAdapter(null, keyboardWatcher, this);
        groupAdapter.setEmptyView(EmptyView.builder(this).setTipsTitle2("采购清单还没有商品哦").build());
        searchAdapter = new CustomListAdapter(null, keyboardWatcher, this);
        searchAdapter.setEmptyView(EmptyView.builder(this).setTipsTitle2("没有找到相关商品").build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The grouped list is the starting adapter; the show methods swap adapters on this same
        // RecyclerView.
        mRecyclerView.setAdapter(groupAdapter);

        titleAdapter = new TitleAdapter();
        // A tap on a category name scrolls the main list to that category.
        titleAdapter.setOnItemClickListener((adapter, view, position) -> scrollToCategory(titleAdapter.getItem(position)));
        mRecyclerviewTitle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecyclerviewTitle.setAdapter(titleAdapter);

        mRefreshLayout.setEnableLoadMore(false);
        // Load more is off. Pulling calls reloadList(false), and onRefreshComplete ends the
        // spinner.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.reloadList(false));
        // A supplement only picks products; the list itself is not edited from here.
        mImgAdd.setVisibility(order == null ? View.VISIBLE : View.GONE);
        mTxtCommit.setText(order == null ? "加入购物车" : "去补单");
    }

    /**
     * Brings the header of the tapped category to the top of the list.
     */
    private void scrollToCategory(ProductCategory category) {
        // In search mode the flat searchAdapter list has no headers to scroll to.
        if (category == null || isSearching()) {
            return;
        }
        List<WrapperPurchaseList> sections = groupAdapter.getData();
        for (int i = 0; i < sections.size(); i++) {
            // The first header whose text equals the category name wins, and with no match nothing
            // scrolls. Offset 0 puts that header at the top.
            if (sections.get(i).isHeader && TextUtils.equals(sections.get(i).header, category.getCategoryName())) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Shows the search bar with the keyword and lists the matching products; with a unit the spoken
     * quantity goes to the first spec sold in that unit.
     */
    private void search(String text, String unit, double count) {
        keyword = text;
        mTxtSearch.setText(text);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mFlSearch.setVisibility(View.GONE);
        // A typed search passes a null unit and 0; a spoken one passes its unit and quantity.
        presenter.searchList(text, unit, count);
    }

    private void closeSearch() {
        // Closing reuses the presenter's cached categories and sections without a reload.
        keyword = null;
        mRlSearchResult.setVisibility(View.GONE);
        mFlSearch.setVisibility(View.VISIBLE);
        showCategories(presenter.getCategories());
        showPurchaseGroups(presenter.getSections(), null);
    }

    private void onVoiceItem(VoiceInputPopup.ParsedVoiceItem item) {
        // The popup closes even when nothing usable was heard; an empty name starts no search.
        voicePopup.dismiss();
        if (!TextUtils.isEmpty(item.getName())) {
            search(item.getName(), item.getUnit(), item.getQuantity());
        }
    }

    private void showAddMenu() {
        PurchaseAddWindow window = new PurchaseAddWindow(this);
        window.setListener(new PurchaseAddWindow.OnActionListener() {
            @Override
            public void onEdit() {
                List<PurchaseListResp> list = presenter.getPurchaseList();
                // The edit screen gets a copy, or an empty list when none is loaded yet.
                RouterUtils.navigateWithSerializableList("/activity/user/purchase/edit",
                        list == null ? new ArrayList<>() : new ArrayList<>(list));
            }

            @Override
            public void onToggle() {
                // Toggles the category strip between shown and gone.
                mRecyclerviewTitle.setVisibility(mRecyclerviewTitle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFilter() {
                // The filter options come back through showFilter.
                presenter.loadFilter(true);
            }

            @Override
            public void onClear() {
                showClearDialog();
            }

            @Override
            public void onExport() {
                // No address is passed here; an address typed in the bind dialog goes through
                // onBindEmailAction instead.
                presenter.exportEmail(null);
            }

            @Override
            public void onCopy() {
                RouterUtils.navigate("/activity/purchaser/copy");
            }
        });
        window.showAsDropDownWithGravity(mImgAdd, Gravity.END);
    }

    private void showClearDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_question);
        builder.setCancelable(false);
        builder.setMessageTitle("确定清空采购清单吗？");
        builder.setButtons((dialog, which) -> {
            dialog.dismiss();
            // Index 1 is the second button, 确认清空; 我再看看 only closes the dialog.
            if (which == 1) {
                presenter.loadList(true);
            }
        }, "我再看看", "确认清空");
        builder.create().show();
    }

    private void onBindEmailAction(ExportDialog dialog, int which) {
        // Index 1 is 绑定并导出. An empty or malformed address shows a toast and keeps the dialog open
        // so it can be corrected; the other button just closes it.
        if (which == 1) {
            String email = dialog.getInputText();
            if (TextUtils.isEmpty(email)) {
                showToast("邮箱不能为空");
                return;
            } else if (!StaffManagerEditActivity.isValidEmail(email)) {
                showToast("邮箱格式不正确");
                return;
            }
            presenter.exportEmail(email);
        }
        dialog.dismiss();
    }

    @OnClick({R.id.img_back, R.id.fl_search, R.id.txt_search, R.id.img_search_close, R.id.img_voice,
            R.id.img_add, R.id.txt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_search:
            case R.id.txt_search:
                // The search screen's text comes back in onActivityResult.
                RouterUtils.navigateForResult("/activity/user/purchase/search", this, REQUEST_SEARCH);
                break;
            case R.id.img_search_close:
                closeSearch();
                break;
            case R.id.img_voice:
                // The popup is created once and reused; its recognizer is released in onDestroy.
                if (voicePopup == null) {
                    voicePopup = new VoiceInputPopup(this, this::onVoiceItem);
                }
                voicePopup.requestPermissionAndStart();
                break;
            case R.id.img_add:
                showAddMenu();
                break;
            case R.id.txt_commit:
                // A quantity still being typed is committed before the list is sent. Saving it
                // runs in the background, so then the list goes once it is saved (hideLoading).
                committing = true;
                // Example: a quantity is still being typed in cart mode. commitInput reports it
                // through onSpecSelected while committing is true, so submitWhenSaved turns on and
                // submitCart waits for hideLoading after the save. With nothing pending, or in
                // supplement mode, submitWhenSaved stays false and the cart goes at once.
                groupAdapter.commitInput();
                searchAdapter.commitInput();
                // Reset so that later quantity changes outside this tap do not delay a submit.
                committing = false;
                if (!submitWhenSaved) {
                    presenter.submitCart();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the search screen gives no RESULT_OK, so nothing is searched.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            String text = data.getStringExtra("REMARK");
            if (!TextUtils.isEmpty(text)) {
                search(text, null, 0);
            }
        }
    }

    @Subscribe(sticky = true)
    public void subscribe(RefreshPurchaseList event) {
        // Removed first so the same event is not delivered again on a later register.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.clearFilter();
        presenter.reloadList(true);
    }

    // region - SpecAdapter.OnSpecClickListener

    @Override
    public void onSpecSelected(ProductBean.SpecsBean spec) {
        // Only the cart mode saves a change in the background; a supplement takes it at once.
        submitWhenSaved |= committing && order == null;
        // Every change goes to the presenter in both modes. The |= above keeps the flag on when a
        // second spec is committed in the same tap.
        presenter.changeBuyCount(spec);
    }

    // endregion

    // region - PurchaseView

    /**
     * Called after each load: shows the list as it now stands, keeping an open search.
     */
    @Override
    public void showEmpty() {
        if (isSearching()) {
            // The search runs again with no unit and 0, so a spoken quantity is not applied a
            // second time.
            presenter.searchList(keyword, null, 0);
        } else {
            showCategories(presenter.getCategories());
            showPurchaseGroups(presenter.getSections(), null);
        }
        // The bottom bar follows the whole list, not the search result, so it stays visible while
        // a search finds nothing.
        mRlBottom.setVisibility(CollectionUtils.isEmpty(presenter.getPurchaseList()) ? View.GONE : View.VISIBLE);
    }

    /**
     * amount: the total with deposits; deposit: null when there is none; variety: the number of
     * specs with a quantity.
     */
    @Override
    public void showPriceInfo(String amount, String deposit, String variety) {
        mTxtTotalPriceTitle.setText("共" + variety + "种，合计：");
        mTxtTotalPrice.setText("¥" + amount);
        // With no deposit the row is hidden, so the text set next is not seen.
        mLlDeposit.setVisibility(deposit == null ? View.GONE : View.VISIBLE);
        mTxtDepositPrice.setText("¥" + deposit);
    }

    @Override
    public void showFilter(PurchaseFilterResp purchaseFilterResp) {
        PurchaseFilterWindow window = new PurchaseFilterWindow(this, purchaseFilterResp);
        // The chosen supplier and category ids go to the presenter's filterList.
        window.setListener((supplyIds, categoryIds) -> presenter.filterList(supplyIds, categoryIds));
        window.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    @Override
    public void showCategories(List<ProductCategory> categories) {
        titleAdapter.setNewData(categories);
    }

    @Override
    public boolean isSearching() {
        // Search mode is decided by the result bar's visibility, not by keyword.
        return mRlSearchResult.getVisibility() == View.VISIBLE;
    }

    /**
     * The quantities went to the cart; the list is fetched again.
     */
    @Override
    public void finishRefresh() {
        showToast("已加入购物车");
        // The reload ends in showEmpty, so the list then shows its state after the cart submit.
        presenter.reloadList(true);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Any hideLoading while the flag is on sends the cart. The flag is cleared before
        // submitCart, so a later hideLoading cannot send the cart again.
        if (submitWhenSaved) {
            submitWhenSaved = false;
            presenter.submitCart();
        }
    }

    @Override
    public void showMessage(String message) {
        ExportDialog.builder(this)
                .setImageRes(R.drawable.ic_dialog_state_success)
                .setCancelable(false)
                .setTitle("导出成功")
                .setMessage("已发送至邮箱\n" + message)
                .setOneButton((d, i) -> d.dismiss(), "我知道了")
                .create().show();
    }

    @Override
    public void showBindEmail() {
        ExportDialog.builder(this)
                .setImageRes(R.drawable.ic_dialog_state_failure)
                .setCancelable(false)
                .setTitle("您还没绑定邮箱")
                .setTwoButtons(this::onBindEmailAction, "让我想想", "绑定并导出")
                .create().show();
    }

    @Override
    public void setSearchText(String s) {
        mTxtSearch.setText(s);
    }

    @Override
    public void showPurchaseList(List<PurchaseListResp> purchases, ProductBean.SpecsBean specBean) {
        // Search results replace the adapter on the shared RecyclerView; showPurchaseGroups swaps
        // it back.
        mRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setNewData(purchases);
        commitSpoken(specBean);
    }

    @Override
    public void showPurchaseGroups(List<WrapperPurchaseList> purchasesGroups, ProductBean.SpecsBean specBean) {
        mRecyclerView.setAdapter(groupAdapter);
        groupAdapter.setNewData(purchasesGroups);
        commitSpoken(specBean);
    }

    /**
     * A spec found by a spoken search carries its spoken quantity, which is saved at once.
     */
    private void commitSpoken(ProductBean.SpecsBean specBean) {
        if (specBean != null) {
            // Called while committing is false, so a spoken quantity never delays a submit.
            presenter.changeBuyCount(specBean);
        }
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public OrderResp getOrder() {
        return order;
    }

    /**
     * Refreshes whichever adapter is current, grouped or search.
     */
    @Override
    public void notifyDataChanged() {
        ((RecyclerView.Adapter<?>) mRecyclerView.getAdapter()).notifyDataSetChanged();
    }

    // endregion

    @Override
    protected void onDestroy() {
        // The speech recognizer is released only if the voice popup was ever created.
        EventBus.getDefault().unregister(this);
        if (voicePopup != null) {
            voicePopup.releaseRecognizer();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The strip of category names above the list.
     */
    static class TitleAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {

        TitleAdapter() {
            super(R.layout.list_item_purchase_category);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProductCategory item) {
            helper.setText(R.id.txt_categoryName, item.getCategoryName());
        }
    }
}
