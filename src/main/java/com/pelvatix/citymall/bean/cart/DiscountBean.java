/*
 * Holds one discount, its rule list and each rule's gift list as plain data that can be passed as
 * an Android Parcel or through Java serialization. Each of the three classes pairs a
 * Parcel-reading constructor with a writeToParcel method that must use the same field order, and
 * its CREATOR rebuilds instances through that constructor. A DiscountBean parcel carries its
 * scalar fields and then its rules as a typed list, so DiscountBean depends on RuleListBean's own
 * parcel layout. Setters and getters store and return references as they are, with no checks or
 * copies.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Implements both Parcelable and Serializable, so the same object can go into an Intent extra
 * either way; the Serializable path writes every non-transient field by default, including each
 * rule's giveList, as long as the list objects themselves are serializable.
 */
public class DiscountBean implements Serializable, Parcelable {
    private double usableNum;
    private String discountName;
    private String discountRuleTypeName;
    private int discountRuleType;
    private String discountID;
    private String ruleTypeName;
    private int discountType;
    private List<RuleListBean> ruleList;

    private String specID;
    private String productID;
    private String groupID;
    private double promoteNum;

    /**
     * Leaves strings and the rule list null and numbers at 0 or 0.0 until setters fill them.
     */
    public DiscountBean() {
    }

    /**
     * Reads twelve values in exactly the order writeToParcel writes them, which differs from the
     * field declaration order; a Parcel has no field names, so inserting, removing or reordering
     * one read without the matching write shifts every later value, for example an int read where
     * a string was written.
     */
    protected DiscountBean(Parcel in) {
        specID = in.readString();
        discountName = in.readString();
        productID = in.readString();
        discountRuleTypeName = in.readString();
        groupID = in.readString();
        discountRuleType = in.readInt();
        discountID = in.readString();
        ruleTypeName = in.readString();
        usableNum = in.readDouble();
        promoteNum = in.readDouble();
        discountType = in.readInt();
        // Mirrors writeTypedList: reads a count, then for each entry a presence marker and a
        // RuleListBean built by its CREATOR; a null list written as count -1 comes back as null
        // rather than an empty list.
        ruleList = in.createTypedArrayList(RuleListBean.CREATOR);
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling, so it
     * cannot be renamed or made non-static.
     */
    public static final Creator<DiscountBean> CREATOR = new Creator<DiscountBean>() {
        @Override
        public DiscountBean createFromParcel(Parcel in) {
            return new DiscountBean(in);
        }

        @Override
        public DiscountBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework fills
            // in itself.
            return new DiscountBean[size];
        }
    };

    public String getDiscountID() {
        return discountID;
    }

    public String getDiscountName() {
        return discountName;
    }

    public int getDiscountRuleType() {
        return discountRuleType;
    }

