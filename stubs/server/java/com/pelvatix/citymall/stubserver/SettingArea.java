// Stand-in for the mall's own backend (not available): registration and the settings calls (api/LoginApi, AccountApi, FeedbackApi, AssociateApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * 101001 register, 101023 findPassword, 101037 changePassword, 101034 checkIdentifyCode,
 * 101035 unbindMainAccount, 101036 unbindGroup, 101033 set a group parameter, 101074 feedback
 * list, 101073 feedback detail, 101071 submit feedback, 101099 associate a supplier group.
 * <p>
 * SMS codes: nothing is sent; the code of a phone is its account's smsCode, else the row of the
 * table "smsCodes" for it (the row with an empty loginPhone stands for every phone). Feedback is
 * the table "feedback": one row per thread with its entries in details (type 1 = 客服回复) and
 * unreadAnswer 1 while a reply is unread.
 */
final class SettingArea implements Registry.Area {

    @Override
    public void register(Registry registry) {
        registry.add("101001", SettingArea::register);
        registry.add("101023", SettingArea::findPassword);
        registry.add("101037", SettingArea::changePassword);
        registry.add("101034", SettingArea::checkIdentifyCode);
        registry.add("101035", SettingArea::unbindMainAccount);
        registry.add("101036", SettingArea::unbindGroup);
        registry.add("101033", SettingArea::setGroupParam);
        registry.add("101074", SettingArea::listFeedback);
        registry.add("101073", SettingArea::getFeedbackDetail);
        registry.add("101071", SettingArea::submitFeedback);
        registry.add("101099", SettingArea::associate);
    }

    // ---- codes and passwords ----

    static String codeFor(Store store, String phone) {
        JsonObject account = store.find("accounts", "loginPhone", phone);
        if (account != null && !Json.str(account, "smsCode").isEmpty()) {
            return Json.str(account, "smsCode");
        }
        String any = "";
        for (JsonObject row : store.rows("smsCodes")) {
            if (phone.equals(Json.str(row, "loginPhone"))) {
                return Json.str(row, "code");
            }
            if (Json.str(row, "loginPhone").isEmpty()) {
                any = Json.str(row, "code");
            }
        }
        return any;
    }

    private static void checkCode(Store store, String phone, String code) {
        if (code.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请输入验证码");
        }
        if (!code.equals(codeFor(store, phone))) {
            throw new ApiError(ApiError.LOGIN_FAILED, "验证码错误");
        }
    }

