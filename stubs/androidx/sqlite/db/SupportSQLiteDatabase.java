package androidx.sqlite.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in for SupportSQLiteDatabase: the calls Room makes on an open database.
 */
public interface SupportSQLiteDatabase {

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    Cursor query(String sql);

    /**
     * Room's interface takes any SupportSQLiteQuery here, which RoomSQLiteQuery implements; this
     * stub accepts only RoomSQLiteQuery.
     */
    Cursor query(RoomSQLiteQuery query);

    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
