/*
 * Actions the details list screen asks of its presenter.
 */
package com.pelvatix.citymall.app.wallet.details.list;

import com.pelvatix.citymall.base.Presenter;

public interface DetailsListPresenter extends Presenter<DetailsListView> {
	void refresh();
	void loadMore();
	void exportToEmail(String email);
}
