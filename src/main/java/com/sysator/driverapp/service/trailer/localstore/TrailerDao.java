/*
 * greenDAO mapping between Trailer objects and the TRAILER table: it creates and drops the table,
 * binds an entity's fields into prepared insert or update statements, and rebuilds entities from
 * cursor rows. Column order is fixed by the Properties ordinals, so binding position n+1 and
 * cursor offset n both refer to property n. The base DAO inserts through bindValues, then calls
 * updateKeyAfterInsert to copy the generated row id back into the entity, and uses getKey and
 * hasKey to choose between insert and update.
 */
package com.sysator.driverapp.service.trailer.localstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRAILER".
 */
public class TrailerDao extends AbstractDao<Trailer, Long> {

    public static final String TABLENAME = "TRAILER";

    /**
     * Properties of entity Trailer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the Android-style _id column; the ordinals must
         * match the column order in createTable.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property VehicleId = new Property(1, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property NumberPlate = new Property(2, String.class, "numberPlate", false, "NUMBER_PLATE");
        public final static Property Validation = new Property(3, String.class, "validation", false, "VALIDATION");
    }


    public TrailerDao(DaoConfig config) {
        super(config);
    }

    public TrailerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // schema setup does not fail on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRAILER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"VEHICLE_ID\" INTEGER NOT NULL ," + // 1: vehicleId
                "\"NUMBER_PLATE\" TEXT," + // 2: numberPlate
                "\"VALIDATION\" TEXT);"); // 3: validation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAILER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Trailer entity) {
        // Statements are reused across entities, so bindings are cleared first. A null field is
        // then left unbound and written as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // With a null key the _id slot stays NULL, and SQLite assigns the next AUTOINCREMENT
        // value.
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        // Unboxes vehicleId without a check, so a null value throws NullPointerException, in line
        // with the NOT NULL column.
        stmt.bindLong(2, entity.getVehicleId());

        String numberPlate = entity.getNumberPlate();
        if (numberPlate != null) {
            stmt.bindString(3, numberPlate);
        }

        String validation = entity.getValidation();
        if (validation != null) {
            stmt.bindString(4, validation);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Trailer entity) {
        // Same binding as above for the Android SQLiteStatement type; the two overloads must stay
        // identical.
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getVehicleId());

        String numberPlate = entity.getNumberPlate();
        if (numberPlate != null) {
            stmt.bindString(3, numberPlate);
        }

        String validation = entity.getValidation();
        if (validation != null) {
            stmt.bindString(4, validation);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's slice of the cursor; offset lets the
        // same code read rows where this entity's columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Trailer readEntity(Cursor cursor, int offset) {
        // Column offsets 0 to 3 follow the Properties ordinals. vehicleId is read without a null
        // check because its column cannot hold NULL.
        Trailer entity = new Trailer( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
                cursor.getLong(offset + 1), // vehicleId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // numberPlate
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // validation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Trailer entity, int offset) {
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVehicleId(cursor.getLong(offset + 1));
        entity.setNumberPlate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValidation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Trailer entity, long rowId) {
        entity.setInternalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Trailer entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Trailer entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getInternalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
