/*
 * Request body for paging a user's messages: the caller sets the user and group IDs, an optional
 * search key, and the page number and page size before sending it. pageNum and pageSize are ints,
 * so they are 0 until set, and nothing here checks their range.
 */
package com.pelvatix.citymall.bean.message;

public class UserMessageReq {

    private String groupID;
    private int pageNum;
    private int pageSize;
    private String searchKey;
    private String userID;

    public String getGroupID() {
        return groupID;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getUserID() {
        return userID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
