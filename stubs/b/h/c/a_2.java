package b.h.c;

import android.content.Context;

/**
 * Stand-in for ContextCompat: a(context, id) is getColor.
 */
public class a_2 {

    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
