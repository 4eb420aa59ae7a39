/*
 * View side of DemandAddPresenter: loading states plus upload and submit callbacks.
 */
package com.pelvatix.citymall.app.demand.add.next;

import com.pelvatix.citymall.base.LoadView;

public interface DemandAddView extends LoadView {
    void addImage(String str);

    void setDemandContent(String str);

    void showSubmitSuccess();
}
