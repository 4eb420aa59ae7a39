/*
 * Callbacks through which the home presenter hands loaded data to MainHomeFragment, which routes
 * each one to its title header, list adapter or refresh layout, while the loading state comes from
 * LoadView.
 */
package com.pelvatix.citymall.app.main.home;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.main.BannerResp;
import com.pelvatix.citymall.bean.main.FlipOrderBean;
import com.pelvatix.citymall.bean.main.IsHasActivityResp;
import com.pelvatix.citymall.bean.main.MainResp;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;

import java.util.List;

public interface MainHomeView extends LoadView {

    void showFlipOrders(List<FlipOrderBean> orders);

    /**
     * Turns off pull-up loading on the fragment's refresh layout.
     */
    void disableLoadMore();

    void showMessages(List<MessageBean> messages);

    void showBanner(BannerResp banners);

    void showRecords(List<MainResp.RecordsBean> records);

    void showActivityState(IsHasActivityResp activityState);

    void showProducts(List<ProductBean> orders);

    void showWarehouseState(WarehouseOpenResp response);
}
