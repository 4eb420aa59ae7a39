// Stand-in for the mall's own backend (not available): the category tab's product calls (api/ProductApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 100201 product list of a category (filtered, sorted, paged; the own hall's and the union's too),
 * 100141 products on promotion, 100064 self-operated groups, 100005 product detail (with the
 * recipes of cooks.json using it), 100154 recipe detail, 100111 /
 * 100113 collect and uncollect products, 100013 / 100014 add a spec to and take it off the shop's
 * purchase list (table purchaseList); the search page's 100061 cue words and 101083 / 101081 /
 * 101082 history words (read, record, delete; table searchHistory). The categories themselves
 * reach the app through getCache (LoginArea).
 */
final class CategoryArea implements Registry.Area {

    @Override
    public void register(Registry registry) {
        registry.add("100201", CategoryArea::getProductList);
        registry.add("100005", CategoryArea::getProductDetail);
        registry.add("100141", CategoryArea::getPromotedProducts);
        registry.add("100064", CategoryArea::listSelfGroups);
        registry.add("100154", CategoryArea::getCookDetail);
        registry.add("100111", CategoryArea::addCollectProduct);
        registry.add("100113", CategoryArea::cancelCollectProducts);
        registry.add("100013", CategoryArea::addPurchaseTemplate);
        registry.add("100014", CategoryArea::removePurchaseTemplate);
        registry.add("100061", CategoryArea::getCueWords);
        registry.add("101083", CategoryArea::getHistoryWords);
        registry.add("101081", CategoryArea::saveHistoryWord);
        registry.add("101082", CategoryArea::deleteHistoryWords);
    }

    /**
     * ProductListReq: categoryID / categorySubID / categoryThreeID, supplierID, supplierShopId,
     * shopProductCategorySubID / ThreeID, isWareHourse "1", productName (part of the name),
     * orderField integrate | productName | saleNum | newProduct with orderType asc | desc,
     * pageNum / pageSize. Off-shelf products are not listed.
     */
    private static Object getProductList(Call call) {
        Catalog catalog = new Catalog(call.store());
        String name = call.str("productName").trim();
        List<JsonObject> products = call.store().filter("products", p -> {
            JsonObject supplier = catalog.supplierByShop(Json.str(p, "supplierShopID"));
            return !Catalog.offShelf(p, null)
                    && matches(call, "categoryID", p, "categoryID")
                    && matches(call, "categorySubID", p, "categorySubID")
                    && matches(call, "categoryThreeID", p, "categoryThreeID")
                    && matches(call, "shopProductCategorySubID", p, "shopProductCategorySubID")
                    && matches(call, "shopProductCategoryThreeID", p, "shopProductCategoryThreeID")
                    && matches(call, "supplierShopId", p, "supplierShopID")
                    && (call.str("supplierID").isEmpty() || call.str("supplierID").equals(Json.str(supplier, "supplierID")))
                    && (!"1".equals(call.str("isWareHourse")) || "1".equals(Json.str(p, "isWareHourse")))
                    && (name.isEmpty() || Json.str(p, "productName").contains(name))
                    && inModule(call, p);
        });
        products.sort(order(call.str("orderField"), !"asc".equalsIgnoreCase(call.str("orderType"))));
        JsonArray out = new JsonArray();
        for (JsonObject product : Json.page(products, call.data())) {
            out.add(catalog.productView(product));
        }
        return out;
    }

    /**
     * actionType "ownHall": the self-operated products (productType 1); "union_module": the union
     * products (with unionLabels), of the cuisine labelIds when given.
     */
    private static boolean inModule(Call call, JsonObject product) {
        switch (call.str("actionType")) {
            case "ownHall":
                return "1".equals(Json.str(product, "productType"));
            case "union_module":
                List<String> labels = Json.strings(product, "unionLabels");
                return !labels.isEmpty() && (call.str("labelIds").isEmpty() || labels.contains(call.str("labelIds")));
            default:
                return true;
        }
    }

