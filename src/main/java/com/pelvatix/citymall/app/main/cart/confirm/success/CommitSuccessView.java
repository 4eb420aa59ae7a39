/*
 * The callback contract the presenter uses to deliver the committed order list, on top of
 * LoadView's loading and toast methods.
 */
package com.pelvatix.citymall.app.main.cart.confirm.success;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.OrderCommitListResp;

import java.util.List;

public interface CommitSuccessView extends LoadView {
    void showCommitResult(List<OrderCommitListResp> result);
}
