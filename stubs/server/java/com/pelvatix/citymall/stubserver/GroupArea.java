// Stand-in for the mall's own backend (not available): group info, shops, staff and complaints (api/GroupInfoApi, StaffShopApi, ComplainApi).
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Group: 101009 group info (a purchaser group, or a supplier group by its supplierID), 101010
 * update a field / the area / the logo, 101063 submit the certification (isCertified 1 待审核),
 * 101095 a staff member's email.
 * <p>
 * Shops (table "shops"): 102017 list, 102018 detail, 102016 new, 102019 edit; a change shows in the
 * next getCache (101022). Staff are the group's accounts: 101019 list, 101020 detail, 101016 add,
 * 101017 edit, 101018 delete; 104124 roles (table "roles"), 101076 the rights of each role (table
 * "auths", grouped by module).
 * <p>
 * Complaints (table "complaints"; target 2 = to the supplier of an order, 3 = to the platform):
 * 110013 list, 110022 types (table "complaintTypes"), 110014 add or re-open, 110025 continue,
 * 110012 detail of a bill's complaint, 110020 detail, 110021 status and replies, 110016 ask the
 * platform to intervene, 110017 end (3) or withdraw (4), 110015 reply to customer service, 110024
 * history. Status 1 opened, 2 replied, 3 ended, 4 withdrawn, 5 intervention asked, 6 continued;
 * source 1 purchaser, 2 supplier, 3 platform.
 */
final class GroupArea implements Registry.Area {

    /** GroupInfoResp's text members; a missing one is sent as "" (the screens read them unchecked). */
    private static final String[] GROUP_TEXTS = {"businessEntity", "businessNo", "endTime", "entityIDNo", "fax", "frontImg",
            "groupAddress", "groupCity", "groupCityCode", "groupDistrict", "groupDistrictCode", "groupLogoUrl", "groupMail",
            "groupPhone", "groupProvince", "groupProvinceCode", "licencePhotoUrl", "licenseName", "linkman", "startTime"};
    /** What 101010 may change (GroupInfoChangeReq). */
    private static final String[] GROUP_EDITABLE = {"businessEntity", "entityIDNo", "fax", "groupAddress", "groupCity",
            "groupCityCode", "groupDistrict", "groupDistrictCode", "groupLogoUrl", "groupMail", "groupPhone", "groupProvince",
            "groupProvinceCode", "linkman"};
    /** What 101063 keeps of the certification. */
    private static final String[] CERTIFICATION = {"businessEntity", "entityIDNo", "frontImg", "licencePhotoUrl",
            "licenseName", "businessNo", "startTime", "endTime"};
    private static final String[] AREA = {"shopProvince", "shopProvinceCode", "shopCity", "shopCityCode", "shopDistrict",
            "shopDistrictCode"};

    @Override
    public void register(Registry registry) {
        registry.add("101009", GroupArea::getGroupInfo);
        registry.add("101010", GroupArea::updateGroupInfo);
        registry.add("101063", GroupArea::submitCertification);
        registry.add("101095", GroupArea::updatePersonInfo);
        registry.add("102017", GroupArea::listShops);
        registry.add("102018", GroupArea::getShopInfo);
        registry.add("102016", GroupArea::addShop);
        registry.add("102019", GroupArea::updateShop);
        registry.add("101019", GroupArea::listStaff);
        registry.add("101020", GroupArea::getStaffInfo);
        registry.add("101016", GroupArea::addStaff);
        registry.add("101017", GroupArea::updateStaff);
        registry.add("101018", GroupArea::deleteStaff);
        registry.add("104124", GroupArea::listRoles);
        registry.add("101076", GroupArea::listRolePermissions);
        registry.add("110013", GroupArea::listComplaints);
        registry.add("110022", GroupArea::getComplaintTypes);
        registry.add("110014", GroupArea::addComplaint);
        registry.add("110025", GroupArea::continueComplaint);
        registry.add("110012", GroupArea::getBillComplaint);
        registry.add("110020", GroupArea::getComplaintDetail);
        registry.add("110021", GroupArea::getComplaintStatus);
        registry.add("110016", GroupArea::requestIntervention);
        registry.add("110017", GroupArea::closeComplaint);
        registry.add("110015", GroupArea::replyCustomerService);
        registry.add("110024", GroupArea::getComplaintHistory);
    }

    private static String groupOf(Call call) {
        return Json.str(call.user(), "purchaserID");
    }

    // ---- group info ----

