// Stand-in for the mall's own backend (not available): the procurement tools' calls (api/BillApi, DepositManagerApi, MarketPriceApi, QuotationApi, PurchaseApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Statements (table "bills"; their list and export, 103060 / 103063, are WarehouseArea's): 103061
 * detail, 103062 confirm or object, 103190 operation log (table "billLogs" after the made-entry),
 * 101096 the group's e-seal status, 103122 seal a statement; 102029 the purchaser's suppliers.
 * <p>
 * Deposits (table "deposits"): 103102 list per supplier, 103104 return (opens a 退押金 bill, type 4,
 * in the table "refunds"), 103103 the returns by state.
 * <p>
 * Market prices (table "marketPrices"): 100094 markets, 100095 kinds, 100096 local prices, 100099
 * the national report's breeds, 100098 its rise and fall, 100097 its price ranking.
 * <p>
 * Agreement prices (table "quotations"): 100035 quotations, 100036 detail, 100037 approve or
 * reject, 100040 the specs with agreement prices, 100042 a spec's prices per shop; their export
 * (110027, typeCode common_quotation) is counted by {@link #countQuotationExport}.
 * <p>
 * Purchase lists (table "purchaseList", one row per spec of a shop): 100015 list, 100032 filter,
 * 100102 quantity, 100103 clear, 100031 remove or sort, 100107 export, 101126 copy to shops.
 */
final class ProcurementArea implements Registry.Area {

    private static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    @Override
    public void register(Registry registry) {
        registry.add("103061", ProcurementArea::getBillInfo);
        registry.add("103062", ProcurementArea::confirmBill);
        registry.add("103190", ProcurementArea::getBillLogs);
        registry.add("101096", ProcurementArea::getSealStatus);
        registry.add("103122", ProcurementArea::signBill);
        registry.add("102029", ProcurementArea::listSuppliers);
        registry.add("103102", ProcurementArea::listDeposits);
        registry.add("103104", ProcurementArea::returnDeposit);
        registry.add("103103", ProcurementArea::listReturns);
        registry.add("100094", ProcurementArea::listMarkets);
        registry.add("100095", ProcurementArea::listKinds);
        registry.add("100096", ProcurementArea::listLocalPrices);
        registry.add("100099", ProcurementArea::listBreeds);
        registry.add("100098", ProcurementArea::listRiseFall);
        registry.add("100097", ProcurementArea::listPriceRank);
        registry.add("100035", ProcurementArea::listQuotations);
        registry.add("100036", ProcurementArea::getQuotationDetail);
        registry.add("100037", ProcurementArea::auditQuotation);
        registry.add("100040", ProcurementArea::listPriceGoods);
        registry.add("100042", ProcurementArea::getPriceGoodsDetail);
        registry.add("100015", ProcurementArea::getPurchaseList);
        registry.add("100032", ProcurementArea::getPurchaseFilter);
        registry.add("100102", ProcurementArea::changePurchase);
        registry.add("100103", ProcurementArea::clearPurchase);
        registry.add("100031", ProcurementArea::editPurchase);
        registry.add("100107", ProcurementArea::exportPurchase);
        registry.add("101126", ProcurementArea::copyPurchase);
    }

    private static String groupOf(Call call) {
        return Json.str(call.user(), "purchaserID");
    }

    private static String day(int daysAgo) {
        return Store.daysAgo(daysAgo, "yyyyMMdd");
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- statements ----

    private static JsonObject bill(Call call, String id) {
        JsonObject bill = call.store().find("bills", "id", id);
        if (bill == null || !groupOf(call).equals(Json.str(bill, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "对账单不存在");
        }
        return bill;
    }

    /**
     * BillInfoReq {id, source} → BillInfoResp: the statement with its period (the days before it
     * was made: a week or a month by its cycle), the day it is paid (a week after), its records
     * (orders, and refunds with a negative amount) and their totals.
     */
    private static Object getBillInfo(Call call) {
        JsonObject bill = bill(call, call.required("id", "对账单"));
        int made = Json.integer(bill, "daysAgo", 0);
        int days = Json.str(bill, "accountDayFlag").startsWith("1") ? 7 : 30;
        JsonObject info = Json.copyWithout(bill, "daysAgo", "records");
        info.addProperty("billCreateTime", day(made));
        info.addProperty("startPaymentDay", day(made + days));
        info.addProperty("endPaymentDay", day(made + 1));
        info.addProperty("paymentDay", day(made - 7));
        double income = 0;
        double refund = 0;
        JsonArray records = new JsonArray();
        for (JsonObject row : Json.list(bill, "records")) {
            JsonObject record = Json.copyWithout(row, "daysAgo");
            boolean isRefund = !Json.str(row, "refundBillID").isEmpty();
            record.addProperty(isRefund ? "refundDate" : "subBillDate", day(Json.integer(row, "daysAgo", 0)));
            income += isRefund ? 0 : Json.num(row, "billTotalAmount");
            refund -= isRefund ? Json.num(row, "refundTotalAmount") : 0;
            records.add(record);
        }
        info.add("records", records);
        info.add("totalIncomeAmount", Json.money(records.size() == 0 ? Json.num(bill, "totalAmount") : income));
        info.add("totalRefundAmount", Json.money(refund));
        return info;
    }

    private static void log(Call call, JsonObject bill, String name, String text, String shown) {
        JsonObject log = new JsonObject();
        log.addProperty("statementId", Json.str(bill, "id"));
        log.addProperty("operateName", name);
        log.addProperty("operateLog", text);
        log.addProperty("showLog", shown);
        log.addProperty("createTime", now());
        log.addProperty("createBy", Json.str(call.user(), "purchaserUserName"));
        call.store().insert("billLogs", log);
    }

    /**
     * BillConfirmReq {id, action 1 confirm | 2 object, objection}: only an unconfirmed statement;
     * an objection needs its reason and keeps the statement unconfirmed.
     */
    private static Object confirmBill(Call call) {
        JsonObject bill = bill(call, call.required("id", "对账单"));
        if (Json.integer(bill, "isConfirm", 0) != 1) {
            throw new ApiError(ApiError.BAD_PARAM, "对账单已确认");
        }
        if (call.integer("action", 0) == 2) {
            String reason = call.required("objection", "异议原因");
            bill.addProperty("objection", reason);
            log(call, bill, "提出异议", "门店对对账单提出了异议", reason);
        } else {
            bill.addProperty("isConfirm", 2);
            bill.addProperty("objection", "");
            log(call, bill, "确认对账单", "门店确认了对账单", "");
        }
        return null;
    }

    /**
     * {statementId} → [BillLogBean], newest first, ending with the statement being made.
     */
    private static Object getBillLogs(Call call) {
        JsonObject bill = bill(call, call.required("statementId", "对账单"));
        List<JsonObject> logs = call.store().filter("billLogs", l -> Json.str(bill, "id").equals(Json.str(l, "statementId")));
        JsonArray out = new JsonArray();
        for (int i = logs.size() - 1; i >= 0; i--) {
            out.add(Json.copyWithout(logs.get(i), "statementId"));
        }
        JsonObject made = new JsonObject();
        made.addProperty("operateName", "生成对账单");
        made.addProperty("operateLog", Json.str(bill, "groupName") + "生成了对账单");
        made.addProperty("showLog", "");
        made.addProperty("createTime", day(Json.integer(bill, "daysAgo", 0)) + "080000");
        made.addProperty("createBy", Json.str(bill, "createby"));
        out.add(made);
        return out;
    }

    /**
     * BillSealStatusReq {groupID} → BillSealStatusResp: groupStatus 2 while the group is not
     * certified (isCertified 2), 1 while it has not agreed to the e-seal terms (group parameter 17
     * set to 2 through 101033), else 0 with its seal.
     */
    private static Object getSealStatus(Call call) {
        String groupID = groupOf(call);
        JsonObject group = new Catalog(call.store()).group(groupID);
        boolean agreed = false;
        for (JsonObject param : call.store().rows("groupParams")) {
            agreed |= groupID.equals(Json.str(param, "groupID")) && Json.integer(param, "parameType", 0) == 17
                    && Json.integer(param, "parameValue", 0) == 2;
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("groupName", Json.str(group, "purchaserName"));
        resp.addProperty("groupStatus", Json.integer(group, "isCertified", 0) != 2 ? 2 : agreed ? 0 : 1);
        resp.addProperty("signImageUrl", call.store().baseUrl() + "/img/seal_g" + groupID + ".png");
        return resp;
    }

    /**
     * BillSealSignedReq {billStatementNo} → {pdfUrl}: the group's seal confirms the statement; the
     * sealed PDF replaces the plain one.
     */
    private static Object signBill(Call call) {
        String no = call.required("billStatementNo", "对账单号");
        JsonObject bill = call.store().find("bills", "billStatementNo", no);
        if (bill == null || !groupOf(call).equals(Json.str(bill, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "对账单不存在");
        }
        if (Json.integer(bill, "isConfirm", 0) == 2) {
            throw new ApiError(ApiError.BAD_PARAM, "对账单已确认");
        }
        bill.addProperty("isConfirm", 2);
        bill.addProperty("objection", "");
        bill.addProperty("pdfUrl", "bill/" + no + "_signed.pdf");
        log(call, bill, "签章确认", "门店加盖电子签章确认了对账单", "");
        JsonObject resp = new JsonObject();
        resp.addProperty("pdfUrl", Json.str(bill, "pdfUrl"));
        return resp;
    }

    /**
     * QuotationSupplierReq {purchaserID} → {groupList}: the groups that send the purchaser
     * quotations or statements, each once.
     */
    private static Object listSuppliers(Call call) {
        String purchaserID = groupOf(call);
        Map<String, String> groups = new LinkedHashMap<>();
        for (String table : new String[]{"quotations", "bills"}) {
            for (JsonObject row : call.store().filter(table, r -> purchaserID.equals(Json.str(r, "purchaserID")))) {
                groups.putIfAbsent(Json.str(row, "groupID"), Json.str(row, "groupName"));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> entry : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("groupID", entry.getKey());
            group.addProperty("groupName", entry.getValue());
            list.add(group);
        }
        JsonObject resp = new JsonObject();
        resp.add("groupList", list);
        return resp;
    }

    // ---- deposits ----

    private static JsonObject depositView(JsonObject row) {
        JsonObject item = Json.copyWithout(row, "id", "subBillID", "subBillNo");
        item.addProperty("refundableNum", String.valueOf(Json.integer(row, "refundableNum", 0)));
        item.add("refundableAmount", Json.money(Json.integer(row, "refundableNum", 0) * Json.num(row, "productPrice")));
        return item;
    }

    /**
     * DepositManagerListReq {purchaserShopID, pageNum, pageSize} → {total, records}: one record
     * per supplier shop of the deposits the shop can still return, with their total.
     */
    private static Object listDeposits(Call call) {
        String purchaserID = groupOf(call);
        String shopID = call.str("purchaserShopID");
        Map<String, JsonObject> bySupplier = new LinkedHashMap<>();
        for (JsonObject row : call.store().rows("deposits")) {
            if (!purchaserID.equals(Json.str(row, "purchaserID")) || !shopID.equals(Json.str(row, "purchaserShopID"))
                    || Json.integer(row, "refundableNum", 0) <= 0) {
                continue;
            }
            JsonObject record = bySupplier.computeIfAbsent(Json.str(row, "supplyShopID"), k -> {
                JsonObject r = new JsonObject();
                r.addProperty("groupID", Json.str(row, "groupID"));
                r.addProperty("groupName", Json.str(row, "groupName"));
                r.addProperty("supplyShopID", Json.str(row, "supplyShopID"));
                r.addProperty("supplyShopName", Json.str(row, "supplyShopName"));
                r.add("depositList", new JsonArray());
                return r;
            });
            JsonObject item = depositView(row);
            record.getAsJsonArray("depositList").add(item);
            record.add("depositAmount", Json.money(Json.num(record, "depositAmount") + Json.num(item, "refundableAmount")));
            record.addProperty("total", record.getAsJsonArray("depositList").size());
        }
        List<JsonObject> records = new ArrayList<>(bySupplier.values());
        JsonObject resp = new JsonObject();
        resp.addProperty("total", records.size());
        resp.add("records", Json.array(Json.page(records, call.data())));
        return resp;
    }

    /**
     * ReturnDepositReq {refundBillManagerSubmits: [DepositListBean with refundNum]} →
     * ReturnDepositResp {hasEnoughNum, isSingle, refundBillID, msg}: each item's count comes off
     * what can be returned, and one 退押金 bill (refundBillType 4, 待审核) asks the supplier to
     * fetch them.
     */
    private static Object returnDeposit(Call call) {
        String purchaserID = groupOf(call);
        List<JsonObject> items = call.list("refundBillManagerSubmits");
        if (items.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择要退的押金商品");
        }
        JsonArray details = new JsonArray();
        double amount = 0;
        JsonObject first = null;
        for (JsonObject item : items) {
            JsonObject row = null;
            for (JsonObject d : call.store().rows("deposits")) {
                if (purchaserID.equals(Json.str(d, "purchaserID")) && Json.str(item, "purchaserShopID").equals(Json.str(d, "purchaserShopID"))
                        && Json.str(item, "supplyShopID").equals(Json.str(d, "supplyShopID"))
                        && Json.str(item, "productID").equals(Json.str(d, "productID"))) {
                    row = d;
                }
            }
            if (row == null) {
                throw new ApiError(ApiError.NOT_FOUND, "押金商品不存在");
            }
            int num = Json.integer(item, "refundNum", 0);
            if (num <= 0) {
                throw new ApiError(ApiError.BAD_PARAM, "退货数量需大于0");
            }
            if (num > Json.integer(row, "refundableNum", 0)) {
                throw new ApiError(ApiError.BAD_PARAM, "退货数量不能大于可退数量");
            }
            row.addProperty("refundableNum", Json.integer(row, "refundableNum", 0) - num);
            first = first == null ? row : first;
            amount += num * Json.num(row, "productPrice");
            JsonObject detail = new JsonObject();
            detail.addProperty("productID", Json.str(row, "productID"));
            detail.addProperty("productName", Json.str(row, "productName"));
            detail.addProperty("imgUrl", Json.str(row, "imgUrl"));
            detail.addProperty("saleUnitName", Json.str(row, "productUnit"));
            detail.addProperty("productPrice", Json.num(row, "productPrice"));
            detail.addProperty("refundNum", num);
            detail.addProperty("refundUnit", Json.str(row, "productUnit"));
            detail.addProperty("id", call.store().newId(""));
            detail.addProperty("productSpec", "");
            detail.addProperty("productNum", num);
            detail.addProperty("convertRate", 1);
            detail.addProperty("auxiliaryPrice", Json.num(row, "productPrice"));
            detail.addProperty("auxiliaryUnit", Json.str(row, "productUnit"));
            details.add(detail);
        }
        JsonObject shop = new Catalog(call.store()).shop(Json.str(first, "purchaserShopID"));
        String id = call.store().newId("");
        JsonObject refund = new JsonObject();
        refund.addProperty("id", id);
        refund.addProperty("refundBillNo", "TY" + now().substring(0, 8) + id);
        refund.addProperty("refundBillType", 4);
        refund.addProperty("refundBillStatus", 1);
        refund.addProperty("refundBillCreateTime", now());
        refund.addProperty("actionTime", now());
        refund.addProperty("billSource", 1);
        refund.addProperty("subBillID", Json.str(first, "subBillID"));
        refund.addProperty("subBillNo", Json.str(first, "subBillNo"));
        refund.addProperty("groupID", Json.str(first, "groupID"));
        refund.addProperty("groupName", Json.str(first, "groupName"));
        refund.addProperty("shipperID", purchaserID);
        refund.addProperty("purchaserID", purchaserID);
        refund.addProperty("purchaserName", Json.str(new Catalog(call.store()).group(purchaserID), "purchaserName"));
        refund.addProperty("shopID", Json.str(first, "purchaserShopID"));
        refund.addProperty("shopName", Json.str(shop, "shopName"));
        refund.addProperty("supplyShopID", Json.str(first, "supplyShopID"));
        refund.addProperty("supplyShopName", Json.str(first, "supplyShopName"));
        refund.add("totalAmount", Json.money(amount));
        refund.addProperty("payType", 1);
        refund.addProperty("paymentWay", 0);
        refund.addProperty("priceDifferences", 0);
        refund.addProperty("refundReason", 0);
        refund.addProperty("refundReasonDesc", "退押金");
        for (String key : new String[]{"refundExplain", "refundVoucher", "cancelReason", "refuseBy", "refuseReason", "closeReason"}) {
            refund.addProperty(key, "");
        }
        refund.add("detailList", details);
        JsonObject history = new JsonObject();
        history.addProperty("groupName", Json.str(shop, "shopName"));
        history.addProperty("handleBy", Json.str(call.user(), "purchaserUserName"));
        history.addProperty("handleTime", now());
        history.addProperty("handleLog", "提交了退押金申请");
        history.addProperty("showLog", "退押金金额：¥" + Json.money(amount));
        JsonArray histories = new JsonArray();
        histories.add(history);
        refund.add("history", histories);
        call.store().insert("refunds", refund);
        JsonObject resp = new JsonObject();
        resp.addProperty("hasEnoughNum", true);
        resp.addProperty("isSingle", items.size() == 1 ? 1 : 0);
        resp.addProperty("refundBillID", id);
        resp.addProperty("msg", "");
        return resp;
    }

    /**
     * ReturnHistoryReq {purchaserShopID, status 2 退款中 | 1 已完成, pageNum, pageSize} → {total,
     * records}: one record per spec of the shop's 退押金 bills, newest first; a bill is done once
     * refunded, refused, cancelled or closed.
     */
    private static Object listReturns(Call call) {
        String purchaserID = groupOf(call);
        String shopID = call.str("purchaserShopID");
        boolean finished = call.integer("status", 0) == 1;
        List<JsonObject> bills = call.store().filter("refunds", r -> Json.integer(r, "refundBillType", 0) == 4
                && purchaserID.equals(Json.str(r, "purchaserID")) && shopID.equals(Json.str(r, "shopID"))
                && (Json.integer(r, "refundBillStatus", 0) >= 5) == finished);
        bills.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "refundBillCreateTime")).reversed());
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject bill : bills) {
            for (JsonObject detail : Json.list(bill, "detailList")) {
                JsonObject record = new JsonObject();
                record.addProperty("createTime", Json.str(bill, "refundBillCreateTime"));
                record.addProperty("refundNum", Json.str(detail, "refundNum") + Json.str(detail, "refundUnit"));
                record.addProperty("productName", Json.str(detail, "productName"));
                record.addProperty("refundBillID", Json.str(bill, "id"));
                record.addProperty("refundBillNo", Json.str(bill, "refundBillNo"));
                record.addProperty("subBillID", Json.str(bill, "subBillID"));
                record.addProperty("subBillNo", Json.str(bill, "subBillNo"));
                record.addProperty("supplyShopName", Json.str(bill, "supplyShopName"));
                record.add("refundAmount", Json.money(Json.num(detail, "refundNum") * Json.num(detail, "productPrice")));
                records.add(record);
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("total", records.size());
        resp.add("records", Json.array(Json.page(records, call.data())));
        return resp;
    }

    // ---- market prices ----

    private static List<JsonObject> market(Call call, String part) {
        return Json.list(call.store().object("marketPrices"), part);
    }

    /**
     * The first two digits name the province, whether the app sends "11" or "110000".
     */
    private static String province(String code) {
        return code.length() > 2 ? code.substring(0, 2) : code;
    }

    /**
     * MarketsListReq {provinceCode} → [MarketsListBean] of the province.
     */
    private static Object listMarkets(Call call) {
        String province = province(call.str("provinceCode"));
        JsonArray out = new JsonArray();
        for (JsonObject m : market(call, "markets")) {
            if (province.equals(Json.str(m, "provinceCode"))) {
                out.add(m.deepCopy());
            }
        }
        return out;
    }

    private static Object listKinds(Call call) {
        return Json.array(market(call, "kinds"));
    }

    /**
     * LocalPriceReq {provinceCode, marketCode, fatherCode, pageNum, pageSize} → {totalSize, list}
     * of today's prices in the province's markets.
     */
    private static Object listLocalPrices(Call call) {
        String province = province(call.str("provinceCode"));
        String marketCode = call.str("marketCode");
        String father = call.str("fatherCode");
        Map<String, JsonObject> markets = new LinkedHashMap<>();
        for (JsonObject m : market(call, "markets")) {
            markets.put(Json.str(m, "marketCode"), m);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : market(call, "local")) {
            JsonObject m = markets.get(Json.str(p, "marketCode"));
            if (m != null && province.equals(Json.str(m, "provinceCode"))
                    && (marketCode.isEmpty() || marketCode.equals(Json.str(p, "marketCode")))
                    && (father.isEmpty() || father.equals(Json.str(p, "fatherCode")))) {
                JsonObject price = p.deepCopy();
                price.addProperty("marketName", Json.str(m, "marketName"));
                price.addProperty("provice", Json.str(m, "provinceName"));
                price.addProperty("reportDate", LocalDate.now().format(DASHED));
                found.add(price);
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", found.size());
        resp.add("list", Json.array(Json.page(found, call.data())));
        return resp;
    }

    private static Object listBreeds(Call call) {
        return Json.array(market(call, "countryTypes"));
    }

    /**
     * The breed's rows of the week before reportDate (yyyy-MM-dd): the average of the row's
     * dailyPrices over the seven days before that day (thisWeekAveragePrice) and over the seven
     * before those (lastWeekAveragePrice); none for a day still to come or one the prices don't
     * reach back to.
     */
    private static List<JsonObject> report(Call call) {
        String date = call.str("reportDate");
        String breed = call.str("breedTypeCode");
        List<JsonObject> rows = new ArrayList<>();
        if (date.compareTo(LocalDate.now().format(DASHED)) > 0) {
            return rows;
        }
        int back = (int) ChronoUnit.DAYS.between(LocalDate.parse(date, DASHED), LocalDate.now());
        String breedName = "";
        for (JsonObject type : market(call, "countryTypes")) {
            breedName = breed.equals(Json.str(type, "breedTypeCode")) ? Json.str(type, "breedTypeName") : breedName;
        }
        for (JsonObject row : market(call, "country")) {
            List<String> prices = Json.strings(row, "dailyPrices");
            if (breed.equals(Json.str(row, "breedTypeCode")) && prices.size() >= back + 14) {
                JsonObject r = Json.copyWithout(row, "dailyPrices");
                r.addProperty("breedTypeName", breedName);
                r.addProperty("reportDate", date);
                r.addProperty("thisWeekAveragePrice", weekAverage(prices, back));
                r.addProperty("lastWeekAveragePrice", weekAverage(prices, back + 7));
                rows.add(r);
            }
        }
        return rows;
    }

    /** The average of seven daily prices from the one so many days before yesterday, as 0.00. */
    private static String weekAverage(List<String> prices, int from) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String price : prices.subList(from, from + 7)) {
            sum = sum.add(new BigDecimal(price));
        }
        return sum.divide(BigDecimal.valueOf(7), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal rate(JsonObject row) {
        BigDecimal last = new BigDecimal(Json.str(row, "lastWeekAveragePrice"));
        BigDecimal cur = new BigDecimal(Json.str(row, "thisWeekAveragePrice"));
        return cur.subtract(last).multiply(BigDecimal.valueOf(100)).divide(last, 2, RoundingMode.HALF_UP);
    }

    /**
     * CountryInCreaseReq {breedTypeCode, reportDate, sortType 1 升序 | 2 降序 by the rate} →
     * {totalSize, list} numbered in that order.
     */
    private static Object listRiseFall(Call call) {
        List<JsonObject> rows = report(call);
        Comparator<JsonObject> byRate = Comparator.comparing(ProcurementArea::rate);
        rows.sort(call.integer("sortType", 1) == 2 ? byRate.reversed() : byRate);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("riseFallRate", rate(row).toPlainString() + "%");
            row.addProperty("orderNum", String.valueOf(list.size() + 1));
            list.add(row);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", list.size());
        resp.add("list", list);
        return resp;
    }

    /**
     * CountryPriceRankReq {breedTypeCode, reportDate} → {totalSize, list} by this week's average
     * price, highest first.
     */
    private static Object listPriceRank(Call call) {
        List<JsonObject> rows = report(call);
        rows.sort(Comparator.comparing((JsonObject r) -> new BigDecimal(Json.str(r, "thisWeekAveragePrice"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject r = Json.copyWithout(row, "lastWeekAveragePrice", "thisWeekAveragePrice");
            r.addProperty("averagePrice", Json.str(row, "thisWeekAveragePrice"));
            r.addProperty("orderNum", String.valueOf(list.size() + 1));
            list.add(r);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", list.size());
        resp.add("list", list);
        return resp;
    }

    // ---- agreement prices ----

    /**
     * The status shown: an effective quotation whose end has passed reads 5 (已过期).
     */
    private static int status(JsonObject q) {
        int status = Json.integer(q, "billStatus", 0);
        return status == 2 && q.has("endDaysAhead") && Json.integer(q, "endDaysAhead", 0) < 0 ? 5 : status;
    }

    private static String priceStart(JsonObject q) {
        return day(Json.integer(q, "startDaysAgo", 0));
    }

    /**
     * "" for an open end.
     */
    private static String priceEnd(JsonObject q) {
        return q.has("endDaysAhead") ? day(-Json.integer(q, "endDaysAhead", 0)) : "";
    }

    /**
     * Whether the prices' period meets [from, to] (yyyyMMdd, either may be empty).
     */
    private static boolean overlaps(JsonObject q, String from, String to) {
        String end = priceEnd(q);
        return (from.isEmpty() || end.isEmpty() || end.compareTo(from) >= 0) && (to.isEmpty() || priceStart(q).compareTo(to) <= 0);
    }

    private static List<JsonObject> quotationsOf(Call call) {
        String purchaserID = groupOf(call);
        List<JsonObject> found = call.store().filter("quotations", q -> purchaserID.equals(Json.str(q, "purchaserID")));
        found.sort(Comparator.comparing((JsonObject q) -> Json.integer(q, "daysAgo", 0)));
        return found;
    }

    private static JsonObject quotationView(Call call, JsonObject q) {
        Catalog catalog = new Catalog(call.store());
        JsonObject view = Json.copyWithout(q, "lines", "daysAgo", "startDaysAgo", "endDaysAhead");
        List<String> shopIDs = Json.strings(q, "shopIDs");
        view.addProperty("billStatus", status(q));
        view.addProperty("billDate", day(Json.integer(q, "daysAgo", 0)));
        view.addProperty("billCreateTime", day(Json.integer(q, "daysAgo", 0)) + "090000");
        view.addProperty("priceStartDate", priceStart(q));
        view.addProperty("priceEndDate", priceEnd(q));
        view.addProperty("shopIDNum", String.valueOf(shopIDs.size()));
        view.addProperty("shopName", shopIDs.size() == 1 ? Json.str(catalog.shop(shopIDs.get(0)), "shopName") : "");
        view.addProperty("productNum", String.valueOf(Json.list(q, "lines").size()));
        return view;
    }

    /**
     * QuotationReq {groupID, startDate, endDate (bill date), priceStartDate, priceEndDate, billNo
     * (a part of the number), pageNum, pageSize} → {records, totalSize}, newest first.
     */
    private static Object listQuotations(Call call) {
        String groupID = call.str("groupID");
        String from = call.str("startDate");
        String to = call.str("endDate");
        String no = call.str("billNo").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : quotationsOf(call)) {
            String date = day(Json.integer(q, "daysAgo", 0));
            if ((groupID.isEmpty() || groupID.equals(Json.str(q, "groupID")))
                    && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)
                    && overlaps(q, call.str("priceStartDate"), call.str("priceEndDate"))
                    && Json.str(q, "billNo").contains(no)) {
                found.add(quotationView(call, q));
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("records", Json.array(Json.page(found, call.data())));
        resp.addProperty("totalSize", found.size());
        return resp;
    }

    private static JsonObject quotation(Call call, String billNo) {
        JsonObject q = call.store().find("quotations", "billNo", billNo);
        if (q == null || !groupOf(call).equals(Json.str(q, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "报价单不存在");
        }
        return q;
    }

    /**
     * QuotationReq {billNo} → QuotationDetailResp {records (one per quoted spec), shops}.
     */
    private static Object getQuotationDetail(Call call) {
        JsonObject q = quotation(call, call.required("billNo", "报价单号"));
        Catalog catalog = new Catalog(call.store());
        JsonObject view = quotationView(call, q);
        JsonArray records = new JsonArray();
        for (JsonObject line : Json.list(q, "lines")) {
            JsonObject product = catalog.productOfSpec(Json.str(line, "productSpecID"));
            JsonObject spec = catalog.spec(product, Json.str(line, "productSpecID"));
            JsonObject record = new JsonObject();
            for (String key : new String[]{"billCreateBy", "billCreateTime", "billDate", "billNo", "billStatus", "billType",
                    "groupID", "purchaserID", "purchaserName"}) {
                record.add(key, view.get(key));
            }
            record.addProperty("billID", Json.str(q, "id"));
            record.addProperty("id", Json.str(q, "id") + Json.str(line, "productSpecID"));
            record.addProperty("productID", Json.str(product, "productID"));
            record.addProperty("productCode", Json.str(product, "productCode"));
            record.addProperty("productName", Json.str(product, "productName"));
            record.addProperty("productSpecID", Json.str(line, "productSpecID"));
            record.addProperty("productDesc", Json.str(spec, "specContent") + "/" + Json.str(spec, "saleUnitName"));
            record.addProperty("saleUnitName", Json.str(spec, "saleUnitName"));
            record.addProperty("imgUrl", Json.str(product, "imgUrl"));
            record.addProperty("categoryID", Json.str(product, "categoryThreeID"));
            record.addProperty("price", Json.num(line, "price"));
            records.add(record);
        }
        JsonArray shops = new JsonArray();
        for (String shopID : Json.strings(q, "shopIDs")) {
            JsonObject shop = new JsonObject();
            shop.addProperty("shopID", shopID);
            shop.addProperty("shopName", Json.str(catalog.shop(shopID), "shopName"));
            shops.add(shop);
        }
        JsonObject resp = new JsonObject();
        resp.add("records", records);
        resp.add("shops", shops);
        return resp;
    }

    /**
     * QuotationAuditReq {billID, billNo, reviewType 1 approve | 2 reject, reason}: only a
     * quotation waiting for audit; approved its prices take effect.
     */
    private static Object auditQuotation(Call call) {
        JsonObject q = quotation(call, call.required("billNo", "报价单号"));
        if (Json.integer(q, "billStatus", 0) != 1) {
            throw new ApiError(ApiError.BAD_PARAM, "报价单已审核");
        }
        int type = call.integer("reviewType", 0);
        if (type != 1 && type != 2) {
            throw new ApiError(ApiError.BAD_PARAM, "审核类型不正确");
        }
        q.addProperty("billStatus", type == 1 ? 2 : 3);
        q.addProperty("reason", type == 2 ? call.str("reason") : "");
        q.addProperty("auditBy", Json.str(call.user(), "purchaserUserName"));
        q.addProperty("auditTime", now());
        return null;
    }

    /**
     * The lines of effective (or expired) quotations under the filter of a goods list request or
     * of its export (groupID, startDate / endDate of the prices, category IDs of any level, a part
     * of the product name).
     */
    private static List<JsonObject[]> agreedLines(Call call, JsonObject filter, List<String> categories) {
        Catalog catalog = new Catalog(call.store());
        String groupID = Json.str(filter, "groupID");
        String name = Json.str(filter, "groupProductName").trim();
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject q : quotationsOf(call)) {
            if (Json.integer(q, "billStatus", 0) != 2 || (!groupID.isEmpty() && !groupID.equals(Json.str(q, "groupID")))
                    || !overlaps(q, Json.str(filter, "startDate"), Json.str(filter, "endDate"))) {
                continue;
            }
            for (JsonObject line : Json.list(q, "lines")) {
                JsonObject product = catalog.productOfSpec(Json.str(line, "productSpecID"));
                if (product != null && Json.str(product, "productName").contains(name)
                        && (categories.isEmpty() || categories.contains(Json.str(product, "categoryID"))
                        || categories.contains(Json.str(product, "categorySubID")) || categories.contains(Json.str(product, "categoryThreeID")))) {
                    out.add(new JsonObject[]{q, line, product});
                }
            }
        }
        return out;
    }

    /**
     * QuotationReq → PriceGoodsResp {productList}: each spec with an agreement price once.
     */
    private static Object listPriceGoods(Call call) {
        Catalog catalog = new Catalog(call.store());
        Map<String, JsonObject> specs = new LinkedHashMap<>();
        for (JsonObject[] found : agreedLines(call, call.data(), Json.strings(call.data(), "categoryID"))) {
            String specID = Json.str(found[1], "productSpecID");
            JsonObject spec = catalog.spec(found[2], specID);
            JsonObject item = new JsonObject();
            item.addProperty("productSpecID", specID);
            item.addProperty("productName", Json.str(found[2], "productName"));
            item.addProperty("productDesc", Json.str(spec, "specContent") + "/" + Json.str(spec, "saleUnitName"));
            specs.putIfAbsent(specID, item);
        }
        JsonObject resp = new JsonObject();
        resp.add("productList", Json.array(new ArrayList<>(specs.values())));
        return resp;
    }

    /**
     * QuotationReq {productSpecID} → [PriceGoodsDetailResp]: per shop, the supplier and the
     * periods of its price (isActive 1 for the one in force today), newest first.
     */
    private static Object getPriceGoodsDetail(Call call) {
        String specID = call.required("productSpecID", "商品规格");
        Catalog catalog = new Catalog(call.store());
        String today = day(0);
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject[] found : agreedLines(call, new JsonObject(), new ArrayList<>())) {
            JsonObject q = found[0];
            if (!specID.equals(Json.str(found[1], "productSpecID"))) {
                continue;
            }
            for (String shopID : Json.strings(q, "shopIDs")) {
                JsonObject shop = shops.computeIfAbsent(shopID, k -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("shopID", shopID);
                    s.addProperty("shopName", Json.str(catalog.shop(shopID), "shopName"));
                    JsonObject group = new JsonObject();
                    group.addProperty("groupID", Json.str(q, "groupID"));
                    group.addProperty("groupName", Json.str(q, "groupName"));
                    group.add("time", new JsonArray());
                    JsonArray list = new JsonArray();
                    list.add(group);
                    s.add("shopList", list);
                    return s;
                });
                JsonObject time = new JsonObject();
                time.addProperty("activeTime", priceStart(q));
                time.addProperty("endDate", priceEnd(q));
                boolean active = priceStart(q).compareTo(today) <= 0 && (priceEnd(q).isEmpty() || priceEnd(q).compareTo(today) >= 0);
                time.addProperty("isActive", active ? 1 : 0);
                time.addProperty("price", Json.num(found[1], "price"));
                shop.getAsJsonArray("shopList").get(0).getAsJsonObject().getAsJsonArray("time").add(time);
            }
        }
        return Json.array(new ArrayList<>(shops.values()));
    }

    /**
     * The count behind an export of typeCode common_quotation (110027): the quotations, or with
     * categoryIDs the agreement-price lines, under params.commonQuotation.
     */
    static int countQuotationExport(Call call) {
        JsonObject filter = Json.obj(Json.obj(call.data(), "params"), "commonQuotation");
        filter = filter == null ? new JsonObject() : filter;
        if (filter.has("categoryIDs")) {
            return agreedLines(call, filter, Json.strings(filter, "categoryIDs")).size();
        }
        String groupID = Json.str(filter, "groupID");
        int count = 0;
        for (JsonObject q : quotationsOf(call)) {
            String date = day(Json.integer(q, "daysAgo", 0));
            count += (groupID.isEmpty() || groupID.equals(Json.str(q, "groupID")))
                    && (Json.str(filter, "startDate").isEmpty() || date.compareTo(Json.str(filter, "startDate")) >= 0)
                    && (Json.str(filter, "endDate").isEmpty() || date.compareTo(Json.str(filter, "endDate")) <= 0)
                    && overlaps(q, Json.str(filter, "priceStartDate"), Json.str(filter, "priceEndDate")) ? 1 : 0;
        }
        return count;
    }

    // ---- purchase lists ----

    /**
     * The shop's rows in their order (sort, then as added); rows added from a product page get
     * their id and sort here.
     */
    private static List<JsonObject> purchaseRows(Call call, String shopID) {
        String purchaserID = groupOf(call);
        List<JsonObject> rows = call.store().filter("purchaseList", r -> purchaserID.equals(Json.str(r, "purchaserID"))
                && shopID.equals(Json.str(r, "purchaserShopID")));
        int max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, Json.integer(row, "sort", 0));
        }
        for (JsonObject row : rows) {
            if (Json.str(row, "id").isEmpty()) {
                row.addProperty("id", call.store().newId(""));
            }
            if (!row.has("sort")) {
                row.addProperty("sort", ++max);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Json.integer(r, "sort", 0)));
        return rows;
    }

    private static JsonObject purchaseRow(Call call, String id) {
        JsonObject row = call.store().find("purchaseList", "id", id);
        if (row == null || !groupOf(call).equals(Json.str(row, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "采购清单中没有该商品");
        }
        return row;
    }

    private static String categoryName(Call call, String id) {
        for (JsonObject c : call.store().rows("categories")) {
            if (id.equals(Json.str(c, "categoryID"))) {
                return Json.str(c, "categoryName");
            }
        }
        return "";
    }

    /**
     * PurchaseListReq {purchaserShopID, supplyID (a supplier group, for an order's supplement)} →
     * [PurchaseListResp]: one per product, with its listed specs (their id, buyCount, sort and
     * the deposit of one).
     */
    private static Object getPurchaseList(Call call) {
        Catalog catalog = new Catalog(call.store());
        String supplyID = call.str("supplyID");
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonObject row : purchaseRows(call, call.required("purchaserShopID", "门店"))) {
            JsonObject product = catalog.product(Json.str(row, "productID"));
            JsonObject spec = catalog.spec(product, Json.str(row, "productSpecID"));
            JsonObject supplier = catalog.supplierByShop(Json.str(product, "supplierShopID"));
            if (spec == null || (!supplyID.isEmpty() && !supplyID.equals(Json.str(supplier, "supplierID")))) {
                continue;
            }
            JsonObject item = byProduct.computeIfAbsent(Json.str(product, "productID"), k -> {
                JsonObject view = catalog.productView(product, new ArrayList<>(), null);
                view.addProperty("supplyShopID", Json.str(product, "supplierShopID"));
                view.addProperty("supplyShopName", Json.str(supplier, "supplierShopName"));
                view.addProperty("supplyID", Json.str(supplier, "supplierID"));
                view.addProperty("productCategoryID", Json.str(product, "categoryThreeID"));
                view.addProperty("productFirstCategoryID", Json.str(product, "categoryID"));
                view.addProperty("productFirstCategoryName", categoryName(call, Json.str(product, "categoryID")));
                view.addProperty("sort", Json.integer(row, "sort", 0));
                view.add("list", new JsonArray());
                return view;
            });
            JsonObject specView = catalog.specView(product, spec, 0);
            double deposit = 0;
            for (JsonObject d : Json.list(spec, "depositProducts")) {
                deposit += Json.num(d, "productPrice") * Json.num(d, "depositNum");
            }
            specView.addProperty("id", Json.str(row, "id"));
            specView.add("buyCount", Json.qty(Json.num(row, "buyCount")));
            specView.addProperty("sort", Json.integer(row, "sort", 0));
            specView.add("depositTotalPrice", Json.money(deposit));
            if (!specView.has("depositProducts")) {
                specView.add("depositProducts", new JsonArray());
            }
            item.getAsJsonArray("list").add(specView);
        }
        return Json.array(new ArrayList<>(byProduct.values()));
    }

    /**
     * PurchaseListReq {purchaserShopID} → PurchaseFilterResp {list2, list3, supply}: the
     * categories (second and third level) and suppliers of the listed products.
     */
    private static Object getPurchaseFilter(Call call) {
        Catalog catalog = new Catalog(call.store());
        List<String> subs = new ArrayList<>();
        List<String> threes = new ArrayList<>();
        Map<String, String> supply = new LinkedHashMap<>();
        for (JsonObject row : purchaseRows(call, call.required("purchaserShopID", "门店"))) {
            JsonObject product = catalog.product(Json.str(row, "productID"));
            JsonObject supplier = catalog.supplierByShop(Json.str(product, "supplierShopID"));
            if (!subs.contains(Json.str(product, "categorySubID"))) {
                subs.add(Json.str(product, "categorySubID"));
            }
            if (!threes.contains(Json.str(product, "categoryThreeID"))) {
                threes.add(Json.str(product, "categoryThreeID"));
            }
            supply.putIfAbsent(Json.str(supplier, "supplierID"), Json.str(supplier, "supplierName"));
        }
        JsonArray list2 = new JsonArray();
        JsonArray list3 = new JsonArray();
        for (JsonObject c : call.store().rows("categories")) {
            if (subs.contains(Json.str(c, "categoryID"))) {
                list2.add(c.deepCopy());
            } else if (threes.contains(Json.str(c, "categoryID"))) {
                list3.add(c.deepCopy());
            }
        }
        JsonArray supplies = new JsonArray();
        for (Map.Entry<String, String> entry : supply.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("supplyID", entry.getKey());
            s.addProperty("supplyName", entry.getValue());
            s.addProperty("isChecked", false);
            supplies.add(s);
        }
        JsonObject resp = new JsonObject();
        resp.add("list2", list2);
        resp.add("list3", list3);
        resp.add("supply", supplies);
        return resp;
    }

    /**
     * PurchaseChangeReq {detailID, buyCount}: the quantity typed for a listed spec.
     */
    private static Object changePurchase(Call call) {
        JsonObject row = purchaseRow(call, call.required("detailID", "采购清单明细"));
        double count = call.num("buyCount");
        if (count < 0) {
            throw new ApiError(ApiError.BAD_PARAM, "数量不能小于0");
        }
        row.add("buyCount", Json.qty(count));
        return null;
    }

    /**
     * PurchaseListReq {purchaserShopID}: the shop's purchase list is emptied.
     */
    private static Object clearPurchase(Call call) {
        for (JsonObject row : purchaseRows(call, call.required("purchaserShopID", "门店"))) {
            call.store().remove("purchaseList", row);
        }
        return null;
    }

    /**
     * PurchaseEditReq {list: [{id, sort, flag "1" remove | "2" sort]}.
     */
    private static Object editPurchase(Call call) {
        for (JsonObject item : call.list("list")) {
            JsonObject row = purchaseRow(call, Json.str(item, "id"));
            if ("1".equals(Json.str(item, "flag"))) {
                call.store().remove("purchaseList", row);
            } else {
                row.addProperty("sort", Json.integer(item, "sort", 0));
            }
        }
        return null;
    }

    /**
     * PurchaseListReq {purchaserShopID, isBindEmail, email} → PurchaseExportResp {email}.
     */
    private static Object exportPurchase(Call call) {
        JsonObject user = call.user();
        String email = call.str("email");
        if (call.integer("isBindEmail", 0) == 1) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(ApiError.BAD_PARAM, "邮箱格式不正确");
            }
            user.addProperty("email", email);
        }
        if (Json.str(user, "email").isEmpty()) {
            throw new ApiError(WalletArea.NO_EMAIL, "未绑定邮箱");
        }
        if (purchaseRows(call, call.required("purchaserShopID", "门店")).isEmpty()) {
            throw new ApiError(WalletArea.NO_DATA, "当前没有可导出的数据");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("email", Json.str(user, "email"));
        return resp;
    }

    /**
     * CopyReq {sourceShopID, targetShopIDs}: the source shop's specs join each target shop's list;
     * a spec already there takes the source's quantity.
     */
    private static Object copyPurchase(Call call) {
        List<String> targets = Json.strings(call.data(), "targetShopIDs");
        if (targets.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择门店");
        }
        List<String> own = new ArrayList<>();
        for (JsonObject shop : new Catalog(call.store()).shopsOf(call.user())) {
            own.add(Json.str(shop, "shopID"));
        }
        List<JsonObject> source = purchaseRows(call, call.required("sourceShopID", "门店"));
        for (String target : targets) {
            if (!own.contains(target)) {
                throw new ApiError(ApiError.BAD_PARAM, "门店不存在");
            }
            List<JsonObject> existing = purchaseRows(call, target);
            int sort = existing.isEmpty() ? 0 : Json.integer(existing.get(existing.size() - 1), "sort", 0);
            for (JsonObject row : source) {
                JsonObject copy = null;
                for (JsonObject r : existing) {
                    copy = Json.str(row, "productSpecID").equals(Json.str(r, "productSpecID")) ? r : copy;
                }
                if (copy == null) {
                    copy = Json.copyWithout(row, "id");
                    copy.addProperty("id", call.store().newId(""));
                    copy.addProperty("purchaserShopID", target);
                    copy.addProperty("sort", ++sort);
                    call.store().insert("purchaseList", copy);
                }
                copy.add("buyCount", Json.qty(Json.num(row, "buyCount")));
            }
        }
        return null;
    }
}
