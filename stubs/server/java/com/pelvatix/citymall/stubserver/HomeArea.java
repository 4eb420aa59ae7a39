// Stand-in for the mall's own backend (not available): the home tab's calls (api/MainApi, MessageApi, WarehouseApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 104014 banners, 104214 home entries, 103115 flip orders, 103116 last order's products,
 * 100160 activity count, 108010 messages, 108001 unread count, 108004 message read,
 * 101100 warehouse sign state.
 */
final class HomeArea implements Registry.Area {

    @Override
    public void register(Registry registry) {
        registry.add("104014", HomeArea::getBanners);
        registry.add("104214", HomeArea::getMainPage);
        registry.add("103115", HomeArea::listFlipOrders);
        registry.add("103116", HomeArea::listLastOrderProducts);
        registry.add("100160", HomeArea::checkHasActivity);
        registry.add("108010", HomeArea::listMessages);
        registry.add("108001", HomeArea::getUnreadCount);
        registry.add("108004", HomeArea::signMessage);
        registry.add("101100", HomeArea::openWarehouse);
    }

    /**
     * BannerReq {provinceCode, cityCode} → BannerResp {duration, imgs: [{imgPath, imgType, jumpURL}]}.
     * A banner limited to a province or city shows only there; jumpURL is its "jump" as a JSON
     * string (the app parses it into BannerReq).
     */
    private static Object getBanners(Call call) {
        JsonObject banners = call.store().object("banners");
        String province = call.str("provinceCode");
        String city = call.str("cityCode");
        JsonArray imgs = new JsonArray();
        for (JsonObject banner : Json.list(banners, "imgs")) {
            String onlyProvince = Json.str(banner, "provinceCode");
            String onlyCity = Json.str(banner, "cityCode");
            if ((!onlyProvince.isEmpty() && !onlyProvince.equals(province))
                    || (!onlyCity.isEmpty() && !onlyCity.equals(city))) {
                continue;
            }
            JsonObject img = Json.copyWithout(banner, "jump", "provinceCode", "cityCode");
            JsonObject jump = Json.obj(banner, "jump");
            img.addProperty("jumpURL", jump == null ? "" : jump.toString());
            imgs.add(img);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("duration", Json.str(banners, "duration"));
        resp.add("imgs", imgs);
        return resp;
    }

    /**
     * MainResp {records: [{id, title, content}]} in their sort order; content is the MainItem
     * (firstCate, secondCate, thirdCate) as a JSON string.
     */
    private static Object getMainPage(Call call) {
        List<JsonObject> records = call.store().rows("home");
        records.sort(Comparator.comparingInt(r -> Json.integer(r, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject record : records) {
            JsonObject item = Json.copyWithout(record, "content", "sort");
            JsonElement content = record.get("content");
            item.addProperty("content", content == null ? "" : content.toString());
            out.add(item);
        }
        JsonObject resp = new JsonObject();
        resp.add("records", out);
        return resp;
    }

    /**
     * The orders of a purchaser (and shop when given), newest first.
     */
    static List<JsonObject> ordersOf(Store store, String purchaserID, String shopID) {
        List<JsonObject> orders = store.filter("orders", o -> purchaserID.equals(Json.str(o, "purchaserID"))
                && (shopID.isEmpty() || shopID.equals(Json.str(o, "shopID"))));
        orders.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "subBillCreateTime")).reversed());
        return orders;
    }

    /**
     * FlipOrderReq {purchaserID, shopID} → the ten newest orders of the user's group (in that shop) as FlipOrderBean
     * {imgUrl, groupName, subBillStatus, billInfo}.
     */
    private static Object listFlipOrders(Call call) {
        String purchaserID = Json.str(call.user(), "purchaserID");
        JsonArray out = new JsonArray();
        for (JsonObject order : ordersOf(call.store(), purchaserID, call.str("shopID"))) {
            if (out.size() == 10) {
                break;
            }
            List<JsonObject> details = Json.list(order, "details");
            JsonObject flip = new JsonObject();
            flip.addProperty("imgUrl", details.isEmpty() ? "" : Json.str(details.get(0), "imgUrl"));
            flip.addProperty("groupName", Json.str(order, "supplyShopName"));
            flip.addProperty("subBillStatus", Json.integer(order, "subBillStatus", 0));
            flip.addProperty("billInfo", String.format(Locale.ROOT, "%s %s等%d种商品 ￥%.2f",
                    Json.str(order, "subBillNo"),
                    details.isEmpty() ? "" : Json.str(details.get(0), "productName"),
                    details.size(), Json.num(order, "totalAmount")));
            out.add(flip);
        }
        return out;
    }