    /**
     * GroupInfoReq {groupID} → GroupInfoResp of the purchaser group, or of the supplier group with
     * that supplierID (the after-sales pages show its phone).
     */
    private static Object getGroupInfo(Call call) {
        call.user();
        String groupID = call.required("groupID", "组织ID");
        JsonObject info = new JsonObject();
        JsonObject group = new Catalog(call.store()).group(groupID);
        JsonObject supplier = call.store().find("suppliers", "supplierID", groupID);
        if (group != null) {
            for (String key : GROUP_TEXTS) {
                info.addProperty(key, Json.str(group, key));
            }
            info.addProperty("groupName", Json.str(group, "purchaserName"));
            info.addProperty("supplierShopName", "");
            info.addProperty("isCertified", Json.integer(group, "isCertified", 0));
            JsonArray licenses = group.has("otherLicenses") ? group.getAsJsonArray("otherLicenses").deepCopy() : new JsonArray();
            info.add("otherLicenses", licenses);
        } else if (supplier != null) {
            for (String key : GROUP_TEXTS) {
                info.addProperty(key, "");
            }
            info.addProperty("groupName", Json.str(supplier, "supplierName"));
            info.addProperty("supplierShopName", Json.str(supplier, "supplierShopName"));
            info.addProperty("groupLogoUrl", Json.str(supplier, "logoUrl"));
            info.addProperty("groupPhone", Json.str(supplier, "mobile"));
            info.addProperty("linkman", Json.str(supplier, "linkman"));
            info.addProperty("groupAddress", Json.str(supplier, "address"));
            info.addProperty("isCertified", 2);
            info.add("otherLicenses", new JsonArray());
        } else {
            throw new ApiError(ApiError.NOT_FOUND, "组织不存在");
        }
        return info;
    }

    private static JsonObject ownGroup(Call call) {
        JsonObject group = new Catalog(call.store()).group(groupOf(call));
        if (group == null || (!call.str("groupID").isEmpty() && !call.str("groupID").equals(groupOf(call)))) {
            throw new ApiError(ApiError.BAD_PARAM, "只能修改自己的组织");
        }
        return group;
    }

    /**
     * GroupInfoChangeReq: the members sent (one field, the area, or groupLogoUrl) are kept; the
     * logo also reaches the user of the next getCache.
     */
    private static Object updateGroupInfo(Call call) {
        JsonObject group = ownGroup(call);
        boolean any = false;
        for (String key : GROUP_EDITABLE) {
            if (call.data().has(key) && !call.data().get(key).isJsonNull()) {
                group.addProperty(key, call.str(key));
                any = true;
            }
        }
        if (!any) {
            throw new ApiError(ApiError.BAD_PARAM, "没有要修改的内容");
        }
        if (call.data().has("groupLogoUrl")) {
            group.addProperty("purchaserLogoUrl", call.str("groupLogoUrl"));
            call.store().bumpVersion();
        }
        return null;
    }

    /**
     * GroupInfoResp as the request: the legal person, ID number, images and licences are kept and
     * the group waits for the audit (isCertified 1).
     */
    private static Object submitCertification(Call call) {
        JsonObject group = ownGroup(call);
        if (Json.integer(group, "isCertified", 0) == 2) {
            throw new ApiError(ApiError.BAD_PARAM, "已完成认证");
        }
        call.required("businessEntity", "法人姓名");
        call.required("entityIDNo", "身份证号");
        for (String key : CERTIFICATION) {
            group.addProperty(key, call.str(key));
        }
        JsonArray licenses = new JsonArray();
        for (JsonObject license : call.list("otherLicenses")) {
            licenses.add(license.deepCopy());
        }
        group.add("otherLicenses", licenses);
        group.addProperty("isCertified", 1);
        return null;
    }

    /**
     * PersonInfoChangeReq {employeeID, email}.
     */
    private static Object updatePersonInfo(Call call) {
        JsonObject account = staff(call, call.str("employeeID").isEmpty()
                ? Json.str(call.user(), "purchaserUserID") : call.str("employeeID"));
        account.addProperty("email", call.str("email"));
        return null;
    }

    // ---- shops ----

    private static List<JsonObject> shopsOf(Call call) {
        String purchaserID = groupOf(call);
        return call.store().filter("shops", s -> purchaserID.equals(Json.str(s, "purchaserID")));
    }

