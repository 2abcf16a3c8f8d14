/*
 * Maps Template objects to the three-column TEMPLATE SQLite table (_id, TEMPLATE_ID, NAME) for
 * greenDAO. createTable and dropTable manage the schema. bindValues writes fields into statement
 * parameters 1 to 3, and readKey and readEntity read cursor columns at offset plus 0 to 2.
 * updateKeyAfterInsert, getKey and hasKey tie the entity's internalId to the row id. Column order
 * in Properties, createTable, bindValues and readEntity must stay in step.
 */
package com.sysator.driverapp.service.templates.localstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysator.driverapp.service.split.localstore.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TemplateDao extends AbstractDao<Template, Long> {

    public static final String TABLENAME = "TEMPLATE";

    /**
     * Properties of entity Template.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used as offset+ordinal when reading and
         * ordinal+1 when binding, and true marks the primary key mapped to _id.
         */
        public final static Property InternalId = new Property(0, Long.class, "internalId", true, "_id");
        public final static Property TemplateId = new Property(1, Long.class, "templateId", false, "TEMPLATE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }


    public TemplateDao(DaoConfig config) {
        super(config);
    }

    public TemplateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS "TEMPLATE" (...),
        // so it does nothing when the table already exists instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: internalId
                "\"TEMPLATE_ID\" INTEGER NOT NULL ," + // 1: templateId
                "\"NAME\" TEXT);"); // 2: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Template entity) {
        // Clearing first stops a value bound for an earlier entity from lingering when internalId
        // or name is null. An unbound parameter is NULL, which makes SQLite assign the next _id.
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        // templateId is unboxed here, so a null value throws NullPointerException before the NOT
        // NULL column is reached.
        stmt.bindLong(2, entity.getTemplateId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template entity) {
        // Same binding as the DatabaseStatement variant, but for the Android SQLiteStatement API;
        // both must change together.
        stmt.clearBindings();

        Long internalId = entity.getInternalId();
        if (internalId != null) {
            stmt.bindLong(1, internalId);
        }
        stmt.bindLong(2, entity.getTemplateId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with offset
        // 0 the key is read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Template readEntity(Cursor cursor, int offset) {
        // Columns 0 and 2 are nullable and checked with isNull, while column 1 is NOT NULL and is
        // read directly.
        Template entity = new Template( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // internalId
                cursor.getLong(offset + 1), // templateId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Template entity, int offset) {
        // Refills an existing instance in place, using the same column layout as the
        // constructor-based readEntity.
        entity.setInternalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplateId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Template entity, long rowId) {
        // Writing the row id back means a later save of this object updates that row instead of
        // inserting another.
        entity.setInternalId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Template entity) {
        if (entity != null) {
            return entity.getInternalId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Template entity) {
        // The save used by TemplateLocalStoreDao.create relies on this to pick update for a keyed
        // entity and insert otherwise.
        return entity.getInternalId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls on Template entities.
        return true;
    }
}
