/*
 * Lists group parameters as switches and submits a change when one is flipped. onCreate injects
 * the route extras, builds the adapter with onSwitchChanged as its switch callback, and starts the
 * presenter, which reads parameTypes and returns the values through showGroupParams. A flip
 * records pendingOption and calls updateParam, either directly or after a confirm dialog.
 * onUpdateSuccess stores the new state on that option, and both result callbacks redraw the list
 * from the options.
 */
package com.pelvatix.citymall.app.setting.group;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.utils.router.RightUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

import lib.base.common.utils.ToastUtils;
import lib.common.base.AppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 集团参数设置：每个参数一个开关，开关后提交参数值（2 开启，1 关闭）
 */
@Route(path = "/activity/setting/group", extras = 1)
public class GroupSettingActivity extends BaseLoadActivity implements GroupSettingView {
    private static final String PATH = "/activity/setting/group";

    @BindView(R.id.asl_title_bar)
    HeaderBar mTitleBar;
    @BindView(R.id.asl_list_view)
    RecyclerView mListView;

    @Autowired(name = "object0")
    String title;
    /**
     * 参数类型，逗号分隔
     */
    @Autowired(name = "object1")
    String parameTypes;
    /**
     * 修改权限，为空时不限
     */
    @Autowired(name = "object2")
    String updateRight;

    private GroupSettingPresenter presenter;
    private GroupSettingAdapter adapter;
    /**
     * 正在提交的选项
     */
    private GroupSettingOption pendingOption;

    /**
     * Sends only the title and the type, so this route does not set updateRight.
     */
    public static void start(String title, int type) {
        RouterUtils.navigateWithObjects(PATH, title, String.valueOf(type));
    }

    /**
     * 没有查看权限时只提示，不打开
     */
    public static void startWithRights(String title, String queryRight, String updateRight, int type) {
        if (!RightUtils.hasRight(queryRight)) {
            ToastUtils.show(AppHolder.context.getString(R.string.right_tips));
            return;
        }
        // The type is sent as text because the extras are read back with getString.
        RouterUtils.navigateWithObjects(PATH, title, String.valueOf(type), updateRight);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        // Injection must run before setHeaderTitle, since title only arrives from the extras.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        mTitleBar.setHeaderTitle(title);
        adapter = new GroupSettingAdapter(new ArrayList<>(), this::onSwitchChanged);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);
        presenter = GroupSettingPresenterImpl.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    /**
     * Called by the adapter when a switch changes; the button's tag is read as the item's position
     * in the adapter.
     */
    private void onSwitchChanged(CompoundButton button, boolean isChecked) {
        GroupSettingOption option = adapter.getItem((int) button.getTag());
        if (option == null) {
            return;
        }
        if (!RightUtils.hasRight(updateRight)) {
            showToast(getString(R.string.right_tips));
            // Rebinding the rows redraws the switch from the stored data, so the flip the user
            // made does not stay on screen.
            adapter.notifyDataSetChanged();
            return;
        }
        // Remembered for onUpdateSuccess, which applies the new state to this option. A second
        // flip before the answer arrives replaces it.
        pendingOption = option;
        // Options that are not complete submit at once. Complete ones first ask for confirmation,
        // using the text for the direction the switch moved.
        if (!option.isComplete()) {
            presenter.updateParam(option.getCode(), isChecked);
            return;
        }
        TipsDialog.builder(this)
                .setTitle(option.getName())
                .setMessage(isChecked ? option.getEnableConfirmText() : option.getDisableConfirmText())
                .setCancelable(false)
                .setButtons((dialog, pos) -> {
                    dialog.dismiss();
                    // The buttons are given as 取消 then 确定, so pos 1 is the confirm button.
                    // Cancelling redraws the list, which undoes the flip on screen.
                    if (pos == 1) {
                        presenter.updateParam(option.getCode(), isChecked);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }, "取消", "确定")
                .create()
                .show();
    }

    @Override
    public String getParameTypes() {
        return parameTypes;
    }

    @Override
    public void showGroupParams(List<GroupParams> params) {
        // Each returned param is matched to the option with the same code, and the options keep
        // the order of the params. A param with no matching option is dropped, and a code returned
        // twice adds its option twice.
        List<GroupSettingOption> options = new ArrayList<>();
        for (GroupParams param : params) {
            for (GroupSettingOption option : GroupSettingOption.values()) {
                if (option.getCode() == param.getParameType()) {
                    option.setSwitchState(param.getParameValue());
                    options.add(option);
                }
            }
        }
        adapter.setNewData(options);
    }

    @Override
    public void onUpdateSuccess(boolean enabled) {
        if (pendingOption != null) {
            // true is stored as 2 and false as 1.
            pendingOption.setSwitchState(enabled ? 2 : 1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateFailed() {
        // Redrawing from the unchanged stored state puts the switch back where it was before the
        // flip.
        adapter.notifyDataSetChanged();
    }
}
