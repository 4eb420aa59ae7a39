/*
 * View contract for the complaint form: the presenter reads its type string to build requests and
 * pushes complaint types, error text and submit results back.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.complain.AddComplainResp;
import com.pelvatix.citymall.bean.complain.ComplainTypeListResp;

import java.util.List;

public interface AddComplainView extends LoadView {
    void showComplainTypes(List<ComplainTypeListResp> data);

    String getType();

    void showError(String message);

    void showAddResult(AddComplainResp addComplainResp);
}
