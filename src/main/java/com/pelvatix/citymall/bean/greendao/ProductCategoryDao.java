/*
 * Maps ProductCategory objects to rows of the PRODUCT_CATEGORY SQLite table for greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * fields into statement slots 1 to 8, and the two readEntity methods read them back from a cursor
 * at a given offset, in the order the Properties ordinals fix. Unlike GroupParamsDao, the key is a
 * nullable Long: a null id lets SQLite generate one on insert, and updateKeyAfterInsert copies it
 * back into the entity so that later calls see a key.
 */
package com.pelvatix.citymall.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ProductCategoryDao extends AbstractDao<ProductCategory, Long> {

    public static final String TABLENAME = "PRODUCT_CATEGORY";

    /**
     * Properties of entity ProductCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared as Long.class, not long.class, so a null key is allowed; this is what lets
         * hasKey and readKey return a missing key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImgUrl = new Property(1, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CategoryLevel = new Property(2, int.class, "categoryLevel", false, "CATEGORY_LEVEL");
        public final static Property CategoryName = new Property(3, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property CategoryID = new Property(4, long.class, "categoryID", false, "CATEGORY_ID");
        public final static Property CategoryPID = new Property(5, long.class, "categoryPID", false, "CATEGORY_PID");
        public final static Property CategoryFirstID = new Property(6, long.class, "categoryFirstID", false, "CATEGORY_FIRST_ID");
        public final static Property IsChecked = new Property(7, boolean.class, "isChecked", false, "IS_CHECKED");
    }


    public ProductCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public ProductCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of causing an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on INTEGER PRIMARY KEY makes SQLite hand out ids higher than any used
        // before, so an id freed by a deletion is not given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMG_URL\" TEXT," + // 1: imgUrl
                "\"CATEGORY_LEVEL\" INTEGER NOT NULL ," + // 2: categoryLevel
                "\"CATEGORY_NAME\" TEXT," + // 3: categoryName
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 4: categoryID
                "\"CATEGORY_PID\" INTEGER NOT NULL ," + // 5: categoryPID
                "\"CATEGORY_FIRST_ID\" INTEGER NOT NULL ," + // 6: categoryFirstID
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 7: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductCategory entity) {
        // Needed because null fields are skipped below; without clearing, a reused statement would
        // keep the previous entity's id, imgUrl or categoryName in those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite gets NULL for _id and assigns the next id itself.
        // For example, after rows 1 to 4 exist, inserting an entity with a null id stores it as 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(2, imgUrl);
        }
        stmt.bindLong(3, entity.getCategoryLevel());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }
        stmt.bindLong(5, entity.getCategoryID());
        stmt.bindLong(6, entity.getCategoryPID());
        stmt.bindLong(7, entity.getCategoryFirstID());
        // The boolean is stored as an integer, true as 1 and false as 0, because the column is
        // INTEGER NOT NULL.
        stmt.bindLong(8, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductCategory entity) {
        // Same binding as the DatabaseStatement overload, for the plain SQLiteStatement path; keep
        // the two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(2, imgUrl);
        }
        stmt.bindLong(3, entity.getCategoryLevel());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }
        stmt.bindLong(5, entity.getCategoryID());
        stmt.bindLong(6, entity.getCategoryPID());
        stmt.bindLong(7, entity.getCategoryFirstID());
        stmt.bindLong(8, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, matching the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductCategory readEntity(Cursor cursor, int offset) {
        // Column offset+n holds property ordinal n. The text columns and id are null-checked; the
        // NOT NULL integer columns are read directly.
        ProductCategory entity = new ProductCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imgUrl
            cursor.getInt(offset + 2), // categoryLevel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // categoryName
            cursor.getLong(offset + 4), // categoryID
            cursor.getLong(offset + 5), // categoryPID
            cursor.getLong(offset + 6), // categoryFirstID
            cursor.getShort(offset + 7) != 0 // isChecked
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductCategory entity, int offset) {
        // Fills an existing instance in place with the same column layout as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryLevel(cursor.getInt(offset + 2));
        entity.setCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryID(cursor.getLong(offset + 4));
        entity.setCategoryPID(cursor.getLong(offset + 5));
        entity.setCategoryFirstID(cursor.getLong(offset + 6));
        entity.setIsChecked(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductCategory entity, long rowId) {
        // Stores the id SQLite generated. For example, an entity inserted with a null id that
        // lands in row 7 has getId() == 7 afterwards, and hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductCategory entity) {
        // True once id is non-null; greenDAO's save uses this to choose between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
