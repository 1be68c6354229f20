package b.r.a.f;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.r.a.b_2;

/**
 * Stand-in for FrameworkSQLiteOpenHelper: the framework SQLiteOpenHelper, reporting to the
 * support callback with one wrapper per open database.
 */
public class c_2 implements b.r.a.c_2 {
    public final OpenHelper helper;

    public c_2(Context context, String name, Callback callback) {
        helper = new OpenHelper(context, name, callback);
    }

    @Override
    public b_2 getWritableDatabase() {
        return helper.wrap(helper.getWritableDatabase());
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public final Callback callback;
        public a_2 wrapped;

        public OpenHelper(Context context, String name, Callback callback) {
            super(context, name, null, callback.version);
            this.callback = callback;
        }

        public synchronized a_2 wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.c != db) {
                wrapped = new a_2(db);
            }
            return wrapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
