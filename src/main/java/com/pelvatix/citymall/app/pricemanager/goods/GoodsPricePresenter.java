/*
 * Actions the goods price page requests: reload goods, fetch suppliers with the picker optionally
 * opened, and send the email export.
 */
package com.pelvatix.citymall.app.pricemanager.goods;

import com.pelvatix.citymall.base.Presenter;

public interface GoodsPricePresenter extends Presenter<GoodsPriceView> {

    void loadGoods();

    void loadSuppliers(boolean openPicker);

    /**
     * 邮件发送
     *
     * @param to 邮箱地址
     */
    void sendEmail(String to);

}
