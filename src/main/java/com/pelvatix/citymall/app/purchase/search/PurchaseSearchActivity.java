/*
 * Screen that lets a purchaser type a product search term or tap one from a tag cloud of earlier
 * terms, then hands the chosen term back to the launching screen as an activity result under the
 * extra "REMARK". On create it binds the views and asks PurchaseSearchPresenter for the saved
 * terms. Those terms come back through showSearchHistory, which either fills the TagFlowLayout or
 * shows the empty panel. A typed search returns the term and also asks the presenter to record it.
 * The clear-history control opens a confirmation dialog whose result 1 runs the presenter's
 * loadSearchHistory chain, which redraws the list.
 */
package com.pelvatix.citymall.app.purchase.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import lib.common.base.utils.CollectionUtils;

@Route(path = "/activity/user/purchase/search")
public class PurchaseSearchActivity extends BaseLoadActivity implements PurchaseSearchView {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.flow_history)
    TagFlowLayout mFlowHistory;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Created in onCreate; every click handler and dialog callback dereferences it, so none of
     * them may run before onCreate.
     */
    private PurchaseSearchPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_search);
        ButterKnife.bind(this);

        // attachView has to come before start, because start sends a request whose callbacks call
        // into the view.
        presenter = PurchaseSearchPresenter.create();
        presenter.attachView(this);
        presenter.start();
    }

    /**
     * Button callback for the clear dialog: only which == 1 runs loadSearchHistory, whose request
     * chain ends by redrawing the history; any other value just closes the dialog.
     */
    private void handleClearDialogResult(SuccessDialog dialog, int which) {
        if (which == 1) {
            presenter.loadSearchHistory();
        }
        dialog.dismiss();
    }

    private void showClearHistoryDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        // Not cancelable, so the dialog closes only through its buttons, and each button reaches
        // handleClearDialogResult.
        builder.setCancelable(false);
        builder.setMessageTitle("确定清空历史搜索吗？");
        builder.setButtons(this::handleClearDialogResult, "我再看看", "确认清空");
        builder.create().show();
    }

    /**
     * Callers read the term back from the "REMARK" key of the result extras when the result code
     * is RESULT_OK.
     */
    private void returnSearchResult(String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("REMARK", result);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    // region - 回调

    @OnClick({R.id.img_back, R.id.txt_search, R.id.ll_clearHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_clearHistory:
                showClearHistoryDialog();
                break;
            case R.id.txt_search:
                // Trimmed, so input made only of spaces counts as empty and shows the prompt toast
                // instead of returning.
                String searchTerm = mEdtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchTerm)) {
                    // finish() only schedules the close, so saveSearchTerm below still runs and
                    // sends its record request.
                    returnSearchResult(searchTerm);
                    presenter.saveSearchTerm(searchTerm);
                } else {
                    showToast("请输入搜索内容");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSearchHistory(List<String> terms) {
        // A null or empty list shows the empty panel. A new adapter is built on every call, so a
        // refreshed list replaces the old tags as a whole.
        if (CollectionUtils.isEmpty(terms)) {
            // 没有历史搜索记录
            mLlHistory.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            // 显示历史搜索记录
            mLlHistory.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            HistoryTagAdapter tagAdapter = new HistoryTagAdapter(this, terms);
            // Tapping a tag returns that term straight away, without recording it again through
            // saveSearchTerm.
            tagAdapter.setOnTagClickListener(this::returnSearchResult);
            mFlowHistory.setAdapter(tagAdapter);
        }
    }

    /**
     * Carries a tag tap up to the activity; the method reference returnSearchResult satisfies it.
     */
    interface OnTagClickListener {
        void onTagClick(String term);
    }

    /**
     * Renders each term as an inflated TextView in the flow layout and passes taps to an optional
     * listener.
     */
    private static class HistoryTagAdapter extends TagAdapter<String> {

        private LayoutInflater inflater;
        private OnTagClickListener listener;

        HistoryTagAdapter(Context context, List<String> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        /**
         * A tap that arrives before setOnTagClickListener has been called does nothing.
         */
        private void onItemClick(String term, View view) {
            if (listener != null) {
                listener.onTagClick(term);
            }
        }

        @Override
        public View getView(FlowLayout parent, int position, String term) {
            // Inflated with attachToRoot false so the flow layout adds the view itself; the
            // layout's root must be a TextView or the cast fails.
            TextView txtFlag = (TextView) inflater.inflate(R.layout.view_item_purchase_search,
                    parent, false);
            txtFlag.setText(term);
            txtFlag.setOnClickListener(v -> onItemClick(term, v));
            return txtFlag;
        }

        // region - 回调

        void setOnTagClickListener(OnTagClickListener listener) {
            this.listener = listener;
        }

        // endregion
    }

    // endregion
}
