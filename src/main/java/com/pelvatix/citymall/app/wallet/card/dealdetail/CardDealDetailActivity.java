/*
 * Shows one card transaction: inject copies the parcelable from the intent into deal, then the
 * layout is bound and every text is filled from deal in a single pass. Nothing changes afterwards,
 * so the screen keeps no state beyond deal and the unbinder.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.wallet.WalletCardDealListResp;

import lib.common.base.utils.DateUtils;

/**
 * 交易详情: one card transaction handed over by the list; it loads nothing itself.
 */
@Route(path = "/activity/wallet/card/deal")
public class CardDealDetailActivity extends BaseLoadActivity {

    @BindView(R.id.txt_shop_name)
    TextView mTxtShop;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_no)
    TextView mTxtNo;
    @BindView(R.id.txt_cash)
    TextView mTxtCash;
    @BindView(R.id.txt_gift)
    TextView mTxtGift;
    @BindView(R.id.txt_bz)
    TextView mTxtBZ;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_title_no)
    TextView mTxtTitleNo;

    @Autowired(name = "parcelable")
    WalletCardDealListResp.DealBean deal;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before deal is read below, since the field stays null until injection.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_wallet_card_deal);
        unbinder = ButterKnife.bind(this);

        // The title shows the type name as received; only the number label depends on the type
        // code.
        mTxtTitle.setText(deal.getTradeTypeName());
        // A consumption is paid for an order; recharges and refunds carry their own number.
        mTxtTitleNo.setText(deal.getTradeType() == 1 ? "订单编号" : "交易单号");
        mTxtShop.setText(deal.getShopName());
        // Amounts are shown as the strings received, with no formatting here.
        mTxtPrice.setText(deal.getTradeAmount());
        // Uses the same DateUtils.formatTime as the list rows, so both screens show the time
        // alike.
        mTxtTime.setText(DateUtils.formatTime(deal.getTradeTime()));
        mTxtNo.setText(deal.getTradeNo());
        mTxtCash.setText(deal.getCashAmount());
        mTxtGift.setText(deal.getGiftAmount());
        mTxtBZ.setText(deal.getRemark());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
