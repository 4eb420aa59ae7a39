/*
 * Pages that can display a whole GroupInfoResp or a single edited value.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;

public interface GroupInfoUpdatable {
    void showGroupInfo(GroupInfoResp groupInfo);

    void showValue(Object object);
}
