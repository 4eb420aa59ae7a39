// Stand-in for the mall's own backend (not available): suppliers, their shops, favourites, aptitudes and new-product demands (api/SupplierApi, DemandApi, ShopApi, CollectApi, AptitudeApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * My suppliers (table "supplierCooperations": a purchaser group's tie to a supplier group, with
 * its shops): 102007 list (formal cooperations, my applications, the suppliers' invitations),
 * 102031 detail with the shops in the tie, 102022 end a cooperation or drop an application,
 * 102009 apply (or renew), 102032 agree to or refuse an invitation, 102034 add or remove shops,
 * 102086 the tie's status for the current shop, 101041 search suppliers to sign. A supplier
 * group's parameter 6 (groupParams) = 2 makes a new cooperation wait for its review, 18 = 2 a new
 * shop; otherwise they take effect at once.
 * <p>
 * Shop centre: 102014 a supplier shop's page, 102010 / 102011 collect and uncollect it (table
 * "collectShops"), 102012 the collected shops, 102013 search shops, 112011 its running
 * promotions (table "activities"); 111058 the search page's cue words among the goods the group
 * keeps in a 代仓 company's house (table "warehouseStocks"), unless the warehouse area answers it.
 * <p>
 * Favourite products (table "collectProducts", kept by 100111 / 100113 of CategoryArea): 100123
 * counts by category, 100112 the products (有效 / 失效), 100074 add them to the shop's purchase
 * list. Aptitudes: 101183 a group's or a product's certificates (table "aptitudes"), 101187 a
 * group's company info (table "aptitudeInfos"). Demands (table "demands"): 100116 list, 100114
 * new, 100174 edit, 100115 change status (4 = 已取消).
 */
final class SupplierArea implements Registry.Area {

    private static final Pattern AREA = Pattern.compile("^(.+?市)(.+?[区县])(.*)$");

    @Override
    public void register(Registry registry) {
        registry.add("102007", SupplierArea::listSuppliers);
        registry.add("102031", SupplierArea::getSupplierDetail);
        registry.add("102022", SupplierArea::deleteSupplier);
        registry.add("102009", SupplierArea::createSupplier);
        registry.add("102032", SupplierArea::updateSupplier);
        registry.add("102034", SupplierArea::changeSupplierShops);
        registry.add("102086", SupplierArea::getSupplierStatus);
        registry.add("101041", SupplierArea::searchSuppliers);
        registry.add("102014", SupplierArea::getShopInfo);
        registry.add("102010", SupplierArea::collectShop);
        registry.add("102011", SupplierArea::cancelCollectShop);
        registry.add("102012", SupplierArea::listCollectShops);
        registry.add("102013", SupplierArea::searchShops);
        registry.add("112011", SupplierArea::listActivities);
        if (registry.get("111058") == null) {
            registry.add("111058", SupplierArea::searchWarehouseProducts);
        }
        registry.add("100123", SupplierArea::getCollectProductTabs);
        registry.add("100112", SupplierArea::listCollectProducts);
        registry.add("100074", SupplierArea::addCollectTemplate);
        registry.add("101183", SupplierArea::listAptitudes);
        registry.add("101187", SupplierArea::getAptitudeInfo);
        registry.add("100116", SupplierArea::listDemands);
        registry.add("100114", SupplierArea::saveDemand);
        registry.add("100174", SupplierArea::editDemand);
        registry.add("100115", SupplierArea::updateDemandStatus);
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
    }

    private static String purchaserOf(Call call) {
        return Json.str(call.user(), "purchaserID");
    }

    /** One page; pageNo (or pageNum) starts at 1. */
    private static <T> List<T> page(List<T> all, Call call, String pageKey) {
        JsonObject req = new JsonObject();
        req.addProperty("pageNum", call.integer(pageKey, 1));
        req.addProperty("pageSize", call.integer("pageSize", 20));
        return Json.page(all, req);
    }

    private static JsonObject supplier(Call call, String groupID) {
        JsonObject supplier = call.store().find("suppliers", "supplierID", groupID);
        if (supplier == null) {
            throw new ApiError(ApiError.NOT_FOUND, "供应商不存在");
        }
        return supplier;
    }

    /** The supplier group's parameter of that type is 2: the change waits for its review. */
    private static boolean needsReview(Store store, String groupID, int type) {
        for (JsonObject row : store.rows("groupParams")) {
            if (groupID.equals(Json.str(row, "groupID")) && Json.integer(row, "parameType", 0) == type) {
                return Json.integer(row, "parameValue", 0) == 2;
            }
        }
        return false;
    }

    // ---- cooperations ----

