/*
 * Maps Split entities to rows of the SPLIT table in SQLite through greenDAO's AbstractDao.
 * Properties fixes each field's ordinal, which is its cursor column offset and its bind index
 * minus one, so createTable, both bindValues overloads and both readEntity methods must list the
 * columns in the same order. Writes go through bindValues, and after an insert
 * updateKeyAfterInsert stores the new row id; reads go through readEntity. The deep-load methods
 * join each split to its ROUTE row via INTERNAL_ROUTE_ID. They need the DaoSession from the
 * two-argument constructor, which attachEntity also hands to every attached entity.
 */
package com.sysator.driverapp.service.split.localstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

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
 * DAO for table "SPLIT".
*/
public class SplitDao extends AbstractDao<Split, Long> {

    public static final String TABLENAME = "SPLIT";

    /**
     * Properties of entity Split.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), mapped to the _id column. Each property's
         * ordinal n matches bind index n+1 and cursor column offset+n; for example, Name is
         * ordinal 1, bound at index 2 and read at offset+1.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property SplitId = new Property(3, Long.class, "splitId", false, "SPLIT_ID");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property LoadingPlace = new Property(5, String.class, "loadingPlace", false, "LOADING_PLACE");
        public final static Property DeliveryPlace = new Property(6, String.class, "deliveryPlace", false, "DELIVERY_PLACE");
        public final static Property DeliveryPlannedEndTimestamp = new Property(7, Long.class, "deliveryPlannedEndTimestamp", false, "DELIVERY_PLANNED_END_TIMESTAMP");
        public final static Property LoadingPlannedStartTimestamp = new Property(8, Long.class, "loadingPlannedStartTimestamp", false, "LOADING_PLANNED_START_TIMESTAMP");
        public final static Property DeliveryPlannedStartTimestamp = new Property(9, Long.class, "deliveryPlannedStartTimestamp", false, "DELIVERY_PLANNED_START_TIMESTAMP");
        public final static Property LoadingPlannedEndTimestamp = new Property(10, Long.class, "loadingPlannedEndTimestamp", false, "LOADING_PLANNED_END_TIMESTAMP");
        public final static Property ActualEndTimestamp = new Property(11, Long.class, "actualEndTimestamp", false, "ACTUAL_END_TIMESTAMP");
        public final static Property Sequence = new Property(12, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Version = new Property(13, Integer.class, "version", false, "VERSION");
        public final static Property StatusId = new Property(14, Long.class, "statusId", false, "STATUS_ID");
        public final static Property RouteName = new Property(15, String.class, "routeName", false, "ROUTE_NAME");
        public final static Property Notes = new Property(16, String.class, "notes", false, "NOTES");
        public final static Property WithLoadingPlannedStartTime = new Property(17, Boolean.class, "withLoadingPlannedStartTime", false, "WITH_LOADING_PLANNED_START_TIME");
        public final static Property WithLoadingPlannedEndTime = new Property(18, Boolean.class, "withLoadingPlannedEndTime", false, "WITH_LOADING_PLANNED_END_TIME");
        public final static Property WithDeliveryPlannedStartTime = new Property(19, Boolean.class, "withDeliveryPlannedStartTime", false, "WITH_DELIVERY_PLANNED_START_TIME");
        public final static Property WithDeliveryPlannedEndTime = new Property(20, Boolean.class, "withDeliveryPlannedEndTime", false, "WITH_DELIVERY_PLANNED_END_TIME");
        /**
         * INTERNAL_ROUTE_ID is the column joined to ROUTE._id in getSelectDeep and filtered on in
         * _queryRoute_Splits; it is nullable, so a split can be stored without a route.
         */
        public final static Property InternalRouteId = new Property(21, Long.class, "internalRouteId", false, "INTERNAL_ROUTE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity passes it to entities,
     * and getSelectDeep and loadCurrentDeep call getRouteDao on it.
     */
    private DaoSession daoSession;

    /**
     * Built on first use inside synchronized(this) and then shared; each calling thread works on
     * its own copy obtained through forCurrentThread.
     */
    private Query<Split> route_SplitsQuery;

    public SplitDao(DaoConfig config) {
        super(config);
    }
    
    public SplitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. NAME, USER_ID, SPLIT_ID, SEQUENCE,
        // VERSION and STATUS_ID are NOT NULL and are bound and read without null checks. The four
        // WITH_* flags are stored as INTEGER 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"SPLIT_ID\" INTEGER NOT NULL ," + // 3: splitId
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"LOADING_PLACE\" TEXT," + // 5: loadingPlace
                "\"DELIVERY_PLACE\" TEXT," + // 6: deliveryPlace
                "\"DELIVERY_PLANNED_END_TIMESTAMP\" INTEGER," + // 7: deliveryPlannedEndTimestamp
                "\"LOADING_PLANNED_START_TIMESTAMP\" INTEGER," + // 8: loadingPlannedStartTimestamp
                "\"DELIVERY_PLANNED_START_TIMESTAMP\" INTEGER," + // 9: deliveryPlannedStartTimestamp
                "\"LOADING_PLANNED_END_TIMESTAMP\" INTEGER," + // 10: loadingPlannedEndTimestamp
                "\"ACTUAL_END_TIMESTAMP\" INTEGER," + // 11: actualEndTimestamp
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 12: sequence
                "\"VERSION\" INTEGER NOT NULL ," + // 13: version
                "\"STATUS_ID\" INTEGER NOT NULL ," + // 14: statusId
                "\"ROUTE_NAME\" TEXT," + // 15: routeName
                "\"NOTES\" TEXT," + // 16: notes
                "\"WITH_LOADING_PLANNED_START_TIME\" INTEGER," + // 17: withLoadingPlannedStartTime
                "\"WITH_LOADING_PLANNED_END_TIME\" INTEGER," + // 18: withLoadingPlannedEndTime
                "\"WITH_DELIVERY_PLANNED_START_TIME\" INTEGER," + // 19: withDeliveryPlannedStartTime
                "\"WITH_DELIVERY_PLANNED_END_TIME\" INTEGER," + // 20: withDeliveryPlannedEndTime
                "\"INTERNAL_ROUTE_ID\" INTEGER);"); // 21: internalRouteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLIT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Split entity) {
        // Clears earlier bindings, so a nullable field skipped below stays NULL instead of keeping
        // a value bound for a previous entity on the same statement.
        stmt.clearBindings();
 
