/*
 * Renders the right pane as a sectioned list. Header rows reuse the left role list's row layout
 * and show a permission name, left-aligned and marked selected. Content rows show that
 * permission's sub-permissions as tags in a flow layout. Rows come from WrapperAuthInfo, and the
 * section adapter reads either its header or its t field depending on the row kind.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role.permission;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.staff.RolePermissionResp;
import com.pelvatix.citymall.bean.staff.WrapperAuthInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class RolePermissionRightListAdapter extends BaseSectionQuickAdapter<WrapperAuthInfo, BaseViewHolder> {

    RolePermissionRightListAdapter(List<WrapperAuthInfo> data) {
        super(R.layout.list_item_staff_manager_pemission_right, R.layout.list_item_staff_manager_pemission_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperAuthInfo item) {
        TagFlowLayout flowLayout = helper.getView(R.id.flowLayout);
        // A new tag adapter is built on each bind from the auth's sub-auth list. The activity
        // replaces an empty list with a placeholder before this runs.
        flowLayout.setAdapter(new SubAuthTagAdapter(mContext, item.t.getSubAuth()));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, WrapperAuthInfo item) {
        TextView txtName = helper.getView(R.id.txt_roleName);
        txtName.setSelected(true);
        txtName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        txtName.setText(item.header);
    }

    private class SubAuthTagAdapter extends TagAdapter<RolePermissionResp.AuthInfo.SubAuthBean> {

        private LayoutInflater inflater;

        SubAuthTagAdapter(Context context, List<RolePermissionResp.AuthInfo.SubAuthBean> subAuthBeans) {
            super(subAuthBeans);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, RolePermissionResp.AuthInfo.SubAuthBean subAuthBean) {
            // Each tag inflates its own TextView from the tag layout without attaching it; the
            // flow layout adds the view itself.
            TextView textView = (TextView) inflater.inflate(R.layout.view_item_role_permission, parent, false);
            textView.setText(subAuthBean.getAuthName());
            return textView;
        }
    }
}
