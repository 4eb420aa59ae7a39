/*
 * Connects BillLogActivity's view fields to the views in a given root. The constructor looks up
 * five views by id and stores them in the activity, and unbind releases them. The binding keeps
 * the activity only between these two calls.
 */
package com.pelvatix.citymall.app.billmanage.log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class BillLogActivity_ViewBinding implements Unbinder {
    private BillLogActivity target;

    @UiThread
    public BillLogActivity_ViewBinding(BillLogActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, so the
        // layout must hold all five.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.abl_image, "field 'mImage'", GlideImageView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.abl_shop_name, "field 'mShopName'", TextView.class);
        target.mPeriod = Utils.findRequiredViewAsType(source, R.id.abl_period, "field 'mPeriod'", TextView.class);
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.abl_group_name, "field 'mGroupName'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.abl_list_view, "field 'mListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillLogActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mShopName = null;
        target.mPeriod = null;
        target.mGroupName = null;
        target.mListView = null;
    }
}
