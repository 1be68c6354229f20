package androidx.sqlite.db;

/**
 * Stand-in for SupportSQLiteOpenHelper and its Callback.
 */
public interface SupportSQLiteOpenHelper {

    SupportSQLiteDatabase getWritableDatabase();

    void close();

    /**
     * Room's Callback also has onConfigure, onDowngrade and onCorruption, which this stub lacks.
     */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }
}
