package b.b.h;

/**
 * Stand-in for VectorEnabledTintResources: the flag that AppController switches on.
 */
public class c1 {
    public static boolean a;
}
