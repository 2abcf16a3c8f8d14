/*
 * Maps CallDocument entities to the CALL_DOCUMENT SQLite table. Column order is fixed, and
 * createTable, both bindValues overloads, readEntity and Properties must agree on it: cursor
 * offset i matches Property ordinal i and bind index i + 1. Deep queries join CALL so a document
 * and its Call come from one cursor. The joined Call is read from the columns after the document's
 * own and attached through setCall.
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

public class CallDocumentDao extends AbstractDao<CallDocument, Long> {
    public static final String TABLENAME = "CALL_DOCUMENT";
    /**
     * Cached deep SELECT text, built on first use.
     */
    private String selectDeep;
    private DaoSession daoSession;

    /**
     * Leaves daoSession null, so attached entities get no session, and deep queries need the
     * two-argument constructor.
     */
    public CallDocumentDao(DaoConfig config) {
        super(config);
    }

    public CallDocumentDao(
            DaoConfig config,
            DaoSession daoSession
    ) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Builds the table with _id as an autoincrement primary key. INTERNAL_CALL_ID,
     * DOCUMENT_DATE_TIMESTAMP, STATUS_ID and UUID are NOT NULL, so the entity fields behind them
     * must be set before insert.
     */
    public static void createTable(
            Database db,
            boolean ifNotExists
    ) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL(
                "CREATE TABLE " +
                constraint +
                "\"CALL_DOCUMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"INTERNAL_CALL_ID\" INTEGER NOT NULL ," + // 1: internalCallId
                "\"CALL_DOCUMENT_ID\" INTEGER," + // 2: callDocumentId
                "\"DOCUMENT_DATE_TIMESTAMP\" INTEGER NOT NULL ," + // 3: documentDateTimestamp
                "\"START_DATE_TIME_RAW\" TEXT," + // 4: startDateTimeRaw
                "\"STATUS_ID\" INTEGER NOT NULL ," + // 5: statusId
                "\"TRAILER_ID\" INTEGER," + // 6: trailerId
                "\"TRAILER\" TEXT," + // 7: trailer
                "\"UUID\" TEXT NOT NULL );"
        ); // 8: uuid
    }

    /**
     * Drops the table; with ifExists false, a missing table makes execSQL fail.
     */
    public static void dropTable(
            Database db,
            boolean ifExists
    ) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_DOCUMENT\"";
        db.execSQL(sql);
    }

    /**
     * Gives each entity the session after loading or inserting, which enables its delete, refresh,
     * update and getCall.
     */
    @Override
    protected final void attachEntity(CallDocument entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Binds fields by position: index 1 is internalId, up to index 9 for uuid. Nullable fields are
     * skipped so their parameter stays NULL. internalCallId, documentDateTimestamp and statusId
     * are unboxed, so a null there throws NullPointerException.
     */
    @Override
    protected final void bindValues(
            DatabaseStatement stmt,
            CallDocument entity
    ) {
        // Statements are reused across entities, so without clearing, a skipped null field would
        // keep the previous entity's value.
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getInternalCallId());

        Long callDocumentId = entity.getCallDocumentId();
        if (callDocumentId != null) {
            stmt.bindLong(3, callDocumentId);
        }
        stmt.bindLong(4, entity.getDocumentDateTimestamp());

        String startDateTimeRaw = entity.getStartDateTimeRaw();
        if (startDateTimeRaw != null) {
            stmt.bindString(5, startDateTimeRaw);
        }
        stmt.bindLong(6, entity.getStatusId());

        Long trailerId = entity.getTrailerId();
        if (trailerId != null) {
            stmt.bindLong(7, trailerId);
        }

        String trailer = entity.getTrailer();
        if (trailer != null) {
            stmt.bindString(8, trailer);
        }
        stmt.bindString(9, entity.getUuid());
    }

    /**
     * Same mapping as the DatabaseStatement overload for a raw SQLiteStatement; a column change
     * must be made in both.
     */
    @Override
    protected final void bindValues(
            SQLiteStatement stmt,
            CallDocument entity
    ) {
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getInternalCallId());

        Long callDocumentId = entity.getCallDocumentId();
        if (callDocumentId != null) {
            stmt.bindLong(3, callDocumentId);
        }
        stmt.bindLong(4, entity.getDocumentDateTimestamp());

        String startDateTimeRaw = entity.getStartDateTimeRaw();
        if (startDateTimeRaw != null) {
            stmt.bindString(5, startDateTimeRaw);
        }
        stmt.bindLong(6, entity.getStatusId());

        Long trailerId = entity.getTrailerId();
        if (trailerId != null) {
            stmt.bindLong(7, trailerId);
        }

        String trailer = entity.getTrailer();
        if (trailer != null) {
            stmt.bindString(8, trailer);
        }
        stmt.bindString(9, entity.getUuid());
    }

    /**
     * Returns null for a null entity or one not yet inserted.
     */
    @Override
    public Long getKey(CallDocument entity) {
        if (entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /**
     * Selects the 9 document columns as T, then all Call columns as T0. The LEFT JOIN keeps
     * documents whose call row is missing. The trailing space lets callers append a WHERE clause
     * directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCallDao().getAllColumns());
            builder.append(" FROM CALL_DOCUMENT T");
            builder.append(" LEFT JOIN CALL T0 ON T.\"INTERNAL_CALL_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * A null internalId means the row is not inserted yet; greenDAO's save uses this to choose
     * insert or update.
     */
    @Override
    public boolean hasKey(CallDocument entity) {
        return entity.getInternalId() != null;
    }

    /**
     * Allows update and refresh on loaded entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Locks the identity scope once for the whole batch and reserves room for every row, so each
     * row is loaded with lock false. An empty cursor returns an empty list without locking.
     */
    public List<CallDocument> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<CallDocument> list = new ArrayList<CallDocument>(count);

        if (cursor.moveToFirst()) {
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
     * Reads the document from column 0. The Call columns start right after the document's own, at
     * offset 9 here.
     */
    protected CallDocument loadCurrentDeep(
            Cursor cursor,
            boolean lock
    ) {
        CallDocument entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Call call = loadCurrentOther(daoSession.getCallDao(), cursor, offset);
        // With no matching call row the LEFT JOIN yields nulls and no Call is produced. The call
        // then stays unresolved, and getCall loads it lazily.
        if (call != null) {
            entity.setCall(call);
        }

        return entity;
    }

    /**
     * Fetches one document and its call by primary key; a null key returns null without querying.
     */
    public CallDocument loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary key column equals a placeholder, qualified with alias T; the key is
        // bound as a string argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[] {key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException(
                        "Expected unique result, but count was " + cursor.getCount()
                );
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /**
     * Closes the cursor even if reading a row throws.
     */
    protected List<CallDocument> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The where text is appended right after the deep SELECT, so it must begin with a clause such
     * as WHERE and refer to the aliases T and T0.
     */
    public List<CallDocument> queryDeep(
            String where,
            String... selectionArg
    ) {
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    /**
     * Builds a new entity from the cursor at the given offset. Nullable columns are checked with
     * isNull, and the NOT NULL columns are read directly.
     */
    @Override
    public CallDocument readEntity(
            Cursor cursor,
            int offset
    ) {
        CallDocument entity =
                new CallDocument(
                        cursor.isNull(offset + 0) ? null :
                        cursor.getLong(offset + 0), // internalId
                        cursor.getLong(offset + 1), // internalCallId
                        cursor.isNull(offset + 2) ? null :
                        cursor.getLong(offset + 2), // callDocumentId
                        cursor.getLong(offset + 3), // documentDateTimestamp
                        cursor.isNull(offset + 4) ? null :
                        cursor.getString(offset + 4), // startDateTimeRaw
                        cursor.getLong(offset + 5), // statusId
                        cursor.isNull(offset + 6) ? null :
                        cursor.getLong(offset + 6), // trailerId
                        cursor.isNull(offset + 7) ? null :
                        cursor.getString(offset + 7), // trailer
                        cursor.getString(offset + 8)
                ); // uuid
        return entity;
    }

    /**
     * Overwrites an existing entity's fields in place, using the same offsets as the constructing
     * overload.
     */
    @Override
    public void readEntity(
            Cursor cursor,
            CallDocument entity,
            int offset
    ) {
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInternalCallId(cursor.getLong(offset + 1));
        entity.setCallDocumentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDocumentDateTimestamp(cursor.getLong(offset + 3));
        entity.setStartDateTimeRaw(
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        entity.setStatusId(cursor.getLong(offset + 5));
        entity.setTrailerId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTrailer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUuid(cursor.getString(offset + 8));
    }

    /**
     * Reads only the primary key column; NULL maps to null.
     */
    @Override
    public Long readKey(
            Cursor cursor,
            int offset
    ) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Writes the SQLite row id back into internalId after insert, so hasKey turns true and later
     * saves update this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(
            CallDocument entity,
            long rowId
    ) {
        entity.setInternalId(rowId);
        return rowId;
    }

    /**
     * Ordinals match the table's column positions. Conditions such as InternalCallId.eq build
     * queries against these column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, stored in the _id column.
         */
        public final static Property InternalId = new Property(
                0,
                Long.class,
                "internalId",
                true,
                "_id"
        );

        public final static Property InternalCallId = new Property(
                1,
                Long.class,
                "internalCallId",
                false,
                "INTERNAL_CALL_ID"
        );
        public final static Property CallDocumentId = new Property(
                2,
                Long.class,
                "callDocumentId",
                false,
                "CALL_DOCUMENT_ID"
        );
        public final static Property DocumentDateTimestamp = new Property(
                3,
                Long.class,
                "documentDateTimestamp",
                false,
                "DOCUMENT_DATE_TIMESTAMP"
        );
        public final static Property StartDateTimeRaw = new Property(
                4,
                String.class,
                "startDateTimeRaw",
                false,
                "START_DATE_TIME_RAW"
        );
        public final static Property StatusId = new Property(
                5,
                Long.class,
                "statusId",
                false,
                "STATUS_ID"
        );
        public final static Property TrailerId = new Property(
                6,
                Long.class,
                "trailerId",
                false,
                "TRAILER_ID"
        );
        public final static Property Trailer = new Property(
                7,
                String.class,
                "trailer",
                false,
                "TRAILER"
        );
        public final static Property Uuid = new Property(8, String.class, "uuid", false, "UUID");
    }
}
