// Stand-in for the mall's own backend (not available): the consignment warehouse (代仓) calls (api/WarehouseApi, and the shared BillApi 103060 / 103063, ShopApi 100018).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 代仓 companies (table "warehouses", with their houses) and their ties to a purchaser group (table
 * "warehouseApplies": originator "0" the purchaser applied, "1" the company invited; status 0
 * 待同意, 1 未同意, 2 已同意). Agreeing to an invitation signs the group: its warehouseSignResult
 * (read by 101100) becomes 1, and so does that of the shops the signed companies serve.
 * <p>
 * Companies: 101045 the applications / invitations / signed companies, 101050 search, 101068
 * recommended, 101044 detail, 101047 apply with shops (or change the shops of a signed one),
 * 101043 agree to or refuse an invitation, 101048 delete a signed company or give up an
 * application, 101049 the signed companies, 102061 the shops they serve, 100138 their houses,
 * 105010 the official account's QR code. Pay settings of a served shop: 101102, 101101 (table
 * "warehousePayStatuses"), 102035 the company's settlement.
 * <p>
 * Stock of the cargo owner in the houses of signed companies (table "warehouseStocks"): 100006 /
 * 100126 list, 100173 batches, 100142 alert values; 100125 movements (table "warehouseLogs"),
 * 100128 their business types; 111057 / 111059 the monthly balance worked out from stock and
 * movements; 111012 the specs delivered short (table "warehouseDeliveries"). Exports (110027,
 * 111037, 100139, 103063) go to the user's e-mail as WalletArea's do.
 * <p>
 * Shared with other parts' screens, answered here only when no other area has taken them:
 * 103060 / 103063 statements (table "bills"), 100018 a supplier group's own product categories
 * (table "shopCategories").
 */
final class WarehouseArea implements Registry.Area {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(Registry registry) {
        registry.add("100138", WarehouseArea::listHouses);
        registry.add("105010", WarehouseArea::getFollowQr);
        registry.add("101044", WarehouseArea::getDetail);
        registry.add("101048", WarehouseArea::removeCompany);
        registry.add("101043", WarehouseArea::answerInvitation);
        registry.add("101045", WarehouseArea::listApplies);
        registry.add("101047", WarehouseArea::submitApply);
        registry.add("101050", WarehouseArea::searchCompanies);
        registry.add("101068", WarehouseArea::listRecommended);
        registry.add("101049", WarehouseArea::listSignedCompanies);
        registry.add("102061", WarehouseArea::listServedShops);
        registry.add("102035", WarehouseArea::listSettlements);
        registry.add("101102", WarehouseArea::listPayStatuses);
        registry.add("101101", WarehouseArea::updatePayStatus);
        registry.add("100006", WarehouseArea::listStock);
        registry.add("100126", WarehouseArea::pageStock);
        registry.add("100173", WarehouseArea::getStockBatches);
        registry.add("100142", WarehouseArea::saveStockAlerts);
        registry.add("100125", WarehouseArea::listStockLogs);
        registry.add("100128", WarehouseArea::listBusinessTypes);
        registry.add("111057", WarehouseArea::listBalanceCategories);
        registry.add("111059", WarehouseArea::listBalance);
        registry.add("111012", WarehouseArea::listOutOfStock);
        registry.add("110027", WarehouseArea::exportFile);
        registry.add("111037", WarehouseArea::exportData);
        registry.add("100139", WarehouseArea::exportProducts);
        addShared(registry, "103060", WarehouseArea::listBills);
        addShared(registry, "103063", WarehouseArea::exportBills);
        addShared(registry, "100018", WarehouseArea::getShopCategories);
    }

    private static void addShared(Registry registry, String pv, Registry.Handler handler) {
        if (registry.get(pv) == null) {
            registry.add(pv, handler);
        }
    }

    // ---- companies and ties ----

    private static String groupOf(Call call) {
        return Json.str(call.user(), "purchaserID");
    }

    private static JsonObject company(Store store, String groupID) {
        return store.find("warehouses", "groupID", groupID);
    }

    private static JsonObject tie(Store store, String purchaserID, String groupID) {
        for (JsonObject row : store.rows("warehouseApplies")) {
            if (purchaserID.equals(Json.str(row, "purchaserID")) && groupID.equals(Json.str(row, "groupID"))) {
                return row;
            }
        }
        return null;
    }

    private static boolean signed(JsonObject tie) {
        return tie != null && Json.integer(tie, "status", 0) == 2;
    }

