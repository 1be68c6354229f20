package androidx.appcompat.app;

/**
 * Stand-in for AppCompatDelegate: only the switch that AppController turns on.
 */
public abstract class AppCompatDelegate {
    public static boolean compatVectorFromResourcesEnabled;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }
}
