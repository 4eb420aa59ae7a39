/*
 * Maps UserBean objects to rows of the USER_BEAN SQLite table for the greenDAO library, and maps
 * rows back to objects. Properties gives each field a fixed ordinal, and three places must agree
 * with it: the column order in createTable, the 1-based bind index in bindValues (ordinal plus
 * one), and the cursor position in readEntity (offset plus ordinal). Writes go from the entity
 * through bindValues into a statement. Reads go from a cursor through readEntity into a new or
 * existing UserBean. After an insert, updateKeyAfterInsert copies the row id back into the entity,
 * and attachEntity hands the session to each entity the DAO manages.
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

/**
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * Table name used by the base class; createTable and dropTable spell the same name out in
     * their SQL, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, the third the Java field name and the last
         * the SQL column; only ID is flagged as primary key, and its column is _id. Positions run
         * 0 to 21 with no gaps, so a new column must take the next position and be added at the
         * same place in createTable, in both bindValues methods and in both readEntity methods.
         */
        public final static Property ID = new Property(0, long.class, "ID", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property PurchaserUserName = new Property(2, String.class, "purchaserUserName", false, "PURCHASER_USER_NAME");
        public final static Property AccountType = new Property(3, int.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property PurchaserUserCode = new Property(4, String.class, "purchaserUserCode", false, "PURCHASER_USER_CODE");
        public final static Property IsOnline = new Property(5, int.class, "isOnline", false, "IS_ONLINE");
        /**
         * A boolean field stored in an INTEGER column as 1 or 0.
         */
        public final static Property Experience = new Property(6, boolean.class, "experience", false, "EXPERIENCE");
        public final static Property PurchaserName = new Property(7, String.class, "purchaserName", false, "PURCHASER_NAME");
        public final static Property GroupLogoUrl = new Property(8, String.class, "groupLogoUrl", false, "GROUP_LOGO_URL");
        public final static Property PurchaserID = new Property(9, String.class, "purchaserID", false, "PURCHASER_ID");
        public final static Property PurchaserUserID = new Property(10, String.class, "purchaserUserID", false, "PURCHASER_USER_ID");
        public final static Property RoleName = new Property(11, String.class, "roleName", false, "ROLE_NAME");
        public final static Property LoginPhone = new Property(12, String.class, "loginPhone", false, "LOGIN_PHONE");
        public final static Property ResourceType = new Property(13, int.class, "resourceType", false, "RESOURCE_TYPE");
        public final static Property Version = new Property(14, long.class, "version", false, "VERSION");
        public final static Property PurchaserLogoUrl = new Property(15, String.class, "purchaserLogoUrl", false, "PURCHASER_LOGO_URL");
        public final static Property RoleNames = new Property(16, String.class, "roleNames", false, "ROLE_NAMES");
        public final static Property Email = new Property(17, String.class, "email", false, "EMAIL");
        public final static Property EmployeeImg = new Property(18, String.class, "employeeImg", false, "EMPLOYEE_IMG");
        /**
         * Declared as String because the column holds text; on the entity side it is a
         * List<String> that roleCodeConverter turns into that text.
         */
        public final static Property RoleCode = new Property(19, String.class, "roleCode", false, "ROLE_CODE");
        public final static Property ShopID = new Property(20, String.class, "shopID", false, "SHOP_ID");
        public final static Property StallsID = new Property(21, String.class, "stallsID", false, "STALLS_ID");
    }

    /**
     * Null when the one-argument constructor is used, and attachEntity then hands null to each
     * entity.
     */
    private DaoSession daoSession;

    /**
     * Converts in both directions between the entity's List<String> role codes and the single TEXT
     * value in ROLE_CODE; one instance serves every read and write of this DAO.
     */
    private final StringConverter roleCodeConverter = new StringConverter();

    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields (ID, accountType, isOnline, experience, resourceType, version) get NOT
        // NULL columns because they can never hold null; object fields get plain nullable TEXT
        // columns.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: ID
                "\"TOKEN\" TEXT," + // 1: token
                "\"PURCHASER_USER_NAME\" TEXT," + // 2: purchaserUserName
                "\"ACCOUNT_TYPE\" INTEGER NOT NULL ," + // 3: accountType
                "\"PURCHASER_USER_CODE\" TEXT," + // 4: purchaserUserCode
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 5: isOnline
                "\"EXPERIENCE\" INTEGER NOT NULL ," + // 6: experience
                "\"PURCHASER_NAME\" TEXT," + // 7: purchaserName
                "\"GROUP_LOGO_URL\" TEXT," + // 8: groupLogoUrl
                "\"PURCHASER_ID\" TEXT," + // 9: purchaserID
                "\"PURCHASER_USER_ID\" TEXT," + // 10: purchaserUserID
                "\"ROLE_NAME\" TEXT," + // 11: roleName
                "\"LOGIN_PHONE\" TEXT," + // 12: loginPhone
                "\"RESOURCE_TYPE\" INTEGER NOT NULL ," + // 13: resourceType
                "\"VERSION\" INTEGER NOT NULL ," + // 14: version
                "\"PURCHASER_LOGO_URL\" TEXT," + // 15: purchaserLogoUrl
                "\"ROLE_NAMES\" TEXT," + // 16: roleNames
                "\"EMAIL\" TEXT," + // 17: email
                "\"EMPLOYEE_IMG\" TEXT," + // 18: employeeImg
                "\"ROLE_CODE\" TEXT," + // 19: roleCode
                "\"SHOP_ID\" TEXT," + // 20: shopID
                "\"STALLS_ID\" TEXT);"); // 21: stallsID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity through greenDAO's statement wrapper;
     * the SQLiteStatement overload below must bind exactly the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // The statement may be reused across entities, so old values are cleared first; without
        // this a null field would skip its bind and keep the previous entity's value instead of
        // writing NULL.
        stmt.clearBindings();
        // Indexes are 1-based and equal ordinal plus one, so ID (ordinal 0) goes to 1 and stallsID
        // (ordinal 21) goes to 22.
        stmt.bindLong(1, entity.getID());
 
        String token = entity.getToken();
        // A null string is not bound at all, which after clearBindings leaves that parameter NULL.
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String purchaserUserName = entity.getPurchaserUserName();
        if (purchaserUserName != null) {
            stmt.bindString(3, purchaserUserName);
        }
        stmt.bindLong(4, entity.getAccountType());
 
        String purchaserUserCode = entity.getPurchaserUserCode();
        if (purchaserUserCode != null) {
            stmt.bindString(5, purchaserUserCode);
        }
        stmt.bindLong(6, entity.getIsOnline());
        // Example: experience true binds 1 and false binds 0; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(7, entity.getExperience() ? 1L: 0L);
 
        String purchaserName = entity.getPurchaserName();
        if (purchaserName != null) {
            stmt.bindString(8, purchaserName);
        }
 
        String groupLogoUrl = entity.getGroupLogoUrl();
        if (groupLogoUrl != null) {
            stmt.bindString(9, groupLogoUrl);
        }
 
        String purchaserID = entity.getPurchaserID();
        if (purchaserID != null) {
            stmt.bindString(10, purchaserID);
        }
 
        String purchaserUserID = entity.getPurchaserUserID();
        if (purchaserUserID != null) {
            stmt.bindString(11, purchaserUserID);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(12, roleName);
        }
 
        String loginPhone = entity.getLoginPhone();
        if (loginPhone != null) {
            stmt.bindString(13, loginPhone);
        }
        stmt.bindLong(14, entity.getResourceType());
        stmt.bindLong(15, entity.getVersion());
 
        String purchaserLogoUrl = entity.getPurchaserLogoUrl();
        if (purchaserLogoUrl != null) {
            stmt.bindString(16, purchaserLogoUrl);
        }
 
        String roleNames = entity.getRoleNames();
        if (roleNames != null) {
            stmt.bindString(17, roleNames);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(18, email);
        }
 
        String employeeImg = entity.getEmployeeImg();
        if (employeeImg != null) {
            stmt.bindString(19, employeeImg);
        }
 
        List<String> roleCode = entity.getRoleCode();
        if (roleCode != null) {
            // The list is turned into one string before binding. A null list skips the bind, so
            // the column stays NULL, while an empty list still goes through the converter.
            stmt.bindString(20, roleCodeConverter.convertToDatabaseValue(roleCode));
        }
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            stmt.bindString(21, shopID);
        }
 
        String stallsID = entity.getStallsID();
        if (stallsID != null) {
            stmt.bindString(22, stallsID);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, but for the plain Android
     * SQLiteStatement; a change to one must be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String purchaserUserName = entity.getPurchaserUserName();
        if (purchaserUserName != null) {
            stmt.bindString(3, purchaserUserName);
        }
        stmt.bindLong(4, entity.getAccountType());
 
        String purchaserUserCode = entity.getPurchaserUserCode();
        if (purchaserUserCode != null) {
            stmt.bindString(5, purchaserUserCode);
        }
        stmt.bindLong(6, entity.getIsOnline());
        stmt.bindLong(7, entity.getExperience() ? 1L: 0L);
 
        String purchaserName = entity.getPurchaserName();
        if (purchaserName != null) {
            stmt.bindString(8, purchaserName);
        }
 
        String groupLogoUrl = entity.getGroupLogoUrl();
        if (groupLogoUrl != null) {
            stmt.bindString(9, groupLogoUrl);
        }
 
        String purchaserID = entity.getPurchaserID();
        if (purchaserID != null) {
            stmt.bindString(10, purchaserID);
        }
 
        String purchaserUserID = entity.getPurchaserUserID();
        if (purchaserUserID != null) {
            stmt.bindString(11, purchaserUserID);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(12, roleName);
        }
 
        String loginPhone = entity.getLoginPhone();
        if (loginPhone != null) {
            stmt.bindString(13, loginPhone);
        }
        stmt.bindLong(14, entity.getResourceType());
        stmt.bindLong(15, entity.getVersion());
 
        String purchaserLogoUrl = entity.getPurchaserLogoUrl();
        if (purchaserLogoUrl != null) {
            stmt.bindString(16, purchaserLogoUrl);
        }
 
        String roleNames = entity.getRoleNames();
        if (roleNames != null) {
            stmt.bindString(17, roleNames);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(18, email);
        }
 
        String employeeImg = entity.getEmployeeImg();
        if (employeeImg != null) {
            stmt.bindString(19, employeeImg);
        }
 
        List<String> roleCode = entity.getRoleCode();
        if (roleCode != null) {
            stmt.bindString(20, roleCodeConverter.convertToDatabaseValue(roleCode));
        }
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            stmt.bindString(21, shopID);
        }
 
        String stallsID = entity.getStallsID();
        if (stallsID != null) {
            stmt.bindString(22, stallsID);
        }
    }

    @Override
    protected final void attachEntity(UserBean entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, and gives the entity the session
        // this DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column, read as the first of this entity's columns at the given
        // offset.
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new UserBean from this entity's 22 columns, starting at offset so they can follow
     * other columns in the same cursor. Nullable TEXT columns are checked with isNull first and
     * give null; NOT NULL columns are read straight into primitives.
     */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        UserBean entity = new UserBean( //
            cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // purchaserUserName
            cursor.getInt(offset + 3), // accountType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // purchaserUserCode
            cursor.getInt(offset + 5), // isOnline
            cursor.getShort(offset + 6) != 0, // experience
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // purchaserName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // groupLogoUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // purchaserID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // purchaserUserID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // roleName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // loginPhone
            cursor.getInt(offset + 13), // resourceType
            cursor.getLong(offset + 14), // version
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // purchaserLogoUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // roleNames
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // email
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // employeeImg
            cursor.isNull(offset + 19) ? null : roleCodeConverter.convertToEntityProperty(cursor.getString(offset + 19)), // roleCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // shopID
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // stallsID
        );
        return entity;
    }
     
    /**
     * Overwrites all 22 fields of an existing entity from the row, in the same column order as the
     * other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        entity.setID(cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPurchaserUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccountType(cursor.getInt(offset + 3));
        entity.setPurchaserUserCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsOnline(cursor.getInt(offset + 5));
        // Comparing getShort with 0 maps a stored 0 to false and any other value, such as 1, to
        // true.
        entity.setExperience(cursor.getShort(offset + 6) != 0);
        entity.setPurchaserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupLogoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPurchaserID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPurchaserUserID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRoleName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLoginPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setResourceType(cursor.getInt(offset + 13));
        entity.setVersion(cursor.getLong(offset + 14));
        entity.setPurchaserLogoUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoleNames(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEmail(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEmployeeImg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // A NULL ROLE_CODE gives a null list without calling the converter.
        entity.setRoleCode(cursor.isNull(offset + 19) ? null : roleCodeConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setShopID(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStallsID(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * rowId is the row id SQLite assigned, which for an INTEGER PRIMARY KEY column is the _id
     * value; for example, rowId 42 sets the entity's ID to 42 and returns 42 as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }
    
    /**
     * Returns null only for a null entity; a non-null entity always gives its primitive ID boxed,
     * so an ID of 0 comes back as 0L, never null.
     */
    @Override
    public Long getKey(UserBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Every call throws UnsupportedOperationException, whatever entity is passed.
     */
    @Override
    public boolean hasKey(UserBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returns true; updateKeyAfterInsert and the three-argument readEntity both write into
     * UserBean instances that already exist.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
