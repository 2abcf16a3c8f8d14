/*
 * Maps CurrentlyInspectedActivityPicture to the CURRENTLY_INSPECTED_ACTIVITY_PICTURE table through
 * greenDAO. Column order 0 to 3 is shared by Properties, the CREATE TABLE statement, bindValues
 * parameters 1 to 4 and readEntity offsets, so all of them must change together. An insert binds
 * values with a null id, SQLite assigns the row id, and updateKeyAfterInsert copies it into the
 * entity so later updates target that row.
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
 * DAO for table "CURRENTLY_INSPECTED_ACTIVITY_PICTURE".
 */
public class CurrentlyInspectedActivityPictureDao extends AbstractDao<CurrentlyInspectedActivityPicture, Long> {

    public static final String TABLENAME = "CURRENTLY_INSPECTED_ACTIVITY_PICTURE";

    /**
     * Properties of entity CurrentlyInspectedActivityPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property Picture = new Property(1, String.class, "picture", false, "PICTURE");
        public final static Property Comment = new Property(2, String.class, "comment", false, "COMMENT");
        /**
         * SEQUENCE is the column CurrentlyInspectedLocalStoreDao.getBySequence filters on through
         * Properties.Sequence.eq.
         */
        public final static Property Sequence = new Property(3, Long.class, "sequence", false, "SEQUENCE");
    }


    public CurrentlyInspectedActivityPictureDao(DaoConfig config) {
        super(config);
    }

    public CurrentlyInspectedActivityPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only PICTURE is NOT NULL; COMMENT and SEQUENCE may hold NULL, and the table has no
        // column linking a picture to an activity or inspection.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENTLY_INSPECTED_ACTIVITY_PICTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"PICTURE\" TEXT NOT NULL ," + // 1: picture
                "\"COMMENT\" TEXT," + // 2: comment
                "\"SEQUENCE\" INTEGER);"); // 3: sequence
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENTLY_INSPECTED_ACTIVITY_PICTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentlyInspectedActivityPicture entity) {
        // Cleared first so skipped nullable fields bind as NULL rather than keeping values from
        // the last entity bound to this reused statement.
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        // Bound without a null check, matching the NOT NULL column, so callers must supply a
        // picture.
        stmt.bindString(2, entity.getPicture());

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }

        // A null sequence stays unbound and is stored as NULL.
        Long sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(4, sequence);
        }
    }

    /**
     * Mirror of the SQLiteStatement version for greenDAO's Database abstraction; the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentlyInspectedActivityPicture entity) {
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindString(2, entity.getPicture());

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }

        Long sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(4, sequence);
        }
    }

    @Override
    public Long getKey(CurrentlyInspectedActivityPicture entity) {
        if (entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /**
     * True once an insert has stored the generated id, which makes save() update rather than
     * insert.
     */
    @Override
    public boolean hasKey(CurrentlyInspectedActivityPicture entity) {
        return entity.getInternalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads columns offset+0 to offset+3; picture is read directly because its column is NOT NULL,
     * and the others map SQL NULL to null.
     */
    @Override
    public CurrentlyInspectedActivityPicture readEntity(Cursor cursor, int offset) {
        CurrentlyInspectedActivityPicture entity = new CurrentlyInspectedActivityPicture( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
                cursor.getString(offset + 1), // picture
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comment
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // sequence
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CurrentlyInspectedActivityPicture entity, int offset) {
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPicture(cursor.getString(offset + 1));
        entity.setComment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSequence(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * Writes the SQLite row id back so the entity now counts as persisted.
     */
    @Override
    protected final Long updateKeyAfterInsert(CurrentlyInspectedActivityPicture entity, long rowId) {
        entity.setInternalId(rowId);
        return rowId;
    }

    /**
     * Reads only the primary key column at offset, or null if it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
