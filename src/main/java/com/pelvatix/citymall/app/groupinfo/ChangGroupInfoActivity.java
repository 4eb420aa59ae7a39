/*
 * Lets the user edit one group or personal field and submit it. The launch params supply the
 * current text and a header descriptor. That descriptor gives the title, says whether the field is
 * group-level and names the setter that takes the value. On submit the screen builds the matching
 * request by reflection and hands it to the presenter. When the presenter reports success, the
 * screen returns the edited text as a content result and closes.
 */
package com.pelvatix.citymall.app.groupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.groupinfo.ChangeGroupInfoParams;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoChangeReq;
import com.pelvatix.citymall.bean.groupinfo.PersonInfoChangeReq;
import com.pelvatix.citymall.wigdet.HeaderBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 集团信息更新页
 */
@Route(path = "/activity/change/group/info")
public class ChangGroupInfoActivity extends BaseLoadActivity implements GroupInfoView {

    @BindView(R.id.headerbar) HeaderBar mHeaderBar;
    @BindView(R.id.edt_content)
    EditText mEdit;

    private Unbinder unbinder;
    private GroupInfoPresenter presenter;

    /**
     * Injected in onCreate before initViews; initViews and submitChange both dereference it, so
     * the launching intent must supply it.
     */
    @Autowired(name = "parcelable")
    ChangeGroupInfoParams params;

    private void setupListeners() {
        mHeaderBar.setRightBtnClick(this::submitChange);
    }


    private void initViews() {
        mHeaderBar.setHeaderTitle(params.getHeaderTitle().getName());
        mEdit.setText(params.getContent());
        mEdit.setHint("请输入" + params.getHeaderTitle().getName());
    }

    private void submitChange(View v) {
        try {
            String className;
            // The group-level flag picks both the request class here and the presenter call below,
            // so the cast there matches the object built.
            if (params.getHeaderTitle().isGroupLevel()) {
                className = GroupInfoChangeReq.class.getName();
            } else {
                className = PersonInfoChangeReq.class.getName();
            }

            Class clazz = Class.forName(className);

            Object object = clazz.newInstance();

            // The header title names the setter that receives the edited text.
            Method method = clazz.getDeclaredMethod(params.getHeaderTitle().getMathodName(), String.class);
            // The descriptor must name a method that takes one String and is declared on the
            // chosen class itself, since getDeclaredMethod does not find inherited methods.
            method.invoke(object, mEdit.getText().toString());

            if (params.getHeaderTitle().isGroupLevel()) {
                presenter.updateGroupInfo((GroupInfoChangeReq) object);
            } else {
                presenter.updatePersonInfo((PersonInfoChangeReq) object);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onInfoSaved() {
        Intent intent = new Intent();
        intent.putExtra("content", mEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_baseinfo_change);
        // Views are bound and params injected before initViews, which needs both. The presenter is
        // attached before setupListeners enables submitting.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        presenter = GroupInfoChangePresenterImpl.create();
        presenter.attachView(this);
        initViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
