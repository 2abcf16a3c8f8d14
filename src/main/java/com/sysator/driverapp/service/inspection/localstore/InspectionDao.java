/*
 * Maps Inspection entities to and from the INSPECTION table for greenDAO, and adds a deep load
 * that joins each inspection with its ROUTE row. Writing goes through the two bindValues overloads
 * and reading goes through readKey and the readEntity pair. All of them address columns by the
 * ordinals in Properties, so the three must change together. The session passed to the second
 * constructor is kept for attachEntity and for reaching the RouteDao, and the joined SELECT text
 * is built once and cached in selectDeep. The deep methods therefore need a DAO created with a
 * session.
 */
package com.sysator.driverapp.service.inspection.localstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.tour.localstore.Route;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "INSPECTION". Each row links to its route through INTERNAL_ROUTE_ID.
*/
public class InspectionDao extends AbstractDao<Inspection, Long> {

    /**
     * Same name as the literal used in createTable, dropTable and the deep SELECT, so renaming the
     * table means changing all of them.
     */
    public static final String TABLENAME = "INSPECTION";

    /**
     * Properties of entity Inspection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is also the column's position in createTable, its cursor offset in
         * readEntity and, plus one, its bind index. TRAILER stays last: databases from schema 25
         * gained it through ALTER TABLE ... ADD COLUMN, which appends it.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property StatusId = new Property(2, Long.class, "statusId", false, "STATUS_ID");
        public final static Property ResultStatusId = new Property(3, Long.class, "resultStatusId", false, "RESULT_STATUS_ID");
        public final static Property StartTimestamp = new Property(4, Long.class, "startTimestamp", false, "START_TIMESTAMP");
        public final static Property EndTimestamp = new Property(5, Long.class, "endTimestamp", false, "END_TIMESTAMP");
        public final static Property StartDateTimeRaw = new Property(6, String.class, "startDateTimeRaw", false, "START_DATE_TIME_RAW");
        public final static Property EndDateTimeRaw = new Property(7, String.class, "endDateTimeRaw", false, "END_DATE_TIME_RAW");
        public final static Property Version = new Property(8, Long.class, "version", false, "VERSION");
        /**
         * Holds the _id of a ROUTE row and is the column getSelectDeep joins on. The schema
         * declares no foreign-key constraint, so a value with no matching route is stored as
         * given.
         */
        public final static Property InternalRouteId = new Property(9, Long.class, "internalRouteId", false, "INTERNAL_ROUTE_ID");
        public final static Property UserId = new Property(10, Long.class, "userId", false, "USER_ID");
        public final static Property TrailerId = new Property(11, Long.class, "trailerId", false, "TRAILER_ID");
        public final static Property Trailer = new Property(12, String.class, "trailer", false, "TRAILER");
    }

    /**
     * Stays null when the one-argument constructor is used. Otherwise it is handed to every
     * attached entity and used to reach the RouteDao for deep loading.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession null, so attached entities get a null session and getSelectDeep and
     * loadCurrentDeep cannot reach the RouteDao.
     */
    public InspectionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The base class gets the session too, but this class keeps its own reference for attachEntity
     * and the deep queries.
     */
    public InspectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name once concatenated. With
        // false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint, so every other field may be stored as NULL. Because of
        // AUTOINCREMENT, SQLite assigns a new, never reused _id when the bound key is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"UUID\" TEXT," + // 1: uuid
                "\"STATUS_ID\" INTEGER," + // 2: statusId
                "\"RESULT_STATUS_ID\" INTEGER," + // 3: resultStatusId
                "\"START_TIMESTAMP\" INTEGER," + // 4: startTimestamp
                "\"END_TIMESTAMP\" INTEGER," + // 5: endTimestamp
                "\"START_DATE_TIME_RAW\" TEXT," + // 6: startDateTimeRaw
                "\"END_DATE_TIME_RAW\" TEXT," + // 7: endDateTimeRaw
                "\"VERSION\" INTEGER," + // 8: version
                "\"INTERNAL_ROUTE_ID\" INTEGER," + // 9: internalRouteId
                "\"USER_ID\" INTEGER," + // 10: userId
                "\"TRAILER_ID\" INTEGER," + // 11: trailerId
                "\"TRAILER\" TEXT);"); // 12: trailer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION\"";
        db.execSQL(sql);
    }

    /**
     * Bind indexes are one-based, so each value goes to its Properties ordinal plus one; trailer,
     * ordinal 12, is bound at index 13. A null field is not bound and is stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection entity) {
        // Statements are reused across entities, so without clearing, a null field here would keep
        // the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            // An unbound id lets SQLite generate the key on insert, and updateKeyAfterInsert then
            // copies it into the entity.
            stmt.bindLong(1, internalId);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        Long statusId = entity.getStatusId();
        if (statusId != null) {
            stmt.bindLong(3, statusId);
        }
 
        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(4, resultStatusId);
        }
 
        Long startTimestamp = entity.getStartTimestamp();
        if (startTimestamp != null) {
            stmt.bindLong(5, startTimestamp);
        }
 
        Long endTimestamp = entity.getEndTimestamp();
        if (endTimestamp != null) {
            stmt.bindLong(6, endTimestamp);
        }
 
        String startDateTimeRaw = entity.getStartDateTimeRaw();
        if (startDateTimeRaw != null) {
            stmt.bindString(7, startDateTimeRaw);
        }
 
        String endDateTimeRaw = entity.getEndDateTimeRaw();
        if (endDateTimeRaw != null) {
            stmt.bindString(8, endDateTimeRaw);
        }
 
        Long version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(9, version);
        }
 
        Long internalRouteId = entity.getInternalRouteId();
        if (internalRouteId != null) {
            stmt.bindLong(10, internalRouteId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(11, userId);
        }
 
        Long trailerId = entity.getTrailerId();
        if (trailerId != null) {
            stmt.bindLong(12, trailerId);
        }
 
        String trailer = entity.getTrailer();
        if (trailer != null) {
            stmt.bindString(13, trailer);
        }
    }

    /**
     * Serves the Android SQLiteStatement path with the same mapping, so each field's index must
     * stay identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection entity) {
        // Must bind exactly like the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        Long statusId = entity.getStatusId();
        if (statusId != null) {
            stmt.bindLong(3, statusId);
        }
 
        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(4, resultStatusId);
        }
 
        Long startTimestamp = entity.getStartTimestamp();
        if (startTimestamp != null) {
            stmt.bindLong(5, startTimestamp);
        }
 
        Long endTimestamp = entity.getEndTimestamp();
        if (endTimestamp != null) {
            stmt.bindLong(6, endTimestamp);
        }
 
        String startDateTimeRaw = entity.getStartDateTimeRaw();
        if (startDateTimeRaw != null) {
            stmt.bindString(7, startDateTimeRaw);
        }
 
        String endDateTimeRaw = entity.getEndDateTimeRaw();
        if (endDateTimeRaw != null) {
            stmt.bindString(8, endDateTimeRaw);
        }
 
        Long version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(9, version);
        }
 
        Long internalRouteId = entity.getInternalRouteId();
        if (internalRouteId != null) {
            stmt.bindLong(10, internalRouteId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(11, userId);
        }
 
        Long trailerId = entity.getTrailerId();
        if (trailerId != null) {
            stmt.bindLong(12, trailerId);
        }
 
        String trailer = entity.getTrailer();
        if (trailer != null) {
            stmt.bindString(13, trailer);
        }
    }

    /**
     * Runs when the base class takes in a loaded or inserted entity and gives it this DAO's
     * session, which is null if the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(Inspection entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the _id column at the start of this entity's columns. The offset is non-zero when
     * those columns follow other columns in a joined row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each column is checked with isNull first, so a NULL column becomes a null field rather than
     * a number or text. The arguments are passed in ordinal order, so the Inspection constructor
     * must take them in that order.
     */
    @Override
    public Inspection readEntity(Cursor cursor, int offset) {
        Inspection entity = new Inspection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // statusId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // resultStatusId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // startTimestamp
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // endTimestamp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // startDateTimeRaw
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // endDateTimeRaw
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // version
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // internalRouteId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // trailerId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // trailer
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, setting null where a column is
     * NULL, so no earlier value survives.
     */
    @Override
    public void readEntity(Cursor cursor, Inspection entity, int offset) {
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatusId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setResultStatusId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStartTimestamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEndTimestamp(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStartDateTimeRaw(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndDateTimeRaw(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersion(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setInternalRouteId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTrailerId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTrailer(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * rowId is the id SQLite assigned. Writing it into the entity makes hasKey true afterwards,
     * and the returned value is the key the base class works with.
     */
    @Override
    protected final Long updateKeyAfterInsert(Inspection entity, long rowId) {
        entity.setInternalId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, whereas hasKey dereferences its argument and so needs a
     * non-null entity.
     */
    @Override
    public Long getKey(Inspection entity) {
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /**
     * False until an insert has set the id through updateKeyAfterInsert, unless the caller set
     * one.
     */
    @Override
    public boolean hasKey(Inspection entity) {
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
     * Built on first use and then reused. No lock guards it, but concurrent builders produce the
     * same string, so a race only builds it twice.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Inspection columns under alias T come first and Route columns under T0 follow, which
            // is the layout loadCurrentDeep relies on. With 13 Inspection columns, the Route
            // columns start at cursor index 13.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getRouteDao().getAllColumns());
            builder.append(" FROM INSPECTION T");
            // The LEFT JOIN keeps inspections whose INTERNAL_ROUTE_ID is NULL or points at no
            // route, and their T0 columns come back as NULL.
            builder.append(" LEFT JOIN ROUTE T0 ON T.\"INTERNAL_ROUTE_ID\"=T0.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads the Inspection part of the joined row, then the Route part right after it. The lock
     * flag is forwarded to loadCurrent: loadDeep passes true, and loadAllDeepFromCursor passes
     * false because it already holds the identity scope lock.
     */
    protected Inspection loadCurrentDeep(Cursor cursor, boolean lock) {
        Inspection entity = loadCurrent(cursor, 0, lock);
        // Equals the number of Inspection columns, which is where the first T0 column sits in
        // getSelectDeep's column list.
        int offset = getAllColumns().length;

        Route route = loadCurrentOther(daoSession.getRouteDao(), cursor, offset);
        entity.setRoute(route);

        return entity;    
    }

    /**
     * Loads one inspection with its route by primary key. A null key returns null without
     * querying, no matching row returns null, and more than one row throws IllegalStateException.
     * The cursor is closed on every path.
     */
    public Inspection loadDeep(Long key) {
        // Fails unless the entity has exactly one primary-key column, since the WHERE clause binds
        // a single key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? so the key is passed as the one selection argument; key 42 becomes the
        // argument "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Inspection objects. */
    public List<Inspection> loadAllDeepFromCursor(Cursor cursor) {
        // The count presizes the list and the identity scope, so for 50 rows both are sized once
        // instead of growing.
        int count = cursor.getCount();
        List<Inspection> list = new ArrayList<Inspection>(count);
        
        // An empty cursor skips the whole block and returns an empty list without locking the
        // identity scope.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole loop, not per row. The finally block unlocks
            // it even when reading a row throws.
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
     * loadAllDeepFromCursor leaves the cursor open, so this wrapper closes it, even when reading
     * fails.
     */
    protected List<Inspection> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Inspection> queryDeep(String where, String... selectionArg) {
        // where is appended right after the SELECT's trailing space, so it must begin with a
        // keyword such as WHERE and name columns through the aliases T and T0, e.g. WHERE
        // T."VERSION">? with argument "3". The text is used as given, so values belong in
        // selectionArg rather than in where.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
