/*
 * Carries a balance listing made of one Sum of totals, a total count and a list of per-goods
 * records. Sum keeps every figure as a String, while RecordBean keeps the same-named figures
 * (innum, qmamount and so on) as doubles, so comparing a record with the totals needs parsing.
 * RecordBean alone implements Parcelable, so single records can travel inside an Android Parcel,
 * such as an Intent extra or a Bundle; the outer class and Sum cannot.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WarehourseBalanceListResp {

    /**
     * Null until setSum is called; the totals are held as given and are not recomputed from
     * records here.
     */
    private Sum sum;
    /**
     * Set independently of records, so it can differ from records.size(); nothing in this class
     * links the two.
     */
    private int totalSize;
    private List<RecordBean> records;

    /**
     * Returns the held list itself, so changes made through it alter this response.
     */
    public List<RecordBean> getRecords() {
        return records;
    }

    public Sum getSum() {
        return sum;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setRecords(List<RecordBean> records) {
        this.records = records;
    }

    public void setSum(Sum sum) {
        this.sum = sum;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Every figure here is a String, so an absent total stays null rather than 0, unlike the
     * double fields in RecordBean.
     */
    public static class Sum {

        private String innum;
        private String inamount;
        private String qcnum;
        private String qcamount;
        private String qmnum;
        private String qmamount;
        private String outnum;
        private String outamount;
        private String totalGoodsCost;
        /**
         * totalGoodsCost and goodsCost are separate fields with no link here, so setting one
         * leaves the other unchanged.
         */
        private String goodsCost;

        public String getGoodsCost() {
            return goodsCost;
        }

        public String getInamount() {
            return inamount;
        }

        public String getInnum() {
            return innum;
        }

        public String getOutamount() {
            return outamount;
        }

        public String getOutnum() {
            return outnum;
        }

        public String getQcamount() {
            return qcamount;
        }

        public String getQcnum() {
            return qcnum;
        }

        public String getQmamount() {
            return qmamount;
        }

        public String getQmnum() {
            return qmnum;
        }

        public String getTotalGoodsCost() {
            return totalGoodsCost;
        }

        public void setGoodsCost(String goodsCost) {
            this.goodsCost = goodsCost;
        }

        public void setInamount(String inamount) {
            this.inamount = inamount;
        }

        public void setInnum(String innum) {
            this.innum = innum;
        }

        public void setOutamount(String outamount) {
            this.outamount = outamount;
        }

        public void setOutnum(String outnum) {
            this.outnum = outnum;
        }

        public void setQcamount(String qcamount) {
            this.qcamount = qcamount;
        }

        public void setQcnum(String qcnum) {
            this.qcnum = qcnum;
        }

        public void setQmamount(String qmamount) {
            this.qmamount = qmamount;
        }

        public void setQmnum(String qmnum) {
            this.qmnum = qmnum;
        }

        public void setTotalGoodsCost(String totalGoodsCost) {
            this.totalGoodsCost = totalGoodsCost;
        }
    }

    /**
     * Per-goods balance row: amounts are doubles, while IDs, names and a few day or price figures
     * are Strings.
     */
    public static class RecordBean implements Parcelable {

        private String goodsID;
        private String goodsCode;
        private String goodsName;
        private String houseID;
        private String houseName;
        /**
         * Unlike goodsCost and the other amounts, avgprice is text, so it keeps whatever format it
         * was set with.
         */
        private String avgprice;
        /**
         * Primitive doubles default to 0.0, so a record whose amounts were never set reads as zero
         * rather than as missing.
         */
        private double goodsCost;
        private double inamount;
        private double innum;
        private double outamount;
        private double outnum;
        private double qcamount;
        private double qcnum;
        private double qmamount;
        private double qmnum;
        /**
         * These two int codes default to 0, and the class gives their values no meaning of its
         * own.
         */
        private int nextDayDelivery;
        private int productStatus;
        private String goodsDesc;
        private String avgDayConsume;
        private String standardUnit;
        private String availableDays;
        private double totalGoodsCost;
        /**
         * Sits alongside the Parcel constructor so that records can also be created empty and
         * filled through setters.
         */
        public RecordBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, which is alphabetical by
         * name rather than declaration order. Parcel data carries no field tags, so reordering
         * either method without the other shifts every later value, for example a double read
         * where an int was written.
         */
        protected RecordBean(Parcel in) {
            availableDays = in.readString();
            avgDayConsume = in.readString();
            avgprice = in.readString();
            goodsCode = in.readString();
            goodsCost = in.readDouble();
            goodsDesc = in.readString();
            goodsID = in.readString();
            goodsName = in.readString();
            houseID = in.readString();
            houseName = in.readString();
            inamount = in.readDouble();
            innum = in.readDouble();
            // Only two int reads sit among the doubles; a read of the wrong width here would
            // misalign everything after it.
            nextDayDelivery = in.readInt();
            outamount = in.readDouble();
            outnum = in.readDouble();
            productStatus = in.readInt();
            qcamount = in.readDouble();
            qcnum = in.readDouble();
            qmamount = in.readDouble();
            qmnum = in.readDouble();
            standardUnit = in.readString();
            totalGoodsCost = in.readDouble();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild records from a Parcel, and
         * newArray supplies typed arrays for lists of records.
         */
        public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel in) {
                return new RecordBean(in);
            }

            @Override
            public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };

        public String getAvailableDays() {
            return availableDays;
        }

        public String getAvgDayConsume() {
            return avgDayConsume;
        }

        public String getAvgprice() {
            return avgprice;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public double getGoodsCost() {
            return goodsCost;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getHouseID() {
            return houseID;
        }

        public String getHouseName() {
            return houseName;
        }

        public double getInamount() {
            return inamount;
        }

        public double getInnum() {
            return innum;
        }

        public int getNextDayDelivery() {
            return nextDayDelivery;
        }

        public double getOutamount() {
            return outamount;
        }

        public double getOutnum() {
            return outnum;
        }

        public int getProductStatus() {
            return productStatus;
        }

        public double getQcamount() {
            return qcamount;
        }

        public double getQcnum() {
            return qcnum;
        }

        public double getQmamount() {
            return qmamount;
        }

        public double getQmnum() {
            return qmnum;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public double getTotalGoodsCost() {
            return totalGoodsCost;
        }

        public void setAvailableDays(String availableDays) {
            this.availableDays = availableDays;
        }

        public void setAvgDayConsume(String avgDayConsume) {
            this.avgDayConsume = avgDayConsume;
        }

        public void setAvgprice(String avgprice) {
            this.avgprice = avgprice;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsCost(double goodsCost) {
            this.goodsCost = goodsCost;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setInamount(double inamount) {
            this.inamount = inamount;
        }

        public void setInnum(double innum) {
            this.innum = innum;
        }

        public void setNextDayDelivery(int nextDayDelivery) {
            this.nextDayDelivery = nextDayDelivery;
        }

        public void setOutamount(double outamount) {
            this.outamount = outamount;
        }

        public void setOutnum(double outnum) {
            this.outnum = outnum;
        }

        public void setProductStatus(int productStatus) {
            this.productStatus = productStatus;
        }

        public void setQcamount(double qcamount) {
            this.qcamount = qcamount;
        }

        public void setQcnum(double qcnum) {
            this.qcnum = qcnum;
        }

        public void setQmamount(double qmamount) {
            this.qmamount = qmamount;
        }

        public void setQmnum(double qmnum) {
            this.qmnum = qmnum;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setTotalGoodsCost(double totalGoodsCost) {
            this.totalGoodsCost = totalGoodsCost;
        }

        /**
         * Returns 0 because no field is a file descriptor, which is the only case this bitmask
         * flags.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored. Fields go out in alphabetical order to match
         * RecordBean(Parcel), and a null String is written as null and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(availableDays);
            dest.writeString(avgDayConsume);
            dest.writeString(avgprice);
            dest.writeString(goodsCode);
            dest.writeDouble(goodsCost);
            dest.writeString(goodsDesc);
            dest.writeString(goodsID);
            dest.writeString(goodsName);
            dest.writeString(houseID);
            dest.writeString(houseName);
            dest.writeDouble(inamount);
            dest.writeDouble(innum);
            // nextDayDelivery and productStatus use writeInt to match the readInt calls, so
            // changing either field's type means changing both methods.
            dest.writeInt(nextDayDelivery);
            dest.writeDouble(outamount);
            dest.writeDouble(outnum);
            dest.writeInt(productStatus);
            dest.writeDouble(qcamount);
            dest.writeDouble(qcnum);
            dest.writeDouble(qmamount);
            dest.writeDouble(qmnum);
            dest.writeString(standardUnit);
            // totalGoodsCost comes last on both sides; a new field should be appended here and at
            // the end of the constructor so the two sequences stay aligned.
            dest.writeDouble(totalGoodsCost);
        }
    }

}
