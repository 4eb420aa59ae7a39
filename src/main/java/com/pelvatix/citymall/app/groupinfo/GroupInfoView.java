/*
 * Loading view with a single onInfoSaved callback.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.base.LoadView;

public interface GroupInfoView extends LoadView {
    void onInfoSaved();
}
