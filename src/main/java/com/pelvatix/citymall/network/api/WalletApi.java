/*
 * Sends wallet requests through WalletService.service: creating a settlement group, area lists,
 * bank-card image recognition, the card list, the wallet summary, document settlement and wallet
 * updates. Bodies are either a BaseReq-wrapped bean or a BaseMapReq of string fields. Several of
 * these read the purchaser ID from CacheStore's current user. createWalletGroup and settleDocument
 * compose applyWithMessageResult, and their observers receive a ResultWrapper; the rest compose
 * applyWithLoading. Every call is bound through AutoDispose to the observer's owner lifecycle
 * before the observer subscribes.
 */
package com.pelvatix.citymall.network.api;

import static com.uber.autodispose.AutoDispose.autoDisposable;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.AreaListReq;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;
import com.pelvatix.citymall.bean.wallet.WalletCardListResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ResultWrapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.network.service.WalletService;
import com.pelvatix.citymall.cache.CacheStore;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class WalletApi {

  public static void createWalletGroup(String groupName,
      ActivityObserver<ResultWrapper<Object>> observer) {
    // The group ID is the purchaser ID and the group type is "0", the same pair getWalletInfo
    // sends to read the summary.
    BaseMapReq body = BaseMapReq.newBuilder()
        .put("groupID", CacheStore.getCurrentUser().getPurchaserID())
        .put("groupName", groupName)
        .put("groupType", "0")
        .create();
    WalletService.service.createSettleUnit(body)
        .compose(RxSchedulers.applyWithMessageResult(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void listAreas(AreaListReq req, ActivityObserver<List<AreaBean>> observer) {
    WalletService.service.getAreaList(new BaseReq<>(req))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void recognizeBankCard(int type, String path,
      ActivityObserver<OcrImageResp> observer) {
    // Relative image paths are resolved against the image host
    final String prefix = "http://res.images.example/";
    // The card type integer is sent as its decimal string, for example 2 becomes "2".
    BaseMapReq body = BaseMapReq.newBuilder()
        .put("lpCardType", String.valueOf(type))
        .put("imageUrl", (path.toLowerCase().startsWith("http") ? path : prefix + path))
        .create();
    WalletService.service.getOcrImage(body)
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void listWalletCards(int page, ActivityObserver<WalletCardListResp> observer) {
    // The card statuses are sent as one comma-joined string, "1,2". The page number becomes a
    // string, and the page size is fixed at "20".
    BaseMapReq body = BaseMapReq.newBuilder()
        .put("flag", "1")
        .put("cardStatus", "1,2")
        .put("pageNo", String.valueOf(page))
        .put("pageSize", "20")
        .put("purchaserID", CacheStore.getCurrentUser().getPurchaserID())
        .create();
    WalletService.service.getWalletCards(body)
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void getWalletInfo(ActivityObserver<WalletInfo> observer) {
    // The group type "0" and the purchaser ID select the same group that createWalletGroup
    // creates.
    BaseMapReq body = BaseMapReq.newBuilder()
        .put("groupType", "0")
        .put("groupID", CacheStore.getCurrentUser().getPurchaserID())
        .create();
    WalletService.service.getWalletInfoSummary(body)
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void settleDocument(String billNo, String groupId,
      ActivityObserver<ResultWrapper<Object>> observer) {
    // The bill number is sent as docID and the group ID as settleUnitID, through the service's
    // unbindWalletCard call.
    BaseMapReq body = BaseMapReq.newBuilder()
        .put("docID", billNo)
        .put("settleUnitID", groupId)
        .create();
    WalletService.service.unbindWalletCard(body)
        .compose(RxSchedulers.applyWithMessageResult(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void updateWallet(WalletInfo info, ActivityObserver<Object> observer) {
    WalletService.service.updateWalletInfo(new BaseReq<>(info))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }
}
