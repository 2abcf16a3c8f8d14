/*
 * Maps InspectionRecord entities to the INSPECTION_RECORD SQLite table for greenDAO. It creates
 * and drops the table and its two indexes, binds entity fields to statement slots 1 to 6 and reads
 * them back from cursor columns in the same order. It also keeps the entity's internalId in step
 * with the row id. Records of one inspection come from a cached parameterised query. The deep-load
 * methods join each row to its INSPECTION row and attach that row as the record's Inspection,
 * reaching InspectionDao through the shared DaoSession.
 */
package com.sysator.driverapp.service.inspection.localstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "INSPECTION_RECORD".
*/
public class InspectionRecordDao extends AbstractDao<InspectionRecord, Long> {

    public static final String TABLENAME = "INSPECTION_RECORD";

    /**
     * Properties of entity InspectionRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 5 match the column positions used by bindValues (ordinal + 1) and
         * readEntity (offset + ordinal); only InternalId is the primary key, mapped to "_id".
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property InternalInspectionId = new Property(1, Long.class, "internalInspectionId", false, "INTERNAL_INSPECTION_ID");
        public final static Property InternalActivityId = new Property(2, Long.class, "internalActivityId", false, "INTERNAL_ACTIVITY_ID");
        public final static Property CallActivityId = new Property(3, Long.class, "callActivityId", false, "CALL_ACTIVITY_ID");
        public final static Property ResultStatusId = new Property(4, Long.class, "resultStatusId", false, "RESULT_STATUS_ID");
        public final static Property SavingJson = new Property(5, String.class, "savingJson", false, "SAVING_JSON");
    }

    /**
     * Handed to attached entities and used to reach InspectionDao for deep loads; stays null when
     * the single-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built on first use in _queryInspection_InspectionRecords and reused afterwards; building it
     * is guarded by synchronizing on this DAO.
     */
    private Query<InspectionRecord> inspection_InspectionRecordsQuery;

    public InspectionRecordDao(DaoConfig config) {
        super(config);
    }
    
