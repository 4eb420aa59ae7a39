// Stand-in for the mall's own backend (not available): the home tab's calls (api/MainApi, MessageApi, WarehouseApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 104014 banners, 104214 home entries, 103115 flip orders, 103116 last order's products,
 * 103078 settlement of specs picked from the last order,
 * 100160 activity count, 108010 messages, 108001 unread count, 108004 message read,
 * 108002 message types with their newest message, 108003 messages of one type, 108013 all read,
 * 109002 conversations (table conversations), 109001 start one with a supplier group, 109007 its
 * unread count cleared,
 * 101100 warehouse sign state.
 */
final class HomeArea implements Registry.Area {

    @Override
    public void register(Registry registry) {
        registry.add("104014", HomeArea::getBanners);
        registry.add("104214", HomeArea::getMainPage);
        registry.add("103115", HomeArea::listFlipOrders);
        registry.add("103116", HomeArea::listLastOrderProducts);
        registry.add("103078", HomeArea::getLastOrderSettlement);
        registry.add("100160", HomeArea::checkHasActivity);
        registry.add("108010", HomeArea::listMessages);
        registry.add("108001", HomeArea::getUnreadCount);
        registry.add("108004", HomeArea::signMessage);
        registry.add("108002", HomeArea::listMessageTitles);
        registry.add("108003", HomeArea::listMessagesByType);
        registry.add("108013", HomeArea::markAllRead);
        registry.add("109002", HomeArea::listConversations);
        registry.add("109001", HomeArea::startConversation);
        registry.add("109007", HomeArea::clearConversationUnread);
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
     * The orders of a purchaser (and shop when given), newest first; unpaid ones whose pay time has
     * run out are closed as they are read.
     */
    static List<JsonObject> ordersOf(Store store, String purchaserID, String shopID) {
        List<JsonObject> orders = store.filter("orders", o -> purchaserID.equals(Json.str(o, "purchaserID"))
                && (shopID.isEmpty() || shopID.equals(Json.str(o, "shopID"))));
        orders.forEach(OrderArea::expireUnpaid);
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
     * LastOrderPurchaseReq {shopID, stallID, specs: [{productID, productSpecID, productNum}]} →
     * SettlementResp of those specs as the cart's settle (103028) gives it, isFromShopcart "2":
     * the cart is left as it is. Sold-out or off-shelf specs are left out.
     */
    private static Object getLastOrderSettlement(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        JsonObject user = call.user();
        JsonObject shop = catalog.shop(call.str("shopID"));
        if (shop == null) {
            throw new ApiError(ApiError.BAD_PARAM, "请先选择门店");
        }
        String stallID = call.str("stallID");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject item : call.list("specs")) {
            String specID = Json.str(item, "productSpecID");
            JsonObject product = catalog.productOfSpec(specID);
            JsonObject spec = product == null ? null : catalog.spec(product, specID);
            double count = Json.num(item, "productNum");
            if (spec == null || Catalog.offShelf(product, spec) || Catalog.stock(spec) <= 0 || count <= 0) {
                continue;
            }
            JsonObject group = groups.computeIfAbsent(Json.str(product, "supplierShopID"),
                    id -> CartArea.supplierGroup(catalog.supplierByShop(id)));
            CartArea.addToGroup(catalog, group, product, spec, count);
        }
        if (groups.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "所选商品已售罄或下架");
        }
        for (JsonObject group : groups.values()) {
            group.add("discountPlan", CheckoutArea.discountPlan(call, group));
        }
        JsonObject stall = catalog.stall(shop, stallID);
        JsonObject resp = new JsonObject();
        resp.addProperty("isFromShopcart", "2");
        resp.addProperty("purchaserShopID", Json.str(shop, "shopID"));
        resp.addProperty("purchaserShopName", Json.str(shop, "shopName"));
        resp.addProperty("receiverName", stall != null ? Json.str(stall, "stallsAdmin") : Json.str(shop, "shopAdmin"));
        resp.addProperty("receiverMobile", stall != null ? Json.str(stall, "stallsPhone") : Json.str(shop, "shopPhone"));
        resp.addProperty("receiverAddress", Json.str(shop, "shopProvince") + Json.str(shop, "shopCity")
                + Json.str(shop, "shopDistrict") + Json.str(shop, "shopAddress"));
        resp.addProperty("shopCartKey", store.newId("SC"));
        resp.add("supplierGroupList", Json.array(new ArrayList<>(groups.values())));
        JsonObject kept = resp.deepCopy();
        kept.addProperty("purchaserUserID", Json.str(user, "purchaserUserID"));
        kept.addProperty("purchaserID", Json.str(user, "purchaserID"));
        kept.addProperty("stallID", stall == null ? "" : stallID);
        kept.addProperty("stallName", stall == null ? "" : Json.str(stall, "stallsName"));
        store.insert("settlements", kept);
        return resp;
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
     * MessageReq {employeeID} → MessageTitleBean per message type of messageTypes.json: its newest
     * message's content and actionTime, and how many are unread.
     */
    private static Object listMessageTitles(Call call) {
        List<JsonObject> messages = messagesOf(call.store(), Json.str(call.user(), "purchaserUserID"));
        JsonArray out = new JsonArray();
        for (JsonObject type : call.store().rows("messageTypes")) {
            JsonObject title = type.deepCopy();
            int unread = 0;
            for (JsonObject message : messages) {
                if (!Json.str(type, "messageTypeCode").equals(Json.str(message, "messageTypeCode"))) {
                    continue;
                }
                if (!title.has("actionTime")) {
                    title.addProperty("messageContent", Json.str(message, "messageContent"));
                    title.addProperty("actionTime", Json.str(message, "actionTime"));
                }
                unread += "1".equals(Json.str(message, "readStatus")) ? 1 : 0;
            }
            title.addProperty("unreadNum", unread);
            out.add(title);
        }
        return out;
    }

    /**
     * MessageReq {employeeID, messageTypeCode, pageNum, pageSize} → the user's MessageBean list of
     * that type, newest first.
     */
    private static Object listMessagesByType(Call call) {
        String type = call.required("messageTypeCode", "消息类型");
        List<JsonObject> messages = messagesOf(call.store(), Json.str(call.user(), "purchaserUserID"));
        messages.removeIf(m -> !type.equals(Json.str(m, "messageTypeCode")));
        JsonArray out = new JsonArray();
        for (JsonObject message : Json.page(messages, call.data())) {
            out.add(Json.copyWithout(message, "employeeID"));
        }
        return out;
    }

    /**
     * {groupID, employeeID}: every message of the logged-in user becomes read.
     */
    private static Object markAllRead(Call call) {
        for (JsonObject message : messagesOf(call.store(), Json.str(call.user(), "purchaserUserID"))) {
            message.addProperty("readStatus", "2");
        }
        return null;
    }

    private static List<JsonObject> conversationsOf(Store store, String userID) {
        List<JsonObject> list = store.filter("conversations", c -> userID.equals(Json.str(c, "userID")));
        list.sort(Comparator.comparing((JsonObject c) -> Json.str(c, "lastMsgTime")).reversed());
        return list;
    }

    /**
     * UserMessageReq {groupID, userID, searchKey, pageNum, pageSize} → UserMessageResp {totalSize,
     * list}: the logged-in user's conversations (whose topicName holds searchKey), latest first.
     */
    private static Object listConversations(Call call) {
        String key = call.str("searchKey");
        List<JsonObject> list = conversationsOf(call.store(), Json.str(call.user(), "purchaserUserID"));
        list.removeIf(c -> !Json.str(c, "topicName").contains(key));
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", list.size());
        resp.add("list", Json.array(Json.page(list, call.data())));
        return resp;
    }

    /**
     * StartIMReq {receiver (supplier group), receiveType, serviceType, source, topicType} → the
     * user's conversation with that supplier group, started when there is none.
     */
    private static Object startConversation(Call call) {
        JsonObject user = call.user();
        JsonObject supplier = call.store().find("suppliers", "supplierID", call.required("receiver", "接收方"));
        if (supplier == null) {
            throw new ApiError(ApiError.NOT_FOUND, "供应商不存在");
        }
        String userID = Json.str(user, "purchaserUserID");
        for (JsonObject conversation : conversationsOf(call.store(), userID)) {
            if (Json.str(supplier, "supplierID").equals(Json.str(conversation, "receiver"))) {
                return conversation;
            }
        }
        JsonObject conversation = new JsonObject();
        conversation.addProperty("topic", "T" + Json.str(supplier, "supplierID") + "-" + userID);
        conversation.addProperty("topicID", call.store().newId(""));
        conversation.addProperty("topicName", Json.str(supplier, "supplierShopName"));
        conversation.addProperty("userID", userID);
        conversation.addProperty("groupID", Json.str(user, "purchaserID"));
        conversation.addProperty("receiver", Json.str(supplier, "supplierID"));
        conversation.addProperty("receiveType", call.str("receiveType"));
        conversation.addProperty("receiverLogo", Json.str(supplier, "logoUrl"));
        conversation.addProperty("reveiverName", Json.str(supplier, "supplierShopName"));
        conversation.addProperty("lastMsg", "");
        conversation.addProperty("lastMsgTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        conversation.addProperty("unreadCount", 0);
        conversation.addProperty("source", call.str("source"));
        call.store().insert("conversations", conversation);
        return conversation;
    }

    /**
     * ClearUnreadReq {topic, userID}: the user's conversation has nothing unread.
     */
    private static Object clearConversationUnread(Call call) {
        String topic = call.required("topic", "会话");
        String userID = Json.str(call.user(), "purchaserUserID");
        for (JsonObject conversation : conversationsOf(call.store(), userID)) {
            if (topic.equals(Json.str(conversation, "topic"))) {
                conversation.addProperty("unreadCount", 0);
                return null;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "会话不存在");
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
