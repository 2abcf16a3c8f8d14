/*
 * Maps CallDocumentType entities to the CALL_DOCUMENT_TYPE table through greenDAO: it creates and
 * drops the table, binds entity fields into statements and rebuilds entities from cursors. Column
 * indexes 0 to 5 are shared by Properties, bindValues (as position plus one) and readEntity, so
 * the three must change together. It also offers a cached per-call query and deep loads that LEFT
 * JOIN the CALL table to fill each entity's Call in the same read. Those rely on the DaoSession
 * passed to the second constructor.
 */
package com.sysator.driverapp.service.documents.call;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.split.localstore.call.Call;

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
 * DAO for table "CALL_DOCUMENT_TYPE".
*/
public class CallDocumentTypeDao extends AbstractDao<CallDocumentType, Long> {

    public static final String TABLENAME = "CALL_DOCUMENT_TYPE";

    /**
     * Properties of entity CallDocumentType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id is flagged as the primary key; each ordinal is also the column's cursor offset
         * within this table's columns.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property InternalCallId = new Property(1, Long.class, "internalCallId", false, "INTERNAL_CALL_ID");
        public final static Property DocumentTypeId = new Property(2, Long.class, "documentTypeId", false, "DOCUMENT_TYPE_ID");
        public final static Property CallDocumentTypeId = new Property(3, Long.class, "callDocumentTypeId", false, "CALL_DOCUMENT_TYPE_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Sequence = new Property(5, Integer.class, "sequence", false, "SEQUENCE");
    }

    /**
     * Stays null when the config-only constructor is used, in which case attachEntity,
     * getSelectDeep and loadCurrentDeep have no session to work with.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and reused for every call id.
     */
    private Query<CallDocumentType> call_DocumentTypesQuery;


    public CallDocumentTypeDao(DaoConfig config) {
        super(config);
    }
    
    public CallDocumentTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, which matches the unboxing in bindValues and the
        // primitive cursor reads in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_DOCUMENT_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"INTERNAL_CALL_ID\" INTEGER NOT NULL ," + // 1: internalCallId
                "\"DOCUMENT_TYPE_ID\" INTEGER NOT NULL ," + // 2: documentTypeId
                "\"CALL_DOCUMENT_TYPE_ID\" INTEGER NOT NULL ," + // 3: callDocumentTypeId
                "\"NAME\" TEXT NOT NULL ," + // 4: name
                "\"SEQUENCE\" INTEGER NOT NULL );"); // 5: sequence
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_DOCUMENT_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallDocumentType entity) {
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getInternalCallId());
        stmt.bindLong(3, entity.getDocumentTypeId());
        stmt.bindLong(4, entity.getCallDocumentTypeId());
        stmt.bindString(5, entity.getName());
        stmt.bindLong(6, entity.getSequence());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallDocumentType entity) {
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getInternalCallId());
        stmt.bindLong(3, entity.getDocumentTypeId());
        stmt.bindLong(4, entity.getCallDocumentTypeId());
        stmt.bindString(5, entity.getName());
        stmt.bindLong(6, entity.getSequence());
    }

    @Override
    protected final void attachEntity(CallDocumentType entity) {
        // After the base attach, this hands the session to the entity so its lazy Call lookup and
        // its delete, refresh and update work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset shifts every read when this entity's columns start later in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CallDocumentType readEntity(Cursor cursor, int offset) {
        // Only the id is checked with isNull; the other columns are read as primitives because the
        // schema forbids null there.
        CallDocumentType entity = new CallDocumentType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.getLong(offset + 1), // internalCallId
            cursor.getLong(offset + 2), // documentTypeId
            cursor.getLong(offset + 3), // callDocumentTypeId
            cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5) // sequence
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CallDocumentType entity, int offset) {
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInternalCallId(cursor.getLong(offset + 1));
        entity.setDocumentTypeId(cursor.getLong(offset + 2));
        entity.setCallDocumentTypeId(cursor.getLong(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setSequence(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CallDocumentType entity, long rowId) {
        // Copies the SQLite row id into the entity, so a freshly inserted entity carries its key.
        entity.setInternalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CallDocumentType entity) {
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CallDocumentType entity) {
        // An entity without an id counts as new, which is how greenDAO's save chooses insert over
        // update.
        return entity.getInternalId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the document types belonging to the given call. */
    public List<CallDocumentType> _queryCall_DocumentTypes(Long internalCallId) {
        // The lock guards only the lazy build. forCurrentThread gives each thread its own query
        // copy, so the setParameter at index 0 does not race with other threads.
        synchronized (this) {
            if (call_DocumentTypesQuery == null) {
                QueryBuilder<CallDocumentType> queryBuilder = queryBuilder();
                // The condition's value is bound later, for each call, through setParameter.
                queryBuilder.where(Properties.InternalCallId.eq(null));
                call_DocumentTypesQuery = queryBuilder.build();
            }
        }
        Query<CallDocumentType> query = call_DocumentTypesQuery.forCurrentThread();
        query.setParameter(0, internalCallId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        // For example, the six CALL_DOCUMENT_TYPE columns aliased T come first, followed by every
        // CALL column aliased T0. The string ends in a space so a WHERE clause can be appended
        // directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCallDao().getAllColumns());
            builder.append(" FROM CALL_DOCUMENT_TYPE T");
            // A LEFT JOIN keeps document types whose call row is missing; the CALL columns then
            // read as null.
            builder.append(" LEFT JOIN CALL T0 ON T.\"INTERNAL_CALL_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected CallDocumentType loadCurrentDeep(Cursor cursor, boolean lock) {
        CallDocumentType entity = loadCurrent(cursor, 0, lock);
        // The joined CALL columns start right after this table's columns, at index 6 here.
        int offset = getAllColumns().length;

        Call call = loadCurrentOther(daoSession.getCallDao(), cursor, offset);
         // When the join found no call, the relation is left unresolved, and getCall will try to
         // load it lazily.
         if(call != null) {
            entity.setCall(call);
        }

        return entity;    
    }

    public CallDocumentType loadDeep(Long key) {
        // Throws unless the table has exactly one primary key column; a null key returns null
        // without running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // A primary key lookup that matches more than one row is rejected rather than
                // picking one row.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because this single load does not already hold the identity
            // scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CallDocumentType objects. */
    public List<CallDocumentType> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<CallDocumentType> list = new ArrayList<CallDocumentType>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and sized for the row count.
            // Each row then loads with lock false since the lock is already held, and the finally
            // block releases it even if a row fails.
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
    
    /**
     * Closes the cursor whether or not reading throws.
     */
    protected List<CallDocumentType> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CallDocumentType> queryDeep(String where, String... selectionArg) {
        // The where string is appended verbatim after the join, so it must carry its own keyword,
        // such as "WHERE T.\"SEQUENCE\" > ?", with columns qualified by T or T0.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
