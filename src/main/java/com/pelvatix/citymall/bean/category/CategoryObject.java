/*
 * Groups product categories into three lists, which Gson fills from the JSON keys "1", "2" and
 * "3".
 */
package com.pelvatix.citymall.bean.category;

import com.google.gson.annotations.SerializedName;
import com.pelvatix.citymall.bean.greendao.ProductCategory;

import java.util.List;

public class CategoryObject {
    /**
     * Gson maps the JSON key "1" onto list1, and "2" and "3" likewise; a key absent from the JSON
     * leaves its list null.
     */
    @SerializedName("1")
    private List<ProductCategory> list1;
    @SerializedName("2")
    private List<ProductCategory> list2;
    @SerializedName("3")
    private List<ProductCategory> list3;

    public List<ProductCategory> getList1() {
        return list1;
    }

    public List<ProductCategory> getList2() {
        return list2;
    }

    public List<ProductCategory> getList3() {
        return list3;
    }

    public void setList1(List<ProductCategory> list1) {
        this.list1 = list1;
    }

    public void setList2(List<ProductCategory> list2) {
        this.list2 = list2;
    }

    public void setList3(List<ProductCategory> list3) {
        this.list3 = list3;
    }
}
