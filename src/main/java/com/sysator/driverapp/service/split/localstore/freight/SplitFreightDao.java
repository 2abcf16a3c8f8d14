/*
 * Maps SplitFreight objects to rows of the SPLIT_FREIGHT table for greenDAO and back. The
 * Properties ordinals fix one column order that createTable, both bindValues overloads and both
 * readEntity overloads all follow, so a column change must be made in each of them in the same
 * position. Writes go through bindValues and the row id comes back through updateKeyAfterInsert.
 * Reads fill objects from a cursor at a given offset, so the same readers also serve the "deep"
 * loads, which LEFT JOIN each freight row to its SPLIT row and fill the split through the
 * session's SplitDao. Those deep loads and attachEntity rely on the session given to the
 * two-argument constructor.
 */
package com.sysator.driverapp.service.split.localstore.freight;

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
 * DAO for table "SPLIT_FREIGHT". Each row belongs to a split through INTERNAL_SPLIT_ID.
*/
public class SplitFreightDao extends AbstractDao<SplitFreight, Long> {

    public static final String TABLENAME = "SPLIT_FREIGHT";

    /**
     * Properties of entity SplitFreight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals follow the all-columns constructor of SplitFreight. Each is also the
         * column's position in createTable, its cursor offset in readEntity and, plus one, its
         * bind index.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property SplitFreightId = new Property(1, Long.class, "splitFreightId", false, "SPLIT_FREIGHT_ID");
        public final static Property Quantity = new Property(2, Double.class, "quantity", false, "QUANTITY");
        public final static Property ActualWeight = new Property(3, Double.class, "actualWeight", false, "ACTUAL_WEIGHT");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property PalletTypeName = new Property(5, String.class, "palletTypeName", false, "PALLET_TYPE_NAME");
        public final static Property PalletTemperatureName = new Property(6, String.class, "palletTemperatureName", false, "PALLET_TEMPERATURE_NAME");
        public final static Property TemperatureTypeGroupId = new Property(7, Long.class, "temperatureTypeGroupId", false, "TEMPERATURE_TYPE_GROUP_ID");
        public final static Property ImageUrl = new Property(8, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property InternalSplitId = new Property(9, Long.class, "internalSplitId", false, "INTERNAL_SPLIT_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity hands it to each loaded
     * entity, and the deep loads use it to reach SplitDao.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call to _querySplit_Freight and then kept for the life of this
     * DAO.
     */
    private Query<SplitFreight> split_FreightQuery;

    public SplitFreightDao(DaoConfig config) {
        super(config);
    }
    
