/*
 * Adapts RolePermissionResp.AuthInfo to a sectioned list entry, built either around one AuthInfo
 * item or as a header row carrying a title.
 */
package com.pelvatix.citymall.bean.staff;

import com.chad.library.adapter.base.entity.SectionEntity;

public class WrapperAuthInfo extends SectionEntity<RolePermissionResp.AuthInfo> {

    public WrapperAuthInfo(RolePermissionResp.AuthInfo authInfo) {
        super(authInfo);
    }

    public WrapperAuthInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
