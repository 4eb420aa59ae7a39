package com.pelvatix.citymall.app.wallet.card.dealdetail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.wallet.WalletCardDealListResp;

/**
 * Supplies the card, order, time range and deal type filters, and receives each loaded page with
 * whether more pages can be loaded.
 */
public interface DealDetailView extends LoadView {

    /**
     * 卡号
     *
     * @return String
     */
    String getCardNo();

    /**
     * 订单号
     *
     * @return String
     */
    String getOrderNo();

    /**
     * 开始时间
     *
     * @return String
     */
    String getStartTime();

    /**
     * 结束时间
     *
     * @return String
     */
    String getEndTime();

    /**
     * 交易类型
     *
     * @return String
     */
    String getDealType();

    /**
     * 展示交易数据
     */
    void showDealList(WalletCardDealListResp record, boolean canLoadMore);

}
