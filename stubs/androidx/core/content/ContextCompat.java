package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for ContextCompat.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        // No pre-API-23 resources fallback, unlike ContextCompat.
        return context.getColor(id);
    }
}
