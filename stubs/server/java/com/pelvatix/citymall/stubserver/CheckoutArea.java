// Stand-in for the mall's own backend (not available): order submit, coupons, the pay desk and invoices (api/CartApi, DiscountApi, InvoiceApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Checkout: 103031 commitOrder turns the kept settlement (CartArea 103028) into orders of the table
 * "orders" (one per supplier group, all under one masterBillID; online payment waits as 9 待支付,
 * else 1 待接单), takes the stock, the promotions (table "activities") and the coupons, charges the
 * deposit of the packaging and empties those cart lines; 103025 the committed orders grouped by pay
 * type. Coupons (table "coupons"): 112012 the usable ones for an amount, 112017 the list with its
 * counts.
 * <p>
 * Pay desk: 101089 pay ways, 101053 wallet state (table "wallets"), 99998 the terminal ip,
 * 103044 / 103163 open a pay order (table "payOrders"), 103045 / 103164 its status, 103049 an order
 * paid another way, 103168 / 101124 a stored-value card payment. Wallet balance and card payments
 * are made here and mark the orders paid (9 → 1, an inspected one 4 → 6). A WeChat / Alipay
 * payment can't be had: the pay order gets the QR text or the cashier page the app shows and stays
 * "ING" until a test sets its status to "SUCCESS" in the store; the next status query then marks
 * its orders paid.
 * <p>
 * Invoices (table "invoices"): 103176 suppliers with orders to invoice, 102046 the group's shops,
 * 103147 the bills to invoice (signed orders and their refunds), 103133 apply, 103134 list by
 * status (1 待开票, 2 已开票, 3 已驳回), 103138 detail, 103165 its shops, 103141 its bills, 103136
 * the titles used before.
 */
final class CheckoutArea implements Registry.Area {

    /** 支付密码错误 (PayActivity.onCardPayError) */
    static final String WRONG_PAY_PASSWORD = "00120113158";
    /** 储值卡余额不足; the message is the card's balance */
    static final String CARD_BALANCE_LOW = "00120113159";
    /** payType of a pay order made for a stored-value card */
    private static final String CARD = "card";

    @Override
    public void register(Registry registry) {
        registry.add("103031", CheckoutArea::commitOrder);
        registry.add("103025", CheckoutArea::listCommitted);
        registry.add("112012", CheckoutArea::calculateCoupons);
        registry.add("112017", CheckoutArea::listCoupons);
        registry.add("101089", CheckoutArea::getPayList);
        registry.add("101053", CheckoutArea::getWalletState);
        registry.add("99998", CheckoutArea::getIp);
        registry.add("103044", CheckoutArea::openCashDesk);
        registry.add("103163", CheckoutArea::openCashDesk);
        registry.add("103045", CheckoutArea::getPayStatus);
        registry.add("103164", CheckoutArea::getPayStatus);
        registry.add("103049", CheckoutArea::submitPayment);
        registry.add("103168", CheckoutArea::getCardPayStatus);
        registry.add("101124", CheckoutArea::payWithCard);
        registry.add("103176", CheckoutArea::listInvoiceSuppliers);
        registry.add("102046", CheckoutArea::listInvoiceShops);
        registry.add("103147", CheckoutArea::listInvoiceOrders);
        registry.add("103133", CheckoutArea::makeInvoice);
        registry.add("103134", CheckoutArea::listInvoices);
        registry.add("103138", CheckoutArea::getInvoice);
        registry.add("103165", CheckoutArea::listInvoiceShopCounts);
        registry.add("103141", CheckoutArea::listInvoiceBills);
        registry.add("103136", CheckoutArea::listInvoiceTitles);
    }

    private static String groupOf(Call call) {
        return Json.str(call.user(), "purchaserID");
    }

