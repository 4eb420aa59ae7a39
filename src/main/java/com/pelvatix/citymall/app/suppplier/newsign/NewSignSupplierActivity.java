/*
 * Shows a supplier search box and lists the matches, and tapping a match opens the supplier detail
 * screen with that supplier's id. The activity is the SearchSupplierView of a
 * NewSignSupplierPresenter. A search started from the keyboard action or the search text sends the
 * trimmed keyword to the presenter, which calls showSearchResults with the returned list. The
 * clear icon is visible only while the box has text, and tapping it empties the box and the list
 * and shows mLlEmpty again.
 */
package com.pelvatix.citymall.app.suppplier.newsign;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelvatix.citymall.bean.supplier.SearchSupplierBean;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;

import java.util.List;

/**
 * 合作供应商
 */
@Route(path = "/activity/user/supplier/newSign",
        extras = 1)
public class NewSignSupplierActivity extends BaseLoadActivity implements SearchSupplierView {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.img_search_close)
    ImageView mImgSearchClose;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created and attached in onCreate before any search can be triggered.
     */
    private NewSignSupplierPresenter presenter;
    private SupplierResultAdapter adapter;
    private EmptyView emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_new_sign);

        ButterKnife.bind(this);
        presenter = NewSignSupplierPresenter.newInstance();
        presenter.attachView(this);
        // start has an empty body in the presenter, so no search runs until the user asks for one.
        presenter.start();

        initViews();
    }

    private void initViews() {
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the text by hand hides the clear icon just as
                // the icon's own click does.
                mImgSearchClose.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        // Starts with no data, and lists arrive only through showSearchResults.
        adapter = new SupplierResultAdapter(null);
        // Shown inside the RecyclerView when a search returns an empty list. It is separate from
        // mLlEmpty, which is the layout the clear icon brings back.
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        emptyView = builder.build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Skips clicks that map to no item.
            SearchSupplierBean supplierBean = (SearchSupplierBean) adapter.getItem(position);
            if (supplierBean == null)
                return;

            SupplierDetailReq req = new SupplierDetailReq();
            req.setGroupID(supplierBean.getId());
            // The detail screen receives a SupplierDetailReq whose group id is the search result's
            // id.
            RouterUtils.navigateWithParcelable("/activity/user/supplier/detail/info", req);
        });
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        // Returns true for every action, so all IME actions count as handled, though only search
        // starts a query.
        return true;
    }

    private void performSearch() {
        String keyword = mEdtSearch.getText().toString().trim();
        // A blank or whitespace-only keyword is not sent, and a toast asks for input instead.
        if (!TextUtils.isEmpty(keyword)) {
            presenter.searchSuppliers(keyword);
        } else {
            showToast("请输入搜索内容");
        }
    }

    @OnClick({R.id.img_search_close, R.id.img_back, R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_search:
                performSearch();
                break;
            case R.id.img_search_close:
                mEdtSearch.setText("");
                // Clearing the adapter and hiding the list returns the screen to the placeholder
                // state.
                adapter.setNewData(null);
                mRecyclerView.setVisibility(View.GONE);
                mLlEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showSearchResults(List<SearchSupplierBean> supplierList) {
        // Switches from the placeholder to the list. With emptyView set on the adapter, an empty
        // result shows the "empty" tip inside the list rather than mLlEmpty.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.GONE);
        adapter.setNewData(supplierList);
        adapter.setEmptyView(emptyView);
    }

    private class SupplierResultAdapter extends BaseQuickAdapter<SearchSupplierBean, BaseViewHolder> {
        SupplierResultAdapter(@Nullable List<SearchSupplierBean> data) {
            // Reuses the list_item_recommend_warehouse row layout for search results.
            super(R.layout.list_item_recommend_warehouse, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchSupplierBean item) {
            GlideImageView imgImagePath = helper.getView(R.id.img_imagePath);
            imgImagePath.setImageURL(item.getLogoUrl());
            helper.setText(R.id.txt_groupName, item.getName())
                    .setText(R.id.txt_linkman, "联系人：" + item.getLinkman() + " / " + DensityUtils.formatPhone(item.getMobile()))
                    .setText(R.id.txt_groupArea, "所在地区：" + item.getAddress())
                    .setGone(R.id.view_divider, helper.getAdapterPosition() + 1 != getItemCount())
                    .setGone(R.id.txt_recommend, false);
        }
    }
}