    /**
     * ProductListReq {supplierID, supplierShopId, actionType, pageNum, pageSize} → the listed
     * products of the supplier shops running a promotion now (of the supplier or shop when given,
     * self-operated only for actionType "ownHall").
     */
    private static Object getPromotedProducts(Call call) {
        Catalog catalog = new Catalog(call.store());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        List<String> shops = new ArrayList<>();
        for (JsonObject activity : call.store().rows("activities")) {
            if (Json.str(activity, "startTime").compareTo(now) <= 0 && Json.str(activity, "endTime").compareTo(now) >= 0) {
                shops.add(Json.str(activity, "supplierShopID"));
            }
        }
        List<JsonObject> products = call.store().filter("products", p -> !Catalog.offShelf(p, null)
                && shops.contains(Json.str(p, "supplierShopID"))
                && matches(call, "supplierShopId", p, "supplierShopID")
                && (call.str("supplierID").isEmpty() || call.str("supplierID").equals(
                        Json.str(catalog.supplierByShop(Json.str(p, "supplierShopID")), "supplierID")))
                && inModule(call, p));
        JsonArray out = new JsonArray();
        for (JsonObject product : Json.page(products, call.data())) {
            out.add(catalog.productView(product));
        }
        return out;
    }

    /**
     * SelfGroupReq {purchaserID, purchaserShopID} → the supplier groups selling self-operated
     * products, [{groupID, groupName}].
     */
    private static Object listSelfGroups(Call call) {
        call.user();
        Catalog catalog = new Catalog(call.store());
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : call.store().filter("products", p -> "1".equals(Json.str(p, "productType")))) {
            JsonObject supplier = catalog.supplierByShop(Json.str(p, "supplierShopID"));
            if (supplier != null && !seen.contains(Json.str(supplier, "supplierID"))) {
                seen.add(Json.str(supplier, "supplierID"));
                JsonObject group = new JsonObject();
                group.addProperty("groupID", Json.str(supplier, "supplierID"));
                group.addProperty("groupName", Json.str(supplier, "supplierName"));
                out.add(group);
            }
        }
        return out;
    }

    /**
     * An empty filter matches everything; "0" counts as empty for the numeric category ids.
     */
    private static boolean matches(Call call, String reqKey, JsonObject product, String key) {
        String wanted = call.str(reqKey);
        return wanted.isEmpty() || "0".equals(wanted) || "null".equals(wanted) || wanted.equals(Json.str(product, key));
    }

    private static Comparator<JsonObject> order(String field, boolean descending) {
        Comparator<JsonObject> comparator;
        switch (field) {
            case "productName":
                Collator collator = Collator.getInstance(Locale.CHINA);
                comparator = (a, b) -> collator.compare(Json.str(a, "productName"), Json.str(b, "productName"));
                break;
            case "saleNum":
                comparator = Comparator.comparingDouble(p -> Json.num(p, "saleNum"));
                break;
            case "newProduct":
                comparator = Comparator.comparing(p -> Json.str(p, "createTime"));
                break;
            default:
                // 综合: the catalogue's own order, best first whatever orderType says
                return Comparator.comparingInt(p -> Json.integer(p, "sort", 0));
        }
        return descending ? comparator.reversed() : comparator;
    }

    /**
     * ProductDetailReq {productID, purchaserShopID, purchaserID} → ProductBean; isCollection is
     * true when the purchaser keeps it in the table collectProducts.
     */
    private static Object getProductDetail(Call call) {
        Catalog catalog = new Catalog(call.store());
        JsonObject product = catalog.product(call.required("productID", "商品ID"));
        if (product == null) {
            throw new ApiError(ApiError.NOT_FOUND, "商品不存在或已删除");
        }
        JsonObject view = catalog.productView(product);
        JsonObject user = call.userOrNull();
        boolean collected = false;
        if (user != null) {
            String purchaserID = Json.str(user, "purchaserID");
            for (JsonObject row : call.store().rows("collectProducts")) {
                collected |= purchaserID.equals(Json.str(row, "purchaserID"))
                        && Json.str(product, "productID").equals(Json.str(row, "productID"));
            }
        }
        view.addProperty("isCollection", collected);
        view.add("productAttrs", attrs(product));
        view.add("menuList", menusOf(call.store(), product));
        for (JsonObject spec : Json.list(view, "specs")) {
            if (user != null) {
                boolean listed = purchaseListRow(call.store(), Json.str(user, "purchaserID"),
                        call.str("purchaserShopID"), Json.str(spec, "specID")) != null;
                // 1: 已加入采购清单, 2: 未加入
                spec.addProperty("isJionPurchaseList", listed ? 1 : 2);
            }
        }
        return view;
    }

    /**
     * MenuBean {menuID, menuName, imgUrl, productNum} of each recipe using a spec of the product.
     */
    private static JsonArray menusOf(Store store, JsonObject product) {
        JsonArray menus = new JsonArray();
        for (JsonObject cook : store.rows("cooks")) {
            boolean uses = false;
            for (JsonObject tier : Json.list(cook, "products")) {
                for (String specID : Json.strings(tier, "specIDs")) {
                    uses |= new Catalog(store).spec(product, specID) != null;
                }
            }
            if (uses) {
                JsonObject menu = new JsonObject();
                menu.addProperty("menuID", Json.str(cook, "id"));
                menu.addProperty("menuName", Json.str(cook, "menuName"));
                menu.addProperty("imgUrl", Json.str(cook, "imgUrl"));
                menu.addProperty("productNum", Json.list(cook, "products").size());
                menus.add(menu);
            }
        }
        return menus;
    }

    /**
     * CookDetailReq {id, purchaserID, purchaserShopID} → CookDetailResp; each tier's specs become
     * SpecFlatBean (the spec with its product's members), those gone from the catalogue left out.
     */
    private static Object getCookDetail(Call call) {
        Catalog catalog = new Catalog(call.store());
        JsonObject cook = call.store().find("cooks", "id", call.required("id", "菜谱ID"));
        if (cook == null) {
            throw new ApiError(ApiError.NOT_FOUND, "菜谱不存在");
        }
        JsonObject resp = Json.copyWithout(cook, "products");
        JsonArray tiers = new JsonArray();
        for (JsonObject tier : Json.list(cook, "products")) {
            JsonArray specs = new JsonArray();
            for (String specID : Json.strings(tier, "specIDs")) {
                JsonObject product = catalog.productOfSpec(specID);
                if (product != null) {
                    JsonObject flat = catalog.productView(product, Collections.singletonList(catalog.spec(product, specID)), null);
                    JsonObject spec = flat.getAsJsonArray("specs").get(0).getAsJsonObject();
                    flat.remove("specs");
                    for (String key : spec.keySet()) {
                        flat.add(key, spec.get(key));
                    }
                    specs.add(flat);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("tier", Json.str(tier, "tier"));
            out.add("specs", specs);
            tiers.add(out);
        }
        resp.add("products", tiers);
        return resp;
    }

    /**
     * ProductAttr list {attrKey, keyNote, attrValue, widget} from the product's own members:
     * origin (widget "area", "province,city"), shelf life and producer.
     */
    private static JsonArray attrs(JsonObject product) {
        JsonArray attrs = new JsonArray();
        attrs.add(attr("placeArea", "产地", Json.str(product, "placeProvince") + "," + Json.str(product, "placeCity"), "area"));
        attrs.add(attr("shelfLife", "保质期", Json.str(product, "guaranteePeriod"), "text"));
        attrs.add(attr("producer", "生产商", Json.str(product, "producer"), "text"));
        return attrs;
    }

    private static JsonObject attr(String key, String note, String value, String widget) {
        JsonObject attr = new JsonObject();
        attr.addProperty("attrKey", key);
        attr.addProperty("keyNote", note);
        attr.addProperty("attrValue", value);
        attr.addProperty("widget", widget);
        return attr;
    }

    /**
     * AddCollectProductReq {employeeID, productID, purchaserID}: the product joins the group's
     * collection (table collectProducts) once.
     */
    private static Object addCollectProduct(Call call) {
        JsonObject user = call.user();
        String productID = call.required("productID", "商品ID");
        if (new Catalog(call.store()).product(productID) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "商品不存在或已删除");
        }
        String purchaserID = Json.str(user, "purchaserID");
        if (call.store().filter("collectProducts", r -> purchaserID.equals(Json.str(r, "purchaserID"))
                && productID.equals(Json.str(r, "productID"))).isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("purchaserID", purchaserID);
            row.addProperty("employeeID", Json.str(user, "purchaserUserID"));
            row.addProperty("productID", productID);
            row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            call.store().insert("collectProducts", row);
        }
        return null;
    }

    /**
     * CancelCollectProductReq {employeeID, productIDs, purchaserID}: the products leave the group's collection.
     */
    private static Object cancelCollectProducts(Call call) {
        String purchaserID = Json.str(call.user(), "purchaserID");
        List<String> productIDs = Json.strings(call.data(), "productIDs");
        for (JsonObject row : call.store().filter("collectProducts", r -> purchaserID.equals(Json.str(r, "purchaserID"))
                && productIDs.contains(Json.str(r, "productID")))) {
            call.store().remove("collectProducts", row);
        }
        return null;
    }

    static JsonObject purchaseListRow(Store store, String purchaserID, String shopID, String specID) {
        for (JsonObject row : store.rows("purchaseList")) {
            if (purchaserID.equals(Json.str(row, "purchaserID")) && shopID.equals(Json.str(row, "purchaserShopID"))
                    && specID.equals(Json.str(row, "productSpecID"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * AddPurchaseTemplateReq {purchaserID, purchaserShopID, productID, productSpecID, supplyShopID,
     * productCategoryID}: the spec joins the shop's purchase list once.
     */
    private static Object addPurchaseTemplate(Call call) {
        String purchaserID = Json.str(call.user(), "purchaserID");
        String shopID = call.required("purchaserShopID", "门店");
        String specID = call.required("productSpecID", "商品规格");
        JsonObject product = new Catalog(call.store()).productOfSpec(specID);
        if (product == null) {
            throw new ApiError(ApiError.NOT_FOUND, "商品不存在或已删除");
        }
        if (purchaseListRow(call.store(), purchaserID, shopID, specID) == null) {
            JsonObject row = Json.copyWithout(call.data(), "flag");
            row.addProperty("purchaserID", purchaserID);
            row.addProperty("productID", Json.str(product, "productID"));
            row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            call.store().insert("purchaseList", row);
        }
        return null;
    }

    /**
     * The same request as 100013: the spec leaves the shop's purchase list.
     */
    private static Object removePurchaseTemplate(Call call) {
        String purchaserID = Json.str(call.user(), "purchaserID");
        JsonObject row = purchaseListRow(call.store(), purchaserID, call.str("purchaserShopID"), call.str("productSpecID"));
        if (row == null) {
            throw new ApiError(ApiError.NOT_FOUND, "该规格不在采购清单中");
        }
        call.store().remove("purchaseList", row);
        return null;
    }

    /**
     * CueWordsReq {reqSource, searchWord, supplierID} → CueWordsResp {cueWord, goodsID, goodsName}:
     * up to ten listed products whose name holds the word (of one supplier when given).
     */
    private static Object getCueWords(Call call) {
        Catalog catalog = new Catalog(call.store());
        String word = call.str("searchWord").trim();
        String supplierID = call.str("supplierID");
        JsonArray out = new JsonArray();
        for (JsonObject p : call.store().rows("products")) {
            if (out.size() == 10) {
                break;
            }
            if (word.isEmpty() || Catalog.offShelf(p, null) || !Json.str(p, "productName").contains(word)
                    || (!supplierID.isEmpty() && !supplierID.equals(Json.str(catalog.supplierByShop(Json.str(p, "supplierShopID")), "supplierID")))) {
                continue;
            }
            JsonObject cue = new JsonObject();
            cue.addProperty("cueWord", Json.str(p, "productName"));
            cue.addProperty("goodsID", Json.str(p, "productID"));
            cue.addProperty("goodsName", Json.str(p, "productName"));
            out.add(cue);
        }
        return out;
    }

    private static List<JsonObject> historyOf(Call call) {
        String employeeID = Json.str(call.user(), "purchaserUserID");
        String type = call.str("searchType");
        List<JsonObject> rows = call.store().filter("searchHistory", r -> employeeID.equals(Json.str(r, "employeeID"))
                && type.equals(Json.str(r, "searchType")));
        rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "time")).reversed());
        return rows;
    }

    /**
     * HistoryWordsReq {employeeID, searchType} → HistoryWordsResp {searchTerms}: the user's words
     * of that type, newest first.
     */
    private static Object getHistoryWords(Call call) {
        JsonArray terms = new JsonArray();
        for (JsonObject row : historyOf(call)) {
            terms.add(Json.str(row, "searchTerm"));
        }
        JsonObject resp = new JsonObject();
        resp.add("searchTerms", terms);
        return resp;
    }

    /**
     * HistoryWordsReq {employeeID, searchType, searchTerm}: the word becomes the newest of its type.
     */
    private static Object saveHistoryWord(Call call) {
        String term = call.str("searchTerm").trim();
        if (term.isEmpty()) {
            return null;
        }
        for (JsonObject row : historyOf(call)) {
            if (term.equals(Json.str(row, "searchTerm"))) {
                call.store().remove("searchHistory", row);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("employeeID", Json.str(call.user(), "purchaserUserID"));
        row.addProperty("searchType", call.str("searchType"));
        row.addProperty("searchTerm", term);
        row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date()));
        call.store().insert("searchHistory", row);
        return null;
    }

    /**
     * HistoryWordsReq {employeeID, searchType[, searchTerm]}: the user's words of that type (or
     * that one word) are deleted.
     */
    private static Object deleteHistoryWords(Call call) {
        String term = call.str("searchTerm").trim();
        for (JsonObject row : historyOf(call)) {
            if (term.isEmpty() || term.equals(Json.str(row, "searchTerm"))) {
                call.store().remove("searchHistory", row);
            }
        }
        return null;
    }
}
