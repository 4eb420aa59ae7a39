/*
 * A search screen that returns a trimmed keyword to its caller under "REMARK" with RESULT_OK, then
 * closes. The search button and the keyboard's search action both lead to search, which decides
 * whether to return or warn. Blank input shows a toast and keeps the screen open.
 */
package com.pelvatix.citymall.app.staffmanager.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;

/********************
 * 功能说明：员工搜索选择
 ********************/
@Route(path = "/activity/user/staff/search")
public class StaffManagerSearchActivity extends BaseLoadActivity {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manager_search);
        ButterKnife.bind(this);
        // Lets the soft keyboard's search key trigger the same path as the search button.
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
    }

    @OnClick({R.id.img_back, R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_search:
                search();
                break;
            default:
                break;
        }
    }

    private void search() {
        // Trimming means input of only spaces counts as empty and is rejected.
        String searchContent = mEdtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            showToast("请输入搜索内容");
        } else {
            returnResult(searchContent);
        }
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Returning true consumes every editor action, including non-search ones, so the
        // keyboard's default handling for those never runs.
        return true;
    }

    private void returnResult(String searchContent) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the keyword from this "REMARK" key.
        bundle.putString("REMARK", searchContent);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