    private static JsonObject shop(Call call, String shopID) {
        for (JsonObject shop : shopsOf(call)) {
            if (Json.str(shop, "shopID").equals(shopID)) {
                return shop;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "门店不存在");
    }

    /**
     * ShopReq {pageNum, pageSize, searchParam, actionType, groupID} → the group's shops as
     * ShopResp; the words match the name, code, manager or phone. actionType addCooperation
     * leaves out the shops already in the tie to the supplier groupID.
     */
    private static Object listShops(Call call) {
        String words = call.str("searchParam").trim();
        JsonObject tie = "addCooperation".equals(call.str("actionType"))
                ? SupplierArea.tie(call.store(), groupOf(call), call.required("groupID", "供应商")) : null;
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : shopsOf(call)) {
            if (tie != null && SupplierArea.tieShop(tie, Json.str(shop, "shopID")) != null) {
                continue;
            }
            if (words.isEmpty() || Json.str(shop, "shopName").contains(words) || Json.str(shop, "shopCode").contains(words)
                    || Json.str(shop, "shopAdmin").contains(words) || Json.str(shop, "shopPhone").contains(words)) {
                shops.add(shop);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject shop : Json.page(shops, call.data())) {
            JsonObject resp = new JsonObject();
            for (String key : new String[]{"shopID", "shopCode", "shopName", "shopAdmin", "shopPhone", "shopAddress",
                    "addressGaoDe", "imagePath", "latGaoDe", "lonGaoDe", "purchaserID", "source"}) {
                resp.addProperty(key, Json.str(shop, key));
            }
            resp.addProperty("isActive", Json.integer(shop, "isActive", 1));
            resp.addProperty("shopArea", Json.str(shop, "shopProvince") + Json.str(shop, "shopCity") + Json.str(shop, "shopDistrict"));
            resp.addProperty("linkman", Json.str(shop, "shopAdmin"));
            resp.addProperty("mobile", Json.str(shop, "shopPhone"));
            out.add(resp);
        }
        return out;
    }

    /**
     * ShopReq {shopID} → ShopInfoResp: the shop, its area, stalls and the sub-accounts working there.
     */
    private static Object getShopInfo(Call call) {
        JsonObject shop = shop(call, call.required("shopID", "门店ID"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"shopID", "shopName", "shopAdmin", "shopPhone", "shopAddress", "addressGaoDe",
                "imagePath", "latGaoDe", "lonGaoDe", "shopOpenTime", "shopCity"}) {
            info.addProperty(key, Json.str(shop, key));
        }
        info.addProperty("isActive", Json.integer(shop, "isActive", 1));
        info.addProperty("orgType", Json.integer(shop, "orgType", 0));
        JsonObject area = new JsonObject();
        for (String key : AREA) {
            area.addProperty(key, Json.str(shop, key));
        }
        info.add("shopAreaDto", area);
        JsonArray employees = new JsonArray();
        for (JsonObject account : staffOf(call)) {
            if (Json.strings(account, "shopIDs").contains(Json.str(shop, "shopID"))) {
                employees.add(Json.str(account, "purchaserUserID"));
            }
        }
        info.add("employeeIdList", employees);
        info.add("stallsList", shop.has("stallsList") ? shop.getAsJsonArray("stallsList").deepCopy() : new JsonArray());
        return info;
    }

    /**
     * ShopInfoResp → a new shop of the user's group.
     */
    private static Object addShop(Call call) {
        JsonObject shop = new JsonObject();
        shop.addProperty("shopID", call.store().newId(""));
        shop.addProperty("purchaserID", groupOf(call));
        shop.addProperty("shopCode", "MD" + Json.str(shop, "shopID"));
        shop.addProperty("isOnline", 1);
        shop.addProperty("shopStatus", 1);
        shop.addProperty("operationMode", 1);
        shop.addProperty("shopManageType", "1");
        shop.addProperty("resourceType", 0);
        shop.addProperty("source", "1");
        shop.addProperty("createby", Json.str(call.user(), "purchaserUserName"));
        shop.addProperty("createTime", System.currentTimeMillis());
        shop.addProperty("warehouseSignResult", 0);
        shop.add("stallsList", new JsonArray());
        keepShop(call, shop);
        call.store().insert("shops", shop);
        return null;
    }

    /**
     * ShopInfoResp {shopID, ...} → the shop changed.
     */
    private static Object updateShop(Call call) {
        keepShop(call, shop(call, call.required("shopID", "门店ID")));
        return null;
    }

    /**
     * Copies ShopInfoResp onto the stored shop: texts, area, state, stalls (new ones get an id; two
     * may not share a name) and the sub-accounts working there (employeeIdList).
     */
    private static void keepShop(Call call, JsonObject shop) {
        String name = call.required("shopName", "门店名称");
        if (name.length() > 20) {
            throw new ApiError(ApiError.BAD_PARAM, "门店名称20字以内");
        }
        shop.addProperty("shopName", name);
        shop.addProperty("shopPhone", call.required("shopPhone", "门店电话"));
        shop.addProperty("shopAdmin", call.required("shopAdmin", "负责人"));
        shop.addProperty("shopAddress", call.required("shopAddress", "详细地址"));
        for (String key : new String[]{"addressGaoDe", "latGaoDe", "lonGaoDe", "imagePath", "shopOpenTime"}) {
            if (call.data().has(key)) {
                shop.addProperty(key, call.str(key));
            }
        }
        JsonObject area = Json.obj(call.data(), "shopAreaDto");
        if (area != null) {
            for (String key : AREA) {
                shop.addProperty(key, Json.str(area, key));
            }
        }
        shop.addProperty("isActive", call.integer("isActive", Json.integer(shop, "isActive", 1)));
        shop.addProperty("orgType", call.integer("orgType", Json.integer(shop, "orgType", 0)));
        shop.addProperty("actionTime", System.currentTimeMillis());
        if (call.data().has("stallsList")) {
            JsonArray stalls = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject stall : call.list("stallsList")) {
                if (names.contains(Json.str(stall, "stallsName"))) {
                    throw new ApiError(ApiError.BAD_PARAM, "档口名称已存在");
                }
                names.add(Json.str(stall, "stallsName"));
                JsonObject kept = stall.deepCopy();
                if (Json.str(kept, "stallsID").isEmpty()) {
                    kept.addProperty("stallsID", call.store().newId(""));
                }
                kept.addProperty("shopID", Json.str(shop, "shopID"));
                stalls.add(kept);
            }
            shop.add("stallsList", stalls);
        }
        if (call.data().has("employeeIdList")) {
            List<String> staff = Json.strings(call.data(), "employeeIdList");
            String shopID = Json.str(shop, "shopID");
            for (JsonObject account : staffOf(call)) {
                List<String> shopIDs = Json.strings(account, "shopIDs");
                boolean works = staff.contains(Json.str(account, "purchaserUserID"));
                if (works != shopIDs.contains(shopID)) {
                    if (works) {
                        shopIDs.add(shopID);
                    } else {
                        shopIDs.remove(shopID);
                    }
                    account.add("shopIDs", stringArray(shopIDs));
                }
            }
        }
        call.store().bumpVersion();
    }

