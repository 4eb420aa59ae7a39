/*
 * Serves the category screen from cached ProductCategory rows in CacheStore. Level 1 rows become
 * top categories, and for a given ID its level 2 children are grouped with their own level 3
 * children. It keeps no state and no view reference, so each call queries the cache again.
 */
package com.pelvatix.citymall.app.main.category;

import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.ProductCategoryDao;
import com.pelvatix.citymall.common.Pair;
import com.pelvatix.citymall.cache.CacheStore;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryHomePresenterImpl implements CategoryHomePresenter {

    private CategoryHomePresenterImpl() {
    }

    public static CategoryHomePresenterImpl newInstance() {
        return new CategoryHomePresenterImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(CategoryHomeView view) {
        // The view is only checked for null and is not stored.
        CollectionUtils.requireNonNull(view);
    }

    @Override
    public List<Pair<Integer, ProductCategory>> getTopCategories() {
        List<Pair<Integer, ProductCategory>> list = new ArrayList<>();
        List<ProductCategory> productCategories = CacheStore.queryProductCategories(
                ProductCategoryDao.Properties.CategoryLevel.eq(1));
        if (CollectionUtils.isEmpty(productCategories)) return list;

        for (int i = 0; i < productCategories.size(); i++) {
            Pair<Integer, ProductCategory> pair = new Pair<>();
            list.add(pair);
            pair.setSecond(productCategories.get(i));
            // Start states match selecting the first row: 1 for it, 3 for the row below it, 0 for
            // the rest; a single category gets only the 1.
            if (i == 0) {
                pair.setFirst(1);
            } else if (i == 1) {
                pair.setFirst(3);
            } else {
                pair.setFirst(0);
            }
        }
        return list;
    }

    @Override
    public List<Pair<String, List<ProductCategory>>> getSubCategories(long id) {
        List<Pair<String, List<ProductCategory>>> list = new ArrayList<>();
        List<ProductCategory> subCategories = CacheStore.queryProductCategories(
                ProductCategoryDao.Properties.CategoryLevel.eq(2),
                ProductCategoryDao.Properties.CategoryPID.eq(id));
        if (CollectionUtils.isEmpty(subCategories)) return list;
        // One extra query runs per subcategory, and subcategories with no level 3 children are
        // left out, so a parent with two children, one of them empty, yields one group.
        for (ProductCategory subCategory : subCategories) {
            List<ProductCategory> productCategories = CacheStore.queryProductCategories(
                    ProductCategoryDao.Properties.CategoryLevel.eq(3),
                    ProductCategoryDao.Properties.CategoryPID.eq(subCategory.getCategoryID()));
            if (!CollectionUtils.isEmpty(productCategories)) {
                list.add(new Pair<>(subCategory.getCategoryName(), productCategories));
            }
        }

        return list;
    }
}
