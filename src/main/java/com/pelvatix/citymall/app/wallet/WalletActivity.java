/*
 * onCreate registers for wallet events, wires the card list to the presenter, and asks for the
 * wallet info and the first card page, both with loading shown. The presenter answers through two
 * methods. showWalletInfo stores walletInfo for the button routes and switches between the balance
 * area and the status area. showCardList replaces or appends cards and decides whether loading
 * more is allowed. Pull-to-refresh reloads the info and calls reset, hideLoading also ends both
 * refresh animations, and RefreshWalletStatus events reload only the info.
 */
package com.pelvatix.citymall.app.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.wallet.card.CardDetailActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshWalletStatus;
import com.pelvatix.citymall.bean.wallet.WalletCardListResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 我的钱包: the wallet status and balances of the group, its wallet cards, and the way to the
 * account, recharge, withdraw and details screens. Until the wallet is opened it shows the opening
 * status and leads to the authentication steps.
 */
@Route(path = "/activity/wallet/enter/new", extras = 1)
public class WalletActivity extends BaseLoadActivity implements WalletView {

    /**
     * mUnsableUArea holds the not-opened status and mUsableUArea the balances; showWalletInfo
     * always keeps exactly one of them visible.
     */
    @BindView(R.id.cst_status_unusable)
    ConstraintLayout mUnsableUArea;
    @BindView(R.id.cst_status_usable)
    ConstraintLayout mUsableUArea;
    @BindView(R.id.txt_status)
    TextView mTxtStatus;
    @BindView(R.id.txt_sub_status)
    TextView mTxtSubStatus;
    @BindView(R.id.txt_option)
    TextView mTxtOption;
    @BindView(R.id.txt_balance)
    TextView mTxtBalance;
    @BindView(R.id.txt_usable)
    TextView mTxtUsable;
    @BindView(R.id.txt_unusable)
    TextView mTxtUnusable;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mCardListView;
    @BindView(R.id.coor_container)
    CoordinatorLayout mContaienr;

    private Unbinder unbinder;
    private WalletPresenter presenter;
    private CardAdapter adapter;
    /**
     * Last info passed to showWalletInfo, possibly null. The recharge, withdraw and details
     * buttons read it when clicked.
     */
    private WalletInfo walletInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = WalletPresenterImpl.newInstance();
        presenter.attachView(this);

