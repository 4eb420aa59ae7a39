// Stand-in for the mall's own backend (not available): the cart tab's calls (api/CartApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 103024 getCart, 103022 updateCartInfo (set count and selection), 103023 updateCartInfoDetail
 * (remove specs), 103030 updateCart (clear invalid lines), 103028 settle, 103092 checkOrderNum,
 * 103110 getInventoryCheck, 102058 getLocationCheck.
 * <p>
 * The cart is the table "cart", one row per spec: {purchaserUserID, shopID, stallID, productID,
 * specID, shopcartNum, isSelected (0 = 选中, 1 = 未选), addTime} plus the product's name, image and
 * spec text, so a line whose product is gone can still be shown as invalid. A settlement is kept
 * in the table "settlements" under its shopCartKey for the order submit.
 */
final class CartArea implements Registry.Area {

    @Override
    public void register(Registry registry) {
        registry.add("103024", CartArea::getCart);
        registry.add("103022", CartArea::updateCartInfo);
        registry.add("103023", CartArea::updateCartInfoDetail);
        registry.add("103030", CartArea::updateCart);
        registry.add("103028", CartArea::settle);
        registry.add("103092", CartArea::checkOrderNum);
        registry.add("103110", CartArea::getInventoryCheck);
        registry.add("102058", CartArea::getLocationCheck);
    }

    // ---- the cart of one user in one shop (and stall) ----

    private static String stallOf(JsonObject holder) {
        return Json.integer(holder, "isStall", 0) == 1 || !Json.str(holder, "stallID").isEmpty()
                ? Json.str(holder, "stallID") : "";
    }

    static List<JsonObject> lines(Store store, String userID, String shopID, String stallID) {
        List<JsonObject> lines = store.filter("cart", l -> userID.equals(Json.str(l, "purchaserUserID"))
                && shopID.equals(Json.str(l, "shopID")) && stallID.equals(Json.str(l, "stallID")));
        lines.sort(Comparator.comparing(l -> Json.str(l, "addTime")));
        return lines;
    }

    private static JsonObject line(Store store, String userID, String shopID, String stallID, String specID) {
        for (JsonObject line : lines(store, userID, shopID, stallID)) {
            if (specID.equals(Json.str(line, "specID"))) {
                return line;
            }
        }
        return null;
    }

    /**
     * Product and spec of a line that can still be bought, or null when it is invalid.
     */
    private static JsonObject[] valid(Catalog catalog, JsonObject line) {
        JsonObject product = catalog.product(Json.str(line, "productID"));
        JsonObject spec = product == null ? null : catalog.spec(product, Json.str(line, "specID"));
        if (spec == null || Catalog.offShelf(product, spec)) {
            return null;
        }
        return new JsonObject[]{product, spec};
    }

    /**
     * ProductBean of a cart line: the product with just this spec, its count and selection.
     */
    private static JsonObject lineView(Catalog catalog, JsonObject product, JsonObject spec, JsonObject line) {
        List<JsonObject> specs = Collections.singletonList(spec);
        JsonObject view = catalog.productView(product, specs, new double[]{Json.num(line, "shopcartNum")});
        int selected = Json.integer(line, "isSelected", 0);
        view.addProperty("isSelected", selected);
        view.getAsJsonArray("specs").get(0).getAsJsonObject().addProperty("isSelected", String.valueOf(selected));
        return view;
    }

    private static JsonObject invalidView(Catalog catalog, JsonObject line) {
        JsonObject product = catalog.product(Json.str(line, "productID"));
        JsonObject known = product == null ? null : catalog.spec(product, Json.str(line, "specID"));
        JsonObject spec = new JsonObject();
        spec.addProperty("specID", Json.str(line, "specID"));
        spec.addProperty("productID", Json.str(line, "productID"));
        spec.addProperty("specContent", Json.str(line, "specContent"));
        spec.add("shopcartNum", Json.qty(Json.num(line, "shopcartNum")));
        spec.add("productPrice", Json.money(Json.num(known, "productPrice")));
        spec.addProperty("saleUnitName", Json.str(known, "saleUnitName"));
        spec.addProperty("isSelected", "1");
        JsonObject view = new JsonObject();
        view.addProperty("productID", Json.str(line, "productID"));
        view.addProperty("productName", Json.str(line, "productName"));
        view.addProperty("imgUrl", Json.str(line, "imgUrl"));
        view.addProperty("productStatus", "7");
        // 1: 已下架
        view.addProperty("invalidType", 1);
        view.addProperty("isSelected", 1);
        JsonArray specs = new JsonArray();
        specs.add(spec);
        view.add("specs", specs);
        return view;
    }

