/*
 * Contract for views that fill themselves from an AptitudeInfoResp and return their own View.
 */
package com.pelvatix.citymall.widgets.aptitude;

import android.view.View;

import com.pelvatix.citymall.bean.supplier.AptitudeInfoResp;

public interface AptitudeInfoDisplay {
    void bindInfo(AptitudeInfoResp resp);

    View getView();
}
