/*
 * Two-pane table of what each role may do: the left list names the roles, and the right list shows
 * each permission of the selected role as a header followed by its sub-permissions. The presenter
 * delivers all roles at once. The first role is preselected and its permissions are shown. Tapping
 * another left row moves the selection and rebuilds the right list from that role's auths, and
 * back finishes the screen.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.staff.RolePermissionResp;
import com.pelvatix.citymall.bean.staff.WrapperAuthInfo;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/activity/user/staff/role/permission")
public class RolePermissionActivity extends BaseLoadActivity implements RolePermissionView {


    @BindView(R.id.recyclerview_left)
    RecyclerView mRecyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView mRecyclerviewRight;
    private RolePermissionLeftAdapter leftAdapter;
    private RolePermissionRightListAdapter rightAdapter;

    /**
     * Flattens auths into section rows, two per auth: a header with its name, then a content row
     * holding the auth. Example: A with subs x and y, plus B with none, gives header A, A, header
     * B, B. An auth with no sub-auths gets a single sub-auth named "无" so its row is not blank.
     * This change is written into the response object, so a later rebuild finds the list
     * non-empty.
     */
    private List<WrapperAuthInfo> buildWrappedAuths(List<RolePermissionResp.AuthInfo> authInfos) {
        List<WrapperAuthInfo> wrappedAuthInfoList = new ArrayList<>();
        if (CollectionUtils.isEmpty(authInfos)) {
            return wrappedAuthInfoList;
        }
        for (RolePermissionResp.AuthInfo authInfo : authInfos) {
            wrappedAuthInfoList.add(new WrapperAuthInfo(true, authInfo.getAuthName()));
            if (CollectionUtils.isEmpty(authInfo.getSubAuth())) {
                RolePermissionResp.AuthInfo.SubAuthBean subAuthBean = new RolePermissionResp.AuthInfo.SubAuthBean();
                subAuthBean.setAuthName("无");
                authInfo.setSubAuth(Collections.singletonList(subAuthBean));
            }
            wrappedAuthInfoList.add(new WrapperAuthInfo(authInfo));
        }
        return wrappedAuthInfoList;
    }

    /**
     * Both adapters start empty. initViews runs before the presenter starts, so both adapters
     * exist by the time showPermissions is called.
     */
    private void initViews() {
        mRecyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new RolePermissionLeftAdapter(null);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> onLeftItemClick(adapter, view, position));
        rightAdapter = new RolePermissionRightListAdapter(null);
        mRecyclerviewLeft.setAdapter(leftAdapter);
        mRecyclerviewRight.setAdapter(rightAdapter);
    }

    /**
     * The selection is updated first, then the right list is rebuilt from the tapped role. A null
     * item leaves the right list as it was.
     */
    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        leftAdapter.selectItem(position);
        if (rightAdapter != null) {
            RolePermissionResp data = (RolePermissionResp) adapter.getItem(position);
            if (data != null) {
                rightAdapter.setNewData(buildWrappedAuths(data.getAuths()));
            }
        }
    }

    @Override
    public void showPermissions(List<RolePermissionResp> permissions) {
        // The first role is flagged and its permissions are shown directly, without selectItem, so
        // other rows keep whatever select flag the response carried.
        if (!CollectionUtils.isEmpty(permissions)) {
            permissions.get(0).setSelect(true);
            leftAdapter.setNewData(permissions);
            rightAdapter.setNewData(buildWrappedAuths(permissions.get(0).getAuths()));

        } else {
            // Null or empty input clears both panes.
            leftAdapter.setNewData(null);
            rightAdapter.setNewData(null);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manager_role_permission);
        ButterKnife.bind(this);
        initViews();
        RolePermissionPresenter presenter = RolePermissionPresenter.create();
        presenter.attachView(this);
        presenter.start();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Left list row: shows the role name, or empty text when the role is missing, and passes the
     * item's flag to setSelected.
     */
    private class RolePermissionLeftAdapter extends BaseQuickAdapter<RolePermissionResp, BaseViewHolder> {

        RolePermissionLeftAdapter(@Nullable List<RolePermissionResp> data) {
            super(R.layout.list_item_staff_manager_pemission_left, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RolePermissionResp item) {
            TextView txtName = helper.getView(R.id.txt_roleName);
            txtName.setSelected(item.isSelect());
            txtName.setText(item.getRole() != null ? item.getRole().getRoleName() : "");
        }

        /**
         * Clears every flag, flags the item at the position if it exists, then redraws all rows,
         * since two rows change.
         */
        public void selectItem(int position) {
            if (!CollectionUtils.isEmpty(getData())) {
                for (RolePermissionResp item : getData()) {
                    item.setSelect(false);
                }
                RolePermissionResp item = getItem(position);
                if (item != null) {
                    item.setSelect(true);
                }
                notifyDataSetChanged();
            }
        }
    }
}
