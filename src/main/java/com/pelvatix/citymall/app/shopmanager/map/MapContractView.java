/*
 * View contract for MapActivity, adding nothing to LoadView.
 */
package com.pelvatix.citymall.app.shopmanager.map;

import com.pelvatix.citymall.base.LoadView;

public interface MapContractView extends LoadView {
}