        // A null internalId leaves _id unbound, so on insert SQLite assigns the next AUTOINCREMENT
        // value.
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        // name is bound without a null check, matching its NOT NULL column, so it must be set
        // before the entity is written.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getSplitId());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String loadingPlace = entity.getLoadingPlace();
        if (loadingPlace != null) {
            stmt.bindString(6, loadingPlace);
        }
 
        String deliveryPlace = entity.getDeliveryPlace();
        if (deliveryPlace != null) {
            stmt.bindString(7, deliveryPlace);
        }
 
        Long deliveryPlannedEndTimestamp = entity.getDeliveryPlannedEndTimestamp();
        if (deliveryPlannedEndTimestamp != null) {
            stmt.bindLong(8, deliveryPlannedEndTimestamp);
        }
 
        Long loadingPlannedStartTimestamp = entity.getLoadingPlannedStartTimestamp();
        if (loadingPlannedStartTimestamp != null) {
            stmt.bindLong(9, loadingPlannedStartTimestamp);
        }
 
        Long deliveryPlannedStartTimestamp = entity.getDeliveryPlannedStartTimestamp();
        if (deliveryPlannedStartTimestamp != null) {
            stmt.bindLong(10, deliveryPlannedStartTimestamp);
        }
 
        Long loadingPlannedEndTimestamp = entity.getLoadingPlannedEndTimestamp();
        if (loadingPlannedEndTimestamp != null) {
            stmt.bindLong(11, loadingPlannedEndTimestamp);
        }
 
        Long actualEndTimestamp = entity.getActualEndTimestamp();
        if (actualEndTimestamp != null) {
            stmt.bindLong(12, actualEndTimestamp);
        }
        stmt.bindLong(13, entity.getSequence());
        stmt.bindLong(14, entity.getVersion());
        stmt.bindLong(15, entity.getStatusId());
 
        String routeName = entity.getRouteName();
        if (routeName != null) {
            stmt.bindString(16, routeName);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(17, notes);
        }
 
        // Booleans are stored as 1 or 0, and a null Boolean leaves the column NULL; readEntity
        // restores all three states.
        Boolean withLoadingPlannedStartTime = entity.getWithLoadingPlannedStartTime();
        if (withLoadingPlannedStartTime != null) {
            stmt.bindLong(18, withLoadingPlannedStartTime ? 1L: 0L);
        }
 
        Boolean withLoadingPlannedEndTime = entity.getWithLoadingPlannedEndTime();
        if (withLoadingPlannedEndTime != null) {
            stmt.bindLong(19, withLoadingPlannedEndTime ? 1L: 0L);
        }
 