        mCardListView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first card page fills it through showCardList.
        adapter = new CardAdapter(null);
        adapter.setOnItemClickListener((adapter, view, position) ->
                CardDetailActivity.start((WalletCardListResp.CardBean) adapter.getItem(position)));
        mCardListView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the info without the loading view and then calls reset on the presenter.
                // Cards are not requested directly here.
                presenter.loadInfo(false);
                presenter.reset();
            }
        });
        // The option button always leads to authentication, whether its label is 立即开通 or 重新提交.
        mTxtOption.setOnClickListener(v -> RouterUtils.navigate("/activity/wallet/account/auth"));

        // true asks for the loading view on the first load; the event handler passes its own
        // choice in the same place.
        presenter.loadInfo(true);
        presenter.loadCards(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so that events no longer reach a destroyed page.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Posted by the authentication and recharge screens when the wallet has changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChanged(RefreshWalletStatus event) {
        // The event decides whether this reload shows the loading view.
        presenter.loadInfo(event.isShowLoading());
    }

    @OnClick({R.id.txt_my_account, R.id.txt_recharge, R.id.txt_cash, R.id.txt_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_my_account:
                RouterUtils.navigate("/activity/wallet/account/my");
                break;
            case R.id.txt_recharge:
                RouterUtils.navigateWithObject("/activity/wallet/recharge", walletInfo.getSettleUnitID());
                break;
            case R.id.txt_cash:
                // Withdraw receives the whole WalletInfo as a parcelable, while recharge and
                // details receive only the settle unit id.
                RouterUtils.navigateWithParcelable("/activity/wallet/withdraw", walletInfo);
                break;
            case R.id.txt_detail:
                RouterUtils.navigateWithObject("/activity/wallet/details/list", walletInfo.getSettleUnitID());
                break;
        }
    }

    /**
     * An opened wallet shows its balances; any other status shows the status texts, and the
     * option to (re)submit the authentication where it applies.
     */
    @Override
    public void showWalletInfo(WalletInfo info) {
        walletInfo = info;
        // Opened means an info with a non-empty settle unit id and an open status of 1. For
        // example, status 1 with an empty id still shows the not-opened area.
        boolean opened = info != null && !TextUtils.isEmpty(info.getSettleUnitID()) && info.getOpenPayStatus() == 1;
        mUsableUArea.setVisibility(opened ? View.VISIBLE : View.GONE);
        mUnsableUArea.setVisibility(opened ? View.GONE : View.VISIBLE);
        if (opened) {
            // Total, available and frozen amounts are all formatted with
            // CollectionUtils.formatAmount.
            mTxtBalance.setText(CollectionUtils.formatAmount(info.getBalance()));
            mTxtUsable.setText(CollectionUtils.formatAmount(info.getAvailableBalance()));
            mTxtUnusable.setText(CollectionUtils.formatAmount(info.getFrozenAmount()));
            return;
        }
        // A missing info or id maps to 0 and falls to the default texts. Status 1 with an id never
        // reaches here, so only 2, 3 and other values remain.
        int status = info == null || TextUtils.isEmpty(info.getSettleUnitID()) ? 0 : info.getOpenPayStatus();
        switch (status) {
            case 2:
                mTxtStatus.setText("钱包开通审核中");
                // An empty audit date gives the general waiting text instead of a deadline.
                mTxtSubStatus.setText(TextUtils.isEmpty(info.getAuditLimitDate()) ? "请耐心等待审核结果"
                        : "预计" + info.getAuditLimitDate() + "前完成审核");
                // The option is hidden during review, so the other cases must make it visible
                // again when the status changes.
                mTxtOption.setVisibility(View.GONE);
                break;
            case 3:
                mTxtStatus.setText("钱包开通审核未通过");
                mTxtSubStatus.setText("请修改认证信息后重新提交");
                mTxtOption.setText("重新提交");
                mTxtOption.setVisibility(View.VISIBLE);
                break;
            default:
                mTxtStatus.setText("您还未开通钱包");
                mTxtSubStatus.setText("开通后即可使用钱包充值、提现、付款");
                mTxtOption.setText("立即开通");
                mTxtOption.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A full page lets the list load more; e.g. 20 cards with page size 20 allow a further page.
     */
    @Override
    public void showCardList(WalletCardListResp resp, boolean isAppend) {
        List<WalletCardListResp.CardBean> cards = resp.getRecords();
        // An empty appended page leaves the list as it is, while a replace with null or an empty
        // list clears it.
        if (isAppend) {
            if (!CollectionUtils.isEmpty(cards)) {
                adapter.addData(cards);
            }
        } else {
            adapter.setNewData(cards);
        }
        // Load more stays on only while pages come back full. For example, 7 cards with a page
        // size of 20 turns it off, and so does a null list.
        mRefreshLayout.setEnableLoadMore(cards != null && cards.size() >= presenter.getPageSize());
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more animations, whichever one started the request.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Binds one CardBean to a row: image, group name, card number, formatted balance, and a
     * background chosen from the card id.
     */
    static class CardAdapter extends BaseQuickAdapter<WalletCardListResp.CardBean, BaseViewHolder> {

        CardAdapter(@Nullable List<WalletCardListResp.CardBean> data) {
            super(R.layout.list_item_wallet_card, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletCardListResp.CardBean item) {
            ((GlideImageView) helper.getView(R.id.img_group)).setImageURL(item.getGroupImgUrl());
            helper.setText(R.id.txt_group_name, item.getGroupName())
                    .setText(R.id.txt_card_no, item.getCardNo())
                    .setText(R.id.txt_balance, CollectionUtils.formatAmount(item.getBalance()));
            // The id is parsed with Integer.parseInt, so it must be a decimal integer string; any
            // other text throws NumberFormatException while the row binds.
            helper.getView(R.id.container).setBackgroundResource(
                    CardDetailActivity.getCardBackground(Integer.parseInt(item.getId())));
        }
    }
}
