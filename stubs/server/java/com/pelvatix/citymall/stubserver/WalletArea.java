// Stand-in for the mall's own backend (not available): the wallet and the group's pay settings (api/WalletApi, PaymentApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Wallet (table "wallets", one row per purchaser group, shared with CheckoutArea's pay desk):
 * 101130 / 101062 the wallet as WalletInfo, 101120 its stored-value cards, 101506 a card
 * supplier's phone, 103166 a card's deals, 103075 the wallet details, 103142 an export (wallet
 * details or invoices) sent to the user's e-mail, 101058 withdraw, 103076 recharge (a pay order
 * whose cashier page can't take the payment: it stays unpaid), 101123 a card password reset.
 * <p>
 * Opening a wallet: 101127 creates the settle unit, 101128 takes the authentication (then 审核中;
 * the audit is not made here), with 101057 areas, 101059 banks and 101131 the ID card OCR, which
 * reads nothing here: the user types the fields.
 * <p>
 * Pay settings of the group (table "paySettings"): 101038 the pay types, 101088 the online pay
 * methods, 101039 one pay type on or off, 101090 the chosen online pay methods.
 */
final class WalletArea implements Registry.Area {

    /** 未绑定邮箱: the app asks for one and exports again */
    static final String NO_EMAIL = "00120112037";
    /** 当前没有可导出的数据 */
    static final String NO_DATA = "00120112038";

    @Override
    public void register(Registry registry) {
        registry.add("101130", WalletArea::getWallet);
        registry.add("101062", WalletArea::getWallet);
        registry.add("101120", WalletArea::listCards);
        registry.add("101506", WalletArea::getSupplyPhone);
        registry.add("103166", WalletArea::listCardDeals);
        registry.add("103075", WalletArea::listDetails);
        registry.add("103142", WalletArea::exportToEmail);
        registry.add("101058", WalletArea::withdraw);
        registry.add("103076", WalletArea::recharge);
        registry.add("101123", WalletArea::resetCardPassword);
        registry.add("101127", WalletArea::createSettleUnit);
        registry.add("101128", WalletArea::submitAuth);
        registry.add("101057", WalletArea::listAreas);
        registry.add("101059", WalletArea::listBanks);
        registry.add("101131", WalletArea::readIdCard);
        registry.add("101038", WalletArea::getPayTypes);
        registry.add("101088", WalletArea::listPayMethods);
        registry.add("101039", WalletArea::setPayType);
        registry.add("101090", WalletArea::setPayMethods);
    }

    private static String groupOf(Call call) {
        return Json.str(call.user(), "purchaserID");
    }

    private static JsonObject walletOrNull(Call call) {
        return call.store().find("wallets", "purchaserID", groupOf(call));
    }

