/*
 * Presenter for GroupInfoView that accepts group-level and person-level change requests and a
 * loaded GroupInfoResp. BaseInfoFragment sends partial GroupInfoChangeReq objects that set only
 * the changed fields.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoChangeReq;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.groupinfo.PersonInfoChangeReq;

public interface GroupInfoPresenter extends Presenter<GroupInfoView> {
    void updateGroupInfo(GroupInfoChangeReq changeReq);

    void onGroupInfoLoaded(GroupInfoResp info);

    void updatePersonInfo(PersonInfoChangeReq info);
}
