/*
 * Opens the local greenDAO database named "trailer-db" once in the constructor and hands out the
 * single DaoSession built on it. The nested open helper upgrades an existing schema in place.
 * Starting from the stored version, it applies every later schema change in order through a
 * fall-through switch, ending with the TEMPLATE table. Consumers get their DAOs through
 * getDaoSession, and the database itself is reached through the session.
 */
package com.sysator.driverapp.framework.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sysator.driverapp.service.split.localstore.DaoMaster;
import com.sysator.driverapp.service.split.localstore.DaoSession;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;
import org.greenrobot.greendao.database.Database;

public class LocalStorageDaoManager {

    private final DaoSession daoSession;

    @Inject
    public LocalStorageDaoManager(Context context) {

        // Getting the writable database here opens the file, and the helper creates or upgrades
        // the schema before the session is built on it.
        DaoMaster.OpenHelper devOpenHelper = new PapDbOpenHelper(context, "trailer-db");
        Database database = devOpenHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    private Database getDatabase() {
        return getDaoSession().getDatabase();
    }

    public DaoSession getDaoSession() {

        // Throws NullPointerException with this message if the session is null; otherwise returns
        // the one session built in the constructor.
        Validate.notNull(this.daoSession, "daoSession is undefined");

        return daoSession;
    }

    /**
     * Open helper that adds the migrations below; both constructors pass their arguments straight
     * to greenDAO's helper.
     */
    public static class PapDbOpenHelper extends DaoMaster.OpenHelper {

        public PapDbOpenHelper(Context context, String name) {
            super(context, name);
        }

        public PapDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        //migration
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);

            // Cases have no break, so an upgrade starts at the case for the stored version and
            // runs every later step. For example, from 33 it adds START_DATE_TIME_RAW and
            // TEMPLATE_ID, creates TEMPLATE and then stops at the break. Versions outside 23 to 35
            // run nothing.
            switch (oldVersion) {
                case 23:
                    db.execSQL("ALTER TABLE ACTIVITY ADD COLUMN 'ACTIVITY_PROCESS_ID' INTEGER;");
                case 24:
                    db.execSQL("ALTER TABLE ACTIVITY ADD COLUMN 'MANDATORY' INTEGER;");
                    db.execSQL("ALTER TABLE ACTIVITY ADD COLUMN 'IMMEDIATE' INTEGER;");
                case 25:
                    db.execSQL("ALTER TABLE INSPECTION ADD COLUMN 'TRAILER' TEXT;");
                case 26:
                    db.execSQL("ALTER TABLE ACTIVITY ADD COLUMN 'ICON' TEXT;");
                case 27:
                    db.execSQL("ALTER TABLE ACTIVITY ADD COLUMN 'QUESTION' TEXT;");
                case 28:
                    // Creates the three call document tables; they must exist before case 32
                    // alters CALL_DOCUMENT.
                    db.execSQL("CREATE TABLE \"CALL_DOCUMENT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                            "\"INTERNAL_CALL_ID\" INTEGER NOT NULL ," +
                            "\"CALL_DOCUMENT_ID\" INTEGER," +
                            "\"DOCUMENT_DATE_TIMESTAMP\" INTEGER NOT NULL ," +
                            "\"STATUS_ID\" INTEGER NOT NULL ," +
                            "\"UUID\" TEXT NOT NULL );");
                    db.execSQL("CREATE TABLE \"CALL_DOCUMENT_TYPE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                            "\"INTERNAL_CALL_ID\" INTEGER NOT NULL ," +
                            "\"DOCUMENT_TYPE_ID\" INTEGER NOT NULL ," +
                            "\"CALL_DOCUMENT_TYPE_ID\" INTEGER NOT NULL ," +
                            "\"NAME\" TEXT NOT NULL ," +
                            "\"SEQUENCE\" INTEGER NOT NULL );");
                    db.execSQL("CREATE TABLE \"CALL_DOCUMENT_TYPE_PICTURE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                            "\"INTERNAL_CALL_DOCUMENT_TYPE_ID\" INTEGER NOT NULL ," +
                            "\"INTERNAL_CALL_DOCUMENT_ID\" INTEGER NOT NULL ," +
                            "\"CALL_DOCUMENT_TYPE_PICTURE_ID\" INTEGER," +
                            "\"CALL_DOCUMENT_ID\" INTEGER," +
                            "\"CALL_DOCUMENT_TYPE_ID\" INTEGER NOT NULL ," +
                            "\"FILENAME\" TEXT NOT NULL ," +
                            "\"DESCRIPTION\" TEXT NOT NULL ," +
                            "\"TAKEN_DATE\" INTEGER NOT NULL );");
                case 29:
                    db.execSQL("ALTER TABLE ROUTE ADD COLUMN 'USED_IN_INSPECTION' INTEGER;");
                case 30:
                    db.execSQL("ALTER TABLE ROUTE ADD COLUMN 'OPERATION_ID' INTEGER;");
                case 31:
                    db.execSQL("ALTER TABLE ROUTE ADD COLUMN 'ACTUAL_START_DATE' INTEGER;");
                case 32:
                    db.execSQL("ALTER TABLE CALL_DOCUMENT ADD COLUMN 'TRAILER_ID' INTEGER;");
                    db.execSQL("ALTER TABLE CALL_DOCUMENT ADD COLUMN 'TRAILER' TEXT;");
                case 33:
                    db.execSQL("ALTER TABLE CALL_DOCUMENT ADD COLUMN 'START_DATE_TIME_RAW' TEXT;");
                case 34:
                    db.execSQL("ALTER TABLE ROUTE ADD COLUMN 'TEMPLATE_ID' INTEGER;");
                case 35:
                    // New steps go after this one, with the break kept last, so that upgrades from
                    // older versions still reach them.
                    db.execSQL("CREATE TABLE \"TEMPLATE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                            "\"TEMPLATE_ID\" INTEGER NOT NULL ," +
                            "\"NAME\" TEXT);");
                    break;
                default:
                    break;
            }
        }
    }
}
