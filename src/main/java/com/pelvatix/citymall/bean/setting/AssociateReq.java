/*
 * Plain request holder for associating an account: admin and business accounts, group ID, login
 * password, a source code and an action type. Each field is read and written only through its
 * matching getter and setter.
 */
package com.pelvatix.citymall.bean.setting;

public class AssociateReq {
    /**
     * These are named values for actionType. setActionType accepts any int, and the field defaults
     * to 0, which is neither CHECK nor BIND, until it is set.
     */
    public static final int CHECK = 1;
    public static final int BIND = 2;

    private int actionType;
    private String adminAccount;
    private String businessAccount;
    private String groupID;
    private String loginPwd;
    private int source;

    public int getActionType() {
        return actionType;
    }

    public String getAdminAccount() {
        return adminAccount;
    }

    public String getBusinessAccount() {
        return businessAccount;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public int getSource() {
        return source;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAdminAccount(String adminAccount) {
        this.adminAccount = adminAccount;
    }

    public void setBusinessAccount(String businessAccount) {
        this.businessAccount = businessAccount;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
