/*
 * Editable list of stalls that opens StallDetailActivity to add or edit entries and collects the
 * results. setupViews fills the adapter from the injected list and wires the header, delete and
 * row clicks. The detail screen returns each saved stall through onNewIntent, which replaces the
 * entry at the given index or appends one for -1. The header back button posts the adapter's
 * current list on the default EventBus and closes the screen.
 */
package com.pelvatix.citymall.app.shopmanager.stall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/shop/stall/list")
public class StallManageActivity extends BaseLoadActivity {
    @BindView(R.id.header_bar) HeaderBar mHeaderBar;
    @BindView(R.id.list_view) RecyclerView mListView;

    @Autowired(name = "stallList") ArrayList<StallsBean> stalls;

    private Unbinder unbinder;
    /**
     * Owns the working list. Additions, replacements and removals all go through its data.
     */
    private StallAdapter adapter;

    /**
     * Must run after injection and binding, because it reads stalls and the bound views.
     */
    private void setupViews() {
        // -1 tells the detail screen to add a stall. It gets a copy of the list so its
        // duplicate-name check has the current entries to compare.
        mHeaderBar.setRightBtnClick(view -> StallDetailActivity.openDetail(-1, new ArrayList<>(adapter.getData())));

        // Assigned after the header lambda above is registered. That lambda reads adapter only
        // when tapped, by which point it is set.
        adapter = new StallAdapter(null);
        mListView.setAdapter(adapter);
        mListView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        builder.setTips2("感慨点击新增进行添加吧~");
        adapter.setEmptyView(builder.build());
        // Loaded after the empty view is set, so an empty list shows that view straight away.
        adapter.setNewData(stalls);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mHeaderBar.setLeftBtnClick(view -> onBackClick(view));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_delete) {
            // Only entries whose stall ID is empty can be removed. Entries with an ID get a toast
            // and stay in the list.
            if (TextUtils.isEmpty(this.adapter.getItem(position).getStallsID())) {
                this.adapter.remove(position);
            } else {
                showToast("不支持删除已存在的档口");
            }
        } else if (view.getId() == R.id.ll_content) {
            // Passes a copy of the data together with the tapped index, so the detail screen edits
            // that entry and skips it in its duplicate-name check.
            ArrayList<StallsBean> stalls = new ArrayList<>();
            stalls.addAll(this.adapter.getData());
            StallDetailActivity.openDetail(position, stalls);
        }
    }

    private void onBackClick(View view) {
        // Posts the adapter's live list, including any additions, replacements and removals made
        // here.
        EventBus.getDefault().post(adapter.getData());
        finish();
    }

    /**
     * Opens the list route with a stall list under "stallList".
     */
    public static void openStallList(ArrayList<StallsBean> stalls) {
        ARouter.getInstance()
                .build("/activity/shop/stall/list")
                .withParcelableArrayList("stallList", stalls)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    // System back is ignored; leaving goes through the header's back button, which posts the list.
    @Override public void onBackPressed() {
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_stall_list);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        setupViews();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called when StallDetailActivity navigates back here. An index of 2 with a stall replaces the
     * third entry; -1 with a stall appends one; a null stall or any index below -1 changes
     * nothing.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra("position", -1);
        StallsBean stall = intent.getParcelableExtra("stall");
        if (position > -1 && stall != null) {
            List<StallsBean> stalls = adapter.getData();
            // Removing and then adding at the same index swaps the entry in place and keeps the
            // list order.
            stalls.remove(position);
            stalls.add(position, stall);
            adapter.notifyDataSetChanged();
        } else if (position == -1 && stall != null) {
            adapter.addData(stall);
        }
    }

    /**
     * Shows each stall's name and a contact line made of its admin and phone joined by " / ".
     */
    private static class StallAdapter extends BaseQuickAdapter<StallsBean, BaseViewHolder> {
        public StallAdapter(@Nullable List<StallsBean> data) {
            super(R.layout.list_item_shop_stall, data);
        }

        @Override protected void convert(BaseViewHolder helper, StallsBean item) {
            helper.setText(R.id.txt_stall_name, item.getStallsName())
                  .setText(R.id.txt_stall_link, "负责人：" + item.getStallsAdmin() + " / " + item.getStallsPhone());
        }

        /**
         * Registers the delete button and content area as child click targets, so onItemChildClick
         * receives taps on both.
         */
        @Override protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
            viewHolder.addOnClickListener(R.id.btn_delete);
            viewHolder.addOnClickListener(R.id.ll_content);
            return viewHolder;
        }
    }
}