    /**
     * CartResp: normalProduct grouped by supplier shop (CartBean), invalidProduct, skuNum and
     * totalDiscountMoney.
     */
    static JsonObject cartResp(Store store, String userID, String shopID, String stallID) {
        Catalog catalog = new Catalog(store);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        int skuNum = 0;
        for (JsonObject line : lines(store, userID, shopID, stallID)) {
            JsonObject[] ok = valid(catalog, line);
            if (ok == null) {
                invalid.add(invalidView(catalog, line));
                continue;
            }
            skuNum++;
            String supplierShopID = Json.str(ok[0], "supplierShopID");
            JsonObject group = groups.get(supplierShopID);
            if (group == null) {
                JsonObject supplier = catalog.supplierByShop(supplierShopID);
                group = new JsonObject();
                group.addProperty("supplierID", Json.str(supplier, "supplierID"));
                group.addProperty("supplierShopID", supplierShopID);
                group.addProperty("supplierShopName", Json.str(supplier, "supplierShopName"));
                group.add("sendPrice", Json.money(Json.num(supplier, "sendPrice")));
                group.addProperty("wareHourseStatus", 0);
                group.addProperty("isOpen", Json.bool(supplier, "isOpen"));
                group.add("shopcartProductList", new JsonArray());
                group.add("nextDayDeliveryProductList", new JsonArray());
                group.add("non_nextDayDeliveryProductList", new JsonArray());
                groups.put(supplierShopID, group);
            }
            JsonObject view = lineView(catalog, ok[0], ok[1], line);
            group.getAsJsonArray("shopcartProductList").add(view);
            group.getAsJsonArray("1".equals(Json.str(ok[0], "nextDayDelivery"))
                    ? "nextDayDeliveryProductList" : "non_nextDayDeliveryProductList").add(view);
        }
        JsonObject resp = new JsonObject();
        resp.add("normalProduct", Json.array(new ArrayList<>(groups.values())));
        resp.add("invalidProduct", invalid);
        resp.addProperty("skuNum", skuNum);
        resp.addProperty("totalDiscountMoney", "0.00");
        return resp;
    }

    /**
     * The first entry of shopList: {shopID, shopName, stallID, stallName, isStall}.
     */
    private static JsonObject firstShop(Call call) {
        List<JsonObject> shops = call.list("shopList");
        return shops.isEmpty() ? new JsonObject() : shops.get(0);
    }

    /**
     * CartReq {purchaserUserID, shopList} → CartResp of the first shop (empty without a shop).
     */
    private static Object getCart(Call call) {
        JsonObject user = call.user();
        JsonObject shop = firstShop(call);
        return cartResp(call.store(), Json.str(user, "purchaserUserID"), Json.str(shop, "shopID"), stallOf(shop));
    }