    /**
     * The signed companies still active (warehouseActive 0) of the purchaser.
     */
    private static List<JsonObject> signedCompanies(Store store, String purchaserID) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.rows("warehouseApplies")) {
            if (purchaserID.equals(Json.str(row, "purchaserID")) && signed(row) && Json.integer(row, "warehouseActive", 0) == 0) {
                JsonObject company = company(store, Json.str(row, "groupID"));
                if (company != null) {
                    out.add(company);
                }
            }
        }
        return out;
    }

    private static boolean signedWith(Store store, String purchaserID, String groupID) {
        for (JsonObject company : signedCompanies(store, purchaserID)) {
            if (groupID.equals(Json.str(company, "groupID"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * GroupInfoBean: the company with the tie's status (-1 when there is none), warehouseActive and
     * id (warehouseID).
     */
    private static JsonObject groupInfo(JsonObject company, JsonObject tie) {
        JsonObject info = Json.copyWithout(company, "houses", "recommend", "settlementWay", "payTermType", "payTerm");
        info.addProperty("status", tie == null ? -1 : Json.integer(tie, "status", 0));
        info.addProperty("warehouseActive", tie == null ? 0 : Json.integer(tie, "warehouseActive", 0));
        info.addProperty("warehouseID", tie == null ? "" : Json.str(tie, "id"));
        return info;
    }

    private static JsonObject applyResp(List<JsonObject> infos, JsonObject req) {
        JsonObject resp = new JsonObject();
        resp.addProperty("totalNum", infos.size());
        resp.add("groupInfos", Json.array(Json.page(infos, req)));
        return resp;
    }

    /**
     * The shops the purchaser's signed companies serve get warehouseSignResult 1, the others 0.
     */
    private static void updateShopSigns(Store store, String purchaserID) {
        Set<String> served = new LinkedHashSet<>();
        for (JsonObject row : store.rows("warehouseApplies")) {
            if (purchaserID.equals(Json.str(row, "purchaserID")) && signed(row) && Json.integer(row, "warehouseActive", 0) == 0) {
                served.addAll(Json.strings(row, "shopIds"));
            }
        }
        for (JsonObject shop : store.rows("shops")) {
            if (purchaserID.equals(Json.str(shop, "purchaserID"))) {
                shop.addProperty("warehouseSignResult", served.contains(Json.str(shop, "shopID")) ? 1 : 0);
            }
        }
        store.bumpVersion();
    }

    /**
     * The shop ids of the request, each a shop of the purchaser; at least one.
     */
    private static List<String> ownShops(Call call, String purchaserID) {
        List<String> shopIds = Json.strings(call.data(), "shopIds");
        if (shopIds.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择代仓门店");
        }
        Catalog catalog = new Catalog(call.store());
        for (String shopID : shopIds) {
            JsonObject shop = catalog.shop(shopID);
            if (shop == null || !purchaserID.equals(Json.str(shop, "purchaserID"))) {
                throw new ApiError(ApiError.NOT_FOUND, "门店不存在");
            }
        }
        return shopIds;
    }

    /**
     * WarehouseListReq {purchaserID} → the houses of the signed companies as WarehouseListResp {id,
     * houseName, groupID, groupName}.
     */
    private static Object listHouses(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject company : signedCompanies(call.store(), groupOf(call))) {
            for (JsonObject house : Json.list(company, "houses")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Json.str(house, "id"));
                item.addProperty("houseName", Json.str(house, "houseName"));
                item.addProperty("groupID", Json.str(company, "groupID"));
                item.addProperty("groupName", Json.str(company, "groupName"));
                out.add(item);
            }
        }
        return out;
    }

    /**
     * {supplierID} → FollowQRResp {url}: the picture of the official account's QR code.
     */
    private static Object getFollowQr(Call call) {
        call.user();
        JsonObject resp = new JsonObject();
        resp.addProperty("url", call.store().baseUrl() + "/img/wx_follow_qr_" + call.required("supplierID", "集团ID") + ".png");
        return resp;
    }

    /**
     * WarehouseDetailReq {purchaserID, groupID} → WarehouseDetailResp {status, groupInfo,
     * purchaserInfo, shops}: the company, the tie's status and the shops it serves (ShopsBean).
     */
    private static Object getDetail(Call call) {
        String purchaserID = groupOf(call);
        Store store = call.store();
        JsonObject company = company(store, call.required("groupID", "代仓公司"));
        if (company == null) {
            throw new ApiError(ApiError.NOT_FOUND, "代仓公司不存在");
        }
        JsonObject tie = tie(store, purchaserID, Json.str(company, "groupID"));
        Catalog catalog = new Catalog(store);
        JsonArray shops = new JsonArray();
        for (String shopID : tie == null ? new ArrayList<String>() : Json.strings(tie, "shopIds")) {
            JsonObject shop = catalog.shop(shopID);
            if (shop == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", shopID);
            item.addProperty("shopName", Json.str(shop, "shopName"));
            item.addProperty("shopArea", Json.str(shop, "shopProvince") + Json.str(shop, "shopCity") + Json.str(shop, "shopDistrict"));
            item.addProperty("shopAddress", Json.str(shop, "shopAddress"));
            item.addProperty("linkman", Json.str(shop, "shopAdmin"));
            item.addProperty("mobile", Json.str(shop, "shopPhone"));
            item.addProperty("logoUrl", Json.str(shop, "imagePath"));
            item.addProperty("groupID", Json.str(company, "groupID"));
            shops.add(item);
        }
        JsonObject group = catalog.group(purchaserID);
        JsonObject purchaser = new JsonObject();
        purchaser.addProperty("groupID", purchaserID);
        purchaser.addProperty("groupName", Json.str(group, "purchaserName"));
        purchaser.addProperty("linkman", Json.str(group, "linkman"));
        purchaser.addProperty("mobile", Json.str(group, "groupPhone"));
        purchaser.addProperty("logoUrl", Json.str(group, "groupLogoUrl"));
        JsonObject resp = new JsonObject();
        resp.addProperty("status", tie == null ? -1 : Json.integer(tie, "status", 0));
        resp.add("groupInfo", groupInfo(company, tie));
        resp.add("purchaserInfo", purchaser);
        resp.add("shops", shops);
        return resp;
    }

    /**
     * WarehouseDetailReq {purchaserID, groupID, type 1 delete a signed company | 2 give up an
     * application}: the tie goes.
     */
    private static Object removeCompany(Call call) {
        String purchaserID = groupOf(call);
        JsonObject tie = tie(call.store(), purchaserID, call.required("groupID", "代仓公司"));
        if (tie == null) {
            throw new ApiError(ApiError.NOT_FOUND, "没有该代仓公司");
        }
        call.store().remove("warehouseApplies", tie);
        updateShopSigns(call.store(), purchaserID);
        return null;
    }

    /**
     * WarehouseApplyReq {actionType "agree" | "refuse", groupID, shopIds} on a company's invitation:
     * refused (status 1), or agreed with the shops it is to serve (status 2): the group is signed.
     */
    private static Object answerInvitation(Call call) {
        String purchaserID = groupOf(call);
        Store store = call.store();
        JsonObject tie = tie(store, purchaserID, call.required("groupID", "代仓公司"));
        if (tie == null || !"1".equals(Json.str(tie, "originator")) || Json.integer(tie, "status", 0) != 0) {
            throw new ApiError(ApiError.BAD_PARAM, "该邀请已处理");
        }
        switch (call.str("actionType")) {
            case "refuse":
                tie.addProperty("status", 1);
                return null;
            case "agree":
                List<String> shopIds = ownShops(call, purchaserID);
                tie.addProperty("status", 2);
                tie.addProperty("warehouseActive", 0);
                tie.add("shopIds", strings(shopIds));
                new Catalog(store).group(purchaserID).addProperty("warehouseSignResult", 1);
                updateShopSigns(store, purchaserID);
                return null;
            default:
                throw new ApiError(ApiError.BAD_PARAM, "操作类型不正确");
        }
    }

    /**
     * WarehouseApplyReq {actionType myApplication | signApplication | formalSigned, name,
     * warehouseActive, pageNum, pageSize} → WarehouseApplyResp {totalNum, groupInfos}: the
     * purchaser's applications, the companies' invitations, or the signed companies (active 0 or
     * stopped 1), newest first; name is part of the company's name.
     */
    private static Object listApplies(Call call) {
        String purchaserID = groupOf(call);
        String action = call.str("actionType");
        String name = call.str("name").trim();
        int active = call.integer("warehouseActive", 2);
        List<JsonObject> ties = call.store().filter("warehouseApplies", t -> purchaserID.equals(Json.str(t, "purchaserID")));
        ties.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "createTime")).reversed());
        List<JsonObject> infos = new ArrayList<>();
        for (JsonObject tie : ties) {
            boolean wanted;
            switch (action) {
                case "myApplication":
                    wanted = "0".equals(Json.str(tie, "originator"));
                    break;
                case "signApplication":
                    wanted = "1".equals(Json.str(tie, "originator"));
                    break;
                case "formalSigned":
                    wanted = signed(tie);
                    break;
                default:
                    throw new ApiError(ApiError.BAD_PARAM, "操作类型不正确");
            }
            wanted &= active == 2 || Json.integer(tie, "warehouseActive", 0) == active;
            JsonObject company = company(call.store(), Json.str(tie, "groupID"));
            if (wanted && company != null && Json.str(company, "groupName").contains(name)) {
                infos.add(groupInfo(company, tie));
            }
        }
        return applyResp(infos, call.data());
    }

    /**
     * WarehouseApplyReq {groupID, actionType, shopIds}: applies to the company with those shops
     * (待同意; "repeat" after a refusal), or, when it is signed already, changes the shops it serves.
     */
    private static Object submitApply(Call call) {
        String purchaserID = groupOf(call);
        Store store = call.store();
        JsonObject company = company(store, call.required("groupID", "代仓公司"));
        if (company == null) {
            throw new ApiError(ApiError.NOT_FOUND, "代仓公司不存在");
        }
        List<String> shopIds = ownShops(call, purchaserID);
        JsonObject tie = tie(store, purchaserID, Json.str(company, "groupID"));
        if (tie == null) {
            tie = new JsonObject();
            tie.addProperty("id", store.newId(""));
            tie.addProperty("purchaserID", purchaserID);
            tie.addProperty("groupID", Json.str(company, "groupID"));
            tie.addProperty("warehouseActive", 0);
            store.insert("warehouseApplies", tie);
        }
        tie.add("shopIds", strings(shopIds));
        if (signed(tie)) {
            updateShopSigns(store, purchaserID);
        } else {
            tie.addProperty("originator", "0");
            tie.addProperty("status", 0);
            tie.addProperty("createTime", LocalDate.now().format(DAY_TIME) + " 00:00:00");
        }
        return null;
    }

    /**
     * WarehouseSearchReq {searchParam} → WarehouseApplyResp: the companies whose name holds it or
     * whose phone it is.
     */
    private static Object searchCompanies(Call call) {
        String purchaserID = groupOf(call);
        String param = call.required("searchParam", "搜索内容").trim();
        List<JsonObject> infos = new ArrayList<>();
        for (JsonObject company : call.store().rows("warehouses")) {
            if (Json.str(company, "groupName").contains(param) || param.equals(Json.str(company, "mobile"))) {
                infos.add(groupInfo(company, tie(call.store(), purchaserID, Json.str(company, "groupID"))));
            }
        }
        return applyResp(infos, new JsonObject());
    }

    /**
     * {} → the recommended companies (GroupInfoBean).
     */
    private static Object listRecommended(Call call) {
        String purchaserID = groupOf(call);
        JsonArray out = new JsonArray();
        for (JsonObject company : call.store().rows("warehouses")) {
            if (Json.bool(company, "recommend")) {
                out.add(groupInfo(company, tie(call.store(), purchaserID, Json.str(company, "groupID"))));
            }
        }
        return out;
    }

    /**
     * {purchaserID, status 2, ...} → the signed companies as WareHouseGroupBean {groupID, groupName}.
     */
    private static Object listSignedCompanies(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject company : signedCompanies(call.store(), groupOf(call))) {
            JsonObject item = new JsonObject();
            item.addProperty("groupID", Json.str(company, "groupID"));
            item.addProperty("groupName", Json.str(company, "groupName"));
            out.add(item);
        }
        return out;
    }

    /**
     * {groupID (optional), searchParams, pageNo, pageSize} → WareHouseShopBean {shopList: [{shopID,
     * shopName}]}: the shops the signed companies (or that one) serve.
     */
    private static Object listServedShops(Call call) {
        String purchaserID = groupOf(call);
        String groupID = call.str("groupID");
        String search = call.str("searchParams").trim();
        Catalog catalog = new Catalog(call.store());
        Set<String> shopIDs = new LinkedHashSet<>();
        for (JsonObject tie : call.store().rows("warehouseApplies")) {
            if (purchaserID.equals(Json.str(tie, "purchaserID")) && signed(tie)
                    && (groupID.isEmpty() || groupID.equals(Json.str(tie, "groupID")))) {
                shopIDs.addAll(Json.strings(tie, "shopIds"));
            }
        }
        List<JsonObject> shops = new ArrayList<>();
        for (String shopID : shopIDs) {
            JsonObject shop = catalog.shop(shopID);
            if (shop != null && Json.str(shop, "shopName").contains(search)) {
                JsonObject item = new JsonObject();
                item.addProperty("shopID", shopID);
                item.addProperty("shopName", Json.str(shop, "shopName"));
                shops.add(item);
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("shopList", Json.array(pageNo(shops, call)));
        return resp;
    }

    /**
     * WarehouseSettlementReq {getSettlementWayListReq: [{groupID, shopID}]} → one
     * WarehouseSettlementBean {settlementWay, payTermType, payTerm} per entry: what the company set.
     */
    private static Object listSettlements(Call call) {
        call.user();
        JsonArray out = new JsonArray();
        for (JsonObject item : call.list("getSettlementWayListReq")) {
            JsonObject company = company(call.store(), Json.str(item, "groupID"));
            if (company == null) {
                throw new ApiError(ApiError.NOT_FOUND, "代仓公司不存在");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("settlementWay", Json.str(company, "settlementWay"));
            bean.addProperty("payTermType", Json.str(company, "payTermType"));
            bean.addProperty("payTerm", Json.integer(company, "payTerm", 0));
            out.add(bean);
        }
        return out;
    }

    private static JsonObject payStatus(Store store, String groupID, String purchaserID, String shopID) {
        for (JsonObject row : store.rows("warehousePayStatuses")) {
            if (groupID.equals(Json.str(row, "groupID")) && purchaserID.equals(Json.str(row, "purchaserID"))
                    && shopID.equals(Json.str(row, "shopId"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * {groupID, purchaserID, shopIds} → WarehousePayStatus per shop (switched off when never set).
     */
    private static Object listPayStatuses(Call call) {
        String purchaserID = groupOf(call);
        String groupID = call.required("groupID", "代仓公司");
        JsonArray out = new JsonArray();
        for (String shopID : Json.strings(call.data(), "shopIds")) {
            JsonObject row = payStatus(call.store(), groupID, purchaserID, shopID);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("groupID", groupID);
                row.addProperty("purchaserID", purchaserID);
                row.addProperty("shopId", shopID);
                row.addProperty("supportPay", "0");
                row.addProperty("payee", "");
                row.addProperty("payType", "");
                row.addProperty("payTermType", "");
                row.addProperty("payTerm", 0);
                row.addProperty("settleDate", "");
            }
            out.add(row.deepCopy());
        }
        return out;
    }

    /**
     * WarehousePayStatus {groupID, shopId, supportPay, payee, payType, payTermType, payTerm,
     * settleDate}: kept for that shop of a signed company.
     */
    private static Object updatePayStatus(Call call) {
        String purchaserID = groupOf(call);
        Store store = call.store();
        String groupID = call.required("groupID", "代仓公司");
        String shopID = call.required("shopId", "门店");
        JsonObject tie = tie(store, purchaserID, groupID);
        if (!signed(tie) || !Json.strings(tie, "shopIds").contains(shopID)) {
            throw new ApiError(ApiError.NOT_FOUND, "该门店不在代仓服务中");
        }
        JsonObject row = payStatus(store, groupID, purchaserID, shopID);
        if (row == null) {
            row = new JsonObject();
            store.insert("warehousePayStatuses", row);
        }
        row.addProperty("groupID", groupID);
        row.addProperty("purchaserID", purchaserID);
        row.addProperty("shopId", shopID);
        row.addProperty("supportPay", "1".equals(call.str("supportPay")) ? "1" : "0");
        for (String key : new String[]{"payee", "payType", "payTermType", "settleDate"}) {
            row.addProperty(key, call.str(key));
        }
        row.addProperty("payTerm", call.integer("payTerm", 0));
        return null;
    }

    // ---- stock ----

    /**
     * The owner's stock rows in the houses of signed companies, of the group and house when given.
     */
    private static List<JsonObject> stockOf(Store store, String ownerID, String groupID, String houseID) {
        return store.filter("warehouseStocks", s -> ownerID.equals(Json.str(s, "cargoOwnerID"))
                && signedWith(store, ownerID, Json.str(s, "groupID"))
                && (groupID.isEmpty() || groupID.equals(Json.str(s, "groupID")))
                && (houseID.isEmpty() || houseID.equals(Json.str(s, "houseID"))));
    }

    private static JsonObject house(Store store, JsonObject stock) {
        for (JsonObject house : Json.list(company(store, Json.str(stock, "groupID")), "houses")) {
            if (Json.str(house, "id").equals(Json.str(stock, "houseID"))) {
                return house;
            }
        }
        return null;
    }

    /**
     * StockQueryBean of a stock row: the product's name, code, picture and specs with the stock.
     */
    private static JsonObject stockView(Catalog catalog, JsonObject stock) {
        JsonObject product = catalog.product(Json.str(stock, "productID"));
        List<JsonObject> specs = Json.list(product, "specs");
        JsonObject first = specs.isEmpty() ? null : specs.get(0);
        double total = Json.num(stock, "totalStock");
        double occupied = Json.num(stock, "occupiedStock");
        JsonObject view = new JsonObject();
        view.addProperty("productID", Json.str(stock, "productID"));
        view.addProperty("productName", Json.str(product, "productName"));
        view.addProperty("productCode", Json.str(product, "productCode"));
        view.addProperty("imgUrl", Json.str(product, "imgUrl"));
        view.addProperty("standardUnitName", Json.str(first, "standardUnitName"));
        view.addProperty("saleSpecNum", first == null ? "" : Json.str(first, "specContent") + "/" + Json.str(first, "saleUnitName"));
        view.addProperty("totalStock", Json.qty(total).getAsString());
        view.addProperty("occupiedStock", Json.qty(occupied).getAsString());
        view.addProperty("usableStock", Json.qty(total - occupied).getAsString());
        view.addProperty("stockWarnNum", Json.str(stock, "stockWarnNum"));
        JsonArray specViews = new JsonArray();
        for (JsonObject spec : specs) {
            JsonObject specView = new JsonObject();
            specView.addProperty("specContent", Json.str(spec, "specContent"));
            specView.addProperty("saleUnitName", Json.str(spec, "saleUnitName"));
            specViews.add(specView);
        }
        view.add("specs", specViews);
        return view;
    }

    /**
     * StockQueryReq {groupID, houseID, name, pageNum, pageSize}: the owner's stock there, name being
     * part of a product's name or code.
     */
    private static List<JsonObject> stockViews(Call call) {
        String ownerID = groupOf(call);
        String name = call.str("name").trim();
        Catalog catalog = new Catalog(call.store());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject stock : stockOf(call.store(), ownerID, call.str("groupID"), call.str("houseID"))) {
            JsonObject view = stockView(catalog, stock);
            if (Json.str(view, "productName").contains(name) || Json.str(view, "productCode").contains(name)) {
                views.add(view);
            }
        }
        return views;
    }

    /**
     * StockQueryReq → a page of StockQueryBean.
     */
    private static Object listStock(Call call) {
        return Json.array(Json.page(stockViews(call), call.data()));
    }

    /**
     * StockQueryReq → StockQueryResp {totalSize, list}.
     */
    private static Object pageStock(Call call) {
        List<JsonObject> views = stockViews(call);
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", views.size());
        resp.add("list", Json.array(Json.page(views, call.data())));
        return resp;
    }

    private static JsonObject stockRow(Call call, String groupID, String houseID, String productID) {
        for (JsonObject stock : stockOf(call.store(), groupOf(call), groupID, houseID)) {
            if (productID.equals(Json.str(stock, "productID"))) {
                return stock;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "没有该商品的库存");
    }

    /**
     * {groupID, houseID, productID} → StockQueryDetailResp {goodsInventoryDetails: [{batch,
     * productionDate yyyyMMddHHmmss, shelfLife, storageDays, remainDays, isQualified}]}.
     */
    private static Object getStockBatches(Call call) {
        JsonObject stock = stockRow(call, call.required("groupID", "代仓公司"), call.required("houseID", "仓库"),
                call.required("productID", "商品"));
        JsonArray out = new JsonArray();
        for (JsonObject batch : Json.list(stock, "batches")) {
            int produced = Json.integer(batch, "producedDaysAgo", 0);
            int shelfLife = Json.integer(batch, "shelfLife", 0);
            JsonObject item = new JsonObject();
            item.addProperty("batch", Json.str(batch, "batch"));
            item.addProperty("productionDate", LocalDate.now().minusDays(produced).format(DAY) + "000000");
            item.addProperty("shelfLife", String.valueOf(shelfLife));
            item.addProperty("storageDays", String.valueOf(Json.integer(batch, "daysAgo", 0)));
            item.addProperty("remainDays", String.valueOf(shelfLife - produced));
            item.addProperty("isQualified", Json.integer(batch, "isQualified", 1));
            out.add(item);
        }
        JsonObject resp = new JsonObject();
        resp.add("goodsInventoryDetails", out);
        return resp;
    }

    /**
     * StockAlertSaveReq {groupID, houseID, list: [{productID, stockWarnNum}]}: the alert values
     * ("" clears one).
     */
    private static Object saveStockAlerts(Call call) {
        String groupID = call.required("groupID", "代仓公司");
        String houseID = call.required("houseID", "仓库");
        List<JsonObject> list = call.list("list");
        if (list.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "没有更改的数据");
        }
        for (JsonObject item : list) {
            String value = Json.str(item, "stockWarnNum").trim();
            if (!value.isEmpty() && !value.matches("\\d+(\\.\\d+)?")) {
                throw new ApiError(ApiError.BAD_PARAM, "库存预警值不正确");
            }
        }
        for (JsonObject item : list) {
            stockRow(call, groupID, houseID, Json.str(item, "productID"))
                    .addProperty("stockWarnNum", Json.str(item, "stockWarnNum").trim());
        }
        return null;
    }

    private static LocalDate dayOf(JsonObject row) {
        return LocalDate.now().minusDays(Json.integer(row, "daysAgo", 0));
    }

    private static String businessName(Store store, String type) {
        return Json.str(store.find("warehouseBusinessTypes", "businessType", type), "businessName");
    }

    /**
     * The owner's movements in the houses of signed companies under the filters of a StockLogcatReq
     * (or the stock_flow export's params), newest first.
     */
    private static List<JsonObject> logsOf(Store store, String ownerID, JsonObject filter) {
        String groupID = Json.str(filter, "groupID");
        String houseID = Json.str(filter, "houseID");
        String shopID = Json.str(filter, "shopID");
        String type = Json.str(filter, "businessType");
        String start = Json.str(filter, "createTimeStart");
        String end = Json.str(filter, "createTimeEnd");
        String key = Json.str(filter, "searchKey").trim();
        Catalog catalog = new Catalog(store);
        List<JsonObject> logs = store.filter("warehouseLogs", l -> {
            JsonObject product = catalog.product(Json.str(l, "productID"));
            String day = dayOf(l).format(DAY);
            return ownerID.equals(Json.str(l, "cargoOwnerID")) && signedWith(store, ownerID, Json.str(l, "groupID"))
                    && (groupID.isEmpty() || groupID.equals(Json.str(l, "groupID")))
                    && (houseID.isEmpty() || houseID.equals(Json.str(l, "houseID")))
                    && (shopID.isEmpty() || shopID.equals(Json.str(l, "shopID")))
                    && (type.isEmpty() || type.equals(Json.str(l, "businessType")))
                    && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)
                    && (Json.str(product, "productName").contains(key) || Json.str(product, "productCode").contains(key)
                    || Json.str(l, "businessNo").contains(key));
        });
        logs.sort(Comparator.comparing((JsonObject l) -> dayOf(l).format(DAY) + Json.str(l, "time")).reversed());
        return logs;
    }

    /**
     * StockLogcatReq {groupID, houseID, shopID, businessType, createTimeStart, createTimeEnd
     * (yyyyMMdd), searchKey, pageNum, pageSize} → StockLogcatResp {list: [StockLogcatBean]}.
     */
    private static Object listStockLogs(Call call) {
        Store store = call.store();
        String ownerID = groupOf(call);
        Catalog catalog = new Catalog(store);
        JsonObject owner = catalog.group(ownerID);
        JsonArray out = new JsonArray();
        for (JsonObject log : Json.page(logsOf(store, ownerID, call.data()), call.data())) {
            JsonObject product = catalog.product(Json.str(log, "productID"));
            JsonObject house = null;
            for (JsonObject h : Json.list(company(store, Json.str(log, "groupID")), "houses")) {
                house = Json.str(h, "id").equals(Json.str(log, "houseID")) ? h : house;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Json.str(log, "id"));
            item.addProperty("inOrOut", Json.integer(log, "inOrOut", 0));
            item.addProperty("createTime", dayOf(log).format(DAY_TIME) + " " + Json.str(log, "time"));
            item.addProperty("businessNo", Json.str(log, "businessNo"));
            item.addProperty("productCode", Json.str(product, "productCode"));
            item.addProperty("productName", Json.str(product, "productName"));
            item.addProperty("cargoOwnerName", Json.str(owner, "purchaserName"));
            item.addProperty("houseCode", Json.str(house, "houseCode"));
            item.addProperty("houseName", Json.str(house, "houseName"));
            item.addProperty("businessTypeName", businessName(store, Json.str(log, "businessType")));
            item.addProperty("stockChange", Json.qty(Json.num(log, "stockChange")).getAsString());
            item.addProperty("source", Json.integer(log, "source", 0));
            out.add(item);
        }
        JsonObject resp = new JsonObject();
        resp.add("list", out);
        return resp;
    }

    /**
     * → BusinessTypeBean {businessType, businessName} list.
     */
    private static Object listBusinessTypes(Call call) {
        call.user();
        return call.store().table("warehouseBusinessTypes").deepCopy();
    }

    // ---- balance report ----

    private static List<JsonObject> ownerStockAt(Call call, String groupID) {
        return stockOf(call.store(), groupOf(call), groupID, "");
    }

    /**
     * {supplierGroupID} → WarehourseCategory {categorys}: the catalogue categories (three levels,
     * childs) of the goods the owner keeps with that company.
     */
    private static Object listBalanceCategories(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject stock : ownerStockAt(call, call.required("supplierGroupID", "代仓公司"))) {
            JsonObject product = catalog.product(Json.str(stock, "productID"));
            used.add(Json.str(product, "categoryID"));
            used.add(Json.str(product, "categorySubID"));
            used.add(Json.str(product, "categoryThreeID"));
        }
        JsonObject resp = new JsonObject();
        resp.add("categorys", categoryTree(store, "0", used));
        return resp;
    }

    private static JsonArray categoryTree(Store store, String parentID, Set<String> used) {
        JsonArray out = new JsonArray();
        for (JsonObject category : store.rows("categories")) {
            String id = Json.str(category, "categoryID");
            if (parentID.equals(Json.str(category, "categoryPID")) && used.contains(id)) {
                JsonObject item = new JsonObject();
                item.addProperty("categoryID", id);
                item.addProperty("categoryName", Json.str(category, "categoryName"));
                item.add("childs", categoryTree(store, id, used));
                out.add(item);
            }
        }
        return out;
    }

    /**
     * {supplierGroupID, yearID, month, categoryIDs "a,b,", goodsIDs, pageNo, pageSize} →
     * WarehourseBalanceListResp {sum, totalSize, records}: per good, the month's opening (qc), in
     * (in), out (out) and closing (qm) quantity and value, worked out from today's stock and the
     * movements; goodsCost is the closing value, totalGoodsCost that of all the goods listed.
     */
    private static Object listBalance(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(call.str("yearID")), Integer.parseInt(call.str("month")));
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_PARAM, "月份不正确");
        }
        List<String> categoryIDs = Json.strings(call.data(), "categoryIDs");
        List<String> goodsIDs = Json.strings(call.data(), "goodsIDs");
        List<JsonObject> logs = logsOf(store, groupOf(call), new JsonObject());
        List<JsonObject> records = new ArrayList<>();
        double[] sum = new double[8];
        for (JsonObject stock : ownerStockAt(call, call.required("supplierGroupID", "代仓公司"))) {
            JsonObject product = catalog.product(Json.str(stock, "productID"));
            if ((!goodsIDs.isEmpty() && !goodsIDs.contains(Json.str(stock, "productID")))
                    || (!categoryIDs.isEmpty() && !categoryIDs.contains(Json.str(product, "categoryID"))
                    && !categoryIDs.contains(Json.str(product, "categorySubID"))
                    && !categoryIDs.contains(Json.str(product, "categoryThreeID")))) {
                continue;
            }
            double closing = Json.num(stock, "totalStock");
            double in = 0;
            double out = 0;
            for (JsonObject log : logs) {
                if (!Json.str(log, "houseID").equals(Json.str(stock, "houseID"))
                        || !Json.str(log, "productID").equals(Json.str(stock, "productID"))) {
                    continue;
                }
                double change = Json.num(log, "stockChange") * (Json.integer(log, "inOrOut", 1) == 1 ? 1 : -1);
                YearMonth at = YearMonth.from(dayOf(log));
                if (at.isAfter(month)) {
                    closing -= change;
                } else if (at.equals(month)) {
                    in += change > 0 ? change : 0;
                    out += change < 0 ? -change : 0;
                }
            }
            double opening = closing - in + out;
            double price = Json.num(stock, "price");
            List<JsonObject> specs = Json.list(product, "specs");
            JsonObject house = house(store, stock);
            JsonObject record = new JsonObject();
            record.addProperty("goodsID", Json.str(stock, "productID"));
            record.addProperty("goodsCode", Json.str(product, "productCode"));
            record.addProperty("goodsName", Json.str(product, "productName"));
            record.addProperty("houseID", Json.str(stock, "houseID"));
            record.addProperty("houseName", Json.str(house, "houseName"));
            record.addProperty("goodsDesc", specs.isEmpty() ? "" : Json.str(specs.get(0), "specContent"));
            record.addProperty("standardUnit", specs.isEmpty() ? "" : Json.str(specs.get(0), "standardUnitName"));
            record.addProperty("avgprice", Json.money(price).getAsString());
            record.addProperty("nextDayDelivery", Json.integer(product, "nextDayDelivery", 0));
            record.addProperty("productStatus", Json.integer(product, "productStatus", 0));
            double[] values = {opening, opening * price, in, in * price, out, out * price, closing, closing * price};
            String[] keys = {"qcnum", "qcamount", "innum", "inamount", "outnum", "outamount", "qmnum", "qmamount"};
            for (int i = 0; i < keys.length; i++) {
                record.add(keys[i], Json.money(values[i]));
                sum[i] += values[i];
            }
            record.add("goodsCost", Json.money(closing * price));
            records.add(record);
        }
        for (JsonObject record : records) {
            record.add("totalGoodsCost", Json.money(sum[7]));
        }
        JsonObject total = new JsonObject();
        String[] sumKeys = {"qcnum", "qcamount", "innum", "inamount", "outnum", "outamount", "qmnum", "qmamount"};
        for (int i = 0; i < sumKeys.length; i++) {
            total.addProperty(sumKeys[i], Json.money(sum[i]).getAsString());
        }
        total.addProperty("goodsCost", Json.money(sum[7]).getAsString());
        total.addProperty("totalGoodsCost", Json.money(sum[7]).getAsString());
        JsonObject resp = new JsonObject();
        resp.add("sum", total);
        resp.addProperty("totalSize", records.size());
        resp.add("records", Json.array(pageNo(records, call)));
        return resp;
    }

    // ---- out of stock ----

    /**
     * OutStockDetailListReq {groupID, shopID, date, endDate (yyyyMMdd), productName, sortBy, order,
     * pageNum, pageSize} → OutStockDetailListResp: per spec delivered short, what was ordered and
     * delivered and the shortfall, with the totals (rates as "12.50%").
     */
    private static Object listOutOfStock(Call call) {
        List<JsonObject> records = outOfStock(call.store(), groupOf(call), call.data());
        double ordered = 0;
        double lack = 0;
        for (JsonObject record : records) {
            ordered += Json.num(record, "oriReserveAmount");
            lack += Json.num(record, "deliveryLackAmount");
        }
        int sortBy = call.integer("sortBy", 0);
        String[] keys = {"oriReserveNum", "oriReserveAmount", "deliveryNum", "deliveryLackNum", "deliveryLackAmount",
                "productCode", "deliveryLackRate"};
        String key = keys[sortBy >= 0 && sortBy < keys.length ? sortBy : 0];
        Comparator<JsonObject> order = key.equals("productCode") ? Comparator.comparing((JsonObject r) -> Json.str(r, key))
                : Comparator.comparingDouble((JsonObject r) -> Json.num(r, key.equals("deliveryLackRate") ? "lackRate" : key));
        records.sort(call.integer("order", 0) == 1 ? order.reversed() : order);
        for (JsonObject record : records) {
            record.remove("lackRate");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalDeliveryLackAmount", Json.money(lack).getAsString());
        resp.addProperty("totalDeliveryLackRate", rate(lack, ordered));
        resp.addProperty("totalSize", records.size());
        resp.add("records", Json.array(Json.page(records, call.data())));
        return resp;
    }

    private static String rate(double part, double whole) {
        return whole <= 0 ? "0%" : String.format(Locale.ROOT, "%.2f%%", Json.round(part * 100 / whole));
    }

    private static List<JsonObject> outOfStock(Store store, String ownerID, JsonObject filter) {
        String groupID = Json.str(filter, "groupID");
        String shopID = Json.str(filter, "shopID");
        String start = Json.str(filter, "date");
        String end = Json.str(filter, "endDate");
        String name = Json.str(filter, "productName").trim();
        Catalog catalog = new Catalog(store);
        Map<String, JsonObject> bySpec = new LinkedHashMap<>();
        Map<String, Set<String>> shops = new LinkedHashMap<>();
        for (JsonObject line : store.rows("warehouseDeliveries")) {
            JsonObject product = catalog.product(Json.str(line, "productID"));
            JsonObject spec = catalog.spec(product, Json.str(line, "specID"));
            String day = dayOf(line).format(DAY);
            if (!ownerID.equals(Json.str(line, "shipperID")) || !signedWith(store, ownerID, Json.str(line, "groupID"))
                    || (!groupID.isEmpty() && !groupID.equals(Json.str(line, "groupID")))
                    || (!shopID.isEmpty() && !shopID.equals(Json.str(line, "shopID")))
                    || (!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)
                    || !Json.str(product, "productName").contains(name) || spec == null) {
                continue;
            }
            String specID = Json.str(line, "specID");
            JsonObject record = bySpec.get(specID);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("shipperName", Json.str(company(store, Json.str(line, "groupID")), "groupName"));
                record.addProperty("productCode", Json.str(product, "productCode"));
                record.addProperty("productName", Json.str(product, "productName"));
                record.addProperty("specUnit", Json.str(spec, "specContent") + "/" + Json.str(spec, "saleUnitName"));
                record.addProperty("specID", specID);
                bySpec.put(specID, record);
                shops.put(specID, new LinkedHashSet<>());
            }
            double price = Json.num(line, "price");
            add(record, "oriReserveNum", Json.num(line, "oriReserveNum"));
            add(record, "oriReserveAmount", Json.num(line, "oriReserveNum") * price);
            add(record, "deliveryNum", Json.num(line, "deliveryNum"));
            add(record, "deliveryAmount", Json.num(line, "deliveryNum") * price);
            shops.get(specID).add(Json.str(line, "shopID"));
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : bySpec.values()) {
            double lackNum = Json.num(record, "oriReserveNum") - Json.num(record, "deliveryNum");
            if (lackNum <= 0) {
                continue;
            }
            double lackAmount = Json.num(record, "oriReserveAmount") - Json.num(record, "deliveryAmount");
            double lackRate = lackAmount / Json.num(record, "oriReserveAmount");
            record.addProperty("oriReserveNum", Json.qty(Json.num(record, "oriReserveNum")).getAsString());
            record.addProperty("deliveryNum", Json.qty(Json.num(record, "deliveryNum")).getAsString());
            record.add("oriReserveAmount", Json.money(Json.num(record, "oriReserveAmount")));
            record.add("deliveryAmount", Json.money(Json.num(record, "deliveryAmount")));
            record.addProperty("deliveryLackNum", Json.qty(lackNum).getAsString());
            record.add("deliveryLackAmount", Json.money(lackAmount));
            record.addProperty("deliveryLackRate", rate(lackAmount, Json.num(record, "oriReserveAmount")));
            record.addProperty("lackRate", lackRate);
            record.addProperty("shopNum", String.valueOf(shops.get(Json.str(record, "specID")).size()));
            records.add(record);
        }
        return records;
    }

    private static void add(JsonObject o, String key, double value) {
        o.addProperty(key, Json.num(o, key) + value);
    }

    // ---- statements ----

    private static List<JsonObject> billsOf(Call call, JsonObject filter, boolean withStatus) {
        String purchaserID = groupOf(call);
        int status = Json.integer(filter, "settlementStatus", 0);
        String flag = Json.str(filter, "billStatementFlag");
        String start = Json.str(filter, "startTime");
        String end = Json.str(filter, "endTime");
        List<String> shopIDs = Json.strings(filter, "shopIDs");
        List<String> groupIDs = Json.strings(filter, "groupIDs");
        List<JsonObject> bills = call.store().filter("bills", b -> {
            String day = dayOf(b).format(DAY);
            return purchaserID.equals(Json.str(b, "purchaserID"))
                    && (!withStatus || status == 0 || status == Json.integer(b, "settlementStatus", 0))
                    && (flag.isEmpty() || flag.equals(Json.str(b, "billStatementFlag")))
                    && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)
                    && (shopIDs.isEmpty() || shopIDs.contains(Json.str(b, "shopID")))
                    && (groupIDs.isEmpty() || groupIDs.contains(Json.str(b, "groupID")));
        });
        bills.sort(Comparator.comparing((JsonObject b) -> Json.integer(b, "daysAgo", 0)));
        return bills;
    }

    /**
     * BillListReq {settlementStatus, billStatementFlag ("1": the 代仓 companies' statements),
     * startTime, endTime (yyyyMMdd), shopIDs, groupIDs, pageNum, pageSize} → BillListResp {records,
     * totalCount, totalNoSettlementAmount, totalSettlementAmount}; the totals are over every status.
     */
    private static Object listBills(Call call) {
        double unsettled = 0;
        double settled = 0;
        for (JsonObject bill : billsOf(call, call.data(), false)) {
            int status = Json.integer(bill, "settlementStatus", 0);
            unsettled += status == 1 ? Json.num(bill, "totalAmount") : 0;
            settled += status == 2 ? Json.num(bill, "totalAmount") : 0;
        }
        List<JsonObject> bills = billsOf(call, call.data(), true);
        JsonArray records = new JsonArray();
        for (JsonObject bill : Json.page(bills, call.data())) {
            JsonObject record = Json.copyWithout(bill, "daysAgo");
            record.addProperty("billCreateTime", dayOf(bill).format(DAY));
            records.add(record);
        }
        JsonObject resp = new JsonObject();
        resp.add("records", records);
        resp.addProperty("totalCount", String.valueOf(bills.size()));
        resp.add("totalNoSettlementAmount", Json.money(unsettled));
        resp.add("totalSettlementAmount", Json.money(settled));
        return resp;
    }

    /**
     * BillExportReq {settlementStatus, startTime, endTime, shopIDs, groupIDs, email, isBindEmail} →
     * ExportResp {email}.
     */
    private static Object exportBills(Call call) {
        return sendExport(call, billsOf(call, call.data(), true).size());
    }

    // ---- exports ----

    /**
     * The export goes to the user's e-mail; isBindEmail 1 binds the one sent first. Refused with
     * 未绑定邮箱 when there is none, and with 当前没有可导出的数据 when nothing matches.
     */
    private static Object sendExport(Call call, int count) {
        JsonObject user = call.user();
        String email = call.str("email");
        if (call.integer("isBindEmail", 0) == 1) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(ApiError.BAD_PARAM, "邮箱格式不正确");
            }
            user.addProperty("email", email);
        }
        email = Json.str(user, "email");
        if (email.isEmpty()) {
            throw new ApiError(WalletArea.NO_EMAIL, "未绑定邮箱");
        }
        if (count == 0) {
            throw new ApiError(WalletArea.NO_DATA, "当前没有可导出的数据");
        }
        // No file is built or mailed here. The stub only checks the address, binds it when asked,
        // refuses an empty result and echoes the address back, whereas the backend's export
        // delivers the file to that address.
        JsonObject resp = new JsonObject();
        resp.addProperty("email", email);
        return resp;
    }

    /**
     * ExportFileReq {typeCode stock | stock_warn_num | stock_flow, params, isBindEmail, email}: the
     * stock of a house, its alert values, or the movements under the log screen's filters.
     */
    private static Object exportFile(Call call) {
        Store store = call.store();
        String ownerID = groupOf(call);
        JsonObject params = Json.obj(call.data(), "params");
        int count;
        switch (call.str("typeCode")) {
            case "stock": {
                JsonObject stock = Json.obj(params, "stock");
                count = stockOf(store, ownerID, Json.str(stock, "groupID"), Json.str(stock, "houseID")).size();
                break;
            }
            case "stock_warn_num": {
                JsonObject warn = Json.obj(params, "stockWarnNum");
                count = stockOf(store, ownerID, Json.str(warn, "groupID"), Json.str(warn, "houseID")).size();
                break;
            }
            case "stock_flow":
                count = logsOf(store, ownerID, params == null ? new JsonObject() : params).size();
                break;
            case "common_quotation":
                count = ProcurementArea.countQuotationExport(call);
                break;
            default:
                throw new ApiError(ApiError.BAD_PARAM, "不支持的导出类型");
        }
        return sendExport(call, count);
    }

    /**
     * {pv 111059 (the balance report) | 111012 (the out-of-stock report), reqParams, isBindEmail,
     * email} → ExportResp {email}: the rows the report lists under the filters of reqParams.
     */
    private static Object exportData(Call call) {
        String ownerID = groupOf(call);
        JsonObject params = reqParams(call.str("reqParams"));
        int count;
        switch (call.str("pv")) {
            case "111059":
                count = Json.integer((JsonObject) listBalance(new Call(call.pv(), Map.of("accesstoken", call.token()), params, call.store())), "totalSize", 0);
                break;
            case "111012":
                count = outOfStock(call.store(), ownerID, params).size();
                break;
            default:
                throw new ApiError(ApiError.BAD_PARAM, "不支持的导出类型");
        }
        return sendExport(call, count);
    }

    /**
     * The reqParams text of an export, "{key:value,key:value}" (a value may hold commas, as
     * categoryIDs "101,102," does), as an object.
     */
    private static JsonObject reqParams(String text) {
        JsonObject params = new JsonObject();
        String key = null;
        for (String part : text.replaceAll("^\\{|\\}$", "").split(",", -1)) {
            int colon = part.indexOf(':');
            if (colon > 0) {
                key = part.substring(0, colon);
                params.addProperty(key, part.substring(colon + 1));
            } else if (key != null) {
                params.addProperty(key, Json.str(params, key) + "," + part);
            }
        }
        return params;
    }

    /**
     * ProductListReq {supplierID, shopProductCategorySubID / ThreeID, isBindEmail "0" | "1",
     * email} → PurchaseExportResp {email}: the 代仓 products of that company.
     */
    private static Object exportProducts(Call call) {
        String supplierID = call.required("supplierID", "代仓公司");
        String sub = call.str("shopProductCategorySubID");
        String three = call.str("shopProductCategoryThreeID");
        Catalog catalog = new Catalog(call.store());
        int count = call.store().filter("products", p -> "1".equals(Json.str(p, "isWareHourse"))
                && supplierID.equals(Json.str(catalog.supplierByShop(Json.str(p, "supplierShopID")), "supplierID"))
                && (sub.isEmpty() || sub.equals(Json.str(p, "shopProductCategorySubID")))
                && (three.isEmpty() || three.equals(Json.str(p, "shopProductCategoryThreeID")))).size();
        return sendExport(call, count);
    }

    // ---- a supplier group's own categories ----

    /**
     * FetchSelfProductCategoryReq {groupID, isWareHourse} → SelfProductCategoryBean {"2": level 2,
     * "3": level 3} of LevelBean {id, categoryName, categoryLevel, shopCategoryPID, groupID, sort,
     * productCountNum}: the group's own categories; with isWareHourse 1 those holding its 代仓
     * products.
     */
    private static Object getShopCategories(Call call) {
        String groupID = call.required("groupID", "供应商");
        boolean warehouse = call.integer("isWareHourse", 0) == 1;
        Catalog catalog = new Catalog(call.store());
        List<JsonObject> products = call.store().filter("products", p -> !Catalog.offShelf(p, null)
                && groupID.equals(Json.str(catalog.supplierByShop(Json.str(p, "supplierShopID")), "supplierID"))
                && (!warehouse || "1".equals(Json.str(p, "isWareHourse"))));
        JsonArray second = new JsonArray();
        JsonArray third = new JsonArray();
        for (JsonObject category : call.store().rows("shopCategories")) {
            if (!groupID.equals(Json.str(category, "groupID"))) {
                continue;
            }
            String id = Json.str(category, "id");
            int count = 0;
            for (JsonObject product : products) {
                count += id.equals(Json.str(product, "shopProductCategorySubID"))
                        || id.equals(Json.str(product, "shopProductCategoryThreeID")) ? 1 : 0;
            }
            if (warehouse && count == 0) {
                continue;
            }
            JsonObject level = category.deepCopy();
            level.addProperty("productCountNum", String.valueOf(count));
            ("2".equals(Json.str(category, "categoryLevel")) ? second : third).add(level);
        }
        JsonObject resp = new JsonObject();
        resp.add("2", second);
        resp.add("3", third);
        return resp;
    }

    // ---- helpers ----

    private static JsonArray strings(List<String> values) {
        JsonArray out = new JsonArray();
        for (String value : values) {
            out.add(new JsonPrimitive(value));
        }
        return out;
    }

    /**
     * One page by pageNo (from 1) and pageSize, as the report calls send them.
     */
    private static <T> List<T> pageNo(List<T> all, Call call) {
        JsonObject req = new JsonObject();
        req.addProperty("pageNum", call.integer("pageNo", 1));
        req.addProperty("pageSize", call.integer("pageSize", 20));
        return Json.page(all, req);
    }
}
