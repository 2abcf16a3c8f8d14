/*
 * Maps InspectionPicture entities to the INSPECTION_PICTURE table for greenDAO. Writing goes
 * through the two bindValues overloads and reading through readKey and the readEntity pair, all
 * addressing columns by the ordinals in Properties. The DAO keeps no session and defines no joins
 * or relation queries. PICTURE is the one NOT NULL column, so it is bound and read without the
 * null check the other columns get.
 */
package com.sysator.driverapp.service.inspection.localstore.picture;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INSPECTION_PICTURE".
 */
public class InspectionPictureDao extends AbstractDao<InspectionPicture, Long> {

    /**
     * Same name as the literal used in createTable and dropTable.
     */
    public static final String TABLENAME = "INSPECTION_PICTURE";

    /**
     * Properties of entity InspectionPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is also the column's position in createTable, its cursor offset in
         * readEntity and, plus one, its bind index.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property InternalActivityId = new Property(1, Long.class, "internalActivityId", false, "INTERNAL_ACTIVITY_ID");
        public final static Property InternalInspectionId = new Property(2, Long.class, "internalInspectionId", false, "INTERNAL_INSPECTION_ID");
        public final static Property PictureTimestamp = new Property(3, Long.class, "pictureTimestamp", false, "PICTURE_TIMESTAMP");
        /**
         * The only property whose column rejects NULL, and bindValues binds it unconditionally.
         */
        public final static Property Picture = new Property(4, String.class, "picture", false, "PICTURE");
        public final static Property Comment = new Property(5, String.class, "comment", false, "COMMENT");
        public final static Property Sequence = new Property(6, Long.class, "sequence", false, "SEQUENCE");
    }


    public InspectionPictureDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class; this DAO keeps no reference and does not override
     * attachEntity.
     */
    public InspectionPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name in the concatenation.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PICTURE is NOT NULL as in CURRENTLY_INSPECTED_ACTIVITY_PICTURE, whose rows these are
        // copied from and back to.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_PICTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"INTERNAL_ACTIVITY_ID\" INTEGER," + // 1: internalActivityId
                "\"INTERNAL_INSPECTION_ID\" INTEGER," + // 2: internalInspectionId
                "\"PICTURE_TIMESTAMP\" INTEGER," + // 3: pictureTimestamp
                "\"PICTURE\" TEXT NOT NULL ," + // 4: picture
                "\"COMMENT\" TEXT," + // 5: comment
                "\"SEQUENCE\" INTEGER);"); // 6: sequence
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_PICTURE\"";
        db.execSQL(sql);
    }

    /**
     * Each value goes to its ordinal plus one; sequence, ordinal 6, is bound at index 7. Optional
     * null fields stay unbound and are stored as NULL, and clearing first stops a previous
     * entity's value from remaining.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InspectionPicture entity) {
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
 
        Long internalActivityId = entity.getInternalActivityId();
        if (internalActivityId != null) {
            stmt.bindLong(2, internalActivityId);
        }
 
        Long internalInspectionId = entity.getInternalInspectionId();
        if (internalInspectionId != null) {
            stmt.bindLong(3, internalInspectionId);
        }
 
        Long pictureTimestamp = entity.getPictureTimestamp();
        if (pictureTimestamp != null) {
            stmt.bindLong(4, pictureTimestamp);
        }
        // Bound without a check, so the entity's picture must be set before insert or update.
        // Android's bindString rejects a null value with an IllegalArgumentException.
        stmt.bindString(5, entity.getPicture());
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        Long sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(7, sequence);
        }
    }

    /**
     * Must bind exactly like the SQLiteStatement variant above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InspectionPicture entity) {
        // Cleared as in the other overload, because statements are reused and unbound indexes must
        // fall back to NULL.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
 
        Long internalActivityId = entity.getInternalActivityId();
        if (internalActivityId != null) {
            stmt.bindLong(2, internalActivityId);
        }
 
        Long internalInspectionId = entity.getInternalInspectionId();
        if (internalInspectionId != null) {
            stmt.bindLong(3, internalInspectionId);
        }
 
        Long pictureTimestamp = entity.getPictureTimestamp();
        if (pictureTimestamp != null) {
            stmt.bindLong(4, pictureTimestamp);
        }
        stmt.bindString(5, entity.getPicture());
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        Long sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(7, sequence);
        }
    }

    /**
     * Returns null for a null entity, whereas hasKey below needs a non-null entity.
     */
    @Override
    public Long getKey(InspectionPicture entity) {
        if (entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InspectionPicture entity) {
        return entity.getInternalId() != null;
    }

    /**
     * Returning true lets the base class update and refresh in-memory entities from their rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Nullable columns go through isNull so that NULL stays null. The picture at offset 4 is read
     * directly because its NOT NULL column always holds a value.
     */
    @Override
    public InspectionPicture readEntity(Cursor cursor, int offset) {
        InspectionPicture entity = new InspectionPicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // internalActivityId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // internalInspectionId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // pictureTimestamp
            cursor.getString(offset + 4), // picture
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // sequence
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, nulls included, in the same
     * column order.
     */
    @Override
    public void readEntity(Cursor cursor, InspectionPicture entity, int offset) {
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInternalActivityId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInternalInspectionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPictureTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPicture(cursor.getString(offset + 4));
        entity.setComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSequence(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * Copies the id SQLite assigned into the entity, so hasKey is true afterwards and the row can
     * be updated by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(InspectionPicture entity, long rowId) {
        entity.setInternalId(rowId);
        return rowId;
    }

    /**
     * The key is the first column of this entity's part of the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
