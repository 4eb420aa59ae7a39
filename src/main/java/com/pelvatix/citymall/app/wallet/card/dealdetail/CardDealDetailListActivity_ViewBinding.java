/*
 * Wires the deal-list screen's views into its activity. Each of the three filter rows (time, shop,
 * type) gets a field and a click handler that forwards to the activity's onClick, while the time
 * text, refresh layout and list get plain fields. The constructor keeps its own references to the
 * three clickable rows so that unbind can detach their listeners after it clears the activity
 * fields. unbind is valid only once per binding.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardDealDetailListActivity_ViewBinding implements Unbinder {
    private CardDealDetailListActivity target;

    /**
     * Held only so unbind can remove the listeners; the anonymous listeners capture target and
     * would otherwise keep the activity reachable through the views.
     */
    private View timeClickView;
    private View shopClickView;
    private View typeClickView;

    @UiThread
    public CardDealDetailListActivity_ViewBinding(CardDealDetailListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if ll_time is absent, and castView then checks that it is a
        // LinearLayout, so one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
        target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        timeClickView = view;
        // The debouncing listener drops rapid repeat clicks; all three rows share one onClick,
        // which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "field 'mLlShop' and method 'onClick'");
        target.mLlShop = Utils.castView(view, R.id.ll_shop, "field 'mLlShop'", LinearLayout.class);
        shopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onClick'");
        target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
        typeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mDealListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mDealListView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CardDealDetailListActivity target = this.target;
        // Fails on a second call, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTime = null;
        target.mLlShop = null;
        target.mLlType = null;
        target.mTxtTime = null;
        target.mRefreshLayout = null;
        target.mDealListView = null;

        // Listeners are detached through the kept row references, since the activity's own fields
        // were nulled just above.
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        shopClickView.setOnClickListener(null);
        shopClickView = null;
        typeClickView.setOnClickListener(null);
        typeClickView = null;
    }
}
