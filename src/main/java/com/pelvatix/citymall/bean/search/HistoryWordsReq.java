/*
 * Request carrying a search term and its type for the search history. searchTerm and searchType
 * can be read back, but employeeID can only be set. All three start null.
 */
package com.pelvatix.citymall.bean.search;

public class HistoryWordsReq {

    private String employeeID;
    private String searchType;
    private String searchTerm;

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
