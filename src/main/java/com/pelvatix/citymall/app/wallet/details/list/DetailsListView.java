/*
 * Screen contract for the wallet details list: the presenter reads the date range, settle unit and
 * header mode from it and pushes records, export results and messages back.
 */
package com.pelvatix.citymall.app.wallet.details.list;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.wallet.DetailsRecordWrapper;

import java.util.Date;
import java.util.List;

public interface DetailsListView extends LoadView {
	/**
	 * toRefresh is true when the list holds a first-page load.
	 */
	void showRecords(List<DetailsRecordWrapper> recordGroups, boolean toRefresh);
	boolean isDateRangeSet();
	Date getBeginDate();
	Date getEndDate();
	void showExportSuccess(String email);
	void showToast3(String text);
	boolean isSummaryHeaderShown();
	void showExportEmptyError();
	String getSettleUnitId();
}
