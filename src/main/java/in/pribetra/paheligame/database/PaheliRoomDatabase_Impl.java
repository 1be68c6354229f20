package in.pribetra.paheligame.database;

import android.content.Context;

import b.p.f_2;
import b.p.g_2;
import b.p.h;

import app.riddle.db.BarakhadiDao;
import app.riddle.db.PaheliDao;
import app.riddle.db.PaheliDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Room implementation. It creates the schema, checks an existing file's tables against the
 * expected columns, and creates the DAOs lazily.
 */
public final class PaheliRoomDatabase_Impl extends PaheliRoomDatabase {
    public volatile PaheliDao _paheliDao;

    public volatile BarakhadiDao _barakhadiDao;

    @Override
    public b.r.a.c_2 f(b.p.a_2 configuration) {
        final h _openCallback = new h(configuration, new h.a_2(1) {
            // Creates both tables and stores the identity hash that is later used to recognise a
            // matching schema.
            @Override
            public void a(b.r.a.b_2 _db) {
                ((b.r.a.f.a_2)_db).c.execSQL("CREATE TABLE IF NOT EXISTS `paheliyan` (`id` INTEGER NOT NULL, `riddle` TEXT NOT NULL, `answer` TEXT NOT NULL, `level` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_played` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                ((b.r.a.f.a_2)_db).c.execSQL("CREATE TABLE IF NOT EXISTS `barakhadi` (`index` INTEGER NOT NULL, `akshar` TEXT, PRIMARY KEY(`index`))");
                ((b.r.a.f.a_2)_db).c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((b.r.a.f.a_2)_db).c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af48580e95ff9d0222581ae578cc4a9a')");
            }

            // Drops both tables. Registered callbacks are only null-checked here, never invoked.
            @Override
            public void b(b.r.a.b_2 _db) {
                ((b.r.a.f.a_2)_db).c.execSQL("DROP TABLE IF EXISTS `paheliyan`");
                ((b.r.a.f.a_2)_db).c.execSQL("DROP TABLE IF EXISTS `barakhadi`");
                final List<g_2.b_2> callbacks = PaheliRoomDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            @Override
            public void c(b.r.a.b_2 _db) {
                final List<g_2.b_2> callbacks = PaheliRoomDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(callbacks.get(_i));
                    }
                }
            }

            // After open, keeps the handle first and then notifies each registered callback in
            // list order.
            @Override
            public void d(b.r.a.b_2 _db) {
                PaheliRoomDatabase_Impl.this.a = _db;
                PaheliRoomDatabase_Impl.this.i(_db);
                final List<g_2.b_2> callbacks = PaheliRoomDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        callbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(b.r.a.b_2 _db) {
            }

            @Override
            public void f(b.r.a.b_2 _db) {
                b.p.m.b_2.a(_db);
            }

            // A prebuilt asset must match these definitions exactly in column names, types, NOT
            // NULL flags and key column. Otherwise this returns false with an Expected/Found
            // message.
            @Override
            public h.b_2 g(b.r.a.b_2 _db) {
                final HashMap<String, b.p.m.c_2.a_2> _columnsPaheliyan = new HashMap<String, b.p.m.c_2.a_2>(6);
                // These entries mirror the CREATE TABLE statement above. Changing one without the
                // other makes validation fail.
                _columnsPaheliyan.put("id", new b.p.m.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsPaheliyan.put("riddle", new b.p.m.c_2.a_2("riddle", "TEXT", true, 0, null, 1));
                _columnsPaheliyan.put("answer", new b.p.m.c_2.a_2("answer", "TEXT", true, 0, null, 1));
                _columnsPaheliyan.put("level", new b.p.m.c_2.a_2("level", "INTEGER", true, 0, null, 1));
                _columnsPaheliyan.put("is_locked", new b.p.m.c_2.a_2("is_locked", "INTEGER", true, 0, null, 1));
                _columnsPaheliyan.put("is_played", new b.p.m.c_2.a_2("is_played", "INTEGER", true, 0, null, 1));
                final HashSet<b.p.m.c_2.b_2> _foreignKeysPaheliyan = new HashSet<b.p.m.c_2.b_2>(0);
                final HashSet<b.p.m.c_2.d_2> _indicesPaheliyan = new HashSet<b.p.m.c_2.d_2>(0);
                final b.p.m.c_2 _infoPaheliyan = new b.p.m.c_2("paheliyan", _columnsPaheliyan, _foreignKeysPaheliyan, _indicesPaheliyan);
                final b.p.m.c_2 _existingPaheliyan = b.p.m.c_2.a(_db, "paheliyan");
                if (! _infoPaheliyan.equals(_existingPaheliyan)) {
                    return new h.b_2(false, "paheliyan(in.pribetra.paheligame.database.Paheli).\n"
                            + " Expected:\n" + _infoPaheliyan + "\n"
                            + " Found:\n" + _existingPaheliyan);
                }
                final HashMap<String, b.p.m.c_2.a_2> _columnsBarakhadi = new HashMap<String, b.p.m.c_2.a_2>(2);
                _columnsBarakhadi.put("index", new b.p.m.c_2.a_2("index", "INTEGER", true, 1, null, 1));
                // akshar is the only nullable column, matching its TEXT declaration without NOT
                // NULL.
                _columnsBarakhadi.put("akshar", new b.p.m.c_2.a_2("akshar", "TEXT", false, 0, null, 1));
                final HashSet<b.p.m.c_2.b_2> _foreignKeysBarakhadi = new HashSet<b.p.m.c_2.b_2>(0);
                final HashSet<b.p.m.c_2.d_2> _indicesBarakhadi = new HashSet<b.p.m.c_2.d_2>(0);
                final b.p.m.c_2 _infoBarakhadi = new b.p.m.c_2("barakhadi", _columnsBarakhadi, _foreignKeysBarakhadi, _indicesBarakhadi);
                final b.p.m.c_2 _existingBarakhadi = b.p.m.c_2.a(_db, "barakhadi");
                if (! _infoBarakhadi.equals(_existingBarakhadi)) {
                    return new h.b_2(false, "barakhadi(in.pribetra.paheligame.database.Barakhadi).\n"
                            + " Expected:\n" + _infoBarakhadi + "\n"
                            + " Found:\n" + _existingBarakhadi);
                }
                // Reached only when both tables match.
                return new h.b_2(true, null);
            }
        }, "af48580e95ff9d0222581ae578cc4a9a", "893e718e95da411748a4c4aab6571cc8");
        final Context context = configuration.b;
        final String name = configuration.c;
        // A null context is rejected here rather than when the helper first opens the file.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.r.a.c_2 _helper = new b.r.a.f.c_2(context, name, _openCallback);
        return _helper;
    }

    @Override
    public f_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f_2(this, _shadowTablesMap, _viewTables, "paheliyan","barakhadi");
    }

    /**
     * Created once. The volatile field lets the unsynchronized fast path see a fully built DAO.
     */
    @Override
    public PaheliDao getPaheliDao() {
        if (_paheliDao != null) {
            return _paheliDao;
        } else {
            synchronized(this) {
                if(_paheliDao == null) {
                    _paheliDao = new PaheliDaoImpl(this);
                }
                return _paheliDao;
            }
        }
    }

    /**
     * Same lazy, double-checked creation as getPaheliDao.
     */
    @Override
    public BarakhadiDao getBarakhadiDao() {
        if (_barakhadiDao != null) {
            return _barakhadiDao;
        } else {
            synchronized(this) {
                if(_barakhadiDao == null) {
                    _barakhadiDao = new BarakhadiDao(this);
                }
                return _barakhadiDao;
            }
        }
    }
}
