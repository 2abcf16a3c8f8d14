/*
 * Maps Activity objects to rows of the ACTIVITY SQLite table for greenDAO and back. The Properties
 * ordinals, the CREATE TABLE column order, the bind positions and the cursor offsets all describe
 * the same 20 columns, so a column has to change in all four places together. Writes go through
 * bindValues, reads through readEntity, and on insert the new row id is written back into the
 * entity. Per-thread relationship queries load an activity's children or a call's activities. The
 * "deep" methods join each activity row with its call and its parent activity in a single SQL
 * statement, then split the joined row by column offsets.
 */
package com.sysator.driverapp.service.split.localstore.call.activity;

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
 * Keyed by the nullable Long internalId, which is stored in the "_id" column.
 */
public class ActivityDao extends AbstractDao<Activity, Long> {

    public static final String TABLENAME = "ACTIVITY";

    /**
     * Properties of entity Activity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it is the cursor offset used in readEntity and
         * one less than the one-based bind index in bindValues. For example, Question is ordinal
         * 19, is read at offset + 19 and is bound at index 20.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property CallActivityId = new Property(1, Long.class, "callActivityId", false, "CALL_ACTIVITY_ID");
        public final static Property InternalCallId = new Property(2, Long.class, "internalCallId", false, "INTERNAL_CALL_ID");
        public final static Property ParentInternalActivityId = new Property(3, Long.class, "parentInternalActivityId", false, "PARENT_INTERNAL_ACTIVITY_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Sequence = new Property(5, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property ActivityTypeId = new Property(6, Long.class, "activityTypeId", false, "ACTIVITY_TYPE_ID");
        public final static Property StatusId = new Property(7, Long.class, "statusId", false, "STATUS_ID");
        public final static Property Version = new Property(8, Integer.class, "version", false, "VERSION");
        public final static Property ActualStartDateTimestamp = new Property(9, Long.class, "actualStartDateTimestamp", false, "ACTUAL_START_DATE_TIMESTAMP");
        public final static Property ActualEndDateTimestamp = new Property(10, Long.class, "actualEndDateTimestamp", false, "ACTUAL_END_DATE_TIMESTAMP");
        public final static Property ActivityJson = new Property(11, String.class, "activityJson", false, "ACTIVITY_JSON");
        public final static Property SavingJson = new Property(12, String.class, "savingJson", false, "SAVING_JSON");
        public final static Property ActivityProcessId = new Property(13, Long.class, "activityProcessId", false, "ACTIVITY_PROCESS_ID");
        public final static Property ResultStatusId = new Property(14, Long.class, "resultStatusId", false, "RESULT_STATUS_ID");
        /**
         * Booleans are stored as INTEGER 1 or 0. On read, any non-zero value becomes true and SQL
         * NULL stays null.
         */
        public final static Property Mandatory = new Property(15, Boolean.class, "mandatory", false, "MANDATORY");
        public final static Property Immediate = new Property(16, Boolean.class, "immediate", false, "IMMEDIATE");
        public final static Property Image = new Property(17, String.class, "image", false, "IMAGE");
        public final static Property Icon = new Property(18, String.class, "icon", false, "ICON");
        public final static Property Question = new Property(19, String.class, "question", false, "QUESTION");
    }

    /**
     * Each query is built on first use and then reused. Each call takes a per-thread copy of it
     * and binds the actual id into that copy.
     */
    private Query<Activity> activity_ChildrenQuery;
    private Query<Activity> call_ActivitiesQuery;
    /**
     * Stays null when the single-argument constructor is used. attachEntity and every deep-loading
     * method read it, so those need the two-argument constructor.
     */
    private DaoSession daoSession;

    public ActivityDao(DaoConfig config) {
        super(config);
    }
    
    public ActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing table is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"CALL_ACTIVITY_ID\" INTEGER NOT NULL ," + // 1: callActivityId
                "\"INTERNAL_CALL_ID\" INTEGER NOT NULL ," + // 2: internalCallId
                "\"PARENT_INTERNAL_ACTIVITY_ID\" INTEGER," + // 3: parentInternalActivityId
                "\"NAME\" TEXT," + // 4: name
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 5: sequence
                "\"ACTIVITY_TYPE_ID\" INTEGER NOT NULL ," + // 6: activityTypeId
                "\"STATUS_ID\" INTEGER NOT NULL ," + // 7: statusId
                "\"VERSION\" INTEGER," + // 8: version
                "\"ACTUAL_START_DATE_TIMESTAMP\" INTEGER," + // 9: actualStartDateTimestamp
                "\"ACTUAL_END_DATE_TIMESTAMP\" INTEGER," + // 10: actualEndDateTimestamp
                "\"ACTIVITY_JSON\" TEXT," + // 11: activityJson
                "\"SAVING_JSON\" TEXT," + // 12: savingJson
                "\"ACTIVITY_PROCESS_ID\" INTEGER," + // 13: activityProcessId
                "\"RESULT_STATUS_ID\" INTEGER," + // 14: resultStatusId
                "\"MANDATORY\" INTEGER," + // 15: mandatory
                "\"IMMEDIATE\" INTEGER," + // 16: immediate
                "\"IMAGE\" TEXT," + // 17: image
                "\"ICON\" TEXT," + // 18: icon
                "\"QUESTION\" TEXT);"); // 19: question
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Activity entity) {
        // Null fields below are skipped rather than bound as NULL. Clearing first stops a reused
        // statement from carrying the previous entity's value into those positions.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT column picks the row id on
        // insert, and updateKeyAfterInsert then copies it back.
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        // These getters feed NOT NULL columns (call activity id, call id, sequence, type, status),
        // so they are bound with no null check.
        stmt.bindLong(2, entity.getCallActivityId());
        stmt.bindLong(3, entity.getInternalCallId());
 
        Long parentInternalActivityId = entity.getParentInternalActivityId();
        if (parentInternalActivityId != null) {
            stmt.bindLong(4, parentInternalActivityId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getSequence());
        stmt.bindLong(7, entity.getActivityTypeId());
        stmt.bindLong(8, entity.getStatusId());
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(9, version);
        }
 
        Long actualStartDateTimestamp = entity.getActualStartDateTimestamp();
        if (actualStartDateTimestamp != null) {
            stmt.bindLong(10, actualStartDateTimestamp);
        }
 
        Long actualEndDateTimestamp = entity.getActualEndDateTimestamp();
        if (actualEndDateTimestamp != null) {
            stmt.bindLong(11, actualEndDateTimestamp);
        }
 
        String activityJson = entity.getActivityJson();
        if (activityJson != null) {
            stmt.bindString(12, activityJson);
        }
 
        String savingJson = entity.getSavingJson();
        if (savingJson != null) {
            stmt.bindString(13, savingJson);
        }
 
        Long activityProcessId = entity.getActivityProcessId();
        if (activityProcessId != null) {
            stmt.bindLong(14, activityProcessId);
        }
 
        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(15, resultStatusId);
        }
 
        Boolean mandatory = entity.getMandatory();
        if (mandatory != null) {
            // true is bound as 1 and false as 0, matching the read in readEntity, which treats any
            // non-zero value as true.
            stmt.bindLong(16, mandatory ? 1L: 0L);
        }
 
        Boolean immediate = entity.getImmediate();
        if (immediate != null) {
            stmt.bindLong(17, immediate ? 1L: 0L);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(18, image);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(19, icon);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            // Question is the last column, so its bind index of 20 equals the column count.
            stmt.bindString(20, question);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Activity entity) {
        // Binds the same values at the same indices as the DatabaseStatement overload above. The
        // two must be kept in step, or writes would differ depending on which statement type runs
        // them.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getCallActivityId());
        stmt.bindLong(3, entity.getInternalCallId());
 
        Long parentInternalActivityId = entity.getParentInternalActivityId();
        if (parentInternalActivityId != null) {
            stmt.bindLong(4, parentInternalActivityId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getSequence());
        stmt.bindLong(7, entity.getActivityTypeId());
        stmt.bindLong(8, entity.getStatusId());
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(9, version);
        }
 
        Long actualStartDateTimestamp = entity.getActualStartDateTimestamp();
        if (actualStartDateTimestamp != null) {
            stmt.bindLong(10, actualStartDateTimestamp);
        }
 
        Long actualEndDateTimestamp = entity.getActualEndDateTimestamp();
        if (actualEndDateTimestamp != null) {
            stmt.bindLong(11, actualEndDateTimestamp);
        }
 
        String activityJson = entity.getActivityJson();
        if (activityJson != null) {
            stmt.bindString(12, activityJson);
        }
 
        String savingJson = entity.getSavingJson();
        if (savingJson != null) {
            stmt.bindString(13, savingJson);
        }
 
        Long activityProcessId = entity.getActivityProcessId();
        if (activityProcessId != null) {
            stmt.bindLong(14, activityProcessId);
        }
 
        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(15, resultStatusId);
        }
 
        Boolean mandatory = entity.getMandatory();
        if (mandatory != null) {
            stmt.bindLong(16, mandatory ? 1L: 0L);
        }
 
        Boolean immediate = entity.getImmediate();
        if (immediate != null) {
            stmt.bindLong(17, immediate ? 1L: 0L);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(18, image);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(19, icon);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(20, question);
        }
    }

    @Override
    protected final void attachEntity(Activity entity) {
        super.attachEntity(entity);
        // Hands the session to the entity when greenDAO attaches it, so the entity holds the same
        // session this DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of the row (after offset), which is why the deep
        // select lists this table's own columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Activity readEntity(Cursor cursor, int offset) {
        // Columns declared NOT NULL are read straight with getLong or getInt. Nullable columns are
        // checked with isNull first, so SQL NULL becomes a Java null rather than 0.
        Activity entity = new Activity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.getLong(offset + 1), // callActivityId
            cursor.getLong(offset + 2), // internalCallId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parentInternalActivityId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // sequence
            cursor.getLong(offset + 6), // activityTypeId
            cursor.getLong(offset + 7), // statusId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // version
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // actualStartDateTimestamp
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // actualEndDateTimestamp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // activityJson
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // savingJson
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // activityProcessId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // resultStatusId
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // mandatory
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // immediate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // image
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // icon
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // question
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Activity entity, int offset) {
        // Refills an existing object in place with the same offsets and null handling as the
        // constructor-based readEntity above, overwriting every field.
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallActivityId(cursor.getLong(offset + 1));
        entity.setInternalCallId(cursor.getLong(offset + 2));
        entity.setParentInternalActivityId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSequence(cursor.getInt(offset + 5));
        entity.setActivityTypeId(cursor.getLong(offset + 6));
        entity.setStatusId(cursor.getLong(offset + 7));
        entity.setVersion(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setActualStartDateTimestamp(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setActualEndDateTimestamp(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setActivityJson(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSavingJson(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setActivityProcessId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setResultStatusId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setMandatory(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setImmediate(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setImage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIcon(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setQuestion(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Activity entity, long rowId) {
        // Gives an entity inserted without an id the row id SQLite assigned, so later update and
        // delete calls can find its row.
        entity.setInternalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Activity entity) {
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Activity entity) {
        // Throws a NullPointerException for a null entity, unlike getKey, which returns null.
        return entity.getInternalId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows instead of treating entities as
        // insert-only.
        return true;
    }
    
    /** Internal query to resolve the "children" to-many relationship of Activity. */
    public List<Activity> _queryActivity_Children(Long parentInternalActivityId) {
        // Guards only the one-time build, so two threads cannot both build the query. The
        // per-thread copy below needs no lock.
        synchronized (this) {
            if (activity_ChildrenQuery == null) {
                QueryBuilder<Activity> queryBuilder = queryBuilder();
                // eq(null) is a placeholder that creates parameter 0. Its value is replaced for
                // each call by setParameter.
                queryBuilder.where(Properties.ParentInternalActivityId.eq(null));
                activity_ChildrenQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting its parameter
        // cannot change the parameter another thread is running with.
        Query<Activity> query = activity_ChildrenQuery.forCurrentThread();
        // Parameter 0 is the single where condition above. A null id leaves the condition as "=
        // NULL", which SQL matches against no row.
        query.setParameter(0, parentInternalActivityId);
        return query.list();
    }

    /** Internal query to resolve the "activities" to-many relationship of Call. */
    public List<Activity> _queryCall_Activities(Long internalCallId) {
        synchronized (this) {
            if (call_ActivitiesQuery == null) {
                QueryBuilder<Activity> queryBuilder = queryBuilder();
                // Placeholder parameter, replaced with the call id on each use, as in the children
                // query.
                queryBuilder.where(Properties.InternalCallId.eq(null));
                call_ActivitiesQuery = queryBuilder.build();
            }
        }
        Query<Activity> query = call_ActivitiesQuery.forCurrentThread();
        query.setParameter(0, internalCallId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        // Built once and cached, because the column lists never change while the DAO exists.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Column order is this activity (T), then the call (T0), then the parent activity
            // (T1). loadCurrentDeep splits the row by the same order and widths.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCallDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getActivityDao().getAllColumns());
            builder.append(" FROM ACTIVITY T");
            // LEFT JOINs keep activities that have no matching call or parent. The joined columns
            // then come back NULL.
            builder.append(" LEFT JOIN CALL T0 ON T.\"INTERNAL_CALL_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ACTIVITY T1 ON T.\"PARENT_INTERNAL_ACTIVITY_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Activity loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads this activity from offset 0 through the identity scope, honouring the lock flag.
        Activity entity = loadCurrent(cursor, 0, lock);
        // The call's columns start right after this table's own 20 columns.
        int offset = getAllColumns().length;

        Call call = loadCurrentOther(daoSession.getCallDao(), cursor, offset);
        // When the call columns are all null (no matching call), the entity's call is left as it
        // was.
        if (call != null) {
            entity.setCall(call);
        }
        // Skips past the call's columns. For example, if the call table has 12 columns, the parent
        // activity starts at 20 + 12 = 32.
        offset += daoSession.getCallDao().getAllColumns().length;

        Activity parentActivity = loadCurrentOther(daoSession.getActivityDao(), cursor, offset);
        // Set even when null, so an activity with no parent ends up with a null parent.
        entity.setParentActivity(parentActivity);

        return entity;    
    }

    public Activity loadDeep(Long key) {
        // Fails if the table's key is not a single column, because the SQL below binds exactly one
        // key value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary key with one '?' placeholder, which keyArray
        // fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        // The key is passed as text, and SQLite compares it with the INTEGER "_id" column.
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // An id match should give at most one row, so a second row is an error rather than
                // something to ignore.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock = true because only one row is read. The batch method below takes the
            // lock once instead.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Activity objects. */
    public List<Activity> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor returns an empty list
        // without touching the identity scope.
        int count = cursor.getCount();
        List<Activity> list = new ArrayList<Activity>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for every row,
            // instead of locking per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // lock = false because the scope is already held. The finally block releases
                    // it even if a row fails to load.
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
    
    protected List<Activity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is always closed here, whether the read succeeds or throws, so callers
            // must not use it afterwards.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Activity> queryDeep(String where, String... selectionArg) {
        // where is appended as raw SQL right after the deep select. It must start with a clause
        // such as "WHERE" and refer to the T, T0 and T1 aliases, with its values passed as
        // selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