    static JsonObject tie(Store store, String purchaserID, String groupID) {
        for (JsonObject row : store.rows("supplierCooperations")) {
            if (purchaserID.equals(Json.str(row, "purchaserID")) && groupID.equals(Json.str(row, "groupID"))) {
                return row;
            }
        }
        return null;
    }

    private static boolean formal(JsonObject tie) {
        return tie != null && Json.integer(tie, "status", 0) == 2;
    }

    static JsonObject tieShop(JsonObject tie, String shopID) {
        for (JsonObject shop : Json.list(tie, "shops")) {
            if (shopID.equals(Json.str(shop, "shopID"))) {
                return shop;
            }
        }
        return null;
    }

    private static int shopCount(JsonObject tie) {
        int count = 0;
        for (JsonObject shop : Json.list(tie, "shops")) {
            count += Json.integer(shop, "status", 0) == 2 ? 1 : 0;
        }
        return count;
    }

    /** A new tie of the purchaser to the supplier, kept in the table. */
    private static JsonObject newTie(Call call, String groupID, int originator) {
        JsonObject tie = new JsonObject();
        tie.addProperty("purchaserID", purchaserOf(call));
        tie.addProperty("groupID", groupID);
        tie.addProperty("originator", originator);
        tie.addProperty("status", 0);
        tie.addProperty("cooperationActive", 0);
        tie.addProperty("reply", "");
        tie.addProperty("verification", "");
        tie.addProperty("createTime", now());
        tie.addProperty("agreeTime", "");
        tie.add("shops", new JsonArray());
        call.store().insert("supplierCooperations", tie);
        return tie;
    }

    /** The shop joins the tie (or is asked again) with the status given. */
    private static void putShop(JsonObject tie, String shopID, int status) {
        JsonObject shop = tieShop(tie, shopID);
        if (shop == null) {
            shop = new JsonObject();
            shop.addProperty("shopID", shopID);
            shop.addProperty("settlementWay", "3");
            tie.getAsJsonArray("shops").add(shop);
        }
        shop.addProperty("status", status);
        shop.addProperty("agreeTime", status == 2 ? now() : "");
    }

    /** SupplierListResp of a tie (or of a supplier without one). */
    private static JsonObject supplierView(Call call, JsonObject supplier, JsonObject tie) {
        JsonObject view = new JsonObject();
        view.addProperty("groupID", Json.str(supplier, "supplierID"));
        view.addProperty("groupName", Json.str(supplier, "supplierName"));
        view.addProperty("name", Json.str(supplier, "supplierName"));
        view.addProperty("supplierShopID", Json.str(supplier, "supplierShopID"));
        view.addProperty("linkman", Json.str(supplier, "linkman"));
        view.addProperty("mobile", Json.str(supplier, "mobile"));
        view.addProperty("logoUrl", Json.str(supplier, "logoUrl"));
        view.addProperty("purchaserID", purchaserOf(call));
        JsonObject group = new Catalog(call.store()).group(purchaserOf(call));
        view.addProperty("purchaserName", Json.str(group, "purchaserName"));
        view.addProperty("shopCount", tie == null ? 0 : shopCount(tie));
        view.addProperty("status", tie == null ? 0 : Json.integer(tie, "status", 0));
        view.addProperty("reply", Json.str(tie, "reply"));
        view.addProperty("cooperationActive", Json.integer(tie, "cooperationActive", 0));
        view.addProperty("groupActiveLabel", 0);
        view.addProperty("readStatus", 1);
        return view;
    }

