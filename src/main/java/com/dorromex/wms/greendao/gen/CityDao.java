/*
 * Maps City objects to rows of the CITY table for greenDAO: createTable and dropTable build the
 * schema, the two bindValues overloads write an entity's four strings into a statement, and the
 * readEntity methods rebuild or refill an entity from a cursor row. The same column order runs
 * through all of them, so Properties ordinal n, SQL parameter n + 1 and cursor column offset + n
 * always name one column. The table has no primary key, so the key methods report none and City
 * rows differ only by their values.
 */
package com.dorromex.wms.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.wms.greendao.City;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY".
*/
public class CityDao extends AbstractDao<City, Void> {

    /**
     * Table name for this DAO; createTable and dropTable write "CITY" directly instead of reading
     * this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the column order in createTable, and the fourth argument false
         * marks none of them as primary key. For example, Region_type has ordinal 2, is bound as
         * parameter 3 and is read from cursor column offset + 2.
         */
        public final static Property Region_id = new Property(0, String.class, "region_id", false, "REGION_ID");
        public final static Property Region_name = new Property(1, String.class, "region_name", false, "REGION_NAME");
        public final static Property Region_type = new Property(2, String.class, "region_type", false, "REGION_TYPE");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
    }


    /**
     * Builds the DAO from a table configuration alone, without a session.
     */
    public CityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant; the DaoSession is handed to the base class along with the
     * configuration.
     */
    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CITY" (...),
        // which leaves an existing table alone; with false, SQLite reports an error if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT with no key or uniqueness constraint, so identical City
        // rows can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" + //
                "\"REGION_ID\" TEXT," + // 0: region_id
                "\"REGION_NAME\" TEXT," + // 1: region_name
                "\"REGION_TYPE\" TEXT," + // 2: region_type
                "\"PID\" TEXT);"); // 3: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "CITY", which succeeds even when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        // Clearing comes first because a null field below is skipped, not bound; without it, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        String region_id = entity.getRegion_id();
        if (region_id != null) {
            // SQL parameters are 1-based, so region_id, ordinal 0, goes to index 1, and pid,
            // ordinal 3, goes to index 4.
            stmt.bindString(1, region_id);
        }
 
        String region_name = entity.getRegion_name();
        if (region_name != null) {
            stmt.bindString(2, region_name);
        }
 
        String region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindString(3, region_type);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        // Same binding as the DatabaseStatement overload, but on the raw Android statement; both
        // overloads must keep the same indexes and null handling.
        stmt.clearBindings();
 
        String region_id = entity.getRegion_id();
        if (region_id != null) {
            stmt.bindString(1, region_id);
        }
 
        String region_name = entity.getRegion_name();
        if (region_name != null) {
            stmt.bindString(2, region_name);
        }
 
        String region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindString(3, region_type);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override    
    public City readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before getString, so SQL NULL becomes Java null;
        // offset lets the row start at any cursor column, so offset 5 reads region_id from column
        // 5 and pid from column 8.
        City entity = new City( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // region_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // region_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // region_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // pid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Refills an existing instance in place, with the same offsets and null handling as the
        // constructor-based read above.
        entity.setRegion_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRegion_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegion_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(City entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(City entity) {
        // A City carries no key value, so null is returned for every entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(City entity) {
        // Returns false for every City, since no column serves as a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that City rows may be updated.
        return true;
    }
    
}
