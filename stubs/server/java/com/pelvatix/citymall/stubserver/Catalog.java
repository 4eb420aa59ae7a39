// Stand-in for the mall's own backend (not available): lookups and views shared by the areas.
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the tables accounts, groups, shops, suppliers, products and categories, and builds the
 * objects the app's beans read (UserBean, PurchaseShop, ProductBean with its SpecsBean list).
 */
public final class Catalog {

    /** Account members that are never sent to the app. */
    private static final String[] ACCOUNT_PRIVATE = {"password", "smsCode", "role", "shopIDs", "status", "unionId"};
    /** Product and spec members that only the server uses. */
    private static final String[] PRODUCT_PRIVATE = {"specs", "saleNum", "sort"};

    private final Store store;

    public Catalog(Store store) {
        this.store = store;
    }

    // ---- accounts and shops ----

    public JsonObject accountByPhone(String phone) {
        return store.find("accounts", "loginPhone", phone);
    }

    public JsonObject group(String purchaserID) {
        return store.find("groups", "purchaserID", purchaserID);
    }

    /**
     * The UserBean the app keeps: the account without its secrets, plus its group's name and logo.
     */
    public JsonObject userVo(JsonObject account) {
        JsonObject vo = Json.copyWithout(account, ACCOUNT_PRIVATE);
        JsonObject group = group(Json.str(account, "purchaserID"));
        if (group != null) {
            vo.addProperty("purchaserName", Json.str(group, "purchaserName"));
            vo.addProperty("groupLogoUrl", Json.str(group, "groupLogoUrl"));
            vo.addProperty("purchaserLogoUrl", Json.str(group, "purchaserLogoUrl"));
        }
        return vo;
    }

    /**
     * The shops an account works for: a main account (accountType 1) or one with no shopIDs gets
     * every shop of its group, a sub-account the shops listed on it.
     */
    public List<JsonObject> shopsOf(JsonObject account) {
        String purchaserID = Json.str(account, "purchaserID");
        List<String> shopIDs = Json.strings(account, "shopIDs");
        boolean all = Json.integer(account, "accountType", 2) == 1 || shopIDs.isEmpty();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : store.rows("shops")) {
            if (purchaserID.equals(Json.str(shop, "purchaserID"))
                    && (all || shopIDs.contains(Json.str(shop, "shopID")))) {
                out.add(shop);
            }
        }
        return out;
    }

    public JsonObject shop(String shopID) {
        return store.find("shops", "shopID", shopID);
    }

    public JsonObject stall(JsonObject shop, String stallID) {
        if (shop == null || stallID == null || stallID.isEmpty()) {
            return null;
        }
        for (JsonObject stall : Json.list(shop, "stallsList")) {
            if (stallID.equals(Json.str(stall, "stallsID"))) {
                return stall;
            }
        }
        return null;
    }

    // ---- categories ----

    /**
     * The CategoryObject of getCache: the three levels under the keys "1", "2" and "3".
     */
    public JsonObject categoryLevels() {
        JsonObject levels = new JsonObject();
        for (int level = 1; level <= 3; level++) {
            JsonArray list = new JsonArray();
            for (JsonObject category : store.rows("categories")) {
                if (Json.integer(category, "categoryLevel", 0) == level) {
                    list.add(category.deepCopy());
                }
            }
            levels.add(String.valueOf(level), list);
        }
        return levels;
    }

    // ---- suppliers and products ----

    public JsonObject supplierByShop(String supplierShopID) {
        return store.find("suppliers", "supplierShopID", supplierShopID);
    }

    public JsonObject product(String productID) {
        return store.find("products", "productID", productID);
    }

    public JsonObject spec(JsonObject product, String specID) {
        for (JsonObject spec : Json.list(product, "specs")) {
            if (Json.str(spec, "specID").equals(specID)) {
                return spec;
            }
        }
        return null;
    }

    /**
     * The product holding the spec, or null.
     */
    public JsonObject productOfSpec(String specID) {
        for (JsonObject product : store.rows("products")) {
            if (spec(product, specID) != null) {
                return product;
            }
        }
        return null;
    }

    public static double stock(JsonObject spec) {
        return Json.num(spec, "stock");
    }

    /**
     * The deposit of the spec's returnable packaging for that count.
     */
    public static double deposit(JsonObject spec, double count) {
        double amount = 0;
        for (JsonObject deposit : Json.list(spec, "depositProducts")) {
            amount += Json.num(deposit, "productPrice") * Json.num(deposit, "depositNum") * count;
        }
        return amount;
    }

    public static boolean offShelf(JsonObject product, JsonObject spec) {
        return "7".equals(Json.str(product, "productStatus"))
                || (spec != null && "5".equals(Json.str(spec, "specStatus")));
    }

    /**
     * ProductBean as the app reads it, with every spec; cart counts are left at 0.
     */
    public JsonObject productView(JsonObject product) {
        return productView(product, Json.list(product, "specs"), null);
    }

    /**
     * ProductBean with the given specs only; counts[i] (when given) is the cart count of specs[i].
     */
    public JsonObject productView(JsonObject product, List<JsonObject> specs, double[] counts) {
        JsonObject view = Json.copyWithout(product, PRODUCT_PRIVATE);
        JsonObject supplier = supplierByShop(Json.str(product, "supplierShopID"));
        if (supplier != null) {
            view.addProperty("groupID", Json.str(supplier, "supplierID"));
            view.addProperty("supplierName", Json.str(supplier, "supplierName"));
            view.addProperty("supplierShopName", Json.str(supplier, "supplierShopName"));
        }
        boolean inStock = false;
        for (JsonObject spec : Json.list(product, "specs")) {
            inStock |= stock(spec) > 0;
        }
        // 1: 有货, 2: 无货
        view.addProperty("isStock", inStock ? 1 : 2);
        JsonArray specViews = new JsonArray();
        for (int i = 0; i < specs.size(); i++) {
            specViews.add(specView(product, specs.get(i), counts == null ? 0 : counts[i]));
        }
        view.add("specs", specViews);
        return view;
    }

    public JsonObject specView(JsonObject product, JsonObject spec, double count) {
        JsonObject view = Json.copyWithout(spec, "stock");
        if (!view.has("depositProducts")) {
            // the app reads the list unchecked: a spec with no returnable packaging has an empty one
            view.add("depositProducts", new JsonArray());
        }
        for (JsonObject deposit : Json.list(view, "depositProducts")) {
            // the packaging goes with each unit in the cart
            deposit.add("shopcartNum", Json.qty(Json.num(deposit, "depositNum") * count));
        }
        view.addProperty("productID", Json.str(product, "productID"));
        // SpecsBean.productSpecID is a long: the spec id, numeric
        view.addProperty("productSpecID", Json.str(spec, "specID"));
        view.addProperty("productName", Json.str(product, "productName"));
        view.addProperty("imgUrl", Json.str(product, "imgUrl"));
        view.addProperty("groupID", Json.str(supplierByShop(Json.str(product, "supplierShopID")), "supplierID"));
        view.add("usableStock", Json.qty(stock(spec)));
        view.addProperty("isLowStock", stock(spec) <= 0);
        view.add("shopcartNum", Json.qty(count));
        view.add("shopcartNumCopy", Json.qty(count));
        return view;
    }
}
