/*
 * Binds the group settings activity's title bar and list view by resource id from a source view,
 * and clears both fields again on unbind.
 */
package com.pelvatix.citymall.app.setting.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class GroupSettingActivity_ViewBinding implements Unbinder {
    private GroupSettingActivity target;

    @UiThread
    public GroupSettingActivity_ViewBinding(GroupSettingActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not the
        // given type, and the quoted field name appears in that error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.asl_title_bar, "field 'mTitleBar'", HeaderBar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.asl_list_view, "field 'mListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSettingActivity target = this.target;
        // The target is nulled right after this check, so a second unbind call throws instead of
        // silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mListView = null;
    }
}