    private static JsonArray stringArray(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    // ---- staff and roles ----

    private static List<JsonObject> staffOf(Call call) {
        String purchaserID = groupOf(call);
        return call.store().filter("accounts", a -> purchaserID.equals(Json.str(a, "purchaserID"))
                && Json.integer(a, "status", 1) == 1);
    }

    private static JsonObject staff(Call call, String employeeID) {
        for (JsonObject account : staffOf(call)) {
            if (Json.str(account, "purchaserUserID").equals(employeeID)) {
                return account;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "员工不存在");
    }

    /**
     * The account's roles as RolesBean {roleID, roleName}.
     */
    private static JsonArray rolesOf(Store store, JsonObject account) {
        JsonArray roles = new JsonArray();
        for (String roleID : Json.strings(account, "roleIDs")) {
            JsonObject role = new JsonObject();
            role.addProperty("roleID", roleID);
            role.addProperty("roleName", Json.str(store.find("roles", "id", roleID), "roleName"));
            roles.add(role);
        }
        return roles;
    }

    /**
     * Gives the account the roles of the list (RolesBean {roleID}), or the role of defaultCode when
     * the list is empty: roleIDs, role (the code deciding its rights, 101070) and roleName(s).
     */
    static void setRoles(Store store, JsonObject account, JsonArray roles, String defaultCode) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject wanted : Json.list(roles)) {
            JsonObject role = store.find("roles", "id", Json.str(wanted, "roleID"));
            if (role == null) {
                throw new ApiError(ApiError.BAD_PARAM, "岗位不存在");
            }
            picked.add(role);
        }
        if (picked.isEmpty() && defaultCode != null) {
            picked.add(store.find("roles", "code", defaultCode));
        }
        if (picked.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择岗位");
        }
        JsonArray ids = new JsonArray();
        StringBuilder joined = new StringBuilder();
        for (JsonObject role : picked) {
            ids.add(Json.str(role, "id"));
            joined.append(joined.length() == 0 ? "" : ",").append(Json.str(role, "roleName"));
        }
        account.add("roleIDs", ids);
        account.addProperty("role", Json.str(picked.get(0), "code"));
        account.addProperty("roleName", joined.toString());
        account.addProperty("roleNames", joined.toString());
    }

    /**
     * ShopReq {pageNum, pageSize, searchParam} → the group's staff as StaffResp; the words match
     * the name, phone or code.
     */
    private static Object listStaff(Call call) {
        String words = call.str("searchParam").trim();
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject account : staffOf(call)) {
            if (words.isEmpty() || Json.str(account, "purchaserUserName").contains(words)
                    || Json.str(account, "loginPhone").contains(words) || Json.str(account, "purchaserUserCode").contains(words)) {
                staff.add(account);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject account : Json.page(staff, call.data())) {
            JsonObject resp = new JsonObject();
            resp.addProperty("employeeID", Json.str(account, "purchaserUserID"));
            resp.addProperty("employeeName", Json.str(account, "purchaserUserName"));
            resp.addProperty("employeeCode", Json.str(account, "purchaserUserCode"));
            resp.addProperty("employeeImg", Json.str(account, "employeeImg"));
            resp.addProperty("email", Json.str(account, "email"));
            resp.addProperty("groupID", Json.str(account, "purchaserID"));
            resp.addProperty("loginPhone", Json.str(account, "loginPhone"));
            resp.addProperty("shopAccount", String.valueOf(new Catalog(call.store()).shopsOf(account).size()));
            resp.add("roles", rolesOf(call.store(), account));
            out.add(resp);
        }
        return out;
    }

