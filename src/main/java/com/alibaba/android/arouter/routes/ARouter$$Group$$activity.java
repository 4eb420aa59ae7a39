/*
 * Registers screen routes under the group "activity": each call to loadInto puts one RouteMeta per
 * path string into a map the caller supplies. Each RouteMeta ties the path to a concrete Activity
 * class and repeats the path in lowercase. It also names the group, may carry a map from argument
 * key to an integer type code, and ends with a priority and a final int extra. The class keeps no
 * state between calls and only writes into the supplied map, so loadInto must have run on a map
 * before any of these paths can be found in it. Calling it again builds fresh RouteMeta objects
 * and parameter maps and replaces earlier values stored under the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.citymall.app.aptitude.goods.GoodsAptitudeActivity;
import com.pelvatix.citymall.app.billmanage.BillListActivity;
import com.pelvatix.citymall.app.billmanage.log.BillLogActivity;
import com.pelvatix.citymall.app.billmanage.subviews.BillInfoActivity;
import com.pelvatix.citymall.app.billmanage.subviews.billpdf.BillPDFActivity;
import com.pelvatix.citymall.app.collect.CollectActivity;
import com.pelvatix.citymall.app.collect.search.CollectSearchActivity;
import com.pelvatix.citymall.app.demand.ProductDemandActivity;
import com.pelvatix.citymall.app.demand.add.DemandAddActivity;
import com.pelvatix.citymall.app.demand.add.next.DemandAddNextActivity;
import com.pelvatix.citymall.app.demand.list.DemandListActivity;
import com.pelvatix.citymall.app.demand.list.detail.DemandListDetailActivity;
import com.pelvatix.citymall.app.depositmanager.DepositManagerActivity;
import com.pelvatix.citymall.app.depositmanager.subviews.HistoryDetail.HistoryDetailActivity;
import com.pelvatix.citymall.app.depositmanager.subviews.HistoryList.HistoryListActivity;
import com.pelvatix.citymall.app.depositmanager.subviews.ReturnDeposit.ReturnDepositActivity;
import com.pelvatix.citymall.app.discount.DiscountActivity;
import com.pelvatix.citymall.app.discount.DiscountHistoryActivity;
import com.pelvatix.citymall.app.groupinfo.ChangGroupInfoActivity;
import com.pelvatix.citymall.app.groupinfo.GroupInfoActivity;
import com.pelvatix.citymall.app.groupinfo.subviews.BusinessLicenseActivity;
import com.pelvatix.citymall.app.groupinfo.subviews.FrontImgActivity;
import com.pelvatix.citymall.app.groupinfo.subviews.OtherLicensesActivity;
import com.pelvatix.citymall.app.invoice.detail.InvoiceDetailActivity;
import com.pelvatix.citymall.app.invoice.detail.order.RelevanceOrderActivity;
import com.pelvatix.citymall.app.invoice.detail.shop.RelevanceShopActivity;
import com.pelvatix.citymall.app.invoice.entry.InvoiceEntryActivity;
import com.pelvatix.citymall.app.invoice.input.InvoiceInputActivity;
import com.pelvatix.citymall.app.invoice.select.order.SelectOrderActivity;
import com.pelvatix.citymall.app.invoice.select.shop.SelectShopActivity;
import com.pelvatix.citymall.app.invoice.select.supplier.SelectSupplierActivity;
import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.app.main.cart.CartActivity;
import com.pelvatix.citymall.app.main.cart.confirm.OrderConfirmActivity;
import com.pelvatix.citymall.app.main.cart.confirm.list.ProductListActivity;
import com.pelvatix.citymall.app.main.cart.confirm.pay.H5PayActivity;
import com.pelvatix.citymall.app.main.cart.confirm.pay.PayActivity;
import com.pelvatix.citymall.app.main.cart.confirm.pay.PayQRCodeActivity;
import com.pelvatix.citymall.app.main.cart.confirm.remark.OrderRemarkActivity;
import com.pelvatix.citymall.app.main.cart.confirm.success.CommitSuccessActivity;
import com.pelvatix.citymall.app.main.cart.confirm.unusual.UnusualProductActivity;
import com.pelvatix.citymall.app.main.category.cookDetail.CookDetailActivity;
import com.pelvatix.citymall.app.main.category.productDetail.DepositProductDetailActivity;
import com.pelvatix.citymall.app.main.category.productDetail.ProductDetailActivity;
import com.pelvatix.citymall.app.main.category.productList.CategoryProductListActivity;
import com.pelvatix.citymall.app.main.category.productListForOrder.ProductListForOrderActivity;
import com.pelvatix.citymall.app.main.home.lastorder.LastOrderActivity;
import com.pelvatix.citymall.app.main.home.ownhall.OwnHallActivity;
import com.pelvatix.citymall.app.main.home.scan.CustomScannerActivity;
import com.pelvatix.citymall.app.main.home.union.UnionActivity;
import com.pelvatix.citymall.app.marketprice.MarketPriceActivity;
import com.pelvatix.citymall.app.message.MessageActivity;
import com.pelvatix.citymall.app.message.chat.ChatActivity;
import com.pelvatix.citymall.app.message.list.MessageListActivity;
import com.pelvatix.citymall.app.message.noticedetail.MessageNoticeDetailActivity;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.app.order.add.OrderActionAddActivity;
import com.pelvatix.citymall.app.order.add.success.OrderActionAddSuccessActivity;
import com.pelvatix.citymall.app.order.afterSales.audit.AuditActivity;
import com.pelvatix.citymall.app.order.afterSales.detailsList.DetailsListActivity;
import com.pelvatix.citymall.app.order.afterSales.detailsShow.DetailsShowActivity;
import com.pelvatix.citymall.app.order.afterSales.entry.EntryActivity;
import com.pelvatix.citymall.app.order.afterSales.negotiationHistory.NegotiationHistoryActivity;
import com.pelvatix.citymall.app.order.afterSales.operation.OperationActivity;
import com.pelvatix.citymall.app.order.afterSales.orderList.OrderListActivity;
import com.pelvatix.citymall.app.order.confirm.OrderActionConfirmActivity;
import com.pelvatix.citymall.app.order.detail.OrderDetailActivity;
import com.pelvatix.citymall.app.order.inspection.detail.InspectionDetailActivity;
import com.pelvatix.citymall.app.order.inspection.list.InspectionListActivity;
import com.pelvatix.citymall.app.order.inspection.upload.InspectionUploadActivity;
import com.pelvatix.citymall.app.order.reject.OrderRejectActivity;
import com.pelvatix.citymall.app.order.search.OrderSearchActivity;
import com.pelvatix.citymall.app.order.trail.OrderTrailActivity;
import com.pelvatix.citymall.app.paymanage.PayManageActivity;
import com.pelvatix.citymall.app.paymanage.account.PayAccountManageActivity;
import com.pelvatix.citymall.app.paymanage.method.PayMethodManageActivity;
import com.pelvatix.citymall.app.platformcomplaint.PlatformComplainActivity;
import com.pelvatix.citymall.app.platformcomplaint.subviews.add.AddActivity;
import com.pelvatix.citymall.app.platformcomplaint.subviews.add.AddSuccessActivity;
import com.pelvatix.citymall.app.platformcomplaint.subviews.check.CheckActivity;
import com.pelvatix.citymall.app.platformcomplaint.subviews.check.history.HistoryActivity;
import com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct.SelectProductActivity;
import com.pelvatix.citymall.app.pricemanager.PriceManagerActivity;
import com.pelvatix.citymall.app.pricemanager.goods.detail.GoodsPriceDetailActivity;
import com.pelvatix.citymall.app.pricemanager.quotation.detail.QuotationDetailActivity;
import com.pelvatix.citymall.app.pricemanager.search.PriceManagerSearchActivity;
import com.pelvatix.citymall.app.purchase.PurchaseActivity;
import com.pelvatix.citymall.app.purchase.copy.CopyActivity;
import com.pelvatix.citymall.app.purchase.edit.PurchaseEditActivity;
import com.pelvatix.citymall.app.purchase.search.PurchaseSearchActivity;
import com.pelvatix.citymall.app.search.SimpleSearchActivity;
import com.pelvatix.citymall.app.setting.SettingActivity;
import com.pelvatix.citymall.app.setting.accountmanager.AccountManagerActivity;
import com.pelvatix.citymall.app.setting.accountmanager.changepwd.ChangePwdActivity;
import com.pelvatix.citymall.app.setting.accountmanager.third.ThirdAccountActivity;
import com.pelvatix.citymall.app.setting.accountmanager.unbindgroup.UnbindGroupActivity;
import com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount.UnbindMainAccountActivity;
import com.pelvatix.citymall.app.setting.associatesupplyergroup.AssociateSupplyerGroupActivity;
import com.pelvatix.citymall.app.setting.feedback.FeedbackActivity;
import com.pelvatix.citymall.app.setting.feedback.subviews.add.AddFeedbackActivity;
import com.pelvatix.citymall.app.setting.feedback.subviews.check.CheckFeedbackActivity;
import com.pelvatix.citymall.app.setting.feedbackcomplaint.FeedbackComplaintActivity;
import com.pelvatix.citymall.app.setting.group.GroupSettingActivity;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views.SearchActivity;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views.SearchResultActivity;
import com.pelvatix.citymall.app.shopmanager.ShopManagerActivity;
import com.pelvatix.citymall.app.shopmanager.edit.ShopManagerEditActivity;
import com.pelvatix.citymall.app.shopmanager.edit.staff.SelectStaffActivity;
import com.pelvatix.citymall.app.shopmanager.map.MapActivity;
import com.pelvatix.citymall.app.shopmanager.search.ShopManagerSearchActivity;
import com.pelvatix.citymall.app.shopmanager.stall.StallDetailActivity;
import com.pelvatix.citymall.app.shopmanager.stall.StallManageActivity;
import com.pelvatix.citymall.app.simple.SimpleListActivity;
import com.pelvatix.citymall.app.staffmanager.StaffManagerActivity;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.app.staffmanager.edit.role.SelectRoleActivity;
import com.pelvatix.citymall.app.staffmanager.edit.role.permission.RolePermissionActivity;
import com.pelvatix.citymall.app.staffmanager.search.StaffManagerSearchActivity;
import com.pelvatix.citymall.app.submit.SubmitSuccessActivity;
import com.pelvatix.citymall.app.suppplier.apply.SupplierApplyActivity;
import com.pelvatix.citymall.app.suppplier.invite.SupplierInviteActivity;
import com.pelvatix.citymall.app.suppplier.my.SupplierListActivity;
import com.pelvatix.citymall.app.suppplier.my.detail.SupplierDetailActivity;
import com.pelvatix.citymall.app.suppplier.my.detail.addshop.SupplierAddShopActivity;
import com.pelvatix.citymall.app.suppplier.my.detail.info.SupplierDetailInfoActivity;
import com.pelvatix.citymall.app.suppplier.my.detail.verification.SupplierVerificationActivity;
import com.pelvatix.citymall.app.suppplier.newsign.NewSignSupplierActivity;
import com.pelvatix.citymall.app.suppplier.status.SupplierStatusActivity;
import com.pelvatix.citymall.app.user.find.FindPasswordActivity;
import com.pelvatix.citymall.app.user.login.LoginActivity;
import com.pelvatix.citymall.app.user.login.bind.BindActivity;
import com.pelvatix.citymall.app.user.register.RegisterActivity;
import com.pelvatix.citymall.app.wallet.WalletActivity;
import com.pelvatix.citymall.app.wallet.account.auth.AuthAccountActivity;
import com.pelvatix.citymall.app.wallet.account.my.MyAccountActivity;
import com.pelvatix.citymall.app.wallet.banklist.BankListActivity;
import com.pelvatix.citymall.app.wallet.card.CardDetailActivity;
import com.pelvatix.citymall.app.wallet.card.dealdetail.CardDealDetailActivity;
import com.pelvatix.citymall.app.wallet.card.dealdetail.CardDealDetailListActivity;
import com.pelvatix.citymall.app.wallet.card.resetpwd.CardResetPwdActivity;
import com.pelvatix.citymall.app.wallet.recharge.RechargeActivity;
import com.pelvatix.citymall.app.wallet.withdraw.WithdrawActivity;
import com.pelvatix.citymall.app.warehousemanager.WarehouseIntroduceActivity;
import com.pelvatix.citymall.app.warehousemanager.WarehouseManagerActivity;
import com.pelvatix.citymall.app.warehousemanager.WarehouseStartActivity;
import com.pelvatix.citymall.app.warehousemanager.add.SelectWarehouseShopActivity;
import com.pelvatix.citymall.app.warehousemanager.balanceform.BalanceDetailActivity;
import com.pelvatix.citymall.app.warehousemanager.balanceform.BalanceFormActivity;
import com.pelvatix.citymall.app.warehousemanager.detail.WarehouseDetailActivity;
import com.pelvatix.citymall.app.warehousemanager.detail.shop.WarehouseDetailShopActivity;
import com.pelvatix.citymall.app.warehousemanager.invite.InviteWarehouseActivity;
import com.pelvatix.citymall.app.warehousemanager.invite.shop.InviteWarehouseShopActivity;
import com.pelvatix.citymall.app.warehousemanager.myapply.MyWarehouseApplyActivity;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.MyWarehouseActivity;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.MyWarehouseDetailActivity;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.manager.ManagerWarehouseShopActivity;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail.MyWarehouseShopDetailActivity;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist.ShowPayListActivity;
import com.pelvatix.citymall.app.warehousemanager.newsign.NewSignWarehouseActivity;
import com.pelvatix.citymall.app.warehousemanager.outofstockform.OutofStockFormActivity;
import com.pelvatix.citymall.app.warehousemanager.productmanager.WarehouseProductActivity;
import com.pelvatix.citymall.app.warehousemanager.recommend.WarehouseRecommendActivity;
import com.pelvatix.citymall.app.warehousemanager.stock.StockQueryActivity;
import com.pelvatix.citymall.app.warehousemanager.stock.StockQueryDetailActivity;
import com.pelvatix.citymall.app.warehousemanager.stockalert.StockAlertActivity;
import com.pelvatix.citymall.app.warehousemanager.stocklogcat.StockLogcatQueryActivity;
import com.pelvatix.citymall.app.warehousemanager.warehousebill.WarehouseBillListActivity;
import com.pelvatix.citymall.app.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup with a single method and declares no fields or constructor, so every
 * instance behaves the same. Each parameter map below is an anonymous HashMap subclass created
 * inside an instance method. Each such map therefore holds a hidden reference to the
 * ARouter$$Group$$activity instance that built it, and that instance stays reachable while any of
 * those maps does.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Returns nothing and works only through the atlas argument. A null atlas throws
   * NullPointerException at the first put, before any entry is written. Otherwise entries already
   * in the map are kept, except that Map.put replaces the value for any key equal to a path below.
   * All 173 puts use RouteType.ACTIVITY, group "activity" and priority -1. The routes therefore
   * differ only in key, target class, parameter map and final extra.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's original casing, and the third argument repeats it in
    // lowercase; here the two match because the path has no capitals. A null parameter map marks a
    // route that declares no typed arguments. The final argument, 1, has only its lowest bit set.
    atlas.put("/activity/account/manager", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/activity/account/manager", "activity", null, -1, 1));
    // The final extra here is -2147483648, which is Integer.MIN_VALUE: only the sign bit is set
    // and bit 0 is clear. Every extra in this method is either this value or 1. Code that masks
    // the extra with 1 sees bit 0 set on the line above and clear here, and a test of extra > 0
    // splits the entries into the same two sets.
    atlas.put("/activity/account/third", RouteMeta.build(RouteType.ACTIVITY, ThirdAccountActivity.class, "/activity/account/third", "activity", null, -1, -2147483648));
    // The key and the stored path differ here for the first time: the key is
    // "/activity/afterSales/check" and the path is "/activity/aftersales/check". HashMap lookup is
    // case-sensitive, so only the camelCase key finds this entry in the atlas. The key ends in
    // check while the target is AuditActivity, so only this line links the two.
    atlas.put("/activity/afterSales/check", RouteMeta.build(RouteType.ACTIVITY, AuditActivity.class, "/activity/aftersales/check", "activity", null, -1, -2147483648));
    // The parameter map is an anonymous HashMap subclass whose instance initializer runs the puts,
    // giving two keys: "parcelable" with code 10 and "serializable" with code 9. A code belongs to
    // a key within one route only, and the same key name can carry a different code on another
    // path. HashMap does not keep insertion order, so the order of the puts inside the braces has
    // no effect.
    atlas.put("/activity/afterSales/details/select", RouteMeta.build(RouteType.ACTIVITY, DetailsListActivity.class, "/activity/aftersales/details/select", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); put("serializable", 9); }}, -1, -2147483648));
    // Declares "asNo" with code 0 and "object" with code 8. Code 0 appears in this method only
    // three times: here, for "object3" on the manage/account route and for "isChecked" on
    // manage/method. Any change tied to that code touches just those routes.
    atlas.put("/activity/afterSales/details/show", RouteMeta.build(RouteType.ACTIVITY, DetailsShowActivity.class, "/activity/aftersales/details/show", "activity", new HashMap<String, Integer>() {{put("asNo", 0); put("object", 8); }}, -1, -2147483648));
    // Like many routes from here on, this one declares a single key, "parcelable", with code 10.
    // Each anonymous map is a distinct class and a new object on every loadInto call. No two
    // RouteMeta instances share a parameter map, so editing one route's argument set cannot change
    // another's.
    atlas.put("/activity/afterSales/entry", RouteMeta.build(RouteType.ACTIVITY, EntryActivity.class, "/activity/aftersales/entry", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/afterSales/negotiationHistory", RouteMeta.build(RouteType.ACTIVITY, NegotiationHistoryActivity.class, "/activity/aftersales/negotiationhistory", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // Code 3 first appears here, for "type". In this method code 3 also goes with "object" on
    // group/info, user/collect/search and user/priceManager/search, with "source" on
    // mine/bill/detail and with "position" on shop/stall/detail.
    atlas.put("/activity/afterSales/operation", RouteMeta.build(RouteType.ACTIVITY, OperationActivity.class, "/activity/aftersales/operation", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); put("type", 3); }}, -1, -2147483648));
    // Apart from its argument map, this entry differs from its afterSales neighbours only in its
    // final extra: it carries 1 where they carry Integer.MIN_VALUE. The extra is set per route and
    // does not follow a shared path prefix.
    atlas.put("/activity/afterSales/order/list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/activity/aftersales/order/list", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/aptitude/goods", RouteMeta.build(RouteType.ACTIVITY, GoodsAptitudeActivity.class, "/activity/aptitude/goods", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // The key segment productList is stored in the path as productlist. Lookups in the atlas must
    // use the camelCase spelling shown in the key.
    atlas.put("/activity/category/productList", RouteMeta.build(RouteType.ACTIVITY, CategoryProductListActivity.class, "/activity/category/productlist", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // The four change/group/info routes share a prefix but map to four different classes, each
    // with its own "parcelable" map using code 10. The shared prefix is only part of each string
    // key and creates no parent-child link between these entries in the map.
    atlas.put("/activity/change/group/info", RouteMeta.build(RouteType.ACTIVITY, ChangGroupInfoActivity.class, "/activity/change/group/info", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/change/group/info/business/license", RouteMeta.build(RouteType.ACTIVITY, BusinessLicenseActivity.class, "/activity/change/group/info/business/license", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/change/group/info/frontimg", RouteMeta.build(RouteType.ACTIVITY, FrontImgActivity.class, "/activity/change/group/info/frontimg", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/change/group/info/other/license", RouteMeta.build(RouteType.ACTIVITY, OtherLicensesActivity.class, "/activity/change/group/info/other/license", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // The key ends in phone, while the target is UnbindMainAccountActivity from the
    // unbindmainaccount package. Only this line ties the path to that class, so moving or renaming
    // the class means changing this class literal.
    atlas.put("/activity/change/group/phone", RouteMeta.build(RouteType.ACTIVITY, UnbindMainAccountActivity.class, "/activity/change/group/phone", "activity", null, -1, -2147483648));
    atlas.put("/activity/change/group/pwd", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/activity/change/group/pwd", "activity", null, -1, -2147483648));
    // This is the only route in this method whose argument uses code 4; its key is "object", the
    // same name that other routes pair with 8 or 3.
    atlas.put("/activity/cook/detail", RouteMeta.build(RouteType.ACTIVITY, CookDetailActivity.class, "/activity/cook/detail", "activity", new HashMap<String, Integer>() {{put("object", 4); }}, -1, -2147483648));
    // The deposit manager root carries extra 1, while the history, history detail and return
    // routes under the same prefix carry Integer.MIN_VALUE.
    atlas.put("/activity/deposit/manager", RouteMeta.build(RouteType.ACTIVITY, DepositManagerActivity.class, "/activity/deposit/manager", "activity", null, -1, 1));
    // The key and the stored path both contain two slashes in a row. Map.get compares whole
    // strings, so only this exact spelling finds the entry; "/activity/deposit/manager/history"
    // with a single slash matches no key in this method.
    atlas.put("/activity/deposit/manager//history", RouteMeta.build(RouteType.ACTIVITY, HistoryListActivity.class, "/activity/deposit/manager//history", "activity", null, -1, -2147483648));
    // Same doubled slash followed by /detail; this route takes a single "parcelable" argument with
    // code 10, unlike the history list above, which takes none.
    atlas.put("/activity/deposit/manager//history/detail", RouteMeta.build(RouteType.ACTIVITY, HistoryDetailActivity.class, "/activity/deposit/manager//history/detail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/deposit/manager/return", RouteMeta.build(RouteType.ACTIVITY, ReturnDepositActivity.class, "/activity/deposit/manager/return", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // No argument map and extra Integer.MIN_VALUE; the next line, whose key ends in unused,
    // targets DiscountActivity and carries extra 1 instead.
    atlas.put("/activity/discount/history", RouteMeta.build(RouteType.ACTIVITY, DiscountHistoryActivity.class, "/activity/discount/history", "activity", null, -1, -2147483648));
    atlas.put("/activity/discount/unused", RouteMeta.build(RouteType.ACTIVITY, DiscountActivity.class, "/activity/discount/unused", "activity", null, -1, 1));
    // The feedback/setting root carries extra 1, while its add and check routes below carry
    // Integer.MIN_VALUE. A maintainer adding a sibling route has to choose the extra explicitly.
    atlas.put("/activity/feedback/setting", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/activity/feedback/setting", "activity", null, -1, 1));
    atlas.put("/activity/feedback/setting/add", RouteMeta.build(RouteType.ACTIVITY, AddFeedbackActivity.class, "/activity/feedback/setting/add", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // Declares "object" with code 8; the next entry uses the same key name with code 3, so each
    // argument name must be read together with its route.
    atlas.put("/activity/feedback/setting/check", RouteMeta.build(RouteType.ACTIVITY, CheckFeedbackActivity.class, "/activity/feedback/setting/check", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    // The group/info route pairs "object" with code 3 and extra 1. Compared with the line above,
    // the name "object" carries no fixed meaning across routes.
    atlas.put("/activity/group/info", RouteMeta.build(RouteType.ACTIVITY, GroupInfoActivity.class, "/activity/group/info", "activity", new HashMap<String, Integer>() {{put("object", 3); }}, -1, 1));
    // Declares "object" with code 8 and extra 1, the same shape as several wallet and warehouse
    // routes further down.
    atlas.put("/activity/h5/pay", RouteMeta.build(RouteType.ACTIVITY, H5PayActivity.class, "/activity/h5/pay", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, 1));
    atlas.put("/activity/home/cart", RouteMeta.build(RouteType.ACTIVITY, CartActivity.class, "/activity/home/cart", "activity", null, -1, 1));
    // The home/main route takes a "parcelable" argument with code 10 and extra Integer.MIN_VALUE,
    // while the cart route just above carries extra 1 and no arguments.
    atlas.put("/activity/home/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/home/main", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // The key segment lastOrder is stored as lastorder in the path; selfHall on the line after
    // next likewise becomes selfhall, and its target class is OwnHallActivity.
    atlas.put("/activity/home/main/lastOrder", RouteMeta.build(RouteType.ACTIVITY, LastOrderActivity.class, "/activity/home/main/lastorder", "activity", null, -1, 1));
    atlas.put("/activity/home/main/scan", RouteMeta.build(RouteType.ACTIVITY, CustomScannerActivity.class, "/activity/home/main/scan", "activity", null, -1, -2147483648));
    atlas.put("/activity/home/main/selfHall", RouteMeta.build(RouteType.ACTIVITY, OwnHallActivity.class, "/activity/home/main/selfhall", "activity", null, -1, -2147483648));
    atlas.put("/activity/home/main/union", RouteMeta.build(RouteType.ACTIVITY, UnionActivity.class, "/activity/home/main/union", "activity", null, -1, -2147483648));
    // Single argument "object" with code 8. The inspection list route on the next line has no
    // argument map, so a caller passing extras to it has no declared keys to match.
    atlas.put("/activity/inspection/detail", RouteMeta.build(RouteType.ACTIVITY, InspectionDetailActivity.class, "/activity/inspection/detail", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    atlas.put("/activity/inspection/list", RouteMeta.build(RouteType.ACTIVITY, InspectionListActivity.class, "/activity/inspection/list", "activity", null, -1, -2147483648));
    atlas.put("/activity/invoice/detail", RouteMeta.build(RouteType.ACTIVITY, InvoiceDetailActivity.class, "/activity/invoice/detail", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    // This is the only use of code 7 in this method, for "object1", while "object0" on the same
    // route uses 8. Each key appears once within a map; a second put of the same key inside these
    // braces would keep only the later code.
    atlas.put("/activity/invoice/detail/order", RouteMeta.build(RouteType.ACTIVITY, RelevanceOrderActivity.class, "/activity/invoice/detail/order", "activity", new HashMap<String, Integer>() {{put("object1", 7); put("object0", 8); }}, -1, -2147483648));
    atlas.put("/activity/invoice/detail/shop", RouteMeta.build(RouteType.ACTIVITY, RelevanceShopActivity.class, "/activity/invoice/detail/shop", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    // The invoice/entry root has no arguments and extra 1, while every other invoice route here
    // carries Integer.MIN_VALUE.
    atlas.put("/activity/invoice/entry", RouteMeta.build(RouteType.ACTIVITY, InvoiceEntryActivity.class, "/activity/invoice/entry", "activity", null, -1, 1));
    atlas.put("/activity/invoice/input", RouteMeta.build(RouteType.ACTIVITY, InvoiceInputActivity.class, "/activity/invoice/input", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/invoice/select/order", RouteMeta.build(RouteType.ACTIVITY, SelectOrderActivity.class, "/activity/invoice/select/order", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/invoice/select/shop", RouteMeta.build(RouteType.ACTIVITY, SelectShopActivity.class, "/activity/invoice/select/shop", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // The simple name SelectSupplierActivity here refers to the class imported from the
    // invoice.select.supplier package. A class with the same simple name from another package
    // appears further down under its full name.
    atlas.put("/activity/invoice/select/supplier", RouteMeta.build(RouteType.ACTIVITY, SelectSupplierActivity.class, "/activity/invoice/select/supplier", "activity", null, -1, -2147483648));
    // This is the largest set of numbered keys: object0, object1 and object2 with code 8, and
    // object3 with code 0. The initializer puts them in the order 2, 1, 0, 3, which has no effect
    // because HashMap lookup is by key.
    atlas.put("/activity/manage/account", RouteMeta.build(RouteType.ACTIVITY, PayAccountManageActivity.class, "/activity/manage/account", "activity", new HashMap<String, Integer>() {{put("object2", 8); put("object1", 8); put("object0", 8); put("object3", 0); }}, -1, 1));
    // Here "parcelable" carries code 9, while most routes give that key code 10. The same pairing
    // with 9 appears on order/confirm/unusual, shop/stall/detail and user/purchase/edit, so the
    // key name alone does not fix the code.
    atlas.put("/activity/manage/method", RouteMeta.build(RouteType.ACTIVITY, PayMethodManageActivity.class, "/activity/manage/method", "activity", new HashMap<String, Integer>() {{put("parcelable", 9); put("isChecked", 0); }}, -1, 1));
    atlas.put("/activity/market/price", RouteMeta.build(RouteType.ACTIVITY, MarketPriceActivity.class, "/activity/market/price", "activity", null, -1, 1));
    // The key "/activity/message" is also the start of the three keys after it, but each is a
    // separate string with its own target; all four carry extra 1.
    atlas.put("/activity/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/activity/message", "activity", null, -1, 1));
    atlas.put("/activity/message/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/activity/message/chat", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/message/detail", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/activity/message/detail", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, 1));
    atlas.put("/activity/message/noticeDetail", RouteMeta.build(RouteType.ACTIVITY, MessageNoticeDetailActivity.class, "/activity/message/noticedetail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // The key ends in a slash, and no entry without it exists, so a lookup for
    // "/activity/mine/bill" finds nothing in this map. The stored path keeps the same trailing
    // slash.
    atlas.put("/activity/mine/bill/", RouteMeta.build(RouteType.ACTIVITY, BillListActivity.class, "/activity/mine/bill/", "activity", null, -1, 1));
    // Two arguments, "id" with code 8 and "source" with code 3, with extra Integer.MIN_VALUE,
    // unlike the bill list above, which carries 1.
    atlas.put("/activity/mine/bill/detail", RouteMeta.build(RouteType.ACTIVITY, BillInfoActivity.class, "/activity/mine/bill/detail", "activity", new HashMap<String, Integer>() {{put("id", 8); put("source", 3); }}, -1, -2147483648));
    atlas.put("/activity/mine/bill/detail/pdf", RouteMeta.build(RouteType.ACTIVITY, BillPDFActivity.class, "/activity/mine/bill/detail/pdf", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    atlas.put("/activity/mine/bill/log", RouteMeta.build(RouteType.ACTIVITY, BillLogActivity.class, "/activity/mine/bill/log", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // The key segment commitSuccess is stored as commitsuccess; this route and the four
    // order/confirm routes after it all carry extra 1.
    atlas.put("/activity/order/commitSuccess", RouteMeta.build(RouteType.ACTIVITY, CommitSuccessActivity.class, "/activity/order/commitsuccess", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/order/confirm", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/activity/order/confirm", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/order/confirm/productList", RouteMeta.build(RouteType.ACTIVITY, ProductListActivity.class, "/activity/order/confirm/productlist", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // Two numbered keys, object1 and object0, both with code 8. Compare with invoice/detail/order,
    // where object1 carries 7.
    atlas.put("/activity/order/confirm/remark", RouteMeta.build(RouteType.ACTIVITY, OrderRemarkActivity.class, "/activity/order/confirm/remark", "activity", new HashMap<String, Integer>() {{put("object1", 8); put("object0", 8); }}, -1, 1));
    // Two arguments, "parcelable" and "cart", both with code 9.
    atlas.put("/activity/order/confirm/unusual", RouteMeta.build(RouteType.ACTIVITY, UnusualProductActivity.class, "/activity/order/confirm/unusual", "activity", new HashMap<String, Integer>() {{put("parcelable", 9); put("cart", 9); }}, -1, 1));
    // Three arguments: "detail" and "complain" with code 10 and "list" with code 9. The key reads
    // detail/log while the target is OrderTrailActivity, and the extra is Integer.MIN_VALUE.
    atlas.put("/activity/order/detail/log", RouteMeta.build(RouteType.ACTIVITY, OrderTrailActivity.class, "/activity/order/detail/log", "activity", new HashMap<String, Integer>() {{put("detail", 10); put("complain", 10); put("list", 9); }}, -1, -2147483648));
    atlas.put("/activity/order/info/add/commitSuccess", RouteMeta.build(RouteType.ACTIVITY, OrderActionAddSuccessActivity.class, "/activity/order/info/add/commitsuccess", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // Two arguments, "parcelable" with 10 and "list" with 9, and extra Integer.MIN_VALUE. The
    // commit-success route on the line above, under the same prefix, carries 1.
    atlas.put("/activity/order/info/add/confirm", RouteMeta.build(RouteType.ACTIVITY, OrderActionAddActivity.class, "/activity/order/info/add/confirm", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); put("list", 9); }}, -1, -2147483648));
    atlas.put("/activity/order/info/confirm", RouteMeta.build(RouteType.ACTIVITY, OrderActionConfirmActivity.class, "/activity/order/info/confirm", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/order/info/reject", RouteMeta.build(RouteType.ACTIVITY, OrderRejectActivity.class, "/activity/order/info/reject", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // Single argument "serializable" with code 9 and extra 1. The detail route below instead
    // declares "flag" and "id", both with code 8.
    atlas.put("/activity/order/main", RouteMeta.build(RouteType.ACTIVITY, OrderMainActivity.class, "/activity/order/main", "activity", new HashMap<String, Integer>() {{put("serializable", 9); }}, -1, 1));
    atlas.put("/activity/order/main/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/activity/order/main/detail", "activity", new HashMap<String, Integer>() {{put("flag", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity/order/pay", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/activity/order/pay", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // Declares the key "bundle" with code 10. The same key and code appear on user/shop/edit and
    // on the final web route.
    atlas.put("/activity/order/search", RouteMeta.build(RouteType.ACTIVITY, OrderSearchActivity.class, "/activity/order/search", "activity", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/activity/order/upload/inspection", RouteMeta.build(RouteType.ACTIVITY, InspectionUploadActivity.class, "/activity/order/upload/inspection", "activity", null, -1, 1));
    atlas.put("/activity/pay/manage", RouteMeta.build(RouteType.ACTIVITY, PayManageActivity.class, "/activity/pay/manage", "activity", null, -1, 1));
    // The pay/qrcode route carries Integer.MIN_VALUE, while order/pay and pay/manage above carry
    // 1.
    atlas.put("/activity/pay/qrcode", RouteMeta.build(RouteType.ACTIVITY, PayQRCodeActivity.class, "/activity/pay/qrcode", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/product/depositProductDetail", RouteMeta.build(RouteType.ACTIVITY, DepositProductDetailActivity.class, "/activity/product/depositproductdetail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/product/list/order", RouteMeta.build(RouteType.ACTIVITY, ProductListForOrderActivity.class, "/activity/product/list/order", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // Key productDetail, stored path productdetail; the deposit product detail route two lines up
    // follows the same lowercasing rule.
    atlas.put("/activity/product/productDetail", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/activity/product/productdetail", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    atlas.put("/activity/purchaser/copy", RouteMeta.build(RouteType.ACTIVITY, CopyActivity.class, "/activity/purchaser/copy", "activity", null, -1, 1));
    // The keys "/activity/search/resultPage" and "/activity/searchPage" start alike but are
    // unrelated strings; each is stored with its camelCase segment lowercased in the path.
    atlas.put("/activity/search/resultPage", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/activity/search/resultpage", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/searchPage", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/activity/searchpage", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/activity/setting", "activity", null, -1, -2147483648));
    atlas.put("/activity/setting/associate/supplyer/group", RouteMeta.build(RouteType.ACTIVITY, AssociateSupplyerGroupActivity.class, "/activity/setting/associate/supplyer/group", "activity", null, -1, 1));
    atlas.put("/activity/setting/feedback/complain", RouteMeta.build(RouteType.ACTIVITY, FeedbackComplaintActivity.class, "/activity/setting/feedback/complain", "activity", null, -1, 1));
    // Three numbered keys, object0, object1 and object2, all with code 8, and extra 1.
    atlas.put("/activity/setting/group", RouteMeta.build(RouteType.ACTIVITY, GroupSettingActivity.class, "/activity/setting/group", "activity", new HashMap<String, Integer>() {{put("object2", 8); put("object1", 8); put("object0", 8); }}, -1, 1));
    atlas.put("/activity/setting/platform/complain", RouteMeta.build(RouteType.ACTIVITY, PlatformComplainActivity.class, "/activity/setting/platform/complain", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // The platform complain root and its add route carry extra 1, while the selectproduct,
    // success, check and history routes below carry Integer.MIN_VALUE.
    atlas.put("/activity/setting/platform/complain/add", RouteMeta.build(RouteType.ACTIVITY, AddActivity.class, "/activity/setting/platform/complain/add", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/setting/platform/complain/add/selectproduct", RouteMeta.build(RouteType.ACTIVITY, SelectProductActivity.class, "/activity/setting/platform/complain/add/selectproduct", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/setting/platform/complain/add/success", RouteMeta.build(RouteType.ACTIVITY, AddSuccessActivity.class, "/activity/setting/platform/complain/add/success", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/setting/platform/complain/check", RouteMeta.build(RouteType.ACTIVITY, CheckActivity.class, "/activity/setting/platform/complain/check", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/setting/platform/complain/history", RouteMeta.build(RouteType.ACTIVITY, HistoryActivity.class, "/activity/setting/platform/complain/history", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    // Two arguments, "parcelable" with code 9 and "position" with code 3.
    atlas.put("/activity/shop/stall/detail", RouteMeta.build(RouteType.ACTIVITY, StallDetailActivity.class, "/activity/shop/stall/detail", "activity", new HashMap<String, Integer>() {{put("parcelable", 9); put("position", 3); }}, -1, -2147483648));
    // Single argument "stallList" with code 9; the matching is case-sensitive, so "stalllist"
    // would be a different key.
    atlas.put("/activity/shop/stall/list", RouteMeta.build(RouteType.ACTIVITY, StallManageActivity.class, "/activity/shop/stall/list", "activity", new HashMap<String, Integer>() {{put("stallList", 9); }}, -1, -2147483648));
    atlas.put("/activity/shopCenter", RouteMeta.build(RouteType.ACTIVITY, ShopCenterActivity.class, "/activity/shopcenter", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // Two arguments, "title" with code 8 and "list" with code 9.
    atlas.put("/activity/simple/list", RouteMeta.build(RouteType.ACTIVITY, SimpleListActivity.class, "/activity/simple/list", "activity", new HashMap<String, Integer>() {{put("title", 8); put("list", 9); }}, -1, -2147483648));
    atlas.put("/activity/simple/search", RouteMeta.build(RouteType.ACTIVITY, SimpleSearchActivity.class, "/activity/simple/search", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/submit/success", RouteMeta.build(RouteType.ACTIVITY, SubmitSuccessActivity.class, "/activity/submit/success", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/unbind/group", RouteMeta.build(RouteType.ACTIVITY, UnbindGroupActivity.class, "/activity/unbind/group", "activity", null, -1, -2147483648));
    // The key "DESTINATION" is upper case, and map keys compare case-sensitively, so "destination"
    // would be a different argument. The login route below declares the same upper-case key with
    // the same code 8. This route also declares "bindValue" and "bindKey", both with code 8.
    atlas.put("/activity/user/bind", RouteMeta.build(RouteType.ACTIVITY, BindActivity.class, "/activity/user/bind", "activity", new HashMap<String, Integer>() {{put("DESTINATION", 8); put("bindValue", 8); put("bindKey", 8); }}, -1, -2147483648));
    atlas.put("/activity/user/collect", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/activity/user/collect", "activity", null, -1, 1));
    atlas.put("/activity/user/collect/search", RouteMeta.build(RouteType.ACTIVITY, CollectSearchActivity.class, "/activity/user/collect/search", "activity", new HashMap<String, Integer>() {{put("object", 3); }}, -1, 1));
    atlas.put("/activity/user/demand", RouteMeta.build(RouteType.ACTIVITY, ProductDemandActivity.class, "/activity/user/demand", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, 1));
    // Two arguments, "parcelable" and "info", both with code 10. Every /activity/user/demand route
    // here carries extra 1.
    atlas.put("/activity/user/demand/add", RouteMeta.build(RouteType.ACTIVITY, DemandAddActivity.class, "/activity/user/demand/add", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); put("info", 10); }}, -1, 1));
    atlas.put("/activity/user/demand/add/next", RouteMeta.build(RouteType.ACTIVITY, DemandAddNextActivity.class, "/activity/user/demand/add/next", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/demand/detail", RouteMeta.build(RouteType.ACTIVITY, DemandListDetailActivity.class, "/activity/user/demand/detail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/demand/list", RouteMeta.build(RouteType.ACTIVITY, DemandListActivity.class, "/activity/user/demand/list", "activity", null, -1, 1));
    // The class is written with its fully qualified name because the simple name
    // SelectSupplierActivity is already imported from the invoice package. Java does not allow two
    // single-type imports with the same simple name, so this class from demand.add.supplier must
    // be spelled out.
    atlas.put("/activity/user/demand/selectSupplier", RouteMeta.build(RouteType.ACTIVITY, com.pelvatix.citymall.app.demand.add.supplier.SelectSupplierActivity.class, "/activity/user/demand/selectsupplier", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/findPWD", RouteMeta.build(RouteType.ACTIVITY, FindPasswordActivity.class, "/activity/user/findpwd", "activity", null, -1, -2147483648));
    // Single argument "DESTINATION" with code 8, matching the key and code on the user/bind route
    // above.
    atlas.put("/activity/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity/user/login", "activity", new HashMap<String, Integer>() {{put("DESTINATION", 8); }}, -1, -2147483648));
    atlas.put("/activity/user/priceManager", RouteMeta.build(RouteType.ACTIVITY, PriceManagerActivity.class, "/activity/user/pricemanager", "activity", null, -1, 1));
    atlas.put("/activity/user/priceManager/goods/detail", RouteMeta.build(RouteType.ACTIVITY, GoodsPriceDetailActivity.class, "/activity/user/pricemanager/goods/detail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/priceManager/quotation/detail", RouteMeta.build(RouteType.ACTIVITY, QuotationDetailActivity.class, "/activity/user/pricemanager/quotation/detail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // Single argument "object" with code 3; the other priceManager routes above take "parcelable"
    // with 10 or no arguments, and all carry extra 1.
    atlas.put("/activity/user/priceManager/search", RouteMeta.build(RouteType.ACTIVITY, PriceManagerSearchActivity.class, "/activity/user/pricemanager/search", "activity", new HashMap<String, Integer>() {{put("object", 3); }}, -1, 1));
    atlas.put("/activity/user/purchase", RouteMeta.build(RouteType.ACTIVITY, PurchaseActivity.class, "/activity/user/purchase", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // Single argument "parcelable" with code 9, while user/purchase on the line above pairs it
    // with 10.
    atlas.put("/activity/user/purchase/edit", RouteMeta.build(RouteType.ACTIVITY, PurchaseEditActivity.class, "/activity/user/purchase/edit", "activity", new HashMap<String, Integer>() {{put("parcelable", 9); }}, -1, 1));
    atlas.put("/activity/user/purchase/search", RouteMeta.build(RouteType.ACTIVITY, PurchaseSearchActivity.class, "/activity/user/purchase/search", "activity", null, -1, -2147483648));
    atlas.put("/activity/user/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/activity/user/register", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    atlas.put("/activity/user/shop", RouteMeta.build(RouteType.ACTIVITY, ShopManagerActivity.class, "/activity/user/shop", "activity", null, -1, 1));
    // Single argument "bundle" with code 10 and extra 1. The employee selection route below
    // carries Integer.MIN_VALUE.
    atlas.put("/activity/user/shop/edit", RouteMeta.build(RouteType.ACTIVITY, ShopManagerEditActivity.class, "/activity/user/shop/edit", "activity", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, 1));
    atlas.put("/activity/user/shop/edit/employee", RouteMeta.build(RouteType.ACTIVITY, SelectStaffActivity.class, "/activity/user/shop/edit/employee", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/user/shop/edit/map", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/activity/user/shop/edit/map", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/shop/search", RouteMeta.build(RouteType.ACTIVITY, ShopManagerSearchActivity.class, "/activity/user/shop/search", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    atlas.put("/activity/user/staff", RouteMeta.build(RouteType.ACTIVITY, StaffManagerActivity.class, "/activity/user/staff", "activity", null, -1, 1));
    atlas.put("/activity/user/staff/edit", RouteMeta.build(RouteType.ACTIVITY, StaffManagerEditActivity.class, "/activity/user/staff/edit", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, 1));
    atlas.put("/activity/user/staff/edit/role", RouteMeta.build(RouteType.ACTIVITY, SelectRoleActivity.class, "/activity/user/staff/edit/role", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // Fully qualified for the same reason as the demand supplier route. The simple name
    // SelectShopActivity already refers to the invoice.select.shop class used on
    // invoice/select/shop, so this staffmanager class is spelled out.
    atlas.put("/activity/user/staff/edit/shop", RouteMeta.build(RouteType.ACTIVITY, com.pelvatix.citymall.app.staffmanager.edit.shop.SelectShopActivity.class, "/activity/user/staff/edit/shop", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/user/staff/role/permission", RouteMeta.build(RouteType.ACTIVITY, RolePermissionActivity.class, "/activity/user/staff/role/permission", "activity", null, -1, -2147483648));
    atlas.put("/activity/user/staff/search", RouteMeta.build(RouteType.ACTIVITY, StaffManagerSearchActivity.class, "/activity/user/staff/search", "activity", null, -1, -2147483648));
    atlas.put("/activity/user/supplier", RouteMeta.build(RouteType.ACTIVITY, SupplierListActivity.class, "/activity/user/supplier", "activity", null, -1, 1));
    // The key reads add/verification while the class comes from the
    // suppplier.my.detail.verification package. The path need not follow the package layout, only
    // the class literal matters.
    atlas.put("/activity/user/supplier/add/verification", RouteMeta.build(RouteType.ACTIVITY, SupplierVerificationActivity.class, "/activity/user/supplier/add/verification", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/supplier/apply", RouteMeta.build(RouteType.ACTIVITY, SupplierApplyActivity.class, "/activity/user/supplier/apply", "activity", null, -1, 1));
    atlas.put("/activity/user/supplier/detail", RouteMeta.build(RouteType.ACTIVITY, SupplierDetailActivity.class, "/activity/user/supplier/detail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/supplier/detail/addShop", RouteMeta.build(RouteType.ACTIVITY, SupplierAddShopActivity.class, "/activity/user/supplier/detail/addshop", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // Two arguments, "parcelable" and "supplierResp", both with code 10.
    atlas.put("/activity/user/supplier/detail/info", RouteMeta.build(RouteType.ACTIVITY, SupplierDetailInfoActivity.class, "/activity/user/supplier/detail/info", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); put("supplierResp", 10); }}, -1, 1));
    atlas.put("/activity/user/supplier/invite", RouteMeta.build(RouteType.ACTIVITY, SupplierInviteActivity.class, "/activity/user/supplier/invite", "activity", null, -1, 1));
    atlas.put("/activity/user/supplier/newSign", RouteMeta.build(RouteType.ACTIVITY, NewSignSupplierActivity.class, "/activity/user/supplier/newsign", "activity", null, -1, 1));
    // Two numbered keys, object1 and object0, both with code 8. The extra is Integer.MIN_VALUE,
    // while every other /activity/user/supplier route here carries 1.
    atlas.put("/activity/user/supplier/status", RouteMeta.build(RouteType.ACTIVITY, SupplierStatusActivity.class, "/activity/user/supplier/status", "activity", new HashMap<String, Integer>() {{put("object1", 8); put("object0", 8); }}, -1, -2147483648));
    // From here through the stockQuery route, every key under /activity/user/warehouse carries
    // extra 1. A new route in that block follows the pattern only if its extra is set to 1 by
    // hand.
    atlas.put("/activity/user/warehouseIntroduce", RouteMeta.build(RouteType.ACTIVITY, WarehouseIntroduceActivity.class, "/activity/user/warehouseintroduce", "activity", null, -1, 1));
    atlas.put("/activity/user/warehouseManager", RouteMeta.build(RouteType.ACTIVITY, WarehouseManagerActivity.class, "/activity/user/warehousemanager", "activity", null, -1, 1));
    atlas.put("/activity/user/warehouseManager/detail", RouteMeta.build(RouteType.ACTIVITY, WarehouseDetailActivity.class, "/activity/user/warehousemanager/detail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/warehouseManager/detail/managerShop", RouteMeta.build(RouteType.ACTIVITY, ManagerWarehouseShopActivity.class, "/activity/user/warehousemanager/detail/managershop", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/warehouseManager/detail/shop", RouteMeta.build(RouteType.ACTIVITY, WarehouseDetailShopActivity.class, "/activity/user/warehousemanager/detail/shop", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/warehouseManager/invite", RouteMeta.build(RouteType.ACTIVITY, InviteWarehouseActivity.class, "/activity/user/warehousemanager/invite", "activity", null, -1, 1));
    // The key segment inviteShop is stored as inviteshop; the single argument is "object" with
    // code 8.
    atlas.put("/activity/user/warehouseManager/inviteShop", RouteMeta.build(RouteType.ACTIVITY, InviteWarehouseShopActivity.class, "/activity/user/warehousemanager/inviteshop", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, 1));
    atlas.put("/activity/user/warehouseManager/myApply", RouteMeta.build(RouteType.ACTIVITY, MyWarehouseApplyActivity.class, "/activity/user/warehousemanager/myapply", "activity", null, -1, 1));
    atlas.put("/activity/user/warehouseManager/myDetail", RouteMeta.build(RouteType.ACTIVITY, MyWarehouseDetailActivity.class, "/activity/user/warehousemanager/mydetail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/warehouseManager/myDetail/shopDetail", RouteMeta.build(RouteType.ACTIVITY, MyWarehouseShopDetailActivity.class, "/activity/user/warehousemanager/mydetail/shopdetail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    atlas.put("/activity/user/warehouseManager/myWarehouse", RouteMeta.build(RouteType.ACTIVITY, MyWarehouseActivity.class, "/activity/user/warehousemanager/mywarehouse", "activity", null, -1, 1));
    atlas.put("/activity/user/warehouseManager/newSign", RouteMeta.build(RouteType.ACTIVITY, NewSignWarehouseActivity.class, "/activity/user/warehousemanager/newsign", "activity", null, -1, 1));
    atlas.put("/activity/user/warehouseManager/product", RouteMeta.build(RouteType.ACTIVITY, WarehouseProductActivity.class, "/activity/user/warehousemanager/product", "activity", null, -1, 1));
    atlas.put("/activity/user/warehouseManager/recommend", RouteMeta.build(RouteType.ACTIVITY, WarehouseRecommendActivity.class, "/activity/user/warehousemanager/recommend", "activity", null, -1, 1));
    atlas.put("/activity/user/warehouseManager/selectShop", RouteMeta.build(RouteType.ACTIVITY, SelectWarehouseShopActivity.class, "/activity/user/warehousemanager/selectshop", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, 1));
    // The start route declares "object" with code 8, unlike the argument-free introduce and
    // manager routes above.
    atlas.put("/activity/user/warehouseManager/start", RouteMeta.build(RouteType.ACTIVITY, WarehouseStartActivity.class, "/activity/user/warehousemanager/start", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, 1));
    // The key segment Query is capitalised, while the stored path ends in lowercase query. Three
    // arguments: "houseID" with code 8, "stockQueryBean" with code 10 and "groupID" with code 8.
    // "groupID" is a different key from "groupId" on the warehouse pay-list route.
    atlas.put("/activity/user/warehouseManager/stock/detail/Query", RouteMeta.build(RouteType.ACTIVITY, StockQueryDetailActivity.class, "/activity/user/warehousemanager/stock/detail/query", "activity", new HashMap<String, Integer>() {{put("houseID", 8); put("stockQueryBean", 10); put("groupID", 8); }}, -1, 1));
    atlas.put("/activity/user/warehouseManager/stockLogcatQuery", RouteMeta.build(RouteType.ACTIVITY, StockLogcatQueryActivity.class, "/activity/user/warehousemanager/stocklogcatquery", "activity", null, -1, 1));
    atlas.put("/activity/user/warehouseManager/stockQuery", RouteMeta.build(RouteType.ACTIVITY, StockQueryActivity.class, "/activity/user/warehousemanager/stockquery", "activity", null, -1, 1));
    // Most wallet routes carry Integer.MIN_VALUE; only card/reset/pwd and enter/new carry 1.
    atlas.put("/activity/wallet/account/auth", RouteMeta.build(RouteType.ACTIVITY, AuthAccountActivity.class, "/activity/wallet/account/auth", "activity", null, -1, -2147483648));
    atlas.put("/activity/wallet/account/my", RouteMeta.build(RouteType.ACTIVITY, MyAccountActivity.class, "/activity/wallet/account/my", "activity", null, -1, -2147483648));
    atlas.put("/activity/wallet/bank/list", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/activity/wallet/bank/list", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/wallet/card/deal", RouteMeta.build(RouteType.ACTIVITY, CardDealDetailActivity.class, "/activity/wallet/card/deal", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/wallet/card/deal/list", RouteMeta.build(RouteType.ACTIVITY, CardDealDetailListActivity.class, "/activity/wallet/card/deal/list", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    // Single argument "detail" with code 10, the same name and code that order/detail/log uses for
    // one of its three keys.
    atlas.put("/activity/wallet/card/detail", RouteMeta.build(RouteType.ACTIVITY, CardDetailActivity.class, "/activity/wallet/card/detail", "activity", new HashMap<String, Integer>() {{put("detail", 10); }}, -1, -2147483648));
    atlas.put("/activity/wallet/card/reset/pwd", RouteMeta.build(RouteType.ACTIVITY, CardResetPwdActivity.class, "/activity/wallet/card/reset/pwd", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, 1));
    // Fully qualified because DetailsListActivity already names the afterSales.detailsList class
    // used on afterSales/details/select; this one comes from wallet.details.list.
    atlas.put("/activity/wallet/details/list", RouteMeta.build(RouteType.ACTIVITY, com.pelvatix.citymall.app.wallet.details.list.DetailsListActivity.class, "/activity/wallet/details/list", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    // Likewise fully qualified: the imported DetailsShowActivity belongs to
    // afterSales.detailsShow, so the wallet.details.show class is spelled out.
    atlas.put("/activity/wallet/details/show", RouteMeta.build(RouteType.ACTIVITY, com.pelvatix.citymall.app.wallet.details.show.DetailsShowActivity.class, "/activity/wallet/details/show", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/wallet/enter/new", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/activity/wallet/enter/new", "activity", null, -1, 1));
    atlas.put("/activity/wallet/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/activity/wallet/recharge", "activity", new HashMap<String, Integer>() {{put("object", 8); }}, -1, -2147483648));
    atlas.put("/activity/wallet/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/activity/wallet/withdraw", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    // These two keys begin "/activity/warehourse/", and the later ones begin
    // "/activity/warehouse/". They are unrelated strings, and a lookup must use each key exactly
    // as written.
    atlas.put("/activity/warehourse/balance/detail", RouteMeta.build(RouteType.ACTIVITY, BalanceDetailActivity.class, "/activity/warehourse/balance/detail", "activity", new HashMap<String, Integer>() {{put("parcelable", 10); }}, -1, -2147483648));
    atlas.put("/activity/warehourse/balance/form", RouteMeta.build(RouteType.ACTIVITY, BalanceFormActivity.class, "/activity/warehourse/balance/form", "activity", null, -1, 1));
    // The key ends in a slash, like mine/bill above; no version without the slash is registered.
    atlas.put("/activity/warehouse/bill/", RouteMeta.build(RouteType.ACTIVITY, WarehouseBillListActivity.class, "/activity/warehouse/bill/", "activity", null, -1, 1));
    atlas.put("/activity/warehouse/out/stock/form", RouteMeta.build(RouteType.ACTIVITY, OutofStockFormActivity.class, "/activity/warehouse/out/stock/form", "activity", null, -1, 1));
    // Three arguments: "wareBean" and "bean" with code 10 and "groupId" with code 8. "groupId"
    // differs in case from the "groupID" key on the stock detail route.
    atlas.put("/activity/warehouse/pay/list", RouteMeta.build(RouteType.ACTIVITY, ShowPayListActivity.class, "/activity/warehouse/pay/list", "activity", new HashMap<String, Integer>() {{put("wareBean", 10); put("groupId", 8); put("bean", 10); }}, -1, -2147483648));
    atlas.put("/activity/warehouse/stock/alert", RouteMeta.build(RouteType.ACTIVITY, StockAlertActivity.class, "/activity/warehouse/stock/alert", "activity", null, -1, 1));
    // This is the last put; after it the atlas holds all entries above plus whatever it held
    // before the call. The single argument "bundle" with code 10 matches order/search and
    // user/shop/edit.
    atlas.put("/activity/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/activity/web", "activity", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
  }
}
