package b.k.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support FragmentManager; it hands on the framework one.
 */
public class k {
    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }
}
