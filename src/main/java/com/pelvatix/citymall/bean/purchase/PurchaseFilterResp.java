/*
 * Holds filter choices: two category lists taken from the JSON keys "2" and "3", and a list of
 * suppliers, each with its own mutable checked state.
 */
package com.pelvatix.citymall.bean.purchase;

import com.google.gson.annotations.SerializedName;
import com.pelvatix.citymall.bean.greendao.ProductCategory;

import java.util.List;

public class PurchaseFilterResp {
    /**
     * Gson maps the JSON key "2" onto this field, and list3 gets "3" the same way, because numeric
     * keys cannot be Java field names. Renaming the field is harmless, but changing the annotation
     * value breaks the mapping.
     */
    @SerializedName("2")
    private List<ProductCategory> list2;

    @SerializedName("3")
    private List<ProductCategory> list3;

    private List<SupplyBean> supply;

    public List<ProductCategory> getList2() {
        return list2;
    }

    public List<ProductCategory> getList3() {
        return list3;
    }

    public List<SupplyBean> getSupply() {
        return supply;
    }

    public void setList2(List<ProductCategory> list2) {
        this.list2 = list2;
    }

    public void setList3(List<ProductCategory> list3) {
        this.list3 = list3;
    }

    public void setSupply(List<SupplyBean> supply) {
        this.supply = supply;
    }

    public static class SupplyBean {
        private String  supplyID;
        /**
         * Starts false. setChecked changes it on this object only, so it can hold a selection made
         * after the response arrives.
         */
        private boolean isChecked;
        private String  supplyName;

        public String getSupplyID() {
            return supplyID;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setSupplyID(String supplyID) {
            this.supplyID = supplyID;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }
    }
}
