/*
 * Presenter contract for the complaint form: loading complaint types by the view's type, sending a
 * complaint request two ways, and forwarding errors.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.complain.AddComplainReq;

public interface AddComplainPresenter extends Presenter<AddComplainView> {
    void notifyError(String error);

    void loadComplainTypes();

    void addComplain(AddComplainReq addComplainReq);

    void cancelComplain(AddComplainReq addComplainReq);
}
