/*
 * Holds one product's stock row as read from the server, with its sale specs as a nested list, and
 * carries it between screens as a Parcel. writeToParcel and the Parcel constructor work as a pair:
 * each field is written and read back in one fixed order, with the specs last through the
 * typed-list calls and SpecsBean.CREATOR. Only the warning number can be changed after the bean is
 * created.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stock of one product in a warehouse. Parcelable because the stock detail screen receives it as
 * an extra; the Parcel constructor reads the fields in the order writeToParcel writes them. The
 * stock figures stay text, as the server sends them.
 */
public class StockQueryBean implements Parcelable {

    private String productID;
    private String productName;
    private String productCode;
    private String imgUrl;
    private String standardUnitName;
    private String saleSpecNum;
    /**
     * Stock figures are kept as text, so a caller that compares or sums them must parse them first
     * and handle a blank or non-numeric value.
     */
    private String totalStock;
    private String occupiedStock;
    private String usableStock;
    /**
     * The one field with a setter, so the warning level can be updated on the bean after it
     * arrives.
     */
    private String stockWarnNum;
    private List<SpecsBean> specs;

    /**
     * Reads in exactly the order writeToParcel writes. A field added, removed or moved in one
     * place and not the other shifts every later read onto the wrong value.
     */
    protected StockQueryBean(Parcel in) {
        productID = in.readString();
        productName = in.readString();
        productCode = in.readString();
        imgUrl = in.readString();
        standardUnitName = in.readString();
        saleSpecNum = in.readString();
        totalStock = in.readString();
        occupiedStock = in.readString();
        usableStock = in.readString();
        stockWarnNum = in.readString();
        // createTypedArrayList gives back null when writeTypedList was given a null list, so a
        // product with no specs stays null rather than becoming an empty list.
        specs = in.createTypedArrayList(SpecsBean.CREATOR);
    }

    /**
     * Rebuilds the bean on the receiving side through the Parcel constructor; newArray serves the
     * framework's array creation.
     */
    public static final Creator<StockQueryBean> CREATOR = new Creator<StockQueryBean>() {
        @Override
        public StockQueryBean createFromParcel(Parcel in) {
            return new StockQueryBean(in);
        }

        @Override
        public StockQueryBean[] newArray(int size) {
            return new StockQueryBean[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOccupiedStock() {
        return occupiedStock;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getSaleSpecNum() {
        return saleSpecNum;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public String getStandardUnitName() {
        return standardUnitName;
    }

    public String getStockWarnNum() {
        return stockWarnNum;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public String getUsableStock() {
        return usableStock;
    }

    public void setStockWarnNum(String stockWarnNum) {
        this.stockWarnNum = stockWarnNum;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productID);
        dest.writeString(productName);
        dest.writeString(productCode);
        dest.writeString(imgUrl);
        dest.writeString(standardUnitName);
        dest.writeString(saleSpecNum);
        dest.writeString(totalStock);
        dest.writeString(occupiedStock);
        dest.writeString(usableStock);
        dest.writeString(stockWarnNum);
        // Must stay last to match the read order in the Parcel constructor.
        dest.writeTypedList(specs);
    }

    /**
     * One sale spec of the product.
     */
    public static class SpecsBean implements Parcelable {

        /**
         * Spec text and its sale unit; writeToParcel and the Parcel constructor below write and
         * read the pair in this order.
         */
        private String specContent;
        private String saleUnitName;

        protected SpecsBean(Parcel in) {
            specContent = in.readString();
            saleUnitName = in.readString();
        }

        public static final Creator<SpecsBean> CREATOR = new Creator<SpecsBean>() {
            @Override
            public SpecsBean createFromParcel(Parcel in) {
                return new SpecsBean(in);
            }

            @Override
            public SpecsBean[] newArray(int size) {
                return new SpecsBean[size];
            }
        };

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public String getSpecContent() {
            return specContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(specContent);
            dest.writeString(saleUnitName);
        }
    }
}
