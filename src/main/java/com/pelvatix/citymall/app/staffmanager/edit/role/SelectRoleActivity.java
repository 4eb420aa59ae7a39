/*
 * Screen where a staff member's roles are picked from a checkbox list and returned to the caller.
 * On create it injects the incoming staff record, binds views, and starts the presenter that loads
 * and pre-checks roles. It then sets up the list and a link to the role permission screen.
 * Confirming copies every checked record into the staff record's roles and finishes with
 * RESULT_OK, carrying the record under the extra key "REMARK". The back button finishes without a
 * result.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.staff.RoleResp;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择员工的岗位
 *
 */

@Route(path = "/activity/user/staff/edit/role")
public class SelectRoleActivity extends BaseLoadActivity implements SelectRoleView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;
    @BindView(R.id.txt_check_role)
    TextView mTxtCheckRole;
    private RoleListAdapter adapter;

    @Autowired(name = "parcelable")
    StaffInfoResp staffInfo;

    /**
     * Builds role entries from the records whose select flag is set; the adapter's checkboxes keep
     * those flags current. An empty or unloaded list gives an empty result, not null. Only the id
     * and name are copied.
     */
    private List<StaffInfoResp.RolesBean> getSelectedRoles() {
        List<StaffInfoResp.RolesBean> selectRoles = new ArrayList<>();
        if (!CollectionUtils.isEmpty(adapter.getData())) {
            for (RoleResp.RecordsBean roleInfor : adapter.getData()) {
                if (roleInfor.isSelect()) {
                    StaffInfoResp.RolesBean mirrorRole = new StaffInfoResp.RolesBean();
                    mirrorRole.setRoleID(roleInfor.getId());
                    mirrorRole.setRoleName(roleInfor.getRoleName());
                    selectRoles.add(mirrorRole);
                }
            }
        }
        return selectRoles;
    }

    private void initViews() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new LineItemDecoration(DensityUtils.dp2px(this, 0.5f)));
        // Starts with no data; showRoles fills it once the presenter delivers.
        adapter = new RoleListAdapter(null);
        mRecyclerview.setAdapter(adapter);

        SpannableString spannableString = new SpannableString("点击查看岗位权限表");
        // The span covers characters 0 up to 4 exclusive, so only the first four characters of the
        // text open the permission table. That part is drawn in a fixed color without underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterUtils.navigate("/activity/user/staff/role/permission");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF5695D2);
                ds.setUnderlineText(false);
            }
        }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtCheckRole.setText(spannableString);
        // Without LinkMovementMethod the span is drawn but ignores taps.
        mTxtCheckRole.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void confirmSelection() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        List<StaffInfoResp.RolesBean> roles = getSelectedRoles();
        // A missing incoming record is replaced by a new one, so the caller still receives a
        // record carrying the chosen roles.
        if (staffInfo == null) {
            staffInfo = new StaffInfoResp();
        }
        // This replaces any roles the record already had with the checked set, so unchecking a
        // role removes it.
        staffInfo.setRoles(roles);
        bundle.putParcelable("REMARK", staffInfo);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showRoles(List<RoleResp.RecordsBean> roles) {
        adapter.setNewData(roles);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manager_select_role);
        // Injection must come before create, because the presenter captures staffInfo when it is
        // built. confirmSelection later updates that same object.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        RoleListPresenter presenter = RoleListPresenter.create(staffInfo);
        presenter.attachView(this);
        presenter.start();
        initViews();
    }

    @OnClick({R.id.img_back, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                confirmSelection();
                break;
        }
    }
}
