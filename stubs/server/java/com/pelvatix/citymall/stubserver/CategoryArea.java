// Stand-in for the mall's own backend (not available): the category tab's product calls (api/ProductApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 100201 product list of a category (filtered, sorted, paged) and 100005 product detail. The
 * categories themselves reach the app through getCache (LoginArea).
 */
final class CategoryArea implements Registry.Area {

    @Override
    public void register(Registry registry) {
        registry.add("100201", CategoryArea::getProductList);
        registry.add("100005", CategoryArea::getProductDetail);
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
                    && (name.isEmpty() || Json.str(p, "productName").contains(name));
        });
        products.sort(order(call.str("orderField"), !"asc".equalsIgnoreCase(call.str("orderType"))));
        JsonArray out = new JsonArray();
        for (JsonObject product : Json.page(products, call.data())) {
            out.add(catalog.productView(product));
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
        return view;
    }
}
