/*
 * Binds the views of the order main screen into OrderMainActivity fields and routes clicks on four
 * views to activity.onViewClicked, following the Butterknife Unbinder pattern. The constructor
 * looks up each view by ID in source. The four clickable views are kept in fields so that unbind
 * can detach their listeners later. unbind may be called only once: it clears the activity fields
 * and the listeners, and any second call throws.
 */
package com.pelvatix.citymall.app.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.SearchView;

public class OrderMainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as already cleared.
     */
    private OrderMainActivity target;

    /**
     * These fields exist only so unbind can remove the click listeners; img_close and img_filter
     * have no activity field and are held only here.
     */
    private View imgPlusView;
    private View headerShopGroupView;
    private View imgCloseView;
    private View imgFilterView;

    @UiThread
    public OrderMainActivity_ViewBinding(final OrderMainActivity activity, View source) {
        this.target = activity;

        // findRequiredViewAsType fails with the quoted description when the ID is missing from
        // source or the view has another type, so a layout mismatch shows up at bind time rather
        // than as a later null.
        activity.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SlidingTabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        activity.mShopText = Utils.findRequiredViewAsType(source, R.id.aol_shop_text, "field 'mShopText'", TextView.class);
        View imgPlus = Utils.findRequiredView(source, R.id.img_plus, "field 'mImgPlus' and method 'onViewClicked'");
        activity.mImgPlus = Utils.castView(imgPlus, R.id.img_plus, "field 'mImgPlus'", ImageView.class);
        this.imgPlusView = imgPlus;
        // DebouncingOnClickListener drops rapid repeated clicks. All four listeners call the same
        // onViewClicked, which must tell the views apart by the clicked view.
        imgPlus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.mShopSearch = Utils.findRequiredViewAsType(source, R.id.aol_shop_search, "field 'mShopSearch'", SearchView.class);
        activity.mOrderSearch = Utils.findRequiredViewAsType(source, R.id.aol_order_search, "field 'mOrderSearch'", SearchView.class);
        View headerShopGroup = Utils.findRequiredView(source, R.id.aol_shop_group, "field 'mHeaderShopGroup' and method 'onViewClicked'");
        activity.mHeaderShopGroup = Utils.castView(headerShopGroup, R.id.aol_shop_group, "field 'mHeaderShopGroup'", ViewGroup.class);
        this.headerShopGroupView = headerShopGroup;
        headerShopGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // Bound only as a click target; no activity field receives this view.
        View imgClose = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        this.imgCloseView = imgClose;
        imgClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        View imgFilter = Utils.findRequiredView(source, R.id.img_filter, "method 'onViewClicked'");
        this.imgFilterView = imgFilter;
        imgFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderMainActivity activity = this.target;
        // target is cleared before anything else, so a second unbind reaches this check and
        // throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.tlTitle = null;
        activity.mViewPager = null;
        activity.mShopText = null;
        activity.mImgPlus = null;
        activity.mShopSearch = null;
        activity.mOrderSearch = null;
        activity.mHeaderShopGroup = null;

        // Removing the anonymous listeners drops their captured reference to the activity, and the
        // views are then released as well.
        this.imgPlusView.setOnClickListener(null);
        this.imgPlusView = null;
        this.headerShopGroupView.setOnClickListener(null);
        this.headerShopGroupView = null;
        this.imgCloseView.setOnClickListener(null);
        this.imgCloseView = null;
        this.imgFilterView.setOnClickListener(null);
        this.imgFilterView = null;
    }
}