    public InspectionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and both indexes, so with ifNotExists true, running
        // this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so SQLite assigns the key when the bound internalId is null; every
        // other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"INTERNAL_INSPECTION_ID\" INTEGER," + // 1: internalInspectionId
                "\"INTERNAL_ACTIVITY_ID\" INTEGER," + // 2: internalActivityId
                "\"CALL_ACTIVITY_ID\" INTEGER," + // 3: callActivityId
                "\"RESULT_STATUS_ID\" INTEGER," + // 4: resultStatusId
                "\"SAVING_JSON\" TEXT);"); // 5: savingJson
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_INSPECTION_RECORD_INTERNAL_INSPECTION_ID" +
                " ON \"INSPECTION_RECORD\"" +
                " (\"INTERNAL_INSPECTION_ID\" ASC);");
        // Indexes INTERNAL_ACTIVITY_ID so lookups by activity avoid a full table scan; it honours
        // the same IF NOT EXISTS choice as the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_INSPECTION_RECORD_INTERNAL_ACTIVITY_ID" +
                " ON \"INSPECTION_RECORD\"" +
                " (\"INTERNAL_ACTIVITY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InspectionRecord entity) {
        // Clearing first matters because statements are reused: a null field skips its bind, and
        // without clearing, that slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            // Slots are 1-based, one above the Property ordinal; a null internalId leaves slot 1
            // NULL so SQLite assigns the key on insert.
            stmt.bindLong(1, internalId);
        }
 
        Long internalInspectionId = entity.getInternalInspectionId();
        if (internalInspectionId != null) {
            stmt.bindLong(2, internalInspectionId);
        }
 
        Long internalActivityId = entity.getInternalActivityId();
        if (internalActivityId != null) {
            stmt.bindLong(3, internalActivityId);
        }
 
        Long callActivityId = entity.getCallActivityId();
        if (callActivityId != null) {
            stmt.bindLong(4, callActivityId);
        }
 
        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(5, resultStatusId);
        }
 
        String savingJson = entity.getSavingJson();
        if (savingJson != null) {
            stmt.bindString(6, savingJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InspectionRecord entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement; both
        // must keep createTable's column order.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
 
        Long internalInspectionId = entity.getInternalInspectionId();
        if (internalInspectionId != null) {
            stmt.bindLong(2, internalInspectionId);
        }
 
        Long internalActivityId = entity.getInternalActivityId();
        if (internalActivityId != null) {
            stmt.bindLong(3, internalActivityId);
        }
 
        Long callActivityId = entity.getCallActivityId();
        if (callActivityId != null) {
            stmt.bindLong(4, callActivityId);
        }
 
        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(5, resultStatusId);
        }
 
        String savingJson = entity.getSavingJson();
        if (savingJson != null) {
            stmt.bindString(6, savingJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's columns, read relative to offset so it also works
        // when those columns start later in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InspectionRecord readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes null rather than
        // whatever getLong or getString returns for NULL.
        InspectionRecord entity = new InspectionRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // internalInspectionId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // internalActivityId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // callActivityId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // resultStatusId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // savingJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InspectionRecord entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // form.
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInternalInspectionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInternalActivityId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCallActivityId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setResultStatusId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSavingJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InspectionRecord entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes target the
        // inserted row; an insert yielding row id 7 leaves internalId at 7.
        entity.setInternalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InspectionRecord entity) {
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InspectionRecord entity) {
        // A null internalId marks an entity that has not been inserted yet.
        return entity.getInternalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of Inspection. */
    public List<InspectionRecord> _queryInspection_InspectionRecords(Long internalInspectionId) {
        // The lock only makes sure the shared query is built once; the per-thread copy below is
        // used outside it.
        synchronized (this) {
            if (inspection_InspectionRecordsQuery == null) {
                QueryBuilder<InspectionRecord> queryBuilder = queryBuilder();
                // eq(null) only creates parameter slot 0; the real value is set on each call.
                queryBuilder.where(Properties.InternalInspectionId.eq(null));
                inspection_InspectionRecordsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter does not
        // disturb other threads using the cached query; an argument of 5 lists every row whose
        // INTERNAL_INSPECTION_ID is 5.
        Query<InspectionRecord> query = inspection_InspectionRecordsQuery.forCurrentThread();
        query.setParameter(0, internalInspectionId);
        return query.list();
    }

    @Override
    protected final void attachEntity(InspectionRecord entity) {
        super.attachEntity(entity);
        // Gives each entity this DAO attaches a reference to the session.
        entity.__setDaoSession(daoSession);
    }

    protected InspectionRecord loadCurrentDeep(Cursor cursor, boolean lock) {
        InspectionRecord entity = loadCurrent(cursor, 0, lock);
        // The joined INSPECTION columns start right after this table's six columns, so the offset
        // here is 6.
        int offset = getAllColumns().length;

        // Because of the LEFT JOIN, a record without a matching inspection brings NULL INSPECTION
        // columns at this offset.
        Inspection inspection = loadCurrentOther(daoSession.getInspectionDao(), cursor, offset);
        entity.setInspection(inspection);

        return entity;    
    }

    public InspectionRecord loadDeep(Long key) {
        // Requires a single primary-key column, because the WHERE built below binds only one key
        // value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's key column with one placeholder, filled from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row yields null; more than one row for a key is treated as an error, and the
            // message reports the row count.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because no identity-scope lock is held for this single load, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closing in finally releases the cursor on the null return and on the exception as
            // well.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new InspectionRecord objects. */
    public List<InspectionRecord> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<InspectionRecord> list = new ArrayList<InspectionRecord>(count);
        
        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop and sized for count entries, which
                // is why each row is loaded with lock false; unlocking in finally releases it even
                // if a row fails.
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
    
    protected List<InspectionRecord> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // This method owns the cursor and closes it whether loading succeeds or throws.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<InspectionRecord> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the join, so it must bring its own keyword, as
        // in "WHERE T._id > ?", and use the T and T0 aliases; selectionArg fills its placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    protected String getSelectDeep() {
        // Built once per DAO instance and reused afterwards; the trailing space lets callers
        // append a clause directly.
        if (SELECT_DEEP == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getInspectionDao().getAllColumns());
            builder.append(" FROM INSPECTION_RECORD T");
            // LEFT JOIN keeps records whose INTERNAL_INSPECTION_ID is null or matches no
            // INSPECTION row.
            builder.append(" LEFT JOIN INSPECTION T0 ON T.\"INTERNAL_INSPECTION_ID\"=T0.\"_id\"");
            builder.append(' ');
            SELECT_DEEP = builder.toString();
        }
        return SELECT_DEEP;
    }
    
    private String SELECT_DEEP;


}
