// Stand-in for the mall's own backend (not available): the orders and after-sales calls (api/OrderApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders: 103018 listOrders (status filter, paging), 103020 getOrderDetail, 103004 performOrderAction
 * (3 cancel, 4 confirm receipt), 103021 rejectOrConfirm (flag 1 reject, else inspected quantities),
 * 103046 getPayCountdown, 103140 getOrderLogs, 103139 getDriverLocation, 103083 searchOrderKeywords, 103074 exportOrders,
 * 103101 getOrderListById (the after-sales bills of an order), 103066 addOrder (a supplement order),
 * 103160 checkStock and 112006 its discount plan.
 * <p>
 * After-sales: 103052 listOrderRecords (own bills, bills to audit, or one bill), 103094
 * getAfterSalesAccess, 101065 getAging, 103054 getReturnDetail, 103162 getRefundReasons, 103056
 * submitOperation / 103059 submitRefundOperation, 103058 performAfterSalesAction, 103129 unit price
 * change, 103053 getNegotiationHistory, 103107 exportBill.
 * <p>
 * Inspection reports (验货单, table "inspections", kept from the uploads): 103154 create,
 * 103155 list, 103156 detail; 102028 the supplier groups a report can be for.
 * <p>
 * Orders are the table "orders" (data/orders.json): subBillStatus 1 待接单, 2 待发货, 3 待收货,
 * 4 待付款, 6 已签收, 7 已取消, 8 已拒收, 9 待支付; the handlers keep on the row what the app changes
 * (status, canceller, inspected quantities, logs). After-sales bills are the table "refunds"
 * (data/refunds.json plus what the app submits): refundBillStatus 1 待审核, 4 待财务审核, 5 已退款,
 * 6 已拒绝, 7 已取消, 9 已关闭. A bill is audited by the purchaser group (shipperID) of the shop
 * that applied. Times are served as yyyyMMddHHmmss.
 */
final class OrderArea implements Registry.Area {

    /** 导出时账号没有绑定邮箱 */
    static final String NO_EMAIL = "00120112037";
    /** 没有可导出的数据 */
    static final String NOTHING_TO_EXPORT = "00120112038";

    /** An unpaid order is cancelled this long after it was placed. */
    private static final long PAY_WINDOW_SECONDS = 30 * 60;

    @Override
    public void register(Registry registry) {
        registry.add("103018", OrderArea::listOrders);
        registry.add("103020", OrderArea::getOrderDetail);
        registry.add("103004", OrderArea::performOrderAction);
        registry.add("103021", OrderArea::rejectOrConfirm);
        registry.add("103046", OrderArea::getPayCountdown);
        registry.add("103140", OrderArea::getOrderLogs);
        registry.add("103139", OrderArea::getDriverLocation);
        registry.add("103083", OrderArea::searchOrderKeywords);
        registry.add("103074", OrderArea::exportOrders);
        registry.add("103101", OrderArea::getOrderListById);
        registry.add("103066", OrderArea::addOrder);
        registry.add("112006", OrderArea::getAddOrderDiscount);
        if (registry.get("103160") == null) {
            registry.add("103160", OrderArea::checkStock);
        }
        registry.add("103052", OrderArea::listOrderRecords);
        registry.add("103094", OrderArea::getAfterSalesAccess);
        registry.add("101065", OrderArea::getAging);
        registry.add("103054", OrderArea::getReturnDetail);
        registry.add("103162", OrderArea::getRefundReasons);
        registry.add("103056", OrderArea::submitOperation);
        registry.add("103059", OrderArea::submitOperation);
        registry.add("103058", OrderArea::performAfterSalesAction);
        registry.add("103129", OrderArea::updateRefundPrice);
        registry.add("103053", OrderArea::getNegotiationHistory);
        registry.add("103107", OrderArea::exportBill);
        registry.add("103154", OrderArea::createInspection);
        registry.add("103155", OrderArea::listInspections);
        registry.add("103156", OrderArea::getInspectionDetail);
        registry.add("102028", OrderArea::listCooperations);
    }

