package androidx.room;

import android.content.Context;

/**
 * Stand-in for Room's DatabaseConfiguration: the context and the database file's name.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;

    public DatabaseConfiguration(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
