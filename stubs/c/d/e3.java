package c.d;

import android.content.Context;

/**
 * Stand-in for the push SDK, which is not rebuilt: it keeps the log levels, context and app id
 * it is given and sends nothing.
 */
public class e3 {
    public static int g;
    public static int f_4;
    public static Context context;
    public static String appId;

    public static void A(Context appContext) {
        context = appContext;
    }

    public static void P(String id) {
        appId = id;
    }
}
