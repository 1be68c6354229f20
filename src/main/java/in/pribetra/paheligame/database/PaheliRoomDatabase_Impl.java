/*
 * Room's concrete database behind PaheliRoomDatabase, holding two tables, paheliyan and barakhadi,
 * at schema version 1. createOpenHelper wraps a RoomOpenHelper delegate in a framework SQLite
 * helper; the delegate creates or drops the tables, forwards lifecycle events to registered
 * callbacks, and checks an opened file's tables against the expected columns. The open helper
 * stores the database and starts the invalidation tracker on open, and that tracker watches both
 * tables. Each DAO getter creates its DAO lazily, once per database instance, under a lock on the
 * database.
 */
package in.pribetra.paheligame.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.riddle.db.BarakhadiDao;
import app.riddle.db.PaheliDao;
import app.riddle.db.PaheliDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PaheliRoomDatabase_Impl extends PaheliRoomDatabase {
    /**
     * Volatile so a DAO published inside the synchronized block is visible to the unlocked fast
     * path in the getter.
     */
    public volatile PaheliDao _paheliDao;

    public volatile BarakhadiDao _barakhadiDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; the first hash passed after the delegate is the same one
        // createAllTables writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets the same statements run against a file whose tables already
                // exist without error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `paheliyan` (`id` INTEGER NOT NULL, `riddle` TEXT NOT NULL, `answer` TEXT NOT NULL, `level` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_played` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `barakhadi` (`index` INTEGER NOT NULL, `akshar` TEXT, PRIMARY KEY(`index`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed id with INSERT OR REPLACE keeps a single row, overwritten on each run.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af48580e95ff9d0222581ae578cc4a9a')");
            }

            // Drops both tables and tells each registered callback of the destructive migration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `paheliyan`");
                _db.execSQL("DROP TABLE IF EXISTS `barakhadi`");
                final List<RoomDatabase.Callback> callbacks = PaheliRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        callbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Called after createAllTables on a new file, so callbacks see the tables already
                // in place.
                final List<RoomDatabase.Callback> callbacks = PaheliRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        callbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker is set up, and callbacks run last, so
                // they see both ready.
                PaheliRoomDatabase_Impl.this.mDatabase = _db;
                PaheliRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<RoomDatabase.Callback> callbacks = PaheliRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type, not-null, primary-key position and default;
                // position 1 marks id as the first key column, 0 marks a column outside the key.
                final HashMap<String, TableInfo.Column> _columnsPaheliyan = new HashMap<String, TableInfo.Column>(6);
                _columnsPaheliyan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaheliyan.put("riddle", new TableInfo.Column("riddle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaheliyan.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaheliyan.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaheliyan.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaheliyan.put("is_played", new TableInfo.Column("is_played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaheliyan = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaheliyan = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaheliyan = new TableInfo("paheliyan", _columnsPaheliyan, _foreignKeysPaheliyan, _indicesPaheliyan);
                final TableInfo _existingPaheliyan = TableInfo.read(_db, "paheliyan");
                // The first mismatching table returns failure with expected and found
                // descriptions, and barakhadi is then not checked.
                if (! _infoPaheliyan.equals(_existingPaheliyan)) {
                    return new RoomOpenHelper.ValidationResult(false, "paheliyan(in.pribetra.paheligame.database.Paheli).\n"
                            + " Expected:\n" + _infoPaheliyan + "\n"
                            + " Found:\n" + _existingPaheliyan);
                }
                final HashMap<String, TableInfo.Column> _columnsBarakhadi = new HashMap<String, TableInfo.Column>(2);
                _columnsBarakhadi.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // akshar is the only column allowed to be null, so an existing file with it NOT
                // NULL fails validation.
                _columnsBarakhadi.put("akshar", new TableInfo.Column("akshar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBarakhadi = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBarakhadi = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBarakhadi = new TableInfo("barakhadi", _columnsBarakhadi, _foreignKeysBarakhadi, _indicesBarakhadi);
                final TableInfo _existingBarakhadi = TableInfo.read(_db, "barakhadi");
                if (! _infoBarakhadi.equals(_existingBarakhadi)) {
                    return new RoomOpenHelper.ValidationResult(false, "barakhadi(in.pribetra.paheligame.database.Barakhadi).\n"
                            + " Expected:\n" + _infoBarakhadi + "\n"
                            + " Found:\n" + _existingBarakhadi);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "af48580e95ff9d0222581ae578cc4a9a", "893e718e95da411748a4c4aab6571cc8");
        final Context context = configuration.context;
        final String name = configuration.name;
        // Fails before any helper is created when the configuration has no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // name is the file name given to the builder, so the helper opens the same file
        // getDatabase may have copied from assets.
        final SupportSQLiteOpenHelper _helper = new FrameworkSQLiteOpenHelper(context, name, _openCallback);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text-search shadow tables and no
        // views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "paheliyan","barakhadi");
    }

    @Override
    public PaheliDao getPaheliDao() {
        // Fast path without locking once the DAO exists.
        if (_paheliDao != null) {
            return _paheliDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads arriving together still create only
                // one DAO.
                if(_paheliDao == null) {
                    _paheliDao = new PaheliDaoImpl(this);
                }
                return _paheliDao;
            }
        }
    }

    @Override
    public BarakhadiDao getBarakhadiDao() {
        if (_barakhadiDao != null) {
            return _barakhadiDao;
        } else {
            synchronized(this) {
                if(_barakhadiDao == null) {
                    // Same locking as the PaheliDao getter, giving one BarakhadiDao per database
                    // instance.
                    _barakhadiDao = new BarakhadiDao(this);
                }
                return _barakhadiDao;
            }
        }
    }
}
