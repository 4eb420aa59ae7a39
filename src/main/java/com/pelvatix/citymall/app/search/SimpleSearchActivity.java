/*
 * Generic one-field search screen reached through its ARouter path. A SearchParams parcel
 * configures it with a hint, optional prefilled text, an icon and a hint text, and the screen
 * returns the trimmed query under "result_key". The static launchers start it for a result with
 * one request code, and onCreate injects params, binds the views, then fills them. A search fires
 * from the search button or the keyboard's search action, and an empty query shows a toast instead
 * of returning.
 */
package com.pelvatix.citymall.app.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;

@Route(path = "/activity/simple/search")
public class SimpleSearchActivity extends BaseLoadActivity {

    /**
     * Injected by ARouter.inject in onCreate from the "parcelable" extra that the launch helpers
     * put there.
     */
    @Autowired(name = "parcelable", required = true)
    SearchParams params;

    @BindView(R.id.ass_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.ass_search_flag)
    ImageView mSearchFlag;
    @BindView(R.id.ass_search_hint)
    TextView mSearchHint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before populateViews, which reads params.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_simple_search);
        ButterKnife.bind(this);
        populateViews();
    }

    private void populateViews() {
        // Prefills only when text was given, then puts the cursor at its end.
        if (!TextUtils.isEmpty(params.getDefText())) {
            mSearchEdit.setText(params.getDefText());
            mSearchEdit.setSelection(params.getDefText().length());
        }
        mSearchEdit.setHint(params.getHint());
        mSearchFlag.setImageResource(params.getIcon());
        mSearchHint.setText(params.getHintFormat());
    }

    public static void launch(
            Activity context,
            String hint,
            @DrawableRes int icon,
            String hintFormat
    ) {
        // Both launchers use request code 13673, so the caller matches this screen's result by
        // that code in onActivityResult and then reads "result_key".
        RouterUtils.navigateWithParcelableForResult("/activity/simple/search", context,
                13673, new SearchParams(hint, icon, hintFormat));
    }

    public static void launchWithText(
            Activity context,
            String hint,
            String defText,
            @DrawableRes int icon,
            String hintFormat
    ) {
        RouterUtils.navigateWithParcelableForResult("/activity/simple/search", context,
                13673, new SearchParams(hint, defText, icon, hintFormat));
    }

    private void returnSearchResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("result_key", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    // region - 事件监听

    @OnEditorAction(R.id.ass_search_edit)
    public boolean edit(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return true;
    }

    @OnClick(R.id.ass_close)
    public void close() {
        finish();
    }

    @OnClick(R.id.ass_search)
    public void search() {
        String searchQuery = mSearchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(searchQuery)) {
            returnSearchResult(searchQuery);
        } else {
            showToast("请输入搜索内容");
        }
    }

    // endregion
}
