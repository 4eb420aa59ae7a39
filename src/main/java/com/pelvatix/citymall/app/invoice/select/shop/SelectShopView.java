package com.pelvatix.citymall.app.invoice.select.shop;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.invoice.InvoiceShopBean;

import java.util.List;

/**
 * desc   : 选择门店列表 的View层接口
 */

public interface SelectShopView extends LoadView {

    /**
     * 获取要搜索的关键字
     */
    String getSearchText();

    /**
     * 显示门店信息
     *
     * @param list 门店列表数据
     * @param append 是否追加到已有数据
     */
    void showShops(List<InvoiceShopBean> list, boolean append);

    /**
     * 采购商ID
     */
    String getPurchaserId();
}
