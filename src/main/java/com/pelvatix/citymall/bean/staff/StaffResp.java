/*
 * Holds one staff row with contact fields, group, shop account and a list of roles, plus a select
 * flag. It is a plain bean with no parcelling, equality or validation; each getter returns exactly
 * what the matching setter last stored.
 */
package com.pelvatix.citymall.bean.staff;

import java.util.List;

public class StaffResp {

    private String email;
    private String employeeCode;
    private String employeeID;
    private String employeeImg;
    private String employeeName;
    private String groupID;
    private String loginPhone;
    private String shopAccount;
    /**
     * Uses this file's own RolesBean, a separate type from StaffInfoResp.RolesBean with the same
     * two fields, so the two cannot be mixed in one list without converting.
     */
    private List<RolesBean> roles;

    /**
     * Selection flag on the row, stored and returned as given and false until set.
     */
    private boolean select;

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

    public String getGroupID() {
        return groupID;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public String getShopAccount() {
        return shopAccount;
    }

    public boolean isSelect() {
        return select;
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

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShopAccount(String shopAccount) {
        this.shopAccount = shopAccount;
    }

    /**
     * Role reference with ID and name only; unlike its StaffInfoResp counterpart it is not
     * Parcelable.
     */
    public static class RolesBean {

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
    }
}
