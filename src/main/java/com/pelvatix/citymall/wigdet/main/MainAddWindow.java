/*
 * A popup for the home screen's add button that offers scan and message entries and shows a
 * message count. The constructor inflates the layout, binds the views and the click handler
 * through ButterKnife, and sets the window to wrap its content and close on an outside touch.
 * setMessageCount can be called at any time after construction to show or hide the badge.
 */
package com.pelvatix.citymall.wigdet.main;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.message.MessageActivity;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.base.common.utils.ToastUtils;

/**
 * 首页"+"添加弹窗
 */
public class MainAddWindow extends FadePopupWindow {
    @BindView(R.id.txt_messageCount)
    TextView mTxtMessageCount;

    public MainAddWindow(Activity context) {
        super(context);

        View view = View.inflate(context, R.layout.window_main_add, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable is set so the outside-touch setting can close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * An empty or null count hides the badge; any other text is shown exactly as given.
     */
    public void setMessageCount(String messageCount) {
        if (null == mTxtMessageCount) return;
        mTxtMessageCount.setVisibility(TextUtils.isEmpty(messageCount) ? View.GONE : View.VISIBLE);
        mTxtMessageCount.setText(messageCount);
    }

    @OnClick({R.id.txt_scan, R.id.txt_message})
    public void onViewClicked(View view) {
        // The popup closes before either action runs, so it is not left open over the next screen.
        dismiss();
        switch (view.getId()) {
            case R.id.txt_message:
                MessageActivity.start();
                break;
            case R.id.txt_scan:
                if(UserSession.isLoggedIn()){
                    ToastUtils.showToast(view.getContext(),view.getContext().getString(R.string.register_mutil_alert));
                }
                else
                RouterUtils.navigate("/activity/home/main/scan");
                break;
            default:
                break;
        }
    }
}
