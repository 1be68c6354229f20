package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Room's InvalidationTracker: it knows the database's tables and, once the database
 * is open, the database. The app registers no observers, so no change has anyone to notify.
 */
public class InvalidationTracker {
    public final RoomDatabase database;
    public final String[] tableNames;
    public SupportSQLiteDatabase openDatabase;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    /**
     * Only stores the database; Room's tracker here also creates its change-log table and
     * triggers.
     */
    public void internalInit(SupportSQLiteDatabase db) {
        openDatabase = db;
    }
}
