package b.p;

import androidx.room.RoomSQLiteQuery;

/**
 * RoomSQLiteQuery under its obfuscated name: j = acquire, m = bindLong, p = release.
 */
public class i extends RoomSQLiteQuery {

    public i(String sql, int argCount) {
        super(sql, argCount);
    }

    public static i j(String sql, int argCount) {
        return new i(sql, argCount);
    }

    public void m(int index, long value) {
        bindLong(index, value);
    }

    public void p() {
        release();
    }
}
