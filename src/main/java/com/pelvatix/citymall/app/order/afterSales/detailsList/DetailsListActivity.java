/*
 * Lets the user pick which lines of a return detail to include, and how many of each, then hands
 * the same ReturnDetailResp back to the caller. Selection and quantities are written straight onto
 * the DetailsBean objects inside returnDetail. The list adapter, the search filter and the summary
 * therefore all work on shared beans. Searching only changes which of those beans the adapter
 * shows.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.afterSales.ReturnDetailResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.widgets.SearchView;
import com.pelvatix.citymall.wigdet.HeaderBar;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择售后明细：勾选订单中要退的商品并填写退货数量，按商品名搜索。
 * 选择直接写在 returnDetail 的明细上，"parcelable" 带回给售后申请页（请求码 999）。
 */
@Route(path = "/activity/afterSales/details/select")
public class DetailsListActivity extends BaseLoadActivity {

    @BindView(R.id.sdl_list)
    RecyclerView mListView;
    @BindView(R.id.sdl_header)
    HeaderBar headerBar;
    @BindView(R.id.sdl_search_view)
    SearchView mSearchView;
    @BindView(R.id.sdl_select_num)
    TextView mSelectNum;
    @BindView(R.id.sdl_sum)
    TextView mSum;

    /**
     * Must be non-null, with a non-null detail list, because onCreate reads getDetailList
     * directly.
     */
    @Autowired(name = "parcelable", required = true)
    ReturnDetailResp returnDetail;
    /**
     * 售后类型：1 退货退款（显示退款合计），2 退押金
     */
    @Autowired(name = "serializable")
    Integer operationType;

    private SelectAdapter adapter;
    private Unbinder unbinder;

    /**
     * Opens with request code 999, so the caller receives the result in onActivityResult under
     * that code.
     */
    public static void start(Activity activity, ReturnDetailResp returnDetail, int operationType) {
        ARouter.getInstance()
                .build("/activity/afterSales/details/select")
                .withParcelable("parcelable", returnDetail)
                .withSerializable("serializable", operationType)
                .navigation(activity, 999);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_details_select);
        // Injection must come before the first read of returnDetail or operationType below.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        headerBar.setLeftBtnClick(v -> onBackPressed());
        // A null operationType hides the total, like any value other than 1.
        mSum.setVisibility(operationType != null && operationType == 1 ? View.VISIBLE : View.GONE);
        // The adapter gets its own copy, so setNewData in filter swaps only the shown list and
        // never changes returnDetail's list.
        adapter = new SelectAdapter(new ArrayList<>(returnDetail.getDetailList()));
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                filter(keyword);
            }

            @Override
            public void onTextChange(String keyword) {
                filter(keyword);
            }
        });
        updateSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * 按商品名过滤显示的明细，空关键字显示全部；勾选状态保存在明细上，不受过滤影响。
     */
    private void filter(String keyword) {
        List<DetailsBean> shown = new ArrayList<>();
        // Each search starts from the full list, so a later, broader keyword brings back lines
        // that an earlier one hid.
        for (DetailsBean bean : returnDetail.getDetailList()) {
            // Lines with no product name appear only for an empty keyword; matching is a
            // case-sensitive substring test.
            if (TextUtils.isEmpty(keyword) || (bean.getProductName() != null && bean.getProductName().contains(keyword))) {
                shown.add(bean);
            }
        }
        adapter.setNewData(shown);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.isd_check) {
            // The position here excludes header rows, so getItem uses it as is, while
            // notifyItemChanged below adds the header count.
            DetailsBean bean = adapter.getItem(position);
            if (bean == null) return;
            bean.setSelected(!bean.isSelected());
            // 首次勾选时按签收数量全部退回
            if (bean.isSelected() && bean.getRefundNum() == 0) {
                bean.setRefundNum(bean.getInspectionNum());
            }
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            updateSummary();
        }
    }

    /**
     * Counts and totals every line, not just the filtered ones, so hidden selections still count.
     * The total adds each line's stored pending refund amount; editing a quantity does not change
     * that amount here. For example, selected lines at 12.5 and 7.5 give "已选2种" and a total of 20.
     */
    private void updateSummary() {
        int count = 0;
        double sum = 0;
        for (DetailsBean bean : returnDetail.getDetailList()) {
            if (bean.isSelected()) {
                count++;
                sum += bean.getPendingRefundAmount();
            }
        }
        mSelectNum.setText(String.format("已选%d种", count));
        mSum.setText("¥" + CollectionUtils.formatMoney(sum));
    }

    @OnClick(R.id.sdl_apply)
    public void onViewClicked(View view) {
        // The same object that came in is returned, now carrying the selection flags and
        // quantities.
        Intent intent = new Intent();
        intent.putExtra("parcelable", returnDetail);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class SelectAdapter extends BaseQuickAdapter<DetailsBean, BaseViewHolder> {

        SelectAdapter(@Nullable List<DetailsBean> data) {
            super(R.layout.list_item_after_sales_details_select, data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(android.view.ViewGroup parent, int viewType) {
            // Listeners are attached once per holder; the watcher acts on whichever bean convert
            // last bound to the row.
            BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            holder.addOnClickListener(R.id.isd_check);
            EditText numEdit = holder.getView(R.id.isd_num);
            numEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 标签保存当前行的明细，由 convert 在设置文字之前写入
                    DetailsBean bean = (DetailsBean) numEdit.getTag();
                    if (bean == null) return;
                    // Every edit writes the parsed number to the bean and refreshes the summary.
                    bean.setRefundNum(CollectionUtils.toDouble(s.toString()));
                    updateSummary();
                }
            });
            return holder;
        }

        @Override
        protected void convert(BaseViewHolder helper, DetailsBean item) {
            GlideImageView image = helper.getView(R.id.isd_img);
            image.setImageURL(item.getImgUrl());
            helper.setChecked(R.id.isd_check, item.isSelected())
                    .setText(R.id.isd_name, item.getProductName())
                    .setText(R.id.isd_spec, item.getProductSpec())
                    .setText(R.id.isd_info, "签收：" + CollectionUtils.formatNum(item.getInspectionNum()) + item.getInspectionUnit()
                            + "  ¥" + CollectionUtils.formatPrice(item.getProductPrice()) + "/" + item.getSaleUnitName())
                    .setText(R.id.isd_unit, item.getRefundUnit());
            EditText numEdit = helper.getView(R.id.isd_num);
            // Clearing the tag first stops the watcher from writing this formatted text into the
            // bean that the recycled row showed before.
            numEdit.setTag(null);
            numEdit.setText(CollectionUtils.formatNum(item.getRefundNum()));
            numEdit.setTag(item);
            // A quantity can only be typed while its line is selected.
            numEdit.setEnabled(item.isSelected());
        }
    }
}
