/*
 * Holds a user's account fields (token, names, role data, shop and stall ids) and, as a greenDAO
 * entity, loads related records lazily through a DaoSession. __setDaoSession must be called before
 * an unresolved relation getter or delete, refresh or update, or these throw DaoException. The
 * three to-many lists are each queried by purchaserID on first access and cached until their reset
 * method clears them. The two to-one links, shop and stallsBean, are loaded by shopID and
 * stallsID. They are loaded again when no key was resolved yet or the current key is a different
 * reference from the last one, and their setters keep object, id and resolved key in step.
 */
package com.pelvatix.citymall.bean.greendao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class UserBean {
    /**
     * A plain long, so an unset ID is 0 rather than null.
     */
    private long ID;
    private   String token;
    private   String purchaserUserName;//用户名
    private   int accountType;//账户类型 1:主账号；2:子账号
    private   String purchaserUserCode;
    private   int isOnline;
    private   boolean experience;
    private   String purchaserName;
    private   String groupLogoUrl;
    private   String purchaserID;
    private   String purchaserUserID;
    private   String roleName;
    private   String loginPhone;
    private   int resourceType;
    private   String stallsID;
    private   long version;
    private   String purchaserLogoUrl;
    private   String roleNames;
    private   String email;
    private   String employeeImg;
    /**
     * authList, groupParams and purchaseShops stay null until their getter queries them or a
     * setter fills them; a null value is what triggers the query.
     */
    private  List<AuthResp> authList;
    private  List<GroupParams> groupParams;
    private   List<String> roleCode;
    private  List<PurchaseShop> purchaseShops;
    /**
     * stallsBean and shop cache the related rows for stallsID and shopID; each cache only counts
     * as current while its __resolvedKey field holds that same id.
     */
    private  StallsBean stallsBean;
    private  PurchaseShop shop;
    private   String shopID;


    public UserBean() {
    }
    /**
     * Sets the scalar fields and roleCode but no relation cache and no DAO session, so relation
     * getters on a bean built this way throw until __setDaoSession is called.
     */
    public UserBean(long ID, String token, String purchaserUserName, int accountType, String purchaserUserCode, int isOnline, boolean experience, String purchaserName, String groupLogoUrl, String purchaserID, String purchaserUserID, String roleName, String loginPhone, int resourceType, long version, String purchaserLogoUrl, String roleNames, String email,String employeeImg, List<String> roleCode, String shopID,String stallsID) {
        this.ID = ID;
        this.token = token;
        this.purchaserUserName = purchaserUserName;
        this.accountType = accountType;
        this.purchaserUserCode = purchaserUserCode;
        this.isOnline = isOnline;
        this.experience = experience;
        this.purchaserName = purchaserName;
        this.groupLogoUrl = groupLogoUrl;
        this.purchaserID = purchaserID;
        this.purchaserUserID = purchaserUserID;
        this.roleName = roleName;
        this.loginPhone = loginPhone;
        this.resourceType = resourceType;
        this.version = version;
        this.purchaserLogoUrl = purchaserLogoUrl;
        this.roleNames = roleNames;
        this.email = email;
        this.employeeImg = employeeImg;
        this.roleCode = roleCode;
        this.shopID = shopID;
        this.stallsID = stallsID;
    }

    public String getEmployeeImg() {
        return employeeImg;
    }

    public void setEmployeeImg(String employeeImg) {
        this.employeeImg = employeeImg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public String getPurchaserLogoUrl() {
        return purchaserLogoUrl;
    }

    public void setPurchaserLogoUrl(String purchaserLogoUrl) {
        this.purchaserLogoUrl = purchaserLogoUrl;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getStallsID() {
        return stallsID;
    }

    public void setStallsID(String stallsID) {
        this.stallsID = stallsID;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public String getRoleName() {
        return roleName;
    }


    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPurchaserUserID() {
        return purchaserUserID;
    }

    public void setPurchaserUserID(String purchaserUserID) {
        this.purchaserUserID = purchaserUserID;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public String getGroupLogoUrl() {
        return groupLogoUrl;
    }

    public void setGroupLogoUrl(String groupLogoUrl) {
        this.groupLogoUrl = groupLogoUrl;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public boolean getExperience() {
        return experience;
    }
    public void setExperience(boolean experience) {
        this.experience = experience;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getPurchaserUserCode() {
        return purchaserUserCode;
    }

    public void setPurchaserUserCode(String purchaserUserCode) {
        this.purchaserUserCode = purchaserUserCode;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getPurchaserUserName() {
        return purchaserUserName;
    }

    public void setPurchaserUserName(String purchaserUserName) {
        this.purchaserUserName = purchaserUserName;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(List<String> roleCode) {
        this.roleCode = roleCode;
    }

    public String getShopID() {
        return shopID;
    }

    public void setAuthList(List<AuthResp> authList) {
        this.authList = authList;
    }

    public void setGroupParams(List<GroupParams> groupParams) {
        this.groupParams = groupParams;
    }

    public void setPurchaseShops(List<PurchaseShop> purchaseShops) {
        this.purchaseShops = purchaseShops;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
    /**
     * Transient so that serialization skips them; both are set only by __setDaoSession.
     */
    private transient UserBeanDao myDao;
    private transient DaoSession daoSession;
	/**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AuthResp> getAuthList() {
        // A null list triggers the query; an empty list returned by the query is cached and not
        // queried again.
        if (authList == null) {
            // Copied to a local so that a concurrent __setDaoSession(null) between the check and
            // the use cannot lead to a null dereference.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AuthRespDao targetDao = daoSession.getAuthRespDao();
            // Looks up AuthResp rows whose foreign key equals this user's purchaserID, not ID.
            List<AuthResp> authListNew = targetDao._queryUserBean_AuthList(purchaserID);
            // The query runs outside the lock; the second null check means that when two threads
            // race, the first list stored wins and both callers return it.
            synchronized (this) {
                if(authList == null) {
                    authList = authListNew;
                }
            }
        }
        return authList;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAuthList() {
        // Clears only the in-memory cache, so the next getAuthList queries again; the database is
        // not touched.
        authList = null;
    }
    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<GroupParams> getGroupParams() {
        if (groupParams == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GroupParamsDao targetDao = daoSession.getGroupParamsDao();
            // Same lazy pattern as getAuthList, keyed by purchaserID.
            List<GroupParams> groupParamsNew = targetDao
                    ._queryUserBean_GroupParams(purchaserID);
            synchronized (this) {
                if(groupParams == null) {
                    groupParams = groupParamsNew;
                }
            }
        }
        return groupParams;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGroupParams() {
        groupParams = null;
    }
    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PurchaseShop> getPurchaseShops() {
        if (purchaseShops == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PurchaseShopDao targetDao = daoSession.getPurchaseShopDao();
            // Same lazy pattern, with PurchaseShopDao queried by purchaserID.
            List<PurchaseShop> purchaseShopsNew = targetDao
                    ._queryUserBean_PurchaseShops(purchaserID);
            synchronized (this) {
                if(purchaseShops == null) {
                    purchaseShops = purchaseShopsNew;
                }
            }
        }
        return purchaseShops;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPurchaseShops() {
        purchaseShops = null;
    }
    /** To-one relationship, resolved on first access. */
    public PurchaseShop getShop() {
        // The key is read into a local so that the load and the recorded resolved key use the same
        // value even if shopID changes in between.
        String __key = this.shopID;
        // Loads when nothing is resolved yet or when shopID is a different String reference from
        // the last resolved one; a null shopID leaves the resolved key null, so each call queries
        // again.
        if (shop__resolvedKey == null || shop__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PurchaseShopDao targetDao = daoSession.getPurchaseShopDao();
            // load fetches the PurchaseShop row by primary key; a missing row yields null, and
            // that null is cached too.
            PurchaseShop shopNew = targetDao.load(__key);
            synchronized (this) {
                // Object and key are written together under the lock, so another thread does not
                // see a shop paired with a different key.
                shop = shopNew;
                shop__resolvedKey = __key;
            }
        }
        return shop;
    }
    /** called by internal mechanisms, do not call yourself. */
    public void setShop(PurchaseShop shop) {
        synchronized (this) {
            this.shop = shop;
            // Setting the object also rewrites shopID from it, so the foreign key follows the
            // object; passing null clears both and the next getShop queries again.
            shopID = shop == null ? null : shop.getShopID();
            shop__resolvedKey = shopID;
        }
    }
    /** To-one relationship, resolved on first access. */
    public StallsBean getStallsBean() {
        // Same scheme as getShop, keyed by stallsID and loaded through StallsBeanDao: after the
        // stall for id "A" is resolved, a later setStallsID with another string makes the next
        // call load again.
        String __key = this.stallsID;
        if (stallsBean__resolvedKey == null || stallsBean__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StallsBeanDao targetDao = daoSession.getStallsBeanDao();
            StallsBean stallsBeanNew = targetDao.load(__key);
            synchronized (this) {
                stallsBean = stallsBeanNew;
                stallsBean__resolvedKey = __key;
            }
        }
        return stallsBean;
    }
    /** called by internal mechanisms, do not call yourself. */
    public void setStallsBean(StallsBean stallsBean) {
        synchronized (this) {
            this.stallsBean = stallsBean;
            // Keeps stallsID equal to the assigned bean's key, so the stall id stored with this
            // user follows the bean.
            stallsID = stallsBean == null ? null : stallsBean.getStallsID();
            stallsBean__resolvedKey = stallsID;
        }
    }
    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, so delete, refresh and
        // update all depend on that call first.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this user's stored columns from the database by its key, overwriting the values
        // held in memory.
        myDao.refresh(this);
    }
    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
	/** Used for active entity operations. */
    private transient String shop__resolvedKey;
    /** Used for active entity operations. */
    private transient String stallsBean__resolvedKey;
    /** Used to resolve relations */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also sets myDao to null, detaching the bean so that unresolved relation
        // lookups and delete, refresh and update throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserBeanDao() : null;
    }

}