    /**
     * SupplierListReq {actionType, purchaserID, name, cooperationActive (2 = any), pageNo,
     * pageSize} → [SupplierListResp]: formalCooperation the agreed ties (active 0 or stopped 1),
     * myApplication those the purchaser asked for, cooperationApplication the suppliers'
     * invitations; newest first.
     */
    private static Object listSuppliers(Call call) {
        String purchaserID = purchaserOf(call);
        String action = call.str("actionType");
        String name = call.str("name").trim();
        int active = call.integer("cooperationActive", 0);
        List<JsonObject> ties = call.store().filter("supplierCooperations", t -> {
            if (!purchaserID.equals(Json.str(t, "purchaserID"))
                    || (active != 2 && Json.integer(t, "cooperationActive", 0) != active)) {
                return false;
            }
            switch (action) {
                case "myApplication":
                    return Json.integer(t, "originator", 0) == 0;
                case "cooperationApplication":
                    return Json.integer(t, "originator", 0) == 1;
                default:
                    return formal(t);
            }
        });
        ties.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "createTime")).reversed());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject tie : ties) {
            JsonObject supplier = call.store().find("suppliers", "supplierID", Json.str(tie, "groupID"));
            if (supplier != null && (name.isEmpty() || Json.str(supplier, "supplierName").contains(name))) {
                views.add(supplierView(call, supplier, tie));
            }
        }
        return Json.array(page(views, call, "pageNo"));
    }

    /**
     * SupplierDetailReq {groupID, purchaserID, pageNo, pageSize} → SupplierDetailResp: the
     * supplier, the tie (actionType formalCooperation / myApplication / cooperationApplication,
     * none without one) and a page of the shops in it.
     */
    private static Object getSupplierDetail(Call call) {
        String groupID = call.required("groupID", "供应商");
        JsonObject supplier = supplier(call, groupID);
        JsonObject tie = tie(call.store(), purchaserOf(call), groupID);
        JsonObject detail = supplierView(call, supplier, tie);
        detail.addProperty("supplierShopName", Json.str(supplier, "supplierShopName"));
        Matcher area = AREA.matcher(Json.str(supplier, "address"));
        if (area.matches()) {
            detail.addProperty("groupCity", area.group(1));
            detail.addProperty("groupDistrict", area.group(2));
        }
        detail.addProperty("groupAddress", Json.str(supplier, "address"));
        List<String> times = Json.strings(supplier, "deliveryTimes");
        if (!times.isEmpty()) {
            detail.addProperty("businessStartTime", times.get(0).split("-")[0]);
            detail.addProperty("businessEndTime", times.get(times.size() - 1).split("-")[1]);
        }
        detail.addProperty("isCertified", "2");
        if (tie != null) {
            detail.addProperty("actionType", formal(tie) ? "formalCooperation"
                    : Json.integer(tie, "originator", 0) == 0 ? "myApplication" : "cooperationApplication");
            detail.addProperty("agreeTime", Json.str(tie, "agreeTime"));
            detail.addProperty("verification", Json.str(tie, "verification"));
        }
        Catalog catalog = new Catalog(call.store());
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject tieShop : Json.list(tie, "shops")) {
            JsonObject shop = catalog.shop(Json.str(tieShop, "shopID"));
            if (shop == null) {
                continue;
            }
            JsonObject view = new JsonObject();
            for (String key : new String[]{"shopID", "shopName", "shopAdmin", "shopPhone", "imagePath", "shopProvince",
                    "shopCity", "shopDistrict", "shopAddress"}) {
                view.addProperty(key, Json.str(shop, key));
            }
            view.addProperty("status", Json.integer(tieShop, "status", 0));
            view.addProperty("settlementWay", Json.str(tieShop, "settlementWay"));
            view.addProperty("agreeTime", Json.str(tieShop, "agreeTime"));
            shops.add(view);
        }
        detail.add("shopDetailList", Json.array(page(shops, call, "pageNo")));
        return detail;
    }

    /**
     * SupplierDelReq {groupID, purchaserID}: an agreed cooperation stops (cooperationActive 1);
     * an application or invitation not agreed is dropped.
     */
    private static Object deleteSupplier(Call call) {
        JsonObject tie = tie(call.store(), purchaserOf(call), call.required("groupID", "供应商"));
        if (tie == null) {
            throw new ApiError(ApiError.NOT_FOUND, "该供应商不是合作供应商");
        }
        if (formal(tie)) {
            tie.addProperty("cooperationActive", 1);
        } else {
            call.store().remove("supplierCooperations", tie);
        }
        return null;
    }

    /**
     * SupplierEditReq {actionType normal | revalidation, groupID, shopIds, verification}: the
     * purchaser asks the supplier to cooperate with the shops sent (all of the tie's when none
     * are); without the supplier's review (parameter 6) it is agreed at once.
     */
    private static Object createSupplier(Call call) {
        String groupID = call.required("groupID", "供应商");
        supplier(call, groupID);
        JsonObject tie = tie(call.store(), purchaserOf(call), groupID);
        if (tie == null) {
            tie = newTie(call, groupID, 0);
        }
        boolean review = needsReview(call.store(), groupID, 6);
        tie.addProperty("originator", 0);
        tie.addProperty("status", review ? 0 : 2);
        tie.addProperty("cooperationActive", 0);
        tie.addProperty("reply", "");
        tie.addProperty("verification", call.str("verification"));
        tie.addProperty("createTime", now());
        tie.addProperty("agreeTime", review ? "" : now());
        List<String> shopIDs = Json.strings(call.data(), "shopIds");
        if (shopIDs.isEmpty()) {
            for (JsonObject shop : Json.list(tie, "shops")) {
                shopIDs.add(Json.str(shop, "shopID"));
            }
        }
        for (String shopID : shopIDs) {
            putShop(tie, shopID, review ? 0 : 2);
        }
        return null;
    }

    /**
     * SupplierEditReq {actionType agree | refuse, groupID, shopIds, reply}: the purchaser answers
     * the supplier's invitation; agreeing takes the shops sent into the cooperation.
     */
    private static Object updateSupplier(Call call) {
        JsonObject tie = tie(call.store(), purchaserOf(call), call.required("groupID", "供应商"));
        if (tie == null || Json.integer(tie, "originator", 0) != 1 || Json.integer(tie, "status", 0) != 0) {
            throw new ApiError(ApiError.BAD_PARAM, "该邀请已处理");
        }
        if ("agree".equals(call.str("actionType"))) {
            List<String> shopIDs = Json.strings(call.data(), "shopIds");
            if (shopIDs.isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAM, "请选择合作门店");
            }
            tie.addProperty("status", 2);
            tie.addProperty("agreeTime", now());
            for (String shopID : shopIDs) {
                putShop(tie, shopID, 2);
            }
        } else {
            tie.addProperty("status", 1);
            tie.addProperty("reply", call.str("reply"));
        }
        return null;
    }

    /**
     * SupplierShopDelReq {actionType insert | delete, groupID, shopList [{shopID}]} →
     * SupplierShopDelResp {deleteGroup}: shops join the cooperation (to wait for the supplier's
     * review under parameter 18) or leave it; when none is left the cooperation ends
     * (deleteGroup 1).
     */
    private static Object changeSupplierShops(Call call) {
        String groupID = call.required("groupID", "供应商");
        JsonObject tie = tie(call.store(), purchaserOf(call), groupID);
        if (tie == null) {
            throw new ApiError(ApiError.NOT_FOUND, "该供应商不是合作供应商");
        }
        List<JsonObject> shops = Json.list(call.data(), "shopList");
        JsonObject resp = new JsonObject();
        resp.addProperty("deleteGroup", 0);
        if ("delete".equals(call.str("actionType"))) {
            for (JsonObject shop : shops) {
                tie.getAsJsonArray("shops").remove(tieShop(tie, Json.str(shop, "shopID")));
            }
            if (Json.list(tie, "shops").isEmpty()) {
                call.store().remove("supplierCooperations", tie);
                resp.addProperty("deleteGroup", 1);
            }
        } else {
            if (shops.isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAM, "请选择合作门店");
            }
            boolean review = needsReview(call.store(), groupID, 18);
            for (JsonObject shop : shops) {
                putShop(tie, Json.str(shop, "shopID"), review ? 0 : 2);
            }
        }
        return resp;
    }

    /**
     * {groupID, purchaserID, shopID} → SupplierStatusResp {cooperationStatus,
     * cooperationShopStatus}: 0 待审核, 1 not (or no longer) cooperating, 2 cooperating, 3 refused.
     */
    private static Object getSupplierStatus(Call call) {
        JsonObject tie = tie(call.store(), purchaserOf(call), call.required("groupID", "供应商"));
        JsonObject resp = new JsonObject();
        resp.addProperty("cooperationStatus", status(tie));
        resp.addProperty("cooperationShopStatus", shopStatus(tie, call.str("shopID")));
        return resp;
    }

    private static int status(JsonObject tie) {
        if (tie == null || Json.integer(tie, "cooperationActive", 0) == 1) {
            return 1;
        }
        int status = Json.integer(tie, "status", 0);
        return status == 1 ? 3 : status;
    }

    private static int shopStatus(JsonObject tie, String shopID) {
        JsonObject shop = tie == null || Json.integer(tie, "cooperationActive", 0) == 1 ? null : tieShop(tie, shopID);
        if (shop == null) {
            return 1;
        }
        int status = Json.integer(shop, "status", 0);
        return status == 1 ? 3 : status;
    }

    /**
     * SearchSupplierReq {searchParam, pageNo, pageSize} → [SearchSupplierBean]: the supplier
     * groups whose name, shop name, contact or phone holds the words.
     */
    private static Object searchSuppliers(Call call) {
        String words = call.str("searchParam").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject supplier : call.store().rows("suppliers")) {
            if (!words.isEmpty() && !Json.str(supplier, "supplierName").contains(words)
                    && !Json.str(supplier, "supplierShopName").contains(words)
                    && !Json.str(supplier, "linkman").contains(words) && !Json.str(supplier, "mobile").contains(words)) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Json.str(supplier, "supplierID"));
            bean.addProperty("name", Json.str(supplier, "supplierName"));
            bean.addProperty("logoUrl", Json.str(supplier, "logoUrl"));
            bean.addProperty("address", Json.str(supplier, "address"));
            bean.addProperty("linkman", Json.str(supplier, "linkman"));
            bean.addProperty("mobile", Json.str(supplier, "mobile"));
            found.add(bean);
        }
        return Json.array(page(found, call, "pageNo"));
    }

    // ---- shop centre ----

    private static JsonObject supplierShop(Call call, String supplyShopID, String supplyGroupID) {
        JsonObject supplier = supplyShopID.isEmpty() ? call.store().find("suppliers", "supplierID", supplyGroupID)
                : new Catalog(call.store()).supplierByShop(supplyShopID);
        if (supplier == null) {
            throw new ApiError(ApiError.NOT_FOUND, "店铺不存在");
        }
        return supplier;
    }

    /** The names of the top categories the shop sells in, e.g. "新鲜蔬菜、肉禽蛋品". */
    private static String mainCategories(Store store, JsonObject supplier) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject product : store.rows("products")) {
            if (Json.str(supplier, "supplierShopID").equals(Json.str(product, "supplierShopID"))) {
                ids.add(Json.str(product, "categoryID"));
            }
        }
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            for (JsonObject category : store.rows("categories")) {
                if (id.equals(Json.str(category, "categoryID")) && Json.integer(category, "categoryLevel", 0) == 1) {
                    names.add(Json.str(category, "categoryName"));
                }
            }
        }
        return String.join("、", names);
    }

    /** CollectShopResp / SearchShopResp of a supplier shop. */
    private static JsonObject shopView(Store store, JsonObject supplier) {
        JsonObject view = new JsonObject();
        view.addProperty("supplyShopID", Json.str(supplier, "supplierShopID"));
        view.addProperty("supplyGroupID", Json.str(supplier, "supplierID"));
        view.addProperty("supplyShopName", Json.str(supplier, "supplierShopName"));
        view.addProperty("logoUrl", Json.str(supplier, "logoUrl"));
        view.addProperty("category", mainCategories(store, supplier));
        List<String> times = Json.strings(supplier, "deliveryTimes");
        if (!times.isEmpty()) {
            view.addProperty("businessStartTime", times.get(0).split("-")[0]);
            view.addProperty("businessEndTime", times.get(times.size() - 1).split("-")[1]);
        }
        view.addProperty("isActive", Json.bool(supplier, "isOpen") ? 1 : 0);
        return view;
    }

    private static List<JsonObject> collectedShops(Call call) {
        String purchaserID = purchaserOf(call);
        return call.store().filter("collectShops", r -> purchaserID.equals(Json.str(r, "purchaserID")));
    }

    /**
     * FetchShopInfoReq {supplyGroupID, supplyShopID, purchaserShopID} → ShopInfoBean {homeInfo,
     * baseInfo, authInfo, decorationInfo}: the supplier shop (its city taken from its address),
     * how many groups collected it, whether the user's did, and the tie's status for the user's
     * current shop.
     */
    private static Object getShopInfo(Call call) {
        JsonObject supplier = supplierShop(call, call.str("supplyShopID"), call.str("supplyGroupID"));
        String groupID = Json.str(supplier, "supplierID");
        String shopID = Json.str(supplier, "supplierShopID");
        JsonObject tie = tie(call.store(), purchaserOf(call), groupID);
        boolean warehouse = false;
        for (JsonObject product : call.store().rows("products")) {
            warehouse |= shopID.equals(Json.str(product, "supplierShopID")) && "1".equals(Json.str(product, "isWareHourse"));
        }
        JsonObject home = shopView(call.store(), supplier);
        home.addProperty("categoryID", "");
        home.addProperty("collection", call.store().filter("collectShops", r -> shopID.equals(Json.str(r, "supplyShopID"))).size());
        boolean collected = false;
        for (JsonObject row : collectedShops(call)) {
            collected |= shopID.equals(Json.str(row, "supplyShopID"));
        }
        home.addProperty("isCollected", collected ? 1 : 0);
        home.addProperty("cooperationStatus", status(tie));
        home.addProperty("cooperationShopStatus", shopStatus(tie, call.str("purchaserShopID")));
        home.addProperty("isOpen", Json.bool(supplier, "isOpen"));
        home.addProperty("isWareHourse", warehouse);
        home.addProperty("fetchIsWareHourse", 0);
        home.addProperty("groupActiveLabel", 0);
        JsonObject base = new JsonObject();
        base.addProperty("groupName", Json.str(supplier, "supplierName"));
        base.addProperty("shopPhone", Json.str(supplier, "mobile"));
        base.addProperty("shopAdmin", Json.str(supplier, "linkman"));
        base.addProperty("shopAddress", Json.str(supplier, "address"));
        Matcher area = AREA.matcher(Json.str(supplier, "address"));
        base.addProperty("shopCity", area.matches() ? area.group(1) : "");
        base.addProperty("mainProduct", home.get("category").getAsString());
        JsonObject auth = new JsonObject();
        auth.addProperty("groupName", Json.str(supplier, "supplierName"));
        auth.addProperty("groupAddress", Json.str(supplier, "address"));
        auth.addProperty("isCertified", 2);
        auth.addProperty("isOnline", 1);
        JsonObject decoration = new JsonObject();
        decoration.addProperty("isDecoration", 0);
        decoration.addProperty("adSwitch", 0);
        decoration.addProperty("shopName", Json.str(supplier, "supplierShopName"));
        JsonObject info = new JsonObject();
        info.add("homeInfo", home);
        info.add("baseInfo", base);
        info.add("authInfo", auth);
        info.add("decorationInfo", decoration);
        return info;
    }

    /** CollectShopReq {supplyShopID, supplyGroupID, ...}: the shop joins the group's favourites once. */
    private static Object collectShop(Call call) {
        JsonObject supplier = supplierShop(call, call.required("supplyShopID", "店铺"), "");
        String shopID = Json.str(supplier, "supplierShopID");
        for (JsonObject row : collectedShops(call)) {
            if (shopID.equals(Json.str(row, "supplyShopID"))) {
                return null;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("purchaserID", purchaserOf(call));
        row.addProperty("supplyShopID", shopID);
        row.addProperty("supplyGroupID", Json.str(supplier, "supplierID"));
        row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        call.store().insert("collectShops", row);
        return null;
    }

    /** CancelCollectShopReq {supplyShopID}: the shop leaves the group's favourites. */
    private static Object cancelCollectShop(Call call) {
        String shopID = call.required("supplyShopID", "店铺");
        for (JsonObject row : collectedShops(call)) {
            if (shopID.equals(Json.str(row, "supplyShopID"))) {
                call.store().remove("collectShops", row);
            }
        }
        return null;
    }

    /** CollectShopReq {searchParam, pageNo, pageSize} → [CollectShopResp], newest first. */
    private static Object listCollectShops(Call call) {
        String words = call.str("searchParam").trim();
        List<JsonObject> rows = collectedShops(call);
        rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "createTime")).reversed());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject supplier = new Catalog(call.store()).supplierByShop(Json.str(row, "supplyShopID"));
            if (supplier != null && (words.isEmpty() || Json.str(supplier, "supplierShopName").contains(words))) {
                views.add(shopView(call.store(), supplier));
            }
        }
        return Json.array(page(views, call, "pageNo"));
    }

    /** SearchShopReq {searchParam, pageNo, pageSize} → [SearchShopResp]: the shops whose name or supplier holds the words. */
    private static Object searchShops(Call call) {
        String words = call.str("searchParam").trim();
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject supplier : call.store().rows("suppliers")) {
            if (words.isEmpty() || Json.str(supplier, "supplierShopName").contains(words)
                    || Json.str(supplier, "supplierName").contains(words)) {
                JsonObject view = shopView(call.store(), supplier);
                view.addProperty("shopName", Json.str(supplier, "supplierShopName"));
                views.add(view);
            }
        }
        return Json.array(page(views, call, "pageNo"));
    }

    /**
     * ActivityListReq {groupID, pageNum, pageSize} → ActivityResp {totalSize, list}: the
     * supplier's promotions running now, as DiscountBean with their rule.
     */
    private static Object listActivities(Call call) {
        String groupID = call.str("groupID");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        List<JsonObject> running = call.store().filter("activities", a -> groupID.equals(Json.str(a, "supplierID"))
                && Json.str(a, "startTime").compareTo(time) <= 0 && Json.str(a, "endTime").compareTo(time) >= 0);
        JsonArray list = new JsonArray();
        for (JsonObject activity : Json.page(running, call.data())) {
            JsonObject rule = new JsonObject();
            rule.addProperty("ruleName", Json.str(activity, "activityName"));
            rule.addProperty("discountID", Json.str(activity, "activityID"));
            rule.add("giveList", new JsonArray());
            JsonArray rules = new JsonArray();
            rules.add(rule);
            JsonObject discount = new JsonObject();
            discount.addProperty("discountID", Json.str(activity, "activityID"));
            discount.addProperty("discountName", Json.str(activity, "activityName"));
            discount.addProperty("discountRuleType", 2);
            discount.addProperty("discountRuleTypeName", "满减");
            discount.addProperty("discountType", 1);
            discount.addProperty("groupID", groupID);
            discount.add("ruleList", rules);
            list.add(discount);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", running.size());
        resp.add("list", list);
        return resp;
    }

    /**
     * CueWordsReq {searchKey, supplierGroupID, shipperID} → WarehourseProductListResp {records
     * [CueWordsResp {cueWord, goodsID, goodsName}]}: the group's stocked products whose name holds the words.
     */
    private static Object searchWarehouseProducts(Call call) {
        String purchaserID = purchaserOf(call);
        String groupID = call.str("supplierGroupID");
        String words = call.str("searchKey").trim();
        Catalog catalog = new Catalog(call.store());
        JsonArray records = new JsonArray();
        for (JsonObject stock : call.store().rows("warehouseStocks")) {
            JsonObject product = catalog.product(Json.str(stock, "productID"));
            if (product != null && purchaserID.equals(Json.str(stock, "cargoOwnerID"))
                    && (groupID.isEmpty() || groupID.equals(Json.str(stock, "groupID")))
                    && Json.str(product, "productName").contains(words)) {
                JsonObject cue = new JsonObject();
                cue.addProperty("cueWord", Json.str(product, "productName"));
                cue.addProperty("goodsID", Json.str(product, "productID"));
                cue.addProperty("goodsName", Json.str(product, "productName"));
                records.add(cue);
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("records", records);
        return resp;
    }

    // ---- favourite products ----

    private static List<JsonObject> collectedProducts(Call call) {
        String purchaserID = purchaserOf(call);
        Catalog catalog = new Catalog(call.store());
        List<JsonObject> rows = call.store().filter("collectProducts", r -> purchaserID.equals(Json.str(r, "purchaserID"))
                && catalog.product(Json.str(r, "productID")) != null);
        rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "createTime")).reversed());
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject row : rows) {
            products.add(catalog.product(Json.str(row, "productID")));
        }
        return products;
    }

    /**
     * CollectProductTabReq {purchaserID, employeeID} → CollectProductTabResp {total, effectNum,
     * invalidNum, categoryInfo [{categoryThreeID, categoryThreeName, categoryThreeNum}]}.
     */
    private static Object getCollectProductTabs(Call call) {
        List<JsonObject> products = collectedProducts(call);
        int invalid = 0;
        List<String> ids = new ArrayList<>();
        for (JsonObject product : products) {
            invalid += Catalog.offShelf(product, null) ? 1 : 0;
            if (!ids.contains(Json.str(product, "categoryThreeID"))) {
                ids.add(Json.str(product, "categoryThreeID"));
            }
        }
        JsonArray categories = new JsonArray();
        for (String id : ids) {
            JsonObject info = new JsonObject();
            info.addProperty("categoryThreeID", id);
            info.addProperty("categoryThreeName", Json.str(call.store().find("categories", "categoryID", id), "categoryName"));
            info.addProperty("categoryThreeNum", products.stream().filter(p -> id.equals(Json.str(p, "categoryThreeID"))).count());
            categories.add(info);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("total", products.size());
        resp.addProperty("effectNum", products.size() - invalid);
        resp.addProperty("invalidNum", invalid);
        resp.add("categoryInfo", categories);
        return resp;
    }

    /**
     * CollectProductReq {categoryThreeID, productName, isEffect 0 all | 1 失效 | 2 有效} →
     * CollectProductResp {total, records [ProductBean]}.
     */
    private static Object listCollectProducts(Call call) {
        String category = call.str("categoryThreeID");
        String name = call.str("productName").trim();
        String effect = call.str("isEffect");
        Catalog catalog = new Catalog(call.store());
        JsonArray records = new JsonArray();
        for (JsonObject product : collectedProducts(call)) {
            boolean off = Catalog.offShelf(product, null);
            if ((category.isEmpty() || category.equals(Json.str(product, "categoryThreeID")))
                    && (name.isEmpty() || Json.str(product, "productName").contains(name))
                    && !("1".equals(effect) && !off) && !("2".equals(effect) && off)) {
                records.add(catalog.productView(product));
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("total", records.size());
        resp.add("records", records);
        return resp;
    }

    /**
     * CollectAddTemplate {purchaserShopID, list [{productID, productSpecID "a,b", supplyShopID,
     * productCategoryID}]}: each spec joins the shop's purchase list once (as 100013 adds one).
     */
    private static Object addCollectTemplate(Call call) {
        String purchaserID = purchaserOf(call);
        String shopID = call.required("purchaserShopID", "门店");
        for (JsonObject item : call.list("list")) {
            for (String specID : Json.strings(item, "productSpecID")) {
                if (CategoryArea.purchaseListRow(call.store(), purchaserID, shopID, specID) == null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("purchaserID", purchaserID);
                    row.addProperty("purchaserShopID", shopID);
                    row.addProperty("productID", Json.str(item, "productID"));
                    row.addProperty("productSpecID", specID);
                    row.addProperty("supplyShopID", Json.str(item, "supplyShopID"));
                    row.addProperty("productCategoryID", Json.str(item, "productCategoryID"));
                    row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                    call.store().insert("purchaseList", row);
                }
            }
        }
        return null;
    }

    // ---- aptitudes ----

    /**
     * {groupID, productID} → SingleListResp {records [AptitudeBean]}: the product's certificates,
     * or the group's own when no product is named.
     */
    private static Object listAptitudes(Call call) {
        String groupID = call.str("groupID");
        String productID = call.str("productID");
        JsonArray records = new JsonArray();
        for (JsonObject row : call.store().rows("aptitudes")) {
            if ((groupID.isEmpty() || groupID.equals(Json.str(row, "groupID"))) && productID.equals(Json.str(row, "productID"))) {
                records.add(Json.copyWithout(row, "groupID", "productID"));
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("records", records);
        return resp;
    }

    /** {groupID} → AptitudeInfoResp of the group (empty when it gave none). */
    private static Object getAptitudeInfo(Call call) {
        JsonObject row = call.store().find("aptitudeInfos", "groupID", call.required("groupID", "供应商"));
        return row == null ? new JsonObject() : Json.copyWithout(row, "groupID");
    }

    // ---- demands ----

    /**
     * DemandListReq {id, supplyID, searchParam, pageNum, pageSize} → DemandListResp {totalSize,
     * records}: the group's demands, newest first.
     */
    private static Object listDemands(Call call) {
        String purchaserID = purchaserOf(call);
        String id = call.str("id");
        String supplyID = call.str("supplyID");
        String words = call.str("searchParam").trim();
        List<JsonObject> found = call.store().filter("demands", d -> purchaserID.equals(Json.str(d, "purchaserID"))
                && (id.isEmpty() || id.equals(Json.str(d, "id")))
                && (supplyID.isEmpty() || supplyID.equals(Json.str(d, "supplyID")))
                && (words.isEmpty() || Json.str(d, "productName").contains(words)));
        found.sort(Comparator.comparing((JsonObject d) -> Json.str(d, "createTime")).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject demand : Json.page(found, call.data())) {
            records.add(demand.deepCopy());
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", found.size());
        resp.add("records", records);
        return resp;
    }

    private static final String[] DEMAND_FIELDS = {"supplyID", "supplyName", "purchaserPhone", "productName", "productBrief",
            "productBrand", "specContent", "packMethod", "marketPrice", "producer", "placeProvince", "placeProvinceCode",
            "placeCity", "placeCityCode", "imgUrl"};

    private static void fill(Call call, JsonObject demand) {
        if (call.str("productName").trim().isEmpty() || call.str("supplyID").isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请填写商品名称并选择供应商");
        }
        for (String key : DEMAND_FIELDS) {
            demand.addProperty(key, call.str(key));
        }
        JsonObject supplier = call.store().find("suppliers", "supplierID", call.str("supplyID"));
        demand.addProperty("supplyPhone", Json.str(supplier, "mobile"));
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject item : call.list("demandList")) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("id", ++n);
            list.add(copy);
        }
        demand.add("demandList", list);
        demand.addProperty("status", 1);
    }

    /** DemandAddReq → a new demand of the user to the supplier, 待回复. */
    private static Object saveDemand(Call call) {
        JsonObject user = call.user();
        JsonObject demand = new JsonObject();
        demand.addProperty("id", call.store().newId(""));
        demand.addProperty("purchaserID", Json.str(user, "purchaserID"));
        demand.addProperty("purchaserName", Json.str(new Catalog(call.store()).group(Json.str(user, "purchaserID")), "purchaserName"));
        demand.addProperty("purchaserUserID", Json.str(user, "purchaserUserID"));
        demand.addProperty("createBy", Json.str(user, "purchaserUserName"));
        demand.addProperty("source", 0);
        demand.addProperty("productReply", "");
        demand.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        fill(call, demand);
        call.store().insert("demands", demand);
        return null;
    }

    private static JsonObject ownDemand(Call call) {
        JsonObject demand = call.store().find("demands", "id", call.required("id", "需求"));
        if (demand == null || !purchaserOf(call).equals(Json.str(demand, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "需求不存在");
        }
        if (Json.integer(demand, "status", 0) != 1) {
            throw new ApiError(ApiError.BAD_PARAM, "供应商已回复或需求已取消，不能再修改");
        }
        return demand;
    }

    /** DemandAddReq {id, ...}: the demand, still 待回复, takes the values sent. */
    private static Object editDemand(Call call) {
        fill(call, ownDemand(call));
        return null;
    }

    /** {id, status} : a demand awaiting a reply is cancelled (4). */
    private static Object updateDemandStatus(Call call) {
        ownDemand(call).addProperty("status", call.integer("status", 4));
        return null;
    }
}
