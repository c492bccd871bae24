package twitch.angelandroidapps.ommm2.data.room;

import d0.s_2;
import d0.u_2;
import h0.g_2;
import h0.h_2;
import app.headers.dao.WorkoutDao;
import app.headers.dao.WorkoutDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OmmmDatabase_Impl extends OmmmDatabase {
    private volatile WorkoutDao dao;

    @Override
    public WorkoutDao getDao() {
        // Fast path without locking; volatile makes a fully built DAO visible to other threads.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                // Check again under the lock so two threads never build two DAO instances.
                if(dao == null) {
                    dao = new WorkoutDaoImpl(this);
                }
                return dao;
            }
        }
    }

    @Override
    protected androidx.room.c_2 h() {
        HashMap _columnsOmmmHeader = new HashMap(0);
        HashMap _foreignKeysOmmmHeader = new HashMap(0);
        return new androidx.room.c_2(this,  _columnsOmmmHeader, _foreignKeysOmmmHeader, "OmmmHeader", "OmmmItem");
    }

    @Override
    protected h_2 i(d0.h_2 configuration) {
        u_2 _openCallback = new u_2(configuration, new u_2.b_2(20200711) {
            @Override
            public void a(g_2 _db) {
                _db.m("CREATE TABLE IF NOT EXISTS `OmmmHeader` (`ownerId` INTEGER NOT NULL, `name` TEXT NOT NULL, `repeat` INTEGER NOT NULL, `lastSelectedTime` INTEGER NOT NULL, PRIMARY KEY(`ownerId`))");
                // Rows are keyed by ownerId and orderId together, so one owner can hold many
                // ordered items.
                _db.m("CREATE TABLE IF NOT EXISTS `OmmmItem` (`ownerId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chimeName` TEXT NOT NULL, `chimeUri` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `autoPlayNext` INTEGER NOT NULL, PRIMARY KEY(`ownerId`, `orderId`))");
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to u_2 below, or the stored
                // schema identity will not match.
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60eba5a099d15575ed81d9cdb222ab8f')");
            }

            @Override
            public void b(g_2 _db) {
                // Both tables are dropped before the registered callbacks run, so no rows survive
                // this path.
                _db.m("DROP TABLE IF EXISTS `OmmmHeader`");
                _db.m("DROP TABLE IF EXISTS `OmmmItem`");
                // h may be null when no callbacks were registered, so each loop over it is
                // guarded.
                if (OmmmDatabase_Impl.this.h != null) {
                    for (s_2.b_2 _callback : (List<s_2.b_2>) OmmmDatabase_Impl.this.h) {
                        _callback.b(_db);
                    }
                }
            }

            @Override
            public void c(g_2 _db) {
                if (OmmmDatabase_Impl.this.h != null) {
                    for (s_2.b_2 _callback : (List<s_2.b_2>) OmmmDatabase_Impl.this.h) {
                        _callback.a(_db);
                    }
                }
            }

            @Override
            public void d(g_2 _db) {
                // Keep the open handle before x and the callbacks run, so they can use it.
                OmmmDatabase_Impl.this.a = _db;
                OmmmDatabase_Impl.this.x(_db);
                if (OmmmDatabase_Impl.this.h != null) {
                    for (s_2.b_2 _callback : (List<s_2.b_2>) OmmmDatabase_Impl.this.h) {
                        _callback.c(_db);
                    }
                }
            }

            @Override
            public void e(g_2 _db) {
            }

            @Override
            public void f(g_2 _db) {
                f0.b_2.b(_db);
            }

            // Compares the expected columns of each table with what the database holds.
            @Override
            public u_2.c_2 g(g_2 _db) {
                HashMap<String, f0.e_2.a_2> _columnsOmmmHeader = new HashMap<String, f0.e_2.a_2>(4);
                // The fourth argument is the column's place in the primary key, or 0 if it is not
                // part of it: ownerId is 1 here, and in OmmmItem ownerId is 1 and orderId is 2.
                _columnsOmmmHeader.put("ownerId", new f0.e_2.a_2("ownerId", "INTEGER", true, 1, null, 1));
                _columnsOmmmHeader.put("name", new f0.e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsOmmmHeader.put("repeat", new f0.e_2.a_2("repeat", "INTEGER", true, 0, null, 1));
                _columnsOmmmHeader.put("lastSelectedTime", new f0.e_2.a_2("lastSelectedTime", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysOmmmHeader = new HashSet(0);
                HashSet _indicesOmmmHeader = new HashSet(0);
                f0.e_2 _infoOmmmHeader = new f0.e_2("OmmmHeader", _columnsOmmmHeader, _foreignKeysOmmmHeader, _indicesOmmmHeader);
                f0.e_2 _existingOmmmHeader = f0.e_2.a(_db, "OmmmHeader");
                // The first table that differs ends the check, so OmmmItem is not examined after
                // an OmmmHeader mismatch.
                if (! _infoOmmmHeader.equals(_existingOmmmHeader)) {
                    return new u_2.c_2(false, "OmmmHeader(twitch.angelandroidapps.ommm2.data.room.entities.OmmmHeader).\n"
                            + " Expected:\n" + _infoOmmmHeader + "\n"
                            + " Found:\n" + _existingOmmmHeader);
                }
                HashMap<String, f0.e_2.a_2> _columnsOmmmItem = new HashMap<String, f0.e_2.a_2>(8);
                _columnsOmmmItem.put("ownerId", new f0.e_2.a_2("ownerId", "INTEGER", true, 1, null, 1));
                _columnsOmmmItem.put("orderId", new f0.e_2.a_2("orderId", "INTEGER", true, 2, null, 1));
                _columnsOmmmItem.put("name", new f0.e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsOmmmItem.put("chimeName", new f0.e_2.a_2("chimeName", "TEXT", true, 0, null, 1));
                _columnsOmmmItem.put("chimeUri", new f0.e_2.a_2("chimeUri", "TEXT", true, 0, null, 1));
                _columnsOmmmItem.put("durationSeconds", new f0.e_2.a_2("durationSeconds", "INTEGER", true, 0, null, 1));
                _columnsOmmmItem.put("repeat", new f0.e_2.a_2("repeat", "INTEGER", true, 0, null, 1));
                _columnsOmmmItem.put("autoPlayNext", new f0.e_2.a_2("autoPlayNext", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysOmmmItem = new HashSet(0);
                HashSet _indicesOmmmItem = new HashSet(0);
                f0.e_2 _infoOmmmItem = new f0.e_2("OmmmItem", _columnsOmmmItem, _foreignKeysOmmmItem, _indicesOmmmItem);
                f0.e_2 _existingOmmmItem = f0.e_2.a(_db, "OmmmItem");
                if (! _infoOmmmItem.equals(_existingOmmmItem)) {
                    return new u_2.c_2(false, "OmmmItem(twitch.angelandroidapps.ommm2.data.room.entities.OmmmItem).\n"
                            + " Expected:\n" + _infoOmmmItem + "\n"
                            + " Found:\n" + _existingOmmmItem);
                }
                // Reached only when both tables match.
                return new u_2.c_2(true, null);
            }
        }, "60eba5a099d15575ed81d9cdb222ab8f", "7fbacac97394ded45b2c339318a53444");
        // The open callback built above is attached here, so its hooks run when the helper opens
        // the database.
        final h_2.b_2 _sqliteConfigBuilder = h_2.b_2.a(configuration.a).c(configuration.b).b(_openCallback).a();
        final h_2 _helper = configuration.c.a(_sqliteConfigBuilder);
        return _helper;
    }

    @Override
    public List k(Map map) {
        // Returns a new empty list on every call; the map argument is not read.
        return new ArrayList<>();
    }

    @Override
    public Set q() {
        return new HashSet<>();
    }

    @Override
    protected Map r() {
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(WorkoutDao.class, WorkoutDaoImpl.emptyList());
        return _typeConvertersMap;
    }
}
