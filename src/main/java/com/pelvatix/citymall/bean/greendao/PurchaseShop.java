/*
 * Holds one store record as a greenDAO entity: many plain fields copied in by the long constructor
 * or set one by one, plus a to-many list of StallsBean rows. Once __setDaoSession attaches a
 * session, delete, refresh and update forward to PurchaseShopDao. getStallsList loads the stalls
 * through StallsBeanDao, using shopID as the match key, and caches the result until
 * resetStallsList clears it. A detached entity throws DaoException from delete, refresh and
 * update, and from getStallsList when the list is not yet cached. The setters store whatever value
 * they are given, with no checks.
 */
package com.pelvatix.citymall.bean.greendao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 采购片区门店信息
 */
public class PurchaseShop {

    /**
     * The fields do not enforce these values; isActive is a plain int, and setIsActive stores any
     * value as given.
     */
    public final static int ACTIVE_USABLE = 1;

    public final static int ACTIVE_DISABLED = 0;

    /**
     * getStallsList passes this to StallsBeanDao as the query argument, so changing it after the
     * stalls are cached does not refresh them until resetStallsList is called.
     */
    private String shopID;
    private long actionTime;
    private String addressGaoDe;
    private String imagePath;
    private String description;
    private String extParentID;
    private String shopName;
    private String shopOpenTime;
    private int isOnline;
    private int isActive;
    private String shopAddress;
    private int orgType;
    private String createby;
    private int operationMode;
    private int shopStatus;
    private String purchaserID;
    private String latGaoDe;
    private String shopAdmin;
    private String shopCityCode;
    private int action;
    private String shopPhone;
    private String shopProvinceCode;
    private String shopCode;
    private String shopCity;
    private String actionBy;
    private String extLevel;
    private String extGroupID;
    private long createTime;
    private String lonGaoDe;
    private String shopDistrict;
    private String shopDistrictCode;
    private String shopManageType;
    private String shopProvince;
    private String extShopID;
    private int resourceType;
    /**
     * Read by both isSelect and getSelect, which return the same value.
     */
    private boolean select;
    /**
     * Null means not loaded yet. The long constructor does not set it, so getStallsList fills it
     * on first access unless setStallsList has already supplied a list.
     */
    private List<StallsBean> stallsList;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PurchaseShopDao myDao;

    /**
     * Copies every stored field but leaves stallsList, daoSession and myDao null, so an entity
     * built this way starts detached with its stalls not loaded.
     */
    public PurchaseShop(String shopID, long actionTime, String addressGaoDe,
            String imagePath, String description, String extParentID,
            String shopName, String shopOpenTime, int isOnline, int isActive,
            String shopAddress, int orgType, String createby, int operationMode,
            int shopStatus, String purchaserID, String latGaoDe,
            String shopAdmin, String shopCityCode, int action, String shopPhone,
            String shopProvinceCode, String shopCode, String shopCity,
            String actionBy, String extLevel, String extGroupID, long createTime,
            String lonGaoDe, String shopDistrict, String shopDistrictCode,
            String shopManageType, String shopProvince, String extShopID,
            int resourceType, boolean select) {
        this.shopID = shopID;
        this.actionTime = actionTime;
        this.addressGaoDe = addressGaoDe;
        this.imagePath = imagePath;
        this.description = description;
        this.extParentID = extParentID;
        this.shopName = shopName;
        this.shopOpenTime = shopOpenTime;
        this.isOnline = isOnline;
        this.isActive = isActive;
        this.shopAddress = shopAddress;
        this.orgType = orgType;
        this.createby = createby;
        this.operationMode = operationMode;
        this.shopStatus = shopStatus;
        this.purchaserID = purchaserID;
        this.latGaoDe = latGaoDe;
        this.shopAdmin = shopAdmin;
        this.shopCityCode = shopCityCode;
        this.action = action;
        this.shopPhone = shopPhone;
        this.shopProvinceCode = shopProvinceCode;
        this.shopCode = shopCode;
        this.shopCity = shopCity;
        this.actionBy = actionBy;
        this.extLevel = extLevel;
        this.extGroupID = extGroupID;
        this.createTime = createTime;
        this.lonGaoDe = lonGaoDe;
        this.shopDistrict = shopDistrict;
        this.shopDistrictCode = shopDistrictCode;
        this.shopManageType = shopManageType;
        this.shopProvince = shopProvince;
        this.extShopID = extShopID;
        this.resourceType = resourceType;
        this.select = select;
    }

    public PurchaseShop() {
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopId) {
        this.shopID = shopId;
    }

    public long getActionTime() {
        return actionTime;
    }

    public void setActionTime(long action_time) {
        this.actionTime = action_time;
    }

