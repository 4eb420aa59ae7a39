/*
 * Carries one staff member's profile, role list and shop list and lets it be passed between
 * Android components as a Parcelable. writeToParcel writes the eight string fields and then the
 * two lists, and the Parcel constructor reads them back in the same order, using RolesBean.CREATOR
 * and SelectShopResp.CREATOR to rebuild the list entries. The nested RolesBean is itself
 * Parcelable so it can sit inside that typed list.
 */
package com.pelvatix.citymall.bean.staff;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.shop.SelectShopResp;

import java.util.List;

public class StaffInfoResp implements Parcelable {

    private String employeeName;
    private String loginPhone;
    private String loginPWD;
    private String employeeID;
    private String email;
    private String employeeImg;
    private String employeeCode;
    private String employeeShop;
    /**
     * roles and shops stay null until set; the parcel round trip keeps a null list as null rather
     * than turning it into an empty one.
     */
    private List<RolesBean> roles;
    private List<SelectShopResp> shops;

    public String getEmail() {
        return email;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public String getEmployeeImg() {
        return employeeImg;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeShop() {
        return employeeShop;
    }

    public String getLoginPWD() {
        return loginPWD;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public List<SelectShopResp> getShops() {
        return shops;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setEmployeeImg(String employeeImg) {
        this.employeeImg = employeeImg;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeeShop(String employeeShop) {
        this.employeeShop = employeeShop;
    }

    public void setLoginPWD(String loginPWD) {
        this.loginPWD = loginPWD;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public void setShops(List<SelectShopResp> shops) {
        this.shops = shops;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is the stream layout shared with the Parcel constructor; adding a field
        // means adding it at the same position in both.
        dest.writeString(this.employeeName);
        dest.writeString(this.loginPhone);
        dest.writeString(this.loginPWD);
        dest.writeString(this.employeeID);
        dest.writeString(this.email);
        dest.writeString(this.employeeImg);
        dest.writeString(this.employeeCode);
        dest.writeString(this.employeeShop);
        // writeTypedList stores the size and then each element through its own writeToParcel, so
        // every element type must be Parcelable; a null list is recorded as length -1.
        dest.writeTypedList(this.roles);
        dest.writeTypedList(this.shops);
    }

    /**
     * The no-argument constructor lets callers build an empty object and fill it with setters.
     */
    public StaffInfoResp() {
    }

    protected StaffInfoResp(Parcel in) {
        this.employeeName = in.readString();
        this.loginPhone = in.readString();
        this.loginPWD = in.readString();
        this.employeeID = in.readString();
        this.email = in.readString();
        this.employeeImg = in.readString();
        this.employeeCode = in.readString();
        this.employeeShop = in.readString();
        // The lists must be read after all eight strings and in the same roles-then-shops order,
        // each with the creator for its element type; a mismatched creator would misread the
        // stream.
        this.roles = in.createTypedArrayList(RolesBean.CREATOR);
        this.shops = in.createTypedArrayList(SelectShopResp.CREATOR);
    }

    public static final Creator<StaffInfoResp> CREATOR = new Creator<StaffInfoResp>() {
        @Override
        public StaffInfoResp createFromParcel(Parcel source) {
            return new StaffInfoResp(source);
        }

        @Override
        public StaffInfoResp[] newArray(int size) {
            return new StaffInfoResp[size];
        }
    };

    /**
     * Role entry nested in the staff profile, holding only an ID and a name; it is Parcelable so
     * the outer writeTypedList can store it.
     */
    public static class RolesBean implements Parcelable {

        private String roleID;
        private String roleName;


        public String getRoleID() {
            return roleID;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleID(String roleID) {
            this.roleID = roleID;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // roleID is written before roleName and must be read back in that order by the Parcel
            // constructor below.
            dest.writeString(this.roleID);
            dest.writeString(this.roleName);
        }

        public RolesBean() {
        }

        protected RolesBean(Parcel in) {
            this.roleID = in.readString();
            this.roleName = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the outer Parcel constructor to rebuild each role.
         */
        public static final Creator<RolesBean> CREATOR = new Creator<RolesBean>() {
            @Override
            public RolesBean createFromParcel(Parcel source) {
                return new RolesBean(source);
            }

            @Override
            public RolesBean[] newArray(int size) {
                return new RolesBean[size];
            }
        };
    }

}
