/*
 * Maps Route objects to the ROUTE table in SQLite through the greenDAO AbstractDao base class.
 * createTable and dropTable manage the schema, bindValues writes an entity's fields into an insert
 * or update statement, and readKey and the readEntity methods turn a cursor row back into an
 * entity. Every mapping relies on one column order, fixed by the Properties ordinals: property n
 * is SQL parameter n+1 and cursor column offset+n. After an insert, updateKeyAfterInsert stores
 * the new row id, and attachEntity hands the session to each entity so its own delete, update,
 * refresh and getSplits work.
 */
package com.sysator.driverapp.service.tour.localstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RouteDao extends AbstractDao<Route, Long> {

    /**
     * Table name used by queries. createTable and dropTable write the same name literally, so all
     * three must change together.
     */
    public static final String TABLENAME = "ROUTE";

    /**
     * Properties of entity Route.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 17 must match the createTable column order, the bind indexes (ordinal plus
         * one) and the cursor offsets. Only InternalId is marked as the primary key, mapped to
         * _id.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property RouteId = new Property(2, Long.class, "routeId", false, "ROUTE_ID");
        public final static Property StatusId = new Property(3, Long.class, "statusId", false, "STATUS_ID");
        public final static Property FirstCallId = new Property(4, Long.class, "firstCallId", false, "FIRST_CALL_ID");
        public final static Property LastCallId = new Property(5, Long.class, "lastCallId", false, "LAST_CALL_ID");
        public final static Property ActualStartDate = new Property(6, Long.class, "actualStartDate", false, "ACTUAL_START_DATE");
        public final static Property StartDate = new Property(7, Long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(8, Long.class, "endDate", false, "END_DATE");
        public final static Property TrailerId = new Property(9, Long.class, "trailerId", false, "TRAILER_ID");
        public final static Property Trailer = new Property(10, String.class, "trailer", false, "TRAILER");
        public final static Property TrailerChassis = new Property(11, String.class, "trailerChassis", false, "TRAILER_CHASSIS");
        public final static Property TrailerValidation = new Property(12, String.class, "trailerValidation", false, "TRAILER_VALIDATION");
        /**
         * Boolean property stored in an INTEGER column as 1 or 0; see bindValues.
         */
        public final static Property UsedInInspection = new Property(13, Boolean.class, "usedInInspection", false, "USED_IN_INSPECTION");
        public final static Property UserId = new Property(14, Long.class, "userId", false, "USER_ID");
        public final static Property ResultStatusId = new Property(15, Long.class, "resultStatusId", false, "RESULT_STATUS_ID");
        public final static Property OperationId = new Property(16, Long.class, "operationId", false, "OPERATION_ID");
        public final static Property TemplateId = new Property(17, Long.class, "templateId", false, "TEMPLATE_ID");
    }

    /**
     * Stays null when the single-argument constructor is used, so entities attached by such a DAO
     * get no session.
     */
    private DaoSession daoSession;


    public RouteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it on to each entity.
     */
    public RouteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with no bound id lets SQLite
        // assign a new row id that is never reused. NAME, ROUTE_ID, STATUS_ID and USER_ID are NOT
        // NULL; every other column allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"ROUTE_ID\" INTEGER NOT NULL ," + // 2: routeId
                "\"STATUS_ID\" INTEGER NOT NULL ," + // 3: statusId
                "\"FIRST_CALL_ID\" INTEGER," + // 4: firstCallId
                "\"LAST_CALL_ID\" INTEGER," + // 5: lastCallId
                "\"ACTUAL_START_DATE\" INTEGER," + // 6: actualStartDate
                "\"START_DATE\" INTEGER," + // 7: startDate
                "\"END_DATE\" INTEGER," + // 8: endDate
                "\"TRAILER_ID\" INTEGER," + // 9: trailerId
                "\"TRAILER\" TEXT," + // 10: trailer
                "\"TRAILER_CHASSIS\" TEXT," + // 11: trailerChassis
                "\"TRAILER_VALIDATION\" TEXT," + // 12: trailerValidation
                "\"USED_IN_INSPECTION\" INTEGER," + // 13: usedInInspection
                "\"USER_ID\" INTEGER NOT NULL ," + // 14: userId
                "\"RESULT_STATUS_ID\" INTEGER," + // 15: resultStatusId
                "\"OPERATION_ID\" INTEGER," + // 16: operationId
                "\"TEMPLATE_ID\" INTEGER);"); // 17: templateId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Route entity) {
        // The statement is reused across entities. Clearing first makes every unbound parameter
        // NULL, so a null field here is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        // Required columns are bound with no null check. A null routeId or statusId throws
        // NullPointerException on unboxing, and the columns are NOT NULL anyway, so callers must
        // set name, routeId, statusId and userId first.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getRouteId());
        stmt.bindLong(4, entity.getStatusId());
 
        Long firstCallId = entity.getFirstCallId();
        if (firstCallId != null) {
            stmt.bindLong(5, firstCallId);
        }
 
        Long lastCallId = entity.getLastCallId();
        if (lastCallId != null) {
            stmt.bindLong(6, lastCallId);
        }
 
        Long actualStartDate = entity.getActualStartDate();
        if (actualStartDate != null) {
            stmt.bindLong(7, actualStartDate);
        }
 
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(8, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(9, endDate);
        }
 
        Long trailerId = entity.getTrailerId();
        if (trailerId != null) {
            stmt.bindLong(10, trailerId);
        }
 
        String trailer = entity.getTrailer();
        if (trailer != null) {
            stmt.bindString(11, trailer);
        }
 
        String trailerChassis = entity.getTrailerChassis();
        if (trailerChassis != null) {
            stmt.bindString(12, trailerChassis);
        }
 
        String trailerValidation = entity.getTrailerValidation();
        if (trailerValidation != null) {
            stmt.bindString(13, trailerValidation);
        }
 
        Boolean usedInInspection = entity.getUsedInInspection();
        if (usedInInspection != null) {
            // Example: true is stored as 1, false as 0, and null as SQL NULL.
            stmt.bindLong(14, usedInInspection ? 1L: 0L);
        }
        // userId is the fourth required column and is bound the same way as routeId.
        stmt.bindLong(15, entity.getUserId());
 
        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(16, resultStatusId);
        }
 
        Long operationId = entity.getOperationId();
        if (operationId != null) {
            stmt.bindLong(17, operationId);
        }
 
        Long templateId = entity.getTemplateId();
        if (templateId != null) {
            stmt.bindLong(18, templateId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Route entity) {
        // Same bindings as the DatabaseStatement variant above, for the raw Android statement
        // type. Both must be edited together or the two paths will write different rows.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getRouteId());
        stmt.bindLong(4, entity.getStatusId());
 
        Long firstCallId = entity.getFirstCallId();
        if (firstCallId != null) {
            stmt.bindLong(5, firstCallId);
        }
 
        Long lastCallId = entity.getLastCallId();
        if (lastCallId != null) {
            stmt.bindLong(6, lastCallId);
        }
 
        Long actualStartDate = entity.getActualStartDate();
        if (actualStartDate != null) {
            stmt.bindLong(7, actualStartDate);
        }
 
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(8, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(9, endDate);
        }
 
        Long trailerId = entity.getTrailerId();
        if (trailerId != null) {
            stmt.bindLong(10, trailerId);
        }
 
        String trailer = entity.getTrailer();
        if (trailer != null) {
            stmt.bindString(11, trailer);
        }
 
        String trailerChassis = entity.getTrailerChassis();
        if (trailerChassis != null) {
            stmt.bindString(12, trailerChassis);
        }
 
        String trailerValidation = entity.getTrailerValidation();
        if (trailerValidation != null) {
            stmt.bindString(13, trailerValidation);
        }
 
        Boolean usedInInspection = entity.getUsedInInspection();
        if (usedInInspection != null) {
            stmt.bindLong(14, usedInInspection ? 1L: 0L);
        }
        stmt.bindLong(15, entity.getUserId());
 
        Long resultStatusId = entity.getResultStatusId();
        if (resultStatusId != null) {
            stmt.bindLong(16, resultStatusId);
        }
 
        Long operationId = entity.getOperationId();
        if (operationId != null) {
            stmt.bindLong(17, operationId);
        }
 
        Long templateId = entity.getTemplateId();
        if (templateId != null) {
            stmt.bindLong(18, templateId);
        }
    }

    @Override
    protected final void attachEntity(Route entity) {
        // Runs the base attach first, then gives the entity this DAO's session. With the
        // one-argument constructor that session is null and the entity stays detached.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Route readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + ordinal, in the constructor's parameter order.
        // Nullable columns are checked with isNull so SQL NULL becomes Java null. usedInInspection
        // turns any nonzero short into true. Example: with offset 0, templateId comes from column
        // 17.
        Route entity = new Route( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // routeId
            cursor.getLong(offset + 3), // statusId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // firstCallId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // lastCallId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // actualStartDate
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // startDate
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // endDate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // trailerId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // trailer
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // trailerChassis
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trailerValidation
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // usedInInspection
            cursor.getLong(offset + 14), // userId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // resultStatusId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // operationId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // templateId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Route entity, int offset) {
        // Refills an existing entity instead of creating one, using the same column positions as
        // the constructor form. The entity's session fields are left as they are.
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // name, routeId, statusId and userId are read without a null check, relying on the NOT
        // NULL constraints of their columns.
        entity.setName(cursor.getString(offset + 1));
        entity.setRouteId(cursor.getLong(offset + 2));
        entity.setStatusId(cursor.getLong(offset + 3));
        entity.setFirstCallId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLastCallId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setActualStartDate(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setStartDate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndDate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setTrailerId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTrailer(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTrailerChassis(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTrailerValidation(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUsedInInspection(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setUserId(cursor.getLong(offset + 14));
        entity.setResultStatusId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setOperationId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setTemplateId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Route entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, which SQLite makes an alias of the row id, so the new
        // rowId is the entity's key.
        entity.setInternalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Route entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Route entity) {
        // Unlike getKey, a null entity throws NullPointerException here. A null id means the row
        // has not been inserted yet.
        return entity.getInternalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
