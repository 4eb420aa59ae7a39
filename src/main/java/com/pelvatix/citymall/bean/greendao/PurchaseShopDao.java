/*
 * Maps PurchaseShop objects to rows of one SQLite table, keyed by the text shop ID, on top of
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues overloads
 * copy an entity's 36 fields into statement parameters for inserts and updates, and the readEntity
 * overloads copy a cursor row back into a new or an existing object. Properties fixes the shared
 * column order: a property's ordinal is its cursor offset, and its bind index is that ordinal plus
 * one, so the schema, binders and readers must change together. The DAO also keeps the session it
 * hands to each attached entity, and lazily caches one query that lists shops by purchaser ID.
 */
package com.pelvatix.citymall.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PURCHASE_SHOP".
 */
public class PurchaseShopDao extends AbstractDao<PurchaseShop, String> {

    /**
     * createTable, dropTable and the SQL strings below repeat this name literally, so renaming the
     * table means changing all of them.
     */
    public static final String TABLENAME = "PURCHASE_SHOP";

    /**
     * Properties of entity PurchaseShop.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name, and
         * ShopID is the only entry with the key flag set. The ordinal must match the column's
         * position in createTable and its read offset in readEntity, and one more than it gives
         * the index in bindValues. For example, ShopName has ordinal 6 and column SHOP_NAME, is
         * read at offset 6 and is bound at index 7.
         */
        public final static Property ShopID = new Property(0, String.class, "shopID", true, "SHOP_ID");
        /**
         * ActionTime and CreateTime are long properties, bound with bindLong and read with
         * getLong, so their full 64-bit values survive a round trip through SQLite INTEGER
         * columns.
         */
        public final static Property ActionTime = new Property(1, long.class, "actionTime", false, "ACTION_TIME");
        public final static Property AddressGaoDe = new Property(2, String.class, "addressGaoDe", false, "ADDRESS_GAO_DE");
        public final static Property ImagePath = new Property(3, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property ExtParentID = new Property(5, String.class, "extParentID", false, "EXT_PARENT_ID");
        public final static Property ShopName = new Property(6, String.class, "shopName", false, "SHOP_NAME");
        public final static Property ShopOpenTime = new Property(7, String.class, "shopOpenTime", false, "SHOP_OPEN_TIME");
        /**
         * Each int, long and boolean property maps to an INTEGER NOT NULL column, and each String
         * property maps to a nullable TEXT column, except the key.
         */
        public final static Property IsOnline = new Property(8, int.class, "isOnline", false, "IS_ONLINE");
        public final static Property IsActive = new Property(9, int.class, "isActive", false, "IS_ACTIVE");
        public final static Property ShopAddress = new Property(10, String.class, "shopAddress", false, "SHOP_ADDRESS");
        public final static Property OrgType = new Property(11, int.class, "orgType", false, "ORG_TYPE");
        public final static Property Createby = new Property(12, String.class, "createby", false, "CREATEBY");
        public final static Property OperationMode = new Property(13, int.class, "operationMode", false, "OPERATION_MODE");
        public final static Property ShopStatus = new Property(14, int.class, "shopStatus", false, "SHOP_STATUS");
        public final static Property PurchaserID = new Property(15, String.class, "purchaserID", false, "PURCHASER_ID");
        /**
         * LatGaoDe and LonGaoDe are String properties stored as TEXT, so comparisons or ordering
         * on them in a query compare text, not numbers.
         */
        public final static Property LatGaoDe = new Property(16, String.class, "latGaoDe", false, "LAT_GAO_DE");
        public final static Property ShopAdmin = new Property(17, String.class, "shopAdmin", false, "SHOP_ADMIN");
        public final static Property ShopCityCode = new Property(18, String.class, "shopCityCode", false, "SHOP_CITY_CODE");
        public final static Property Action = new Property(19, int.class, "action", false, "ACTION");
        public final static Property ShopPhone = new Property(20, String.class, "shopPhone", false, "SHOP_PHONE");
        public final static Property ShopProvinceCode = new Property(21, String.class, "shopProvinceCode", false, "SHOP_PROVINCE_CODE");
        public final static Property ShopCode = new Property(22, String.class, "shopCode", false, "SHOP_CODE");
        public final static Property ShopCity = new Property(23, String.class, "shopCity", false, "SHOP_CITY");
        public final static Property ActionBy = new Property(24, String.class, "actionBy", false, "ACTION_BY");
        public final static Property ExtLevel = new Property(25, String.class, "extLevel", false, "EXT_LEVEL");
        public final static Property ExtGroupID = new Property(26, String.class, "extGroupID", false, "EXT_GROUP_ID");
        public final static Property CreateTime = new Property(27, long.class, "createTime", false, "CREATE_TIME");
        public final static Property LonGaoDe = new Property(28, String.class, "lonGaoDe", false, "LON_GAO_DE");
        public final static Property ShopDistrict = new Property(29, String.class, "shopDistrict", false, "SHOP_DISTRICT");
        public final static Property ShopDistrictCode = new Property(30, String.class, "shopDistrictCode", false, "SHOP_DISTRICT_CODE");
        public final static Property ShopManageType = new Property(31, String.class, "shopManageType", false, "SHOP_MANAGE_TYPE");
        public final static Property ShopProvince = new Property(32, String.class, "shopProvince", false, "SHOP_PROVINCE");
        public final static Property ExtShopID = new Property(33, String.class, "extShopID", false, "EXT_SHOP_ID");
        public final static Property ResourceType = new Property(34, int.class, "resourceType", false, "RESOURCE_TYPE");
        /**
         * The column is named SELECT, which is an SQL keyword; it works as a column name only
         * because every statement here double-quotes column names. The boolean is stored as 1 or
         * 0.
         */
        public final static Property Select = new Property(35, boolean.class, "select", false, "SELECT");
    };

