/*
 * Loading view that receives a loaded GroupInfoResp through showGroupInfo.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;

public interface GroupInfoDetailView extends LoadView {
    void showGroupInfo(GroupInfoResp info);
}
