/*
 * Carries an email and an employee ID; only the email can be read back, because the ID has a
 * setter but no getter.
 */
package com.pelvatix.citymall.bean.groupinfo;

/**
 * Change of a sub-account's own profile. setEmail is the name held by ChangeContent.SUBEMAIL and is
 * found by reflection, so it must stay declared here and take one String.
 */
public class PersonInfoChangeReq {
    private String email;
    private String employeeID;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }
}
