/*
 * Contract the recipe screen fulfils: supplying the recipe id and rendering the loaded response.
 */
package com.pelvatix.citymall.app.main.category.cookDetail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.category.CookDetailResp;

public interface CookDetailView extends LoadView {

    long getCookId();

    void showCookDetail(CookDetailResp cookDetailResp);

}
