/*
 * Data access for AccountBean built on greenDAO. createTable and dropTable manage the ACCOUNT_BEAN
 * table, bindValues copies an entity into an insert or update statement, and readEntity and
 * readKey copy a cursor row back. The key methods use the account text as the primary key. The
 * column order in Properties, the CREATE TABLE SQL, the bind indexes and the cursor offsets must
 * all agree.
 */
package com.pelvatix.citymall.bean.login;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.pelvatix.citymall.bean.greendao.DaoSession;

/**
 * DAO for table "ACCOUNT_BEAN".
*/
public class AccountBeanDao extends AbstractDao<AccountBean, String> {

    public static final String TABLENAME = "ACCOUNT_BEAN";

    /**
     * Properties of entity AccountBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal and matches cursor offsets + 0 and + 1
         * below. The true flag marks account as the primary key.
         */
        public final static Property Account = new Property(0, String.class, "account", true, "ACCOUNT");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }


    public AccountBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AccountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a table that already exists does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_BEAN\" (" + //
                "\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," + // 0: account
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountBean entity) {
        // Statements are reused from one entity to the next, so clearing the bindings stops the
        // previous entity's values from staying bound.
        stmt.clearBindings();
 
        String account = entity.getAccount();
        // A null account leaves parameter 1 unbound, which means NULL, and the NOT NULL primary
        // key rejects that.
        if (account != null) {
            // Bind indexes start at 1, so ACCOUNT is bound at 1 and TIME at 2, each one above its
            // Property ordinal.
            stmt.bindString(1, account);
        }
        stmt.bindLong(2, entity.getTime());
    }

    /**
     * Same binding for the raw SQLiteStatement path; keep this overload identical to the one
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountBean entity) {
        stmt.clearBindings();
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(1, account);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is non-zero when columns
        // from several tables are read together.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AccountBean readEntity(Cursor cursor, int offset) {
        AccountBean entity = new AccountBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // account
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountBean entity, int offset) {
        entity.setAccount(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AccountBean entity, long rowId) {
        // The key is the account text rather than the SQLite row ID, so rowId is ignored.
        return entity.getAccount();
    }
    
    @Override
    public String getKey(AccountBean entity) {
        if(entity != null) {
            return entity.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountBean entity) {
        return entity.getAccount() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changes back to existing rows.
        return true;
    }
    
}
