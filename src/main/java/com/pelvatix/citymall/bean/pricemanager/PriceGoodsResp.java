/*
 * Carries a list of products, each with a description, a name and a spec ID. Each product is
 * Parcelable, so it can be passed between Android components in a Bundle or Intent. The parcel
 * path writes the three strings in one fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.pelvatix.citymall.bean.pricemanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriceGoodsResp {


    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public static class ProductListBean implements Parcelable{

        private String productDesc;
        private String productName;
        private String productSpecID;

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSpecID() {
            return productSpecID;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSpecID(String productSpecID) {
            this.productSpecID = productSpecID;
        }
        public ProductListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is description, spec ID, then name, which differs from the field
            // declaration order. The Parcel constructor must read in exactly this sequence, or the
            // values land in the wrong fields.
            dest.writeString(this.productDesc);
            dest.writeString(this.productSpecID);
            dest.writeString(this.productName);
        }

        /**
         * Reads the strings back in the order writeToParcel wrote them. A field that was null when
         * written comes back as null from readString.
         */
        protected ProductListBean(Parcel in) {
            this.productDesc = in.readString();
            this.productSpecID = in.readString();
            this.productName = in.readString();
        }

        /**
         * The framework uses this to rebuild instances from a parcel. newArray only sizes an array
         * whose slots are all null.
         */
        public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {
            @Override
            public ProductListBean createFromParcel(Parcel source) {
                return new ProductListBean(source);
            }

            @Override
            public ProductListBean[] newArray(int size) {
                return new ProductListBean[size];
            }
        };
    }
}
