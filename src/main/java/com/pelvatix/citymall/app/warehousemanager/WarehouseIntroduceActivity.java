/*
 * Shows the warehouse-management introduction page and its actions. onCreate sets the layout,
 * binds the click handler with ButterKnife and fills the intro text from a string resource.
 * onViewClicked then finishes the page, routes to the recommend page, opens a contact taken from a
 * string resource, or shows the add popup. The static showAddWindow can serve any activity whose
 * layout has an img_add view, since the popup is anchored there.
 */
package com.pelvatix.citymall.app.warehousemanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.warehousemanager.WarehouseManagerAddWindow;

/**
 * Describe: 仓库管理简介
 */
@Route(path = "/activity/user/warehouseIntroduce", extras = 1)
public class WarehouseIntroduceActivity extends BaseLoadActivity {

    private Unbinder unbinder;

    private void initIntroText() {
        TextView mTxtIntroduce = findViewById(R.id.txt_wareHouse_introduce);
        mTxtIntroduce.setText(getString(R.string.warehource_instroduce));
    }

    /**
     * Each of the popup's three options routes to a fixed path, and the popup drops down aligned
     * to the end side of its anchor.
     */
    public static void showAddWindow(Activity activity) {
        WarehouseManagerAddWindow window = new WarehouseManagerAddWindow(activity);
        window.setListener(new WarehouseManagerAddWindow.WarehouseManagerAddListener() {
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
        window.showAsDropDownWithGravity(activity.findViewById(R.id.img_add), Gravity.END);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and initIntroText, as both look up views in it.
        setContentView(R.layout.activity_warehouse_introduce);
        unbinder = ButterKnife.bind(this);
        initIntroText();
    }

    @OnClick({R.id.img_back, R.id.img_add, R.id.txt_contact, R.id.txt_recommend})
    public void onViewClicked(View view) {
        // Ids other than these four match no case and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_recommend:
                RouterUtils.navigate("/activity/user/warehouseManager/recommend");
                break;
            case R.id.txt_contact:
                DensityUtils.openContact(getString(R.string.warehouse_contact));
                break;
            case R.id.img_add:
                showAddWindow(this);
                break;
        }
    }

}
