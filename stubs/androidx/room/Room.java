package androidx.room;

import android.content.Context;

/**
 * Stand-in for Room: databaseBuilder names the database class and its file.
 */
public class Room {

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        // Has no blank-name check, unlike Room, which throws.
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
