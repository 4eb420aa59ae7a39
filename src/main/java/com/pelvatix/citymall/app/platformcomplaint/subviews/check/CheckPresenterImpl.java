/*
 * Drives the complaint-check screen by sending complaint requests through ComplainApi and a chat
 * request through UserMessageApi, then reporting each result to the attached CheckView. attachView
 * must be called first, because every request reads ids from the view or calls it on completion.
 * Each call builds a request object and sends it with the shared RxSchedulers transformer. All
 * calls but intervene unwrap the response with DataMapper. An ApiObserver then routes failures to
 * showError and successes to a view callback. Every result callback and every hide-loading helper
 * first checks view.isActive(), so results that arrive after the screen is gone are dropped.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.complain.CancelComplainReq;
import com.pelvatix.citymall.bean.complain.ComplainDetailResp;
import com.pelvatix.citymall.bean.complain.PlatformComplainDetailReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainStatusResp;
import com.pelvatix.citymall.bean.complain.PlatformInterventionReq;
import com.pelvatix.citymall.bean.complain.ReplyCustomerServiceReq;
import com.pelvatix.citymall.bean.message.StartIMReq;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ComplainApi;
import com.pelvatix.citymall.api.UserMessageApi;

import io.reactivex.disposables.Disposable;

public class CheckPresenterImpl implements CheckPresenter {

  /**
   * Set only by attachView and never cleared. Until then it is null, and any request method would
   * throw NullPointerException on its first use of view.
   */
  private CheckView view;

  /**
   * The hide helpers all do the same thing, one per request. They are declared to throw Exception
   * so they can be called from RxJava doFinally and doOnSubscribe lambdas, whose functional
   * interfaces allow checked exceptions.
   */
  private void hideCancelLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void showDetailLoading(Disposable disposable) throws Exception {
    if (view.isActive()) {
      view.showLoading2();
    }
  }

  private void hideDetailLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void hideLoadComplaintLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void showBillLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideStatusCancelLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void hideBillLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void showInterventionLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideInterventionLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void hideReplyLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void showMessageLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideMessageLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * Each call returns a new, unattached presenter.
   */
  public static CheckPresenterImpl newInstance() {
    return new CheckPresenterImpl();
  }

  /**
   * Fetches the current status of one complaint by id; refresh and loadBillComplaint call it. It
   * shows no loader itself, but hides the view's loader when the request ends, whether it
   * succeeds, fails or is disposed.
   */
  public void loadComplaintStatus(String complaintId) {
    PlatformComplainDetailReq param = new PlatformComplainDetailReq();
    param.setComplaintID(complaintId);
    BaseReq baseReq = new BaseReq();
    baseReq.setData(param);
    ComplainApi.service.getPlatformComplainStatus(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(() -> {
          hideLoadComplaintLoading();
        })
        .subscribe(new ApiObserver<PlatformComplainStatusResp>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showError(exception);
            }
          }

          @Override
          public void onSuccess(PlatformComplainStatusResp platformComplainStatusResp) {
            if (view.isActive()) {
              view.showComplaintStatus(platformComplainStatusResp);
            }
          }
        });
  }

  @Override
  public void intervene(String complaintId) {
    PlatformInterventionReq param = new PlatformInterventionReq();
    param.setComplaintID(complaintId);
    param.setSource(1);
    BaseReq<PlatformInterventionReq> baseReq = new BaseReq<>();
    baseReq.setData(param);
    ComplainApi.service.requestPlatformIntervention(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .doOnSubscribe(disposable -> {
          showInterventionLoading(disposable);
        })
        .doFinally(() -> {
          hideInterventionLoading();
        })
        .subscribe(new ApiObserver<BaseResp<Object>>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showError(exception);
            }
          }

          @Override
          public void onSuccess(BaseResp<Object> objectBaseResp) {
            if (view.isActive()) {
              view.showToast(objectBaseResp.getMessage());
              if (objectBaseResp.isSuccess()) {
                view.onInterventionSuccess();
              }
            }
          }
        });
  }

  /**
   * Reloads only the status, not the detail, for the complaint id the view currently holds.
   */
  @Override
  public void refresh() {
    loadComplaintStatus(view.getComplaintId());
  }

  /**
   * Sends cancelComplain with status 4. markResolved uses the same endpoint and request type with
   * status 3, and only the view callback differs.
   */
  @Override
  public void cancel() {
    CancelComplainReq param = new CancelComplainReq();
    param.setComplaintID(view.getComplaintId());
    param.setSource(1);
    param.setStatus(4);
    BaseReq baseReq = new BaseReq();
    baseReq.setData(param);
    ComplainApi.service.cancelComplain(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(() -> {
          hideCancelLoading();
        })
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showError(exception);
            }
          }

          @Override
          public void onSuccess(Object o) {
            if (view.isActive()) {
              view.onCancelled();
            }
          }
        });
  }

  /**
   * content is sent as given; nothing here checks it for null or empty.
   */
  @Override
  public void reply(String content) {
    ReplyCustomerServiceReq param = new ReplyCustomerServiceReq();
    param.setComplaintID(view.getComplaintId());
    param.setReply(content);
    param.setSource(1);
    BaseReq baseReq = new BaseReq();
    baseReq.setData(param);
    ComplainApi.service.replyCustomerService(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(() -> {
          hideReplyLoading();
        })
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showError(exception);
            }
          }

          @Override
          public void onSuccess(Object o) {
            if (view.isActive()) {
              view.onReplySuccess();
            }
          }
        });
  }

  /**
   * Loads the detail by the view's complaint id, showing the loader on subscribe and hiding it
   * when the stream ends.
   */
  @Override
  public void loadDetail() {
    PlatformComplainDetailReq param = new PlatformComplainDetailReq();
    param.setComplaintID(view.getComplaintId());
    BaseReq<PlatformComplainDetailReq> baseReq = new BaseReq<>();
    baseReq.setData(param);
    ComplainApi.service.getPlatformComplainDetail(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(disposable -> {
          showDetailLoading(disposable);
        })
        .doFinally(() -> {
          hideDetailLoading();
        })
        .subscribe(new ApiObserver<ComplainDetailResp>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showError(exception);
            }
          }

          @Override
          public void onSuccess(ComplainDetailResp complainDetailResp) {
            if (view.isActive()) {
              view.showComplaintDetail(complainDetailResp);
            }
          }
        });
  }

  /**
   * receiveId is passed through as the chat receiver and the receive and service type strings are
   * fixed. On success the returned message bean goes to openChat.
   */
  @Override
  public void startChat(String receiveId) {
    StartIMReq param = new StartIMReq();
    param.setReceiver(receiveId);
    param.setReceiveType("2");
    param.setServiceType("0");
    BaseReq<StartIMReq> baseReq = new BaseReq<>();
    baseReq.setData(param);
    UserMessageApi.service.startIm(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(disposable -> {
          showMessageLoading(disposable);
        })
        .doFinally(() -> {
          hideMessageLoading();
        })
        .subscribe(new ApiObserver<UserMessageBean>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showError(exception);
            }
          }

          @Override
          public void onSuccess(UserMessageBean userMessageBean) {
            if (view.isActive()) {
              view.openChat(userMessageBean);
            }
          }
        });
  }

  @Override
  public void markResolved() {
    CancelComplainReq param = new CancelComplainReq();
    param.setComplaintID(view.getComplaintId());
    param.setSource(1);
    param.setStatus(3);
    BaseReq baseReq = new BaseReq();
    baseReq.setData(param);
    ComplainApi.service.cancelComplain(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(() -> {
          hideStatusCancelLoading();
        })
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showError(exception);
            }
          }

          @Override
          public void onSuccess(Object o) {
            if (view.isActive()) {
              view.onResolved();
            }
          }
        });
  }

  @Override
  public void attachView(CheckView checkView) {
    this.view = checkView;
  }

  /**
   * Loads the complaint for a bill using both the view's bill id and its complaint id, sent as a
   * map request rather than a typed one.
   */
  @Override
  public void loadBillComplaint() {
    BaseMapReq baseMapReq = BaseMapReq.newBuilder()
        .put("billID", view.getBillId())
        .put("complaintID", view.getComplaintId())
        .create();
    ComplainApi.service.getComplainDetail(baseMapReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(disposable -> {
          showBillLoading(disposable);
        })
        .doFinally(() -> {
          hideBillLoading();
        })
        .subscribe(new ApiObserver<ComplainDetailResp>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showError(exception);
            }
          }

          @Override
          public void onSuccess(ComplainDetailResp complainDetailResp) {
            if (view.isActive()) {
              // On success this chains a second request: the status is fetched by the id in the
              // returned detail, not the view's id. The detail is shown at once without waiting
              // for it. Each request hides the loader when it ends, so the loader can disappear
              // before the status arrives.
              loadComplaintStatus(complainDetailResp.getId());
              view.showComplaintDetail(complainDetailResp);
            }
          }
        });
  }
}
