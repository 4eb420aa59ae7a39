/*
 * Contract from which the complaint presenter reads its request filters, and to which it sends
 * each loaded page or error.
 */
package com.pelvatix.citymall.app.platformcomplaint;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.complain.PlatformComplainListResp;

public interface PlatformComplainView extends LoadView {
    int getTarget();

    String getBillID();

    void showComplainList(PlatformComplainListResp resp, boolean isLoadMore);
}
