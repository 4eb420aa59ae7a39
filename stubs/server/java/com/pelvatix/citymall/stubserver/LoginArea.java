// Stand-in for the mall's own backend (not available): start-up and login calls (api/LoginApi, AccountApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 101014 login, 105004 loginByCode (WeChat), 101022 getCache, 101032 getGroupParameters,
 * 101070 getAuthList, 101015 logout, 101205 submitLoginExtra (unbind the third-party account),
 * 101004 getIdentifyCode.
 */
final class LoginArea implements Registry.Area {

    /** BindPresenter.CODE_NEED_CHECK: the login needs an SMS code (the app opens LoginCheckDialog). */
    static final String NEED_CHECK_CODE = "00120113010";

    @Override
    public void register(Registry registry) {
        registry.add("101014", LoginArea::login);
        registry.add("105004", LoginArea::loginByCode);
        registry.add("101022", LoginArea::getCache);
        registry.add("101032", LoginArea::getGroupParameters);
        registry.add("101070", LoginArea::getAuthList);
        registry.add("101015", LoginArea::logout);
        registry.add("101205", LoginArea::submitLoginExtra);
        registry.add("101004", LoginArea::getIdentifyCode);
    }

    /**
     * {loginPhone, loginPWD, checkCode, deviceId[, unionId]}: the password, or without one the SMS
     * code, must match the account; a check code sent along must match too. Neither sent: the
     * answer NEED_CHECK_CODE asks for the SMS code. A unionId entry (BindActivity) binds that
     * WeChat account to this one.
     */
    private static Object login(Call call) {
        Catalog catalog = new Catalog(call.store());
        String phone = call.required("loginPhone", "手机号");
        String password = call.str("loginPWD");
        String checkCode = call.str("checkCode");
        JsonObject account = catalog.accountByPhone(phone);
        if (account == null) {
            throw new ApiError(ApiError.LOGIN_FAILED, "该手机号未注册");
        }
        if (password.isEmpty() && checkCode.isEmpty()) {
            throw new ApiError(NEED_CHECK_CODE, "请输入短信验证码");
        }
        if (!password.isEmpty() && !password.equals(Json.str(account, "password"))) {
            throw new ApiError(ApiError.LOGIN_FAILED, "账号或密码错误");
        }
        if (!checkCode.isEmpty() && !checkCode.equals(Json.str(account, "smsCode"))) {
            throw new ApiError(ApiError.LOGIN_FAILED, "验证码错误");
        }
        checkActive(account);
        String unionId = call.str("unionId");
        if (!unionId.isEmpty()) {
            account.addProperty("unionId", unionId);
        }
        return loginResp(call.store(), account);
    }

    /**
     * {code, authorizerAppId, loginType, userType, deviceId}: the WeChat code stands for the
     * WeChat account "wx-" + code. Bound to an account: logged in (bindType 1); else only the
     * unionId comes back (bindType 0) and the app opens the bind page.
     */
    private static Object loginByCode(Call call) {
        String unionId = "wx-" + call.required("code", "授权码");
        JsonObject account = call.store().find("accounts", "unionId", unionId);
        if (account == null) {
            JsonObject resp = new JsonObject();
            resp.addProperty("bindType", 0);
            resp.addProperty("unionId", unionId);
            return resp;
        }
        checkActive(account);
        return loginResp(call.store(), account);
    }

    private static void checkActive(JsonObject account) {
        if (Json.integer(account, "status", 1) != 1) {
            throw new ApiError(ApiError.ACCOUNT_DISABLED, "该账号已停用，请联系管理员");
        }
    }

    /**
     * LoginResp: accessToken, bindType, unionId and the UserBean as purchaserUserVo. The user
     * carries no version, so the getCache that follows always sends the full data.
     */
    private static JsonObject loginResp(Store store, JsonObject account) {
        JsonObject resp = new JsonObject();
        resp.addProperty("accessToken", store.issueToken(account));
        resp.addProperty("bindType", 1);
        resp.addProperty("unionId", Json.str(account, "unionId"));
        resp.add("purchaserUserVo", userInfo(new Catalog(store), account));
        return resp;
    }

