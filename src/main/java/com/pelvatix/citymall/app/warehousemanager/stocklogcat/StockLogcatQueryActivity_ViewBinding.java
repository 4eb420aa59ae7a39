/*
 * Links a StockLogcatQueryActivity's fields to views found in a source view, and sends clicks on
 * six views to the activity's single onViewClicked handler, which tells them apart by the clicked
 * view. The constructor does all the lookups at once, and unbind reverses them; after unbind the
 * activity's fields are null. Views with a click listener are also held here so unbind can remove
 * the listeners, including img_back and ll_shop, which have no activity field.
 */
package com.pelvatix.citymall.app.warehousemanager.stocklogcat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.SyncHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockLogcatQueryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private StockLogcatQueryActivity target;

    /**
     * Views that have click listeners, kept only so unbind can detach them.
     */
    private View businessTypeView;
    private View createTimeView;
    private View groupView;
    private View shopView;
    private View backView;
    private View menuView;

    @UiThread
    public StockLogcatQueryActivity_ViewBinding(final StockLogcatQueryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type, so the layout and the field types must match.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mTxtShop = Utils.findRequiredViewAsType(source, R.id.txt_shop, "field 'mTxtShop'", TextView.class);
        target.mImgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'mImgShop'", ImageView.class);
        target.mTxtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'mTxtGroup'", TextView.class);
        target.mImgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'mImgGroup'", ImageView.class);
        target.mTxtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_createTime, "field 'mTxtCreateTime'", TextView.class);
        target.mImgCreateTime = Utils.findRequiredViewAsType(source, R.id.img_createTime, "field 'mImgCreateTime'", ImageView.class);
        target.mTxtBusinessType = Utils.findRequiredViewAsType(source, R.id.txt_businessType, "field 'mTxtBusinessType'", TextView.class);
        target.mImgBusinessType = Utils.findRequiredViewAsType(source, R.id.img_businessType, "field 'mImgBusinessType'", ImageView.class);
        // Only View is required here, so any view type fits.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        // The same view is looked up once, cast for the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.ll_group, "field 'mLlGroup' and method 'onViewClicked'");
        target.mLlGroup = Utils.castView(view, R.id.ll_group, "field 'mLlGroup'", RelativeLayout.class);
        groupView = view;
        // The debouncing listener drops a click that comes right after another, and all six
        // listeners forward to the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_createTime, "field 'mLlCreateTime' and method 'onViewClicked'");
        target.mLlCreateTime = Utils.castView(view, R.id.ll_createTime, "field 'mLlCreateTime'", RelativeLayout.class);
        createTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_businessType, "field 'mLlBusinessType' and method 'onViewClicked'");
        target.mLlBusinessType = Utils.castView(view, R.id.ll_businessType, "field 'mLlBusinessType'", RelativeLayout.class);
        businessTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mScrollTitle = Utils.findRequiredViewAsType(source, R.id.scroll_title, "field 'mScrollTitle'", SyncHorizontalScrollView.class);
        target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScrollContent'", SyncHorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.img_menu, "field 'mImgMenu' and method 'onViewClicked'");
        target.mImgMenu = Utils.castView(view, R.id.img_menu, "field 'mImgMenu'", ImageView.class);
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Found only for its click handler, since the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException because target is already null.
        StockLogcatQueryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the check above catches any later call.
        this.target = null;

        target.mRecyclerview = null;
        target.mRefreshLayout = null;
        target.mEdtSearch = null;
        target.mTxtShop = null;
        target.mImgShop = null;
        target.mTxtGroup = null;
        target.mImgGroup = null;
        target.mTxtCreateTime = null;
        target.mImgCreateTime = null;
        target.mTxtBusinessType = null;
        target.mImgBusinessType = null;
        target.mViewDivider = null;
        target.mLlGroup = null;
        target.mLlCreateTime = null;
        target.mLlBusinessType = null;
        target.mScrollTitle = null;
        target.mScrollContent = null;
        target.mImgMenu = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        groupView.setOnClickListener(null);
        groupView = null;
        createTimeView.setOnClickListener(null);
        createTimeView = null;
        businessTypeView.setOnClickListener(null);
        businessTypeView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        backView.setOnClickListener(null);
        backView = null;
        shopView.setOnClickListener(null);
        shopView = null;
    }
}
