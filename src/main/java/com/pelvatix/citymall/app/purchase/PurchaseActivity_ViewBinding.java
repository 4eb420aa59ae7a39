/*
 * Binds a PurchaseActivity's view fields and click handling to the views found under a given root
 * view, and later undoes that binding. The constructor looks up each required view by id with
 * Butter Knife's Utils, stores it in the activity's field, and gives seven of the views a
 * debounced listener that calls the activity's single onViewClicked. unbind clears those fields
 * and removes the listeners, and it may run only once for each binding.
 */
package com.pelvatix.citymall.app.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseActivity_ViewBinding implements Unbinder {
    private PurchaseActivity target;

    /**
     * These references are kept only so that unbind can remove the click listeners, and img_back
     * and img_search_close have no activity field at all.
     */
    private View imgVoiceView;
    private View flSearchView;
    private View imgAddView;
    private View txtCommitView;
    private View txtSearchView;
    private View imgBackView;
    private View imgSearchCloseView;

    /**
     * The source view must contain every id looked up below, because each lookup is a required one
     * and fails the whole binding if a view is absent or has the wrong type.
     */
    @UiThread
    public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerviewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'mRecyclerviewTitle'", RecyclerView.class);
        // The description string names both the field and the method, so an error for a missing
        // view says which binding it broke.
        imgVoiceView = Utils.findRequiredView(source, R.id.img_voice, "field 'mImgVoice' and method 'onViewClicked'");
        target.mImgVoice = Utils.castView(imgVoiceView, R.id.img_voice, "field 'mImgVoice'", ImageView.class);
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
        // so a fast double tap reaches onViewClicked once.
        imgVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes its view to the same onViewClicked, so the activity has to
                // tell the sources apart by the view's id.
                target.onViewClicked(v);
            }
        });
        flSearchView = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
        target.mFlSearch = Utils.castView(flSearchView, R.id.fl_search, "field 'mFlSearch'", LinearLayout.class);
        flSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        imgAddView = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onViewClicked'");
        target.mImgAdd = Utils.castView(imgAddView, R.id.img_add, "field 'mImgAdd'", ImageView.class);
        imgAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_totalPrice, "field 'mTxtTotalPrice'", TextView.class);
        txtCommitView = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'onViewClicked'");
        target.mTxtCommit = Utils.castView(txtCommitView, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
        txtCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.txt_totalPrice_title, "field 'mTxtTotalPriceTitle'", TextView.class);
        target.mTxtDepositPrice = Utils.findRequiredViewAsType(source, R.id.txt_depositPrice, "field 'mTxtDepositPrice'", TextView.class);
        target.mLlDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'mLlDeposit'", LinearLayout.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        txtSearchView = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
        target.mTxtSearch = Utils.castView(txtSearchView, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        txtSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
        // The back button is bound for its click only, so the activity keeps no reference to this
        // view.
        imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        imgSearchCloseView = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
        imgSearchCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied into a local first, because the field is set to null before the
        // activity's fields are cleared.
        PurchaseActivity target = this.target;
        // A second unbind call throws here, so each binding must be paired with exactly one
        // unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mRecyclerviewTitle = null;
        target.mImgVoice = null;
        target.mFlSearch = null;
        target.mImgAdd = null;
        target.mAppBarLayout = null;
        target.mTxtTotalPrice = null;
        target.mTxtCommit = null;
        target.mTxtTotalPriceTitle = null;
        target.mTxtDepositPrice = null;
        target.mLlDeposit = null;
        target.mRlBottom = null;
        target.mRefreshLayout = null;
        target.mTxtSearch = null;
        target.mRlSearchResult = null;

        // Removing the listeners lets the views stop referencing anonymous classes that hold the
        // activity, and the fields are then set to null.
        imgVoiceView.setOnClickListener(null);
        imgVoiceView = null;
        flSearchView.setOnClickListener(null);
        flSearchView = null;
        imgAddView.setOnClickListener(null);
        imgAddView = null;
        txtCommitView.setOnClickListener(null);
        txtCommitView = null;
        txtSearchView.setOnClickListener(null);
        txtSearchView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgSearchCloseView.setOnClickListener(null);
        imgSearchCloseView = null;
    }
}
