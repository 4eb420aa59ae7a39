/*
 * Binds NewSignSupplierActivity to its layout. It looks up the search field, the placeholder
 * layout and the list by id, and it casts the clear-icon view into mImgSearchClose. It routes
 * clicks on the clear icon, the back arrow and the search text to the single onViewClicked
 * handler, which tells them apart by view id. unbind clears those fields and listeners exactly
 * once.
 */
package com.pelvatix.citymall.app.suppplier.newsign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class NewSignSupplierActivity_ViewBinding implements Unbinder {
    private NewSignSupplierActivity target;

    private View imgSearchCloseView;
    private View imgBackView;
    private View txtSearchView;

    @UiThread
    public NewSignSupplierActivity_ViewBinding(final NewSignSupplierActivity target, View source) {
        this.target = target;

        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);

        // The clear icon is both a bound field and a click source, so it is found once as a plain
        // View, then cast for the field and given a listener.
        imgSearchCloseView = Utils.findRequiredView(source, R.id.img_search_close, "field 'mImgSearchClose' and method 'onViewClicked'");
        target.mImgSearchClose = Utils.castView(imgSearchCloseView, R.id.img_search_close, "field 'mImgSearchClose'", ImageView.class);
        imgSearchCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes the clicked view through, because onViewClicked switches on
                // its id.
                target.onViewClicked(v);
            }
        });

        // The back arrow and the search text have no fields, so their views are kept only here for
        // unbind.
        imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        txtSearchView = Utils.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
        txtSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSignSupplierActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call before anything else
        // is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtSearch = null;
        target.mLlEmpty = null;
        target.mRecyclerView = null;
        // The cast clear-icon field is cleared along with the others. The underlying view
        // reference is released separately below.
        target.mImgSearchClose = null;

        // Detaching each listener releases its anonymous class's hold on the activity.
        imgSearchCloseView.setOnClickListener(null);
        imgSearchCloseView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        txtSearchView.setOnClickListener(null);
        txtSearchView = null;
    }
}
