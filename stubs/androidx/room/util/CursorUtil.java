package androidx.room.util;

import android.database.Cursor;

/**
 * Stand-in for Room's CursorUtil.
 */
public class CursorUtil {

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Room also tries the name wrapped in backticks before it throws; this stub asks the
        // cursor once.
        return cursor.getColumnIndexOrThrow(name);
    }
}
