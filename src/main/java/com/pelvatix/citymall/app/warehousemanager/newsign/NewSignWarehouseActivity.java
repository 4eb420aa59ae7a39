/*
 * Screen where the user types a keyword and sees matching warehouse groups in a list. A search
 * starts from the keyboard search action or the search button. onCreate binds the views, creates
 * and attaches the presenter, then wires the listeners. The presenter answers through
 * showSearchResult. The clear icon resets the field and swaps the list back for the empty layout,
 * and tapping a row opens the warehouse detail route with that item.
 */
package com.pelvatix.citymall.app.warehousemanager.newsign;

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
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.warehousemanager.recommend.WarehouseRecommendListAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;

import java.util.List;

@Route(path = "/activity/user/warehouseManager/newSign", extras = 1)
public class NewSignWarehouseActivity extends BaseLoadActivity implements NewSignView {


    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.img_search_close)
    ImageView mImgSearchClose;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private NewSignPresenter presenter;
    private WarehouseRecommendListAdapter adapter;
    private EmptyView emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_new_sign);
        ButterKnife.bind(this);
        presenter = NewSignPresenter.newInstance();
        // Attaching before initViews means the presenter already has a view before any search can
        // be fired.
        presenter.attachView(this);
        presenter.start();

        initViews();

    }

    private void initViews() {
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                mImgSearchClose.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        emptyView = builder.build();

        // Starts with no rows; data arrives later through showSearchResult.
        adapter = new WarehouseRecommendListAdapter(null, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast matches the GroupInfoBean list type that showSearchResult puts into the
            // adapter.
            WarehouseDetailResp.GroupInfoBean itemBean = (WarehouseDetailResp.GroupInfoBean) adapter.getItem(position);
            if (itemBean != null){
                RouterUtils.navigateWithParcelable("/activity/user/warehouseManager/detail", itemBean);
            }
        });

    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
        }
        // Returns true for every action, so all editor actions are reported as handled, including
        // non-search ones.
        return true;
    }

    private void doSearch() {
        // The keyword is trimmed, so input made only of spaces counts as empty and shows a prompt
        // instead of searching.
        String keyword = mEdtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)){
            presenter.searchWarehouse(keyword);
        } else {
            showToast("请输入搜索内容");
        }
    }

    /*************************************V层回调************************************/

    @Override
    public void showSearchResult(List<WarehouseDetailResp.GroupInfoBean> groupInfoBeans) {
        // A result replaces the initial empty layout with the list.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.GONE);
        adapter.setNewData(groupInfoBeans);
        // The empty view is set along with the data, so a result with no groups shows the built
        // placeholder inside the list.
        adapter.setEmptyView(emptyView);
    }

    /*************************************UI事件************************************/

    @OnClick({R.id.img_back, R.id.img_search_close, R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search_close:
                mEdtSearch.setText("");
                // Clears the rows and restores the initial empty layout, undoing what
                // showSearchResult set.
                adapter.setNewData(null);
                mRecyclerView.setVisibility(View.GONE);
                mLlEmpty.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_search:
                doSearch();
                break;
        }
    }
}
