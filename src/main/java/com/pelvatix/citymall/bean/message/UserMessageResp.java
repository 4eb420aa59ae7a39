/*
 * Response holding a list of UserMessageBean entries alongside a separate totalSize, which is
 * stored as given and is not derived from the list's length.
 */
package com.pelvatix.citymall.bean.message;

import java.util.List;

public class UserMessageResp {

    private int totalSize;
    private List<UserMessageBean> list;

    public List<UserMessageBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<UserMessageBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

}