    /**
     * The group's opened wallet whose settle unit the request names.
     */
    private static JsonObject openedWallet(Call call) {
        JsonObject wallet = walletOrNull(call);
        if (wallet == null || Json.integer(wallet, "openPayStatus", 0) != 1) {
            throw new ApiError(ApiError.BAD_PARAM, "钱包未开通");
        }
        String settleUnitID = call.str("settleUnitID");
        if (!settleUnitID.isEmpty() && !settleUnitID.equals(Json.str(wallet, "settleUnitID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "结算单元不存在");
        }
        return wallet;
    }

    private static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static double parseAmount(Call call, String key) {
        double value = call.num(key);
        if (value <= 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请输入正确的金额");
        }
        return Json.round(value);
    }

    // ---- the wallet ----

    /**
     * {groupID, groupType} → WalletInfo of the user's group: {} before a settle unit is made;
     * balance is the whole (available + frozen), availableBalance what can be paid or withdrawn.
     */
    private static Object getWallet(Call call) {
        JsonObject wallet = walletOrNull(call);
        if (wallet == null) {
            return null;
        }
        JsonObject info = Json.copyWithout(wallet, "status", "payPassword", "smsCode", "cards", "details", "balance");
        double available = Json.num(wallet, "balance");
        info.addProperty("groupID", Json.str(wallet, "purchaserID"));
        info.add("availableBalance", Json.money(available));
        info.add("frozenAmount", Json.money(Json.num(wallet, "frozenAmount")));
        info.add("balance", Json.money(available + Json.num(wallet, "frozenAmount")));
        return info;
    }

    /**
     * {groupID, groupName, groupType}: the group's settle unit, made once (openPayStatus 0 until
     * the authentication is submitted).
     */
    private static Object createSettleUnit(Call call) {
        JsonObject wallet = walletOrNull(call);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("purchaserID", groupOf(call));
            wallet.addProperty("status", "0");
            wallet.add("balance", Json.money(0));
            wallet.addProperty("payPassword", "");
            wallet.add("cards", new JsonArray());
            wallet.add("details", new JsonArray());
            call.store().insert("wallets", wallet);
        }
        if (Json.str(wallet, "settleUnitID").isEmpty()) {
            wallet.addProperty("settleUnitID", call.store().newId(""));
            wallet.addProperty("settleUnitName", call.required("groupName", "结算单元名称"));
            wallet.addProperty("openPayStatus", 0);
            wallet.add("frozenAmount", Json.money(0));
        }
        return null;
    }

    /**
     * WalletInfo: the authentication of the group's settle unit is kept and waits for the audit
     * (openPayStatus 2, auditLimitDate three days on). The members the server keeps stay as
     * they are.
     */
    private static Object submitAuth(Call call) {
        JsonObject wallet = walletOrNull(call);
        if (wallet == null || !call.str("settleUnitID").equals(Json.str(wallet, "settleUnitID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "结算单元不存在");
        }
        int openPayStatus = Json.integer(wallet, "openPayStatus", 0);
        if (openPayStatus == 1 || openPayStatus == 2) {
            throw new ApiError(ApiError.BAD_PARAM, openPayStatus == 1 ? "钱包已开通" : "认证信息审核中，请勿重复提交");
        }
        int unitType = call.integer("unitType", 0);
        if (unitType != 1 && unitType != 2) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择商户类型");
        }
        call.required("companyName", "企业名称");
        call.required("lpName", "法人姓名");
        call.required("lpIDCardNo", "法人证件号码");
        call.required("operatorMobile", "联系人手机号");
        call.required("bankAccount", "结算账号");
        call.required("bankName", "开户银行");
        JsonObject form = Json.copyWithout(call.data(), "purchaserID", "status", "payPassword", "smsCode", "cards",
                "details", "balance", "availableBalance", "frozenAmount", "openPayStatus", "settleUnitID", "groupID",
                "auditLimitDate", "spMerchantNo", "outUserID", "syncBankStatus", "normalStageStatus", "userType");
        for (String key : form.keySet()) {
            wallet.add(key, form.get(key));
        }
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DAY_OF_MONTH, 3);
        wallet.addProperty("openPayStatus", 2);
        wallet.addProperty("auditLimitDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(limit.getTime()));
        return null;
    }

    /**
     * AreaListReq {areaParentId, areaType} → [AreaBean {areaID, areaName}].
     */
    private static Object listAreas(Call call) {
        String parent = call.required("areaParentId", "上级地区");
        int type = call.integer("areaType", 0);
        JsonArray out = new JsonArray();
        for (JsonObject area : call.store().rows("areas")) {
            if (parent.equals(Json.str(area, "areaParentId")) && type == Json.integer(area, "areaType", 0)) {
                out.add(Json.copyWithout(area, "areaParentId", "areaType"));
            }
        }
        return out;
    }

    /**
     * BankListReq {pageNo, pageSize} → one page of [BankListBean {bankNo, bankName}].
     */
    private static Object listBanks(Call call) {
        JsonObject paging = new JsonObject();
        paging.addProperty("pageNum", call.integer("pageNo", 1));
        paging.addProperty("pageSize", call.integer("pageSize", 20));
        return Json.array(Json.page(call.store().rows("banks"), paging));
    }

    /**
     * {lpCardType (side 1 front, 2 back), imageUrl} → OcrImageResp. No ID card can be read here:
     * the side comes back with no fields ("{}"), and the user types them.
     */
    private static Object readIdCard(Call call) {
        call.required("imageUrl", "证件照片");
        JsonObject resp = new JsonObject();
        resp.addProperty("2".equals(call.str("lpCardType")) ? "imgLPIDCardBack" : "imgLPIDCardFront", "{}");
        return resp;
    }

    // ---- cards ----

    private static JsonObject supplier(Call call, String supplierID) {
        JsonObject supplier = call.store().find("suppliers", "supplierID", supplierID);
        if (supplier == null) {
            throw new ApiError(ApiError.NOT_FOUND, "供应商不存在");
        }
        return supplier;
    }

    /**
     * {flag, cardStatus "1,2", pageNo, pageSize, purchaserID} → WalletCardListResp {total,
     * records} of the group's cards in those states; cashBalance is the balance less its gift part.
     */
    private static Object listCards(Call call) {
        JsonObject wallet = walletOrNull(call);
        List<String> states = Json.strings(call.data(), "cardStatus");
        JsonObject group = call.store().find("groups", "purchaserID", groupOf(call));
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : Json.list(wallet, "cards")) {
            if (!states.isEmpty() && !states.contains(Json.str(card, "cardStatus"))) {
                continue;
            }
            JsonObject supplier = supplier(call, Json.str(card, "groupID"));
            double balance = Json.num(card, "balance");
            double gift = Math.min(balance, Json.num(card, "giftBalance"));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Json.str(card, "cardID"));
            bean.addProperty("cardNo", Json.str(card, "cardNo"));
            bean.addProperty("cardStatus", Json.integer(card, "cardStatus", 1));
            bean.addProperty("cardType", 1);
            bean.add("balance", Json.money(balance));
            bean.add("giftBalance", Json.money(gift));
            bean.add("cashBalance", Json.money(balance - gift));
            bean.addProperty("frozenAmount", "0.00");
            bean.addProperty("groupID", Json.str(card, "groupID"));
            bean.addProperty("groupName", Json.str(supplier, "supplierName"));
            bean.addProperty("groupImgUrl", Json.str(supplier, "logoUrl"));
            bean.addProperty("openCardTime", OrderArea.serverTime(Json.str(card, "openCardTime")));
            bean.addProperty("purchaserID", groupOf(call));
            bean.addProperty("purchaserName", Json.str(group, "purchaserName"));
            bean.addProperty("purchaserImgUrl", Json.str(group, "groupLogoUrl"));
            cards.add(bean);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("pageNum", call.integer("pageNo", 1));
        paging.addProperty("pageSize", call.integer("pageSize", 20));
        JsonObject resp = new JsonObject();
        resp.addProperty("total", cards.size());
        resp.add("records", Json.array(Json.page(cards, paging)));
        return resp;
    }

    /**
     * {actionCode, groupID} → SupplyPhoneResp {groupID, groupPhone} of the supplier group.
     */
    private static Object getSupplyPhone(Call call) {
        JsonObject supplier = supplier(call, call.required("groupID", "供应商"));
        JsonObject resp = new JsonObject();
        resp.addProperty("groupID", Json.str(supplier, "supplierID"));
        resp.addProperty("groupPhone", Json.str(supplier, "mobile"));
        return resp;
    }

    private static JsonObject card(Call call, String key, String value) {
        for (JsonObject card : Json.list(walletOrNull(call), "cards")) {
            if (value.equals(Json.str(card, key))) {
                return card;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "储值卡不存在");
    }

    /**
     * {cardNo, startDate, endDate (yyyy-MM-dd, both days in; open when empty), shopID, tradeType,
     * pageNo, pageSize} → WalletCardDealListResp {records} of the card, newest first.
     */
    private static Object listCardDeals(Call call) {
        JsonObject card = card(call, "cardNo", call.required("cardNo", "卡号"));
        String from = call.str("startDate").replace("-", "");
        String to = call.str("endDate").replace("-", "");
        String shopID = call.str("shopID");
        String tradeType = call.str("tradeType");
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject deal : Json.list(card, "deals")) {
            String time = OrderArea.serverTime(Json.str(deal, "tradeTime"));
            if ((from.isEmpty() || time.substring(0, 8).compareTo(from) >= 0)
                    && (to.isEmpty() || time.substring(0, 8).compareTo(to) <= 0)
                    && (shopID.isEmpty() || shopID.equals(Json.str(deal, "shopID")))
                    && (tradeType.isEmpty() || tradeType.equals(Json.str(deal, "tradeType")))) {
                JsonObject bean = Json.copyWithout(deal, "shopID");
                JsonObject shop = call.store().find("shops", "shopID", Json.str(deal, "shopID"));
                bean.addProperty("tradeTime", time);
                bean.addProperty("tradeTypeName", new String[]{"", "消费", "充值", "退款"}[Json.integer(deal, "tradeType", 0)]);
                bean.addProperty("shopName", Json.str(shop, "shopName"));
                deals.add(bean);
            }
        }
        deals.sort(Comparator.comparing((JsonObject d) -> Json.str(d, "tradeTime")).reversed());
        JsonObject paging = new JsonObject();
        paging.addProperty("pageNum", call.integer("pageNo", 1));
        paging.addProperty("pageSize", call.integer("pageSize", 20));
        JsonObject resp = new JsonObject();
        resp.add("records", Json.array(Json.page(deals, paging)));
        return resp;
    }

    /**
     * {flag, code, id, loginPhone, password, checkPassword}: flag 1 checks the SMS code sent to the
     * user's phone, flag 2 (with the code again) sets the 6-digit payment password the cards are
     * paid with.
     */
    private static Object resetCardPassword(Call call) {
        JsonObject wallet = walletOrNull(call);
        card(call, "cardID", call.required("id", "储值卡"));
        if (!call.str("loginPhone").equals(Json.str(call.user(), "loginPhone"))
                || !call.str("code").equals(Json.str(wallet, "smsCode"))) {
            throw new ApiError(ApiError.BAD_PARAM, "验证码错误");
        }
        if ("2".equals(call.str("flag"))) {
            String password = call.str("password");
            if (!password.matches("\\d{6}")) {
                throw new ApiError(ApiError.BAD_PARAM, "支付密码须为6位数字");
            }
            if (!password.equals(call.str("checkPassword"))) {
                throw new ApiError(ApiError.BAD_PARAM, "两次密码输入不一致");
            }
            wallet.addProperty("payPassword", password);
        }
        return null;
    }

    // ---- balance: details, withdraw, recharge ----

    /**
     * The wallet's records with beginTime <= day < endTime (yyyy-MM-dd), newest first; accountTime
     * as the list shows it (yyyy-MM-dd HH:mm:ss).
     */
    private static List<JsonObject> details(JsonObject wallet, String beginTime, String endTime) {
        String from = beginTime.replace("-", "");
        String to = endTime.replace("-", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : Json.list(wallet, "details")) {
            String time = Json.str(record, "accountTime");
            if ((from.isEmpty() || time.substring(0, 8).compareTo(from) >= 0)
                    && (to.isEmpty() || time.substring(0, 8).compareTo(to) < 0)) {
                JsonObject shown = record.deepCopy();
                shown.addProperty("accountTime", time.replaceFirst("^(\\d{4})(\\d{2})(\\d{2})(\\d{2})(\\d{2})(\\d{2})$", "$1-$2-$3 $4:$5:$6"));
                out.add(shown);
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "accountTime")).reversed());
        return out;
    }

