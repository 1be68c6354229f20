package b.h.b;

import android.content.Context;
import android.database.Cursor;

import androidx.room.util.CursorUtil;

import b.p.g_2;

/**
 * A merged static class of the obfuscated build: p is Room.databaseBuilder, t is
 * CursorUtil.getColumnIndexOrThrow.
 */
public class f_2 {

    public static <T extends g_2> g_2.Builder<T> p(Context context, Class<T> klass, String name) {
        return new g_2.Builder<>(context, klass, name);
    }

    public static int t(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
