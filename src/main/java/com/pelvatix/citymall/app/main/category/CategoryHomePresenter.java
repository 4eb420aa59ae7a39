/*
 * Presenter contract for the category screen: top categories paired with an int display state, and
 * titled subcategory groups for one parent category ID.
 */
package com.pelvatix.citymall.app.main.category;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.common.Pair;

import java.util.List;

public interface CategoryHomePresenter extends Presenter<CategoryHomeView> {

    List<Pair<Integer, ProductCategory>> getTopCategories();

    List<Pair<String, List<ProductCategory>>> getSubCategories(long id);

}
