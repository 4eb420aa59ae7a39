/*
 * Shows the change history of one platform complaint. onCreate binds views, injects the complaint
 * id from the launch intent, attaches a new presenter and requests the history straight away. The
 * presenter then calls back into showHistory or showError. showHistory appends one row per entry
 * to the container, or an empty-state view when the list is empty.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.history;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.platformcomplaint.subviews.check.item.HistoryItemView;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.complain.ComplainHistoryReq;
import com.pelvatix.citymall.bean.complain.ComplainHistoryResp;
import com.pelvatix.citymall.wigdet.EmptyView;

@Route(path = "/activity/setting/platform/complain/history")
public class HistoryActivity extends BaseLoadActivity implements HistoryView {


    /**
     * ARouter.inject fills this from the "object" extra. If the extra is absent it may stay null
     * and is then sent in the request as it is.
     */
    @Autowired(name = "object", required = true)
    String complaintId;

    @BindView(R.id.ll_history)
    LinearLayout mHistoryContainer;


    private HistoryPresenterContract presenter;

    private void requestHistory() {
        ComplainHistoryReq req = new ComplainHistoryReq();
        req.setComplaintID(complaintId);
        presenter.loadHistory(req);
    }


    @Override
    public void showHistory(ComplainHistoryResp response) {
        // Rows are appended without clearing the container, so a second response would add to the
        // rows already shown.
        if (response.getList().size() > 0) {
            for (ComplainHistoryResp.History history : response.getList()) {
                HistoryItemView historyItemView = new HistoryItemView(this, history);
                mHistoryContainer.addView(historyItemView);
            }
        } else {
            EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
            builder.setTipsTitle2("喔唷，居然是「 空 」的");
            mHistoryContainer.addView(builder.build());
        }
    }

    @Override
    public void showError(UseCaseException error) {
        super.showError(error);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_history);
        ButterKnife.bind(this);
        // Injection must come before requestHistory, which reads complaintId. The presenter must
        // also be attached before the request, because its callbacks read the view.
        ARouter.getInstance().inject(this);
        presenter = HistoryPresenter.create();
        presenter.attachView(this);
        requestHistory();
    }

}
