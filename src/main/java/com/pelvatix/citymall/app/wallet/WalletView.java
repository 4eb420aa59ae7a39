package com.pelvatix.citymall.app.wallet;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.wallet.WalletCardListResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;

/**
 * 钱包
 */
public interface WalletView extends LoadView {

    /**
     * 展示钱包信息
     *
     * @param walletInfo 钱包信息
     */
    void showWalletInfo(WalletInfo walletInfo);

    /**
     * 展示卡片列表
     *
     * @param walletCardListResp 优惠卡片
     * @param isAppend           是否为添加
     */
    void showCardList(WalletCardListResp walletCardListResp, boolean isAppend);
}
