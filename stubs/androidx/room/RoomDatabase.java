package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import b.p.a_2;
import b.p.f_2;
import b.r.a.c_2;

/**
 * Stand-in for RoomDatabase: opens through the helper the generated class creates and runs the
 * DAOs' queries and transactions on it.
 */
public abstract class RoomDatabase {
    public c_2 openHelper;
    public f_2 invalidationTracker;

    protected abstract c_2 createOpenHelper(a_2 configuration);

    protected abstract f_2 createInvalidationTracker();

    public void init(a_2 configuration) {
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
    }

    /** Room checks that no coroutine transaction is open; this app has none to check. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query) {
        return openHelper.getWritableDatabase().query(query);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return openHelper.getWritableDatabase().compileStatement(sql);
    }
}
