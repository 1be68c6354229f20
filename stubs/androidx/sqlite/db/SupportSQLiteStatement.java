package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for SupportSQLiteStatement, directly over the framework's SQLiteStatement.
 */
public class SupportSQLiteStatement {
    /**
     * The library's SupportSQLiteStatement is an interface with more calls, such as executeInsert
     * and bindDouble; this stub is a class with only these.
     */
    public final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