    public String getDiscountRuleTypeName() {
        return discountRuleTypeName;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getProductID() {
        return productID;
    }

    public double getPromoteNum() {
        return promoteNum;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes rules changes this bean.
     */
    public List<RuleListBean> getRuleList() {
        return ruleList;
    }

    public String getRuleTypeName() {
        return ruleTypeName;
    }

    public String getSpecID() {
        return specID;
    }

    public double getUsableNum() {
        return usableNum;
    }

    public void setDiscountID(String discountID) {
        this.discountID = discountID;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setDiscountRuleType(int discountRuleType) {
        this.discountRuleType = discountRuleType;
    }

    public void setDiscountRuleTypeName(String discountRuleTypeName) {
        this.discountRuleTypeName = discountRuleTypeName;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setPromoteNum(double promoteNum) {
        this.promoteNum = promoteNum;
    }

    public void setRuleList(List<RuleListBean> ruleList) {
        this.ruleList = ruleList;
    }

    public void setRuleTypeName(String ruleTypeName) {
        this.ruleTypeName = ruleTypeName;
    }

    public void setSpecID(String specID) {
        this.specID = specID;
    }

    public void setUsableNum(double usableNum) {
        this.usableNum = usableNum;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here defines the wire layout read back by the Parcel constructor; strings may be null,
     * while the two doubles and two ints are always written as values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(specID);
        dest.writeString(discountName);
        dest.writeString(productID);
        dest.writeString(discountRuleTypeName);
        dest.writeString(groupID);
        dest.writeInt(discountRuleType);
        dest.writeString(discountID);
        dest.writeString(ruleTypeName);
        dest.writeDouble(usableNum);
        dest.writeDouble(promoteNum);
        dest.writeInt(discountType);
        // A list of two rules is written as the count 2, then for each rule a non-null marker
        // followed by that rule's twelve fields from RuleListBean.writeToParcel.
        dest.writeTypedList(ruleList);
    }

    /**
     * One rule of a discount; ruleCondition and ruleDiscountValue are doubles, while ruleType,
     * action and ruleStatus are ints whose meanings are not defined in this class.
     */
    public static class RuleListBean implements Parcelable,Serializable{
        private String actionTime;
        private String createBy;
        private String actionBy;
        private double ruleCondition;
        private String createTime;
        private int ruleType;
        private int action;
        private double ruleDiscountValue;
        private String ruleName;
        private String id;
        private int ruleStatus;
        private String discountID;

        // not written to or read from the parcel
        private List<GiveList> giveList;

        public RuleListBean() {
        }

        /**
         * Must read the same twelve values in the same order as this class's writeToParcel;
         * giveList stays null on an object built here.
         */
        protected RuleListBean(Parcel in) {
            actionTime = in.readString();
            createBy = in.readString();
            actionBy = in.readString();
            ruleCondition = in.readDouble();
            createTime = in.readString();
            ruleType = in.readInt();
            action = in.readInt();
            ruleDiscountValue = in.readDouble();
            ruleName = in.readString();
            id = in.readString();
            ruleStatus = in.readInt();
            discountID = in.readString();
        }

        /**
         * Used by DiscountBean's constructor through createTypedArrayList, so its constructor
         * layout is part of the DiscountBean parcel layout too.
         */
        public static final Creator<RuleListBean> CREATOR = new Creator<RuleListBean>() {
            @Override
            public RuleListBean createFromParcel(Parcel in) {
                return new RuleListBean(in);
            }

            @Override
            public RuleListBean[] newArray(int size) {
                return new RuleListBean[size];
            }
        };

        public int getAction() {
            return action;
        }

        public String getActionBy() {
            return actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiscountID() {
            return discountID;
        }

        /**
         * May be null, either because it was never set or because the rule was rebuilt from a
         * Parcel.
         */
        public List<GiveList> getGiveList() {
            return giveList;
        }

        public String getId() {
            return id;
        }

        public double getRuleCondition() {
            return ruleCondition;
        }

        public double getRuleDiscountValue() {
            return ruleDiscountValue;
        }

        public String getRuleName() {
            return ruleName;
        }

        public int getRuleStatus() {
            return ruleStatus;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDiscountID(String discountID) {
            this.discountID = discountID;
        }

        /**
         * Stores the given reference; later changes to that list show through this rule.
         */
        public void setGiveList(List<GiveList> giveList) {
            this.giveList = giveList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRuleCondition(double ruleCondition) {
            this.ruleCondition = ruleCondition;
        }

        public void setRuleDiscountValue(double ruleDiscountValue) {
            this.ruleDiscountValue = ruleDiscountValue;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setRuleStatus(int ruleStatus) {
            this.ruleStatus = ruleStatus;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three strings, a double, a string, two ints, a double, two strings, an int and a
         * final string, twelve values in all; any change must be made in the Parcel constructor at
         * the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(actionTime);
            dest.writeString(createBy);
            dest.writeString(actionBy);
            dest.writeDouble(ruleCondition);
            dest.writeString(createTime);
            dest.writeInt(ruleType);
            dest.writeInt(action);
            dest.writeDouble(ruleDiscountValue);
            dest.writeString(ruleName);
            dest.writeString(id);
            dest.writeInt(ruleStatus);
            dest.writeString(discountID);
        }
    }

    /**
     * One entry of a rule's gift list, holding a count, an int type and a target's id and name.
     */
    public static class GiveList implements Parcelable,Serializable{
        private int giveCount;
        private int giveType;
        private String giveTargetID;
        private String giveTargetName;

        public GiveList() {
        }

        /**
         * Reads the two ints first and then the two strings, matching writeToParcel below.
         */
        protected GiveList(Parcel in) {
            giveCount = in.readInt();
            giveType = in.readInt();
            giveTargetID = in.readString();
            giveTargetName = in.readString();
        }

        /**
         * Can turn GiveList objects into parcels, although neither enclosing class writes its gift
         * lists to a Parcel.
         */
        public static final Creator<GiveList> CREATOR = new Creator<GiveList>() {
            @Override
            public GiveList createFromParcel(Parcel in) {
                return new GiveList(in);
            }

            @Override
            public GiveList[] newArray(int size) {
                return new GiveList[size];
            }
        };

        public int getGiveCount() {
            return giveCount;
        }

        public String getGiveTargetID() {
            return giveTargetID;
        }

        public String getGiveTargetName() {
            return giveTargetName;
        }

        public int getGiveType() {
            return giveType;
        }

        public void setGiveCount(int giveCount) {
            this.giveCount = giveCount;
        }

        public void setGiveTargetID(String giveTargetID) {
            this.giveTargetID = giveTargetID;
        }

        public void setGiveTargetName(String giveTargetName) {
            this.giveTargetName = giveTargetName;
        }

        public void setGiveType(int giveType) {
            this.giveType = giveType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes giveCount, giveType, giveTargetID and giveTargetName in that order; a null name
         * or id is written as a null string and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(giveCount);
            dest.writeInt(giveType);
            dest.writeString(giveTargetID);
            dest.writeString(giveTargetName);
        }
    }
}
