/*
 * Wraps the greenDAO session from DaoSessionManager in static helpers that read, save and wipe
 * locally cached data: the logged-in user, saved login accounts, group parameters, auth codes,
 * stalls, product categories and purchase shops. Every call fetches the session afresh, so
 * DaoSessionManager.setApplication must have run before any method here is used. The logged-in
 * user is also kept in a static field. getCurrentUser fills it lazily, saveUser overwrites it and
 * clearAll resets it, and these three synchronize on the class so the field and the user table
 * change together.
 */
package com.pelvatix.citymall.cache;

import com.pelvatix.citymall.bean.greendao.AuthResp;
import com.pelvatix.citymall.bean.greendao.AuthRespDao;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.GroupParamsDao;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.greendao.UserBeanDao;
import com.pelvatix.citymall.bean.login.AccountBean;
import com.pelvatix.citymall.bean.login.AccountBeanDao;
import com.pelvatix.citymall.common.UserSession;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class CacheStore {

    /**
     * Wipes per-user data. Saved accounts and product categories are not deleted here, so the
     * account list survives across logins. Nulling the cached user makes the next getCurrentUser
     * query the now empty table and return null.
     */
    public static synchronized void clearAll() {
        DaoSessionManager.getSession().getUserBeanDao().deleteAll();

        deleteGroupParams();
        deletePurchaseShops();
        deleteAuths();
        deleteStalls();

        currentUser = null;
    }

    /**
     * greenDAO's unique() throws if more than one row carries the code, so codes are expected to
     * be distinct.
     */
    public static boolean hasAuthCode(String code) {
        AuthResp auth = DaoSessionManager.getSession().getAuthRespDao().queryBuilder()
                .where(AuthRespDao.Properties.AuthCode.eq(code))
                .unique();

        return auth != null;
    }

    public static void deleteAccount(String account) {
        DaoSessionManager.getSession().getAccountBeanDao().deleteByKey(account);
    }

    public static void deleteStalls() {
        DaoSessionManager.getSession().getStallsBeanDao().deleteAll();
    }

    public static void deleteAuths() {
        DaoSessionManager.getSession().getAuthRespDao().deleteAll();
    }

    public static void deleteGroupParams() {
        DaoSessionManager.getSession().getGroupParamsDao().deleteAll();
    }

    public static void deleteProductCategories() {
        DaoSessionManager.getSession().getProductCategoryDao().deleteAll();
    }

    public static void deletePurchaseShops() {
        DaoSessionManager.getSession().getPurchaseShopDao().deleteAll();
    }

    /**
     * Returns the single row for this parameter type, or null when there is none; unique() throws
     * if the type has duplicate rows.
     */
    public static GroupParams getGroupParam(int type) {
        GroupParamsDao dao = DaoSessionManager.getSession().getGroupParamsDao();
        GroupParams params = dao.queryBuilder()
                .where(GroupParamsDao.Properties.ParameType.eq(type))
                .unique();
        if (params != null) {
            return params;
        }

        return null;
    }

    /**
     * Same lookup as getGroupParam, fixed to type 1.
     */
    public static GroupParams getPrimaryGroupParams() {
        GroupParamsDao dao = DaoSessionManager.getSession().getGroupParamsDao();
        GroupParams params = dao.queryBuilder()
                .where(GroupParamsDao.Properties.ParameType.eq(1))
                .unique();
        return params;
    }

    /**
     * Cached user row whose token matches the current access token; it is null until first loaded
     * and again after clearAll.
     */
    private static UserBean currentUser;

    public static synchronized UserBean getCurrentUser() {
        // A null result is not remembered, so each call re-queries until a matching user row
        // exists.
        if (currentUser == null) {
            currentUser = DaoSessionManager.getSession().getUserBeanDao().queryBuilder()
                    .where(UserBeanDao.Properties.Token.eq(UserSession.getAccessToken()))
                    .unique();
        }
        return currentUser;
    }

    /**
     * Newest first by Time; saveAccount uses the size of this list for its cap.
     */
    public static List<AccountBean> getAccounts() {
        return DaoSessionManager.getSession().getAccountBeanDao().queryBuilder()
                .orderDesc(AccountBeanDao.Properties.Time)
                .list();
    }

    public static List<ProductCategory> queryProductCategories(WhereCondition cond, WhereCondition...
            condMore) {
        return DaoSessionManager.getSession().getProductCategoryDao().queryBuilder()
                .where(cond, condMore)
                .list();
    }

    /**
     * Keeps at most ten saved accounts: with ten stored, the row with the smallest Time is removed
     * before the insert. Example: ten rows plus a new account leaves ten. Re-saving an account
     * that is already stored still evicts the oldest row first, so the table can drop to nine.
     */
    public static void saveAccount(AccountBean b) {
        List<AccountBean> beans = getAccounts();
        // Only an exact count of ten triggers eviction, and each save removes at most one row.
        if (beans.size() == 10) {
            beans = DaoSessionManager.getSession().getAccountBeanDao().queryBuilder()
                    .orderAsc(AccountBeanDao.Properties.Time)
                    .list();
            AccountBean del = beans.get(0);
            deleteAccount(del.getAccount());
        }

        DaoSessionManager.getSession().getAccountBeanDao().insertOrReplaceInTx(b);
    }

    public static void saveStalls(List<StallsBean> list) {
        DaoSessionManager.getSession().getStallsBeanDao().insertOrReplaceInTx(list);
    }

    public static void saveAuths(List<AuthResp> list) {
        DaoSessionManager.getSession().getAuthRespDao().insertOrReplaceInTx(list);
    }

    /**
     * Updates the value in place when a row for the type exists; otherwise inserts a new row
     * tagged with the current purchaser ID.
     */
    public static void saveGroupParam(int type, int value) {
        GroupParamsDao dao = DaoSessionManager.getSession().getGroupParamsDao();
        GroupParams params = dao.queryBuilder()
                .where(GroupParamsDao.Properties.ParameType.eq(type))
                .unique();
        if (params != null) {
            params.setParameValue(value);
            dao.update(params);
        } else {
            GroupParams c = new GroupParams();
            c.setGroupID(UserSession.getPurchaserId());
            c.setParameType(type);
            c.setParameValue(value);
            dao.insertOrReplaceInTx(c);
        }
    }

    public static void saveGroupParams(List<GroupParams> list) {
        DaoSessionManager.getSession().getGroupParamsDao().insertOrReplaceInTx(list);
    }

    public static void saveProductCategories(List<ProductCategory> list) {
        DaoSessionManager.getSession().getProductCategoryDao().insertOrReplaceInTx(list);
    }

    public static void savePurchaseShops(List<PurchaseShop> list) {
        DaoSessionManager.getSession().getPurchaseShopDao().insertOrReplaceInTx(list);
    }

    /**
     * The cache is set before the write, so readers see this object even if the insert then fails;
     * any row with the same key is replaced.
     */
    public static synchronized void saveUser(UserBean user) {
        currentUser = user;
        DaoSessionManager.getSession().getUserBeanDao().insertOrReplace(user);
    }
}
