/*
 * Shows a two-pane category browser: the left list holds top-level categories from the presenter,
 * and the right list holds the selected category's subcategory groups under a header image. Each
 * left item is a Pair whose first value is a display state that selectCategory rewrites on every
 * selection: 1 for the selected row, 2 for the row above, 3 for the row below and 0 for the rest.
 * Two 20dp spacer views above and below the list take matching backgrounds when the first or last
 * row is selected. onCreate attaches the presenter before onCreateView binds views and runs
 * initViews, which selects the first category.
 */
package com.pelvatix.citymall.app.main.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.base.BaseLoadFragment;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.Pair;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.widgets.MainTitleBar;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.ScreenUtils;

import java.util.List;

/**
 * 分类Fragment
 */

@Route(path = "/fragment/home/category")
public class CategoryHomeFragment extends BaseLoadFragment implements CategoryHomeView {

    @BindView(R.id.recyclerview_left)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView mRecyclerViewRight;
    @BindView(R.id.fmc_title_bar)
    MainTitleBar mTitleBar;

    private CategoryHomePresenter presenter;
    private LeftListAdapter leftAdapter;
    private RightListAdapter rightAdapter;
    private GlideImageView headerImage;
    private View headerView;
    private View footerView;
    Unbinder unbinder;

    /**
     * Example with four categories and position 2: states become 0, 2, 1, 3 and header and footer
     * stay transparent; position 3 gives 0, 0, 2, 1 and the footer gets the bottom background.
     * Every state is reset first so the previous selection's codes do not linger.
     */
    private void selectCategory(int position) {
        List<Pair<Integer, ProductCategory>> list = leftAdapter.getData();
        if (CollectionUtils.isEmpty(list)) return;

        Pair<Integer, ProductCategory> item = leftAdapter.getItem(position);
        if (item == null) return;
        for (Pair<Integer, ProductCategory> pair : list) {
            pair.setFirst(0);
        }
        item.setFirst(1);

        // 处理头尾
        if (list.size() - 1 == position) {
            footerView.setBackgroundResource(R.drawable.bg_main_category_select_bottom);
        } else {
            footerView.setBackgroundColor(Color.TRANSPARENT);
        }

        if (0 == position) {
            headerView.setBackgroundResource(R.drawable.bg_main_category_select_top);
        } else {
            headerView.setBackgroundColor(Color.TRANSPARENT);
        }

        // 处理上个选项边框
        Pair<Integer, ProductCategory> tItem = leftAdapter.getItem(position - 1);
        // Neighbour lookups use position - 1 and position + 1; the null checks skip any neighbour
        // that getItem does not return, such as beyond the first or last row.
        if (tItem != null) tItem.setFirst(2);

        // 处理下个选项边框
        Pair<Integer, ProductCategory> bItem = leftAdapter.getItem(position + 1);
        if (bItem != null) bItem.setFirst(3);

        // header image
        headerImage.setImageURL(item.getSecond().getImgUrl());

        // 刷新右边列表
        rightAdapter.setNewData(presenter.getSubCategories(item.getSecond().getCategoryID()));
        // The whole left list is redrawn because the old and new selections and their neighbours
        // all change state.
        leftAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        // 左列表
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        // Initial data arrives with states already set for the first row, and the closing
        // selectCategory(0) rewrites them anyway.
        leftAdapter = new LeftListAdapter(presenter.getTopCategories());
        mRecyclerViewLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new CategoryItemClickListener());
        // header view
        headerView = new View(requireContext());
        // Width -1 is MATCH_PARENT; the 20dp height gives the spacer room for its rounded
        // background.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dpToPx(20)));
        leftAdapter.setHeaderView(headerView);
        // footer view
        footerView = new View(requireContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dpToPx(20)));
        leftAdapter.setFooterView(footerView);

        // 右列表
        int itemWidth = (ScreenUtils.getScreenWidth(getActivity()) -
                ScreenUtils.dip2px(requireActivity(), 20.0F)) / 4;
        // Image side is a quarter of the screen width less 20dp: a 1080 px screen where 20dp
        // converts to 60 px gives 255 px.
        rightAdapter = new RightListAdapter(itemWidth);
        mRecyclerViewRight.setAdapter(rightAdapter);
        // header
        headerImage = (GlideImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.list_item_main_category_header, (ViewGroup) rootView, false);
        // Inflated against rootView without attaching so its layout params apply; it must exist
        // before selectCategory sets its URL.
        rightAdapter.setHeaderView(headerImage);

        // 默认选择第一个分类
        selectCategory(0);
    }

    @OnClick(R.id.mtb_drawer)
    public void onClick() {
        // Only a MainActivity host handles the drawer button.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showShopSelectOrLogin();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = CategoryHomePresenterImpl.newInstance();
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is assigned before binding and initViews, which uses it as the header image's
        // parent.
        rootView = inflater.inflate(R.layout.fragment_main_category, container, false);
        presenter.start();
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the drawer click listener.
        unbinder.unbind();
    }

    public void refreshCategories() {
        // Replaces the left data and reselects the first category so the right list and header
        // image follow it.
        leftAdapter.setNewData(presenter.getTopCategories());
        selectCategory(0);
    }

    public void setMessageCount(String messageCount){
        mTitleBar.setMessageCount(messageCount);
    }

    private class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Selects the tapped row using the position the adapter reports.
            selectCategory(position);
        }
    }
}
