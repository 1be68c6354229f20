package b.r.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import b.r.a.b_2;

/**
 * Stand-in for FrameworkSQLiteDatabase: the support database over the framework one, field c.
 */
public class a_2 implements b_2 {
    public final SQLiteDatabase c;

    public a_2(SQLiteDatabase database) {
        c = database;
    }

    @Override
    public void execSQL(String sql) {
        c.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        c.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor query(String sql) {
        return c.rawQuery(sql, null);
    }

    /** The query's arguments are bound with their own types, as Room binds them. */
    @Override
    public Cursor query(final RoomSQLiteQuery query) {
        return c.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql, new String[0], null);
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(c.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        c.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        c.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        c.endTransaction();
    }
}