    public String getAddressGaoDe() {
        return addressGaoDe;
    }

    public void setAddressGaoDe(String addressGaoDe) {
        this.addressGaoDe = addressGaoDe;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String image_path) {
        this.imagePath = image_path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtParentID() {
        return extParentID;
    }

    public void setExtParentID(String ext_parent_id) {
        this.extParentID = ext_parent_id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shop_name) {
        this.shopName = shop_name;
    }

    public String getShopOpenTime() {
        return shopOpenTime;
    }

    public void setShopOpenTime(String shop_open_time) {
        this.shopOpenTime = shop_open_time;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int is_online) {
        this.isOnline = is_online;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int is_active) {
        this.isActive = is_active;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shop_address) {
        this.shopAddress = shop_address;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(int operation_mode) {
        this.operationMode = operation_mode;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public String getLatGaoDe() {
        return latGaoDe;
    }

    public void setLatGaoDe(String latGaoDe) {
        this.latGaoDe = latGaoDe;
    }

    public String getShopAdmin() {
        return shopAdmin;
    }

    public void setShopAdmin(String shop_admin) {
        this.shopAdmin = shop_admin;
    }

    public String getShopCityCode() {
        return shopCityCode;
    }

    public void setShopCityCode(String shopCityCode) {
        this.shopCityCode = shopCityCode;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shop_phone) {
        this.shopPhone = shop_phone;
    }

    public String getShopProvinceCode() {
        return shopProvinceCode;
    }

    public void setShopProvinceCode(String shopProvinceCode) {
        this.shopProvinceCode = shopProvinceCode;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shop_city) {
        this.shopCity = shop_city;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getExtLevel() {
        return extLevel;
    }

    public void setExtLevel(String ext_level) {
        this.extLevel = ext_level;
    }

    public String getExtGroupID() {
        return extGroupID;
    }

    public void setExtGroupID(String ext_group_id) {
        this.extGroupID = ext_group_id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long create_time) {
        this.createTime = create_time;
    }

    public String getLonGaoDe() {
        return lonGaoDe;
    }

    public void setLonGaoDe(String lonGaoDe) {
        this.lonGaoDe = lonGaoDe;
    }

    public String getShopDistrictCode() {
        return shopDistrictCode;
    }

    public void setShopDistrictCode(String shopDistrictCode) {
        this.shopDistrictCode = shopDistrictCode;
    }

    public String getShopManageType() {
        return shopManageType;
    }

    public void setShopManageType(String shop_manage_type) {
        this.shopManageType = shop_manage_type;
    }

    public String getShopProvince() {
        return shopProvince;
    }

    public void setShopProvince(String shop_province) {
        this.shopProvince = shop_province;
    }

    public String getExtShopID() {
        return extShopID;
    }

    public void setExtShopID(String extShopID) {
        this.extShopID = extShopID;
    }

    public String getShopDistrict() {
        return shopDistrict;
    }

    public void setShopDistrict(String shopDistrict) {
        this.shopDistrict = shopDistrict;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resource_type) {
        this.resourceType = resource_type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the same field as isSelect.
     */
    public boolean getSelect() {
        return this.select;
    }

    /**
     * Sets the cache directly: getStallsList then returns this list without querying, and changes
     * made here are not written to the database.
     */
    public void setStallsList(List<StallsBean> stallsList) {
        this.stallsList = stallsList;
    }
    
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, clearing both references together.
        this.myDao = daoSession != null ? daoSession.getPurchaseShopDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Fails early with a clear message when the entity was never attached or has been
        // detached, instead of a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this entity's fields from the database, overwriting any values changed in memory
        // but not yet saved.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to the entity's existing row.
        myDao.update(this);
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StallsBean> getStallsList() {
        // Fast path without locking once the list is cached; only the first access, or the first
        // after a reset, reaches the query.
        if (stallsList == null) {
            // Copied into a local so that a concurrent __setDaoSession(null) cannot turn it null
            // between the check and its use.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StallsBeanDao targetDao = daoSession.getStallsBeanDao();
            // Runs outside the lock, so two threads can both query. If thread A stores list A
            // first, thread B finds stallsList set, discards its own result, and returns list A
            // too.
            List<StallsBean> stallsListNew = targetDao
                    ._queryPurchaseShop_StallsList(shopID);
            synchronized (this) {
                // Checked again under the lock, so the first stored result wins and callers never
                // see the list swapped after it has been returned.
                if (stallsList == null) {
                    stallsList = stallsListNew;
                }
            }
        }
        return stallsList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStallsList() {
        // Synchronized on the same monitor as the assignment in getStallsList, so a reset cannot
        // interleave with it; the next get queries again.
        stallsList = null;
    }


}
