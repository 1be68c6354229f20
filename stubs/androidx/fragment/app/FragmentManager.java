package androidx.fragment.app;

/**
 * Stand-in for the support FragmentManager; it hands on the framework one.
 */
public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
