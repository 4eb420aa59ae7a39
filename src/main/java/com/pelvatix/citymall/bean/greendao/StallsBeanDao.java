/*
 * Maps StallsBean to the SQLite table STALLS_BEAN through greenDAO, with stallsID as the string
 * primary key. The Properties indexes 0 to 4 fix the column order, and bindValues, readEntity and
 * readKey all depend on it: bind slot n is column index n-1, and cursor columns are read at offset
 * plus the same index. createTable and dropTable manage the schema. _queryPurchaseShop_StallsList
 * lazily builds one cached query that fetches the stalls of a shop by shopID.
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
 * DAO for table "STALLS_BEAN".
*/
public class StallsBeanDao extends AbstractDao<StallsBean, String> {

    public static final String TABLENAME = "STALLS_BEAN";
    /**
     * Built once, on the first call to _queryPurchaseShop_StallsList, and reused afterwards;
     * creation is guarded by synchronizing on this DAO.
     */
    private Query<StallsBean> purchaseShop_StallsListQuery;

    /**
     * Properties of entity StallsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ShopID = new Property(0, String.class, "shopID", false, "SHOP_ID");
        public final static Property StallsAdmin = new Property(1, String.class, "stallsAdmin", false, "STALLS_ADMIN");
        /**
         * The only property flagged as primary key; getKey, hasKey, readKey and
         * updateKeyAfterInsert all read this column or field.
         */
        public final static Property StallsID = new Property(2, String.class, "stallsID", true, "STALLS_ID");
        public final static Property StallsName = new Property(3, String.class, "stallsName", false, "STALLS_NAME");
        public final static Property StallsPhone = new Property(4, String.class, "stallsPhone", false, "STALLS_PHONE");
    }


    public StallsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StallsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STALLS_BEAN\" (" + //
                "\"SHOP_ID\" TEXT," + // 0: shopID
                "\"STALLS_ADMIN\" TEXT," + // 1: stallsAdmin
                "\"STALLS_ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: stallsID
                "\"STALLS_NAME\" TEXT," + // 3: stallsName
                "\"STALLS_PHONE\" TEXT);"); // 4: stallsPhone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STALLS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StallsBean entity) {
        // Clearing first matters because null fields are skipped below, so a slot bound for a
        // previous entity would otherwise keep its old value; a cleared slot binds as SQL NULL.
        stmt.clearBindings();
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            stmt.bindString(1, shopID);
        }
 
        String stallsAdmin = entity.getStallsAdmin();
        if (stallsAdmin != null) {
            stmt.bindString(2, stallsAdmin);
        }
 
        String stallsID = entity.getStallsID();
        if (stallsID != null) {
            // Bind index 3 is the STALLS_ID column, third in the CREATE TABLE statement and
            // Properties index 2.
            stmt.bindString(3, stallsID);
        }
 
        String stallsName = entity.getStallsName();
        if (stallsName != null) {
            stmt.bindString(4, stallsName);
        }
 
        String stallsPhone = entity.getStallsPhone();
        if (stallsPhone != null) {
            stmt.bindString(5, stallsPhone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StallsBean entity) {
        // Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
        // the two must change together when a column is added or reordered.
        stmt.clearBindings();
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            stmt.bindString(1, shopID);
        }
 
        String stallsAdmin = entity.getStallsAdmin();
        if (stallsAdmin != null) {
            stmt.bindString(2, stallsAdmin);
        }
 
        String stallsID = entity.getStallsID();
        if (stallsID != null) {
            stmt.bindString(3, stallsID);
        }
 
        String stallsName = entity.getStallsName();
        if (stallsName != null) {
            stmt.bindString(4, stallsName);
        }
 
        String stallsPhone = entity.getStallsPhone();
        if (stallsPhone != null) {
            stmt.bindString(5, stallsPhone);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected final String updateKeyAfterInsert(StallsBean entity, long rowId) {
        // The key is the stallsID string the entity already carries, so the SQLite row id from the
        // insert is not used.
        return entity.getStallsID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(StallsBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getStallsID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StallsBean entity) {
        // True when the entity carries its primary key; only stallsID is checked, so null values
        // in other fields do not matter.
        return entity.getStallsID() != null;
    }

    /** @inheritdoc */
    @Override
    public StallsBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Properties index, so with offset 5 stallsID comes
        // from cursor column 7; an SQL NULL becomes a Java null, not an empty string.
        StallsBean entity = new StallsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // shopID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stallsAdmin
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stallsID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stallsName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // stallsPhone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StallsBean entity, int offset) {
        // Fills an existing bean in place with the same column mapping, overwriting every field
        // including stallsID.
        entity.setShopID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStallsAdmin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStallsID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStallsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStallsPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, index 2 past the offset, without building a bean.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }
    
    /** Internal query to resolve the "stallsList" to-many relationship of PurchaseShop. */
    public List<StallsBean> _queryPurchaseShop_StallsList(String shopID) {
        synchronized (this) {
            // The query is built once with a placeholder value, and the real shopID is set on each
            // call below, so one built query serves every shop.
            if (purchaseShop_StallsListQuery == null) {
                QueryBuilder<StallsBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter replaces it before the query
                // runs.
                queryBuilder.where(Properties.ShopID.eq(null));
                purchaseShop_StallsListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance bound to the calling thread, so setting the
        // parameter here does not disturb the same query running on another thread.
        Query<StallsBean> query = purchaseShop_StallsListQuery.forCurrentThread();
        query.setParameter(0, shopID);
        // Returns every stall whose SHOP_ID equals the argument, or an empty list when none match.
        return query.list();
    }

}
