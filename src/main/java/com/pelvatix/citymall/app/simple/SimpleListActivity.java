/*
 * Shows a titled, read-only list of strings that arrive as route extras, one row per string,
 * separated by thin dividers. navigateTo packs the title and list into a route request. onCreate
 * binds the views, injects the extras into the fields and only then builds the title bar and
 * adapter. So initViews has to run after both binding and injection, because it reads views and
 * fields that those two steps fill.
 */
package com.pelvatix.citymall.app.simple;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;

import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/simple/list")
public class SimpleListActivity extends BaseLoadActivity {

    @BindView(R.id.asl_title_bar)
    HeaderBar mTitleBar;
    @BindView(R.id.asl_list_view)
    RecyclerView mListView;

    @Autowired(name = "list")
    ArrayList<String> list;

    @Autowired(name = "title")
    String title;


    private void initViews() {
        mTitleBar.setHeaderTitle(title);
        // The divider colour comes from border_eee, and its thickness is 0.5dp converted to pixels
        // for the current screen density.
        mListView.addItemDecoration(
                new SimpleHorizontalDecoration(
                        ContextCompat.getColor(this, R.color.border_eee),
                        DensityUtils.dip2px(this, 0.5f)));
        // The adapter is given the injected list itself, so its rows are whatever "list" held
        // after injection.
        mListView.setAdapter(new SimpleListAdapter(list));
    }


    public static void navigateTo(String title, ArrayList<String> list) {
        ARouter.getInstance().build("/activity/simple/list")
                .withString("title", title)
                .withStringArrayList("list", list)
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initViews();

    }


    /**
     * convert casts each row's itemView to TextView, so the root of item_shop_stall_select_type
     * must be a TextView or binding a row throws ClassCastException.
     */
    private static class SimpleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        SimpleListAdapter(List<String> date) {
            super(R.layout.item_shop_stall_select_type, date);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((TextView) helper.itemView).setText(item);
        }
    }

}