    /**
     * StaffResp {employeeID} → StaffInfoResp with the shops it works for, as a list and as the JSON
     * text employeeShop; the password is never sent.
     */
    private static Object getStaffInfo(Call call) {
        JsonObject account = staff(call, call.required("employeeID", "员工ID"));
        JsonObject info = new JsonObject();
        info.addProperty("employeeID", Json.str(account, "purchaserUserID"));
        info.addProperty("employeeName", Json.str(account, "purchaserUserName"));
        info.addProperty("employeeCode", Json.str(account, "purchaserUserCode"));
        info.addProperty("employeeImg", Json.str(account, "employeeImg"));
        info.addProperty("email", Json.str(account, "email"));
        info.addProperty("loginPhone", Json.str(account, "loginPhone"));
        info.addProperty("loginPWD", "");
        info.add("roles", rolesOf(call.store(), account));
        JsonArray shops = new JsonArray();
        for (JsonObject shop : new Catalog(call.store()).shopsOf(account)) {
            JsonObject item = new JsonObject();
            item.addProperty("shopID", Json.str(shop, "shopID"));
            item.addProperty("shopName", Json.str(shop, "shopName"));
            shops.add(item);
        }
        info.add("shops", shops);
        info.addProperty("employeeShop", shops.toString());
        return info;
    }

    /**
     * StaffInfoResp → a new sub-account of the group (loginPhone, loginPWD, roles, shops).
     */
    private static Object addStaff(Call call) {
        String phone = call.required("loginPhone", "手机号");
        if (call.store().find("accounts", "loginPhone", phone) != null) {
            throw new ApiError(ApiError.BAD_PARAM, "该手机号已注册");
        }
        JsonObject account = new JsonObject();
        account.addProperty("purchaserUserID", call.store().newId(""));
        account.addProperty("purchaserID", groupOf(call));
        account.addProperty("loginPhone", phone);
        account.addProperty("password", call.required("loginPWD", "登录密码"));
        account.addProperty("smsCode", "");
        account.addProperty("accountType", 2);
        account.addProperty("isOnline", 1);
        account.addProperty("resourceType", 0);
        account.addProperty("status", 1);
        keepStaff(call, account);
        call.store().insert("accounts", account);
        return null;
    }

    /**
     * StaffInfoResp {employeeID, ...} → the account changed; a loginPWD sent sets a new password.
     */
    private static Object updateStaff(Call call) {
        JsonObject account = staff(call, call.required("employeeID", "员工ID"));
        if (!call.str("loginPWD").isEmpty()) {
            account.addProperty("password", call.str("loginPWD"));
        }
        keepStaff(call, account);
        call.store().bumpVersion();
        return null;
    }

