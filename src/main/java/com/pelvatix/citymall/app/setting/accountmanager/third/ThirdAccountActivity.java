/*
 * Lists third-party accounts with their bound state and lets the user unbind one after confirming.
 * onCreate builds the list locally with a single WeChat entry, wires the adapter and starts the
 * presenter. A tap on a bound row opens a confirm dialog, and confirming stores the row in
 * pendingAccount and calls queryThirdAccount with its type. When the presenter calls back
 * onThirdAccountLoaded, the stored row is flipped to unbound and the list is redrawn, so
 * pendingAccount links the dialog to that callback.
 */
package com.pelvatix.citymall.app.setting.accountmanager.third;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.bean.account.ThirdAccountBean;
import com.pelvatix.citymall.wigdet.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方账号：列出可绑定的第三方账号，已绑定的可解绑
 */
@Route(path = "/activity/account/third")
public class ThirdAccountActivity extends BaseLoadActivity implements ThirdAccountView {
    /**
     * 微信，与微信登录的 loginType 一致
     */
    private static final int TYPE_WX = 1;

    @BindView(R.id.asl_title_bar)
    HeaderBar mTitleBar;
    @BindView(R.id.asl_list_view)
    RecyclerView mListView;

    private ThirdAccountPresenter presenter;
    private ThirdAccountAdapter adapter;
    /**
     * 正在解绑的账号
     */
    private ThirdAccountBean pendingAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        ButterKnife.bind(this);
        mTitleBar.setHeaderTitle("第三方账号管理");
        List<ThirdAccountBean> accounts = new ArrayList<>();
        // This is the only row, and its type TYPE_WX is what queryThirdAccount later receives.
        accounts.add(new ThirdAccountBean("微信", "wx_union_id", TYPE_WX, android.R.drawable.sym_action_chat));
        adapter = new ThirdAccountAdapter(accounts);
        adapter.setOnItemClickListener(this::onItemClick);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);
        presenter = ThirdAccountPresenterImpl.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ThirdAccountBean account = (ThirdAccountBean) adapter.getItem(position);
        // Unbound or missing rows ignore taps, so only bound accounts can be unbound here.
        if (account == null || !account.isBound()) {
            return;
        }
        TipsDialog.builder(this)
                .setTitle("解除绑定")
                .setMessage("确认解除与" + account.getName() + "账号的绑定吗？")
                .setButtons((dialog, pos) -> {
                    dialog.dismiss();
                    // pos 1 is the second button label, the unbind one; cancel just closes the
                    // dialog.
                    if (pos == 1) {
                        pendingAccount = account;
                        presenter.queryThirdAccount(account.getType());
                    }
                }, "取消", "解除绑定")
                .create()
                .show();
    }

    @Override
    public void onThirdAccountLoaded() {
        // Clearing pendingAccount after the flip means a later callback cannot flip the same row
        // again.
        if (pendingAccount != null) {
            pendingAccount.unBind();
            pendingAccount = null;
        }
        adapter.notifyDataSetChanged();
        showToast("解绑成功");
    }

    private static class ThirdAccountAdapter extends BaseQuickAdapter<ThirdAccountBean, BaseViewHolder> {

        ThirdAccountAdapter(List<ThirdAccountBean> data) {
            super(R.layout.item_third_account, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThirdAccountBean item) {
            // The state text follows isBound, so notifyDataSetChanged after unBind shows the row
            // as not bound.
            helper.setImageResource(R.id.ita_icon, item.getIcon())
                    .setText(R.id.ita_name, item.getName())
                    .setText(R.id.ita_state, item.isBound() ? "已绑定" : "未绑定");
        }
    }
}