    /**
     * LastOrderReq {purchaserID, shopID, purchaserUserID} → the products of the shop's newest
     * order that was not cancelled, as ProductBean with the ordered specs; productNum and the
     * specs' productNum hold the ordered quantity. Products gone from the catalogue are left out.
     */
    private static Object listLastOrderProducts(Call call) {
        String purchaserID = Json.str(call.user(), "purchaserID");
        Catalog catalog = new Catalog(call.store());
        JsonArray out = new JsonArray();
        for (JsonObject order : ordersOf(call.store(), purchaserID, call.str("shopID"))) {
            if (Json.integer(order, "subBillStatus", 0) == 7) {
                continue;
            }
            for (JsonObject detail : Json.list(order, "details")) {
                JsonObject product = catalog.product(Json.str(detail, "productID"));
                JsonObject spec = product == null ? null : catalog.spec(product, Json.str(detail, "specID"));
                if (spec == null) {
                    continue;
                }
                List<JsonObject> specs = new ArrayList<>();
                specs.add(spec);
                JsonObject view = catalog.productView(product, specs, null);
                view.add("productNum", Json.qty(Json.num(detail, "productNum")));
                view.getAsJsonArray("specs").get(0).getAsJsonObject()
                        .add("productNum", Json.qty(Json.num(detail, "productNum")));
                out.add(view);
            }
            break;
        }
        return out;
    }

    /**
     * {purchaserID, purchaserShopID} → IsHasActivityResp {totalSize}: the promotions running now.
     */
    private static Object checkHasActivity(Call call) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        int running = 0;
        for (JsonObject activity : call.store().rows("activities")) {
            if (Json.str(activity, "startTime").compareTo(now) <= 0 && Json.str(activity, "endTime").compareTo(now) >= 0) {
                running++;
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", running);
        return resp;
    }

    private static List<JsonObject> messagesOf(Store store, String employeeID) {
        List<JsonObject> messages = store.filter("messages", m -> employeeID.equals(Json.str(m, "employeeID")));
        messages.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "createTime")).reversed());
        return messages;
    }

    /**
     * {employeeID, source, pageNum, pageSize} → the logged-in user's MessageBean list, newest
     * first (readStatus 1 = 未读).
     */
    private static Object listMessages(Call call) {
        String employeeID = Json.str(call.user(), "purchaserUserID");
        JsonArray out = new JsonArray();
        for (JsonObject message : Json.page(messagesOf(call.store(), employeeID), call.data())) {
            out.add(Json.copyWithout(message, "employeeID"));
        }
        return out;
    }

    /**
     * → UnReadBean {unreadNum} of the logged-in user; 0 for a guest.
     */
    private static Object getUnreadCount(Call call) {
        JsonObject user = call.userOrNull();
        int unread = 0;
        if (user != null) {
            for (JsonObject message : messagesOf(call.store(), Json.str(user, "purchaserUserID"))) {
                if ("1".equals(Json.str(message, "readStatus"))) {
                    unread++;
                }
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("unreadNum", unread);
        return resp;
    }

    /**
     * SignMessageReq {employeeID, messageID, messageTypeCode}: the message becomes read (2).
     */
    private static Object signMessage(Call call) {
        JsonObject user = call.user();
        JsonObject message = call.store().find("messages", "id", call.required("messageID", "消息ID"));
        if (message == null || !Json.str(user, "purchaserUserID").equals(Json.str(message, "employeeID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
        }
        message.addProperty("readStatus", "2");
        return null;
    }

    /**
     * WarehouseOpenReq {purchaserID, shopID} → WarehouseOpenResp {groupSignResult, shopSignResult}
     * (1 = 已签约代仓代配) from the group and the shop.
     */
    private static Object openWarehouse(Call call) {
        call.user();
        Catalog catalog = new Catalog(call.store());
        JsonObject group = catalog.group(call.str("purchaserID"));
        JsonObject shop = catalog.shop(call.str("shopID"));
        JsonObject resp = new JsonObject();
        resp.addProperty("groupSignResult", Json.integer(group, "warehouseSignResult", 0));
        resp.addProperty("shopSignResult", Json.integer(shop, "warehouseSignResult", 0));
        return resp;
    }
}
