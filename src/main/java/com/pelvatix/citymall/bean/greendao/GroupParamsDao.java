/*
 * Maps GroupParams objects to rows of the GROUP_PARAMS SQLite table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fields into
 * statement slots 1 to 4, and the readEntity methods read them back from a cursor starting at a
 * given column offset, so slot and column order must both follow the Properties ordinals. The key
 * is the primitive id in column _id, and the insert row id is written back into the entity.
 * _queryUserBean_GroupParams lazily builds one shared query filtered on GROUP_ID and reuses it for
 * each call with a new parameter.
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

public class GroupParamsDao extends AbstractDao<GroupParams, Long> {

    public static final String TABLENAME = "GROUP_PARAMS";

    /**
     * Properties of entity GroupParams.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions that readEntity reads at offset plus ordinal,
         * and bindValues binds each at ordinal plus 1; reordering one breaks both.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property GroupID = new Property(1, String.class, "groupID", false, "GROUP_ID");
        public final static Property ParameType = new Property(2, int.class, "parameType", false, "PARAME_TYPE");
        public final static Property ParameValue = new Property(3, int.class, "parameValue", false, "PARAME_VALUE");
    }

    private Query<GroupParams> userBean_GroupParamsQuery;

    public GroupParamsDao(DaoConfig config) {
        super(config);
    }
    
    public GroupParamsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT and is always bound from the entity, so the id a caller sets is
        // the id stored.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_PARAMS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: groupID
                "\"PARAME_TYPE\" INTEGER NOT NULL ," + // 2: parameType
                "\"PARAME_VALUE\" INTEGER NOT NULL );"); // 3: parameValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_PARAMS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupParams entity) {
        // The statement can be reused across entities; clearing first means a null groupID leaves
        // slot 2 as NULL instead of the previous entity's string.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String groupID = entity.getGroupID();
        // A null groupID is simply not bound, which SQLite stores as NULL; GROUP_ID is the only
        // column that allows it.
        if (groupID != null) {
            stmt.bindString(2, groupID);
        }
        stmt.bindLong(3, entity.getParameType());
        stmt.bindLong(4, entity.getParameValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupParams entity) {
        // Same binding as the DatabaseStatement overload, for the plain SQLiteStatement path; any
        // change to one must be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(2, groupID);
        }
        stmt.bindLong(3, entity.getParameType());
        stmt.bindLong(4, entity.getParameValue());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override @SuppressWarnings("unchecked")
    public GroupParams readEntity(Cursor cursor, int offset) {
        // Column offset+n holds property ordinal n. For example, if this entity's columns start at
        // offset 3 in a joined cursor, groupID is read from column 4 and parameValue from column
        // 6.
        GroupParams entity = new GroupParams( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupID
            cursor.getInt(offset + 2), // parameType
            cursor.getInt(offset + 3) // parameValue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupParams entity, int offset) {
        // Fills an existing instance in place instead of allocating a new one, using the same
        // column layout as the other readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setGroupID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParameType(cursor.getInt(offset + 2));
        entity.setParameValue(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupParams entity, long rowId) {
        // Copies the SQLite row id into the entity; since _id is INTEGER PRIMARY KEY, the row id
        // equals the id that was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupParams entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupParams entity) {
        // Throws for every entity, so any greenDAO path that asks whether this entity has a key
        // fails with UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
    /** @inheritdoc */
    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id without a null check, since the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    
    
    /** Internal query to resolve the "groupParams" to-many relationship of UserBean. */
    public List<GroupParams> _queryUserBean_GroupParams(String groupID) {
        // Locked so that threads racing on the first call build the query only once; the field is
        // written only inside this block.
        synchronized (this) {
            if (userBean_GroupParamsQuery == null) {
                QueryBuilder<GroupParams> queryBuilder = queryBuilder();
                // eq(null) creates positional parameter 0 as a placeholder, filled on each call
                // below.
                queryBuilder.where(Properties.GroupID.eq(null));
                userBean_GroupParamsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands each thread its own copy of the shared query, so setting
        // parameter 0 here does not change the value another thread is running with.
        Query<GroupParams> query = userBean_GroupParamsQuery.forCurrentThread();
        query.setParameter(0, groupID);
        return query.list();
    }

}
