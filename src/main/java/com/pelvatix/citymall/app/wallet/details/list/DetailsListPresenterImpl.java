/*
 * Loads paged wallet detail records for a date window and settle unit taken from the view, and
 * also requests an export of the same window by email. Loaded records build up in a month-keyed
 * map across pages, and after each successful load the whole map is flattened into a
 * header-and-record list for the view. attachView must run before start, refresh, loadMore or
 * exportToEmail, since all of them read the view. start and refresh reset paging to page 1, and
 * loadMore goes on from the page after the last one returned.
 */
package com.pelvatix.citymall.app.wallet.details.list;

import android.text.TextUtils;
import android.util.SparseArray;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.wallet.DetailsExportReq;
import com.pelvatix.citymall.bean.wallet.DetailsExportResp;
import com.pelvatix.citymall.bean.wallet.DetailsListReq;
import com.pelvatix.citymall.bean.wallet.DetailsListResp;
import com.pelvatix.citymall.bean.wallet.DetailsRecordWrapper;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DetailsListPresenterImpl implements DetailsListPresenter {
    private DetailsListView view;
    /**
     * Keys are yyyyMM numbers; SparseArray keeps keys in ascending order, so the newest month sits
     * at the highest index.
     */
    private SparseArray<List<DetailsListResp.DetailsRecord>> recordsByMonth = new SparseArray<>();
    /**
     * Next page to request; set to 1 by start and refresh and moved forward after each successful
     * load.
     */
    private int pageNo;

    public DetailsListPresenterImpl() {
    }

    private void showExportLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideExportLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Shows the loading overlay only for loads that ask for it; the disposable is unused.
     */
    private void showListLoading(boolean show, Disposable disposable) throws Exception {
        if (show) {
            view.showLoading2();
        }
    }

    private void hideListLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public static DetailsListPresenterImpl newInstance() {
        return new DetailsListPresenterImpl();
    }

    // Groups the records by month (yyyyMM keys) and flattens them, newest month first,
    // under either one summary header or one header per month.
    private List<DetailsRecordWrapper> buildItems(List<DetailsListResp.DetailsRecord> records) {
        // Records are added to months already held from earlier pages, so later pages append to
        // existing month lists.
        for (DetailsListResp.DetailsRecord record : records) {
            // A record in month 5 of year Y gets key Y*100+5, for example 202405 when Y is 2024.
            final int time = Integer.parseInt(DateUtils.format(DateUtils.parseDate(record.getAccountTime()), "yyyyMM"));
            List<DetailsListResp.DetailsRecord> current = recordsByMonth.get(time);
            if (current == null) {
                current = new ArrayList<>();
                current.add(record);
                recordsByMonth.put(time, current);
            } else {
                current.add(record);
            }
        }

        final List<DetailsRecordWrapper> result = new ArrayList<>();
        // With the summary header on, one header covers the whole list: the full date range when
        // one is set, otherwise just the begin date's month.
        if (view.isSummaryHeaderShown()) {
            final String head;
            if (view.isDateRangeSet()) {
                head = DateUtils.format(view.getBeginDate(), "yyyy-MM-dd") + " - " + DateUtils.format(view.getEndDate(), "yyyy-MM-dd");
            } else {
                head = DateUtils.format(view.getBeginDate(), "yyyy-MM");
            }
            result.add(new DetailsRecordWrapper(true, head));
        }
        // Walking indices downward lists months from newest to oldest.
        for (int i = recordsByMonth.size() - 1; i >= 0; i--) {
            // Per-month headers appear only when there is no summary header.
            if (!view.isSummaryHeaderShown()) {
                result.add(new DetailsRecordWrapper(true, DateUtils.convertFormat(String.valueOf(recordsByMonth.keyAt(i)), "yyyyMM", "yyyy-MM")));
            }
            for (DetailsListResp.DetailsRecord record : recordsByMonth.valueAt(i)) {
                result.add(new DetailsRecordWrapper(record));
            }
        }

        return result;
    }

    /**
     * Returns null for null input; Calendar rolls month and year over, so the last day of a month
     * moves to the first of the next.
     */
    private Date nextDay(Date date) {
        if (date == null) {
            return null;
        }
        final Calendar x = Calendar.getInstance();
        x.setTime(date);
        x.add(Calendar.DAY_OF_MONTH, 1);
        return x.getTime();
    }

    @Override
    public void refresh() {
        pageNo = 1;
        // Passing false leaves the loading overlay off for pull-to-refresh reloads.
        loadRecords(false);
    }

    @Override
    public void loadMore() {
        // Requests whatever pageNo the last successful response left behind.
        loadRecords(false);
    }

    @Override
    public void exportToEmail(String email) {
        // Without a logged-in session the export ends silently, with no request and no message.
        if (!UserSession.isLoggedIn()) {
            return;
        }

        final UserBean userBean = CacheStore.getCurrentUser();

        DetailsExportReq req = new DetailsExportReq();
        req.setActionType(2);
        req.setEmail(email);
        req.setTypeCode("fnancialDetail");
        req.setUserID(userBean.getPurchaserUserID());
        // The bind-email flag is set only for a non-empty address; otherwise it keeps the
        // request's default.
        if (!TextUtils.isEmpty(email)) {
            req.setIsBindEmail(1);
        }

        final DetailsExportReq.FinancialParams fnancialDetail = new DetailsExportReq.FinancialParams();
        DetailsExportReq.Params params = new DetailsExportReq.Params();
        params.setFnancialDetail(fnancialDetail);
        req.setParams(params);

        // Without a chosen begin date, a 90-day range ending tomorrow is requested.
        Date end;
        if (view.getBeginDate() == null) {
            end = nextDay(new Date());
            fnancialDetail.setBeginTime(DateUtils.formatRequestTime(DateUtils.offsetDays(end, 90)));
        } else {
            fnancialDetail.setBeginTime(DateUtils.formatRequestTime(view.getBeginDate()));
            end = nextDay(view.getEndDate());
        }
        fnancialDetail.setEndTime(DateUtils.formatRequestTime(end));
        fnancialDetail.setGroupID(userBean.getPurchaserID());
        fnancialDetail.setSettleUnitID(view.getSettleUnitId());

        BaseReq<DetailsExportReq> base = new BaseReq<>();
        base.setData(req);

        // doFinally hides the overlay after both success and failure.
        WalletApi.service
                .exportWalletDetails(base)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showExportLoading)
                .doFinally(this::hideExportLoading)
                .subscribe(new ApiObserver<DetailsExportResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            // Two server error codes get their own messages; any other failure
                            // shows the server's message.
                            if ("00120112037".equals(e.getCode())) {
                                view.showExportEmptyError();
                            } else if ("00120112038".equals(e.getCode())) {
                                view.showToast3("当前没有可导出的数据");
                            } else {
                                view.showToast3(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(DetailsExportResp resp) {
                        if (view.isActive()) {
                            // A success response without an email address is still shown as a
                            // generic error toast.
                            if (!TextUtils.isEmpty(resp.getEmail())) {
                                view.showExportSuccess(resp.getEmail());
                            } else {
                                view.showToast3("噢，服务器暂时开了小差\n攻城狮正在全力抢修");
                            }
                        }
                    }
                });
    }

    @Override
    public void start() {
        pageNo = 1;
        // Only the first load shows the loading overlay.
        loadRecords(true);
    }

    @Override
    public void attachView(DetailsListView view) {
        // Rejects a null view, since every later step dereferences it.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    public void loadRecords(boolean showLoading) {
        // Uses the same date window as the export: a 90-day default when no begin date is chosen,
        // and the chosen end moved one day later otherwise.
        DetailsListReq req = new DetailsListReq();
        Date end;
        if (view.getBeginDate() == null) {
            end = nextDay(new Date());
            req.setBeginTime(DateUtils.formatRequestTime(DateUtils.offsetDays(end, 90)));
        } else {
            req.setBeginTime(DateUtils.formatRequestTime(view.getBeginDate()));
            end = nextDay(view.getEndDate());
        }
        req.setEndTime(DateUtils.formatRequestTime(end));
        req.setPageNo(pageNo);
        // Fixed page size of 20 records.
        req.setPageSize(20);
        req.setSettleUnitID(view.getSettleUnitId());
        BaseReq<DetailsListReq> base = new BaseReq<>();
        base.setData(req);

        WalletApi.service
                .getWalletDetails(base)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(x -> this.showListLoading(showLoading, x))
                .doFinally(this::hideListLoading)
                .subscribe(new ApiObserver<DetailsListResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(DetailsListResp resp) {
                        if (view.isActive()) {
                            if (pageNo == 1) {
                                // A first-page result replaces earlier months instead of adding to
                                // them.
                                recordsByMonth.clear();
                            }
                            // The list passed on holds every record gathered since the last
                            // first-page load, not only this page; the flag tells the view whether
                            // this was a first-page load.
                            view.showRecords(buildItems(resp.getRecords()), pageNo == 1);
                            // A response page number of 0 leaves pageNo unchanged.
                            if (resp.getPageNo() == 0) {
                                return;
                            }
                            // For example, a response for page 3 makes the next loadMore ask for
                            // page 4.
                            pageNo = resp.getPageNo() + 1;
                        }
                    }
                });
    }
}