    public SplitFreightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running the statement against an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTERNAL_SPLIT_ID is the only NOT NULL column, and bindValues binds it without a null
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLIT_FREIGHT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"SPLIT_FREIGHT_ID\" INTEGER," + // 1: splitFreightId
                "\"QUANTITY\" REAL," + // 2: quantity
                "\"ACTUAL_WEIGHT\" REAL," + // 3: actualWeight
                "\"NAME\" TEXT," + // 4: name
                "\"PALLET_TYPE_NAME\" TEXT," + // 5: palletTypeName
                "\"PALLET_TEMPERATURE_NAME\" TEXT," + // 6: palletTemperatureName
                "\"TEMPERATURE_TYPE_GROUP_ID\" INTEGER," + // 7: temperatureTypeGroupId
                "\"IMAGE_URL\" TEXT," + // 8: imageUrl
                "\"INTERNAL_SPLIT_ID\" INTEGER NOT NULL );"); // 9: internalSplitId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLIT_FREIGHT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SplitFreight entity) {
        // The statement is reused across entities; clearing first makes every field skipped below
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        // Leaving position 1 unbound inserts NULL into the AUTOINCREMENT key, so SQLite picks the
        // row id, which updateKeyAfterInsert then stores.
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
 
        Long splitFreightId = entity.getSplitFreightId();
        if (splitFreightId != null) {
            stmt.bindLong(2, splitFreightId);
        }
 
        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(3, quantity);
        }
 
        Double actualWeight = entity.getActualWeight();
        if (actualWeight != null) {
            stmt.bindDouble(4, actualWeight);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String palletTypeName = entity.getPalletTypeName();
        if (palletTypeName != null) {
            stmt.bindString(6, palletTypeName);
        }
 
        String palletTemperatureName = entity.getPalletTemperatureName();
        if (palletTemperatureName != null) {
            stmt.bindString(7, palletTemperatureName);
        }
 
        Long temperatureTypeGroupId = entity.getTemperatureTypeGroupId();
        if (temperatureTypeGroupId != null) {
            stmt.bindLong(8, temperatureTypeGroupId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }
        stmt.bindLong(10, entity.getInternalSplitId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SplitFreight entity) {
        // Must bind exactly like the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
 
        Long splitFreightId = entity.getSplitFreightId();
        if (splitFreightId != null) {
            stmt.bindLong(2, splitFreightId);
        }
 
        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(3, quantity);
        }
 
        Double actualWeight = entity.getActualWeight();
        if (actualWeight != null) {
            stmt.bindDouble(4, actualWeight);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String palletTypeName = entity.getPalletTypeName();
        if (palletTypeName != null) {
            stmt.bindString(6, palletTypeName);
        }
 
        String palletTemperatureName = entity.getPalletTemperatureName();
        if (palletTemperatureName != null) {
            stmt.bindString(7, palletTemperatureName);
        }
 
        Long temperatureTypeGroupId = entity.getTemperatureTypeGroupId();
        if (temperatureTypeGroupId != null) {
            stmt.bindLong(8, temperatureTypeGroupId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }
        stmt.bindLong(10, entity.getInternalSplitId());
    }

    @Override
    protected final void attachEntity(SplitFreight entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a joined cursor where this entity's columns need
        // not start at position 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SplitFreight readEntity(Cursor cursor, int offset) {
        // The last column is read without an isNull check because the schema declares
        // INTERNAL_SPLIT_ID NOT NULL.
        SplitFreight entity = new SplitFreight( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // splitFreightId
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // quantity
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // actualWeight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // palletTypeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // palletTemperatureName
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // temperatureTypeGroupId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageUrl
            cursor.getLong(offset + 9) // internalSplitId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SplitFreight entity, int offset) {
        // Fills an existing instance in place rather than creating one, reading the same positions
        // as the constructor call above.
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSplitFreightId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQuantity(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setActualWeight(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPalletTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPalletTemperatureName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemperatureTypeGroupId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInternalSplitId(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SplitFreight entity, long rowId) {
        // After an insert the entity carries its new key, so hasKey turns true and a later save
        // updates the row instead of inserting it again.
        entity.setInternalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SplitFreight entity) {
        if(entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SplitFreight entity) {
        // greenDAO's save uses this to choose between insert (null id) and update.
        return entity.getInternalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on this entity.
        return true;
    }
    
    /** Internal query to resolve the "freight" to-many relationship of Split. */
    public List<SplitFreight> _querySplit_Freight(Long internalSplitId) {
        synchronized (this) {
            // The synchronized block makes sure concurrent first calls build the shared query only
            // once.
            if (split_FreightQuery == null) {
                QueryBuilder<SplitFreight> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter below fills it with the real
                // split id on every call, e.g. 7 gives the freight rows whose INTERNAL_SPLIT_ID is
                // 7.
                queryBuilder.where(Properties.InternalSplitId.eq(null));
                split_FreightQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for this thread, so setting the parameter here cannot
        // change a query running on another thread.
        Query<SplitFreight> query = split_FreightQuery.forCurrentThread();
        query.setParameter(0, internalSplitId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Built once and cached: all freight columns under alias T come first, then all split
            // columns under T0, which is the layout loadCurrentDeep reads.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSplitDao().getAllColumns());
            builder.append(" FROM SPLIT_FREIGHT T");
            builder.append(" LEFT JOIN SPLIT T0 ON T.\"INTERNAL_SPLIT_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SplitFreight loadCurrentDeep(Cursor cursor, boolean lock) {
        SplitFreight entity = loadCurrent(cursor, 0, lock);
        // The split's columns begin right after this entity's ten columns, so offset is 10.
        int offset = getAllColumns().length;

        Split split = loadCurrentOther(daoSession.getSplitDao(), cursor, offset);
        // setSplit rejects null, so freight without a matching split keeps the relation
        // unresolved.
        if (split != null) {
            entity.setSplit(split);
        }

        return entity;    
    }

    public SplitFreight loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column, which the single "?" built
        // below requires.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? so the key string below is the only argument.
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
            // Passing lock as true lets the identity scope be locked for this single load.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new SplitFreight objects. */
    public List<SplitFreight> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Sized to the row count so the list does not grow while filling.
        List<SplitFreight> list = new ArrayList<SplitFreight>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and room reserved for count
            // entities, which is why each row is loaded with lock set to false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps a failure while reading a row from leaving the scope
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor gives an empty list; the cursor stays open here and is closed by the
        // caller.
        return list;
    }
    
    /**
     * The cursor is closed even when reading a row throws.
     */
    protected List<SplitFreight> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SplitFreight> queryDeep(String where, String... selectionArg) {
        // The where text is appended raw after the cached SELECT, so it should begin with WHERE
        // (or another clause), name freight columns as T. and split columns as T0., and use ? for
        // each selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
