package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in for ResourcesCompat: getFont loads a font resource, or gives null for a restricted
 * context.
 */
public class ResourcesCompat {

    public static Typeface getFont(Context context, int id) {
        return context.isRestricted() ? null : context.getResources().getFont(id);
    }
}