    private static String newPassword(String password, String again) {
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError(ApiError.BAD_PARAM, "密码为6-20位");
        }
        if (!password.equals(again)) {
            throw new ApiError(ApiError.BAD_PARAM, "两次输入的密码不一致");
        }
        return password;
    }

    private static String phone(Call call, String key) {
        String phone = call.required(key, "手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(ApiError.BAD_PARAM, "手机号格式不正确");
        }
        return phone;
    }

    /**
     * RegisterReq: a new purchaser group (groupName, linkman, area and address) with its main
     * account (loginPhone, loginPWD), its first shop, named and placed as the group, and its pay
     * settings (online payment by every method);
     * operationGroupID is the recommend code.
     */
    private static Object register(Call call) {
        Store store = call.store();
        String phone = phone(call, "loginPhone");
        if (store.find("accounts", "loginPhone", phone) != null) {
            throw new ApiError(ApiError.BAD_PARAM, "该手机号已注册");
        }
        checkCode(store, phone, call.str("checkCode"));
        String password = newPassword(call.str("loginPWD"), call.str("checkLoginPWD"));
        String groupName = call.required("groupName", "公司名称");

        JsonObject group = new JsonObject();
        String groupID = store.newId("");
        group.addProperty("purchaserID", groupID);
        group.addProperty("purchaserName", groupName);
        group.addProperty("groupLogoUrl", "");
        group.addProperty("purchaserLogoUrl", "");
        for (String key : new String[]{"groupProvince", "groupProvinceCode", "groupCity", "groupCityCode",
                "groupDistrict", "groupDistrictCode", "groupAddress", "linkman"}) {
            group.addProperty(key, call.str(key));
        }
        group.addProperty("groupPhone", phone);
        group.addProperty("operationGroupID", call.str("operationGroupID"));
        group.addProperty("isCertified", 0);
        group.addProperty("warehouseSignResult", 0);
        store.insert("groups", group);

        JsonObject shop = new JsonObject();
        shop.addProperty("shopID", store.newId(""));
        shop.addProperty("purchaserID", groupID);
        shop.addProperty("shopName", groupName);
        shop.addProperty("shopCode", "MD" + Json.str(shop, "shopID"));
        shop.addProperty("shopAdmin", call.str("linkman"));
        shop.addProperty("shopPhone", phone);
        for (String key : new String[]{"Province", "ProvinceCode", "City", "CityCode", "District", "DistrictCode", "Address"}) {
            shop.addProperty("shop" + key, call.str("group" + key));
        }
        for (String key : new String[]{"isActive", "isOnline", "shopStatus", "operationMode"}) {
            shop.addProperty(key, 1);
        }
        shop.addProperty("shopManageType", "1");
        shop.addProperty("resourceType", 0);
        shop.addProperty("source", "1");
        shop.addProperty("createTime", System.currentTimeMillis());
        shop.addProperty("warehouseSignResult", 0);
        shop.add("stallsList", new JsonArray());
        store.insert("shops", shop);

        JsonObject settings = new JsonObject();
        settings.addProperty("purchaserID", groupID);
        settings.addProperty("onlinePayment", "1");
        settings.addProperty("cashPayment", "0");
        settings.addProperty("accountPayment", "0");
        JsonArray methods = new JsonArray();
        String[] methodNames = {"微信支付", "支付宝支付", "银联在线支付", "钱包余额支付"};
        for (int i = 0; i < methodNames.length; i++) {
            JsonObject method = new JsonObject();
            method.addProperty("payMethod", String.valueOf(i + 1));
            method.addProperty("payMethodName", methodNames[i]);
            method.addProperty("status", "1");
            methods.add(method);
        }
        settings.add("methods", methods);
        store.insert("paySettings", settings);

        JsonObject account = new JsonObject();
        account.addProperty("purchaserUserID", store.newId(""));
        account.addProperty("purchaserID", groupID);
        account.addProperty("loginPhone", phone);
        account.addProperty("password", password);
        account.addProperty("smsCode", call.str("checkCode"));
        account.addProperty("purchaserUserName", call.str("linkman").isEmpty() ? phone : call.str("linkman"));
        account.addProperty("purchaserUserCode", "");
        account.addProperty("accountType", 1);
        account.addProperty("isOnline", 1);
        account.addProperty("resourceType", 0);
        GroupArea.setRoles(store, account, new JsonArray(), "admin");
        account.addProperty("email", "");
        account.addProperty("employeeImg", "");
        account.addProperty("status", 1);
        account.add("shopIDs", new JsonArray());
        store.insert("accounts", account);
        return null;
    }

    /**
     * FindReq {loginPhone, checkCode, loginPWD, checkLoginPWD}: the account's new password.
     */
    private static Object findPassword(Call call) {
        String phone = phone(call, "loginPhone");
        JsonObject account = call.store().find("accounts", "loginPhone", phone);
        if (account == null) {
            throw new ApiError(ApiError.LOGIN_FAILED, "该手机号未注册");
        }
        checkCode(call.store(), phone, call.str("checkCode"));
        account.addProperty("password", newPassword(call.str("loginPWD"), call.str("checkLoginPWD")));
        return null;
    }

    /**
     * ChangePwdReq {loginPWD (the old one), newLoginPWD, checkLoginPWD, flag}.
     */
    private static Object changePassword(Call call) {
        JsonObject user = call.user();
        if (!call.str("loginPWD").equals(Json.str(user, "password"))) {
            throw new ApiError(ApiError.LOGIN_FAILED, "原密码错误");
        }
        user.addProperty("password", newPassword(call.str("newLoginPWD"), call.str("checkLoginPWD")));
        return null;
    }

    /**
     * CheckIdentifyCodeReq {loginPhone, checkCode}.
     */
    private static Object checkIdentifyCode(Call call) {
        checkCode(call.store(), phone(call, "loginPhone"), call.str("checkCode"));
        return null;
    }

    private static JsonObject ownGroup(Call call, JsonObject user) {
        String groupID = call.str("groupID").isEmpty() ? Json.str(user, "purchaserID") : call.str("groupID");
        if (!groupID.equals(Json.str(user, "purchaserID"))) {
            throw new ApiError(ApiError.BAD_PARAM, "只能操作自己的组织");
        }
        return user;
    }

    /**
     * UnbindMainAccountReq: the group's main account (originLoginPhone, originVeriCode) moves to
     * newLoginPhone (newVeriCode) with the password loginPWD / checkLoginPWD.
     */
    private static Object unbindMainAccount(Call call) {
        Store store = call.store();
        JsonObject user = ownGroup(call, call.user());
        String origin = phone(call, "originLoginPhone");
        JsonObject main = store.find("accounts", "loginPhone", origin);
        if (main == null || Json.integer(main, "accountType", 2) != 1
                || !Json.str(main, "purchaserID").equals(Json.str(user, "purchaserID"))) {
            throw new ApiError(ApiError.BAD_PARAM, "原手机号不是本组织的主账号");
        }
        checkCode(store, origin, call.str("originVeriCode"));
        String phone = phone(call, "newLoginPhone");
        if (store.find("accounts", "loginPhone", phone) != null) {
            throw new ApiError(ApiError.BAD_PARAM, "新手机号已注册");
        }
        checkCode(store, phone, call.str("newVeriCode"));
        main.addProperty("password", newPassword(call.str("loginPWD"), call.str("checkLoginPWD")));
        main.addProperty("loginPhone", phone);
        main.addProperty("smsCode", call.str("newVeriCode"));
        store.bumpVersion();
        return null;
    }

    /**
     * UnbindGroupReq {groupID, originLoginPhone, originVeriCode}: the account leaves its group and
     * stops working (the main account must be handed on first).
     */
    private static Object unbindGroup(Call call) {
        JsonObject user = ownGroup(call, call.user());
        String phone = phone(call, "originLoginPhone");
        if (!phone.equals(Json.str(user, "loginPhone"))) {
            throw new ApiError(ApiError.BAD_PARAM, "手机号与当前账号不一致");
        }
        checkCode(call.store(), phone, call.str("originVeriCode"));
        if (Json.integer(user, "accountType", 2) == 1) {
            throw new ApiError(ApiError.BAD_PARAM, "主账号不能解绑组织，请先更换主账号");
        }
        user.addProperty("purchaserID", "");
        user.addProperty("status", 0);
        return null;
    }

    /**
     * GroupParams {groupID, parameType, parameValue}: the group's parameter of that type is set
     * (added when it has none); 101032 reads it back.
     */
    private static Object setGroupParam(Call call) {
        JsonObject user = ownGroup(call, call.user());
        String groupID = Json.str(user, "purchaserID");
        int type = call.integer("parameType", 0);
        if (type == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "参数类型不能为空");
        }
        JsonObject param = null;
        long maxID = 0;
        for (JsonObject row : call.store().rows("groupParams")) {
            maxID = Math.max(maxID, (long) Json.num(row, "id"));
            if (groupID.equals(Json.str(row, "groupID")) && Json.integer(row, "parameType", 0) == type) {
                param = row;
            }
        }
        if (param == null) {
            param = new JsonObject();
            param.addProperty("id", maxID + 1);
            param.addProperty("groupID", groupID);
            param.addProperty("parameType", type);
            call.store().insert("groupParams", param);
        }
        param.addProperty("parameValue", call.integer("parameValue", 0));
        return null;
    }

    // ---- feedback ----

    private static List<JsonObject> feedbackOf(Call call) {
        String userID = Json.str(call.user(), "purchaserUserID");
        List<JsonObject> rows = call.store().filter("feedback", f -> userID.equals(Json.str(f, "purchaserUserID")));
        rows.sort(Comparator.comparing((JsonObject f) -> Json.str(f, "createTime")).reversed());
        return rows;
    }

    private static JsonObject feedback(Call call, String feedbackID) {
        for (JsonObject row : feedbackOf(call)) {
            if (Json.str(row, "feedbackID").equals(feedbackID)) {
                return row;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "反馈不存在");
    }

    /**
     * Answered when the last entry of the thread is a reply.
     */
    private static boolean answered(JsonObject feedback) {
        List<JsonObject> details = Json.list(feedback, "details");
        return !details.isEmpty() && Json.integer(details.get(details.size() - 1), "type", 0) == 1;
    }

    /**
     * FeedbackListReq {pageNum, pageSize} → FeedbackListResp {list: [{feedbackID, content,
     * isAnswer ("0" 待回复), isAnswerRead ("0" 回复未读)}]}, newest first.
     */
    private static Object listFeedback(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject row : Json.page(feedbackOf(call), call.data())) {
            JsonObject item = new JsonObject();
            item.addProperty("feedbackID", Json.str(row, "feedbackID"));
            item.addProperty("content", Json.str(row, "content"));
            item.addProperty("isAnswer", answered(row) ? "1" : "0");
            item.addProperty("isAnswerRead", Json.integer(row, "unreadAnswer", 0) == 1 ? "0" : "1");
            list.add(item);
        }
        JsonObject resp = new JsonObject();
        resp.add("list", list);
        return resp;
    }

    /**
     * FeedbackDetailReq {feedbackID} → FeedbackDetailResp {details: [{type, content, contentImg,
     * subFeedbackId}], isAnswer (0 未回复)}; the reply counts as read from now on.
     */
    private static Object getFeedbackDetail(Call call) {
        JsonObject row = feedback(call, call.required("feedbackID", "反馈ID"));
        row.addProperty("unreadAnswer", 0);
        JsonArray details = new JsonArray();
        for (JsonObject detail : Json.list(row, "details")) {
            details.add(Json.copyWithout(detail, "createTime", "replier"));
        }
        JsonObject resp = new JsonObject();
        resp.add("details", details);
        resp.addProperty("isAnswer", answered(row) ? 1 : 0);
        return resp;
    }

    /**
     * FeedbackSubmitReq {content, contentImg}: a new thread, or with feedbackID (and parentID, the
     * entry it follows) one more entry of that thread, which then waits for a reply.
     */
    private static Object submitFeedback(Call call) {
        JsonObject user = call.user();
        String content = call.required("content", "反馈内容");
        String now = OrderArea.now();
        JsonObject row;
        if (call.str("feedbackID").isEmpty()) {
            row = new JsonObject();
            row.addProperty("feedbackID", call.store().newId(""));
            row.addProperty("purchaserUserID", Json.str(user, "purchaserUserID"));
            row.addProperty("purchaserID", Json.str(user, "purchaserID"));
            row.addProperty("content", content);
            row.addProperty("createTime", now);
            row.addProperty("unreadAnswer", 0);
            row.add("details", new JsonArray());
            call.store().insert("feedback", row);
        } else {
            row = feedback(call, call.str("feedbackID"));
        }
        JsonArray details = row.getAsJsonArray("details");
        JsonObject detail = new JsonObject();
        detail.addProperty("type", 0);
        detail.addProperty("content", content);
        detail.addProperty("contentImg", call.str("contentImg"));
        detail.addProperty("subFeedbackId", Json.str(row, "feedbackID") + String.format("%02d", details.size() + 1));
        detail.addProperty("createTime", now);
        details.add(detail);
        return null;
    }

    // ---- supplier group association ----

    /**
     * AssociateReq {actionType 1 (check) / 2 (bind), groupID, businessAccount, adminAccount,
     * loginPwd} → AssociateResp {groupID, groupName} of the supplier group linked to the user's
     * group (empty when none). Binding checks the supplier's business account, admin account and
     * password (suppliers.json).
     */
    private static Object associate(Call call) {
        JsonObject group = new Catalog(call.store()).group(Json.str(ownGroup(call, call.user()), "purchaserID"));
        if (group == null) {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        if (call.integer("actionType", 0) == 2) {
            JsonObject supplier = call.store().find("suppliers", "businessAccount", call.required("businessAccount", "集团账号"));
            if (supplier == null || !call.str("adminAccount").equals(Json.str(supplier, "adminAccount"))
                    || !call.str("loginPwd").equals(Json.str(supplier, "adminPassword"))) {
                throw new ApiError(ApiError.LOGIN_FAILED, "集团账号、管理员账号或密码错误");
            }
            group.addProperty("associateGroupID", Json.str(supplier, "supplierID"));
            group.addProperty("associateGroupName", Json.str(supplier, "supplierName"));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("groupID", Json.str(group, "associateGroupID"));
        resp.addProperty("groupName", Json.str(group, "associateGroupName"));
        return resp;
    }
}
