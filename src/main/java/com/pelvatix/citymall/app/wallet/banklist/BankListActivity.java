/*
 * Shows a paged list of banks and returns the one the user taps to the activity that opened it.
 * The launcher passes a bean holding the currently chosen bank number, and rows whose number
 * matches it get the check mark. Pull-to-refresh and load-more go through the presenter, which
 * keeps the page number. Loaded pages come back through showBankList, and a finished request calls
 * hideLoading while the view is active, which stops both spinners.
 */
package com.pelvatix.citymall.app.wallet.banklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/activity/wallet/bank/list")
public class BankListActivity extends BaseLoadActivity implements BankListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Unbinder unbinder;

    private BankListPresenter presenter;

    private BankListAdapter adapter;

    /**
     * Filled by ARouter.inject in onCreate. The adapter reads its bank number for every row, so it
     * must be set before any row is bound.
     */
    @Autowired(name = "parcelable", required = true)
    BankListBean bankListBean;

    @Override
    public void showBankList(List<BankListBean> bankList) {
        // An empty page returns here without touching the adapter or the load-more switch.
        if (bankList.size() == 0) return;
        // Page 1 means a first load or a refresh, so it replaces the rows, while later pages
        // append.
        if (presenter.getPageNo() == 1) {
            adapter.setNewData(bankList);
        } else {
            adapter.addData(bankList);
        }
        // A full page suggests more may follow. With page size 20, a page of 20 keeps load-more
        // on, while a page of 13 turns it off.
        mRefreshLayout.setEnableLoadMore(bankList.size() >= presenter.getPageSize());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bank_list);
        // Injection runs before the presenter starts loading, so bankListBean is ready when rows
        // are bound.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        presenter = BankListPresenterImpl.newInstance();
        presenter.attachView(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.refresh();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // true asks the presenter to show its loading indicator for this first page. Refresh and
        // load-more pass false and rely on the layout's own spinners.
        presenter.loadBankList(true);
        adapter.setOnItemClickListener(this::onBankSelected);
    }

    /**
     * Hands the tapped bean back under the "bankIntent" extra with RESULT_OK, then closes the
     * screen.
     */
    private void onBankSelected(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("bankIntent", (BankListBean) adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Wraps bankNo in an otherwise empty bean so the list can mark the current bank, and passes
     * request code 1232 along with it.
     */
    public static void start(Activity activity, String bankNo) {
        BankListBean bean = new BankListBean();
        bean.setBankNo(bankNo);
        RouterUtils.navigateWithParcelableForResult("/activity/wallet/bank/list", activity, 1232, bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    class BankListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

        public BankListAdapter(@Nullable List<BankListBean> data) {
            super(R.layout.list_item_wallet_bank, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankListBean item) {
            TextView bankName = helper.getView(R.id.txt_bankName);
            ImageView imgSelect = helper.getView(R.id.img_select);
            bankName.setText(item.getBankName());
            // TextUtils.equals treats two nulls as equal, so a null launch number also matches
            // rows whose bank number is null.
            if (TextUtils.equals(bankListBean.getBankNo(), item.getBankNo())) {
                imgSelect.setVisibility(View.VISIBLE);
                bankName.setSelected(true);
            } else {
                imgSelect.setVisibility(View.GONE);
                bankName.setSelected(false);
            }
        }
    }
}
