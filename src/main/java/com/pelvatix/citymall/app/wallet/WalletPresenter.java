package com.pelvatix.citymall.app.wallet;

import com.pelvatix.citymall.base.Presenter;

/**
 * Implementations page through cards, so reset and loadMore share a single current page position.
 */
public interface WalletPresenter extends Presenter<WalletView> {
    /**
     * 获取卡券列表
     *
     * @param isInit 是否初始化
     */
    void loadCards(boolean isInit);

    /**
     * 获取钱包信息
     *
     * @param isInit 是否初始化
     */
    void loadInfo(boolean isInit);

    /**
     * 刷新数据，加载第一页
     */
    void reset();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 提交卡
     *
     * @param id   Id
     * @param code 卡密
     */
    void submit(String id, String code);

    /**
     * 获取每页显示数量
     *
     * @return 每页显示数量
     */
    int getPageSize();

}
