/*
 * A screen for choosing which shops a staff member belongs to. onCreate injects the incoming
 * staffInfo, binds views and starts a presenter, which loads the shop list and pushes it back
 * through showShops with already-assigned shops checked. The user toggles checkboxes in the
 * adapter, which writes the state onto each ShopResp. On confirm, submitResult collects the
 * checked rows, stores them in staffInfo and returns that object under "REMARK" with RESULT_OK.
 */
package com.pelvatix.citymall.app.staffmanager.edit.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.shop.SelectShopResp;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;
import com.pelvatix.citymall.common.JsonUtils;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/********************
 * 功能说明：选择掌柜所属门店
 ********************/
@Route(path = "/activity/user/staff/edit/shop")
public class SelectShopActivity extends BaseLoadActivity implements ShopSelectView {

    /**
     * May be null when the caller passes no extra; submitResult then creates a fresh StaffInfoResp
     * rather than failing.
     */
    @Autowired(name = "parcelable")
    StaffInfoResp staffInfo;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private ShopListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manager_select_shop);
        // Must run before the presenter is built, because newInstance captures the staffInfo
        // reference at that moment.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        SelectShopPresenter presenter = SelectShopPresenter.newInstance(staffInfo);
        presenter.attachView(this);
        presenter.start();
        initRecyclerView();
    }

    @OnClick({R.id.img_back, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                submitResult();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new LineItemDecoration(DensityUtils.dp2px(this, 0.5f)));
        // Starts with no data; rows arrive later through showShops once the presenter's request
        // succeeds.
        adapter = new ShopListAdapter(null);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    public void showShops(List<ShopResp> shopList) {
        // Replaces the whole list. Selection lives on each ShopResp, so shops the presenter marked
        // as selected render checked.
        adapter.setNewData(shopList);
    }

    private void submitResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        List<SelectShopResp> shopList = buildSelectedShops();
        if (staffInfo == null) {
            staffInfo = new StaffInfoResp();
        }
        staffInfo.setShops(shopList);
        // Stores the selection twice, as objects and as a JSON string in employeeShop. The
        // presenter parses that string to preselect rows when this staffInfo is passed back in.
        staffInfo.setEmployeeShop(JsonUtils.toJson(shopList));
        // The calling screen reads the updated staff info from this "REMARK" key.
        bundle.putParcelable("REMARK", staffInfo);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps adapter order and skips unchecked rows. An empty or null list yields an empty result,
     * so confirming with nothing checked stores an empty selection.
     */
    private List<SelectShopResp> buildSelectedShops() {
        List<SelectShopResp> shopList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(adapter.getData())) {
            for (ShopResp shop : adapter.getData()) {
                if (shop.isSelect()) {
                    SelectShopResp resp = new SelectShopResp(shop.getShopName(), shop.getShopID());
                    shopList.add(resp);
                }
            }
        }
        return shopList;
    }
}
