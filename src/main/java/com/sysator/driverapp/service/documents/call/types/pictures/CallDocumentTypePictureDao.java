/*
 * Maps CallDocumentTypePicture objects to the CALL_DOCUMENT_TYPE_PICTURE table for greenDAO. It
 * creates and drops the table, binds entity fields to statement parameters, rebuilds entities from
 * cursor rows and reports the local key. Properties, createTable, both bindValues overloads and
 * both readEntity methods share one column order, so a new column must go at the same position in
 * all of them. The deep methods build one SELECT that LEFT JOINs the related call document type
 * and call document, and they fill both relations of each picture from that single row. Entities
 * read or inserted here are attached through attachEntity, which is what makes their lazy
 * relations and their delete, refresh and update work.
 */
package com.sysator.driverapp.service.documents.call.types.pictures;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentType;
import com.sysator.driverapp.service.split.localstore.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "CALL_DOCUMENT_TYPE_PICTURE".
*/
public class CallDocumentTypePictureDao extends AbstractDao<CallDocumentTypePicture, Long> {

    public static final String TABLENAME = "CALL_DOCUMENT_TYPE_PICTURE";

    /**
     * Properties of entity CallDocumentTypePicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor column offset and is one less than the statement parameter
         * index; internalId is the primary key stored in _id.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property InternalCallDocumentTypeId = new Property(1, Long.class, "internalCallDocumentTypeId", false, "INTERNAL_CALL_DOCUMENT_TYPE_ID");
        public final static Property InternalCallDocumentId = new Property(2, Long.class, "internalCallDocumentId", false, "INTERNAL_CALL_DOCUMENT_ID");
        public final static Property CallDocumentTypePictureId = new Property(3, Long.class, "callDocumentTypePictureId", false, "CALL_DOCUMENT_TYPE_PICTURE_ID");
        public final static Property CallDocumentId = new Property(4, Long.class, "callDocumentId", false, "CALL_DOCUMENT_ID");
        public final static Property CallDocumentTypeId = new Property(5, Long.class, "callDocumentTypeId", false, "CALL_DOCUMENT_TYPE_ID");
        public final static Property Filename = new Property(6, String.class, "filename", false, "FILENAME");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property TakenDate = new Property(8, Long.class, "takenDate", false, "TAKEN_DATE");
    }

    private DaoSession daoSession;

    private String selectDeep;

    public CallDocumentTypePictureDao(DaoConfig config) {
        super(config);
    }
    
    public CallDocumentTypePictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table, so it can run on
        // every schema setup.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, CALL_DOCUMENT_TYPE_PICTURE_ID and CALL_DOCUMENT_ID accept NULL. bindValues and
        // readEntity skip null checks for every other column and rely on these NOT NULL
        // constraints. AUTOINCREMENT keeps SQLite from reusing the row id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_DOCUMENT_TYPE_PICTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"INTERNAL_CALL_DOCUMENT_TYPE_ID\" INTEGER NOT NULL ," + // 1: internalCallDocumentTypeId
                "\"INTERNAL_CALL_DOCUMENT_ID\" INTEGER NOT NULL ," + // 2: internalCallDocumentId
                "\"CALL_DOCUMENT_TYPE_PICTURE_ID\" INTEGER," + // 3: callDocumentTypePictureId
                "\"CALL_DOCUMENT_ID\" INTEGER," + // 4: callDocumentId
                "\"CALL_DOCUMENT_TYPE_ID\" INTEGER NOT NULL ," + // 5: callDocumentTypeId
                "\"FILENAME\" TEXT NOT NULL ," + // 6: filename
                "\"DESCRIPTION\" TEXT NOT NULL ," + // 7: description
                "\"TAKEN_DATE\" INTEGER NOT NULL );"); // 8: takenDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_DOCUMENT_TYPE_PICTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallDocumentTypePicture entity) {
        // Nullable fields are skipped rather than bound, so clearing first is what stops a value
        // left from the previous entity on a reused statement from being written.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        // Leaving parameter 1 unbound inserts NULL into _id, so SQLite assigns a new row id.
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        // Unboxing throws NullPointerException if internalCallDocumentTypeId is null; the same
        // holds for parameters 3, 6 and 9.
        stmt.bindLong(2, entity.getInternalCallDocumentTypeId());
        stmt.bindLong(3, entity.getInternalCallDocumentId());
 
        Long callDocumentTypePictureId = entity.getCallDocumentTypePictureId();
        if (callDocumentTypePictureId != null) {
            stmt.bindLong(4, callDocumentTypePictureId);
        }
 
        Long callDocumentId = entity.getCallDocumentId();
        if (callDocumentId != null) {
            stmt.bindLong(5, callDocumentId);
        }
        stmt.bindLong(6, entity.getCallDocumentTypeId());
        // filename and description are bound without a null check, matching their NOT NULL
        // columns.
        stmt.bindString(7, entity.getFilename());
        stmt.bindString(8, entity.getDescription());
        stmt.bindLong(9, entity.getTakenDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallDocumentTypePicture entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // the two must change together.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getInternalCallDocumentTypeId());
        stmt.bindLong(3, entity.getInternalCallDocumentId());
 
        Long callDocumentTypePictureId = entity.getCallDocumentTypePictureId();
        if (callDocumentTypePictureId != null) {
            stmt.bindLong(4, callDocumentTypePictureId);
        }
 
        Long callDocumentId = entity.getCallDocumentId();
        if (callDocumentId != null) {
            stmt.bindLong(5, callDocumentId);
        }
        stmt.bindLong(6, entity.getCallDocumentTypeId());
        stmt.bindString(7, entity.getFilename());
        stmt.bindString(8, entity.getDescription());
        stmt.bindLong(9, entity.getTakenDate());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected final void attachEntity(CallDocumentTypePicture entity) {
        super.attachEntity(entity);
        // Gives each attached entity the session, so its relation getters and its delete, refresh
        // and update work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CallDocumentTypePicture readEntity(Cursor cursor, int offset) {
        // Offsets 1, 2, 5 and 8 are read with getLong and no NULL check because their columns are
        // NOT NULL; the nullable columns map NULL to null.
        CallDocumentTypePicture entity = new CallDocumentTypePicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.getLong(offset + 1), // internalCallDocumentTypeId
            cursor.getLong(offset + 2), // internalCallDocumentId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // callDocumentTypePictureId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // callDocumentId
            cursor.getLong(offset + 5), // callDocumentTypeId
            cursor.getString(offset + 6), // filename
            cursor.getString(offset + 7), // description
            cursor.getLong(offset + 8) // takenDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CallDocumentTypePicture entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor call above.
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInternalCallDocumentTypeId(cursor.getLong(offset + 1));
        entity.setInternalCallDocumentId(cursor.getLong(offset + 2));
        entity.setCallDocumentTypePictureId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCallDocumentId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCallDocumentTypeId(cursor.getLong(offset + 5));
        entity.setFilename(cursor.getString(offset + 6));
        entity.setDescription(cursor.getString(offset + 7));
        entity.setTakenDate(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CallDocumentTypePicture entity, long rowId) {
        // Writing the SQLite row id back gives a freshly inserted entity its internalId, so a
        // later save updates the row instead of inserting it again.
        entity.setInternalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CallDocumentTypePicture entity) {
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CallDocumentTypePicture entity) {
        // A null internalId means the row has not been inserted yet.
        return entity.getInternalId() != null;
    }
    
    protected String getSelectDeep() {
        // Built once and cached. It needs daoSession, so it works only on a DAO made with the
        // two-argument constructor.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Picture columns come first under alias T, then CALL_DOCUMENT_TYPE under T0, then
            // CALL_DOCUMENT under T1; loadCurrentDeep reads the row in that same order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCallDocumentTypeDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCallDocumentDao().getAllColumns());
            builder.append(" FROM CALL_DOCUMENT_TYPE_PICTURE T");
            // LEFT JOIN keeps a picture whose related row is missing; that row's joined columns
            // come back NULL.
            builder.append(" LEFT JOIN CALL_DOCUMENT_TYPE T0 ON T.\"INTERNAL_CALL_DOCUMENT_TYPE_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN CALL_DOCUMENT T1 ON T.\"INTERNAL_CALL_DOCUMENT_ID\"=T1.\"_id\"");
            // The trailing space lets callers append WHERE or another clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected CallDocumentTypePicture loadCurrentDeep(Cursor cursor, boolean lock) {
        CallDocumentTypePicture entity = loadCurrent(cursor, 0, lock);
        // Related columns start right after the picture's own. With nine picture columns, the call
        // document type begins at offset 9, and the call document begins at 9 plus that DAO's
        // column count.
        int offset = getAllColumns().length;

        CallDocumentType callDocumentType = loadCurrentOther(daoSession.getCallDocumentTypeDao(), cursor, offset);
        // The setters throw on null, so a missing related row leaves the relation unset, and the
        // getter will try a lazy load later.
        if (callDocumentType != null) {
            entity.setCallDocumentType(callDocumentType);
        }
        offset += daoSession.getCallDocumentTypeDao().getAllColumns().length;

        CallDocument callDocument = loadCurrentOther(daoSession.getCallDocumentDao(), cursor, offset);
        if (callDocument != null) {
            entity.setCallDocument(callDocument);
        }

        return entity;    
    }
    
    public CallDocumentTypePicture loadDeep(Long key) {
        // The WHERE clause built below assumes a single primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the equality test on T's primary key column, so the key string below is bound as
        // the only argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row returns null; more than one row for a primary key throws
            // IllegalStateException with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CallDocumentTypePicture objects. */
    public List<CallDocumentTypePicture> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<CallDocumentTypePicture> list = new ArrayList<CallDocumentTypePicture>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and sized for count entries,
            // which is why each row is read with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<CallDocumentTypePicture> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CallDocumentTypePicture> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the SELECT text, so it must start with its own keyword,
        // such as WHERE, and its ? placeholders take selectionArg in order; the cursor is closed
        // before the list is returned.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