    /**
     * ChangeCartInfoReq {purchaserUserID, stallID, isStall, list: [{purchaserShopID, stallID,
     * isStall, shopcarts: [{productID, productSpecID, shopcartNum, isSelected}]}]}: a count of 0
     * removes the line, any other count sets it; isSelected "0"/"1" sets the selection (a new line
     * starts selected).
     */
    private static Object updateCartInfo(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        String userID = Json.str(call.user(), "purchaserUserID");
        for (JsonObject entry : call.list("list")) {
            String shopID = Json.str(entry, "purchaserShopID");
            if (shopID.isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAM, "请先选择门店");
            }
            String stallID = stallOf(entry).isEmpty() ? stallOf(call.data()) : stallOf(entry);
            for (JsonObject item : Json.list(entry, "shopcarts")) {
                String specID = Json.str(item, "productSpecID");
                JsonObject product = catalog.productOfSpec(specID);
                JsonObject spec = product == null ? null : catalog.spec(product, specID);
                JsonObject line = line(store, userID, shopID, stallID, specID);
                double count = Json.num(item, "shopcartNum");
                if (count <= 0) {
                    if (line != null) {
                        store.remove("cart", line);
                    }
                    continue;
                }
                if (spec == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "商品规格不存在");
                }
                if (Catalog.offShelf(product, spec)) {
                    throw new ApiError(ApiError.BAD_PARAM, Json.str(product, "productName") + "已下架");
                }
                if (Json.integer(spec, "isDecimalBuy", 0) != 1 && count != Math.rint(count)) {
                    throw new ApiError(ApiError.BAD_PARAM, Json.str(product, "productName") + "不支持小数购买");
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("purchaserUserID", userID);
                    line.addProperty("shopID", shopID);
                    line.addProperty("stallID", stallID);
                    line.addProperty("productID", Json.str(product, "productID"));
                    line.addProperty("specID", specID);
                    line.addProperty("productName", Json.str(product, "productName"));
                    line.addProperty("imgUrl", Json.str(product, "imgUrl"));
                    line.addProperty("specContent", Json.str(spec, "specContent"));
                    line.addProperty("isSelected", 0);
                    line.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT)
                            .format(new java.util.Date()));
                    store.insert("cart", line);
                }
                line.add("shopcartNum", Json.qty(count));
                String selected = Json.str(item, "isSelected");
                if ("0".equals(selected) || "1".equals(selected)) {
                    line.addProperty("isSelected", Integer.parseInt(selected));
                }
            }
        }
        return null;
    }

    /**
     * ChangeCartInfoReq with only productSpecID in shopcarts: those lines leave the cart.
     */
    private static Object updateCartInfoDetail(Call call) {
        Store store = call.store();
        String userID = Json.str(call.user(), "purchaserUserID");
        for (JsonObject entry : call.list("list")) {
            String shopID = Json.str(entry, "purchaserShopID");
            String stallID = stallOf(entry).isEmpty() ? stallOf(call.data()) : stallOf(entry);
            for (JsonObject item : Json.list(entry, "shopcarts")) {
                JsonObject line = line(store, userID, shopID, stallID, Json.str(item, "productSpecID"));
                if (line != null) {
                    store.remove("cart", line);
                }
            }
        }
        return null;
    }

    /**
     * CartReq {purchaserUserID[, shopList]}: the invalid lines of the listed shops (of every shop
     * without a list) are cleared.
     */
    private static Object updateCart(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        String userID = Json.str(call.user(), "purchaserUserID");
        List<JsonObject> shops = call.list("shopList");
        for (JsonObject line : store.filter("cart", l -> userID.equals(Json.str(l, "purchaserUserID")))) {
            boolean inScope = shops.isEmpty();
            for (JsonObject shop : shops) {
                inScope |= Json.str(shop, "shopID").equals(Json.str(line, "shopID"))
                        && stallOf(shop).equals(Json.str(line, "stallID"));
            }
            if (inScope && valid(catalog, line) == null) {
                store.remove("cart", line);
            }
        }
        return null;
    }

    /**
     * SettlementReq {commitContinue, purchaserUserID, shopList} → SettlementResp of the selected
     * lines that can be bought: isFromShopcart, purchaserShopID/Name, receiverName/Mobile/Address,
     * shopCartKey and supplierGroupList (SupplierGroupBean per supplier shop, its amounts holding the
     * deposit of the packaging, its discountPlan the promotions and usable coupons). Sold-out lines
     * are left out; with commitContinue 1 a count above the stock is cut to the stock.
     */
    private static Object settle(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        JsonObject user = call.user();
        String userID = Json.str(user, "purchaserUserID");
        JsonObject shopReq = firstShop(call);
        JsonObject shop = catalog.shop(Json.str(shopReq, "shopID"));
        if (shop == null) {
            throw new ApiError(ApiError.BAD_PARAM, "请先选择门店");
        }
        String stallID = stallOf(shopReq);
        boolean cutToStock = call.integer("commitContinue", 0) == 1;
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject line : lines(store, userID, Json.str(shop, "shopID"), stallID)) {
            JsonObject[] ok = valid(catalog, line);
            if (ok == null || Json.integer(line, "isSelected", 0) != 0 || Catalog.stock(ok[1]) <= 0) {
                continue;
            }
            double count = Json.num(line, "shopcartNum");
            if (cutToStock) {
                count = Math.min(count, Catalog.stock(ok[1]));
            }
            String supplierShopID = Json.str(ok[0], "supplierShopID");
            JsonObject group = groups.get(supplierShopID);
            if (group == null) {
                group = supplierGroup(catalog.supplierByShop(supplierShopID));
                groups.put(supplierShopID, group);
            }
            addToGroup(catalog, group, ok[0], ok[1], count);
        }
        if (groups.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择要结算的商品");
        }
        for (JsonObject group : groups.values()) {
            group.add("discountPlan", CheckoutArea.discountPlan(call, group));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("isFromShopcart", "1");
        resp.addProperty("purchaserShopID", Json.str(shop, "shopID"));
        resp.addProperty("purchaserShopName", Json.str(shop, "shopName"));
        JsonObject stall = catalog.stall(shop, stallID);
        resp.addProperty("receiverName", stall != null ? Json.str(stall, "stallsAdmin") : Json.str(shop, "shopAdmin"));
        resp.addProperty("receiverMobile", stall != null ? Json.str(stall, "stallsPhone") : Json.str(shop, "shopPhone"));
        resp.addProperty("receiverAddress", Json.str(shop, "shopProvince") + Json.str(shop, "shopCity")
                + Json.str(shop, "shopDistrict") + Json.str(shop, "shopAddress"));
        resp.addProperty("shopCartKey", store.newId("SC"));
        resp.add("supplierGroupList", Json.array(new ArrayList<>(groups.values())));

        JsonObject kept = resp.deepCopy();
        kept.addProperty("purchaserUserID", userID);
        kept.addProperty("purchaserID", Json.str(user, "purchaserID"));
        kept.addProperty("stallID", stallID);
        kept.addProperty("stallName", stall == null ? "" : Json.str(stall, "stallsName"));
        store.insert("settlements", kept);
        return resp;
    }

    /**
     * The spec's line, that count of it, added to a settled SupplierGroupBean: its product view, and
     * its price and the deposit of its packaging in the group's amounts.
     */
    static void addToGroup(Catalog catalog, JsonObject group, JsonObject product, JsonObject spec, double count) {
        JsonObject view = catalog.productView(product, Collections.singletonList(spec), new double[]{count});
        view.addProperty("isSelected", 0);
        group.getAsJsonArray("productList").add(view);
        double deposit = Catalog.deposit(spec, count);
        group.add("depositAmount", Json.money(Json.num(group, "depositAmount") + deposit));
        double amount = Json.num(group, "subTotalAmount") + Json.num(spec, "productPrice") * count + deposit;
        group.add("subTotalAmount", Json.money(amount));
        group.add("totalAmount", Json.money(amount));
    }

    /**
     * SupplierGroupBean of one supplier shop, before its products are added: payment ways, the
     * delivery days with their time slots (map), amounts, and nothing chosen yet (payType 0,
     * empty dates and remark).
     */
    static JsonObject supplierGroup(JsonObject supplier) {
        JsonObject group = new JsonObject();
        group.addProperty("supplierID", Json.str(supplier, "supplierID"));
        group.addProperty("supplierShopID", Json.str(supplier, "supplierShopID"));
        group.addProperty("supplierShopName", Json.str(supplier, "supplierShopName"));
        group.add("productList", new JsonArray());
        group.add("subTotalAmount", Json.money(0));
        group.add("depositAmount", Json.money(0));
        group.add("totalAmount", Json.money(0));
        group.addProperty("payType", 0);
        // 1: 供应商配送
        group.addProperty("deliverType", 1);
        group.addProperty("houseAddress", "");
        group.addProperty("wareHourseStatus", 0);
        group.addProperty("wareHourseIsOpenPay", 0);
        group.addProperty("startDate", "");
        group.addProperty("endDate", "");
        group.addProperty("remark", "");
        JsonObject payment = Json.obj(supplier, "payment");
        group.add("payment", payment == null ? new JsonObject() : payment.deepCopy());
        JsonObject days = new JsonObject();
        Calendar day = Calendar.getInstance();
        // OrderConfirmActivity parses the day as yyyy.MM.dd and the slot as "HH:mm - HH:mm"
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        for (int i = 0; i < 3; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            JsonArray slots = new JsonArray();
            for (String slot : Json.strings(supplier, "deliveryTimes")) {
                String[] parts = slot.split("-");
                slots.add(parts[0].trim() + " - " + parts[parts.length - 1].trim());
            }
            days.add(format.format(day.getTime()), slots);
        }
        group.add("map", days);
        return group;
    }

    /**
     * OrderNumCheckReq {purchaserID, shopID, shopName, supplierList: [{groupID, supplyShopID,
     * supplyShopName, productSpecList: [{specID, shopcartNum, ...}]}]} → OrderNumCheckResp
     * {supplierList: [{groupID, supplyShopID, supplyShopName, productList}]} with the specs bought
     * below their minimum (buyMinNum); the spec's saleUnitId carries its spec id, as the unusual
     * products page reads it. An empty supplierList means all is well.
     */
    private static Object checkOrderNum(Call call) {
        call.user();
        Catalog catalog = new Catalog(call.store());
        JsonArray out = new JsonArray();
        for (JsonObject supplier : call.list("supplierList")) {
            JsonArray products = new JsonArray();
            for (JsonObject item : Json.list(supplier, "productSpecList")) {
                JsonObject product = catalog.productOfSpec(Json.str(item, "specID"));
                JsonObject spec = product == null ? null : catalog.spec(product, Json.str(item, "specID"));
                double count = Json.num(item, "shopcartNum");
                if (spec == null || count >= Json.num(spec, "buyMinNum")) {
                    continue;
                }
                JsonObject view = catalog.productView(product, Collections.singletonList(spec), new double[]{count});
                view.getAsJsonArray("specs").get(0).getAsJsonObject().addProperty("saleUnitId", Json.str(spec, "specID"));
                products.add(view);
            }
            if (products.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("groupID", Json.str(supplier, "groupID"));
                group.addProperty("supplyShopID", Json.str(supplier, "supplyShopID"));
                group.addProperty("supplyShopName", Json.str(supplier, "supplyShopName"));
                group.add("productList", products);
                out.add(group);
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("supplierList", out);
        return resp;
    }

    /**
     * {purchaserUserID, shopID, isStall, stallID, stallName} → InventoryCheckResp: records of the
     * selected lines asking more than the stock (lessStock = what is left); flag true when none of
     * the selected lines has any stock.
     */
    private static Object getInventoryCheck(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        String userID = Json.str(call.user(), "purchaserUserID");
        JsonArray records = new JsonArray();
        int selected = 0;
        int soldOut = 0;
        for (JsonObject line : lines(store, userID, call.str("shopID"), stallOf(call.data()))) {
            JsonObject[] ok = valid(catalog, line);
            if (ok == null || Json.integer(line, "isSelected", 0) != 0) {
                continue;
            }
            selected++;
            double stock = Catalog.stock(ok[1]);
            if (stock <= 0) {
                soldOut++;
            }
            if (Json.num(line, "shopcartNum") > stock) {
                JsonObject record = new JsonObject();
                record.addProperty("imgUrl", Json.str(ok[0], "imgUrl"));
                record.addProperty("isWareHourse", Json.integer(ok[0], "isWareHourse", 0));
                record.add("lessStock", Json.qty(stock));
                record.addProperty("productID", Json.str(ok[0], "productID"));
                record.addProperty("productName", Json.str(ok[0], "productName"));
                record.addProperty("productSpecID", Json.str(ok[1], "specID"));
                record.addProperty("productType", Json.str(ok[0], "productType"));
                record.addProperty("saleUnitName", Json.str(ok[1], "saleUnitName"));
                record.addProperty("specContent", Json.str(ok[1], "specContent"));
                records.add(record);
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("flag", selected > 0 && soldOut == selected);
        resp.add("records", records);
        return resp;
    }

    /**
     * {shopID} → LocationCheckResp {location}: true when the shop has its address and map point.
     */
    private static Object getLocationCheck(Call call) {
        JsonObject shop = new Catalog(call.store()).shop(call.required("shopID", "门店ID"));
        if (shop == null) {
            throw new ApiError(ApiError.NOT_FOUND, "门店不存在");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("location", !Json.str(shop, "shopAddress").isEmpty()
                && !Json.str(shop, "latGaoDe").isEmpty() && !Json.str(shop, "lonGaoDe").isEmpty());
        return resp;
    }
}
