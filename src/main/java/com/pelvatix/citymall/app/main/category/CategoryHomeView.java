package com.pelvatix.citymall.app.main.category;

import com.pelvatix.citymall.base.LoadView;

/**
 * 分类View
 */

public interface CategoryHomeView extends LoadView {

}
