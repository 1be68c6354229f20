package androidx.room;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in for RoomSQLiteQuery: an SQL text with its arguments, bound by index from 1.
 */
public class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    protected RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /**
     * Only long arguments can be bound in this stub; Room's query also binds strings, doubles,
     * blobs and nulls.
     */
    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindLong(i + 1, (Long) args[i]);
            }
        }
    }

    /** Room hands the query back to its pool; with no pool, its arguments are cleared. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
