package b.h.c.b;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

/**
 * Stand-in for ResourcesCompat: d(...) loads a font resource in the given style.
 */
public class h {

    public static Typeface d(Context context, int id, TypedValue value, int style, Object callback, Handler handler, boolean fromLayout) {
        return Typeface.create(context.getResources().getFont(id), style);
    }
}
