/*
 * Request body for a paged role query: groupID is left null for the caller to set, while
 * authorityType, pageNum and pageSize start at "1", "1" and "50", so an untouched request asks for
 * the first page of 50 rows.
 */
package com.pelvatix.citymall.bean.staff;

public class RoleReq {

    private String groupID;
    private String authorityType ="1";
    private String pageNum = "1";
    private String pageSize = "50";

    public String getAuthorityType() {
        return authorityType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setAuthorityType(String authorityType) {
        this.authorityType = authorityType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
