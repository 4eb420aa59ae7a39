/*
 * Carries one editable field choice and its text between Android components as a Parcelable:
 * headerTitle picks a ChangeContent constant and content holds the string value. writeToParcel and
 * the Parcel constructor must stay in step, writing and then reading the ordinal int first and the
 * string second. Each ChangeContent constant pairs a display label with a setter-name string and a
 * group-level flag.
 */
package com.pelvatix.citymall.bean.groupinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeGroupInfoParams implements Parcelable {

    /**
     * The Parcel framework calls createFromParcel to rebuild an instance. newArray only allocates
     * an array whose slots are null.
     */
    public static final Creator<ChangeGroupInfoParams> CREATOR = new Creator<ChangeGroupInfoParams>() {
        @Override
        public ChangeGroupInfoParams createFromParcel(Parcel in) {
            return new ChangeGroupInfoParams(in);
        }

        @Override
        public ChangeGroupInfoParams[] newArray(int size) {
            return new ChangeGroupInfoParams[size];
        }
    };
    private ChangeContent headerTitle;
    private String content;

    public ChangeGroupInfoParams() {
    }

    /**
     * -1 maps back to null. Any other int indexes values(), so the enum's declaration order must
     * match on both sides, and an index past the last constant throws.
     */
    protected ChangeGroupInfoParams(Parcel in) {
        int tmpHeaderTitle = in.readInt();
        headerTitle = tmpHeaderTitle == -1 ? null : ChangeContent.values()[tmpHeaderTitle];
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public ChangeContent getHeaderTitle() {
        return headerTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeaderTitle(ChangeContent headerTitle) {
        this.headerTitle = headerTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks an unset headerTitle because ordinals start at 0; for example, IPHONE is
        // written as 2.
        dest.writeInt(this.headerTitle == null ? -1 : this.headerTitle.ordinal());
        dest.writeString(this.content);
    }

    /**
     * For the first seven constants, the second constructor argument equals the name of a setter
     * declared in GroupInfoChangeReq. SUBEMAIL is the only constant whose group-level flag is
     * false.
     */
    public enum ChangeContent {
        ADDRESS("详细地址", "setGroupAddress", true),
        LINKMAN("联系人", "setLinkman", true),
        IPHONE("联系电话", "setGroupPhone", true),
        FAX("传真", "setFax", true),
        EMAIL("邮箱", "setGroupMail", true),
        ENTITYIDNO("身份证号", "setEntityIDNo", true),
        BUSINESSENTITY("法人姓名", "setBusinessEntity", true),
        SUBEMAIL("我的邮箱", "setEmail", false);

        private String mathodName;
        private String name;
        private boolean isGroupLevel;

        /**
         * The parameter named text fills name, which getName returns. The parameter named name
         * fills mathodName.
         */
        ChangeContent(String text, String name, boolean isGroup) {
            mathodName = name;
            this.name = text;
            isGroupLevel = isGroup;
        }

        public String getMathodName() {
            return mathodName;
        }

        public String getName() {
            return name;
        }

        public boolean isGroupLevel() {
            return isGroupLevel;
        }

        /**
         * Enum constants are process-wide singletons, so these setters change the value every
         * holder of the constant sees.
         */
        public void setGroupLevel(boolean groupLevel) {
            isGroupLevel = groupLevel;
        }

        public void setMathodName(String mathodName) {
            this.mathodName = mathodName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
