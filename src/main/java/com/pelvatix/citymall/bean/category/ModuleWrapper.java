/*
 * Row of a sectioned category list: either a header with a title string, or an item wrapping a
 * ProductCategory.
 */
package com.pelvatix.citymall.bean.category;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.pelvatix.citymall.bean.greendao.ProductCategory;

public class ModuleWrapper extends SectionEntity<ProductCategory> {

    public ModuleWrapper(ProductCategory productCategory) {
        super(productCategory);
    }
    public ModuleWrapper(boolean isHeader, String header){
        super(isHeader, header);
    }
}
