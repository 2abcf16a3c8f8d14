/*
 * Central greenDAO entry point for the app's local SQLite schema, covering fifteen DAO classes for
 * splits, calls, inspections, routes, trailers, templates and documents. The constructor registers
 * each DAO class so its configuration lands in daoConfigMap, and newSession hands that map, along
 * with the database, to a DaoSession. OpenHelper opens the database file and builds every table on
 * first creation, and DevOpenHelper adds an upgrade path that drops and recreates them.
 * createAllTables, dropAllTables and the constructor list the same DAOs in the same order, so a
 * new table must be added to all three.
 */
package com.sysator.driverapp.service.split.localstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sysator.driverapp.service.documents.call.CallDocumentDao;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeDao;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureDao;
import com.sysator.driverapp.service.inspection.localstore.InspectionDao;
import com.sysator.driverapp.service.inspection.localstore.InspectionRecordDao;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivityDao;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivityPictureDao;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPictureDao;
import com.sysator.driverapp.service.split.localstore.call.CallDao;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityDao;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightDao;
import com.sysator.driverapp.service.templates.localstore.TemplateDao;
import com.sysator.driverapp.service.tour.localstore.RouteDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 36): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the DaoMaster base and to the open helpers. When a stored database has a lower
     * version, opening it calls onUpgrade, which in DevOpenHelper wipes all tables.
     */
    public static final int SCHEMA_VERSION = 36;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement skips tables that already exist, so the call can
        // be repeated; with false, an existing table makes it fail.
        SplitDao.createTable(db, ifNotExists);
        SplitFreightDao.createTable(db, ifNotExists);
        ActivityDao.createTable(db, ifNotExists);
        CallDao.createTable(db, ifNotExists);
        TrailerDao.createTable(db, ifNotExists);
        InspectionRecordDao.createTable(db, ifNotExists);
        InspectionDao.createTable(db, ifNotExists);
        InspectionPictureDao.createTable(db, ifNotExists);
        CurrentlyInspectedActivityPictureDao.createTable(db, ifNotExists);
        CurrentlyInspectedActivityDao.createTable(db, ifNotExists);
        RouteDao.createTable(db, ifNotExists);
        TemplateDao.createTable(db, ifNotExists);
        CallDocumentTypePictureDao.createTable(db, ifNotExists);
        CallDocumentDao.createTable(db, ifNotExists);
        CallDocumentTypeDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, missing tables are skipped, so this can run on a partly built
        // database.
        SplitDao.dropTable(db, ifExists);
        SplitFreightDao.dropTable(db, ifExists);
        ActivityDao.dropTable(db, ifExists);
        CallDao.dropTable(db, ifExists);
        TrailerDao.dropTable(db, ifExists);
        InspectionRecordDao.dropTable(db, ifExists);
        InspectionDao.dropTable(db, ifExists);
        InspectionPictureDao.dropTable(db, ifExists);
        CurrentlyInspectedActivityPictureDao.dropTable(db, ifExists);
        CurrentlyInspectedActivityDao.dropTable(db, ifExists);
        RouteDao.dropTable(db, ifExists);
        TemplateDao.dropTable(db, ifExists);
        CallDocumentTypePictureDao.dropTable(db, ifExists);
        CallDocumentDao.dropTable(db, ifExists);
        CallDocumentTypeDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens the file given by name with the destructive helper and returns a session that uses
        // the default Session identity scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase and delegates to the Database
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registration adds that DAO's configuration to daoConfigMap, which every new session
        // receives.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SplitDao.class);
        registerDaoClass(SplitFreightDao.class);
        registerDaoClass(ActivityDao.class);
        registerDaoClass(CallDao.class);
        registerDaoClass(TrailerDao.class);
        registerDaoClass(InspectionRecordDao.class);
        registerDaoClass(InspectionDao.class);
        registerDaoClass(InspectionPictureDao.class);
        registerDaoClass(CurrentlyInspectedActivityPictureDao.class);
        registerDaoClass(CurrentlyInspectedActivityDao.class);
        registerDaoClass(RouteDao.class);
        registerDaoClass(TemplateDao.class);
        registerDaoClass(CallDocumentTypePictureDao.class);
        registerDaoClass(CallDocumentDao.class);
        registerDaoClass(CallDocumentTypeDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick another scope, such as None to skip that cache.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Hands SCHEMA_VERSION to the platform helper, which compares it with the version
            // stored in the file to choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate only runs on a newly created database, where no table
            // can already exist.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so tables missing from the old schema do not break the
            // upgrade, then rebuilds through onCreate. All stored rows are lost, whatever the old
            // and new versions.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
