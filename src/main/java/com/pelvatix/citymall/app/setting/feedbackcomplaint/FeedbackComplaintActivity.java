package com.pelvatix.citymall.app.setting.feedbackcomplaint;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.setting.SettingItem;
import com.pelvatix.citymall.base.BaseActivity;
import com.pelvatix.citymall.bean.event.RefreshFeedbackUnread;
import com.pelvatix.citymall.utils.router.RouterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Entry screen for feedback and platform complaints. The red dot shows while
 * SettingItem.instanceCount is above zero.
 */
@Route(path = "/activity/setting/feedback/complain", extras = 1)
public class FeedbackComplaintActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.dot_red)
    View mDot;

    @OnClick({R.id.goto_feedback,R.id.goto_platform})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_feedback:
                RouterUtils.navigate("/activity/feedback/setting");
                break;
            case R.id.goto_platform:
                RouterUtils.navigate("/activity/setting/platform/complain");
                break;
        }
    }

    /**
     * Sticky, so the latest posted event is delivered as soon as register() runs. Only UPDATE
     * events refresh the dot, which reads the shared count, not the event.
     */
    @Subscribe(sticky = true)
    public void UpdateUnreadNumber(RefreshFeedbackUnread event) {
        if (event.getType()==RefreshFeedbackUnread.UPDATE){
            mDot.setVisibility(SettingItem.instanceCount > 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_complain);
        unbinder = ButterKnife.bind(this);
        // Registration comes after binding because a sticky delivery during register() already
        // touches mDot.
        EventBus.getDefault().register(this);
        mDot.setVisibility(SettingItem.instanceCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Unregistering keeps EventBus from holding the destroyed activity and calling into its
        // cleared views.
        EventBus.getDefault().unregister(this);
    }

}
