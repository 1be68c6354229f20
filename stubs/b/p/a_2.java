package b.p;

import android.content.Context;

/**
 * Stand-in for Room's DatabaseConfiguration: b is the context, c the database file's name.
 */
public class a_2 {
    public final Context b;
    public final String c;

    public a_2(Context context, String name) {
        b = context;
        c = name;
    }
}