    /**
     * DetailsListReq {beginTime, endTime, pageNo, pageSize, settleUnitID} → DetailsListResp
     * {pageNo, records}.
     */
    private static Object listDetails(Call call) {
        JsonObject wallet = openedWallet(call);
        JsonObject paging = new JsonObject();
        paging.addProperty("pageNum", call.integer("pageNo", 1));
        paging.addProperty("pageSize", call.integer("pageSize", 20));
        JsonObject resp = new JsonObject();
        resp.addProperty("pageNo", call.integer("pageNo", 1));
        resp.add("records", Json.array(Json.page(details(wallet, call.str("beginTime"), call.str("endTime")), paging)));
        return resp;
    }

    /**
     * DetailsExportReq {typeCode fnancialDetail | invoice, email, isBindEmail, params} →
     * DetailsExportResp {email}. With isBindEmail 1 the e-mail given becomes the user's; otherwise
     * the user's own is used, NO_EMAIL when there is none. NO_DATA when nothing falls in the filter.
     */
    private static Object exportToEmail(Call call) {
        JsonObject user = call.user();
        JsonObject params = Json.obj(call.data(), "params");
        int count;
        switch (call.str("typeCode")) {
            case "fnancialDetail": {
                JsonObject filter = Json.obj(params, "fnancialDetail");
                JsonObject wallet = openedWallet(call);
                count = details(wallet, Json.str(filter, "beginTime"), Json.str(filter, "endTime")).size();
                break;
            }
            case "invoice": {
                int status = Json.integer(Json.obj(params, "invoice"), "invoiceStatus", 0);
                count = call.store().filter("invoices", i -> groupOf(call).equals(Json.str(i, "purchaserID"))
                        && (status == 0 || Json.integer(i, "invoiceStatus", 0) == status)).size();
                break;
            }
            default:
                throw new ApiError(ApiError.BAD_PARAM, "不支持的导出类型");
        }
        String email = call.str("email");
        if (call.integer("isBindEmail", 0) == 1) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(ApiError.BAD_PARAM, "邮箱格式不正确");
            }
            user.addProperty("email", email);
        }
        email = Json.str(user, "email");
        if (email.isEmpty()) {
            throw new ApiError(NO_EMAIL, "未绑定邮箱");
        }
        if (count == 0) {
            throw new ApiError(NO_DATA, "当前没有可导出的数据");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("email", email);
        return resp;
    }

    /**
     * WithdrawReq {groupID, settleUnitID, transAmount} → WithdrawResp: the amount leaves the
     * available balance for the settlement account at once and shows in the details.
     */
    private static Object withdraw(Call call) {
        JsonObject wallet = openedWallet(call);
        double amount = parseAmount(call, "transAmount");
        double available = Json.num(wallet, "balance");
        if (amount > available) {
            throw new ApiError(ApiError.BAD_PARAM, "提现金额不能大于可提现金额");
        }
        wallet.add("balance", Json.money(available - amount));
        String no = call.store().newId("");
        String account = Json.str(wallet, "bankAccount").replace(" ", "");
        JsonObject record = new JsonObject();
        record.addProperty("accountTime", OrderArea.now());
        record.addProperty("transNo", "LS" + no);
        record.addProperty("payOrderNo", "TX" + no);
        record.addProperty("businessNo", "TX" + no);
        record.addProperty("transTypeDesc", "提现");
        record.addProperty("delta", "-" + amount(amount));
        record.addProperty("transAfterBalance", amount(available - amount + Json.num(wallet, "frozenAmount")));
        record.addProperty("shopName", "");
        record.addProperty("purchaserName", Json.str(call.user(), "purchaserUserName"));
        record.addProperty("remark", "提现至" + Json.str(wallet, "bankName")
                + "(" + account.substring(Math.max(0, account.length() - 4)) + ")");
        wallet.getAsJsonArray("details").add(record);
        JsonObject resp = new JsonObject();
        resp.addProperty("payOrderKey", "TX" + no);
        resp.addProperty("returnCode", "SUCCESS");
        resp.addProperty("settleUnitID", Json.str(wallet, "settleUnitID"));
        resp.addProperty("status", "SUCCESS");
        return resp;
    }

    /**
     * RechargeReq {groupID, groupName, redirectUrl, settleUnitID, terminalIp, transAmount} →
     * RechargeResp {preRechargeInfo}: a form (id rechargeSubmit) to the cashier page of a new pay
     * order. No payment can be made there, so the pay order stays unpaid and the balance as it is.
     */
    private static Object recharge(Call call) {
        JsonObject wallet = openedWallet(call);
        double amount = parseAmount(call, "transAmount");
        JsonObject pay = new JsonObject();
        pay.addProperty("payOrderNo", call.store().newId(""));
        pay.addProperty("purchaserID", groupOf(call));
        pay.add("subBillIDs", new JsonArray());
        pay.addProperty("payType", "recharge");
        pay.addProperty("settleUnitID", Json.str(wallet, "settleUnitID"));
        pay.add("totalAmount", Json.money(amount));
        pay.addProperty("status", "ING");
        pay.addProperty("createTime", OrderArea.now());
        call.store().insert("payOrders", pay);
        JsonObject resp = new JsonObject();
        resp.addProperty("preRechargeInfo", "<form id=\"rechargeSubmit\" method=\"get\" action=\""
                + call.store().baseUrl() + "/cashier/" + Json.str(pay, "payOrderNo") + "\"></form>");
        return resp;
    }

    // ---- pay settings of the group ----

    private static JsonObject paySettings(Call call) {
        return paySettings(call.store(), groupOf(call));
    }

    static JsonObject paySettings(Store store, String purchaserID) {
        JsonObject settings = store.find("paySettings", "purchaserID", purchaserID);
        if (settings == null) {
            throw new ApiError(ApiError.NOT_FOUND, "集团支付设置不存在");
        }
        return settings;
    }

    /**
     * {supplyID, groupType} → SettlementBean {onlinePayment, cashPayment, accountPayment,
     * payTermType, payTerm}: groupType 0 those the purchaser group supplyID offers its shops,
     * 1 those the 代仓 company supplyID set (its settlementWay: 1 货到付款, 2 账期支付, 3 线上支付).
     */
    private static Object getPayTypes(Call call) {
        String supplyID = call.required("supplyID", "组织ID");
        if ("1".equals(call.str("groupType"))) {
            JsonObject company = call.store().find("warehouses", "groupID", supplyID);
            if (company == null) {
                throw new ApiError(ApiError.NOT_FOUND, "代仓公司不存在");
            }
            List<String> ways = Json.strings(company, "settlementWay");
            JsonObject bean = new JsonObject();
            bean.addProperty("cashPayment", ways.contains("1") ? "1" : "0");
            bean.addProperty("accountPayment", ways.contains("2") ? "1" : "0");
            bean.addProperty("onlinePayment", ways.contains("3") ? "1" : "0");
            bean.addProperty("payTermType", Json.str(company, "payTermType"));
            bean.addProperty("payTerm", Json.integer(company, "payTerm", 0));
            return bean;
        }
        return Json.copyWithout(paySettings(call.store(), supplyID), "purchaserID", "methods");
    }

    /**
     * {} → PayResp {records} of PayManageBean {payMethod, payMethodName, status}.
     */
    private static Object listPayMethods(Call call) {
        JsonObject resp = new JsonObject();
        resp.add("records", paySettings(call).get("methods").deepCopy());
        return resp;
    }

    private static String payTypeKey(String payType) {
        switch (payType) {
            case "1":
                return "onlinePayment";
            case "2":
                return "accountPayment";
            case "3":
                return "cashPayment";
            default:
                throw new ApiError(ApiError.BAD_PARAM, "支付类型不正确");
        }
    }

    /**
     * {actionType, groupType, payType (1 online, 2 account period, 3 cash on delivery), status
     * "1" | "0", supplierID}: that pay type on or off.
     */
    private static Object setPayType(Call call) {
        String status = call.str("status");
        if (!"1".equals(status) && !"0".equals(status)) {
            throw new ApiError(ApiError.BAD_PARAM, "状态不正确");
        }
        paySettings(call).addProperty(payTypeKey(call.str("payType")), status);
        return null;
    }

    /**
     * {groupType, payMethod "1,2", payType, supplyID}: the online pay methods chosen (at least
     * one), and online payment on.
     */
    private static Object setPayMethods(Call call) {
        JsonObject settings = paySettings(call);
        List<String> chosen = Json.strings(call.data(), "payMethod");
        if (chosen.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请至少选择一种支付方式");
        }
        String key = payTypeKey(call.str("payType"));
        for (JsonObject method : Json.list(settings, "methods")) {
            method.addProperty("status", chosen.contains(Json.str(method, "payMethod")) ? "1" : "0");
        }
        settings.addProperty(key, "1");
        return null;
    }
}
