/*
 * Search screen that fits its hint texts and image to the screen that opened it, then hands the
 * trimmed query back to that screen. onCreate binds the views and injects keyword, then picks one
 * of four hint setups by comparing keyword with simple class names. The keyboard's search action
 * and the search text button both call search(). search() either finishes with RESULT_OK and the
 * query under "REMARK", or shows a toast when the box is empty.
 */
package com.pelvatix.citymall.app.shopmanager.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.suppplier.my.SupplierListActivity;
import com.pelvatix.citymall.app.warehousemanager.myapply.MyWarehouseApplyActivity;
import com.pelvatix.citymall.app.warehousemanager.stock.StockQueryActivity;
import com.pelvatix.citymall.app.warehousemanager.stockalert.StockAlertActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;

@Route(path = "/activity/user/shop/search")
public class ShopManagerSearchActivity extends BaseLoadActivity {
    @BindView(R.id.edt_search) EditText mEdtSearch;
    @BindView(R.id.txt_hint) TextView mTxtHint;
    @BindView(R.id.img_hint) ImageView mImgHint;

    /**
     * Compared against simple class names below. Null or any other value leaves the layout's
     * default hint, text and image.
     */
    @Autowired(name = "object") String keyword;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_manager_search);
        ButterKnife.bind(this);
        // Injection runs before the comparisons below, so keyword already holds the extra when
        // they are checked.
        ARouter.getInstance().inject(this);

        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // TextUtils.equals is null-safe, so a missing keyword just falls through every branch.
        if (TextUtils.equals(keyword, MyWarehouseApplyActivity.class.getSimpleName())) {
            mEdtSearch.setHint("请输入代仓公司名称");
            mTxtHint.setText("您可以输入客户名称查找代仓公司");
            mImgHint.setImageResource(R.drawable.ic_search_empty_supplier);
        } else if (TextUtils.equals(keyword, StockQueryActivity.class.getSimpleName())) {
            mEdtSearch.setHint("搜索");
            mTxtHint.setText("搜索");
        } else if (TextUtils.equals(keyword, SupplierListActivity.class.getSimpleName())) {
            mEdtSearch.setHint("请输入供应商名称");
            mTxtHint.setText("您可以输入供应商进行查找");
            mImgHint.setImageResource(R.drawable.ic_search_empty_supplier);
        } else if(TextUtils.equals(keyword,StockAlertActivity.class.getSimpleName())){
            mEdtSearch.setHint("搜索");
            mTxtHint.setText("搜索");
        }
    }

    /**
     * Runs only the search action's path. Any other editor action does nothing here.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Returns true for every action, so each editor action is marked consumed, not only the
        // search action.
        return true;
    }

    /**
     * Puts the query in the result under "REMARK" for the screen that started this one for a
     * result, then closes.
     */
    private void finishWithResult(String remark) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("REMARK", remark);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void search() {
        String remark = mEdtSearch.getText().toString().trim();
        // Whitespace-only input trims to an empty string and is rejected with a toast, so the
        // screen stays open.
        if (!TextUtils.isEmpty(remark)) {
            finishWithResult(remark);

        } else {
            showToast("请输入搜索内容");
        }
    }

    /**
     * Back finishes without calling setResult, so the caller receives no REMARK.
     */
    @OnClick({ R.id.img_back, R.id.txt_search })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_search:
                search();
                break;
        }
    }
}
