/*
 * Maps CurrentlyInspectedActivity to the CURRENTLY_INSPECTED_ACTIVITY table through greenDAO's
 * AbstractDao. One column order ties every part together: Properties indices 0 to 4, the CREATE
 * TABLE columns, bindValues parameters 1 to 5 and readEntity cursor offsets offset+0 to offset+4,
 * so adding or moving a field means changing all four. On insert greenDAO calls bindValues, then
 * updateKeyAfterInsert stores the new row id in the entity, after which hasKey makes save() update
 * that row instead of inserting again.
 */
package com.sysator.driverapp.service.inspection.localstore.current;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENTLY_INSPECTED_ACTIVITY".
 */
public class CurrentlyInspectedActivityDao extends AbstractDao<CurrentlyInspectedActivity, Long> {

    public static final String TABLENAME = "CURRENTLY_INSPECTED_ACTIVITY";

    /**
     * Properties of entity CurrentlyInspectedActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 with the primary-key flag true maps internalId to SQLite's _id column.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property InternalActivityId = new Property(1, Long.class, "internalActivityId", false, "INTERNAL_ACTIVITY_ID");
        public final static Property InternalInspectionId = new Property(2, Long.class, "internalInspectionId", false, "INTERNAL_INSPECTION_ID");
        public final static Property SavingJson = new Property(3, String.class, "savingJson", false, "SAVING_JSON");
        public final static Property ResultStatusId = new Property(4, Long.class, "resultStatusId", false, "RESULT_STATUS_ID");
    }


    public CurrentlyInspectedActivityDao(DaoConfig config) {
        super(config);
    }

    public CurrentlyInspectedActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The two id columns are NOT NULL while SAVING_JSON and RESULT_STATUS_ID may be empty;
        // readEntity relies on this split when deciding which columns to null-check.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENTLY_INSPECTED_ACTIVITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"INTERNAL_ACTIVITY_ID\" INTEGER NOT NULL ," + // 1: internalActivityId
                "\"INTERNAL_INSPECTION_ID\" INTEGER NOT NULL ," + // 2: internalInspectionId
                "\"SAVING_JSON\" TEXT," + // 3: savingJson
                "\"RESULT_STATUS_ID\" INTEGER);"); // 4: resultStatusId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENTLY_INSPECTED_ACTIVITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentlyInspectedActivity entity) {
        // Bindings are cleared first because the statement is reused; a nullable field that is
        // skipped below then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        // Leaving a null id unbound inserts NULL into the AUTOINCREMENT key, so SQLite assigns the
        // next row id.
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        // Both ids are auto-unboxed for bindLong, so a null activity or inspection id throws
        // NullPointerException here.
        stmt.bindLong(2, entity.getInternalActivityId());
        stmt.bindLong(3, entity.getInternalInspectionId());

        String savingJson = entity.getSavingJson();
        if (savingJson != null) {
            stmt.bindString(4, savingJson);
        }

        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(5, resultStatusId);
        }
    }

    /**
     * Same bindings for greenDAO's Database abstraction; keep this identical to the
     * SQLiteStatement version.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentlyInspectedActivity entity) {
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getInternalActivityId());
        stmt.bindLong(3, entity.getInternalInspectionId());

        String savingJson = entity.getSavingJson();
        if (savingJson != null) {
            stmt.bindString(4, savingJson);
        }

        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(5, resultStatusId);
        }
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(CurrentlyInspectedActivity entity) {
        if (entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /**
     * greenDAO's save() uses this to choose update (id present) over insert (id null).
     */
    @Override
    public boolean hasKey(CurrentlyInspectedActivity entity) {
        return entity.getInternalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the cursor index of this entity's first column; with offset 0 the fields come from
     * columns 0 to 4. The NOT NULL id columns are read directly, and the rest become null when the
     * cursor holds NULL.
     */
    @Override
    public CurrentlyInspectedActivity readEntity(Cursor cursor, int offset) {
        CurrentlyInspectedActivity entity = new CurrentlyInspectedActivity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
                cursor.getLong(offset + 1), // internalActivityId
                cursor.getLong(offset + 2), // internalInspectionId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // savingJson
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // resultStatusId
        );
        return entity;
    }

    /**
     * Fills an existing entity with the same column mapping instead of allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, CurrentlyInspectedActivity entity, int offset) {
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInternalActivityId(cursor.getLong(offset + 1));
        entity.setInternalInspectionId(cursor.getLong(offset + 2));
        entity.setSavingJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResultStatusId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /**
     * rowId is the id SQLite assigned on insert; writing it into internalId lets later update()
     * and save() calls find this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CurrentlyInspectedActivity entity, long rowId) {
        entity.setInternalId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
