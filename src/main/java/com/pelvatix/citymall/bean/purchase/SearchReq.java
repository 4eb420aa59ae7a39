/*
 * Write-only request with three string fields and setters only. Fields left unset stay null, so a
 * request without searchTerm carries no term.
 */
package com.pelvatix.citymall.bean.purchase;

/**
 * Search-history request of the purchase list search; searchTerm is set only when saving a term.
 */
public class SearchReq {

    private String employeeID;
    private String searchType;
    private String searchTerm;

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