        Boolean withDeliveryPlannedStartTime = entity.getWithDeliveryPlannedStartTime();
        if (withDeliveryPlannedStartTime != null) {
            stmt.bindLong(20, withDeliveryPlannedStartTime ? 1L: 0L);
        }
 
        Boolean withDeliveryPlannedEndTime = entity.getWithDeliveryPlannedEndTime();
        if (withDeliveryPlannedEndTime != null) {
            stmt.bindLong(21, withDeliveryPlannedEndTime ? 1L: 0L);
        }
 
        Long internalRouteId = entity.getInternalRouteId();
        if (internalRouteId != null) {
            stmt.bindLong(22, internalRouteId);
        }
    }

    /**
     * Binds the same 22 values at the same indexes as the DatabaseStatement overload, for the
     * platform SQLiteStatement, so both must change together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Split entity) {
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getSplitId());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String loadingPlace = entity.getLoadingPlace();
        if (loadingPlace != null) {
            stmt.bindString(6, loadingPlace);
        }
 
        String deliveryPlace = entity.getDeliveryPlace();
        if (deliveryPlace != null) {
            stmt.bindString(7, deliveryPlace);
        }
 
        Long deliveryPlannedEndTimestamp = entity.getDeliveryPlannedEndTimestamp();
        if (deliveryPlannedEndTimestamp != null) {
            stmt.bindLong(8, deliveryPlannedEndTimestamp);
        }
 
        Long loadingPlannedStartTimestamp = entity.getLoadingPlannedStartTimestamp();
        if (loadingPlannedStartTimestamp != null) {
            stmt.bindLong(9, loadingPlannedStartTimestamp);
        }
 
        Long deliveryPlannedStartTimestamp = entity.getDeliveryPlannedStartTimestamp();
        if (deliveryPlannedStartTimestamp != null) {
            stmt.bindLong(10, deliveryPlannedStartTimestamp);
        }
 
        Long loadingPlannedEndTimestamp = entity.getLoadingPlannedEndTimestamp();
        if (loadingPlannedEndTimestamp != null) {
            stmt.bindLong(11, loadingPlannedEndTimestamp);
        }
 
        Long actualEndTimestamp = entity.getActualEndTimestamp();
        if (actualEndTimestamp != null) {
            stmt.bindLong(12, actualEndTimestamp);
        }
        stmt.bindLong(13, entity.getSequence());
        stmt.bindLong(14, entity.getVersion());
        stmt.bindLong(15, entity.getStatusId());
 
        String routeName = entity.getRouteName();
        if (routeName != null) {
            stmt.bindString(16, routeName);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(17, notes);
        }
 
        Boolean withLoadingPlannedStartTime = entity.getWithLoadingPlannedStartTime();
        if (withLoadingPlannedStartTime != null) {
            stmt.bindLong(18, withLoadingPlannedStartTime ? 1L: 0L);
        }
 
        Boolean withLoadingPlannedEndTime = entity.getWithLoadingPlannedEndTime();
        if (withLoadingPlannedEndTime != null) {
            stmt.bindLong(19, withLoadingPlannedEndTime ? 1L: 0L);
        }
 
        Boolean withDeliveryPlannedStartTime = entity.getWithDeliveryPlannedStartTime();
        if (withDeliveryPlannedStartTime != null) {
            stmt.bindLong(20, withDeliveryPlannedStartTime ? 1L: 0L);
        }
 
        Boolean withDeliveryPlannedEndTime = entity.getWithDeliveryPlannedEndTime();
        if (withDeliveryPlannedEndTime != null) {
            stmt.bindLong(21, withDeliveryPlannedEndTime ? 1L: 0L);
        }
 
        Long internalRouteId = entity.getInternalRouteId();
        if (internalRouteId != null) {
            stmt.bindLong(22, internalRouteId);
        }
    }

    @Override
    protected final void attachEntity(Split entity) {
        // After the base class has registered the entity, the entity receives this DAO's session;
        // with the one-argument constructor that session is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at the given offset, and a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Split readEntity(Cursor cursor, int offset) {
        // Builds a new Split from 22 consecutive columns starting at offset, which is nonzero when
        // the split follows other columns in a row. NOT NULL columns are read directly and
        // nullable ones are checked with isNull first. For the flags, a stored 1 reads as true, 0
        // as false and NULL as null.
        Split entity = new Split( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // userId
            cursor.getLong(offset + 3), // splitId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // loadingPlace
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deliveryPlace
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // deliveryPlannedEndTimestamp
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // loadingPlannedStartTimestamp
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // deliveryPlannedStartTimestamp
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // loadingPlannedEndTimestamp
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // actualEndTimestamp
            cursor.getInt(offset + 12), // sequence
            cursor.getInt(offset + 13), // version
            cursor.getLong(offset + 14), // statusId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // routeName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // notes
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // withLoadingPlannedStartTime
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // withLoadingPlannedEndTime
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // withDeliveryPlannedStartTime
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // withDeliveryPlannedEndTime
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21) // internalRouteId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Split entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets as
        // the constructor-based readEntity above.
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setSplitId(cursor.getLong(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoadingPlace(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeliveryPlace(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeliveryPlannedEndTimestamp(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLoadingPlannedStartTimestamp(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDeliveryPlannedStartTimestamp(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLoadingPlannedEndTimestamp(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setActualEndTimestamp(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSequence(cursor.getInt(offset + 12));
        entity.setVersion(cursor.getInt(offset + 13));
        entity.setStatusId(cursor.getLong(offset + 14));
        entity.setRouteName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNotes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWithLoadingPlannedStartTime(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setWithLoadingPlannedEndTime(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setWithDeliveryPlannedStartTime(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setWithDeliveryPlannedEndTime(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setInternalRouteId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Split entity, long rowId) {
        // Copies the row id that SQLite assigned on insert into the entity, so hasKey becomes true
        // and later update or delete calls target that row.
        entity.setInternalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Split entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Split entity) {
        // An entity counts as stored only once internalId is set; unlike getKey, this dereferences
        // entity, so the argument must not be null.
        return entity.getInternalId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for Split rows by key.
        return true;
    }
    
    /** Internal query to resolve the "splits" to-many relationship of Route. */
    public List<Split> _queryRoute_Splits(Long internalRouteId) {
        // The lock ensures that only one thread builds and assigns the shared query; the parameter
        // binding below runs outside it because forCurrentThread returns a per-thread instance.
        synchronized (this) {
            if (route_SplitsQuery == null) {
                QueryBuilder<Split> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; setParameter supplies the real route id
                // on each call.
                queryBuilder.where(Properties.InternalRouteId.eq(null));
                route_SplitsQuery = queryBuilder.build();
            }
        }
        Query<Split> query = route_SplitsQuery.forCurrentThread();
        // Binds the route id into slot 0; for example, internalRouteId 7 lists every split whose
        // INTERNAL_ROUTE_ID is 7.
        query.setParameter(0, internalRouteId);
        return query.list();
    }

    /**
     * Cached SELECT prefix for the deep loads, built once by getSelectDeep.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        // Built on first call because it needs daoSession's RouteDao; two racing threads would
        // each build the same string.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Split columns aliased T come first and ROUTE columns aliased T0 follow, so
            // loadCurrentDeep finds the route columns right after the split's.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getRouteDao().getAllColumns());
            builder.append(" FROM SPLIT T");
            // LEFT JOIN keeps splits whose INTERNAL_ROUTE_ID is NULL or matches no route; their T0
            // columns come back NULL.
            builder.append(" LEFT JOIN ROUTE T0 ON T.\"INTERNAL_ROUTE_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Split loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the split from column 0; lock tells loadCurrent whether it must take the identity
        // scope lock itself.
        Split entity = loadCurrent(cursor, 0, lock);
        // Route columns start right after the 22 split columns, so offset is 22 and the route is
        // read from column 22 onward.
        int offset = getAllColumns().length;

        entity.setRoute(loadCurrentOther(daoSession.getRouteDao(), cursor, offset));

        return entity;    
    }

    public Split loadDeep(Long key) {
        // Deep load by key supports only a single-column primary key, which _id is.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=?, so the key is matched through one bound argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes only string arguments, so the Long key is passed as its decimal text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row raises IllegalStateException with the row
            // count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not already hold the identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Split objects. */
    public List<Split> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Sized to the row count, since each row becomes one list entry.
        List<Split> list = new ArrayList<Split>(count);
        
        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop and sized for count entries, which
                // is why each row is loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps a failure on one row from leaving the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<Split> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed whether loading succeeds or throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Split> queryDeep(String where, String... selectionArg) {
        // where is appended right after the SELECT prefix, so it must start with a keyword such as
        // WHERE and refer to split columns as T and route columns as T0, e.g. queryDeep("WHERE
        // T.USER_ID=?", "5").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
