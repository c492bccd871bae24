/*
 * Concrete database behind OmmmDatabase: it builds the SQLite open helper, creates and checks two
 * tables keyed by owner, and hands out one shared workout DAO. The delegate built in
 * createOpenHelper creates both tables on first open, drops them on a destructive migration,
 * validates their layouts against the expected columns, and records the open handle on every open.
 * getDao builds its DAO on first use and reuses it afterwards. clearAllTables empties both tables
 * in one transaction and must not run on the main thread.
 */
package twitch.angelandroidapps.ommm2.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.headers.dao.WorkoutDao;
import app.headers.dao.WorkoutDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OmmmDatabase_Impl extends OmmmDatabase {
    /**
     * Lazily created; volatile so a thread that reads it without the lock sees a fully built
     * instance written inside the lock.
     */
    private volatile WorkoutDao dao;

    @Override
    public WorkoutDao getDao() {
        // Fast path: once the DAO exists it is returned without locking.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have built the DAO
                // between the first check and taking the lock; without this, two instances could
                // be created.
                if(dao == null) {
                    dao = new WorkoutDaoImpl(this);
                }
                return dao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _columnsOmmmHeader = new HashMap(0);
        HashMap _foreignKeysOmmmHeader = new HashMap(0);
        // Tracks writes to the two named tables so observers can be told of changes; both maps
        // passed are empty.
        return new InvalidationTracker(this,  _columnsOmmmHeader, _foreignKeysOmmmHeader, "OmmmHeader", "OmmmItem");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version given to the delegate is compared with the version stored in the file to
        // decide whether a migration is needed.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20200711) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // OmmmHeader holds one row per ownerId, while OmmmItem is keyed by (ownerId,
                // orderId), so one owner can hold many items, one per orderId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OmmmHeader` (`ownerId` INTEGER NOT NULL, `name` TEXT NOT NULL, `repeat` INTEGER NOT NULL, `lastSelectedTime` INTEGER NOT NULL, PRIMARY KEY(`ownerId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OmmmItem` (`ownerId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chimeName` TEXT NOT NULL, `chimeUri` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `autoPlayNext` INTEGER NOT NULL, PRIMARY KEY(`ownerId`, `orderId`))");
                // Stores the schema identity so later opens can tell whether the file's layout
                // matches this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to RoomOpenHelper below, or the stored
                // schema identity will not match.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60eba5a099d15575ed81d9cdb222ab8f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on a destructive migration: existing data in both tables is discarded
                // before callbacks are told.
                _db.execSQL("DROP TABLE IF EXISTS `OmmmHeader`");
                _db.execSQL("DROP TABLE IF EXISTS `OmmmItem`");
                // mCallbacks may be null when no callbacks were registered, so each loop over it is
                // guarded.
                if (OmmmDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) OmmmDatabase_Impl.this.mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only for a newly created file, after createAllTables; registered callbacks
                // are notified in list order.
                if (OmmmDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) OmmmDatabase_Impl.this.mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keep the open handle before internalInitInvalidationTracker and the callbacks run, so they can use it.
                OmmmDatabase_Impl.this.mDatabase = _db;
                OmmmDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (OmmmDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) OmmmDatabase_Impl.this.mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops full-text-search sync triggers before migrating; neither table here is a
                // full-text table, so onPostMigrate has nothing to recreate.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's live layout, read from the file, with the expected one; the
            // first mismatch returns a failed result naming the entity and showing both layouts,
            // which Room reports as an error. Example: an OmmmItem table lacking autoPlayNext
            // passes the OmmmHeader check and then fails here on the second comparison.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsOmmmHeader = new HashMap<String, TableInfo.Column>(4);
                // The fourth argument is the column's position in the primary key, with 0 meaning
                // the column is not part of it; ownerId is key column 1.
                _columnsOmmmHeader.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 1, null, 1));
                _columnsOmmmHeader.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsOmmmHeader.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, 1));
                _columnsOmmmHeader.put("lastSelectedTime", new TableInfo.Column("lastSelectedTime", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysOmmmHeader = new HashSet(0);
                HashSet _indicesOmmmHeader = new HashSet(0);
                TableInfo _infoOmmmHeader = new TableInfo("OmmmHeader", _columnsOmmmHeader, _foreignKeysOmmmHeader, _indicesOmmmHeader);
                TableInfo _existingOmmmHeader = TableInfo.read(_db, "OmmmHeader");
                if (! _infoOmmmHeader.equals(_existingOmmmHeader)) {
                    return new RoomOpenHelper.ValidationResult(false, "OmmmHeader(twitch.angelandroidapps.ommm2.data.room.entities.OmmmHeader).\n"
                            + " Expected:\n" + _infoOmmmHeader + "\n"
                            + " Found:\n" + _existingOmmmHeader);
                }
                HashMap<String, TableInfo.Column> _columnsOmmmItem = new HashMap<String, TableInfo.Column>(8);
                _columnsOmmmItem.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 1, null, 1));
                // orderId is key column 2, matching PRIMARY KEY(ownerId, orderId) in
                // createAllTables; changing the key order in one place but not the other makes
                // validation fail.
                _columnsOmmmItem.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 2, null, 1));
                _columnsOmmmItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsOmmmItem.put("chimeName", new TableInfo.Column("chimeName", "TEXT", true, 0, null, 1));
                _columnsOmmmItem.put("chimeUri", new TableInfo.Column("chimeUri", "TEXT", true, 0, null, 1));
                _columnsOmmmItem.put("durationSeconds", new TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, 1));
                _columnsOmmmItem.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, 1));
                _columnsOmmmItem.put("autoPlayNext", new TableInfo.Column("autoPlayNext", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysOmmmItem = new HashSet(0);
                HashSet _indicesOmmmItem = new HashSet(0);
                TableInfo _infoOmmmItem = new TableInfo("OmmmItem", _columnsOmmmItem, _foreignKeysOmmmItem, _indicesOmmmItem);
                TableInfo _existingOmmmItem = TableInfo.read(_db, "OmmmItem");
                if (! _infoOmmmItem.equals(_existingOmmmItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "OmmmItem(twitch.angelandroidapps.ommm2.data.room.entities.OmmmItem).\n"
                            + " Expected:\n" + _infoOmmmItem + "\n"
                            + " Found:\n" + _existingOmmmItem);
                }
                // Both tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "60eba5a099d15575ed81d9cdb222ab8f", "7fbacac97394ded45b2c339318a53444");
        // Builds the helper configuration from the configured file name and the callback above, so
        // its create, open and migrate hooks run when the file is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory held in the configuration chooses the concrete SQLite implementation that
        // opens the file.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, since the deletes below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if one
            // fails, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `OmmmHeader`");
            _db.execSQL("DELETE FROM `OmmmItem`");
            super.setTransactionSuccessful();
        } finally {
            // In finally so the transaction always ends: it commits only if
            // setTransactionSuccessful was reached, otherwise it rolls back.
            super.endTransaction();
        }
    }

    @Override
    public List getAutoMigrations(Map map) {
        // Returns a new empty list each call: no automatic migrations are supplied.
        return new ArrayList<>();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // Returns a new empty set: no automatic migration specs are required.
        return new HashSet<>();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Maps the DAO class to whatever WorkoutDaoImpl.emptyList() returns; Room reads this map
        // for the type converters each DAO requires.
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(WorkoutDao.class, WorkoutDaoImpl.emptyList());
        return _typeConvertersMap;
    }
}
