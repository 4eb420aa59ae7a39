/*
 * Connects the views of MainTitleView's inflated layout to its fields and routes clicks from seven
 * views to its onViewClicked. The constructor must run after inflation, because every lookup is
 * required and fails when an id is missing or has the wrong type. unbind() reverses the
 * constructor and can run only once, because it clears target first and a second call throws.
 */
package com.pelvatix.citymall.wigdet.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.RectClickZoneImageView;
import com.youth.banner.Banner;

/**
 * Binds MainTitleView's fields and click handlers to views found under source. unbind() undoes every
 * binding made here.
 */
public class MainTitleView_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind() uses it both as the object to clear and
     * as the already-unbound check.
     */
    private MainTitleView target;

    /**
     * Holds the views that received a listener, since alphaView is overwritten after each lookup.
     */
    private View unionViewRef;
    private View purchaseView;
    private View selfView;
    private View supplierView;
    private View collectView;
    private View orderView;
    private View fleaMarketView;

    @UiThread
    public MainTitleView_ViewBinding(MainTitleView target, View source) {
        this.target = target;

        // The string argument only describes the binding in the failure message when the view is
        // absent or of another type.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mImgPurchase = Utils.findRequiredViewAsType(source, R.id.img_purchase, "field 'mImgPurchase'", GlideImageView.class);
        target.mFlipOrder = Utils.findRequiredViewAsType(source, R.id.flip_order, "field 'mFlipOrder'", FlipOrderView.class);
        target.mFlipMessage = Utils.findRequiredViewAsType(source, R.id.flip_message, "field 'mFlipMessage'", FlipMessageView.class);
        target.mLastOrder = Utils.findRequiredViewAsType(source, R.id.last_order, "field 'mLastOrder'", LastOrderView.class);
        target.mTxtWareHouse = Utils.findRequiredViewAsType(source, R.id.txt_wareHouse, "field 'mTxtWareHouse'", TextView.class);
        target.mImgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'mImgActivity'", RectClickZoneImageView.class);
        // union_view is both a field and a click target, so it is found once as a plain View and
        // then cast, and its description names both uses.
        View alphaView = Utils.findRequiredView(source, R.id.union_view, "field 'mUnion_view' and method 'onViewClicked'");
        target.mUnion_view = Utils.castView(alphaView, R.id.union_view, "field 'mUnion_view'", UnionView.class);
        // Every view given a listener is kept, so unbind() can remove it. Each listener captures
        // target, which keeps the view holding it alive.
        unionViewRef = alphaView;
        // The debouncing listener ignores clicks that follow another in quick succession, so a
        // double tap does not navigate twice.
        alphaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // source here is the clicked view, and its id selects the branch in onViewClicked.
                target.onViewClicked(source);
            }
        });
        target.mLlFeature = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'mLlFeature'", LinearLayout.class);
        // The reference to the previous view is already stored, so reusing alphaView for the next
        // lookup loses nothing.
        alphaView = Utils.findRequiredView(source, R.id.ll_purchase, "method 'onViewClicked'");
        purchaseView = alphaView;
        alphaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        alphaView = Utils.findRequiredView(source, R.id.ll_self, "method 'onViewClicked'");
        selfView = alphaView;
        alphaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        alphaView = Utils.findRequiredView(source, R.id.ll_supplier, "method 'onViewClicked'");
        supplierView = alphaView;
        alphaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        alphaView = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        collectView = alphaView;
        alphaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        alphaView = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        orderView = alphaView;
        alphaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        alphaView = Utils.findRequiredView(source, R.id.flea_market, "method 'onViewClicked'");
        fleaMarketView = alphaView;
        alphaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTitleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a failure further down still leaves this binding marked
        // as unbound.
        this.target = null;

        target.mBanner = null;
        target.mImgPurchase = null;
        target.mFlipOrder = null;
        target.mFlipMessage = null;
        target.mLastOrder = null;
        target.mTxtWareHouse = null;
        target.mImgActivity = null;
        target.mUnion_view = null;
        target.mLlFeature = null;

        // Removing the listeners stops these views from routing clicks into a target whose fields
        // are now null.
        unionViewRef.setOnClickListener(null);
        unionViewRef = null;
        purchaseView.setOnClickListener(null);
        purchaseView = null;
        selfView.setOnClickListener(null);
        selfView = null;
        supplierView.setOnClickListener(null);
        supplierView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        fleaMarketView.setOnClickListener(null);
        fleaMarketView = null;
    }
}