    private static void keepStaff(Call call, JsonObject account) {
        account.addProperty("purchaserUserName", call.required("employeeName", "员工姓名"));
        account.addProperty("purchaserUserCode", call.str("employeeCode"));
        account.addProperty("email", call.str("email"));
        if (call.data().has("employeeImg")) {
            account.addProperty("employeeImg", call.str("employeeImg"));
        }
        setRoles(call.store(), account, call.data().has("roles") ? call.data().getAsJsonArray("roles") : new JsonArray(), null);
        List<JsonObject> shops = call.list("shops");
        if (shops.isEmpty() && !call.str("employeeShop").isEmpty()) {
            shops = Json.list(JsonParser.parseString(call.str("employeeShop")));
        }
        List<String> shopIDs = new ArrayList<>();
        for (JsonObject shop : shops) {
            shopIDs.add(Json.str(shop(call, Json.str(shop, "shopID")), "shopID"));
        }
        if (shopIDs.isEmpty() && Json.integer(account, "accountType", 2) != 1) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择负责门店");
        }
        account.add("shopIDs", stringArray(shopIDs));
    }

    /**
     * StaffResp {employeeID}: the sub-account is removed (not the user's own, not the main or group one).
     */
    private static Object deleteStaff(Call call) {
        JsonObject account = staff(call, call.required("employeeID", "员工ID"));
        if (account == call.user()) {
            throw new ApiError(ApiError.BAD_PARAM, "不能删除自己");
        }
        if (Json.integer(account, "accountType", 2) != 2) {
            throw new ApiError(ApiError.BAD_PARAM, "不能删除主账号");
        }
        call.store().remove("accounts", account);
        return null;
    }

    private static JsonObject roleView(JsonObject role, String groupID) {
        JsonObject view = Json.copyWithout(role, "code");
        view.addProperty("groupID", groupID);
        return view;
    }

    /**
     * RoleReq {groupID} → RoleResp {totalSize, records} (the roles every group has).
     */
    private static Object listRoles(Call call) {
        String groupID = groupOf(call);
        JsonArray records = new JsonArray();
        for (JsonObject role : call.store().rows("roles")) {
            records.add(roleView(role, groupID));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", records.size());
        resp.add("records", records);
        return resp;
    }

    /**
     * → [RolePermissionResp {role, auths: [{authName (module), subAuth: [{authName}]}]}], one per role.
     */
    private static Object listRolePermissions(Call call) {
        String groupID = groupOf(call);
        JsonArray out = new JsonArray();
        for (JsonObject role : call.store().rows("roles")) {
            Map<String, JsonObject> modules = new LinkedHashMap<>();
            for (JsonObject auth : call.store().rows("auths")) {
                if (!Json.strings(auth, "roles").contains(Json.str(role, "code"))) {
                    continue;
                }
                JsonObject module = modules.computeIfAbsent(Json.str(auth, "module"), name -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("authName", name);
                    m.add("subAuth", new JsonArray());
                    return m;
                });
                JsonObject sub = new JsonObject();
                sub.addProperty("authName", Json.str(auth, "authName"));
                module.getAsJsonArray("subAuth").add(sub);
            }
            JsonObject item = new JsonObject();
            item.add("role", roleView(role, groupID));
            item.add("auths", Json.array(new ArrayList<>(modules.values())));
            out.add(item);
        }
        return out;
    }

    // ---- complaints ----

    private static JsonObject complaint(Call call, String complaintID) {
        JsonObject complaint = call.store().find("complaints", "id", complaintID);
        if (complaint == null || !groupOf(call).equals(Json.str(complaint, "purchaserID"))) {
            throw new ApiError(ApiError.NOT_FOUND, "投诉不存在");
        }
        return complaint;
    }

    /**
     * A step of the complaint: its status (and who set it) changes and the history gets the entry.
     */
    private static void step(Call call, JsonObject complaint, int status, int source, String reply) {
        complaint.addProperty("status", status);
        complaint.addProperty("statusSource", source);
        complaint.addProperty("statusTime", OrderArea.now());
        JsonObject entry = new JsonObject();
        entry.addProperty("status", status);
        entry.addProperty("source", source);
        entry.addProperty("createBy", Json.str(call.user(), "purchaserUserName"));
        entry.addProperty("createTime", OrderArea.now());
        entry.addProperty("reply", reply);
        for (String key : new String[]{"typeName", "reasonName", "complaintExplain", "imgUrls"}) {
            entry.addProperty(key, Json.str(complaint, key));
        }
        JsonArray history = complaint.has("history") ? complaint.getAsJsonArray("history") : new JsonArray();
        history.add(entry);
        complaint.add("history", history);
    }

    private static String typeText(Store store, String target, String type, String reason, boolean ofReason) {
        String table = "3".equals(target) ? "PlatformComplaintTypeEnum" : "ComplaintTypeEnum";
        for (JsonObject item : Json.list(store.object("complaintTypes"), table)) {
            if (Json.str(item, "key").equals(type)) {
                if (!ofReason) {
                    return Json.str(item, "value");
                }
                for (JsonObject child : Json.list(item, "children")) {
                    if (Json.str(child, "key").equals(reason)) {
                        return Json.str(child, "value");
                    }
                }
            }
        }
        throw new ApiError(ApiError.BAD_PARAM, ofReason ? "投诉原因不存在" : "投诉类型不存在");
    }

    /**
     * Type, reason, explanation, images and products of an AddComplainReq onto the complaint; each
     * product as sent, with the productID of the order line its detailID names.
     */
    private static void keepComplaintText(Call call, JsonObject complaint) {
        String target = Json.str(complaint, "target");
        String type = call.required("type", "投诉类型");
        String reason = call.required("reason", "投诉原因");
        complaint.addProperty("typeName", typeText(call.store(), target, type, reason, false));
        complaint.addProperty("reasonName", typeText(call.store(), target, type, reason, true));
        complaint.addProperty("type", call.integer("type", 0));
        complaint.addProperty("reason", call.integer("reason", 0));
        complaint.addProperty("complaintExplain", call.required("complaintExplain", "投诉说明"));
        complaint.addProperty("imgUrls", call.str("imgUrls").replaceAll("^,+|,+$", ""));
        List<JsonObject> products = call.list("products");
        JsonObject order = call.store().find("orders", "subBillID", Json.str(complaint, "subBillID"));
        List<JsonObject> lines = Json.list(order, "details");
        for (JsonObject product : products) {
            for (int i = 0; i < lines.size(); i++) {
                if (OrderArea.detailID(order, i).equals(Json.str(product, "detailID"))) {
                    product.addProperty("productID", Json.str(lines.get(i), "productID"));
                }
            }
        }
        complaint.addProperty("products", products.isEmpty() ? "" : Json.array(products).toString());
    }

    /**
     * AddComplainReq: actionType 1 a new complaint (target 2 on the order billID = sub-bill number,
     * to its supplier; target 3 to the platform), actionType 2 re-opens the withdrawn complaint
     * complaintID → AddComplainResp {id}.
     */
    private static Object addComplaint(Call call) {
        JsonObject user = call.user();
        JsonObject complaint;
        if (call.integer("actionType", 1) == 2) {
            complaint = complaint(call, call.required("complaintID", "投诉ID"));
            if (Json.integer(complaint, "status", 0) != 4) {
                throw new ApiError(ApiError.BAD_PARAM, "投诉未撤销，不能重新投诉");
            }
        } else {
            int target = call.integer("target", 0);
            if (target != 2 && target != 3) {
                throw new ApiError(ApiError.BAD_PARAM, "投诉对象不正确");
            }
            complaint = new JsonObject();
            complaint.addProperty("id", call.store().newId(""));
            complaint.addProperty("target", target);
            complaint.addProperty("purchaserID", groupOf(call));
            complaint.addProperty("purchaserName", Json.str(new Catalog(call.store()).group(groupOf(call)), "purchaserName"));
            complaint.addProperty("purchaserShopID", call.str("purchaserShopID"));
            complaint.addProperty("purchaserShopName", call.str("purchaserShopName"));
            complaint.addProperty("purchaserContact", Json.str(user, "loginPhone"));
            complaint.addProperty("userID", Json.str(user, "purchaserUserID"));
            complaint.addProperty("createBy", Json.str(user, "purchaserUserName"));
            complaint.addProperty("createTime", OrderArea.now());
            complaint.addProperty("source", 1);
            complaint.addProperty("sourceClient", call.integer("sourceClient", 2));
            complaint.addProperty("operationIntervention", 0);
            complaint.add("replies", new JsonArray());
            if (target == 2) {
                String billNo = call.required("billID", "订单号");
                JsonObject order = call.store().find("orders", "subBillNo", billNo);
                if (order == null || !groupOf(call).equals(Json.str(order, "purchaserID"))) {
                    throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
                }
                JsonObject supplier = new Catalog(call.store()).supplierByShop(Json.str(order, "supplyShopID"));
                complaint.addProperty("billID", billNo);
                complaint.addProperty("subBillID", Json.str(order, "subBillID"));
                complaint.addProperty("supplyID", Json.str(supplier, "supplierID"));
                complaint.addProperty("supplyName", Json.str(supplier, "supplierName"));
                complaint.addProperty("supplyShopID", Json.str(order, "supplyShopID"));
                complaint.addProperty("supplyShopName", Json.str(order, "supplyShopName"));
                complaint.addProperty("supplyContact", Json.str(supplier, "mobile"));
                complaint.addProperty("groupLogoUrl", Json.str(supplier, "logoUrl"));
            }
            call.store().insert("complaints", complaint);
        }
        keepComplaintText(call, complaint);
        step(call, complaint, 1, 1, "");
        JsonObject resp = new JsonObject();
        resp.addProperty("id", Json.str(complaint, "id"));
        return resp;
    }

    /**
     * AddComplainReq {complaintID, type, reason, ...}: the purchaser complains on after the
     * supplier's reply (status 6).
     */
    private static Object continueComplaint(Call call) {
        JsonObject complaint = complaint(call, call.required("complaintID", "投诉ID"));
        if (Json.integer(complaint, "status", 0) != 2) {
            throw new ApiError(ApiError.BAD_PARAM, "供应商回复后才能继续投诉");
        }
        keepComplaintText(call, complaint);
        step(call, complaint, 6, 1, "");
        return null;
    }

    private static JsonObject detailView(JsonObject complaint) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "billID", "subBillID", "complaintExplain", "imgUrls", "products", "purchaserContact",
                "reasonName", "supplyContact", "supplyID", "typeName"}) {
            view.addProperty(key, Json.str(complaint, key));
        }
        for (String key : new String[]{"operationIntervention", "reason", "status", "target", "type"}) {
            view.addProperty(key, Json.integer(complaint, key, 0));
        }
        return view;
    }

    /**
     * {billID (sub-bill number), complaintID} → ComplainDetailResp of that complaint, or else of
     * the newest complaint on the bill to its supplier.
     */
    private static Object getBillComplaint(Call call) {
        if (!call.str("complaintID").isEmpty()) {
            return detailView(complaint(call, call.str("complaintID")));
        }
        String billNo = call.required("billID", "订单号");
        String purchaserID = groupOf(call);
        List<JsonObject> found = call.store().filter("complaints", c -> purchaserID.equals(Json.str(c, "purchaserID"))
                && billNo.equals(Json.str(c, "billID")) && Json.integer(c, "target", 0) == 2);
        if (found.isEmpty()) {
            throw new ApiError(ApiError.NOT_FOUND, "该订单没有投诉");
        }
        found.sort(Comparator.comparing((JsonObject c) -> Json.str(c, "createTime")).reversed());
        return detailView(found.get(0));
    }

    /**
     * PlatformComplainDetailReq {complaintID} → ComplainDetailResp.
     */
    private static Object getComplaintDetail(Call call) {
        return detailView(complaint(call, call.required("complaintID", "投诉ID")));
    }

    /**
     * PlatformComplainDetailReq {complaintID} → PlatformComplainStatusResp {status, source (who set
     * it), createTime (when), replyList [{source, reply, createBy, createTIme}]}.
     */
    private static Object getComplaintStatus(Call call) {
        JsonObject complaint = complaint(call, call.required("complaintID", "投诉ID"));
        JsonObject resp = new JsonObject();
        resp.addProperty("status", Json.integer(complaint, "status", 1));
        resp.addProperty("source", Json.integer(complaint, "statusSource", 1));
        resp.addProperty("createTime", Json.str(complaint, "statusTime").isEmpty()
                ? Json.str(complaint, "createTime") : Json.str(complaint, "statusTime"));
        JsonArray replies = new JsonArray();
        List<JsonObject> kept = Json.list(complaint, "replies");
        for (int i = kept.size() - 1; i >= 0; i--) {
            replies.add(kept.get(i).deepCopy());
        }
        resp.add("replyList", replies);
        return resp;
    }

    private static void checkOpen(JsonObject complaint) {
        int status = Json.integer(complaint, "status", 0);
        if (status == 3 || status == 4) {
            throw new ApiError(ApiError.BAD_PARAM, "投诉已结束");
        }
    }

    /**
     * PlatformInterventionReq {complaintID, source}: status 5, operationIntervention 1.
     */
    private static Object requestIntervention(Call call) {
        JsonObject complaint = complaint(call, call.required("complaintID", "投诉ID"));
        checkOpen(complaint);
        if (Json.integer(complaint, "target", 0) != 2) {
            throw new ApiError(ApiError.BAD_PARAM, "平台投诉无需申请介入");
        }
        if (Json.integer(complaint, "operationIntervention", 0) == 1) {
            throw new ApiError(ApiError.BAD_PARAM, "已申请平台介入");
        }
        complaint.addProperty("operationIntervention", 1);
        step(call, complaint, 5, call.integer("source", 1), "");
        return null;
    }

    /**
     * CancelComplainReq {complaintID, source, status}: 3 ends the complaint, 4 withdraws it.
     */
    private static Object closeComplaint(Call call) {
        JsonObject complaint = complaint(call, call.required("complaintID", "投诉ID"));
        checkOpen(complaint);
        int status = call.integer("status", 0);
        if (status != 3 && status != 4) {
            throw new ApiError(ApiError.BAD_PARAM, "不支持的投诉操作");
        }
        step(call, complaint, status, call.integer("source", 1), "");
        return null;
    }

    /**
     * ReplyCustomerServiceReq {complaintID, reply, source}: the reply is kept; status 2 by source.
     */
    private static Object replyCustomerService(Call call) {
        JsonObject complaint = complaint(call, call.required("complaintID", "投诉ID"));
        checkOpen(complaint);
        String text = call.required("reply", "回复内容");
        int source = call.integer("source", 1);
        JsonObject reply = new JsonObject();
        reply.addProperty("source", source);
        reply.addProperty("reply", text);
        reply.addProperty("createBy", Json.str(call.user(), "purchaserUserName"));
        reply.addProperty("createTIme", OrderArea.now());
        complaint.getAsJsonArray("replies").add(reply);
        step(call, complaint, 2, source, text);
        return null;
    }

    /**
     * ComplainHistoryReq {complaintID} → ComplainHistoryResp {list}, newest first.
     */
    private static Object getComplaintHistory(Call call) {
        JsonObject complaint = complaint(call, call.required("complaintID", "投诉ID"));
        List<JsonObject> history = Json.list(complaint, "history");
        JsonArray list = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject entry = history.get(i).deepCopy();
            for (String key : new String[]{"billID", "purchaserName", "supplyName", "groupLogoUrl"}) {
                entry.addProperty(key, Json.str(complaint, key));
            }
            list.add(entry);
        }
        JsonObject resp = new JsonObject();
        resp.add("list", list);
        return resp;
    }

    /**
     * PlatformComplainListReq {target, billID, purchaserShopID, pageNum, pageSize} → {totalSize,
     * list: [ItemBean]} of the group's complaints, newest first; billID matches the sub-bill id or
     * number.
     */
    private static Object listComplaints(Call call) {
        String purchaserID = groupOf(call);
        int target = call.integer("target", 0);
        String bill = call.str("billID");
        String shopID = call.str("purchaserShopID");
        List<JsonObject> found = call.store().filter("complaints", c -> purchaserID.equals(Json.str(c, "purchaserID"))
                && (target == 0 || Json.integer(c, "target", 0) == target)
                && (bill.isEmpty() || bill.equals(Json.str(c, "billID")) || bill.equals(Json.str(c, "subBillID")))
                && (shopID.isEmpty() || shopID.equals(Json.str(c, "purchaserShopID"))));
        found.sort(Comparator.comparing((JsonObject c) -> Json.str(c, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject complaint : Json.page(found, call.data())) {
            JsonObject item = Json.copyWithout(complaint, "history", "replies", "statusSource", "statusTime", "subBillID");
            String products = Json.str(complaint, "products");
            JsonElement parsed = products.isEmpty() ? new JsonArray() : JsonParser.parseString(products);
            item.add("listProduct", parsed);
            list.add(item);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalSize", found.size());
        resp.add("list", list);
        return resp;
    }

    /**
     * ComplainTypeListReq {name: ComplaintTypeEnum | PlatformComplaintTypeEnum} → [{key, value,
     * children: [{key, value}]}].
     */
    private static Object getComplaintTypes(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject item : Json.list(call.store().object("complaintTypes"), call.required("name", "类型名"))) {
            out.add(item.deepCopy());
        }
        return out;
    }
}
