/*
 * Shows a list of warehouse group rows loaded by WarehouseRecommendPresenter and routes taps on
 * them to other screens. onCreate binds the views and builds the list with its click handlers. It
 * then attaches itself to a new presenter and starts it, and the presenter later calls
 * showRecommendList with the loaded rows. Tapping a row opens the detail route with that row.
 * Tapping the row's recommend view wraps the row in a WarehouseDetailResp and opens the
 * shop-selection route. The add button opens a drop-down whose three choices each navigate to a
 * route.
 */
package com.pelvatix.citymall.app.warehousemanager.recommend;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.warehousemanager.WarehouseManagerAddWindow;

import java.util.List;

@Route(path = "/activity/user/warehouseManager/recommend", extras = 1)
public class WarehouseRecommendActivity extends BaseLoadActivity implements WarehouseRecommendView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private WarehouseRecommendListAdapter adapter;
    private WarehouseRecommendPresenter presenter;

    /**
     * Must run after ButterKnife.bind, because mRecyclerview stays null until then. The adapter
     * starts with no data, so the empty view shows until the presenter delivers a list. The
     * one-argument constructor leaves mode at 0, so each row's recommend view is registered for
     * child clicks.
     */
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WarehouseRecommendListAdapter(null);

        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        adapter.setEmptyView(builder.build());

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WarehouseDetailResp.GroupInfoBean item = (WarehouseDetailResp.GroupInfoBean) adapter1.getItem(position);
            if (item != null) {
                RouterUtils.navigateWithParcelable("/activity/user/warehouseManager/detail", item);
            }
        });
        // This fires for child views that the adapter registers in convert, which here is the
        // recommend view. The action type is set on the row object itself, and then the row is
        // wrapped as the groupInfo of a fresh WarehouseDetailResp.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            WarehouseDetailResp.GroupInfoBean item = (WarehouseDetailResp.GroupInfoBean) adapter1.getItem(position);
            if (item != null) {
                item.setActionType("normal");
                WarehouseDetailResp input = new WarehouseDetailResp();
                input.setGroupInfo(item);
                RouterUtils.navigateWithParcelable("/activity/user/warehouseManager/selectShop", input);
            }
        });
        mRecyclerview.setAdapter(adapter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_manager_recommend);
        ButterKnife.bind(this);
        initRecyclerView();

        // The view is attached before start because start issues the request, and that request's
        // callbacks call back into this activity.
        presenter = WarehouseRecommendPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    @OnClick({R.id.img_back, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_add:
                showAddWindow();
                break;
        }
    }

    /**
     * A new window is built on each tap of the add button. It is anchored to the button and
     * aligned to its end edge.
     */
    private void showAddWindow() {
        WarehouseManagerAddWindow addWindow = new WarehouseManagerAddWindow(this);
        addWindow.setListener(new WarehouseManagerAddWindow.WarehouseManagerAddListener() {
            @Override
            public void onMyApply() {
                RouterUtils.navigate("/activity/user/warehouseManager/myApply");
            }

            @Override
            public void onNewSign() {
                RouterUtils.navigate("/activity/user/warehouseManager/newSign");
            }

            @Override
            public void onApply() {
                RouterUtils.navigate("/activity/user/warehouseManager/invite");
            }
        });
        addWindow.showAsDropDownWithGravity(findViewById(R.id.img_add), Gravity.END);
    }

    /**
     * Replaces all rows. The presenter calls this only after a successful load.
     */
    @Override
    public void showRecommendList(List<WarehouseDetailResp.GroupInfoBean> list) {
        adapter.setNewData(list);
    }

}
