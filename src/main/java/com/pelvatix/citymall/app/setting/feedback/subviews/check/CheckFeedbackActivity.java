package com.pelvatix.citymall.app.setting.feedback.subviews.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.setting.feedback.ContinueSumitParam;
import com.pelvatix.citymall.app.setting.feedback.subviews.check.adapter.FeedbackDetailAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshFeedback;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailReq;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailResp;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one feedback thread by its id and, once answered, lets the user continue it through the
 * add-feedback screen.
 */
@Route(path = "/activity/feedback/setting/check")
public class CheckFeedbackActivity extends BaseLoadActivity implements CheckFeedbackView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.continue_submit_layout)
    LinearLayout mSubmitLayout;
    @BindView(R.id.continue_submit)
    TextView mSubmitButton;

    private Unbinder unbinder;

    private FeedbackDetailAdapter adapter;
    private CheckFeedbackPresenter presenter;

    /**
     * Filled by ARouter.inject() from the "object" extra; it must be set before the first load.
     */
    @Autowired(name = "object", required = true)
    String feedbackId;

    private void loadFeedbackDetail(boolean showLoadDialog) {
        FeedbackDetailReq req = new FeedbackDetailReq();
        req.setFeedbackID(feedbackId);
        presenter.loadFeedbackDetail(req, showLoadDialog);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FeedbackDetailAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Expects a non-empty details list, because the last entry supplies the sub-feedback id.
     * Request code 0 must match the check in onActivityResult.
     */
    private void onSubmitClick(List<FeedbackDetailResp.DetailsBean> details, View view) {
        ContinueSumitParam param = new ContinueSumitParam();
        param.setSubmitText(feedbackId);
        param.setSubmitReason(details.get(details.size() - 1).getSubFeedbackId());
        RouterUtils.navigateWithParcelableForResult("/activity/feedback/setting/add", this, 0, param);
    }

    @Override
    public void showFeedbackDetail(FeedbackDetailResp resp) {
        List<FeedbackDetailResp.DetailsBean> details = resp.getDetails();
        adapter.setNewData(details);
        // An isAnswer of 0 hides the continue button and shows the footer instead. Any other value
        // shows the button.
        if (resp.getIsAnswer() == 0) {
            mSubmitLayout.setVisibility(View.GONE);
            adapter.addFooterView(new FeedbackFooterView(this));
        } else {
            mSubmitLayout.setVisibility(View.VISIBLE);
            // The listener captures this response's list, so every reload replaces it with the
            // latest entries.
            mSubmitButton.setOnClickListener(v -> onSubmitClick(details, v));
        }
        // 通知反馈已读
        RefreshFeedback event = new RefreshFeedback();
        event.setReadStatus(1);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads without the loading dialog after the add screen returns RESULT_OK for request
        // code 0.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            loadFeedbackDetail(false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_check);
        // Views are bound first because initRecyclerView() uses mRecyclerView. Injection runs
        // before the load because the request needs feedbackId.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        presenter = FeedbackDetailPresenter.create();
        // The view is attached before the first load, since the presenter's callbacks call
        // view.isActive().
        presenter.attachView(this);
        initRecyclerView();
        loadFeedbackDetail(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