    // ---- time ----

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
    }

    /**
     * A time of the data files ("2025-06-01 08:12:30") or of the app as the 14 digits the app reads.
     */
    static String serverTime(String time) {
        String digits = time.replaceAll("[^0-9]", "");
        return digits.length() >= 14 ? digits.substring(0, 14) : (digits + "00000000000000").substring(0, 14);
    }

    private static Date parse(String digits, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(digits);
        } catch (ParseException e) {
            return null;
        }
    }

    // ---- orders ----

    private static String purchaserOf(Call call) {
        return Json.str(call.user(), "purchaserID");
    }

    private static JsonObject order(Call call, String subBillID, String subBillNo) {
        String purchaserID = purchaserOf(call);
        for (JsonObject order : call.store().rows("orders")) {
            if (purchaserID.equals(Json.str(order, "purchaserID"))
                    && ((!subBillID.isEmpty() && subBillID.equals(Json.str(order, "subBillID")))
                    || (!subBillNo.isEmpty() && subBillNo.equals(Json.str(order, "subBillNo"))))) {
                return expireUnpaid(order);
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    /**
     * An unpaid order whose pay time has run out is closed as expired (cancelled by the system, at
     * the end of its pay time) when it is read.
     */
    static JsonObject expireUnpaid(JsonObject order) {
        Date created = parse(serverTime(Json.str(order, "subBillCreateTime")), "yyyyMMddHHmmss");
        if (Json.integer(order, "subBillStatus", 0) == 9 && created != null
                && System.currentTimeMillis() - created.getTime() >= PAY_WINDOW_SECONDS * 1000) {
            order.addProperty("subBillStatus", 7);
            order.addProperty("canceler", 0);
            order.addProperty("cancelReason", "超时未支付");
            log(order, "7", "已取消", "订单超时未支付，系统自动取消", "系统");
            JsonArray logs = order.getAsJsonArray("logs");
            logs.get(logs.size() - 1).getAsJsonObject().addProperty("opTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
                    .format(new Date(created.getTime() + PAY_WINDOW_SECONDS * 1000)));
        }
        return order;
    }

    private static JsonObject supplier(Store store, JsonObject order) {
        JsonObject supplier = store.find("suppliers", "supplierShopID", Json.str(order, "supplyShopID"));
        return supplier == null ? new JsonObject() : supplier;
    }

    static String detailID(JsonObject order, int index) {
        return Json.str(order, "subBillID") + String.format(Locale.ROOT, "%02d", index + 1);
    }

    /**
     * Shipped quantity: the ordered one once the supplier has shipped.
     */
    private static double shipped(JsonObject order, JsonObject detail) {
        return Json.num(detail, "productNum");
    }

    /**
     * Signed quantity: what the purchaser inspected on receipt, else the shipped one.
     */
    private static double inspected(JsonObject order, JsonObject detail) {
        return detail.has("inspectionNum") ? Json.num(detail, "inspectionNum") : shipped(order, detail);
    }

    static double inspectedAmount(JsonObject order) {
        double amount = 0;
        for (JsonObject detail : Json.list(order, "details")) {
            amount += inspected(order, detail) * Json.num(detail, "productPrice");
        }
        return Json.round(amount);
    }

    /**
     * What is still to pay: the whole order while an online order waits for payment; after
     * inspection the inspected amount of a cash-on-delivery order, the difference a paid online order
     * owes, nothing for a period-settled one.
     */
    private static double fee(JsonObject order) {
        int status = Json.integer(order, "subBillStatus", 0);
        if (status == 9) {
            return Json.num(order, "totalAmount");
        }
        if (status == 4) {
            switch (Json.integer(order, "payType", 0)) {
                case 1:
                    return inspectedAmount(order);
                case 3:
                    return Json.round(Math.max(0, inspectedAmount(order) - Json.num(order, "totalAmount")));
                default:
                    // 账期支付: settled with the period's statement
                    return 0;
            }
        }
        return 0;
    }

    private static List<JsonObject> refundsOfOrder(Store store, JsonObject order) {
        String subBillID = Json.str(order, "subBillID");
        return store.filter("refunds", r -> subBillID.equals(Json.str(r, "subBillID")));
    }

    /**
     * The action codes of OrderActionsView: 1 cancel, 2 pay, 3 confirm receipt, 4 pay the difference,
     * 7 buy again, 8 apply for after-sales, 9 after-sales detail, 10 add goods, 11 reject.
     */
    private static JsonArray buttons(Store store, JsonObject order) {
        JsonArray buttons = new JsonArray();
        switch (Json.integer(order, "subBillStatus", 0)) {
            case 9:
                buttons.add(1);
                buttons.add(2);
                break;
            case 1:
                buttons.add(1);
                buttons.add(7);
                break;
            case 2:
                buttons.add(10);
                buttons.add(7);
                break;
            case 3:
                buttons.add(3);
                buttons.add(11);
                buttons.add(7);
                break;
            case 4:
                buttons.add(4);
                buttons.add(7);
                break;
            case 5:
            case 6:
                buttons.add(8);
                buttons.add(7);
                break;
            default:
                buttons.add(7);
        }
        if (!refundsOfOrder(store, order).isEmpty()) {
            buttons.add(9);
        }
        return buttons;
    }

    private static JsonObject detailView(JsonObject order, JsonObject detail, int index) {
        int status = Json.integer(order, "subBillStatus", 0);
        double price = Json.num(detail, "productPrice");
        double signed = inspected(order, detail);
        JsonObject view = new JsonObject();
        view.addProperty("detailID", detailID(order, index));
        view.addProperty("productID", Json.str(detail, "productID"));
        view.addProperty("productSpecID", Json.str(detail, "specID"));
        view.addProperty("productName", Json.str(detail, "productName"));
        view.addProperty("productSpec", Json.str(detail, "specContent"));
        view.addProperty("imgUrl", Json.str(detail, "imgUrl"));
        view.addProperty("saleUnitName", Json.str(detail, "saleUnitName"));
        view.addProperty("subBillStatus", status);
        view.add("productNum", Json.qty(Json.num(detail, "productNum")));
        view.add("productPrice", Json.money(price));
        view.add("standardNum", Json.qty(Json.num(detail, "productNum")));
        view.add("oldProductPrice", Json.money(price));
        view.addProperty("showOldPrice", 0);
        view.add("adjustmentNum", Json.qty(shipped(order, detail)));
        view.addProperty("adjustmentUnit", Json.str(detail, "saleUnitName"));
        view.add("inspectionNum", Json.qty(signed));
        view.addProperty("inspectionUnit", Json.str(detail, "saleUnitName"));
        view.add("inspectionPrice", Json.money(price));
        view.add("inspectionAmount", Json.money(signed * price));
        view.addProperty("bundlingGoodsType", 0);
        view.add("bundleGoodsList", new JsonArray());
        view.add("depositList", Json.array(Json.list(detail, "depositList")));
        return view;
    }

    /**
     * The stored order as the app's OrderResp.
     */
    static JsonObject orderView(Store store, JsonObject order) {
        JsonObject supplier = supplier(store, order);
        JsonObject shop = store.find("shops", "shopID", Json.str(order, "shopID"));
        JsonObject orderer = store.find("accounts", "purchaserUserID", Json.str(order, "purchaserUserID"));
        int status = Json.integer(order, "subBillStatus", 0);
        String created = serverTime(Json.str(order, "subBillCreateTime"));

        JsonObject view = new JsonObject();
        view.addProperty("subBillID", Json.str(order, "subBillID"));
        view.addProperty("subBillNo", Json.str(order, "subBillNo"));
        view.addProperty("subBillStatus", status);
        view.addProperty("subbillCategory", 0);
        view.addProperty("subBillCreateTime", created);
        view.addProperty("subBillCreateBy", Json.str(orderer, "purchaserUserName"));
        view.addProperty("ordererMobile", Json.str(orderer, "loginPhone"));
        String[] window = executeWindow(order, supplier, created);
        view.addProperty("subBillExecuteDate", window[0]);
        view.addProperty("subBillExecuteEndDate", window[1]);
        boolean signed = status == 4 || status == 5 || status == 6 || status == 8;
        view.addProperty("signTime", !Json.str(order, "signTime").isEmpty() || signed ? signTime(store, order) : "");
        view.addProperty("purchaserID", Json.str(order, "purchaserID"));
        view.addProperty("purchaserName", Json.str(order, "purchaserName"));
        view.addProperty("shopID", Json.str(order, "shopID"));
        view.addProperty("shopName", Json.str(order, "shopName"));
        view.addProperty("stallName", Json.str(order, "stallName"));
        view.addProperty("groupID", Json.str(order, "supplierID"));
        view.addProperty("groupName", Json.str(supplier, "supplierName"));
        view.addProperty("agencyID", "");
        view.addProperty("supplyShopID", Json.str(order, "supplyShopID"));
        view.addProperty("supplyShopName", Json.str(order, "supplyShopName"));
        view.addProperty("imgUrl", Json.str(supplier, "logoUrl"));
        view.addProperty("wareHourseID", "");
        view.addProperty("shipperType", 1);
        view.addProperty("deliverType", 1);
        view.addProperty("nextDayDelivery", 0);
        view.addProperty("isSupplement", Json.integer(order, "isSupplement", 0));
        view.addProperty("billSource", 1);
        view.addProperty("payType", Json.integer(order, "payType", 1));
        view.addProperty("paymentWay", Json.integer(order, "paymentWay", 0));
        view.addProperty("payee", "2");
        double totalNum = 0;
        JsonArray details = new JsonArray();
        List<JsonObject> rows = Json.list(order, "details");
        for (int i = 0; i < rows.size(); i++) {
            totalNum += Json.num(rows.get(i), "productNum");
            details.add(detailView(order, rows.get(i), i));
        }
        view.add("totalNum", Json.qty(totalNum));
        view.add("totalAmount", Json.money(Json.num(order, "totalAmount")));
        view.add("fee", Json.money(fee(order)));
        view.add("freight", Json.money(0));
        view.add("discountAmount", Json.money(Json.num(order, "discountAmount")));
        view.add("couponAmount", Json.money(Json.num(order, "couponAmount")));
        boolean inspectedYet = status == 4 || status == 5 || status == 6 || status == 8;
        view.add("inspectionTotalAmount", Json.money(status >= 3 && status != 7 && status != 9 ? inspectedAmount(order) : 0));
        view.add("inspectionDepositTotalAmount", Json.money(0));
        view.add("receiptTotalAmount", Json.money(inspectedYet && status != 8 ? inspectedAmount(order) : 0));
        view.addProperty("receiptRemaining", 0);
        view.addProperty("receiverAddress", Json.str(shop, "addressGaoDe"));
        view.addProperty("houseAddress", Json.str(supplier, "address"));
        view.addProperty("houseCharge", Json.str(supplier, "linkman"));
        view.addProperty("houseLinkTel", Json.str(supplier, "mobile"));
        view.addProperty("driverName", Json.str(order, "driverName"));
        view.addProperty("mobilePhone", Json.str(order, "mobilePhone"));
        view.addProperty("plateNumber", Json.str(order, "plateNumber"));
        view.addProperty("expressName", "");
        view.addProperty("expressNo", "");
        view.addProperty("remark", Json.str(order, "remark"));
        view.addProperty("supplyRemark", "");
        view.addProperty("canceler", Json.integer(order, "canceler", 0));
        view.addProperty("actionBy", Json.str(order, "actionBy"));
        view.addProperty("cancelReason", Json.str(order, "cancelReason"));
        view.add("buttonList", buttons(store, order));
        view.add("detailList", details);
        return view;
    }

    /**
     * The delivery window: the one kept on the order, else the supplier's first slot on the day after
     * the order was placed (yyyyMMddHHmm).
     */
    private static String[] executeWindow(JsonObject order, JsonObject supplier, String created) {
        if (!Json.str(order, "subBillExecuteDate").isEmpty()) {
            return new String[]{Json.str(order, "subBillExecuteDate"), Json.str(order, "subBillExecuteEndDate")};
        }
        Calendar day = Calendar.getInstance();
        Date date = parse(created, "yyyyMMddHHmmss");
        if (date != null) {
            day.setTime(date);
        }
        day.add(Calendar.DAY_OF_MONTH, 1);
        String ymd = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime());
        List<String> slots = Json.strings(supplier, "deliveryTimes");
        String slot = slots.isEmpty() ? "08:00-10:00" : slots.get(0);
        String[] parts = slot.split("-");
        return new String[]{ymd + parts[0].replace(":", ""), ymd + parts[parts.length - 1].replace(":", "")};
    }

    /**
     * When the order was signed for: kept on the order, else (orders of the data files signed for
     * before any log) the end of its delivery window.
     */
    private static String signTime(Store store, JsonObject order) {
        return !Json.str(order, "signTime").isEmpty() ? Json.str(order, "signTime")
                : executeWindow(order, supplier(store, order), serverTime(Json.str(order, "subBillCreateTime")))[1] + "00";
    }

    private static boolean containsText(JsonObject order, String words) {
        if (Json.str(order, "supplyShopName").contains(words) || Json.str(order, "subBillNo").contains(words)) {
            return true;
        }
        for (JsonObject detail : Json.list(order, "details")) {
            if (Json.str(detail, "productName").contains(words)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The app shows suppliers with a number (OrderSearchKeywordResp.Supplier.shopMallId): the digits
     * of the supplier shop id, "4001" → 4001.
     */
    private static String shopNumber(String supplyShopID) {
        String digits = supplyShopID.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? "" : String.valueOf(Integer.parseInt(digits));
    }

    /**
     * The orders of the user's group that match an OrderListReq / OrderExportReq, newest first:
     * status ("3" also takes 4, both read 待收货), shop, the user's shops, supplier, words, sub-bill
     * number, the day range of placing the order (yyyyMMdd) and the hour range of the delivery
     * window's start (subBillExecuteDateStart / End, yyyyMMddHH).
     */
    private static List<JsonObject> matchingOrders(Call call) {
        String purchaserID = purchaserOf(call);
        String status = call.str("subBillStatus");
        String shopID = call.str("shopID").isEmpty() ? call.str("shopId") : call.str("shopID");
        List<String> shopIDs = Json.strings(call.data(), "shopIDList");
        String supplyShop = call.str("supplyShopID");
        String words = call.str("searchWords");
        String subBillNo = call.str("subBillNo");
        String from = call.str("subBillCreateTimeStart");
        String to = call.str("subBillCreateTimeEnd");
        String executeFrom = call.str("subBillExecuteDateStart");
        String executeTo = call.str("subBillExecuteDateEnd");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : HomeArea.ordersOf(call.store(), purchaserID, "")) {
            String orderStatus = Json.str(order, "subBillStatus");
            String day = serverTime(Json.str(order, "subBillCreateTime")).substring(0, 8);
            String hour = executeWindow(order, supplier(call.store(), order), serverTime(Json.str(order, "subBillCreateTime")))[0].substring(0, 10);
            if ((!status.isEmpty() && !"0".equals(status) && !status.equals(orderStatus)
                    && !("3".equals(status) && "4".equals(orderStatus)))
                    || (!shopID.isEmpty() && !shopID.equals(Json.str(order, "shopID")))
                    || (!shopIDs.isEmpty() && !shopIDs.contains(Json.str(order, "shopID")))
                    || (!supplyShop.isEmpty() && !supplyShop.equals(shopNumber(Json.str(order, "supplyShopID")))
                    && !supplyShop.equals(Json.str(order, "supplyShopID")))
                    || (!words.isEmpty() && !containsText(order, words))
                    || (!subBillNo.isEmpty() && !Json.str(order, "subBillNo").contains(subBillNo))
                    || (from.length() >= 8 && day.compareTo(from.substring(0, 8)) < 0)
                    || (to.length() >= 8 && day.compareTo(to.substring(0, 8)) > 0)
                    || (executeFrom.length() >= 10 && hour.compareTo(executeFrom.substring(0, 10)) < 0)
                    || (executeTo.length() >= 10 && hour.compareTo(executeTo.substring(0, 10)) > 0)) {
                continue;
            }
            out.add(order);
        }
        return out;
    }

    /**
     * OrderListReq → one page of OrderResp.
     */
    private static Object listOrders(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject order : Json.page(matchingOrders(call), call.data())) {
            out.add(orderView(call.store(), order));
        }
        return out;
    }

    /**
     * OrderDetailReq {subBillID (flag 1) or subBillNo} → OrderResp.
     */
    private static Object getOrderDetail(Call call) {
        return orderView(call.store(), order(call, call.str("subBillID"), call.str("subBillNo")));
    }

    static void log(JsonObject order, String opType, String opTypeName, String title, String by) {
        JsonArray logs = order.has("logs") && order.get("logs").isJsonArray() ? order.getAsJsonArray("logs") : new JsonArray();
        JsonObject log = new JsonObject();
        log.addProperty("opTime", now());
        log.addProperty("opType", opType);
        log.addProperty("opTypeName", opTypeName);
        log.addProperty("title", title);
        log.addProperty("createBy", by);
        logs.add(log);
        order.add("logs", logs);
    }

    /**
     * OrderActionReq {subBillIds, actionType, canceler, actionBy, cancelReason}: 3 cancels an order
     * that is not shipped yet, 4 confirms the receipt of a delivered one.
     */
    private static Object performOrderAction(Call call) {
        JsonObject user = call.user();
        int action = call.integer("actionType", 0);
        for (String id : call.str("subBillIds").split(",")) {
            JsonObject order = order(call, id.trim(), "");
            int status = Json.integer(order, "subBillStatus", 0);
            if (action == 3) {
                if (status != 1 && status != 2 && status != 9) {
                    throw new ApiError(ApiError.BAD_PARAM, "订单已发货，不能取消");
                }
                order.addProperty("subBillStatus", 7);
                order.addProperty("canceler", call.integer("canceler", 1));
                order.addProperty("actionBy", Json.str(user, "purchaserUserName"));
                order.addProperty("cancelReason", call.str("cancelReason"));
                log(order, "7", "已取消", "订单已取消", Json.str(user, "purchaserUserName"));
            } else if (action == 4) {
                if (status != 3 && status != 4) {
                    throw new ApiError(ApiError.BAD_PARAM, "订单当前不能确认收货");
                }
                order.addProperty("subBillStatus", 6);
                order.addProperty("signTime", now());
                log(order, "6", "已签收", "采购商已确认收货", Json.str(user, "purchaserUserName"));
            } else {
                throw new ApiError(ApiError.BAD_PARAM, "不支持的订单操作");
            }
        }
        return new JsonObject();
    }

    /**
     * RejectOrConfirmReq: flag 1 rejects the delivered order (reason, explanation, vouchers);
     * otherwise the inspected quantities of its lines are kept and the order is signed for, or waits
     * for payment while money is owed. → RejectOrConfirmResp {payType, totalAmount still to pay}.
     */
    private static Object rejectOrConfirm(Call call) {
        JsonObject user = call.user();
        JsonObject order = order(call, call.str("subBillID"), "");
        int status = Json.integer(order, "subBillStatus", 0);
        if (status != 3) {
            throw new ApiError(ApiError.BAD_PARAM, "订单当前不能验货");
        }
        String by = Json.str(user, "purchaserUserName");
        JsonObject resp = new JsonObject();
        resp.addProperty("payType", Json.integer(order, "payType", 1));
        if (call.integer("flag", 0) == 1) {
            order.addProperty("subBillStatus", 8);
            order.addProperty("rejectReason", call.integer("rejectReason", 0));
            order.addProperty("rejectExplain", call.str("rejectExplain"));
            order.addProperty("rejectVoucher", call.str("rejectVoucher"));
            log(order, "8", "已拒收", "采购商拒收了订单", by);
            resp.add("totalAmount", Json.money(0));
            return resp;
        }
        List<JsonObject> details = Json.list(order, "details");
        List<JsonObject> items = call.list("list");
        for (int i = 0; i < details.size(); i++) {
            String id = detailID(order, i);
            for (JsonObject item : items) {
                if (id.equals(Json.str(item, "detailID"))) {
                    details.get(i).add("inspectionNum", Json.qty(Json.num(item, "inspectionNum")));
                }
            }
        }
        order.addProperty("signTime", now());
        order.addProperty("subBillStatus", 4);
        double owed = fee(order);
        if (owed == 0) {
            order.addProperty("subBillStatus", 6);
        }
        log(order, "6", "已验货", "采购商已验货确认收货", by);
        resp.add("totalAmount", Json.money(owed));
        return resp;
    }

    /**
     * PayCountDownReq {subBillID} → {remainTime} seconds left to pay, -1 when nothing waits.
     */
    private static Object getPayCountdown(Call call) {
        JsonObject order = order(call, call.str("subBillID"), "");
        long remain = -1;
        if (Json.integer(order, "subBillStatus", 0) == 9) {
            Date created = parse(serverTime(Json.str(order, "subBillCreateTime")), "yyyyMMddHHmmss");
            long passed = created == null ? 0 : (System.currentTimeMillis() - created.getTime()) / 1000;
            remain = Math.max(0, PAY_WINDOW_SECONDS - passed);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("remainTime", remain);
        return resp;
    }

    /**
     * {billID} → OrderLogListResp {list newest first, totalSize}: placing the order plus what
     * happened to it since.
     */
    private static Object getOrderLogs(Call call) {
        JsonObject order = order(call, call.str("billID"), "");
        List<JsonObject> logs = new ArrayList<>();
        JsonObject placed = new JsonObject();
        placed.addProperty("opTime", serverTime(Json.str(order, "subBillCreateTime")));
        placed.addProperty("opType", "1");
        placed.addProperty("opTypeName", "已下单");
        placed.addProperty("title", "订单已提交，等待供应商接单");
        logs.add(placed);
        logs.addAll(Json.list(order, "logs"));
        JsonArray out = new JsonArray();
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject log = logs.get(i).deepCopy();
            log.addProperty("billID", Json.str(order, "subBillID"));
            log.addProperty("id", Json.str(order, "subBillID") + "-L" + i);
            log.addProperty("deliverType", 1);
            log.addProperty("source", "2");
            out.add(log);
        }
        JsonObject resp = new JsonObject();
        resp.add("list", out);
        resp.addProperty("totalSize", out.size());
        return resp;
    }

    /**
     * {billID, plateNumber} → OrderDriverLocationResp {arrayData: [[longitude, latitude]]}: the
     * positions reported by the vehicle delivering the order (driverTrack of the order row), none
     * for another vehicle.
     */
    private static Object getDriverLocation(Call call) {
        JsonObject order = order(call, call.str("billID"), "");
        JsonObject resp = new JsonObject();
        resp.add("arrayData", call.str("plateNumber").equals(Json.str(order, "plateNumber")) && order.has("driverTrack")
                ? order.get("driverTrack").deepCopy() : new JsonArray());
        return resp;
    }

    /**
     * OrderSearchKeywordReq {searchWords, size} → the suppliers of the user's orders whose name
     * holds the words: {list: [{name, shopMallId}]}.
     */
    private static Object searchOrderKeywords(Call call) {
        String words = call.str("searchWords");
        int size = call.integer("size", 20);
        List<String> seen = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (JsonObject order : HomeArea.ordersOf(call.store(), purchaserOf(call), "")) {
            String name = Json.str(order, "supplyShopName");
            String number = shopNumber(Json.str(order, "supplyShopID"));
            if (list.size() >= size || seen.contains(number) || number.isEmpty() || !name.contains(words)) {
                continue;
            }
            seen.add(number);
            JsonObject supplier = new JsonObject();
            supplier.addProperty("name", name);
            supplier.addProperty("shopMallId", Integer.parseInt(number));
            list.add(supplier);
        }
        JsonObject resp = new JsonObject();
        resp.add("list", list);
        return resp;
    }

    /**
     * The address an export goes to: the one given (isBindEmail 1, kept on the account), else the
     * account's own; none refuses with NO_EMAIL so the app asks for one.
     */
    private static String exportEmail(Call call) {
        JsonObject user = call.user();
        String email = call.str("email");
        if (!email.isEmpty()) {
            user.addProperty("email", email);
            return email;
        }
        email = Json.str(user, "email");
        if (email.isEmpty()) {
            throw new ApiError(NO_EMAIL, "您还没绑定邮箱");
        }
        return email;
    }

    /**
     * OrderExportReq → {email} the orders (type 0) or their lines (type 1) were sent to.
     */
    private static Object exportOrders(Call call) {
        String email = exportEmail(call);
        if (matchingOrders(call).isEmpty()) {
            throw new ApiError(NOTHING_TO_EXPORT, "当前没有可导出的数据");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("email", email);
        return resp;
    }

    /**
     * OrderAddReq {subBillID, billDetailList, discountList} → a supplement order to the same supplier,
     * shop and delivery window with the added lines less the promotion and coupon chosen (112006),
     * waiting for the supplier (or for payment when the original was paid online) → OrderAddResp
     * {amount, payType, subbillNum, shopID, shopName, list}.
     */
    private static Object addOrder(Call call) {
        JsonObject user = call.user();
        JsonObject original = order(call, call.str("subBillID"), "");
        List<JsonObject> items = call.list("billDetailList");
        if (items.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择补货商品");
        }
        JsonObject supplement = Json.copyWithout(original, "details", "logs", "signTime", "canceler", "actionBy",
                "cancelReason", "rejectReason", "rejectExplain", "rejectVoucher", "paymentWay",
                "discountID", "discountAmount", "couponID", "couponAmount", "depositAmount");
        String id = call.store().newId("");
        supplement.addProperty("subBillID", id);
        supplement.addProperty("subBillNo", "SO" + now().substring(0, 8) + id);
        supplement.addProperty("subBillCreateTime", now());
        supplement.addProperty("purchaserUserID", Json.str(user, "purchaserUserID"));
        String[] window = executeWindow(original, supplier(call.store(), original), serverTime(Json.str(original, "subBillCreateTime")));
        supplement.addProperty("subBillExecuteDate", window[0]);
        supplement.addProperty("subBillExecuteEndDate", window[1]);
        supplement.addProperty("isSupplement", 1);
        int payType = Json.integer(original, "payType", 1);
        supplement.addProperty("subBillStatus", payType == 3 ? 9 : 1);
        JsonArray details = new JsonArray();
        double total = 0;
        for (JsonObject item : items) {
            double num = Json.num(item, "productNum");
            double price = Json.num(item, "productPrice");
            JsonObject detail = new JsonObject();
            detail.addProperty("productID", Json.str(item, "productID"));
            detail.addProperty("specID", Json.str(item, "productSpecID"));
            detail.addProperty("productName", Json.str(item, "productName"));
            detail.addProperty("specContent", Json.str(item, "productSpec"));
            detail.addProperty("saleUnitName", Json.str(item, "saleUnitName"));
            detail.add("productPrice", Json.money(price));
            detail.add("productNum", Json.qty(num));
            detail.add("subtotal", Json.money(num * price));
            detail.addProperty("imgUrl", Json.str(item, "imgUrl"));
            details.add(detail);
            total += num * price;
        }
        supplement.add("details", details);
        List<JsonObject> chosen = call.list("discountList");
        total = CheckoutArea.takeDiscounts(call, supplement, chosen.isEmpty() ? null : chosen.get(0), total);
        supplement.add("totalAmount", Json.money(total));
        call.store().insert("orders", supplement);
        log(original, "10", "已补货", "补货订单 " + Json.str(supplement, "subBillNo") + " 已提交", Json.str(user, "purchaserUserName"));

        JsonObject view = orderView(call.store(), supplement);
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"subBillID", "subBillNo", "supplyShopID", "supplyShopName", "groupID", "groupName",
                "shopID", "shopName", "purchaserID", "agencyID", "payee"}) {
            bean.add(key, view.get(key));
        }
        for (String key : new String[]{"nextDayDelivery", "deliverType", "subbillCategory", "isSupplement", "shipperType"}) {
            bean.add(key, view.get(key));
        }
        bean.add("totalAmount", Json.money(total));
        JsonArray list = new JsonArray();
        list.add(bean);
        JsonObject resp = new JsonObject();
        resp.add("amount", Json.money(total));
        resp.addProperty("payType", payType);
        resp.addProperty("subbillNum", 1);
        resp.addProperty("shopID", Json.str(original, "shopID"));
        resp.addProperty("shopName", Json.str(original, "shopName"));
        resp.add("list", list);
        return resp;
    }

    /**
     * OrderAddReq {subBillID, billDetailList} → StockCheckResp {flag, records}: the lines asking
     * more than the stock of their spec (lessStock = what is left); flag true when none has any.
     */
    private static Object checkStock(Call call) {
        order(call, call.str("subBillID"), "");
        Catalog catalog = new Catalog(call.store());
        List<JsonObject> items = call.list("billDetailList");
        JsonArray records = new JsonArray();
        int soldOut = 0;
        for (JsonObject item : items) {
            JsonObject product = catalog.product(Json.str(item, "productID"));
            JsonObject spec = product == null ? null : catalog.spec(product, Json.str(item, "productSpecID"));
            double stock = spec == null ? 0 : Catalog.stock(spec);
            soldOut += stock <= 0 ? 1 : 0;
            if (Json.num(item, "productNum") > stock) {
                JsonObject record = new JsonObject();
                record.addProperty("productID", Json.str(item, "productID"));
                record.addProperty("productSpecID", Json.str(item, "productSpecID"));
                record.addProperty("productName", Json.str(item, "productName"));
                record.addProperty("specContent", Json.str(item, "productSpec"));
                record.addProperty("saleUnitName", Json.str(item, "saleUnitName"));
                record.addProperty("imgUrl", Json.str(item, "imgUrl"));
                record.add("lessStock", Json.qty(Math.max(0, stock)));
                records.add(record);
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("flag", !items.isEmpty() && soldOut == items.size());
        resp.add("records", records);
        return resp;
    }

    /**
     * OrderAddDiscountReq {purchaserID, shopID, groupCalList [{groupID, specList [{specID, buyNum}],
     * totalPrice}]} → OrderAddDiscountResp {groupCalList}: each group's promotions for those specs and
     * the coupons usable on the amount (the supplement screen takes the first as its default).
     */
    private static Object getAddOrderDiscount(Call call) {
        call.user();
        JsonArray plans = new JsonArray();
        for (JsonObject group : call.list("groupCalList")) {
            String groupID = Json.str(group, "groupID");
            JsonObject plan = CheckoutArea.discountPlan(call.store(), groupID,
                    CheckoutArea.counts(Json.list(group, "specList"), "buyNum"), Json.num(group, "totalPrice"));
            JsonArray coupons = CheckoutArea.couponDiscounts(call, groupID, Json.num(group, "totalPrice"));
            plan.add("couponDiscounts", coupons);
            plans.add(plan);
        }
        JsonObject resp = new JsonObject();
        resp.add("groupCalList", plans);
        return resp;
    }

    // ---- after-sales bills ----

    /**
     * The buttons of AfterSalesActionsView: 1 cancel, 2 reject, 3 audit, 7 finance, 8 reapply,
     * 9 close (the auditing side sees 2, 3, 7, 9; the applicant 1, 8).
     */
    private static JsonArray refundButtons(JsonObject refund) {
        JsonArray buttons = new JsonArray();
        switch (Json.integer(refund, "refundBillStatus", 0)) {
            case 1:
                buttons.add(1);
                buttons.add(2);
                buttons.add(3);
                buttons.add(9);
                break;
            case 4:
                buttons.add(7);
                buttons.add(9);
                break;
            case 6:
            case 7:
                buttons.add(8);
                break;
            default:
                break;
        }
        return buttons;
    }

    static JsonObject refundView(JsonObject refund) {
        JsonObject view = Json.copyWithout(refund, "history");
        view.add("buttonList", refundButtons(refund));
        return view;
    }

    private static boolean visibleTo(JsonObject refund, String purchaserID) {
        return purchaserID.equals(Json.str(refund, "purchaserID")) || purchaserID.equals(Json.str(refund, "shipperID"));
    }

    private static JsonObject refund(Call call, String id) {
        JsonObject refund = call.store().find("refunds", "id", id);
        if (refund == null || !visibleTo(refund, purchaserOf(call))) {
            throw new ApiError(ApiError.NOT_FOUND, "售后单不存在");
        }
        return refund;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> refunds) {
        refunds.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "refundBillCreateTime")).reversed());
        return refunds;
    }

    /**
     * OrderListReq (after-sales) → [RecordsBean]: with sign 2 the one bill of refundBillID or
     * refundBillNo; with shipperID the bills that group audits (shops, status, shop, day range
     * yyyy-MM-dd); else the user's own bills. Pages of pageNum / pageSize.
     */
    private static Object listOrderRecords(Call call) {
        String purchaserID = purchaserOf(call);
        List<JsonObject> found;
        if (call.integer("sign", 0) == 2) {
            String id = call.str("refundBillID");
            String no = call.str("refundBillNo");
            found = call.store().filter("refunds", r -> visibleTo(r, purchaserID)
                    && ((!id.isEmpty() && id.equals(Json.str(r, "id"))) || (!no.isEmpty() && no.equals(Json.str(r, "refundBillNo")))));
        } else if (!call.str("shipperID").isEmpty()) {
            String shipper = call.str("shipperID");
            List<String> shops = Json.strings(call.data(), "shopIDList");
            String shop = call.str("purchaserShopID");
            String status = call.str("refundBillStatus");
            String from = call.str("startTime").replace("-", "");
            String to = call.str("endTime").replace("-", "");
            found = call.store().filter("refunds", r -> {
                String day = Json.str(r, "refundBillCreateTime");
                day = day.length() >= 8 ? day.substring(0, 8) : day;
                return shipper.equals(Json.str(r, "shipperID")) && shipper.equals(purchaserID)
                        && (shops.isEmpty() || shops.contains(Json.str(r, "shopID")))
                        && (shop.isEmpty() || shop.equals(Json.str(r, "shopID")))
                        && (status.isEmpty() || status.equals(Json.str(r, "refundBillStatus")))
                        && (from.length() < 8 || day.compareTo(from) >= 0)
                        && (to.length() < 8 || day.compareTo(to) <= 0);
            });
        } else {
            found = call.store().filter("refunds", r -> purchaserID.equals(Json.str(r, "purchaserID")));
        }
        JsonArray out = new JsonArray();
        for (JsonObject refund : Json.page(newestFirst(found), call.data())) {
            out.add(refundView(refund));
        }
        return out;
    }

    /**
     * OrderListByIdReq {subBillID} → OrderListResp {total, records} of the order's bills.
     */
    private static Object getOrderListById(Call call) {
        JsonObject order = order(call, call.str("subBillID"), "");
        List<JsonObject> refunds = newestFirst(refundsOfOrder(call.store(), order));
        JsonArray records = new JsonArray();
        for (JsonObject refund : Json.page(refunds, call.data())) {
            records.add(refundView(refund));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("total", refunds.size());
        resp.add("records", records);
        return resp;
    }

    private static boolean open(JsonObject refund) {
        int status = Json.integer(refund, "refundBillStatus", 0);
        return status != 5 && status != 6 && status != 7 && status != 9;
    }

    /**
     * The quantity of a line already returned or being returned.
     */
    private static double returned(Store store, JsonObject order, String detailID) {
        double num = 0;
        for (JsonObject refund : refundsOfOrder(store, order)) {
            int status = Json.integer(refund, "refundBillStatus", 0);
            if (status == 6 || status == 7 || status == 9) {
                continue;
            }
            for (JsonObject line : Json.list(refund, "detailList")) {
                if (detailID.equals(Json.str(line, "targetDetailID"))) {
                    num += Json.num(line, "refundNum");
                }
            }
        }
        return num;
    }

    /**
     * Whether the return period (退货时效, table "agings") of the line's goods has run out: the
     * supplier group's days for the goods' first-level category, the sign day counting as the first
     * (1 day: the sign day only). Goods of a category with no period never run out.
     */
    private static boolean expired(Store store, JsonObject order, JsonObject detail) {
        String category = Json.str(store.find("products", "productID", Json.str(detail, "productID")), "categoryID");
        for (JsonObject aging : store.filter("agings", a -> Json.str(order, "supplierID").equals(Json.str(a, "groupID"))
                && category.equals(Json.str(a, "categoryID")))) {
            Calendar end = Calendar.getInstance();
            end.setTime(parse(signTime(store, order).substring(0, 8), "yyyyMMdd"));
            end.add(Calendar.DAY_OF_MONTH, Json.integer(aging, "num", 0));
            return !new Date().before(end.getTime());
        }
        return false;
    }

    /**
     * The lines a bill of the type can return by their detail ids: for type 4 the deposit goods
     * (押金商品) the order's lines carry, as lines ("<line's detail id>-<n>"); else its goods.
     */
    private static Map<String, JsonObject> returnRows(JsonObject order, int type) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        List<JsonObject> rows = Json.list(order, "details");
        for (int i = 0; i < rows.size(); i++) {
            if (type != 4) {
                out.put(detailID(order, i), rows.get(i));
                continue;
            }
            List<JsonObject> deposits = Json.list(rows.get(i), "depositList");
            for (int j = 0; j < deposits.size(); j++) {
                JsonObject row = deposits.get(j).deepCopy();
                row.addProperty("specID", Json.str(row, "productSpecID"));
                row.addProperty("specContent", Json.str(row, "productSpec"));
                out.put(detailID(order, i) + "-" + (j + 1), row);
            }
        }
        return out;
    }

    /**
     * AfterSalesReq {subBillID, refundBillType} → AccessResp {canRefund, tips}: a signed order
     * while no bill of it is open can return its goods while the return period of any of them runs
     * (type 3), or the deposit goods (押金商品) its lines carry that are not returned yet (type 4).
     */
    private static Object getAfterSalesAccess(Call call) {
        JsonObject order = order(call, call.str("subBillID"), "");
        int type = call.integer("refundBillType", 0);
        int status = Json.integer(order, "subBillStatus", 0);
        String tips = "";
        if (status != 5 && status != 6) {
            tips = "订单签收后才能申请售后";
        } else if (type == 4 && returnRows(order, 4).entrySet().stream()
                .allMatch(e -> inspected(order, e.getValue()) <= returned(call.store(), order, e.getKey()))) {
            tips = "该订单没有可退的押金商品";
        } else {
            for (JsonObject refund : refundsOfOrder(call.store(), order)) {
                if (open(refund)) {
                    tips = "该订单有正在处理的售后申请";
                }
            }
            if (tips.isEmpty() && type != 4
                    && Json.list(order, "details").stream().allMatch(detail -> expired(call.store(), order, detail))) {
                tips = "该订单的商品已超过退货时效";
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("canRefund", tips.isEmpty());
        resp.addProperty("tips", tips);
        return resp;
    }

    /**
     * AgingReq {groupID} → AgingResp {records: [{categoryID, categoryName, num days}]}: the return
     * periods of the supplier group (table "agings"), by category.
     */
    private static Object getAging(Call call) {
        String groupID = call.str("groupID");
        JsonArray records = new JsonArray();
        for (JsonObject aging : call.store().filter("agings", a -> groupID.equals(Json.str(a, "groupID")))) {
            JsonObject record = aging.deepCopy();
            record.addProperty("categoryName", Json.str(call.store().find("categories", "categoryID", Json.str(aging, "categoryID")), "categoryName"));
            records.add(record);
        }
        JsonObject resp = new JsonObject();
        resp.add("records", records);
        return resp;
    }

    /**
     * AfterSalesReq {subBillID, refundBillType} → ReturnDetailResp {refundableTotalAmount,
     * detailList}: each line a bill of that type can return with the signed quantity not yet returned.
     */
    private static Object getReturnDetail(Call call) {
        JsonObject order = order(call, call.str("subBillID"), "");
        JsonArray details = new JsonArray();
        double total = 0;
        for (Map.Entry<String, JsonObject> entry : returnRows(order, call.integer("refundBillType", 3)).entrySet()) {
            JsonObject row = entry.getValue();
            String detailID = entry.getKey();
            double left = Math.max(0, inspected(order, row) - returned(call.store(), order, detailID));
            if (left == 0) {
                continue;
            }
            double price = Json.num(row, "productPrice");
            total += left * price;
            JsonObject line = new JsonObject();
            line.addProperty("targetDetailID", detailID);
            line.addProperty("productID", Json.str(row, "productID"));
            line.addProperty("productCode", "");
            line.addProperty("productCategoryID", "");
            line.addProperty("productSpecID", Json.str(row, "specID"));
            line.addProperty("productName", Json.str(row, "productName"));
            line.addProperty("productSpec", Json.str(row, "specContent"));
            line.addProperty("imgUrl", Json.str(row, "imgUrl"));
            line.addProperty("saleUnitName", Json.str(row, "saleUnitName"));
            line.add("productNum", Json.qty(Json.num(row, "productNum")));
            line.add("productPrice", Json.money(price));
            line.add("adjustmentNum", Json.qty(shipped(order, row)));
            line.addProperty("adjustmentUnit", Json.str(row, "saleUnitName"));
            line.add("inspectionNum", Json.qty(left));
            line.addProperty("inspectionUnit", Json.str(row, "saleUnitName"));
            line.add("auxiliaryPrice", Json.money(price));
            line.addProperty("auxiliaryUnit", Json.str(row, "saleUnitName"));
            line.addProperty("convertRate", 1);
            line.addProperty("refundNum", 0);
            line.addProperty("refundUnit", Json.str(row, "saleUnitName"));
            details.add(line);
        }
        JsonObject resp = new JsonObject();
        resp.add("refundableTotalAmount", Json.money(total));
        resp.add("detailList", details);
        return resp;
    }

    private static final String[][] RETURN_REASONS = {
            {"1", "商品质量问题"}, {"2", "商品与描述不符"}, {"3", "少货/漏发"}, {"4", "收货不对"}, {"5", "其他"}};
    private static final String[][] DEPOSIT_REASONS = {{"11", "押金物品归还"}, {"12", "其他"}};

    private static JsonObject reasons(int type, String[][] reasons) {
        JsonArray list = new JsonArray();
        for (String[] reason : reasons) {
            JsonObject item = new JsonObject();
            item.addProperty("code", Integer.parseInt(reason[0]));
            item.addProperty("desc", reason[1]);
            list.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("refundBillType", type);
        group.add("refundReasons", list);
        return group;
    }

    /**
     * → RefundReasonResp {list: [{refundBillType, refundReasons: [{code, desc}]}]}.
     */
    private static Object getRefundReasons(Call call) {
        JsonArray list = new JsonArray();
        list.add(reasons(3, RETURN_REASONS));
        list.add(reasons(4, DEPOSIT_REASONS));
        JsonObject resp = new JsonObject();
        resp.add("list", list);
        return resp;
    }

    private static String reasonText(int code) {
        for (String[][] reasons : new String[][][]{RETURN_REASONS, DEPOSIT_REASONS}) {
            for (String[] reason : reasons) {
                if (reason[0].equals(String.valueOf(code))) {
                    return reason[1];
                }
            }
        }
        return "";
    }

    private static void history(Store store, JsonObject refund, String by, String log, String show) {
        JsonArray history = refund.has("history") && refund.get("history").isJsonArray() ? refund.getAsJsonArray("history") : new JsonArray();
        JsonObject supplier = store.find("suppliers", "supplierShopID", Json.str(refund, "supplyShopID"));
        JsonObject entry = new JsonObject();
        entry.addProperty("logoUrl", Json.str(supplier, "logoUrl"));
        entry.addProperty("groupName", Json.str(refund, "shopName"));
        entry.addProperty("handleBy", by);
        entry.addProperty("handleTime", now());
        entry.addProperty("handleLog", log);
        entry.addProperty("showLog", show);
        history.add(entry);
        refund.add("history", history);
    }

    /**
     * OperationSubmitReq → a new bill waiting for audit (or the re-applied bill of id, back to
     * audit) → OperationSubmitResp {id, refundBillNo, refundBillType, refundBillStatus, totalAmount}.
     */
    private static Object submitOperation(Call call) {
        JsonObject user = call.user();
        JsonObject order = order(call, call.str("subBillID"), "");
        JsonObject refund;
        if (!call.str("id").isEmpty()) {
            refund = refund(call, call.str("id"));
        } else {
            refund = new JsonObject();
            String id = call.store().newId("");
            refund.addProperty("id", id);
            refund.addProperty("refundBillNo", "TH" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + id);
            call.store().insert("refunds", refund);
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        int index = 0;
        for (JsonObject line : call.list("detailList")) {
            JsonObject stored = new JsonObject();
            stored.addProperty("id", Json.str(refund, "id") + String.format(Locale.ROOT, "%02d", ++index));
            stored.addProperty("targetDetailID", Json.str(line, "subBillDetailID"));
            for (String key : new String[]{"productID", "productCode", "productCategoryID", "productSpecID", "productName",
                    "productSpec", "imgUrl", "saleUnitName", "adjustmentUnit", "inspectionUnit", "auxiliaryUnit", "refundUnit"}) {
                stored.addProperty(key, Json.str(line, key));
            }
            for (String key : new String[]{"productNum", "adjustmentNum", "inspectionNum", "refundNum"}) {
                stored.add(key, Json.qty(Json.num(line, key)));
            }
            stored.add("productPrice", Json.money(Json.num(line, "productPrice")));
            stored.add("auxiliaryPrice", Json.money(Json.num(line, "auxiliaryPrice")));
            stored.addProperty("convertRate", Json.num(line, "convertRate"));
            total += Json.num(line, "refundNum") * Json.num(line, "productPrice");
            lines.add(stored);
        }
        if (lines.size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择售后明细");
        }
        refund.addProperty("refundBillType", call.integer("refundBillType", 3));
        refund.addProperty("refundBillStatus", 1);
        refund.addProperty("refundBillCreateTime", now());
        refund.addProperty("actionTime", now());
        refund.addProperty("billSource", 1);
        refund.addProperty("subBillID", Json.str(order, "subBillID"));
        refund.addProperty("subBillNo", Json.str(order, "subBillNo"));
        refund.add("subBillInspectionAmount", Json.money(inspectedAmount(order)));
        refund.addProperty("groupID", Json.str(order, "supplierID"));
        refund.addProperty("groupName", Json.str(supplier(call.store(), order), "supplierName"));
        refund.addProperty("shipperID", Json.str(order, "purchaserID"));
        refund.addProperty("purchaserID", Json.str(order, "purchaserID"));
        refund.addProperty("purchaserName", Json.str(order, "purchaserName"));
        refund.addProperty("shopID", Json.str(order, "shopID"));
        refund.addProperty("shopName", Json.str(order, "shopName"));
        refund.addProperty("supplyShopID", Json.str(order, "supplyShopID"));
        refund.addProperty("supplyShopName", Json.str(order, "supplyShopName"));
        refund.addProperty("payType", Json.integer(order, "payType", 1));
        refund.addProperty("paymentWay", Json.integer(order, "paymentWay", 0));
        refund.add("totalAmount", Json.money(total));
        refund.add("priceDifferences", Json.money(0));
        refund.addProperty("refundReason", call.integer("refundReason", 0));
        refund.addProperty("refundReasonDesc", reasonText(call.integer("refundReason", 0)));
        refund.addProperty("refundExplain", call.str("refundExplain"));
        refund.addProperty("refundVoucher", call.str("refundVoucher"));
        for (String key : new String[]{"cancelReason", "refuseBy", "refuseReason", "closeReason"}) {
            refund.addProperty(key, "");
        }
        refund.addProperty("cancelRole", 0);
        refund.add("detailList", lines);
        history(call.store(), refund, Json.str(user, "purchaserUserName"), "提交了售后申请",
                "申请原因：" + Json.str(refund, "refundReasonDesc") + "$%$申请金额：¥" + String.format(Locale.ROOT, "%.2f", total));

        JsonObject resp = new JsonObject();
        resp.addProperty("id", Json.str(refund, "id"));
        resp.addProperty("refundBillNo", Json.str(refund, "refundBillNo"));
        resp.addProperty("refundBillType", Json.integer(refund, "refundBillType", 3));
        resp.addProperty("refundBillStatus", 1);
        resp.add("totalAmount", Json.money(total));
        return resp;
    }

    /**
     * ActionReq {refundBillID, orderAction, reason, customAuditNote, payType}: 1 audit (→ 4 待财务审核),
     * 4 finance (→ 5 已退款), 5 reject (→ 6), 6 cancel by the applicant (→ 7), 7 close (→ 9).
     */
    private static Object performAfterSalesAction(Call call) {
        JsonObject user = call.user();
        JsonObject refund = refund(call, call.str("refundBillID"));
        int status = Json.integer(refund, "refundBillStatus", 0);
        int action = call.integer("orderAction", 0);
        String by = Json.str(user, "purchaserUserName");
        String note = call.str("reason").isEmpty() ? call.str("customAuditNote") : call.str("reason");
        int to;
        String log;
        switch (action) {
            case 1:
                to = status == 1 ? 4 : -1;
                log = "审核通过";
                break;
            case 4:
                to = status == 4 ? 5 : -1;
                log = "财务审核通过，已退款";
                break;
            case 5:
                to = status == 1 || status == 4 ? 6 : -1;
                log = "驳回了售后申请";
                refund.addProperty("refuseBy", by);
                refund.addProperty("refuseReason", note);
                break;
            case 6:
                to = status == 1 ? 7 : -1;
                log = "取消了售后申请";
                refund.addProperty("cancelRole", 0);
                refund.addProperty("cancelReason", note);
                break;
            case 7:
                to = status == 1 || status == 4 ? 9 : -1;
                log = "关闭了退款";
                refund.addProperty("closeReason", note);
                break;
            default:
                throw new ApiError(ApiError.BAD_PARAM, "不支持的售后操作");
        }
        if (to < 0) {
            throw new ApiError(ApiError.BAD_PARAM, "售后单状态已变化，请刷新后重试");
        }
        refund.addProperty("refundBillStatus", to);
        refund.addProperty("actionTime", now());
        history(call.store(), refund, by, log, note.isEmpty() ? "" : "备注：" + note);
        return new JsonObject();
    }

    /**
     * {refundBillID, refundBillDetailID, productPrice} → the line's unit price changed while the
     * bill waits for audit, the bill's total with it.
     */
    private static Object updateRefundPrice(Call call) {
        JsonObject refund = refund(call, call.str("refundBillID"));
        if (Json.integer(refund, "refundBillStatus", 0) != 1) {
            throw new ApiError(ApiError.BAD_PARAM, "售后单已审核，不能修改单价");
        }
        String lineID = call.str("refundBillDetailID");
        double price = call.num("productPrice");
        double total = 0;
        double before = Json.num(refund, "totalAmount");
        for (JsonObject line : Json.list(refund, "detailList")) {
            if (lineID.equals(Json.str(line, "id"))) {
                line.add("productPrice", Json.money(price));
            }
            total += Json.num(line, "refundNum") * Json.num(line, "productPrice");
        }
        refund.add("totalAmount", Json.money(total));
        refund.add("priceDifferences", Json.money(before - Json.round(total)));
        history(call.store(), refund, Json.str(call.user(), "purchaserUserName"), "修改了退款单价",
                "退款金额：¥" + String.format(Locale.ROOT, "%.2f", total));
        return new JsonObject();
    }

    /**
     * NegotiationHistoryReq {refundBillID} → {list} newest first.
     */
    private static Object getNegotiationHistory(Call call) {
        JsonObject refund = refund(call, call.str("refundBillID"));
        List<JsonObject> history = Json.list(refund, "history");
        JsonArray list = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) {
            list.add(history.get(i).deepCopy());
        }
        JsonObject resp = new JsonObject();
        resp.add("list", list);
        return resp;
    }

    /**
     * ExportBillReq {shipperID, shopIDList, purchaserShopID, refundBillStatus, startTime, endTime} →
     * {email} the bills to audit that the filters select (as 103052 lists them) were sent to.
     */
    private static Object exportBill(Call call) {
        String email = exportEmail(call);
        if (((JsonArray) listOrderRecords(call)).size() == 0) {
            throw new ApiError(NOTHING_TO_EXPORT, "当前没有可导出的数据");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("email", email);
        return resp;
    }

    // ---- inspection reports ----

    /**
     * {groupID, groupName, inspectionImgUrl, purchaserID, purchaserName, shopID, remark} → a report
     * of the supplier group's goods with the uploaded images.
     */
    private static Object createInspection(Call call) {
        JsonObject user = call.user();
        String images = call.required("inspectionImgUrl", "验货单图片");
        JsonObject supplier = call.store().find("suppliers", "supplierID", call.str("groupID"));
        if (supplier == null) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择供应商");
        }
        String shopID = call.str("shopID");
        JsonObject shop = call.store().find("shops", "shopID", shopID);
        JsonObject report = new JsonObject();
        report.addProperty("id", call.store().newId(""));
        report.addProperty("createTime", now());
        report.addProperty("createby", Json.str(user, "purchaserUserName"));
        report.addProperty("groupID", Json.str(supplier, "supplierID"));
        report.addProperty("groupName", Json.str(supplier, "supplierName"));
        report.addProperty("inspectionImgUrl", images);
        report.addProperty("purchaserID", Json.str(user, "purchaserID"));
        report.addProperty("purchaserName", call.str("purchaserName"));
        report.addProperty("shopID", shopID);
        report.addProperty("shopName", Json.str(shop, "shopName"));
        report.addProperty("receiverName", Json.str(user, "purchaserUserName"));
        report.addProperty("receiverMobile", Json.str(user, "loginPhone"));
        report.addProperty("receiverAddress", Json.str(shop, "addressGaoDe"));
        report.addProperty("remark", call.str("remark"));
        report.addProperty("rejectTime", "");
        report.addProperty("salesManID", "");
        report.addProperty("salesManName", "");
        report.addProperty("salesManPhone", "");
        report.addProperty("supplyShopAdmin", Json.str(supplier, "linkman"));
        report.addProperty("supplyShopName", Json.str(supplier, "supplierShopName"));
        report.addProperty("supplyShopPhone", Json.str(supplier, "mobile"));
        call.store().insert("inspections", report);
        return new JsonObject();
    }

    /**
     * {actionType, originator, purchaserID} → [CooperationResp {groupID, groupName}]: the supplier
     * groups the user's group buys from (those of its orders), in the order of the suppliers table.
     */
    private static Object listCooperations(Call call) {
        List<String> groups = new ArrayList<>();
        for (JsonObject order : HomeArea.ordersOf(call.store(), purchaserOf(call), "")) {
            groups.add(Json.str(order, "supplierID"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject supplier : call.store().rows("suppliers")) {
            if (groups.contains(Json.str(supplier, "supplierID"))) {
                JsonObject group = new JsonObject();
                group.addProperty("groupID", Json.str(supplier, "supplierID"));
                group.addProperty("groupName", Json.str(supplier, "supplierName"));
                out.add(group);
            }
        }
        return out;
    }

    /**
     * {pageNum, pageSize, shopID, startTime, endTime (yyyyMMdd)} → InspectionListResp {totalSize,
     * list} of the group's reports, newest first.
     */
    private static Object listInspections(Call call) {
        String purchaserID = purchaserOf(call);
        String shopID = call.str("shopID");
        String from = call.str("startTime");
        String to = call.str("endTime");
        List<JsonObject> found = call.store().filter("inspections", r -> {
            String day = Json.str(r, "createTime").substring(0, 8);
            return purchaserID.equals(Json.str(r, "purchaserID"))
                    && (shopID.isEmpty() || shopID.equals(Json.str(r, "shopID")))
                    && (from.length() < 8 || day.compareTo(from.substring(0, 8)) >= 0)
                    && (to.length() < 8 || day.compareTo(to.substring(0, 8)) <= 0);
        });
        found.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject report : Json.page(found, call.data())) {
            list.add(report.deepCopy());
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", found.size());
        resp.add("list", list);
        return resp;
    }

    /**
     * {id} → InspectionDetailResp.
     */
    private static Object getInspectionDetail(Call call) {
        JsonObject report = call.store().find("inspections", "id", call.str("id"));
        if (report == null || !purchaserOf(call).equals(Json.str(report, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "验货单不存在");
        }
        return report.deepCopy();
    }
}