    private static Map<String, JsonObject> byKey(List<JsonObject> rows, String key) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            out.put(Json.str(row, key), row);
        }
        return out;
    }

    // ---- order submit ----

    private static boolean payAllowed(JsonObject supplier, int payType) {
        JsonObject payment = Json.obj(supplier, "payment");
        switch (payType) {
            case 1:
                return Json.integer(payment, "cashPayment", 0) == 1;
            case 2:
                return Json.integer(payment, "accountPayment", 0) == 1;
            case 3:
                return Json.integer(payment, "onlinePayment", 0) == 1;
            default:
                return false;
        }
    }

    private static String minute() {
        return new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT).format(new Date());
    }

    /**
     * 1 未使用, 2 已使用, 3 已失效 (an unused coupon past its end).
     */
    private static int couponStatus(JsonObject coupon) {
        int status = Json.integer(coupon, "couponStatus", 1);
        return status == 1 && Json.str(coupon, "validityEndTime").compareTo(minute()) < 0 ? 3 : status;
    }

    /**
     * The unused coupon of the user's group from that supplier group usable on the amount, or null.
     */
    private static JsonObject usableCoupon(Call call, String couponID, String supplierID, double amount) {
        JsonObject coupon = call.store().find("coupons", "id", couponID);
        boolean usable = coupon != null && groupOf(call).equals(Json.str(coupon, "purchaserID"))
                && supplierID.equals(Json.str(coupon, "groupID")) && couponStatus(coupon) == 1
                && Json.str(coupon, "validityStartTime").compareTo(minute()) <= 0
                && (Json.integer(coupon, "couponCondition", 0) != 1 || amount >= Json.num(coupon, "couponConditionValue"));
        return usable ? coupon : null;
    }

    /**
     * OrderCommitReq {shopCartKey, isFromShopcart, payList [{supplierID, payType}],
     * executeDateDtoList [{supplierID, subBillExecuteDate, subBillExecuteEndDate} ("0" = 按供应商时间)],
     * remarkDtoList [{supplyShopID, remark}], discountList [{groupID, discountID, ruleID, specList,
     * couponID}]} → OrderCommitResp {masterBillIDs, stockErrorList}. Nothing is written when a
     * supplier's pay way is not offered, a product went off the shelf or its stock is short (the
     * refusal's data then lists the short specs in stockErrorList).
     */
    private static Object commitOrder(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        JsonObject user = call.user();
        JsonObject settlement = store.find("settlements", "shopCartKey", call.required("shopCartKey", "结算单"));
        if (settlement == null || !Json.str(user, "purchaserUserID").equals(Json.str(settlement, "purchaserUserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "结算信息已失效，请重新结算");
        }
        if (settlement.has("masterBillID")) {
            throw new ApiError(ApiError.BAD_PARAM, "订单已提交，请勿重复提交");
        }
        Map<String, JsonObject> pays = byKey(call.list("payList"), "supplierID");
        Map<String, JsonObject> dates = byKey(call.list("executeDateDtoList"), "supplierID");
        Map<String, JsonObject> remarks = byKey(call.list("remarkDtoList"), "supplyShopID");
        Map<String, JsonObject> discounts = byKey(call.list("discountList"), "groupID");
        List<JsonObject> groups = Json.list(settlement, "supplierGroupList");
        StringBuilder shortOf = new StringBuilder();
        JsonArray stockErrors = new JsonArray();
        for (JsonObject group : groups) {
            JsonObject supplier = catalog.supplierByShop(Json.str(group, "supplierShopID"));
            if (!payAllowed(supplier, Json.integer(pays.get(Json.str(group, "supplierID")), "payType", 0))) {
                throw new ApiError(ApiError.BAD_PARAM, Json.str(group, "supplierShopName") + "：请选择支付方式");
            }
            for (JsonObject line : Json.list(group, "productList")) {
                JsonObject view = Json.list(line, "specs").get(0);
                JsonObject product = catalog.product(Json.str(line, "productID"));
                JsonObject spec = product == null ? null : catalog.spec(product, Json.str(view, "specID"));
                if (spec == null || Catalog.offShelf(product, spec)) {
                    throw new ApiError(ApiError.BAD_PARAM, Json.str(line, "productName") + "已下架，请重新结算");
                }
                if (Catalog.stock(spec) < Json.num(view, "shopcartNum")) {
                    shortOf.append("【").append(Json.str(line, "productName")).append(Json.str(view, "specContent")).append("】");
                    JsonObject error = new JsonObject();
                    error.addProperty("productID", Json.str(product, "productID"));
                    error.addProperty("productSpecID", Json.str(spec, "specID"));
                    error.addProperty("productName", Json.str(product, "productName"));
                    error.addProperty("specContent", Json.str(spec, "specContent"));
                    error.addProperty("saleUnitName", Json.str(spec, "saleUnitName"));
                    error.add("lessStock", Json.qty(Math.max(0, Catalog.stock(spec))));
                    stockErrors.add(error);
                }
            }
        }
        if (shortOf.length() > 0) {
            JsonObject resp = new JsonObject();
            resp.add("stockErrorList", stockErrors);
            throw new ApiError(ApiError.BAD_PARAM, "抱歉，以下商品库存不足了：" + shortOf, resp);
        }

        String master = store.newId("");
        JsonObject group0 = catalog.group(Json.str(settlement, "purchaserID"));
        List<String> specIDs = new ArrayList<>();
        for (JsonObject group : groups) {
            String supplierID = Json.str(group, "supplierID");
            int payType = Json.integer(pays.get(supplierID), "payType", 0);
            String id = store.newId("");
            JsonObject order = new JsonObject();
            order.addProperty("subBillID", id);
            order.addProperty("subBillNo", "SO" + OrderArea.now().substring(0, 8) + id);
            order.addProperty("masterBillID", master);
            order.addProperty("purchaserID", Json.str(settlement, "purchaserID"));
            order.addProperty("purchaserName", Json.str(group0, "purchaserName"));
            order.addProperty("shopID", Json.str(settlement, "purchaserShopID"));
            order.addProperty("shopName", Json.str(settlement, "purchaserShopName"));
            order.addProperty("stallID", Json.str(settlement, "stallID"));
            order.addProperty("stallName", Json.str(settlement, "stallName"));
            order.addProperty("purchaserUserID", Json.str(user, "purchaserUserID"));
            order.addProperty("supplierID", supplierID);
            order.addProperty("supplyShopID", Json.str(group, "supplierShopID"));
            order.addProperty("supplyShopName", Json.str(group, "supplierShopName"));
            order.addProperty("subBillStatus", payType == 3 ? 9 : 1);
            order.addProperty("subBillCreateTime", OrderArea.now());
            order.addProperty("payType", payType);
            order.addProperty("remark", Json.str(remarks.get(Json.str(group, "supplierShopID")), "remark"));
            JsonObject date = dates.get(supplierID);
            if (!Json.str(date, "subBillExecuteDate").isEmpty() && !"0".equals(Json.str(date, "subBillExecuteDate"))) {
                order.addProperty("subBillExecuteDate", Json.str(date, "subBillExecuteDate"));
                order.addProperty("subBillExecuteEndDate", Json.str(date, "subBillExecuteEndDate"));
            }
            JsonArray details = new JsonArray();
            double total = 0;
            double deposit = 0;
            for (JsonObject line : Json.list(group, "productList")) {
                JsonObject view = Json.list(line, "specs").get(0);
                JsonObject product = catalog.product(Json.str(line, "productID"));
                JsonObject spec = catalog.spec(product, Json.str(view, "specID"));
                double num = Json.num(view, "shopcartNum");
                double price = Json.num(spec, "productPrice");
                JsonObject detail = new JsonObject();
                detail.addProperty("productID", Json.str(product, "productID"));
                detail.addProperty("specID", Json.str(spec, "specID"));
                detail.addProperty("productName", Json.str(product, "productName"));
                detail.addProperty("specContent", Json.str(spec, "specContent"));
                detail.addProperty("saleUnitName", Json.str(spec, "saleUnitName"));
                detail.add("productPrice", Json.money(price));
                detail.add("productNum", Json.qty(num));
                detail.add("subtotal", Json.money(num * price));
                detail.addProperty("imgUrl", Json.str(product, "imgUrl"));
                JsonArray depositList = new JsonArray();
                for (JsonObject packaging : Json.list(spec, "depositProducts")) {
                    // OrderDepositBean, with what the server keeps of it
                    JsonObject item = new JsonObject();
                    item.addProperty("productID", Json.str(packaging, "depositProductID"));
                    item.addProperty("productSpecID", Json.str(packaging, "depositSpecID"));
                    item.addProperty("productName", Json.str(packaging, "productName"));
                    item.addProperty("productSpec", Json.str(packaging, "specContent"));
                    item.addProperty("saleUnitName", Json.str(packaging, "saleUnitName"));
                    item.add("productPrice", Json.money(Json.num(packaging, "productPrice")));
                    item.add("productNum", Json.qty(Json.num(packaging, "depositNum") * num));
                    item.add("rawProductNum", Json.qty(Json.num(packaging, "depositNum") * num));
                    depositList.add(item);
                }
                detail.add("depositList", depositList);
                details.add(detail);
                total += num * price;
                deposit += Catalog.deposit(spec, num);
                spec.add("stock", Json.qty(Catalog.stock(spec) - num));
                product.add("saleNum", Json.qty(Json.num(product, "saleNum") + num));
                specIDs.add(Json.str(spec, "specID"));
            }
            order.add("details", details);
            total = takeDiscounts(call, order, discounts.get(supplierID), total);
            order.add("depositAmount", Json.money(deposit));
            order.add("totalAmount", Json.money(total + deposit));
            store.insert("orders", order);
        }
        if (call.integer("isFromShopcart", 1) == 1) {
            String userID = Json.str(user, "purchaserUserID");
            for (JsonObject line : store.filter("cart", l -> userID.equals(Json.str(l, "purchaserUserID"))
                    && Json.str(settlement, "purchaserShopID").equals(Json.str(l, "shopID"))
                    && Json.str(settlement, "stallID").equals(Json.str(l, "stallID")) && specIDs.contains(Json.str(l, "specID")))) {
                store.remove("cart", line);
            }
        }
        settlement.addProperty("masterBillID", master);
        JsonObject resp = new JsonObject();
        resp.addProperty("masterBillIDs", master);
        resp.add("stockErrorList", new JsonArray());
        return resp;
    }

    /**
     * OrderCommitResp {masterBillIDs} → [OrderCommitListResp {payType, amount, shopID, shopName,
     * subbillNum, list}], one per pay type of the committed orders.
     */
    private static Object listCommitted(Call call) {
        String purchaserID = groupOf(call);
        List<String> masters = Json.strings(call.data(), "masterBillIDs");
        Map<Integer, JsonObject> byPayType = new LinkedHashMap<>();
        for (JsonObject order : call.store().filter("orders", o -> purchaserID.equals(Json.str(o, "purchaserID"))
                && masters.contains(Json.str(o, "masterBillID")))) {
            int payType = Json.integer(order, "payType", 1);
            JsonObject entry = byPayType.computeIfAbsent(payType, t -> {
                JsonObject e = new JsonObject();
                e.addProperty("payType", t);
                e.add("amount", Json.money(0));
                e.addProperty("shopID", Json.integer(order, "shopID", 0));
                e.addProperty("shopName", Json.str(order, "shopName"));
                e.addProperty("subbillNum", 0);
                e.add("list", new JsonArray());
                return e;
            });
            JsonObject supplier = call.store().find("suppliers", "supplierID", Json.str(order, "supplierID"));
            JsonObject bill = new JsonObject();
            bill.addProperty("subBillID", Json.str(order, "subBillID"));
            bill.addProperty("subBillNo", Json.str(order, "subBillNo"));
            bill.addProperty("purchaserID", purchaserID);
            bill.addProperty("shopID", Json.integer(order, "shopID", 0));
            bill.addProperty("shopName", Json.str(order, "shopName"));
            bill.addProperty("groupID", Json.str(order, "supplierID"));
            bill.addProperty("groupName", Json.str(supplier, "supplierName"));
            bill.addProperty("supplyShopID", Json.integer(order, "supplyShopID", 0));
            bill.addProperty("supplyShopName", Json.str(order, "supplyShopName"));
            bill.addProperty("agencyID", "");
            bill.addProperty("payee", "2");
            bill.addProperty("payType", payType);
            bill.addProperty("deliverType", 1);
            bill.addProperty("nextDayDelivery", 0);
            bill.addProperty("shipperType", 1);
            bill.addProperty("subbillCategory", 0);
            bill.add("totalAmount", Json.money(Json.num(order, "totalAmount")));
            entry.getAsJsonArray("list").add(bill);
            entry.addProperty("subbillNum", entry.getAsJsonArray("list").size());
            entry.add("amount", Json.money(Json.num(entry, "amount") + Json.num(order, "totalAmount")));
        }
        if (byPayType.isEmpty()) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        return Json.array(new ArrayList<>(byPayType.values()));
    }

    // ---- promotions ----

    /**
     * The discountPlan (DiscountPlanBean) of a settled SupplierGroupBean: the promotions for its
     * lines and the coupons usable on its goods amount (the subtotal less the deposit).
     */
    static JsonObject discountPlan(Call call, JsonObject group) {
        List<JsonObject> specs = new ArrayList<>();
        for (JsonObject line : Json.list(group, "productList")) {
            specs.add(Json.list(line, "specs").get(0));
        }
        Map<String, Double> counts = counts(specs, "shopcartNum");
        double goods = Json.num(group, "subTotalAmount") - Json.num(group, "depositAmount");
        JsonObject plan = discountPlan(call.store(), Json.str(group, "supplierID"), counts, goods);
        plan.add("couponDiscounts", couponDiscounts(call, Json.str(group, "supplierID"), goods));
        return plan;
    }

    /**
     * Spec id → the count (the member named) of the lines, each holding its specID.
     */
    static Map<String, Double> counts(List<JsonObject> lines, String countKey) {
        Map<String, Double> counts = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            counts.merge(Json.str(line, "specID"), Json.num(line, countKey), Double::sum);
        }
        return counts;
    }

    private static JsonObject discount(JsonObject activity, JsonObject rule, int ruleType, double value) {
        JsonObject discount = new JsonObject();
        discount.addProperty("ruleType", ruleType);
        discount.addProperty("ruleName", Json.str(rule, "ruleName"));
        discount.addProperty("ruleID", Json.str(rule, "id"));
        discount.addProperty("discountID", Json.str(activity, "activityID"));
        discount.add("discountValue", Json.money(value));
        discount.addProperty("nonRefund", Json.integer(activity, "nonRefund", 0));
        return discount;
    }

    /**
     * DiscountPlanBean of the supplier group's promotions running now (table "activities") for the
     * specs bought (spec id → count) worth that goods amount: orderDiscounts the rules of its order
     * promotions (discountType 1) the amount reaches, productDiscounts one per spec of a product
     * promotion (discountType 2, the rule's value off each unit) with productDiscountMoney their sum,
     * and shopDiscounts what the plan popup offers: 不使用优惠 (ruleType 0) first, then the order
     * discounts, then the product discounts together (ruleType -1, their specList); empty when no
     * promotion applies. No coupons (couponDiscounts) yet.
     */
    static JsonObject discountPlan(Store store, String supplierID, Map<String, Double> counts, double amount) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonArray orderDiscounts = new JsonArray();
        JsonArray productDiscounts = new JsonArray();
        JsonArray specList = new JsonArray();
        double productMoney = 0;
        for (JsonObject activity : store.filter("activities", a -> supplierID.equals(Json.str(a, "supplierID"))
                && Json.str(a, "startTime").compareTo(now) <= 0 && Json.str(a, "endTime").compareTo(now) >= 0)) {
            int type = Json.integer(activity, "discountType", 0);
            for (JsonObject rule : Json.list(activity, "ruleList")) {
                if (type == 1 && amount >= Json.num(rule, "ruleCondition")) {
                    orderDiscounts.add(discount(activity, rule, Json.integer(activity, "discountRuleType", 2),
                            Json.num(rule, "ruleDiscountValue")));
                } else if (type == 2 && counts.containsKey(Json.str(activity, "specID"))) {
                    double value = Json.round(Json.num(rule, "ruleDiscountValue") * counts.get(Json.str(activity, "specID")));
                    JsonObject discount = discount(activity, rule, -1, value);
                    discount.addProperty("productID", Json.str(activity, "productID"));
                    discount.addProperty("specID", Json.str(activity, "specID"));
                    productDiscounts.add(discount);
                    // OrderCommitReq.DiscountSpecBean
                    JsonObject spec = new JsonObject();
                    for (String key : new String[]{"productID", "specID", "ruleID", "discountID"}) {
                        spec.add(key, discount.get(key));
                    }
                    spec.add("discountAmount", Json.money(value));
                    specList.add(spec);
                    productMoney += value;
                }
            }
        }
        JsonArray shopDiscounts = new JsonArray();
        if (orderDiscounts.size() > 0 || productDiscounts.size() > 0) {
            JsonObject none = new JsonObject();
            none.addProperty("ruleType", 0);
            none.addProperty("ruleName", "不使用优惠");
            none.add("discountValue", Json.money(0));
            shopDiscounts.add(none);
            shopDiscounts.addAll(orderDiscounts);
        }
        if (productDiscounts.size() > 0) {
            JsonObject products = new JsonObject();
            products.addProperty("ruleType", -1);
            products.addProperty("ruleName", "商品优惠");
            products.add("discountValue", Json.money(productMoney));
            products.add("specList", specList);
            shopDiscounts.add(products);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("groupID", supplierID);
        plan.addProperty("useDiscountType", 0);
        plan.add("productDiscountMoney", Json.money(productMoney));
        plan.add("shopDiscounts", shopDiscounts);
        plan.add("orderDiscounts", orderDiscounts);
        plan.add("productDiscounts", productDiscounts);
        return plan;
    }

    /**
     * The order's goods amount less what the app chose (OrderCommitReq.DiscountBean, or null): the
     * order promotion of its discountID and ruleID, or the product promotions of its specList, as the
     * promotions running now give them for the order's details; and its coupon (couponID), when still
     * usable on the goods amount, which is then used. The order keeps discountID, discountAmount,
     * couponID and couponAmount.
     */
    static double takeDiscounts(Call call, JsonObject order, JsonObject chosen, double goods) {
        String supplierID = Json.str(order, "supplierID");
        JsonObject plan = discountPlan(call.store(), supplierID, counts(Json.list(order, "details"), "productNum"), goods);
        List<String> specIDs = new ArrayList<>();
        for (JsonObject spec : Json.list(chosen, "specList")) {
            specIDs.add(Json.str(spec, "specID"));
        }
        double off = 0;
        for (JsonObject discount : Json.list(plan, "orderDiscounts")) {
            if (Json.str(discount, "discountID").equals(Json.str(chosen, "discountID")) && !Json.str(chosen, "discountID").isEmpty()
                    && Json.str(discount, "ruleID").equals(Json.str(chosen, "ruleID"))) {
                off = Json.num(discount, "discountValue");
                order.addProperty("discountID", Json.str(discount, "discountID"));
            }
        }
        for (JsonObject discount : Json.list(plan, "productDiscounts")) {
            if (specIDs.contains(Json.str(discount, "specID"))) {
                off += Json.num(discount, "discountValue");
                order.addProperty("discountID", Json.str(discount, "discountID"));
            }
        }
        order.add("discountAmount", Json.money(off));
        double total = Math.max(0, goods - off);
        JsonObject coupon = usableCoupon(call, Json.str(chosen, "couponID"), supplierID, goods);
        if (coupon != null) {
            total = Math.max(0, total - Json.num(coupon, "couponValue"));
            coupon.addProperty("couponStatus", 2);
            coupon.addProperty("businessNo", Json.str(order, "subBillNo"));
            coupon.addProperty("couponUser", Json.str(call.user(), "purchaserUserName"));
            coupon.addProperty("useTime", minute());
            order.addProperty("couponID", Json.str(coupon, "id"));
            order.add("couponAmount", Json.money(Json.num(coupon, "couponValue")));
        }
        return Json.round(total);
    }

    // ---- coupons ----

    /**
     * {groupID, totalPrice} → CalCouponResp {couponDiscounts: [{couponID, ruleName, discountValue}]},
     * the greatest first.
     */
    private static Object calculateCoupons(Call call) {
        JsonObject resp = new JsonObject();
        resp.add("couponDiscounts", couponDiscounts(call, call.str("groupID"), call.num("totalPrice")));
        return resp;
    }

    /**
     * The coupons usable on that amount of the supplier group as CouponBean, the greatest first
     * (also the couponDiscounts of the settlement's discountPlan, CartArea 103028).
     */
    static JsonArray couponDiscounts(Call call, String supplierID, double amount) {
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject coupon : call.store().rows("coupons")) {
            if (usableCoupon(call, Json.str(coupon, "id"), supplierID, amount) != null) {
                usable.add(coupon);
            }
        }
        usable.sort(Comparator.comparingDouble((JsonObject c) -> Json.num(c, "couponValue")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject coupon : usable) {
            JsonObject bean = new JsonObject();
            bean.addProperty("couponID", Json.str(coupon, "id"));
            bean.addProperty("ruleName", Json.str(coupon, "discountName"));
            bean.add("discountValue", Json.money(Json.num(coupon, "couponValue")));
            list.add(bean);
        }
        return list;
    }

    private static int daysLeft(JsonObject coupon) {
        try {
            Date end = new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT).parse(Json.str(coupon, "validityEndTime"));
            return (int) Math.max(0, (end.getTime() - System.currentTimeMillis()) / (24L * 3600 * 1000) + 1);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * DiscountListReq {couponStatus} → DiscountListResp: unUseCount / useCount / invalidCount of the
     * group's coupons and, grouped by supplier shop, those with the asked status.
     */
    private static Object listCoupons(Call call) {
        String purchaserID = groupOf(call);
        int wanted = call.integer("couponStatus", 1);
        int[] counts = new int[4];
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject coupon : call.store().filter("coupons", c -> purchaserID.equals(Json.str(c, "purchaserID")))) {
            int status = couponStatus(coupon);
            counts[Math.min(3, Math.max(0, status))]++;
            if (status != wanted) {
                continue;
            }
            total++;
            JsonObject shop = shops.computeIfAbsent(Json.str(coupon, "shopID"), shopID -> {
                JsonObject supplier = call.store().find("suppliers", "supplierShopID", shopID);
                JsonObject s = new JsonObject();
                s.addProperty("groupID", Json.str(supplier, "supplierID"));
                s.addProperty("groupName", Json.str(supplier, "supplierName"));
                s.addProperty("logoUrl", Json.str(supplier, "logoUrl"));
                s.addProperty("shopID", shopID);
                s.addProperty("shopName", Json.str(supplier, "supplierShopName"));
                s.add("couponList", new JsonArray());
                return s;
            });
            JsonObject bean = coupon.deepCopy();
            bean.addProperty("couponStatus", status);
            bean.addProperty("lessDays", status == 1 ? daysLeft(coupon) : 0);
            shop.getAsJsonArray("couponList").add(bean);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("unUseCount", counts[1]);
        resp.addProperty("useCount", counts[2]);
        resp.addProperty("invalidCount", counts[3]);
        resp.addProperty("totalSize", total);
        resp.add("list", Json.array(new ArrayList<>(shops.values())));
        return resp;
    }

    // ---- pay desk ----

    private static JsonObject wallet(Call call) {
        return call.store().find("wallets", "purchaserID", groupOf(call));
    }

    private static boolean opened(JsonObject wallet) {
        String status = Json.str(wallet, "status");
        return "3".equals(status) || "5".equals(status);
    }

    private static JsonObject card(JsonObject wallet, String supplierID) {
        for (JsonObject card : Json.list(wallet, "cards")) {
            if (supplierID.equals(Json.str(card, "groupID"))) {
                return card;
            }
        }
        return null;
    }

    private static JsonObject payWay(String id, String name, String image) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("payMethodName", name);
        item.addProperty("imgPath", image);
        item.addProperty("money", "");
        item.addProperty("status", "");
        return item;
    }

    /** The online pay ways {id, name, image, the method of 集团支付设置 that offers it}, in the pay sheet's order. */
    private static final String[][] ONLINE_WAYS = {
            {"6", "余额支付", "pay_balance.png", "钱包余额支付"},
            {"4", "微信支付", "pay_wechat_app.png", "微信支付"},
            {"19", "小程序支付", "pay_mini_program.png", "支付宝支付"},
            {"2", "微信扫码", "pay_wechat.png", "微信支付"},
            {"1", "支付宝扫码", "pay_alipay.png", "支付宝支付"}};

    /** Whether the group chose the online pay method of that name in 集团支付设置 (101088). */
    private static boolean methodOn(JsonObject settings, String name) {
        for (JsonObject method : Json.list(settings, "methods")) {
            if (name.equals(Json.str(method, "payMethodName"))) {
                return "1".equals(Json.str(method, "status"));
            }
        }
        return false;
    }

    /**
     * PayListReq {groupList [{groupID}]} → PayListResp {records}, the ways of the online pay methods the
     * user's group chose: 6 余额支付 (钱包余额支付), 4 微信支付 and 2 微信扫码 (微信支付), 19 小程序支付 and
     * 1 支付宝扫码 (支付宝支付) (4 and 19 are cashier pages the app hands to the WeChat / Alipay app); and
     * 15 储值卡支付 when the wallet holds a card of one of the supplier groups.
     */
    private static Object getPayList(Call call) {
        String base = call.store().baseUrl() + "/img/";
        JsonObject settings = WalletArea.paySettings(call.store(), groupOf(call));
        JsonArray records = new JsonArray();
        for (String[] way : ONLINE_WAYS) {
            if (methodOn(settings, way[3])) {
                records.add(payWay(way[0], way[1], base + way[2]));
            }
        }
        JsonObject wallet = wallet(call);
        boolean hasCard = false;
        for (JsonObject group : call.list("groupList")) {
            hasCard |= card(wallet, Json.str(group, "groupID")) != null;
        }
        if (hasCard) {
            records.add(payWay("15", "储值卡支付", base + "pay_card.png"));
        }
        JsonObject resp = new JsonObject();
        resp.add("records", records);
        return resp;
    }

    /**
     * {groupType, groupID} → SettleStatusResp {status ("3" 已开通), balance} of the user's wallet.
     */
    private static Object getWalletState(Call call) {
        JsonObject wallet = wallet(call);
        JsonObject resp = new JsonObject();
        resp.addProperty("status", wallet == null ? "0" : Json.str(wallet, "status"));
        resp.addProperty("balance", String.format(Locale.ROOT, "%.2f", Json.num(wallet, "balance")));
        return resp;
    }

    /**
     * → GetIpResp {ip} of the terminal as the server sees it.
     */
    private static Object getIp(Call call) {
        JsonObject resp = new JsonObject();
        // The answer is the fixed loopback address for every caller, and the request's own address
        // is never read, so it never gives the terminal's address as the server sees it, which is
        // what the method's comment says the response holds.
        resp.addProperty("ip", "127.0.0.1");
        return resp;
    }

    /**
     * The user's orders of the comma separated ids, each waiting for payment: an online order (9),
     * or one inspected with money still owed (4).
     */
    private static List<JsonObject> unpaidOrders(Call call, String subBillIDs) {
        String purchaserID = groupOf(call);
        List<JsonObject> orders = new ArrayList<>();
        for (String id : subBillIDs.split(",")) {
            JsonObject order = call.store().find("orders", "subBillID", id.trim());
            if (order == null || !purchaserID.equals(Json.str(order, "purchaserID"))) {
                throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
            }
            int status = Json.integer(order, "subBillStatus", 0);
            if (status != 9 && status != 4) {
                throw new ApiError(ApiError.BAD_PARAM, "订单" + Json.str(order, "subBillNo") + "不是待支付状态");
            }
            orders.add(order);
        }
        return orders;
    }

    /**
     * What the order owes: an online order waiting for payment its total; after inspection (4) a
     * cash-on-delivery order its inspected amount, a paid online one the difference.
     */
    private static double owed(JsonObject order) {
        if (Json.integer(order, "subBillStatus", 0) != 4) {
            return Json.num(order, "totalAmount");
        }
        double inspected = OrderArea.inspectedAmount(order);
        return Json.integer(order, "payType", 0) == 3 ? Math.max(0, inspected - Json.num(order, "totalAmount")) : inspected;
    }

    private static double amountOf(List<JsonObject> orders) {
        double total = 0;
        for (JsonObject order : orders) {
            total += owed(order);
        }
        return Json.round(total);
    }

    private static JsonObject newPayOrder(Call call, List<JsonObject> orders, String payType) {
        JsonObject pay = new JsonObject();
        pay.addProperty("payOrderNo", call.store().newId(""));
        pay.addProperty("purchaserID", groupOf(call));
        JsonArray ids = new JsonArray();
        for (JsonObject order : orders) {
            ids.add(Json.str(order, "subBillID"));
        }
        pay.add("subBillIDs", ids);
        pay.addProperty("payType", payType);
        pay.add("totalAmount", Json.money(amountOf(orders)));
        pay.addProperty("status", "ING");
        pay.addProperty("createTime", OrderArea.now());
        call.store().insert("payOrders", pay);
        return pay;
    }

    /**
     * The orders of the pay order are paid with that paymentWay: 9 → 1 待接单, an inspected one
     * 4 → 6 已签收.
     */
    private static void markPaid(Store store, List<String> subBillIDs, int paymentWay, String by) {
        for (String id : subBillIDs) {
            JsonObject order = store.find("orders", "subBillID", id);
            if (order != null && Json.integer(order, "subBillStatus", 0) == 9) {
                order.addProperty("subBillStatus", 1);
                order.addProperty("paymentWay", paymentWay);
                order.addProperty("payTime", OrderArea.now());
                OrderArea.log(order, "9", "已支付", "订单已支付，等待供应商接单", by);
            } else if (order != null && Json.integer(order, "subBillStatus", 0) == 4) {
                order.addProperty("subBillStatus", 6);
                order.addProperty("paymentWay", paymentWay);
                order.addProperty("payTime", OrderArea.now());
                OrderArea.log(order, "6", "已签收", "货款已支付，订单已签收", by);
            }
        }
    }

    /**
     * OrderStatusText's paymentWay of a pay order's payType: 7 余额, 8 微信扫码, 9 支付宝扫码,
     * 1 微信, 2 支付宝, 12 储值卡, else 6 快捷.
     */
    private static int paymentWayOf(String payType) {
        switch (payType) {
            case "2":
                return 7;
            case "3":
                return 8;
            case "4":
                return 9;
            case "6":
                return 1;
            case "8":
                return 2;
            case CARD:
                return 12;
            default:
                return 6;
        }
    }

    private static void succeed(Call call, JsonObject pay) {
        pay.addProperty("status", "SUCCESS");
        pay.addProperty("paid", true);
        markPaid(call.store(), Json.strings(pay, "subBillIDs"), paymentWayOf(Json.str(pay, "payType")),
                Json.str(call.user(), "purchaserUserName"));
    }

    /**
     * {payType, subBillIDs, terminalIp, url, ...} → CashDeskResp {payOrderNo, orderKey, totalAmount,
     * cashierUrl}. payType 2 (余额) pays from the wallet at once; 3 / 4 (微信 / 支付宝扫码) answer the
     * QR text, 6 / 8 the cashier page's address, any other a form (H5 page) that opens it; those stay
     * unpaid here.
     */
    private static Object openCashDesk(Call call) {
        String payType = call.required("payType", "支付方式");
        List<JsonObject> orders = unpaidOrders(call, call.required("subBillIDs", "订单"));
        JsonObject pay = newPayOrder(call, orders, payType);
        String no = Json.str(pay, "payOrderNo");
        double total = Json.num(pay, "totalAmount");
        if ("2".equals(payType)) {
            JsonObject wallet = wallet(call);
            if (!opened(wallet)) {
                throw new ApiError(ApiError.BAD_PARAM, "钱包未开通");
            }
            if (Json.num(wallet, "balance") < total) {
                throw new ApiError(ApiError.BAD_PARAM, "余额不足");
            }
            wallet.add("balance", Json.money(Json.num(wallet, "balance") - total));
            succeed(call, pay);
        }
        String cashierUrl;
        if ("3".equals(payType)) {
            cashierUrl = "weixin://wxpay/bizpayurl?pr=" + no;
        } else if ("4".equals(payType)) {
            cashierUrl = "https://qr.alipay.com/" + no;
        } else if ("6".equals(payType) || "8".equals(payType)) {
            cashierUrl = call.store().baseUrl() + "/cashier/" + no;
        } else {
            // H5PayActivity wraps it in a page and submits the form named bankSubmit
            cashierUrl = "<form name=\"bankSubmit\" method=\"get\" action=\"" + call.store().baseUrl() + "/cashier/" + no + "\"></form>";
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("payOrderNo", no);
        resp.addProperty("orderKey", no);
        resp.addProperty("totalAmount", String.format(Locale.ROOT, "%.2f", total));
        resp.addProperty("cashierUrl", cashierUrl);
        return resp;
    }

    private static JsonObject payOrder(Call call, String payOrderNo) {
        JsonObject pay = call.store().find("payOrders", "payOrderNo", payOrderNo);
        if (pay == null || !groupOf(call).equals(Json.str(pay, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "支付单不存在");
        }
        return pay;
    }

    /**
     * {payOrderNo} → SettleStatusResp {status SUCCESS | ING | FAILURE, balance}; a pay order a test
     * set to SUCCESS gets its orders marked paid here.
     */
    private static Object getPayStatus(Call call) {
        JsonObject pay = payOrder(call, call.required("payOrderNo", "支付单号"));
        if ("SUCCESS".equals(Json.str(pay, "status")) && !Json.bool(pay, "paid")) {
            succeed(call, pay);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("status", Json.str(pay, "status"));
        resp.addProperty("balance", String.format(Locale.ROOT, "%.2f", Json.num(wallet(call), "balance")));
        return resp;
    }

    /**
     * {subBillIDs, paymentWay}: the orders were paid that way (e.g. 3 银联, 4 现金).
     */
    private static Object submitPayment(Call call) {
        int paymentWay = call.integer("paymentWay", 0);
        if (paymentWay <= 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择支付方式");
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject order : unpaidOrders(call, call.required("subBillIDs", "订单"))) {
            ids.add(Json.str(order, "subBillID"));
        }
        markPaid(call.store(), ids, paymentWay, Json.str(call.user(), "purchaserUserName"));
        return null;
    }

    /**
     * {purchaserID, subBillIDs} (orders of one supplier group) → CardPayStatusResp {groupID, payToken
     * (a new pay order), shopName, supplierShopName}.
     */
    private static Object getCardPayStatus(Call call) {
        List<JsonObject> orders = unpaidOrders(call, call.required("subBillIDs", "订单"));
        String supplierID = Json.str(orders.get(0), "supplierID");
        for (JsonObject order : orders) {
            if (!supplierID.equals(Json.str(order, "supplierID"))) {
                throw new ApiError(ApiError.BAD_PARAM, "不同供应商的订单需分别支付");
            }
        }
        if (card(wallet(call), supplierID) == null) {
            throw new ApiError(ApiError.BAD_PARAM, "您还没有该供应商的储值卡");
        }
        JsonObject pay = newPayOrder(call, orders, CARD);
        JsonObject resp = new JsonObject();
        resp.addProperty("groupID", supplierID);
        resp.addProperty("payToken", Json.str(pay, "payOrderNo"));
        resp.addProperty("shopName", Json.str(orders.get(0), "shopName"));
        resp.addProperty("supplierShopName", Json.str(orders.get(0), "supplyShopName"));
        return resp;
    }

    /**
     * {payToken, password, groupID, subBillIDs}: the card pays the pay order. A wrong password
     * answers WRONG_PAY_PASSWORD, a short balance CARD_BALANCE_LOW with the balance as message.
     */
    private static Object payWithCard(Call call) {
        JsonObject pay = payOrder(call, call.required("payToken", "支付凭证"));
        if (!CARD.equals(Json.str(pay, "payType")) || !"ING".equals(Json.str(pay, "status"))) {
            throw new ApiError(ApiError.BAD_PARAM, "支付单已失效");
        }
        JsonObject wallet = wallet(call);
        if (!call.str("password").equals(Json.str(wallet, "payPassword"))) {
            throw new ApiError(WRONG_PAY_PASSWORD, "支付密码错误");
        }
        unpaidOrders(call, String.join(",", Json.strings(pay, "subBillIDs")));
        JsonObject order = call.store().find("orders", "subBillID", Json.strings(pay, "subBillIDs").get(0));
        JsonObject card = card(wallet, Json.str(order, "supplierID"));
        double total = Json.num(pay, "totalAmount");
        if (Json.num(card, "balance") < total) {
            throw new ApiError(CARD_BALANCE_LOW, String.format(Locale.ROOT, "%.2f", Json.num(card, "balance")));
        }
        card.add("balance", Json.money(Json.num(card, "balance") - total));
        succeed(call, pay);
        return null;
    }

    // ---- invoices ----

    private static String day(JsonObject order) {
        return OrderArea.serverTime(Json.str(order, "subBillCreateTime")).substring(0, 8);
    }

    /**
     * Signed orders (6 已签收) of the user's group not invoiced yet, of that supplier group (all when
     * empty), those shops (all when empty) and placed within the days (yyyyMMdd, open when empty).
     */
    private static List<JsonObject> invoiceable(Call call, String supplierID, List<String> shopIDs, String from, String to) {
        String purchaserID = groupOf(call);
        return call.store().filter("orders", o -> purchaserID.equals(Json.str(o, "purchaserID"))
                && Json.integer(o, "subBillStatus", 0) == 6 && Json.str(o, "invoiceID").isEmpty()
                && (supplierID.isEmpty() || supplierID.equals(Json.str(o, "supplierID")))
                && (shopIDs.isEmpty() || shopIDs.contains(Json.str(o, "shopID")))
                && (from.length() < 8 || day(o).compareTo(from.substring(0, 8)) >= 0)
                && (to.length() < 8 || day(o).compareTo(to.substring(0, 8)) <= 0));
    }

    /**
     * The orders as InvoiceOrderBean (billType 1) followed by their refunded after-sales bills
     * (billType 2) → InvoiceOrderResp with the amounts.
     */
    private static JsonObject billsResp(Call call, List<JsonObject> orders, String invoiceID) {
        JsonArray list = new JsonArray();
        double orderAmount = 0;
        double refundAmount = 0;
        for (JsonObject order : orders) {
            JsonObject bill = new JsonObject();
            bill.addProperty("billID", Json.str(order, "subBillID"));
            bill.addProperty("billNo", Json.str(order, "subBillNo"));
            bill.addProperty("billType", 1);
            bill.add("amount", Json.money(OrderArea.inspectedAmount(order)));
            bill.addProperty("billCreateTime", OrderArea.serverTime(Json.str(order, "subBillCreateTime")));
            bill.addProperty("payType", Json.integer(order, "payType", 1));
            bill.addProperty("paymentWay", Json.integer(order, "paymentWay", 0));
            list.add(bill);
            orderAmount += OrderArea.inspectedAmount(order);
        }
        for (JsonObject order : orders) {
            for (JsonObject refund : call.store().filter("refunds", r -> Json.str(order, "subBillID").equals(Json.str(r, "subBillID"))
                    && Json.integer(r, "refundBillStatus", 0) == 5 && Json.str(r, "invoiceID").equals(invoiceID))) {
                JsonObject bill = new JsonObject();
                bill.addProperty("billID", Json.str(refund, "id"));
                bill.addProperty("billNo", Json.str(refund, "refundBillNo"));
                bill.addProperty("billType", 2);
                bill.add("amount", Json.money(Json.num(refund, "totalAmount")));
                bill.addProperty("billCreateTime", Json.str(refund, "refundBillCreateTime"));
                bill.addProperty("payType", Json.integer(refund, "payType", 1));
                bill.addProperty("paymentWay", Json.integer(refund, "paymentWay", 0));
                list.add(bill);
                refundAmount += Json.num(refund, "totalAmount");
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("orderAmount", Json.money(orderAmount));
        resp.add("refundAmount", Json.money(refundAmount));
        resp.add("invoinceAmount", Json.money(orderAmount - refundAmount));
        resp.addProperty("total", list.size());
        resp.add("list", list);
        resp.add("records", list.deepCopy());
        return resp;
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject req) {
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", rows.size());
        resp.add("records", Json.array(Json.page(rows, req)));
        return resp;
    }

    /**
     * {startDate, endDate, searchWord, pageNum, pageSize} → SingleListResp of InvoiceSupplierBean: the
     * supplier shops with signed orders to invoice in those days.
     */
    private static Object listInvoiceSuppliers(Call call) {
        String words = call.str("searchWord").trim();
        Map<String, JsonObject> suppliers = new LinkedHashMap<>();
        for (JsonObject order : invoiceable(call, "", new ArrayList<>(), call.str("startDate"), call.str("endDate"))) {
            JsonObject supplier = call.store().find("suppliers", "supplierShopID", Json.str(order, "supplyShopID"));
            if (supplier == null || (!words.isEmpty() && !Json.str(supplier, "supplierShopName").contains(words)
                    && !Json.str(supplier, "supplierName").contains(words))) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("groupID", Json.str(supplier, "supplierID"));
            bean.addProperty("groupName", Json.str(supplier, "supplierName"));
            bean.addProperty("linkMan", Json.str(supplier, "linkman"));
            bean.addProperty("linkPhone", Json.str(supplier, "mobile"));
            bean.addProperty("supplyShopID", Json.str(supplier, "supplierShopID"));
            bean.addProperty("supplyShopName", Json.str(supplier, "supplierShopName"));
            bean.addProperty("supplyShopImagePath", Json.str(supplier, "logoUrl"));
            suppliers.put(Json.str(supplier, "supplierShopID"), bean);
        }
        return page(new ArrayList<>(suppliers.values()), call.data());
    }

    /**
     * {pageNo, pageSize, searchParams} → SingleListResp of InvoiceShopBean: the group's shops.
     */
    private static Object listInvoiceShops(Call call) {
        String purchaserID = groupOf(call);
        String words = call.str("searchParams").trim();
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : call.store().filter("shops", s -> purchaserID.equals(Json.str(s, "purchaserID"))
                && (words.isEmpty() || Json.str(s, "shopName").contains(words)))) {
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"shopID", "shopName", "shopCode", "shopAdmin", "shopPhone", "shopAddress", "shopProvince",
                    "shopCity", "shopDistrict", "addressGaoDe", "latGaoDe", "lonGaoDe", "imagePath", "purchaserID"}) {
                bean.addProperty(key, Json.str(shop, key));
            }
            bean.addProperty("purchaserName", Json.str(new Catalog(call.store()).group(purchaserID), "purchaserName"));
            bean.addProperty("isActive", String.valueOf(Json.integer(shop, "isActive", 1)));
            shops.add(bean);
        }
        JsonObject req = call.data().deepCopy();
        req.addProperty("pageNum", call.integer("pageNo", 1));
        return page(shops, req);
    }

    /**
     * InvoiceOrderReq {groupID (supplier group), shopIDList, subBillDateStart, subBillDateEnd} →
     * InvoiceOrderResp of the bills to invoice.
     */
    private static Object listInvoiceOrders(Call call) {
        return billsResp(call, invoiceable(call, call.required("groupID", "供应商"), Json.strings(call.data(), "shopIDList"),
                call.str("subBillDateStart"), call.str("subBillDateEnd")), "");
    }

    /**
     * InvoiceMakeReq → an invoice application (invoiceStatus 1 待开票) of the listed bills, which
     * can't be invoiced again → InvoiceMakeResp.
     */
    private static Object makeInvoice(Call call) {
        JsonObject user = call.user();
        List<String> billIDs = Json.strings(call.data(), "billIDList");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : invoiceable(call, call.required("groupID", "供应商"), new ArrayList<>(), "", "")) {
            if (billIDs.contains(Json.str(order, "subBillID"))) {
                orders.add(order);
            }
        }
        if (orders.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "没有可开票的订单");
        }
        String title = call.required("invoiceTitle", "发票抬头");
        if (call.integer("titleType", 0) == 1) {
            call.required("identifier", "纳税人识别号");
        }
        JsonObject invoice = new JsonObject();
        String id = call.store().newId("");
        invoice.addProperty("id", id);
        invoice.addProperty("invoiceStatus", 1);
        invoice.addProperty("invoiceType", call.integer("invoiceType", 1));
        invoice.addProperty("titleType", call.integer("titleType", 1));
        invoice.addProperty("invoiceTitle", title);
        for (String key : new String[]{"identifier", "account", "bank", "address", "receiver", "telephone", "remark",
                "groupID", "groupName", "supplyShopID", "supplyShopName", "supplyShopImagePath", "businessBeginDate", "businessEndDate"}) {
            invoice.addProperty(key, call.str(key));
        }
        for (String key : new String[]{"rejectReason", "invoiceRemark", "invoiceImagePath"}) {
            invoice.addProperty(key, "");
        }
        invoice.addProperty("purchaserID", groupOf(call));
        invoice.addProperty("userID", Json.str(user, "purchaserUserID"));
        invoice.addProperty("createTime", OrderArea.now());
        List<String> shopIDs = new ArrayList<>();
        JsonArray bills = new JsonArray();
        for (JsonObject order : orders) {
            order.addProperty("invoiceID", id);
            bills.add(Json.str(order, "subBillID"));
            if (!shopIDs.contains(Json.str(order, "shopID"))) {
                shopIDs.add(Json.str(order, "shopID"));
            }
            for (JsonObject refund : call.store().filter("refunds", r -> Json.str(order, "subBillID").equals(Json.str(r, "subBillID"))
                    && Json.integer(r, "refundBillStatus", 0) == 5 && Json.str(r, "invoiceID").isEmpty())) {
                refund.addProperty("invoiceID", id);
            }
        }
        JsonObject amounts = billsResp(call, orders, id);
        invoice.add("invoiceAmount", amounts.get("invoinceAmount"));
        invoice.addProperty("shopCount", shopIDs.size());
        invoice.addProperty("billCount", amounts.get("total").getAsInt());
        invoice.add("billIDList", bills);
        call.store().insert("invoices", invoice);
        return new JsonObject();
    }

    private static JsonObject invoice(Call call, String id) {
        JsonObject invoice = call.store().find("invoices", "id", id);
        if (invoice == null || !groupOf(call).equals(Json.str(invoice, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "发票不存在");
        }
        return invoice;
    }

    private static List<JsonObject> ordersOfInvoice(Call call, JsonObject invoice) {
        List<String> ids = Json.strings(invoice, "billIDList");
        return call.store().filter("orders", o -> ids.contains(Json.str(o, "subBillID")));
    }

    /**
     * {invoiceStatus, pageNum, pageSize} → SingleListResp of the group's InvoiceBean, newest first.
     */
    private static Object listInvoices(Call call) {
        String purchaserID = groupOf(call);
        int status = call.integer("invoiceStatus", 0);
        List<JsonObject> found = call.store().filter("invoices", i -> purchaserID.equals(Json.str(i, "purchaserID"))
                && (status == 0 || Json.integer(i, "invoiceStatus", 0) == status));
        found.sort(Comparator.comparing((JsonObject i) -> Json.str(i, "createTime")).reversed());
        return page(found, call.data());
    }

    /**
     * {id} → InvoiceBean.
     */
    private static Object getInvoice(Call call) {
        return invoice(call, call.required("id", "发票ID")).deepCopy();
    }

    /**
     * {invoiceID, pageNum, pageSize} → SingleListResp of RelevanceShopBean {shopName, billCount}.
     */
    private static Object listInvoiceShopCounts(Call call) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject order : ordersOfInvoice(call, invoice(call, call.required("invoiceID", "发票ID")))) {
            JsonObject shop = shops.computeIfAbsent(Json.str(order, "shopID"), id -> {
                JsonObject s = new JsonObject();
                s.addProperty("shopName", Json.str(order, "shopName"));
                s.addProperty("billCount", 0);
                return s;
            });
            shop.addProperty("billCount", Json.integer(shop, "billCount", 0) + 1);
        }
        return page(new ArrayList<>(shops.values()), call.data());
    }

    /**
     * {invoiceID, pageNum, pageSize} → InvoiceOrderResp of the invoice's bills (one page in list).
     */
    private static Object listInvoiceBills(Call call) {
        JsonObject invoice = invoice(call, call.required("invoiceID", "发票ID"));
        JsonObject resp = billsResp(call, ordersOfInvoice(call, invoice), Json.str(invoice, "id"));
        JsonArray pageOf = Json.array(Json.page(Json.list(resp.get("list")), call.data()));
        resp.add("list", pageOf);
        resp.add("records", pageOf.deepCopy());
        return resp;
    }

    /**
     * {titleType, userID} → SingleListResp of InvoiceHistoryBean: the titles the user applied with,
     * newest first, each once.
     */
    private static Object listInvoiceTitles(Call call) {
        String userID = Json.str(call.user(), "purchaserUserID");
        int titleType = call.integer("titleType", 0);
        List<JsonObject> found = call.store().filter("invoices", i -> userID.equals(Json.str(i, "userID"))
                && (titleType == 0 || Json.integer(i, "titleType", 0) == titleType));
        found.sort(Comparator.comparing((JsonObject i) -> Json.str(i, "createTime")).reversed());
        Map<String, JsonObject> titles = new LinkedHashMap<>();
        for (JsonObject invoice : found) {
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"invoiceTitle", "identifier", "account", "bank", "address"}) {
                bean.addProperty(key, Json.str(invoice, key));
            }
            titles.putIfAbsent(Json.str(invoice, "invoiceTitle"), bean);
        }
        return page(new ArrayList<>(titles.values()), call.data());
    }
}
