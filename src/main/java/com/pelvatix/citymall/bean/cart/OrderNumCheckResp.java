/*
 * Wraps the answer of the shortage check as a list of supplier rows, each holding its products.
 * Only the nested SupplierListBean is Parcelable. It writes three strings and then the typed
 * product list, and its parcel constructor reads them back in the same order through
 * ProductBean.CREATOR.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单缺货检查（103092）的结果：未达起订量的商品，按供应商门店分组。列表为空表示全部正常。
 */
public class OrderNumCheckResp {
    /**
     * Null when never filled, so a caller testing for an empty list has to check for null as well.
     */
    private ArrayList<SupplierListBean> supplierList;

    public ArrayList<SupplierListBean> getSupplierList() {
        return supplierList;
    }

    public static class SupplierListBean implements Parcelable {
        /**
         * groupID and supplyShopID have no getters, but they are still parcelled, so they survive
         * a round trip.
         */
        private String groupID;
        private String supplyShopID;
        private String supplyShopName;
        private List<ProductBean> productList;

        public String getSupplyShopName() {
            return supplyShopName;
        }

        public List<ProductBean> getProductList() {
            return productList;
        }

        protected SupplierListBean(Parcel in) {
            groupID = in.readString();
            supplyShopID = in.readString();
            supplyShopName = in.readString();
            // Rebuilds the products through ProductBean's CREATOR; a list written as null reads
            // back as null.
            productList = in.createTypedArrayList(ProductBean.CREATOR);
        }

        public static final Creator<SupplierListBean> CREATOR = new Creator<SupplierListBean>() {
            @Override
            public SupplierListBean createFromParcel(Parcel in) {
                return new SupplierListBean(in);
            }

            @Override
            public SupplierListBean[] newArray(int size) {
                return new SupplierListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(groupID);
            dest.writeString(supplyShopID);
            dest.writeString(supplyShopName);
            dest.writeTypedList(productList);
        }
    }
}
