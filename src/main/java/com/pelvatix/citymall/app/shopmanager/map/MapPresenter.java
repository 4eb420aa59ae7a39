/*
 * Holds the view it is attached to. MapActivity obtains it through create and attaches itself in
 * onCreate, and the editor search action passes its trimmed text to submitSearch, whose body is
 * empty.
 */
package com.pelvatix.citymall.app.shopmanager.map;

import com.pelvatix.citymall.base.Presenter;

import lib.common.base.utils.CollectionUtils;

public class MapPresenter implements Presenter {

	private MapContractView view;

	public MapPresenter() {
	}

	static MapPresenter create() {
		return new MapPresenter();
	}

	public void attachView(MapContractView view) {
		CollectionUtils.checkNotNull(view);
		this.view = view;
	}

	public void submitSearch(@SuppressWarnings("unused") String text) {
	}
}