    /**
     * Session handed to each entity in attachEntity. It stays null when the one-argument
     * constructor is used, so entities attached through such a DAO receive a null session.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryUserBean_PurchaseShops and reused afterwards; the build is
     * guarded by synchronizing on this DAO.
     */
    private Query<PurchaseShop> userBean_PurchaseShopsQuery;

    /**
     * Leaves daoSession null; see attachEntity for the effect.
     */
    public PurchaseShopDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The base class receives the session too, and this field keeps a copy for attachEntity.
     */
    public PurchaseShopDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must equal the Property ordinals. Because SHOP_ID is TEXT PRIMARY
        // KEY NOT NULL, every row needs a non-null shop ID, and the primary key constraint rejects
        // a second row with the same ID.
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASE_SHOP\" (" + //
                "\"SHOP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: shopID
                "\"ACTION_TIME\" INTEGER NOT NULL ," + // 1: actionTime
                "\"ADDRESS_GAO_DE\" TEXT," + // 2: addressGaoDe
                "\"IMAGE_PATH\" TEXT," + // 3: imagePath
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"EXT_PARENT_ID\" TEXT," + // 5: extParentID
                "\"SHOP_NAME\" TEXT," + // 6: shopName
                "\"SHOP_OPEN_TIME\" TEXT," + // 7: shopOpenTime
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 8: isOnline
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 9: isActive
                "\"SHOP_ADDRESS\" TEXT," + // 10: shopAddress
                "\"ORG_TYPE\" INTEGER NOT NULL ," + // 11: orgType
                "\"CREATEBY\" TEXT," + // 12: createby
                "\"OPERATION_MODE\" INTEGER NOT NULL ," + // 13: operationMode
                "\"SHOP_STATUS\" INTEGER NOT NULL ," + // 14: shopStatus
                "\"PURCHASER_ID\" TEXT," + // 15: purchaserID
                "\"LAT_GAO_DE\" TEXT," + // 16: latGaoDe
                "\"SHOP_ADMIN\" TEXT," + // 17: shopAdmin
                "\"SHOP_CITY_CODE\" TEXT," + // 18: shopCityCode
                "\"ACTION\" INTEGER NOT NULL ," + // 19: action
                "\"SHOP_PHONE\" TEXT," + // 20: shopPhone
                "\"SHOP_PROVINCE_CODE\" TEXT," + // 21: shopProvinceCode
                "\"SHOP_CODE\" TEXT," + // 22: shopCode
                "\"SHOP_CITY\" TEXT," + // 23: shopCity
                "\"ACTION_BY\" TEXT," + // 24: actionBy
                "\"EXT_LEVEL\" TEXT," + // 25: extLevel
                "\"EXT_GROUP_ID\" TEXT," + // 26: extGroupID
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 27: createTime
                "\"LON_GAO_DE\" TEXT," + // 28: lonGaoDe
                "\"SHOP_DISTRICT\" TEXT," + // 29: shopDistrict
                "\"SHOP_DISTRICT_CODE\" TEXT," + // 30: shopDistrictCode
                "\"SHOP_MANAGE_TYPE\" TEXT," + // 31: shopManageType
                "\"SHOP_PROVINCE\" TEXT," + // 32: shopProvince
                "\"EXT_SHOP_ID\" TEXT," + // 33: extShopID
                "\"RESOURCE_TYPE\" INTEGER NOT NULL ," + // 34: resourceType
                "\"SELECT\" INTEGER NOT NULL );"); // 35: select
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with
        // true, that case is skipped. In both cases, all rows of an existing table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_SHOP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PurchaseShop entity) {
        // Clearing first matters because null strings are skipped, not bound. A reused statement
        // would otherwise keep the previous entity's value in that slot, while a cleared slot
        // binds as SQL NULL.
        stmt.clearBindings();
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            // SQLite parameter indexes start at 1, so each bind index is the property ordinal plus
            // one. A null shopID leaves slot 1 NULL, which the NOT NULL key column rejects on
            // insert.
            stmt.bindString(1, shopID);
        }
        // Primitive getters cannot return null, so these columns are bound unconditionally, which
        // matches their NOT NULL declarations.
        stmt.bindLong(2, entity.getActionTime());
 
        String addressGaoDe = entity.getAddressGaoDe();
        if (addressGaoDe != null) {
            stmt.bindString(3, addressGaoDe);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(4, imagePath);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String extParentID = entity.getExtParentID();
        if (extParentID != null) {
            stmt.bindString(6, extParentID);
        }
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(7, shopName);
        }
 
        String shopOpenTime = entity.getShopOpenTime();
        if (shopOpenTime != null) {
            stmt.bindString(8, shopOpenTime);
        }
        // int values are widened to long for bindLong, and getInt in readEntity returns the same
        // int.
        stmt.bindLong(9, entity.getIsOnline());
        stmt.bindLong(10, entity.getIsActive());
 
        String shopAddress = entity.getShopAddress();
        if (shopAddress != null) {
            stmt.bindString(11, shopAddress);
        }
        stmt.bindLong(12, entity.getOrgType());
 
        String createby = entity.getCreateby();
        if (createby != null) {
            stmt.bindString(13, createby);
        }
        stmt.bindLong(14, entity.getOperationMode());
        stmt.bindLong(15, entity.getShopStatus());
 
        String purchaserID = entity.getPurchaserID();
        if (purchaserID != null) {
            stmt.bindString(16, purchaserID);
        }
 
        String latGaoDe = entity.getLatGaoDe();
        if (latGaoDe != null) {
            stmt.bindString(17, latGaoDe);
        }
 
        String shopAdmin = entity.getShopAdmin();
        if (shopAdmin != null) {
            stmt.bindString(18, shopAdmin);
        }
 
        String shopCityCode = entity.getShopCityCode();
        if (shopCityCode != null) {
            stmt.bindString(19, shopCityCode);
        }
        stmt.bindLong(20, entity.getAction());
 
        String shopPhone = entity.getShopPhone();
        if (shopPhone != null) {
            stmt.bindString(21, shopPhone);
        }
 
        String shopProvinceCode = entity.getShopProvinceCode();
        if (shopProvinceCode != null) {
            stmt.bindString(22, shopProvinceCode);
        }
 
        String shopCode = entity.getShopCode();
        if (shopCode != null) {
            stmt.bindString(23, shopCode);
        }
 
        String shopCity = entity.getShopCity();
        if (shopCity != null) {
            stmt.bindString(24, shopCity);
        }
 
        String actionBy = entity.getActionBy();
        if (actionBy != null) {
            stmt.bindString(25, actionBy);
        }
 
        String extLevel = entity.getExtLevel();
        if (extLevel != null) {
            stmt.bindString(26, extLevel);
        }
 
        String extGroupID = entity.getExtGroupID();
        if (extGroupID != null) {
            stmt.bindString(27, extGroupID);
        }
        // CREATE_TIME, like ACTION_TIME, is a long and is bound without conversion.
        stmt.bindLong(28, entity.getCreateTime());
 
        String lonGaoDe = entity.getLonGaoDe();
        if (lonGaoDe != null) {
            stmt.bindString(29, lonGaoDe);
        }
 
        String shopDistrict = entity.getShopDistrict();
        if (shopDistrict != null) {
            stmt.bindString(30, shopDistrict);
        }
 
        String shopDistrictCode = entity.getShopDistrictCode();
        if (shopDistrictCode != null) {
            stmt.bindString(31, shopDistrictCode);
        }
 
        String shopManageType = entity.getShopManageType();
        if (shopManageType != null) {
            stmt.bindString(32, shopManageType);
        }
 
        String shopProvince = entity.getShopProvince();
        if (shopProvince != null) {
            stmt.bindString(33, shopProvince);
        }
 
        String extShopID = entity.getExtShopID();
        if (extShopID != null) {
            stmt.bindString(34, extShopID);
        }
        stmt.bindLong(35, entity.getResourceType());
        // Booleans are written as 1L for true and 0L for false; readEntity reverses this with a
        // non-zero test.
        stmt.bindLong(36, entity.getSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PurchaseShop entity) {
        // This overload makes the same bindings as the DatabaseStatement overload, but for
        // Android's SQLiteStatement. The two must keep identical indexes and order, or the two
        // write paths would store values in different columns.
        stmt.clearBindings();
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            stmt.bindString(1, shopID);
        }
        stmt.bindLong(2, entity.getActionTime());
 
        String addressGaoDe = entity.getAddressGaoDe();
        if (addressGaoDe != null) {
            stmt.bindString(3, addressGaoDe);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(4, imagePath);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String extParentID = entity.getExtParentID();
        if (extParentID != null) {
            stmt.bindString(6, extParentID);
        }
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(7, shopName);
        }
 
        String shopOpenTime = entity.getShopOpenTime();
        if (shopOpenTime != null) {
            stmt.bindString(8, shopOpenTime);
        }
        stmt.bindLong(9, entity.getIsOnline());
        stmt.bindLong(10, entity.getIsActive());
 
        String shopAddress = entity.getShopAddress();
        if (shopAddress != null) {
            stmt.bindString(11, shopAddress);
        }
        stmt.bindLong(12, entity.getOrgType());
 
        String createby = entity.getCreateby();
        if (createby != null) {
            stmt.bindString(13, createby);
        }
        stmt.bindLong(14, entity.getOperationMode());
        stmt.bindLong(15, entity.getShopStatus());
 
        String purchaserID = entity.getPurchaserID();
        if (purchaserID != null) {
            stmt.bindString(16, purchaserID);
        }
 
        String latGaoDe = entity.getLatGaoDe();
        if (latGaoDe != null) {
            stmt.bindString(17, latGaoDe);
        }
 
        String shopAdmin = entity.getShopAdmin();
        if (shopAdmin != null) {
            stmt.bindString(18, shopAdmin);
        }
 
        String shopCityCode = entity.getShopCityCode();
        if (shopCityCode != null) {
            stmt.bindString(19, shopCityCode);
        }
        stmt.bindLong(20, entity.getAction());
 
        String shopPhone = entity.getShopPhone();
        if (shopPhone != null) {
            stmt.bindString(21, shopPhone);
        }
 
        String shopProvinceCode = entity.getShopProvinceCode();
        if (shopProvinceCode != null) {
            stmt.bindString(22, shopProvinceCode);
        }
 
        String shopCode = entity.getShopCode();
        if (shopCode != null) {
            stmt.bindString(23, shopCode);
        }
 
        String shopCity = entity.getShopCity();
        if (shopCity != null) {
            stmt.bindString(24, shopCity);
        }
 
        String actionBy = entity.getActionBy();
        if (actionBy != null) {
            stmt.bindString(25, actionBy);
        }
 
        String extLevel = entity.getExtLevel();
        if (extLevel != null) {
            stmt.bindString(26, extLevel);
        }
 
        String extGroupID = entity.getExtGroupID();
        if (extGroupID != null) {
            stmt.bindString(27, extGroupID);
        }
        stmt.bindLong(28, entity.getCreateTime());
 
        String lonGaoDe = entity.getLonGaoDe();
        if (lonGaoDe != null) {
            stmt.bindString(29, lonGaoDe);
        }
 
        String shopDistrict = entity.getShopDistrict();
        if (shopDistrict != null) {
            stmt.bindString(30, shopDistrict);
        }
 
        String shopDistrictCode = entity.getShopDistrictCode();
        if (shopDistrictCode != null) {
            stmt.bindString(31, shopDistrictCode);
        }
 
        String shopManageType = entity.getShopManageType();
        if (shopManageType != null) {
            stmt.bindString(32, shopManageType);
        }
 
        String shopProvince = entity.getShopProvince();
        if (shopProvince != null) {
            stmt.bindString(33, shopProvince);
        }
 
        String extShopID = entity.getExtShopID();
        if (extShopID != null) {
            stmt.bindString(34, extShopID);
        }
        stmt.bindLong(35, entity.getResourceType());
        stmt.bindLong(36, entity.getSelect() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(PurchaseShop entity) {
        // Registers the entity with the base class first, then gives it this DAO's session.
        // AbstractDao runs this for entities it loads or inserts.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, returning null for a NULL cell. offset is the cursor column
        // where this table's columns begin.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PurchaseShop readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which this call ties to the Property
        // ordinals. offset shifts every read when this table's columns do not start at cursor
        // column 0; for example, offset 5 reads SHOP_NAME from column 11. NULL TEXT cells become
        // null, while getInt and getLong read the NOT NULL INTEGER cells directly.
        PurchaseShop entity = new PurchaseShop( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // shopID
            cursor.getLong(offset + 1), // actionTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // addressGaoDe
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extParentID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shopName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shopOpenTime
            cursor.getInt(offset + 8), // isOnline
            cursor.getInt(offset + 9), // isActive
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shopAddress
            cursor.getInt(offset + 11), // orgType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createby
            cursor.getInt(offset + 13), // operationMode
            cursor.getInt(offset + 14), // shopStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // purchaserID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // latGaoDe
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shopAdmin
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // shopCityCode
            cursor.getInt(offset + 19), // action
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // shopPhone
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // shopProvinceCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // shopCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // shopCity
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // actionBy
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // extLevel
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // extGroupID
            cursor.getLong(offset + 27), // createTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // lonGaoDe
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // shopDistrict
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // shopDistrictCode
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // shopManageType
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // shopProvince
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // extShopID
            cursor.getInt(offset + 34), // resourceType
            cursor.getShort(offset + 35) != 0 // select
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PurchaseShop entity, int offset) {
        // Overwrites every field of an existing instance in place, including the key, using the
        // same offsets as the constructor-based readEntity. AbstractDao uses this form when it
        // refreshes an object that is already loaded.
        entity.setShopID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setActionTime(cursor.getLong(offset + 1));
        entity.setAddressGaoDe(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImagePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtParentID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShopName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShopOpenTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsOnline(cursor.getInt(offset + 8));
        entity.setIsActive(cursor.getInt(offset + 9));
        entity.setShopAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrgType(cursor.getInt(offset + 11));
        entity.setCreateby(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOperationMode(cursor.getInt(offset + 13));
        entity.setShopStatus(cursor.getInt(offset + 14));
        entity.setPurchaserID(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLatGaoDe(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShopAdmin(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShopCityCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAction(cursor.getInt(offset + 19));
        entity.setShopPhone(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setShopProvinceCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setShopCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setShopCity(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setActionBy(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setExtLevel(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setExtGroupID(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCreateTime(cursor.getLong(offset + 27));
        entity.setLonGaoDe(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setShopDistrict(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setShopDistrictCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setShopManageType(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setShopProvince(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setExtShopID(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setResourceType(cursor.getInt(offset + 34));
        // Any non-zero stored value reads as true, so a cell holding 2 also gives true; only 0
        // gives false.
        entity.setSelect(cursor.getShort(offset + 35) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PurchaseShop entity, long rowId) {
        // The key is the entity's own text shop ID, so the SQLite rowId from the insert is ignored
        // and the ID already on the entity is returned.
        return entity.getShopID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PurchaseShop entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getShopID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PurchaseShop entity) {
        // Dereferences entity without a check, so callers must pass a non-null object. An entity
        // whose shop ID is still null counts as having no key.
        return entity.getShopID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be updated and refreshed,
        // which relies on the in-place readEntity and on bindValues covering every column.
        return true;
    }
    
    /** Internal query to resolve the "purchaseShops" to-many relationship of UserBean. */
    public List<PurchaseShop> _queryUserBean_PurchaseShops(String purchaserID) {
        // Only the one-time build is synchronized. After that, the cached query is read without
        // locking, and each thread works on its own copy below.
        synchronized (this) {
            if (userBean_PurchaseShopsQuery == null) {
                // queryBuilder() starts from all rows of this table, and the where clause narrows
                // them to a single purchaser.
                QueryBuilder<PurchaseShop> queryBuilder = queryBuilder();
                // The null is a placeholder that becomes parameter 0, which setParameter replaces
                // on every call.
                queryBuilder.where(Properties.PurchaserID.eq(null));
                userBean_PurchaseShopsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread, so setting its
        // parameter cannot disturb a query another thread is running.
        Query<PurchaseShop> query = userBean_PurchaseShopsQuery.forCurrentThread();
        // Index 0 refers to the first and only where condition above.
        query.setParameter(0, purchaserID);
        // Runs the query and loads all matching rows at once; an ID that matches no row gives an
        // empty list.
        return query.list();
    }

}