    /**
     * The UserBean of the account. The main account stands for the group and holds no post, so it
     * carries no roleName (AccountManagerActivity then offers it the change of the main phone
     * instead of leaving the group).
     */
    private static JsonObject userInfo(Catalog catalog, JsonObject account) {
        JsonObject vo = catalog.userVo(account);
        if (Json.integer(account, "accountType", 2) == 1) {
            vo.addProperty("roleName", "");
        }
        return vo;
    }

    /**
     * CacheReq {token, version}. Without a token (a guest) only the categories come back. An
     * unknown token or a stopped account answers isInvalid 1. A version equal to the server's
     * answers code 00120113009 (nothing changed); otherwise CacheResp with version, userInfo,
     * purchaserShop (with their stalls) and productCategory.
     */
    private static Object getCache(Call call) {
        Store store = call.store();
        Catalog catalog = new Catalog(store);
        String token = call.str("token").isEmpty() ? call.token() : call.str("token");
        JsonObject resp = new JsonObject();
        resp.add("productCategory", catalog.categoryLevels());
        if (token.isEmpty()) {
            resp.addProperty("isInvalid", 0);
            return resp;
        }
        JsonObject account = store.accountByToken(token);
        if (account == null || Json.integer(account, "status", 1) != 1) {
            resp.addProperty("isInvalid", 1);
            return resp;
        }
        if (String.valueOf(store.version()).equals(call.str("version"))) {
            throw new ApiError(ApiError.CACHE_UNCHANGED, "缓存数据没有变化");
        }
        resp.addProperty("isInvalid", 0);
        resp.addProperty("version", store.version());
        resp.add("userInfo", userInfo(catalog, account));
        JsonArray shops = new JsonArray();
        for (JsonObject shop : catalog.shopsOf(account)) {
            shops.add(shop.deepCopy());
        }
        resp.add("purchaserShop", shops);
        return resp;
    }

    /**
     * GroupParameReq {groupID, parameTypes "1,5,16,24", flag}: the GroupParams rows of that group
     * (the user's own group when groupID is empty) whose parameType is listed; all when none is.
     */
    private static Object getGroupParameters(Call call) {
        String groupID = call.str("groupID");
        if (groupID.isEmpty()) {
            groupID = Json.str(call.user(), "purchaserID");
        }
        List<String> types = Json.strings(call.data(), "parameTypes");
        JsonArray out = new JsonArray();
        for (JsonObject row : call.store().rows("groupParams")) {
            if (groupID.equals(Json.str(row, "groupID"))
                    && (types.isEmpty() || types.contains(Json.str(row, "parameType")))) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    /**
     * AuthList {list: [AuthResp {id, authCode, authName}]}: the rights of the user's role.
     */
    private static Object getAuthList(Call call) {
        String role = Json.str(call.user(), "role");
        JsonArray list = new JsonArray();
        for (JsonObject auth : call.store().rows("auths")) {
            if (Json.strings(auth, "roles").contains(role)) {
                list.add(Json.copyWithout(auth, "roles"));
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("list", list);
        return resp;
    }

    /**
     * LogoutReq {accessToken}: that token (or the header's) stops working.
     */
    private static Object logout(Call call) {
        call.store().dropToken(call.str("accessToken").isEmpty() ? call.token() : call.str("accessToken"));
        return null;
    }

    /**
     * {thirdType, userID}: ThirdAccountBean.unBind — the user's WeChat account is unbound.
     */
    private static Object submitLoginExtra(Call call) {
        JsonObject user = call.user();
        String userID = call.str("userID");
        if (!userID.isEmpty() && !userID.equals(Json.str(user, "purchaserUserID"))) {
            throw new ApiError(ApiError.BAD_PARAM, "只能解绑自己的第三方账号");
        }
        call.required("thirdType", "第三方账号类型");
        user.remove("unionId");
        return null;
    }

    /**
     * GetIdentifyCodeReq {flag, loginPhone}: nothing is sent by SMS here; the code is the one the
     * account holds (accounts.json smsCode).
     */
    private static Object getIdentifyCode(Call call) {
        String phone = call.required("loginPhone", "手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(ApiError.BAD_PARAM, "手机号格式不正确");
        }
        return null;
    }
}
