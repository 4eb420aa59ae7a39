/*
 * greenDAO data access object mapping AuthResp to the AUTH_RESP table. createTable and dropTable
 * manage the schema. bindValues writes an entity into a prepared insert or update statement, and
 * readKey and readEntity rebuild one from a cursor row. Cursor positions are fixed by Properties
 * as 0 id, 1 authCode and 2 purchaserID, and statement bind indexes are those plus one.
 * _queryUserBean_AuthList loads every right of one purchaser, building its query once and reusing
 * it.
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
 * DAO for table "AUTH_RESP".
*/
public class AuthRespDao extends AbstractDao<AuthResp, Long> {

    public static final String TABLENAME = "AUTH_RESP";

    /**
     * Properties of entity AuthResp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks id as the primary key, stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AuthCode = new Property(1, String.class, "authCode", false, "AUTH_CODE");
        public final static Property PurchaserID = new Property(2, String.class, "purchaserID", false, "PURCHASER_ID");
    }

    /**
     * Built on first use, then kept; creation is guarded by synchronized(this) in
     * _queryUserBean_AuthList.
     */
    private Query<AuthResp> userBean_AuthListQuery;

    public AuthRespDao(DaoConfig config) {
        super(config);
    }
    
    public AuthRespDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table
        // changes nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never hand out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_RESP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTH_CODE\" TEXT," + // 1: authCode
                "\"PURCHASER_ID\" TEXT);"); // 2: purchaserID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_RESP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthResp entity) {
        // Clearing first means a field that is null in this entity is simply left unbound and
        // stored as NULL, rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so cursor column 0 (id) binds at 1 and purchaserID, column
            // 2, at 3.
            stmt.bindLong(1, id);
        }
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(2, authCode);
        }
 
        String purchaserID = entity.getPurchaserID();
        if (purchaserID != null) {
            stmt.bindString(3, purchaserID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthResp entity) {
        // Same binding as the DatabaseStatement overload; the two must stay in step when a column
        // is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(2, authCode);
        }
 
        String purchaserID = entity.getPurchaserID();
        if (purchaserID != null) {
            stmt.bindString(3, purchaserID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which is nonzero when
        // the row holds more than this table's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AuthResp readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first so that an SQL NULL becomes a Java null
        // instead of whatever the getter returns for it.
        AuthResp entity = new AuthResp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // authCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // purchaserID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AuthResp entity, int offset) {
        // Fills an existing entity in place instead of creating a new one, column by column as in
        // the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuthCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPurchaserID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AuthResp entity, long rowId) {
        // Copies the new row id into the entity, so hasKey turns true after insert and later
        // updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AuthResp entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthResp entity) {
        // A null id means the entity was never stored; on insert AUTOINCREMENT then assigns one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() to write a stored entity back to its row.
        return true;
    }
    
    /** Internal query to resolve the "authList" to-many relationship of UserBean. */
    public List<AuthResp> _queryUserBean_AuthList(String purchaserID) {
        // Only the one-time creation is synchronized; after that every call shares the built
        // query.
        synchronized (this) {
            if (userBean_AuthListQuery == null) {
                QueryBuilder<AuthResp> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real purchaser id is set on each call
                // below.
                queryBuilder.where(Properties.PurchaserID.eq(null));
                userBean_AuthListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the query, so setting the
        // parameter cannot disturb a call running on another thread.
        Query<AuthResp> query = userBean_AuthListQuery.forCurrentThread();
        query.setParameter(0, purchaserID);
        // Returns every row whose purchaserID matches, or an empty list when there is none.
        return query.list();
    }

}
