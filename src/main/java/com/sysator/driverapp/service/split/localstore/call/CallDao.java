/*
 * Maps Call entities to the CALL table for greenDAO and resolves each call's link to its split in
 * two ways. _querySplit_Calls lists the calls of one split through a cached, per-thread query, and
 * the deep methods join CALL with SPLIT and attach the loaded Split. Writing goes through the two
 * bindValues overloads and reading through readKey and the readEntity pair, all addressing columns
 * by the Properties ordinals. Integer columns are widened to long on binding, and the two Boolean
 * flags are stored as 1 or 0. The session given to the second constructor is needed by
 * attachEntity and the deep methods to reach the SplitDao.
 */
package com.sysator.driverapp.service.split.localstore.call;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.split.localstore.Split;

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
 * DAO for table "CALL". Each row belongs to a split through INTERNAL_SPLIT_ID.
*/
public class CallDao extends AbstractDao<Call, Long> {

    /**
     * Same name as the literal used in createTable, dropTable and the deep SELECT.
     */
    public static final String TABLENAME = "CALL";

    /**
     * Properties of entity Call.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals follow the all-columns constructor of Call. Each is also the column's
         * position in createTable, its cursor offset in readEntity and, plus one, its bind index.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property CallId = new Property(1, Long.class, "callId", false, "CALL_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property FullAddress = new Property(4, String.class, "fullAddress", false, "FULL_ADDRESS");
        /**
         * Integer properties are bound with bindLong and read back with getInt.
         */
        public final static Property Sequence = new Property(5, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property TourSequence = new Property(6, Integer.class, "tourSequence", false, "TOUR_SEQUENCE");
        /**
         * Holds the _id of a SPLIT row. It is the filter in _querySplit_Calls and the join column
         * in getSelectDeep.
         */
        public final static Property InternalSplitId = new Property(7, Long.class, "internalSplitId", false, "INTERNAL_SPLIT_ID");
        public final static Property SequenceTypeId = new Property(8, Long.class, "sequenceTypeId", false, "SEQUENCE_TYPE_ID");
        public final static Property PhoneNumber = new Property(9, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Notes = new Property(10, String.class, "notes", false, "NOTES");
        public final static Property Country = new Property(11, String.class, "country", false, "COUNTRY");
        public final static Property City = new Property(12, String.class, "city", false, "CITY");
        public final static Property StatusId = new Property(13, Long.class, "statusId", false, "STATUS_ID");
        public final static Property PlannedStartDateTime = new Property(14, Long.class, "plannedStartDateTime", false, "PLANNED_START_DATE_TIME");
        public final static Property PlannedEndDateTime = new Property(15, Long.class, "plannedEndDateTime", false, "PLANNED_END_DATE_TIME");
        /**
         * Stored as an INTEGER holding 1 or 0, or NULL when unset.
         */
        public final static Property WithPlannedStartTime = new Property(16, Boolean.class, "withPlannedStartTime", false, "WITH_PLANNED_START_TIME");
        public final static Property WithPlannedEndTime = new Property(17, Boolean.class, "withPlannedEndTime", false, "WITH_PLANNED_END_TIME");
        public final static Property Version = new Property(18, Integer.class, "version", false, "VERSION");
    }

    /**
     * Null when the one-argument constructor is used. Otherwise it is handed to attached entities
     * and used to reach the SplitDao.
     */
    private DaoSession daoSession;

    /**
     * Built once on the first _querySplit_Calls call and then reused as a template; each call
     * works on a per-thread copy of it.
     */
    private Query<Call> split_CallsQuery;

    /**
     * Leaves daoSession null, so the deep methods cannot reach the SplitDao.
     */
    public CallDao(DaoConfig config) {
        super(config);
    }
    
    public CallDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the keyword from the table name in the concatenation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTERNAL_SPLIT_ID is the only NOT NULL column, and bindValues binds it without a null
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"CALL_ID\" INTEGER," + // 1: callId
                "\"NAME\" TEXT," + // 2: name
                "\"ADDRESS\" TEXT," + // 3: address
                "\"FULL_ADDRESS\" TEXT," + // 4: fullAddress
                "\"SEQUENCE\" INTEGER," + // 5: sequence
                "\"TOUR_SEQUENCE\" INTEGER," + // 6: tourSequence
                "\"INTERNAL_SPLIT_ID\" INTEGER NOT NULL ," + // 7: internalSplitId
                "\"SEQUENCE_TYPE_ID\" INTEGER," + // 8: sequenceTypeId
                "\"PHONE_NUMBER\" TEXT," + // 9: phoneNumber
                "\"NOTES\" TEXT," + // 10: notes
                "\"COUNTRY\" TEXT," + // 11: country
                "\"CITY\" TEXT," + // 12: city
                "\"STATUS_ID\" INTEGER," + // 13: statusId
                "\"PLANNED_START_DATE_TIME\" INTEGER," + // 14: plannedStartDateTime
                "\"PLANNED_END_DATE_TIME\" INTEGER," + // 15: plannedEndDateTime
                "\"WITH_PLANNED_START_TIME\" INTEGER," + // 16: withPlannedStartTime
                "\"WITH_PLANNED_END_TIME\" INTEGER," + // 17: withPlannedEndTime
                "\"VERSION\" INTEGER);"); // 18: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL\"";
        db.execSQL(sql);
    }

    /**
     * Each value goes to its ordinal plus one; version, ordinal 18, is bound at index 19. Null
     * optional fields stay unbound and are stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Call entity) {
        // Statements are reused, so clearing keeps a previous call's values out of the indexes
        // this entity leaves unbound.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
 
        Long callId = entity.getCallId();
        if (callId != null) {
            stmt.bindLong(2, callId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String fullAddress = entity.getFullAddress();
        if (fullAddress != null) {
            stmt.bindString(5, fullAddress);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            // Integer values are widened to long for binding, and SQLite stores both as INTEGER.
            stmt.bindLong(6, sequence);
        }
 
        Integer tourSequence = entity.getTourSequence();
        if (tourSequence != null) {
            stmt.bindLong(7, tourSequence);
        }
        // Bound without a check to match the NOT NULL column, so the entity needs its split id
        // before insert or update.
        stmt.bindLong(8, entity.getInternalSplitId());
 
        Long sequenceTypeId = entity.getSequenceTypeId();
        if (sequenceTypeId != null) {
            stmt.bindLong(9, sequenceTypeId);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(11, notes);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(12, country);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }
 
        Long statusId = entity.getStatusId();
        if (statusId != null) {
            stmt.bindLong(14, statusId);
        }
 
        Long plannedStartDateTime = entity.getPlannedStartDateTime();
        if (plannedStartDateTime != null) {
            stmt.bindLong(15, plannedStartDateTime);
        }
 
        Long plannedEndDateTime = entity.getPlannedEndDateTime();
        if (plannedEndDateTime != null) {
            stmt.bindLong(16, plannedEndDateTime);
        }
 
        Boolean withPlannedStartTime = entity.getWithPlannedStartTime();
        if (withPlannedStartTime != null) {
            // Encodes true as 1 and false as 0. A null flag stays unbound, so the column keeps
            // three states: 1, 0 and NULL.
            stmt.bindLong(17, withPlannedStartTime ? 1L: 0L);
        }
 
        Boolean withPlannedEndTime = entity.getWithPlannedEndTime();
        if (withPlannedEndTime != null) {
            stmt.bindLong(18, withPlannedEndTime ? 1L: 0L);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(19, version);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Call entity) {
        // Must bind exactly like the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
 
        Long callId = entity.getCallId();
        if (callId != null) {
            stmt.bindLong(2, callId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String fullAddress = entity.getFullAddress();
        if (fullAddress != null) {
            stmt.bindString(5, fullAddress);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(6, sequence);
        }
 
        Integer tourSequence = entity.getTourSequence();
        if (tourSequence != null) {
            stmt.bindLong(7, tourSequence);
        }
        // Same unconditional binding of the split id as in the other overload.
        stmt.bindLong(8, entity.getInternalSplitId());
 
        Long sequenceTypeId = entity.getSequenceTypeId();
        if (sequenceTypeId != null) {
            stmt.bindLong(9, sequenceTypeId);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(11, notes);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(12, country);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }
 
        Long statusId = entity.getStatusId();
        if (statusId != null) {
            stmt.bindLong(14, statusId);
        }
 
        Long plannedStartDateTime = entity.getPlannedStartDateTime();
        if (plannedStartDateTime != null) {
            stmt.bindLong(15, plannedStartDateTime);
        }
 
        Long plannedEndDateTime = entity.getPlannedEndDateTime();
        if (plannedEndDateTime != null) {
            stmt.bindLong(16, plannedEndDateTime);
        }
 
        Boolean withPlannedStartTime = entity.getWithPlannedStartTime();
        if (withPlannedStartTime != null) {
            stmt.bindLong(17, withPlannedStartTime ? 1L: 0L);
        }
 
        Boolean withPlannedEndTime = entity.getWithPlannedEndTime();
        if (withPlannedEndTime != null) {
            stmt.bindLong(18, withPlannedEndTime ? 1L: 0L);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(19, version);
        }
    }

    /**
     * Gives each entity taken in by the base class this DAO's session, which is null if the
     * one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(Call entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only _id at the start of this entity's columns; the offset is non-zero when those
     * columns follow other columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Arguments are passed in ordinal order, so Call's constructor must take them in that order.
     * Nullable columns are checked with isNull so that NULL stays null, while internalSplitId at
     * offset 7 is read directly since its column is NOT NULL. The flags are read with getShort and
     * compared with 0, so any non-zero value, such as 2, reads as true.
     */
    @Override
    public Call readEntity(Cursor cursor, int offset) {
        Call entity = new Call( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // callId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fullAddress
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sequence
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // tourSequence
            cursor.getLong(offset + 7), // internalSplitId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // sequenceTypeId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phoneNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // notes
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // country
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // city
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // statusId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // plannedStartDateTime
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // plannedEndDateTime
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // withPlannedStartTime
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // withPlannedEndTime
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // version
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row with the same conversions, nulls
     * included.
     */
    @Override
    public void readEntity(Cursor cursor, Call entity, int offset) {
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFullAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSequence(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTourSequence(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Read without isNull because the NOT NULL column always holds a value.
        entity.setInternalSplitId(cursor.getLong(offset + 7));
        entity.setSequenceTypeId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPhoneNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNotes(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCountry(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatusId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setPlannedStartDateTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setPlannedEndDateTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setWithPlannedStartTime(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setWithPlannedEndTime(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setVersion(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
     }
    
    /**
     * Copies the assigned rowId into the entity, so hasKey becomes true and later updates find the
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Call entity, long rowId) {
        entity.setInternalId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, whereas hasKey requires a non-null entity.
     */
    @Override
    public Long getKey(Call entity) {
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Call entity) {
        return entity.getInternalId() != null;
    }

    /**
     * Returning true lets the base class update and refresh in-memory entities from their rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "calls" to-many relationship of Split. */
    public List<Call> _querySplit_Calls(Long internalSplitId) {
        // The lock on this DAO makes only one thread build the query. eq(null) leaves a
        // placeholder parameter at index 0 that each call fills in.
        synchronized (this) {
            if (split_CallsQuery == null) {
                QueryBuilder<Call> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InternalSplitId.eq(null));
                split_CallsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // change a query another thread is running.
        Query<Call> query = split_CallsQuery.forCurrentThread();
        // Replaces the placeholder with the split id, so for id 7 the query returns all rows with
        // INTERNAL_SPLIT_ID 7.
        query.setParameter(0, internalSplitId);
        return query.list();
    }

    /**
     * Built on first use and then reused. Concurrent builders produce the same string, so a race
     * only builds it twice.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Call columns under alias T come first and Split columns under T0 follow, matching
            // the offsets loadCurrentDeep reads. With 19 Call columns, the Split data starts at
            // cursor index 19.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSplitDao().getAllColumns());
            builder.append(" FROM CALL T");
            // The LEFT JOIN keeps calls whose INTERNAL_SPLIT_ID matches no split, and their T0
            // columns come back as NULL.
            builder.append(" LEFT JOIN SPLIT T0 ON T.\"INTERNAL_SPLIT_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * The lock flag is forwarded to loadCurrent for the Call part: loadDeep passes true, and
     * loadAllDeepFromCursor passes false because it already holds the identity scope lock for the
     * whole loop.
     */
    protected Call loadCurrentDeep(Cursor cursor, boolean lock) {
        Call entity = loadCurrent(cursor, 0, lock);
        // Equals the number of Call columns, which is where the first T0 column sits in the joined
        // row.
        int offset = getAllColumns().length;

        Split split = loadCurrentOther(daoSession.getSplitDao(), cursor, offset);
        // setSplit rejects null, so a call without a matching split keeps the relation unresolved.
        if (split != null) {
            entity.setSplit(split);
        }

        return entity;    
    }

    /**
     * Loads one call with its split by primary key. A null key or no matching row gives null, more
     * than one row throws IllegalStateException, and the cursor is closed on every path.
     */
    public Call loadDeep(Long key) {
        // Requires a single primary-key column, since the WHERE clause binds one key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=?, which is filled from keyArray; key 42 becomes the argument "42".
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
    
    /** Reads all available rows from the given cursor and returns a list of new Call objects. */
    public List<Call> loadAllDeepFromCursor(Cursor cursor) {
        // The count presizes the list and reserves identity scope room once, rather than growing
        // per row.
        int count = cursor.getCount();
        List<Call> list = new ArrayList<Call>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The scope is locked once for all rows, and the finally block unlocks it even if
            // reading a row throws.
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
     * Closes the cursor even when reading fails, since loadAllDeepFromCursor leaves it open.
     */
    protected List<Call> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Call> queryDeep(String where, String... selectionArg) {
        // where follows the SELECT's trailing space, so it must start with a keyword such as WHERE
        // and use the aliases T and T0, e.g. WHERE T."STATUS_ID"=? with argument "2". Values
        // belong in selectionArg, since where is used as given.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
