// Stand-in for the mall's own backend (not available): the mine tab's calls (api/MineApi, FeedbackApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 103032 order counts per status, 101084 client parameters, 101075 unread feedback replies.
 */
final class MineArea implements Registry.Area {

    @Override
    public void register(Registry registry) {
        registry.add("103032", MineArea::listOrderNums);
        registry.add("101084", MineArea::getParams);
        registry.add("101075", MineArea::getUnreadFeedbackCount);
    }

    /**
     * OrderNumReq {purchaserID, shopIDList} → [OrderNumResp {subBillStatus, billNum}], one per
     * status the orders of the user's group in those shops (all shops when the list is empty) are in.
     */
    private static Object listOrderNums(Call call) {
        String purchaserID = Json.str(call.user(), "purchaserID");
        List<String> shopIDs = Json.strings(call.data(), "shopIDList");
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject order : HomeArea.ordersOf(call.store(), purchaserID, "")) {
            if (shopIDs.isEmpty() || shopIDs.contains(Json.str(order, "shopID"))) {
                counts.merge(Json.str(order, "subBillStatus"), 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject num = new JsonObject();
            num.addProperty("subBillStatus", entry.getKey());
            num.addProperty("billNum", entry.getValue());
            out.add(num);
        }
        return out;
    }

    /**
     * ParamsReq {clientType, parameKey} → ParamsResp {totalSize, list} of the rows in params
     * with that client type and key.
     */
    private static Object getParams(Call call) {
        String clientType = call.str("clientType");
        String key = call.str("parameKey");
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store().rows("params")) {
            if ((clientType.isEmpty() || clientType.equals(Json.str(row, "clientType")))
                    && (key.isEmpty() || key.equals(Json.str(row, "parameKey")))) {
                list.add(row.deepCopy());
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", list.size());
        resp.add("list", list);
        return resp;
    }

    /**
     * → FeedbackUnreadMsgNumResp {unreadAnswerCount}: the user's feedback entries with a reply
     * not yet read (table feedback, unreadAnswer 1).
     */
    private static Object getUnreadFeedbackCount(Call call) {
        String userID = Json.str(call.user(), "purchaserUserID");
        int unread = 0;
        for (JsonObject feedback : call.store().rows("feedback")) {
            if (userID.equals(Json.str(feedback, "purchaserUserID")) && Json.integer(feedback, "unreadAnswer", 0) == 1) {
                unread++;
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("unreadAnswerCount", unread);
        return resp;
    }
}
